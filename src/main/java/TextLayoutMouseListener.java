/*
 * Passes each mouse press, together with the stored client, to
 * SocketSDSClient.textLayoutMenuItemMousePressed. Releases and clicks are not handled.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TextLayoutMouseListener extends MouseAdapter {
    private SocketSDSClient client;
    TextLayoutMouseListener(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        SocketSDSClient.textLayoutMenuItemMousePressed(client, e);
    }
}
