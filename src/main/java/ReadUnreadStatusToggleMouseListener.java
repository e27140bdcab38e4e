/*
 * Reacts only to the pointer entering the component, passing that event to
 * SocketSDSClient.toggleReadUnreadStatusButtonMouseEntered; clicks and presses are not handled
 * here.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ReadUnreadStatusToggleMouseListener extends MouseAdapter {

	private SocketSDSClient client;

	ReadUnreadStatusToggleMouseListener(SocketSDSClient client) {

		this.client = client;
	}
	@Override
	public final void mouseEntered(final MouseEvent evt) {

		SocketSDSClient.toggleReadUnreadStatusButtonMouseEntered(client, evt);
	}
}
