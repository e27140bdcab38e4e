import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Forwards mouse clicks to the client. */
final class ShowConnectLogMouseListener
        extends MouseAdapter {
    private SocketSDSClient client;

    ShowConnectLogMouseListener(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {
        // Every click is passed to SocketSDSClient.showConnectLogLabelMouseClicked; click count and button are not
        // checked here.
        SocketSDSClient.showConnectLogLabelMouseClicked(client, mouseEvent);
    }
}
