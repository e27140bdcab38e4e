/*
 * Passes every mouse click, of any button or count, to
 * SocketSDSClient.unreadStatusTableMouseClicked with the client stored at construction.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class UnreadStatusTableMouseListener extends MouseAdapter {

	private SocketSDSClient client;

	UnreadStatusTableMouseListener(SocketSDSClient client) {

		this.client = client;
	}

	@Override
	public final void mouseClicked(final MouseEvent evt) {

		SocketSDSClient.unreadStatusTableMouseClicked(client, evt);
	}
}
