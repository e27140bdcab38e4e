import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Forwards action events to the client. */
final class SdsGroupNameComboListener
        implements ActionListener {
    private SocketSDSClient client;

    SdsGroupNameComboListener(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // Each action event is handed unchanged to SocketSDSClient.sdsGroupNameComboActionPerformed along with the
        // client given at construction.
        SocketSDSClient.sdsGroupNameComboActionPerformed(client, actionEvent);
    }
}
