import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SocketSdsMouseAdapter extends MouseAdapter {

    private SocketSDSClient client;

    SocketSdsMouseAdapter(SocketSDSClient client) {
        super();
        this.client = client;
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        SocketSDSClient.sentStatusToggleButtonMouseEntered(client, event);
    }
}
