import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key-press events to the client's static handler, passing the owning client.
 */
final class KeyPressForwarder extends KeyAdapter {
    
    private SocketSDSClient client;

    KeyPressForwarder(SocketSDSClient client) {

        this.client = client;
    }

   @Override
    public final void keyPressed( final KeyEvent evt ) {

      SocketSDSClient.onRecipientKeyTyped(client, evt);
   }
   
}
