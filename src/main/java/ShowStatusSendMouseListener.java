import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Forwards mouse clicks to the client. */
final class ShowStatusSendMouseListener
        extends MouseAdapter {
    private SocketSDSClient client;

    ShowStatusSendMouseListener(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {
        // Every click is passed to SocketSDSClient.showStatusSendLabelMouseClicked; click count and button are not
        // checked here.
        SocketSDSClient.showStatusSendLabelMouseClicked(client, mouseEvent);
    }
}
