import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the unread SDS-4 refresh action to the client's refreshMessagesActionPerformed.
 */
final class DownloadWithMacActionListener implements ActionListener
{
	private SocketSDSClient client;

	DownloadWithMacActionListener(SocketSDSClient client) {
	 this.client=client;
	}
	
	@Override
 	public final void actionPerformed(ActionEvent evt)
	{
	   SocketSDSClient.refreshMessagesActionPerformed(client, evt);
	   
	}
}
