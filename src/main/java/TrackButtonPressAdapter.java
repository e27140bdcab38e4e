import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TrackButtonPressAdapter extends MouseAdapter {
    private SocketSDSClient client;
    
    TrackButtonPressAdapter(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        SocketSDSClient.unreadIntervalMenuItemMouseClicked(client, e);
    }
}
