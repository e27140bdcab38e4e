/*
 * When its window is closing, hides the client's unreadInterval with setVisible(false). The window
 * is not disposed here.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class UnreadIntervalWindowListener extends WindowAdapter {
    private SocketSDSClient client;
    
    UnreadIntervalWindowListener(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void windowClosing(WindowEvent e) {
        client.unreadInterval.setVisible(false);
    }
}
