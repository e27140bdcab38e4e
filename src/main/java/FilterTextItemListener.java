import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards combo item changes to the client, so filtering runs on both deselect and select events.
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
