import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Add ITSI button's action to the client's addContactActionPerformed.
 */
final class ClientActionListener2300 implements ActionListener {

		private SocketSDSClient client;                                          
		ClientActionListener2300(SocketSDSClient client)                                            
		{
			this.client=client;
		}
	    
		@Override
	 	public final void actionPerformed(ActionEvent evt)
		{
		   SocketSDSClient.addContactActionPerformed(client, evt);
		}
}
