import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards every item state change of the STATUS shortlist, both select and deselect, to the
 * client's statusShortlistComboItemStateChanged.
 */
final class StatusShortlistItemListener implements ItemListener {

		private SocketSDSClient client;                                                
		                               
		StatusShortlistItemListener(SocketSDSClient client)                                             
		{
			this.client=client;
		}
		
		@Override
	 	public final void itemStateChanged(ItemEvent evt)
		{
		   	SocketSDSClient.statusShortlistComboItemStateChanged(client, evt);
		}
}
