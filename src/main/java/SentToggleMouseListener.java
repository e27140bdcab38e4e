/*
 * Reacts only to mouse presses, forwarding each to SocketSDSClient.toggleSentButtonMousePressed
 * with the stored client; releases and clicks are not handled here.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SentToggleMouseListener extends MouseAdapter {

    private SocketSDSClient client;

    SentToggleMouseListener(SocketSDSClient client) {

        this.client = client;
    }

    @Override
    public final void mousePressed( final MouseEvent evt ) {
    	
        SocketSDSClient.toggleSentButtonMousePressed(client, evt);
    }
}
