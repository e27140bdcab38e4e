import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Sends key presses from the ITSI number field to the client's contactNumberFieldKeyTyped.
 */
final class ClientKeyAdapter2400 extends KeyAdapter {

		private SocketSDSClient client;                                                  
		                                       
		ClientKeyAdapter2400(SocketSDSClient client)                                  
		{
		 this.client=client;
		}
		
		@Override
		public final void keyPressed(KeyEvent evt)
		{
		  SocketSDSClient.contactNumberFieldKeyTyped(client, evt);
		}
}
