import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the STATUS phonebook refresh button's action to the client's reloadActionPerformed.
 */
final class ClientActionListener2700 implements ActionListener {

		private SocketSDSClient client;                                           
		ClientActionListener2700(SocketSDSClient client)                                                
		{
			this.client=client;
		}
	    
		@Override
	 	public final void actionPerformed(ActionEvent evt)
		{
			SocketSDSClient.reloadActionPerformed(client, evt);
		}
}
