import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the SDS-4 shortlist combo's action to the client, which puts the chosen text in the message.
 */
final class ClientActionListener200 implements ActionListener {

		private SocketSDSClient client;                                    
		ClientActionListener200(SocketSDSClient client)                                    
		{
			this.client=client;
		}
		@Override
	 	public final void actionPerformed(ActionEvent evt)
		{
		 SocketSDSClient.onTemplateSelected(client, evt);    
		}
}
