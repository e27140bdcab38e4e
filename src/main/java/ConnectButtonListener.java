import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Forwards action events to the client. */
final class ConnectButtonListener
        implements ActionListener {
    private SocketSDSClient client;

    ConnectButtonListener(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // Each action event is handed unchanged to SocketSDSClient.connectButtonActionPerformed along with the
        // client given at construction.
        SocketSDSClient.connectButtonActionPerformed(client, actionEvent);
    }
}
