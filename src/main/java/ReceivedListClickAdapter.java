import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ReceivedListClickAdapter extends MouseAdapter {
    private SocketSDSClient client;
    
    ReceivedListClickAdapter(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        SocketSDSClient.statusWindowMenuItemMouseClicked(client, e);
    }
}
