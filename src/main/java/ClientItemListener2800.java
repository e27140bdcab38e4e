import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards every item state change, both select and deselect, to the client's message display
 * method.
 */
final class ClientItemListener2800 implements ItemListener {

		private SocketSDSClient client;                                                
		                               
		ClientItemListener2800(SocketSDSClient client)                                             
		{
			this.client=client;
		}
		
		@Override
	 	public final void itemStateChanged(ItemEvent evt)
		{
		   	SocketSDSClient.statusComboItemStateChanged(client, evt);
		}
}
