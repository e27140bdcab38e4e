import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SocketSdsActionListener implements ActionListener {

    private SocketSDSClient client;

    SocketSdsActionListener(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        SocketSDSClient.deleteAllUnreadStatusActionPerformed(client, event);
    }
}
