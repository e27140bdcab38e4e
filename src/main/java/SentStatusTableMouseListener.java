/*
 * Sends each mouse click, with any button or count, to a static SocketSDSClient handler together
 * with the stored client.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SentStatusTableMouseListener extends MouseAdapter {
    private SocketSDSClient client;
    
    SentStatusTableMouseListener(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        SocketSDSClient.sentStatusTableMouseClicked(client, e);
    }
}
