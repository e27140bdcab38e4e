import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the STATUS phonebook number combo's action to the client's groupNameComboActionPerformed.
 */
final class ClientActionListener2100 implements ActionListener {

		private SocketSDSClient client;                                   
		ClientActionListener2100(SocketSDSClient client)                                    
		{
			this.client=client;
		}
	    
		@Override
	 	public final void actionPerformed(ActionEvent evt)
		{
		   SocketSDSClient.groupNameComboActionPerformed(client, evt);
		}
}
