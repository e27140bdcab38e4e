import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the STATUS phonebook number combo's action to the client's itsiNumberComboActionPerformed.
 */
final class ItsiNumberComboListener implements ActionListener {

		private SocketSDSClient client;                                   
		ItsiNumberComboListener(SocketSDSClient client)                                    
		{
			this.client=client;
		}
	    
		@Override
	 	public final void actionPerformed(ActionEvent evt)
		{
		   SocketSDSClient.itsiNumberComboActionPerformed(client, evt);
		}
}
