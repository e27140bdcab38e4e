/*
 * Reacts only to mouse presses, forwarding each to
 * SocketSDSClient.updateUnreadStatusMenuItemMousePressed with the stored client; clicks and
 * releases are not handled.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class UpdateUnreadStatusMouseListener extends MouseAdapter {
    private SocketSDSClient client;
    
    UpdateUnreadStatusMouseListener(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        SocketSDSClient.updateUnreadStatusMenuItemMousePressed(client, e);
    }
}
