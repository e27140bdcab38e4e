/*
 * Routes each action event to a static handler on SocketSDSClient, supplying the client stored
 * when the listener was built.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddIssiButtonListener implements ActionListener {

	private SocketSDSClient client;

	AddIssiButtonListener(SocketSDSClient client) {
		this.client = client;
	}

	@Override
	public final void actionPerformed(final ActionEvent evt) {

		SocketSDSClient.addIssiButtonActionPerformed(client, evt);
	}
}
