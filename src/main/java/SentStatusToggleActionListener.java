/*
 * Passes each action event, with the client given at construction, to the static handler
 * SocketSDSClient.toggleSentStatusButtonActionPerformed.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SentStatusToggleActionListener implements ActionListener {

    private SocketSDSClient client;

    SentStatusToggleActionListener(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        SocketSDSClient.toggleSentStatusButtonActionPerformed(client, event);
    }
}
