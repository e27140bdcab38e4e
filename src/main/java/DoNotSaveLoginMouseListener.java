/*
 * Reacts on mouse press rather than click, handing each press and the stored client to a static
 * SocketSDSClient handler.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DoNotSaveLoginMouseListener extends MouseAdapter {
    private SocketSDSClient client;
    DoNotSaveLoginMouseListener(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        SocketSDSClient.doNotSaveLoginMenuItemMousePressed(client, e);
    }
}
