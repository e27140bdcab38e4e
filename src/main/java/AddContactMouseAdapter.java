import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards every mouse click to the client so it can add a contact from the table.
 */
final class AddContactMouseAdapter extends MouseAdapter {
	
	private SocketSDSClient client;
		
		AddContactMouseAdapter(SocketSDSClient client)
		{
			this.client=client;
		}
		
		@Override
		public final void mouseClicked(MouseEvent mEvent)
		{
			SocketSDSClient.unreadTableMouseClicked(client, mEvent);
		}
}
