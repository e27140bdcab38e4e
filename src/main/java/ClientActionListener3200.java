import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the client's deleteAllReadActionPerformed.
 */
final class ClientActionListener3200 implements ActionListener {
	
		private SocketSDSClient client;                                           
		ClientActionListener3200(SocketSDSClient client)                                                  
	    {
			this.client=client;
	    }                                       
	    
		@Override
	 	public final void actionPerformed(ActionEvent evt)
		{
		   SocketSDSClient.deleteAllReadActionPerformed(client, evt);
		}
}
