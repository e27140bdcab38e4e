/*
 * Hands each action event to a static SocketSDSClient handler together with the saved client,
 * since the static method needs that instance.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteUnreadStatusListener implements ActionListener {

    private SocketSDSClient client;

    DeleteUnreadStatusListener(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        SocketSDSClient.deleteUnreadStatusButtonActionPerformed(client, event);
    }
}
