import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Forwards action events to the client. */
final class ActionHandlerTwo
        implements ActionListener {
    private SocketSDSClient client;

    ActionHandlerTwo(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // Each action event is handed unchanged to SocketSDSClient.onGroupNameSelected along with the
        // client given at construction.
        SocketSDSClient.onGroupNameSelected(client, actionEvent);
    }
}
