import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ClientWindowCloser extends WindowAdapter {
    private SocketSDSClient client;
    
    ClientWindowCloser(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void windowClosing(WindowEvent e) {
        client.unreadInterval.setVisible(false);
    }
}
