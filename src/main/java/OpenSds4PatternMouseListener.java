/*
 * Uses mouse press rather than click, passing each press together with the saved client to a
 * static SocketSDSClient handler.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class OpenSds4PatternMouseListener extends MouseAdapter {
    private SocketSDSClient client;
    OpenSds4PatternMouseListener(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        SocketSDSClient.openSds4PatternItemMousePressed(client, e);
    }
}
