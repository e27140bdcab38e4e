/*
 * Routes two kinds of mouse event from one component to separate static SocketSDSClient handlers,
 * clicks and pointer entry, each with the stored client.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SentSdsTableMouseListener extends MouseAdapter {
    private SocketSDSClient client; 
    
    SentSdsTableMouseListener(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        SocketSDSClient.sentSdsTableMouseClicked(client, e);
    }
    
    @Override
    public final void mouseEntered(MouseEvent e) {
        SocketSDSClient.sentSdsTableMouseEntered(client, e);
    }
}
