import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards every mouse click, of any button or count, on the read SDS-4 table to the client's
 * readSdsTableMouseClicked.
 */
final class ReadSdsTableMouseListener extends MouseAdapter {

		private SocketSDSClient client;                       
		              
		ReadSdsTableMouseListener(SocketSDSClient client)                           
		{
			this.client=client;
		}
		
		@Override
		public final void mouseClicked(MouseEvent evt)
		{
		  SocketSDSClient.readSdsTableMouseClicked(client, evt);
		}
                             
}
