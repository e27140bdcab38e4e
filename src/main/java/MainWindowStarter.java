final class MainWindowStarter implements Runnable {

    @Override
    public final void run() {
        new UnReadMessageIntreval().setVisible(true);
    }
}
