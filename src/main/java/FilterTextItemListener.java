import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards read backup combo item changes to the client's readBackupComboItemStateChanged, on both
 * deselect and select events.
 */
final class FilterTextItemListener implements ItemListener {
	private SocketSDSClient client;	
		FilterTextItemListener(SocketSDSClient client)
		{
			this.client=client;
		}
		
		@Override  
		public final void itemStateChanged(ItemEvent iEvent)
		{
			SocketSDSClient.readBackupComboItemStateChanged(client, iEvent);
		}		
}
