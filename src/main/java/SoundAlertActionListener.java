/*
 * Stores the client given at construction, but actionPerformed has an empty body, so action events
 * change nothing.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SoundAlertActionListener implements ActionListener {
    private SocketSDSClient client;

    SoundAlertActionListener(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {}
}
