/*
 * Stores the client but reacts to no action event: actionPerformed is empty, so registering this
 * listener changes nothing.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReadStatusComboActionListener implements ActionListener {

	private SocketSDSClient client;

	ReadStatusComboActionListener(SocketSDSClient client) {
		this.client = client;
	}

	@Override
	public final void actionPerformed(final ActionEvent evt) {
		// intentionally does nothing
	}
}
