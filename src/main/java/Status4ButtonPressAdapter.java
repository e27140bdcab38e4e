import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class Status4ButtonPressAdapter extends MouseAdapter {
    private SocketSDSClient client;
    Status4ButtonPressAdapter(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        SocketSDSClient.clearLoginMenuItemMouseClicked(client, e);
    }
}
