/*
 * Keeps the client passed at construction and hands it, with each action event, to a static
 * SocketSDSClient handler; the listener adds no checks or state of its own.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the connection refresh button's action to the client's refreshConnectionButtonActionPerformed.
 */
final class RefreshConnectionListener implements ActionListener {

		private SocketSDSClient client;                                        
		RefreshConnectionListener(SocketSDSClient client)                           
	    {
			this.client=client;
	    }                                     
	    
		@Override
	    public final void actionPerformed(ActionEvent evt)
	    {
	      SocketSDSClient.refreshConnectionButtonActionPerformed(client, evt);
	    }                                     
}
