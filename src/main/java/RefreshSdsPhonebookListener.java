import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Forwards action events to the client. */
final class RefreshSdsPhonebookListener
        implements ActionListener {
    private SocketSDSClient client;

    RefreshSdsPhonebookListener(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // Each action event is handed unchanged to SocketSDSClient.refreshSdsPhonebookButtonActionPerformed along with the
        // client given at construction.
        SocketSDSClient.refreshSdsPhonebookButtonActionPerformed(client, actionEvent);
    }
}
