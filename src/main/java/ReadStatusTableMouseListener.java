/*
 * Passes every mouse click, of any button or count, to SocketSDSClient.readStatusTableMouseClicked
 * with the client stored at construction.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ReadStatusTableMouseListener extends MouseAdapter {

	private SocketSDSClient client;

	ReadStatusTableMouseListener(SocketSDSClient client) {

		this.client = client;
	}

	@Override
	public final void mouseClicked(final MouseEvent evt) {

		SocketSDSClient.readStatusTableMouseClicked(client, evt);
	}
}
