import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the download-with-MAC menu action to the client.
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
