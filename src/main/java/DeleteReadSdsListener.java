/*
 * Keeps only the client passed at construction and supplies it with each action event to a static
 * SocketSDSClient handler, because that handler is static and needs the instance.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the client's deleteReadSdsButtonActionPerformed.
 */
final class DeleteReadSdsListener implements ActionListener {
	
		private SocketSDSClient client;                                           
		DeleteReadSdsListener(SocketSDSClient client)                                                  
	    {
			this.client=client;
	    }                                       
	    
		@Override
	 	public final void actionPerformed(ActionEvent evt)
		{
		   SocketSDSClient.deleteReadSdsButtonActionPerformed(client, evt);
		}
}
