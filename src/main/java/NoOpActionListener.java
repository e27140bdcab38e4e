/*
 * Action listener whose handler ignores every event; its constructor only stores the given client.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListener implements ActionListener {
    private SocketSDSClient client;

    NoOpActionListener(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {}
}
