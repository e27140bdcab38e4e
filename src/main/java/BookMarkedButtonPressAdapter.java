import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class BookMarkedButtonPressAdapter extends MouseAdapter {
    private SocketSDSClient client;
    BookMarkedButtonPressAdapter(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        SocketSDSClient.sdsTempCsvMenuItemMouseClicked(client, e);
    }
}
