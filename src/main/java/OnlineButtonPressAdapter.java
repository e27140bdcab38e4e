import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class OnlineButtonPressAdapter extends MouseAdapter {
    private SocketSDSClient client;
    OnlineButtonPressAdapter(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        SocketSDSClient.unreadNotifyMenuItemMouseClicked(client, e);
    }
}
