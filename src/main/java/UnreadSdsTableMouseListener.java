import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards every mouse click on the unread SDS-4 table to the client's unreadSdsTableMouseClicked.
 */
final class UnreadSdsTableMouseListener extends MouseAdapter {
	
	private SocketSDSClient client;
		
		UnreadSdsTableMouseListener(SocketSDSClient client)
		{
			this.client=client;
		}
		
		@Override
		public final void mouseClicked(MouseEvent mEvent)
		{
			SocketSDSClient.unreadSdsTableMouseClicked(client, mEvent);
		}
}
