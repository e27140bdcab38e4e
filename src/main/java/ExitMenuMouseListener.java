/*
 * Fires on mouse press, not click, passing each press with the stored client to a static
 * SocketSDSClient handler.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ExitMenuMouseListener extends MouseAdapter {
    private SocketSDSClient client;
    ExitMenuMouseListener(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        SocketSDSClient.exitMenuItemMousePressed(client, e);
    }
}
