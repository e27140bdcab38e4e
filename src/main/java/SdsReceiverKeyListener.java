/*
 * Sends every key press, with no key filtered, to SocketSDSClient.sdsReceiverFieldKeyPressed along
 * with the client stored at construction.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class SdsReceiverKeyListener extends KeyAdapter {
    
    private SocketSDSClient client;

    SdsReceiverKeyListener(SocketSDSClient client) {

        this.client = client;
    }

   @Override
    public final void keyPressed( final KeyEvent evt ) {

      SocketSDSClient.sdsReceiverFieldKeyPressed(client, evt);
   }
   
}
