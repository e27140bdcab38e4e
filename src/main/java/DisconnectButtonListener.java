/*
 * Stores the client once and passes it with every action event to the static handler; no filtering
 * or extra state is added before the call.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Disconnect button's action to the client's disconnectButtonActionPerformed.
 */
final class DisconnectButtonListener implements ActionListener {

		private SocketSDSClient client;                 
		
		
		DisconnectButtonListener(SocketSDSClient client)                          
		{
			this.client=client;
		}
	    
		@Override
	 	public final void actionPerformed(ActionEvent evt)
		{
		   SocketSDSClient.disconnectButtonActionPerformed(client, evt);
		}
}
