/*
 * Hands every action event and the stored client to a static SocketSDSClient handler; the listener
 * keeps no other state.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IssiNumberComboListener implements ActionListener {
    private SocketSDSClient client;
    
    IssiNumberComboListener(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        SocketSDSClient.issiNumberComboActionPerformed(client, e);
    }
}
