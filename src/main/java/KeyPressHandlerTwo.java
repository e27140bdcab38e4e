import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Forwards key presses to the client. */
final class KeyPressHandlerTwo
        extends KeyAdapter {
    private SocketSDSClient client;

    KeyPressHandlerTwo(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void keyPressed(KeyEvent keyEvent) {
        // Every key press goes to SocketSDSClient.onMessageKeyTyped with this client; no key is filtered
        // here.
        SocketSDSClient.onMessageKeyTyped(client, keyEvent);
    }
}
