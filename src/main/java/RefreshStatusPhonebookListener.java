/*
 * Stores one client reference and passes it along with every action event to a static
 * SocketSDSClient method, which needs the instance because it is static.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the STATUS phonebook refresh button's action to the client's refreshStatusPhonebookButtonActionPerformed.
 */
final class RefreshStatusPhonebookListener implements ActionListener {

		private SocketSDSClient client;                                           
		RefreshStatusPhonebookListener(SocketSDSClient client)                                                
		{
			this.client=client;
		}
	    
		@Override
	 	public final void actionPerformed(ActionEvent evt)
		{
			SocketSDSClient.refreshStatusPhonebookButtonActionPerformed(client, evt);
		}
}
