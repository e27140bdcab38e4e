/*
 * Relays every mouse click, of any button or count, to a static SocketSDSClient handler, passing
 * the client captured at construction.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class AcknowledgementMouseListener extends MouseAdapter {
    private SocketSDSClient client;
    
    AcknowledgementMouseListener(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        SocketSDSClient.acknowledgementMenuMouseClicked(client, e);
    }
}
