import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards read backup combo item changes to the client's readSdsComboBoxItemStateChanged, on both
 * deselect and select events.
 */
final class ReadSdsComboItemListener implements ItemListener {
	private SocketSDSClient client;	
		ReadSdsComboItemListener(SocketSDSClient client)
		{
			this.client=client;
		}
		
		@Override  
		public final void itemStateChanged(ItemEvent iEvent)
		{
			SocketSDSClient.readSdsComboBoxItemStateChanged(client, iEvent);
		}		
}
