import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Forwards mouse clicks to the client. */
final class MouseClickHandlerThree
        extends MouseAdapter {
    private SocketSDSClient client;

    MouseClickHandlerThree(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {
        // Every click is passed to SocketSDSClient.onLogToggleClicked; click count and button are not
        // checked here.
        SocketSDSClient.onLogToggleClicked(client, mouseEvent);
    }
}
