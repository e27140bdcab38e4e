import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FinishButtonPressAdapter extends MouseAdapter {
    private SocketSDSClient client;
    FinishButtonPressAdapter(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        SocketSDSClient.exitMenuItemMouseClicked(client, e);
    }
}
