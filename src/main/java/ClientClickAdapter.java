import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClientClickAdapter extends MouseAdapter {
    private SocketSDSClient client;
    
    ClientClickAdapter(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        SocketSDSClient.sentStatusTableMouseClicked(client, e);
    }
}
