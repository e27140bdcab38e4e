import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the STATUS phonebook name combo's action to the client's itsiNameComboActionPerformed.
 */
final class ItsiNameComboListener implements ActionListener {

		private SocketSDSClient client;                                 
		ItsiNameComboListener(SocketSDSClient client)                                
		{
			this.client=client;
		}
	    
		@Override
	 	public final void actionPerformed(ActionEvent evt)
		{
		   SocketSDSClient.itsiNameComboActionPerformed(client, evt);
		}
}
