import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Forwards mouse clicks to the client. */
final class MouseClickHandlerFour
        extends MouseAdapter {
    private SocketSDSClient client;

    MouseClickHandlerFour(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {
        // Every click is passed to SocketSDSClient.onMapToggleClicked; click count and button are not
        // checked here.
        SocketSDSClient.onMapToggleClicked(client, mouseEvent);
    }
}
