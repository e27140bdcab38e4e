import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class UnreadButtonPressAdapter extends MouseAdapter {
    private SocketSDSClient client;
    UnreadButtonPressAdapter(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        SocketSDSClient.aboutMenuItemMouseClicked(client, e);
    }
}
