/**
 * Builds the main window and makes it visible; meant to be posted to the event thread.
 */
final class ClientLauncher implements Runnable {

	@Override
	public final void run() {
		new SocketSDSClient().setVisible( true );
	}
}
