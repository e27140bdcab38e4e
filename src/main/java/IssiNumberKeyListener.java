import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Forwards key presses to the client. */
final class IssiNumberKeyListener
        extends KeyAdapter {
    private SocketSDSClient client;

    IssiNumberKeyListener(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void keyPressed(KeyEvent keyEvent) {
        // Every key press goes to SocketSDSClient.issiNumberFieldKeyPressed with this client; no key is filtered
        // here.
        SocketSDSClient.issiNumberFieldKeyPressed(client, keyEvent);
    }
}
