import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Forwards action events to the client. */
final class SdsGroupComboListener
        implements ActionListener {
    private SocketSDSClient client;

    SdsGroupComboListener(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // Each action event is handed unchanged to SocketSDSClient.sdsGroupComboActionPerformed along with the
        // client given at construction.
        SocketSDSClient.sdsGroupComboActionPerformed(client, actionEvent);
    }
}
