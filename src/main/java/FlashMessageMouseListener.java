import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Forwards mouse clicks to the client. */
final class FlashMessageMouseListener
        extends MouseAdapter {
    private SocketSDSClient client;

    FlashMessageMouseListener(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {
        // Every click is passed to SocketSDSClient.flashMessageLabelMouseClicked; click count and button are not
        // checked here.
        SocketSDSClient.flashMessageLabelMouseClicked(client, mouseEvent);
    }
}
