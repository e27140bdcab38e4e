import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Action listener that ignores its events. */
final class NoOpActionListener
        implements ActionListener {
    /**
     * The client is stored but never read; events reach no client method.
     */
    private SocketSDSClient client;

    NoOpActionListener(SocketSDSClient client) {
        this.client = client;
    }

    /**
     * Empty body, so registering this listener makes the source's actions do nothing.
     */
    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
    }
}
