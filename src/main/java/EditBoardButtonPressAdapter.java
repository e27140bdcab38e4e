import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class EditBoardButtonPressAdapter extends MouseAdapter {
    private SocketSDSClient client;
    EditBoardButtonPressAdapter(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        SocketSDSClient.workingDirMenuItemMouseClicked(client, e);
    }
}
