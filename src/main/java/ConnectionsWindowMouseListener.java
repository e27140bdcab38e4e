import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Forwards mouse clicks to the client. */
final class ConnectionsWindowMouseListener
        extends MouseAdapter {
    private SocketSDSClient client;

    ConnectionsWindowMouseListener(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {
        // Every click is passed to SocketSDSClient.connectionsWindowLabelMouseClicked; click count and button are not
        // checked here.
        SocketSDSClient.connectionsWindowLabelMouseClicked(client, mouseEvent);
    }
}
