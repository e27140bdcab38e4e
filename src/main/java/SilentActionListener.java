import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SilentActionListener implements ActionListener {
    private SocketSDSClient client;

    SilentActionListener(SocketSDSClient c) {
        client = c;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {}
}
