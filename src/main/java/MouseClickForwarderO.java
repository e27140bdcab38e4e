import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse-click events to the client's static handler, passing the owning client.
 */
final class MouseClickForwarderO extends MouseAdapter {

	private SocketSDSClient client;

	MouseClickForwarderO(SocketSDSClient client) {

		this.client = client;
	}

	@Override
	public final void mouseClicked(final MouseEvent evt) {

		SocketSDSClient.statusUnreadTableMouseClicked(client, evt);
	}
}
