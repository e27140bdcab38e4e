import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Forwards key presses to the client. */
final class KeyPressHandlerOne
        extends KeyAdapter {
    private SocketSDSClient client;

    KeyPressHandlerOne(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void keyPressed(KeyEvent keyEvent) {
        // Every key press goes to SocketSDSClient.onContactNumberKeyTyped with this client; no key is filtered
        // here.
        SocketSDSClient.onContactNumberKeyTyped(client, keyEvent);
    }
}
