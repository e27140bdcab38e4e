import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Forwards mouse clicks to the client. */
final class MouseClickHandlerTwo
        extends MouseAdapter {
    private SocketSDSClient client;

    MouseClickHandlerTwo(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {
        // Every click is passed to SocketSDSClient.onSdsToggleClicked; click count and button are not
        // checked here.
        SocketSDSClient.onSdsToggleClicked(client, mouseEvent);
    }
}
