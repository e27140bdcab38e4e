/*
 * Passes each action event, plus the client saved at construction, to a static SocketSDSClient
 * handler that needs that instance.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteUnreadSdsListener implements ActionListener {
    private SocketSDSClient client;
    
    DeleteUnreadSdsListener(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        SocketSDSClient.deleteUnreadSdsButtonActionPerformed(client, e);
    }
}
