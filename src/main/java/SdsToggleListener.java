/*
 * Passes each action event unchanged to SocketSDSClient.sdsToggleActionPerformed, along with the
 * client this listener was built with.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SdsToggleListener implements ActionListener {

	private SocketSDSClient client;

	SdsToggleListener(SocketSDSClient client) {
		this.client = client;
	}

	@Override
	public final void actionPerformed(final ActionEvent evt) {

		SocketSDSClient.sdsToggleActionPerformed(client, evt);
	}
}
