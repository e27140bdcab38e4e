import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse-entered events to the client's static handler, passing the owning client.
 */
final class MouseEnterForwarderK extends MouseAdapter {

	private SocketSDSClient client;

	MouseEnterForwarderK(SocketSDSClient client) {

		this.client = client;
	}
	@Override
	public final void mouseEntered(final MouseEvent evt) {

		SocketSDSClient.statusReadUnreadToggleMouseEntered(client, evt);
	}
}
