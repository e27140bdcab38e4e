import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the client, which opens the secondary window.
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
