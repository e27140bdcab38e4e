/*
 * Passes each action event unchanged to SocketSDSClient.forwardButtonActionPerformed, along with
 * the client this listener was built with.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardButtonListener implements ActionListener {

	private SocketSDSClient client;

	ForwardButtonListener(SocketSDSClient client) {
		this.client = client;
	}

	@Override
	public final void actionPerformed(final ActionEvent evt) {

		SocketSDSClient.forwardButtonActionPerformed(client, evt);
	}
}
