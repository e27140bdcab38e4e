import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the STATUS phonebook name combo's action to the client's groupComboActionPerformed.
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
