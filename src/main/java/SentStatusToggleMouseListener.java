/*
 * Passes each mouse press, with the client given at construction, to the static
 * SocketSDSClient.toggleSentStatusButtonMousePressed. Other mouse events keep MouseAdapter's empty
 * defaults.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SentStatusToggleMouseListener extends MouseAdapter {

    private SocketSDSClient client;

    SentStatusToggleMouseListener(SocketSDSClient client) {
        super();
        this.client = client;
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        SocketSDSClient.toggleSentStatusButtonMousePressed(client, event);
    }
}
