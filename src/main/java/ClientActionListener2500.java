import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the STATUS group combo's action to the client's contactNumberComboActionPerformed.
 */
final class ClientActionListener2500 implements ActionListener {

		private SocketSDSClient client;                                          
		ClientActionListener2500(SocketSDSClient client)                                                
		{
			this.client=client;
		}
	    
		@Override
	 	public final void actionPerformed(ActionEvent evt)
		{
		   SocketSDSClient.contactNumberComboActionPerformed(client, evt);
		}
}
