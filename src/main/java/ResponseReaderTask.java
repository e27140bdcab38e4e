/*
 * Sends one AT command over a new socket to client.host and client.port and reads the reply as
 * CP437. Each received line is echoed to logArea. Lines that are not call notices are appended to
 * client.response. Reading stops at OK, at a line containing "CMS ERROR", or at ERROR. ERROR also
 * sets retryCount to 1 and increments messageCount.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.logging.Level;
import java.util.logging.Logger;

final class ResponseReaderTask implements Runnable   
{

    private String command;  
    private SocketSDSClient client;
    
    ResponseReaderTask(SocketSDSClient client,String command)   
    {
    	this.client = client;
        this.command=command;
    }
    public final void run()  
    {
        try {
        	
        	 // Cleared per command, so retryCount reflects only this reply.
        	 client.retryCount = 0;
            System.out.println("Second Thread="+command);
            
            Socket s1 = new Socket(this.client.host, this.client.port);
            if (s1.isConnected()) {

                OutputStream out_TCP1 = s1.getOutputStream();
                OutputStreamWriter outwrite_TCP1 = new OutputStreamWriter(out_TCP1);
                
                BufferedWriter outwrite_TCP = new BufferedWriter(outwrite_TCP1);

                outwrite_TCP.write(command + "\r\n");
               
                outwrite_TCP.flush();

                InputStream in_TCP1 = s1.getInputStream();
				InputStreamReader inread_TCP1=new InputStreamReader(in_TCP1, "CP437");
				BufferedReader inread_TCP=new BufferedReader(inread_TCP1);
				
                
                String lineTCP;

                while (!((lineTCP = inread_TCP.readLine()) == null)) {
                	
                	client.logArea.setText(client.logArea.getText() + "\n" + lineTCP + "\n");   
                	
                	// The modem's echo of the command is printed and not added to the response.
                	if(lineTCP.equals(command))
					{
                		System.out.println(command);
						
					}else if((!lineTCP.contains("+CTICN: ")&& !lineTCP.contains("+CTXG: ") && lineTCP.indexOf("+CTCR: ")==-1 && lineTCP.indexOf("+CTCC: ")==-1 && lineTCP.indexOf("+CDTXC: ")==-1 )){
                    	
                        // client.response is appended to and never reset by this task.
                        client.response = client.response +lineTCP+ "\n";
                        
                    }else if(lineTCP.contains("+CMTI: ")){
                        	
						// Reached only for a line that holds one of the five call-notice prefixes
						// and also "+CMTI: "; it is saved in buffer and pendingCount is set to 1.
						client.buffer = "";
						client.buffer = client.buffer + lineTCP ;
						client.pendingCount = 1;
                        	
                    }else{
                    	continue;
                    }
                     // When no more input is buffered, the line is logged a second time.
                     if(!inread_TCP.ready()){
                    	client.logArea.setText(client.logArea.getText() + "\n" + lineTCP + "\n");
                     }
                	
                    if (lineTCP.contains("CMS ERROR") || (lineTCP.equals("OK"))) {
                        break;
                    }
                     if (lineTCP.equals("ERROR")) {
                           client.retryCount =1;
                       client.messageCount++;
                       break;
                        }
                }
               
                s1.close();

            }
            else
			{
				client.sendCommand(command);
			}

        } catch (IOException ex) {
            // Covers a failed connect as well as read or write errors on the socket.
            UsersTracker.writeLogFile("Internet connection lost...");
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception e) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
        }
    }
}
