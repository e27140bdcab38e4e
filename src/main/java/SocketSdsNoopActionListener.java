import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SocketSdsNoopActionListener implements ActionListener {

    private SocketSDSClient client;

    SocketSdsNoopActionListener(SocketSDSClient client) {
        this.client = client;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
    }
}
