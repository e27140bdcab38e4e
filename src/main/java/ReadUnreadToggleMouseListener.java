/*
 * Reacts only to the pointer entering the component, forwarding that event to
 * SocketSDSClient.toggleReadUnreadButtonMouseEntered; clicks are not handled here.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ReadUnreadToggleMouseListener extends MouseAdapter {

	private SocketSDSClient client;
	ReadUnreadToggleMouseListener(SocketSDSClient client) {

		this.client = client;
	}
	@Override
	public final void mouseEntered(final MouseEvent evt) {

		SocketSDSClient.toggleReadUnreadButtonMouseEntered(client, evt);
	}
}
