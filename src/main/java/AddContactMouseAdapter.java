import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards every mouse click on the unread SDS-4 table to the client's unreadTableMouseClicked.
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
