import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Sends key presses from the ITSI number field to the client's itsiNumberFieldKeyPressed.
 */
final class ItsiNumberKeyListener extends KeyAdapter {

		private SocketSDSClient client;                                                  
		                                       
		ItsiNumberKeyListener(SocketSDSClient client)                                  
		{
		 this.client=client;
		}
		
		@Override
		public final void keyPressed(KeyEvent evt)
		{
		  SocketSDSClient.itsiNumberFieldKeyPressed(client, evt);
		}
}
