import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the quit menu item's action to the client, which decides how shutdown happens.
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
