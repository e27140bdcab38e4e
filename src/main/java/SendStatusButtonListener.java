/*
 * Holds the client given at construction and supplies it, together with each action event, to the
 * static handler on SocketSDSClient; nothing is filtered beforehand.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Send STATUS button's action to the client's sendStatusButtonActionPerformed.
 */
final class SendStatusButtonListener implements ActionListener {

		private SocketSDSClient client;                                                   
		SendStatusButtonListener(SocketSDSClient client)                                                             
		{
			this.client=client;
		}
	 	@Override
		public final void actionPerformed(ActionEvent evt)
		{
			SocketSDSClient.sendStatusButtonActionPerformed(client, evt);
		}
}
