import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards every item state change of the STATUS shortlist, both select and deselect, to the
 * client's statusComboItemStateChanged.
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
