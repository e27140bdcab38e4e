import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse-click events to the client's static handler, passing the owning client.
 */
final class MouseClickForwarderU extends MouseAdapter {

	private SocketSDSClient client;

	MouseClickForwarderU(SocketSDSClient client) {

		this.client = client;
	}

	@Override
	public final void mouseClicked(final MouseEvent evt) {

		SocketSDSClient.readStatusTableMouseClicked(client, evt);
	}
}
