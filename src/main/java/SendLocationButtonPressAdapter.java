import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SendLocationButtonPressAdapter extends MouseAdapter {
    private SocketSDSClient client;
    SendLocationButtonPressAdapter(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        SocketSDSClient.panelModeMenuItemMouseClicked(client, e);
    }
}
