/*
 * Forwards every item change, both select and deselect, to
 * SocketSDSClient.readStatusComboBoxItemStateChanged with the client stored at construction.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ReadStatusComboItemListener implements ItemListener {

    private SocketSDSClient client;

    ReadStatusComboItemListener(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void itemStateChanged(final ItemEvent evt) {

        SocketSDSClient.readStatusComboBoxItemStateChanged(client, evt);
    }
}
