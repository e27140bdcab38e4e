/*
 * Responds to mouse press, not click, sending each press and the stored client to a static
 * SocketSDSClient handler.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class OpenProjectFolderMouseListener extends MouseAdapter {
    private SocketSDSClient client;
    OpenProjectFolderMouseListener(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        SocketSDSClient.openProjectFolderItemMousePressed(client, e);
    }
}
