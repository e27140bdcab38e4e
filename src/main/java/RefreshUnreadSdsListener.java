import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the unread SDS-4 refresh action to the client's refreshUnreadSdsButtonActionPerformed.
 */
final class RefreshUnreadSdsListener implements ActionListener
{
	private SocketSDSClient client;

	RefreshUnreadSdsListener(SocketSDSClient client) {
	 this.client=client;
	}
	
	@Override
 	public final void actionPerformed(ActionEvent evt)
	{
	   SocketSDSClient.refreshUnreadSdsButtonActionPerformed(client, evt);
	   
	}
}
