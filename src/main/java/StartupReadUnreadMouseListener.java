/*
 * Passes each mouse press, together with the stored client, to
 * SocketSDSClient.startupReadUnreadMenuItemMousePressed. Releases and clicks are not handled.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class StartupReadUnreadMouseListener extends MouseAdapter {
    private SocketSDSClient client;
    StartupReadUnreadMouseListener(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        SocketSDSClient.startupReadUnreadMenuItemMousePressed(client, e);
    }
}
