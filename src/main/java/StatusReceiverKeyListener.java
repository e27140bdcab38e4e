import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Sends every key press in the STATUS receiver field to the client's statusReceiverFieldKeyPressed.
 */
final class StatusReceiverKeyListener extends KeyAdapter {

		private SocketSDSClient client;                          
		StatusReceiverKeyListener(SocketSDSClient client)                            
		{
			this.client=client;
		}
	    
		@Override
		public final void keyPressed(KeyEvent evt)
		{
			SocketSDSClient.statusReceiverFieldKeyPressed(client, evt);
		}
	}
