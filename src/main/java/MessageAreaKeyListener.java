import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Forwards key presses to the client. */
final class MessageAreaKeyListener
        extends KeyAdapter {
    private SocketSDSClient client;

    MessageAreaKeyListener(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void keyPressed(KeyEvent keyEvent) {
        // Every key press goes to SocketSDSClient.messageAreaKeyPressed with this client; no key is filtered
        // here.
        SocketSDSClient.messageAreaKeyPressed(client, keyEvent);
    }
}
