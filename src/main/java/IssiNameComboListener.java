/*
 * Forwards each action event, with the client saved at construction, to a static SocketSDSClient
 * handler, adding no checks of its own.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IssiNameComboListener implements ActionListener {
    private SocketSDSClient client; 
    
    IssiNameComboListener(SocketSDSClient c) {
        client = c;
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        SocketSDSClient.issiNameComboActionPerformed(client, e);
    }
}
