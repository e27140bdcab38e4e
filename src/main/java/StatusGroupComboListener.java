/*
 * The handler is static, so the client stored at construction travels as its first argument.
 * Nothing is filtered here, so every action event of the combo reaches it.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the STATUS group combo's action to the client's statusGroupComboActionPerformed.
 */
final class StatusGroupComboListener implements ActionListener {

		private SocketSDSClient client;                                          
		StatusGroupComboListener(SocketSDSClient client)                                                
		{
			this.client=client;
		}
	    
		@Override
	 	public final void actionPerformed(ActionEvent evt)
		{
		   SocketSDSClient.statusGroupComboActionPerformed(client, evt);
		}
}
