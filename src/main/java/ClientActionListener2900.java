import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Send STATUS button's action to the client's sendStatusActionPerformed.
 */
final class ClientActionListener2900 implements ActionListener {

		private SocketSDSClient client;                                                   
		ClientActionListener2900(SocketSDSClient client)                                                             
		{
			this.client=client;
		}
	 	@Override
		public final void actionPerformed(ActionEvent evt)
		{
			SocketSDSClient.sendStatusActionPerformed(client, evt);
		}
}
