import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the SDS-4 shortlist combo's action to the client, which puts the chosen text in the message.
 */
final class SdsShortlistComboListener implements ActionListener {

		private SocketSDSClient client;                                    
		SdsShortlistComboListener(SocketSDSClient client)                                    
		{
			this.client=client;
		}
		@Override
	 	public final void actionPerformed(ActionEvent evt)
		{
		 SocketSDSClient.sdsShortlistComboActionPerformed(client, evt);    
		}
}
