/*
 * The handler is static, so the client stored at construction travels as its first argument. No
 * event is filtered here, so every action event of the combo reaches it.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the STATUS group name combo's action to the client's statusGroupNameComboActionPerformed.
 */
final class StatusGroupNameComboListener implements ActionListener {

		private SocketSDSClient client;                                          
		StatusGroupNameComboListener(SocketSDSClient client)                                                
		{
			this.client=client;
		}
	    
		@Override
	 	public final void actionPerformed(ActionEvent evt)
		{
		   SocketSDSClient.statusGroupNameComboActionPerformed(client, evt);
		}
}
