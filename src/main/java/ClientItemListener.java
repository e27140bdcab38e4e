import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ClientItemListener implements ItemListener {
    private SocketSDSClient client; 
    
    ClientItemListener(SocketSDSClient c) {
        client = c;
    }
    
    @Override
    public final void itemStateChanged(ItemEvent e) {
        SocketSDSClient.unreadBackupComboItemStateChanged(client, e);
    }
}
