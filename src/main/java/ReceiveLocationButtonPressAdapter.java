import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ReceiveLocationButtonPressAdapter extends MouseAdapter {
    private SocketSDSClient client;
    ReceiveLocationButtonPressAdapter(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        SocketSDSClient.readNotifyMenuItemMouseClicked(client, e);
    }
}
