import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards every mouse click, of any button or count, on the read SDS-4 table to the client's
 * readTableMouseClicked.
 */
final class ClientMouseAdapter3100 extends MouseAdapter {

		private SocketSDSClient client;                       
		              
		ClientMouseAdapter3100(SocketSDSClient client)                           
		{
			this.client=client;
		}
		
		@Override
		public final void mouseClicked(MouseEvent evt)
		{
		  SocketSDSClient.readTableMouseClicked(client, evt);
		}
                             
}
