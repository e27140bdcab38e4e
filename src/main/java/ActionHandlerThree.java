import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Forwards action events to the client. */
final class ActionHandlerThree
        implements ActionListener {
    private SocketSDSClient client;

    ActionHandlerThree(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // Each action event is handed unchanged to SocketSDSClient.onRefreshClicked along with the
        // client given at construction.
        SocketSDSClient.onRefreshClicked(client, actionEvent);
    }
}
