import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MissedButtonPressAdapter extends MouseAdapter {
    private SocketSDSClient client;
    MissedButtonPressAdapter(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        SocketSDSClient.primarySettingMenuItemMouseClicked(client, e);
    }
}
