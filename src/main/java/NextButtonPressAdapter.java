import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class NextButtonPressAdapter extends MouseAdapter {
    private SocketSDSClient client;
    NextButtonPressAdapter(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        SocketSDSClient.messageNotifyMenuItemMouseClicked(client, e);
    }
}
