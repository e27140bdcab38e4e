import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class SocketSdsWindowOpenedAdapter extends WindowAdapter {

    private SocketSDSClient client;

    SocketSdsWindowOpenedAdapter(SocketSDSClient client) {
        super();
        this.client = client;
    }

    @Override
    public final void windowOpened(WindowEvent event) {
        SocketSDSClient.onWindowOpened(client, event);
    }
}
