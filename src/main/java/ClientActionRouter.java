import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClientActionRouter implements ActionListener {
    private SocketSDSClient client;
    
    ClientActionRouter(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        SocketSDSClient.onPhonebookNumberSelected(client, e);
    }
}
