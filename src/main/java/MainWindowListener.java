/*
 * Runs the client's static window-opened handler the first time the window is shown, passing the
 * client captured at construction.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class MainWindowListener extends WindowAdapter {

    private SocketSDSClient client;

    MainWindowListener(SocketSDSClient client) {
        super();
        this.client = client;
    }

    @Override
    public final void windowOpened(WindowEvent event) {
        SocketSDSClient.formWindowOpened(client, event);
    }
}
