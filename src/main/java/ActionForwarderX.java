import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarderX implements ActionListener {

	private SocketSDSClient client;

	ActionForwarderX(SocketSDSClient client) {
		this.client = client;
	}

	@Override
	public final void actionPerformed(final ActionEvent evt) {

		SocketSDSClient.onAddContactClicked(client, evt);
	}
}
