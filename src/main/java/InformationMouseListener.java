/*
 * Acts on mouse press instead of click, giving each press and the saved client to a static
 * SocketSDSClient handler.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class InformationMouseListener extends MouseAdapter {
    private SocketSDSClient client;
    InformationMouseListener(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        SocketSDSClient.informationMenuItemMousePressed(client, e);
    }
}
