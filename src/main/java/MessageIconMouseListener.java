import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Forwards mouse clicks to the client. */
final class MessageIconMouseListener
        extends MouseAdapter {
    private SocketSDSClient client;

    MessageIconMouseListener(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {
        // Every click is passed to SocketSDSClient.messageIconMouseClicked; click count and button are not
        // checked here.
        SocketSDSClient.messageIconMouseClicked(client, mouseEvent);
    }
}
