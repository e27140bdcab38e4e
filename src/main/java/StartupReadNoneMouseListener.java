/*
 * Passes each mouse press, together with the stored client, to
 * SocketSDSClient.startupReadNoneMenuItemMousePressed. Releases and clicks are not handled.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class StartupReadNoneMouseListener extends MouseAdapter {
    private SocketSDSClient client;
    StartupReadNoneMouseListener(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        SocketSDSClient.startupReadNoneMenuItemMousePressed(client, e);
    }
}
