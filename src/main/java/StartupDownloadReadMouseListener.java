/*
 * Passes each mouse press, together with the stored client, to
 * SocketSDSClient.startupDownloadReadMenuItemMousePressed. Releases and clicks are not handled.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class StartupDownloadReadMouseListener extends MouseAdapter {
    private SocketSDSClient client;
    StartupDownloadReadMouseListener(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        SocketSDSClient.startupDownloadReadMenuItemMousePressed(client, e);
    }
}
