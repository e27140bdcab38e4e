/*
 * Stores the client yet does nothing on any action event, because actionPerformed is empty;
 * attaching this listener to a component has no effect on the program.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

 final class StatusShortlistActionListener implements ActionListener {

		private SocketSDSClient client;                                                                     
		StatusShortlistActionListener(SocketSDSClient client)                                                                  
		{
			this.client=client;
		}
		@Override
	 	public final void actionPerformed(ActionEvent evt)
		{
			// intentionally does nothing
		}
}
