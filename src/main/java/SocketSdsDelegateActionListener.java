import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SocketSdsDelegateActionListener implements ActionListener {

    private SocketSDSClient client;

    SocketSdsDelegateActionListener(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        SocketSDSClient.sentStatusToggleButtonActionPerformed(client, event);
    }
}
