/*
 * Keeps the client given at construction. actionPerformed is empty, so the combo's action events
 * have no effect here.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class UnreadStatusComboActionListener implements ActionListener {

    private SocketSDSClient client;

    UnreadStatusComboActionListener(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
    }
}
