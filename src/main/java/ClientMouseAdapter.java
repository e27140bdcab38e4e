import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClientMouseAdapter extends MouseAdapter {
    private SocketSDSClient client; 
    
    ClientMouseAdapter(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        SocketSDSClient.sentTableMouseClicked(client, e);
    }
    
    @Override
    public final void mouseEntered(MouseEvent e) {
        SocketSDSClient.sentTableMouseEntered(client, e);
    }
}
