import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Forwards action events to the client. */
final class ActionHandlerOne
        implements ActionListener {
    private SocketSDSClient client;

    ActionHandlerOne(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // Each action event is handed unchanged to SocketSDSClient.onGroupNumberSelected along with the
        // client given at construction.
        SocketSDSClient.onGroupNumberSelected(client, actionEvent);
    }
}
