/*
 * Forwards each action event and the saved client to a static SocketSDSClient handler, adding no
 * logic of its own.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SendSdsButtonListener implements ActionListener {
    private SocketSDSClient client; 
    
    SendSdsButtonListener(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        SocketSDSClient.sendSdsButtonActionPerformed(client, e);
    }
}
