import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NewMessageActionListener implements ActionListener {
    private SocketSDSClient client;
    
    NewMessageActionListener(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        SocketSDSClient.deleteAllUnreadActionPerformed(client, e);
    }
}
