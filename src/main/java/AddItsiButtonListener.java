/*
 * Keeps only the client given at construction so the static handler can act on that instance;
 * nothing is checked or changed before the call.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Add ITSI button's action to the client's addItsiButtonActionPerformed.
 */
final class AddItsiButtonListener implements ActionListener {

		private SocketSDSClient client;                                          
		AddItsiButtonListener(SocketSDSClient client)                                            
		{
			this.client=client;
		}
	    
		@Override
	 	public final void actionPerformed(ActionEvent evt)
		{
		   SocketSDSClient.addItsiButtonActionPerformed(client, evt);
		}
}
