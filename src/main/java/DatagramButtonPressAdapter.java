import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DatagramButtonPressAdapter extends MouseAdapter {
    private SocketSDSClient client;
    DatagramButtonPressAdapter(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        SocketSDSClient.statusCsvMenuItemMouseClicked(client, e);
    }
}
