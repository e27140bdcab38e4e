import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the client so it can show every contact.
 */
final class ClientActionListener2200 implements ActionListener {

		private SocketSDSClient client;                                 
		ClientActionListener2200(SocketSDSClient client)                                
		{
			this.client=client;
		}
	    
		@Override
	 	public final void actionPerformed(ActionEvent evt)
		{
		   SocketSDSClient.groupComboActionPerformed(client, evt);
		}
}
