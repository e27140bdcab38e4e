import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Forwards mouse clicks to the client. */
final class MouseClickHandlerFive
        extends MouseAdapter {
    private SocketSDSClient client;

    MouseClickHandlerFive(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {
        // Every click is passed to SocketSDSClient.onEncodingToggleClicked; click count and button are not
        // checked here.
        SocketSDSClient.onEncodingToggleClicked(client, mouseEvent);
    }
}
