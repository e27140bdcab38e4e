/*
 * Refreshes unread status on a java.util.Timer thread. Each run pauses KeepaliveTimer, calls
 * fetchMessages(13, 0), then on the Swing thread reloads the tables and clicks
 * toggleReadUnreadStatusButton when its icon description ends in right.gif, and then calls
 * setTextMode. The static enabled flag gates every run.
 */
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

public final class UnreadStatusPoller 
{
	SocketSDSClient client;
	/**
	 * Read at the start of every run; setting it false skips runs without cancelling the timer.
	 */
	public static boolean enabled = true;
	/**
	 * Static, so each startPolling call overwrites it with a new Timer and task.
	 */
	public static Timer pollTimer;
	public static TimerTask pollTask;
	public UnreadStatusPoller (SocketSDSClient client)
	{
       this.client = client;
	}
	 public final void startPolling(long pollIntervalMs)
	 {
	    	try {
	    		pollTimer = new Timer();
	    		
	    		pollTask = new TimerTask() {

	    			
	    			public final void run() {
	    				
	                        if(enabled)
	                        {
	                        	// Closed for the whole refresh, so KeepaliveTimer skips its turn
	                        	// while this run uses the client.
	                        	KeepaliveTimer.enabled=false;
	                        	// the tables and the toggle are changed on the Swing thread, and a
	                        	// failure neither ends the timer nor leaves the keepalive gate shut
	                        	try {
	                    	    System.out.println("Check for Unread Status---------------");
	                    	    client.fetchMessages(13, 0);
	                    	    // Blocks the timer thread until the reload and toggle check
	                    	    // finish, so setTextMode follows them. Exceptions thrown inside
	                    	    // arrive wrapped and reach the catch.
	                    	    SwingUtilities.invokeAndWait(() -> {
	                    		client.loadMessageTables(13, 0, null);
	                    		
	                    		ImageIcon expandIcon = (ImageIcon) client.toggleReadUnreadStatusButton.getIcon();
		                        String expandDesc = expandIcon.getDescription();
		                        // Compares the last nine characters in any case, e.g.
		                        // ".../right.gif" matches; a shorter description throws, and the
		                        // catch ends the run.
		                        if (expandDesc.substring(expandDesc.length() - 9, expandDesc.length())
		                        	.equalsIgnoreCase("right.gif")) {
		                            client.toggleReadUnreadStatusButton.doClick();
		                        }
	                    	    });
		                        client.setTextMode();
	                        	} catch (Exception e) {
	                        		e.printStackTrace();
	                        	} finally {
		                        KeepaliveTimer.enabled =true;
	                        	}
	                        }
	    			}
	    		};

	    		// schedule the task
	    		pollTimer.schedule(pollTask, 0l, pollIntervalMs);
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    	}
	    }
	
	public static void writeDefaultConfig(File configFile)
	{
		
		try
		{
			configFile.createNewFile();
			FileWriter fw;
			BufferedWriter writer;
			fw = new FileWriter(configFile);
		    writer = new BufferedWriter(fw);
			writer.write("50"+"\n");
			writer.close();
			fw.close();
			
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		
	}
}
