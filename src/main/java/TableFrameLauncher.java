final class TableFrameLauncher implements Runnable {

    @Override
    public final void run() {
        new SocketSDSClient().setVisible(true);
    }
}
