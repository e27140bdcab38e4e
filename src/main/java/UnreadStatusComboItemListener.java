/*
 * Hands every item event to SocketSDSClient.unreadStatusComboBoxItemStateChanged. A selection
 * change fires both DESELECTED and SELECTED, so the handler receives two events.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class UnreadStatusComboItemListener implements ItemListener {

    private SocketSDSClient client;

    UnreadStatusComboItemListener(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void itemStateChanged(ItemEvent event) {
        SocketSDSClient.unreadStatusComboBoxItemStateChanged(client, event);
    }
}
