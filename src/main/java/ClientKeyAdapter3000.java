import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Sends every key press in the STATUS receiver field to the client's destinationFieldKeyTyped.
 */
final class ClientKeyAdapter3000 extends KeyAdapter {

		private SocketSDSClient client;                          
		ClientKeyAdapter3000(SocketSDSClient client)                            
		{
			this.client=client;
		}
	    
		@Override
		public final void keyPressed(KeyEvent evt)
		{
			SocketSDSClient.destinationFieldKeyTyped(client, evt);
		}
	}
