import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClientSecondActionListener implements ActionListener {
    private SocketSDSClient client; 
    
    ClientSecondActionListener(SocketSDSClient c) {
        client = c;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        SocketSDSClient.onPhonebookNameSelected(client, e);
    }
}
