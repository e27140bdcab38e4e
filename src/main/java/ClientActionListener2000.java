import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the connection refresh button's action to the client's refreshInfoActionPerformed.
 */
final class ClientActionListener2000 implements ActionListener {

		private SocketSDSClient client;                                        
		ClientActionListener2000(SocketSDSClient client)                           
	    {
			this.client=client;
	    }                                     
	    
		@Override
	    public final void actionPerformed(ActionEvent evt)
	    {
	      SocketSDSClient.refreshInfoActionPerformed(client, evt);
	    }                                     
}
