import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the STATUS group name combo's action to the client's contactComboActionPerformed.
 */
final class ClientActionListener2600 implements ActionListener {

		private SocketSDSClient client;                                          
		ClientActionListener2600(SocketSDSClient client)                                                
		{
			this.client=client;
		}
	    
		@Override
	 	public final void actionPerformed(ActionEvent evt)
		{
		   SocketSDSClient.contactComboActionPerformed(client, evt);
		}
}
