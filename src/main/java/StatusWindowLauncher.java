/**
 * Each run creates a new StatusWindow and makes it visible.
 */
final class StatusWindowLauncher implements Runnable {

    @Override
    public final void run() {
        new StatusWindow().setVisible(true);
    }
}
