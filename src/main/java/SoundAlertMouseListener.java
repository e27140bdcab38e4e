/*
 * Passes each mouse press, together with the stored client, to
 * SocketSDSClient.soundAlertMenuItemMousePressed. Releases and clicks are not handled.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SoundAlertMouseListener extends MouseAdapter {
    private SocketSDSClient client;
    SoundAlertMouseListener(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        SocketSDSClient.soundAlertMenuItemMousePressed(client, e);
    }
}
