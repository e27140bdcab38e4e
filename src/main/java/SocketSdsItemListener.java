import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class SocketSdsItemListener implements ItemListener {

    private SocketSDSClient client;

    SocketSdsItemListener(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void itemStateChanged(ItemEvent event) {
        SocketSDSClient.filterComboItemStateChanged(client, event);
    }
}
