import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClientActionListener implements ActionListener {
    private SocketSDSClient client; 
    
    ClientActionListener(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        SocketSDSClient.onSendClicked(client, e);
    }
}
