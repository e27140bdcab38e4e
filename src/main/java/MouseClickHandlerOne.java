import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Forwards mouse clicks to the client. */
final class MouseClickHandlerOne
        extends MouseAdapter {
    private SocketSDSClient client;

    MouseClickHandlerOne(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {
        // Every click is passed to SocketSDSClient.onMessageIconClicked; click count and button are not
        // checked here.
        SocketSDSClient.onMessageIconClicked(client, mouseEvent);
    }
}
