/**
 * On run, builds a new UnReadMessageIntreval and makes it visible.
 */
final class UnReadMessageIntrevalLauncher implements Runnable {

    @Override
    public final void run() {
        new UnReadMessageIntreval().setVisible(true);
    }
}
