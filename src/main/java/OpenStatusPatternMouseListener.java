/*
 * Triggers on mouse press instead of click, forwarding each press and the stored client to a
 * static SocketSDSClient handler.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class OpenStatusPatternMouseListener extends MouseAdapter {
    private SocketSDSClient client;
    OpenStatusPatternMouseListener(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        SocketSDSClient.openStatusPatternItemMousePressed(client, e);
    }
}
