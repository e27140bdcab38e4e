/*
 * Hands every item event to SocketSDSClient.unreadSdsComboBoxItemStateChanged. A combo selection
 * change fires both DESELECTED and SELECTED, so the handler sees two events.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class UnreadSdsComboItemListener implements ItemListener {
    private SocketSDSClient client; 
    
    UnreadSdsComboItemListener(SocketSDSClient c) {
        client = c;
    }
    
    @Override
    public final void itemStateChanged(ItemEvent e) {
        SocketSDSClient.unreadSdsComboBoxItemStateChanged(client, e);
    }
}
