/*
 * Runs a background thread that reads an AT-command response stream line by line and routes it to
 * a ClientCallbacks listener. Ordinary lines pile up in a buffer that is handed to appendResponse
 * in batches. Some lines trigger callbacks instead: error or carrier-loss lines switch to text
 * mode, +CREG lines update the labels and may show a timed dialog, and +CMTI lines request a
 * message read. A +CTSDSR line and the line after it become a notification unless that second line
 * starts with an AckLists prefix. A static flag set by requestStop ends the loop.
 */
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

public class ClientSession extends Thread
{

    private ClientCallbacks listener;
    private InputStreamReader inputReader;
    private OutputStreamWriter outputWriter;
    private BufferedReader reader;
    /**
     * Shared by every instance; the constructor clears it, so creating a new session cancels any
     * earlier stop request.
     */
    private static volatile boolean stopped = false;
    /**
     * Static, so it gathers every +CTSDSR line and its following line across all sessions.
     */
    static String receivedLog;

    public ClientSession(ClientCallbacks listener, InputStreamReader inputReader, OutputStreamWriter outputWriter)
    {
        this.listener = listener;

        
        this.inputReader = inputReader;
        this.outputWriter = outputWriter;
        stopped = false;
    }

    public void run()
    {

        // Lines waiting for appendResponse; a +CREG line replaces its whole contents.
        String response_buff = "";
        // 1 while waiting for the line after a +CTSDSR header, otherwise 0.
        int chCount = 0;
        String line = "";
        String sdsBuffer = "";
        
        try
        {
            reader = new BufferedReader(inputReader);

            int iEmtyCount = 0;
            int NotReadyCount = 0;
            
            
            // The stop flag is tested only after readLine returns, so a stop request is seen when
            // the next line arrives or the stream ends.
            while ((line = reader.readLine()) != null && !stopped)
            {
            	System.out.println("ReceiverThread"+line);
            	
            	response_buff += "\n" +line;
            	
            	
            	if(line.isEmpty())
            	{
            		
            		// Tested before the increment, so the first flush comes on the 201st empty
            		// line and later ones on every 200th.
            		if(iEmtyCount == 200)
            		{
            			iEmtyCount =0;
            			System.out.println("First Empty Thread");
            			
            			listener.appendResponse( response_buff);
            			
            			response_buff = "";
            			
            		
            	        
            		}
            		
            		iEmtyCount++;
            	}
            	
                // Checked before this line's ready test, so the flush lands on the line after the
                // tenth not-ready count.
                if(NotReadyCount == 10)
        		{
        			NotReadyCount =0;
        			System.out.println("First Thread");
        			
        			listener.appendResponse( response_buff);
        			
        			response_buff = "";
        			
        	        
        		}
                
            	if(!reader.ready())
            	{
            		NotReadyCount++;
            		System.out.println("Not Ready");
            	}
            	
		            
            	if(line.contains("+CMS ERROR: ") || line.contains("NO CARRIER"))
                {
            		listener.setTextMode();    
                }
            	
        		if(line.contains("+CREG: "))
                {
            		// Drops whatever was buffered; e.g. "+CREG: 1,2" becomes "1,2", tokens
            		// ["1","2"], then setLabels("2","1").
            		response_buff = line;
            		
            		response_buff=response_buff.replace("OK", "");
            		
            		response_buff=response_buff.replace("+CREG: ", "");
            		
            		
    				response_buff=response_buff.replace("\n ", "");
    				
            		response_buff = response_buff.trim();  
            		
    				
    				String[] tokens = response_buff.split(",");
    				 
    				 
    				 System.out.println("CREG response :  "+tokens[0]);
    				 
    				 
    				 String[] arInformation = listener.getLabels();
    				 
    				System.out.println(" LAC :>>>>>> "+arInformation[0]+" REG :>>>>> "+arInformation[1]);
    				 
    				 if(tokens.length>1)
    				 {
    				 listener.setLabels(tokens[1],tokens[0]);
    				 }
    				 
    				 if(tokens.length==1)
    				 {
    					 listener.setLabels("--",tokens[0]);
    				 }
    				 
    				 
    				// Status "1" matches none of these checks, so it shows no dialog.
    				if (tokens[0].equals("0"))
                	{
                		showMessageDialog("Registering or searching a network, one or more network available");
                	}
                	if (tokens[0].equals("2"))
                	{
                		showMessageDialog("Not registered, but MT is currently searching a new operator to register to ");
                	}
                	if (tokens[0].equals("3"))
                	{
                		showMessageDialog("System reject, no other network available");
                	}
                	if (tokens[0].equals("4"))
                	{
                		showMessageDialog("Unknown");
                	}
                	if (tokens[0].equals("5"))
                	{
                		showMessageDialog("Registered, visited network");
                	}
    				 
    				 
                }
        		
        		if(line.contains("+CMTI: "))
        		{
        			 listener.readMessage(line);
        		}	
        		
        		// collect the +CTSDSR line and the line that follows it
        		if (line.contains("+CTSDSR: ") || chCount == 1)
                {
                	// A header sets chCount to 1 below; the next line, whatever it holds, is taken
                	// as the payload, and the pair is sent as one notification.
                	sdsBuffer += line + "\n";
                     
                	 receivedLog += line + "\n";
                	
                	if (chCount == 1)
                    {
                        chCount = 0;
                        // A payload starting with any positive or negative acknowledgement prefix
                        // is dropped instead of being raised as a new message.
                        if (!startsWithAny(line, AckLists.positiveAcks) && !startsWithAny(line, AckLists.negativeAcks))
                        {
                            listener.onNewMessageNotification(sdsBuffer);
                        }
                        sdsBuffer = "";
                        continue;
                    }
                    chCount++;
                }
                
            }
            
        }
        catch (IOException ex)
        {
            // The loop ends here; text still in response_buff is not passed on.
            Logger.getLogger(ClientSession.class.getName()).log(Level.SEVERE, null, ex);
        }

        System.out.println("Reciver Thread Stoped...");
    }

    /**
     * False for a null or empty list or an empty string; each entry is cast to String, e.g.
     * prefixes ["AB"] match "ABC".
     */
    private static boolean startsWithAny(String str, List prefixes)
    {
    	
    	
        if (prefixes == null || prefixes.isEmpty() || str.length() <= 0)
            return false;
        for (Object p : prefixes)
        {
            if (str.startsWith((String) p))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Shows a modal dialog with no buttons that the close control cannot dismiss; a one-shot 2000
     * ms Swing timer disposes it, so setVisible blocks the reading thread about two seconds.
     */
    private void showMessageDialog(String string) {

		//Create the JOptionPane
		JOptionPane pane = new JOptionPane(string, JOptionPane.INFORMATION_MESSAGE,  JOptionPane.DEFAULT_OPTION, null, new Object[] {}, null);

		final JDialog dialog = new JDialog();
		dialog.setTitle("Message");
		dialog.setModal(true);
		dialog.setContentPane(pane);
	    dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		dialog.pack();

		Timer t = new Timer(2000, new AbstractAction() {
		    public final void actionPerformed(ActionEvent e) {
		        dialog.dispose();
		    }
		});
		t.setRepeats(false);
		t.start();
			      
		dialog.setVisible(true);
	}

    public static void requestStop()
    {
        stopped = true;
    }
}
