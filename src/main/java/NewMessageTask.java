/*
 * Creates a new SocketSDSClient window and makes it visible when run.
 */
import au.com.bytecode.opencsv.CSVWriter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.table.DefaultTableModel;

import sun.audio.AudioPlayer;
import sun.audio.AudioStream;

/**
 * Each instance handles a single notice line in one run and updates the widgets and fields of the
 * client it holds.
 */
final class NewMessageTask implements Runnable {

    /**
     * Raw notice text, for example "+CMTI: 12,5".
     */
    private String line;
    private SocketSDSClient client;

    NewMessageTask(SocketSDSClient client, String line) {
        this.client = client;
        this.line = line;
    }
    
    public final void run()  
    {
        try {
        	
        	// Cleared at the start; set to 1 only if the modem answers ERROR below.
        	client.retryCount = 0;
            String command = "";
            // Defaults. If the store is neither 12 nor 13, command and status stay empty, so an
            // empty command line is sent.
            String location = "12";
            String indexNr = "0";
            String response = "";
            String status = "";
            // Trace for "+CMTI: 12,5": removing "OK" and the prefix gives "12,5", and splits
            // becomes ["12","5"]. Store 12 gives status "normal" and command "AT+CMGR=12,5"; store
            // 13 gives status "status".
            String resp = line.replace("OK", "");
            String tmp = resp.replaceAll("\\+CMTI: ", "");
            String[] splits = StringSplitter.split(tmp.trim(), ",");
            if (splits[0].trim().equals("12")) {
                status = "normal";
                location = "12";
                indexNr = splits[1].trim();
                command = "AT+CMGR=12,"+splits[1].trim();
            }else if(splits[0].trim().equals("13")){
            	location = "13";
            	status = "status";
            	indexNr = splits[1].trim();
            	 command = "AT+CMGR=13,"+splits[1].trim();
            }
            System.out.println("New Message Thread");
            Socket s1 = new Socket(client.host, client.port);
            OutputStream out_TCP1 = s1.getOutputStream();
            OutputStreamWriter outwrite1_TCP1 = new OutputStreamWriter(out_TCP1);
            BufferedWriter outwrite_TCP = new BufferedWriter(outwrite1_TCP1);
            System.out.println("Msg command : " + command);
            outwrite_TCP.write(command + "\r\n");
            outwrite_TCP.flush();
            InputStream in_TCP1 = s1.getInputStream();
            // Replies are decoded as CP437, the same as in ResponseReaderTask.
            InputStreamReader inread_TCP1=new InputStreamReader(in_TCP1, "CP437");
            BufferedReader inread_TCP=new BufferedReader(inread_TCP1);
            String lineTCP;
            System.out.println("it is bufferReader");
            // Lines equal to the command echo are only printed. Lines with none of the five
            // call-notice prefixes go into response. A line with one of those prefixes is skipped
            // by continue unless it also holds "+CMTI: ", in which case it is saved in
            // client.buffer and pendingCount is set to 1.
            while (((lineTCP = inread_TCP.readLine()) != null)) {
            	client.logArea.setText(client.logArea.getText() + "\n" + lineTCP + "\n");
                if(lineTCP.equals(command))
                {
                	System.out.println(command);
                }else {
                	
                  if(!lineTCP.contains("+CTICN: ") && lineTCP.indexOf("+CTXG: ")==-1 && lineTCP.indexOf("+CTCR: ")==-1 && lineTCP.indexOf("+CTCC: ")==-1 && !lineTCP.contains("+CDTXC: ")){
                	
                	  response = response + lineTCP + "\n";
                  } else if(lineTCP.contains("+CMTI: ")){
                	  client.buffer = "";
                  client.buffer = client.buffer + lineTCP ;
                  client.pendingCount = 1;
                  
                  } else{
                	  
                	  continue;
                  }
               }
			
		    	 // When no more input is buffered, the current line is appended to logArea a
		    	 // second time.
		    	 if(!inread_TCP.ready()){
                     client.logArea.setText(client.logArea.getText() + "\n" + lineTCP + "\n");
                  }
			
			    	 // A bare OK ends the read normally; ERROR also ends it and marks retryCount
			    	 // for the caller.
			    	 if (lineTCP.equals("OK")) {
						 break;
				     }
			    	 if (lineTCP.equals("ERROR")) {
			    		 client.retryCount =1;
			    		 break;
			    	 }
             
            
            }
            // Removes the "+CMGR: <store>,<index>," header, the OK line and an empty-text field,
            // leaving comma-separated fields such as sender and time.
            String response1 = response.replaceAll("\\+CMGR: " + location + "," + indexNr + ",", "");
            String response2 = response1.replaceAll("(?m)^OK$", "");
            // Drops a literal 0,"", sequence wherever it occurs in the text.
            String response3 = response2.replace("0,\"\",", "");
            String message = response3.trim();
            // Later code reads data[2] as the sender and data[6] as the message text, and shows
            // data[4] and data[5] as table columns.
            String data[] = StringSplitter.split(message, ",");
            boolean nextPage=false;
            boolean prev=false;
            // Reads the last nine characters of each toggle button's icon description. A right.gif
            // ending sets a flag, and the button is clicked again after the table update. A
            // description shorter than nine characters throws, and the outer catch ends the task.
            ImageIcon icon1=(ImageIcon) client.toggleReadUnreadButton.getIcon();
            String iconString1=icon1.getDescription();
            String punctuation1 =iconString1.substring(iconString1.length()-9, iconString1.length());
            if(punctuation1.equalsIgnoreCase("right.gif")){
            	nextPage=true;
            }
            ImageIcon icon2=(ImageIcon) client.toggleReadUnreadStatusButton.getIcon();
            String iconString2=icon2.getDescription();
            String punctuation2 =iconString2.substring(iconString2.length()-9, iconString2.length());
            if(punctuation2.equalsIgnoreCase("right.gif")){
            	prev=true;
            }
            // Fewer than two fields means no message body came back; the tables are reloaded from
            // storage and a third field of the notice, if it has one, is shown instead.
            if (data.length < 2 && !response.contains("+CMS ")) {
                // Reloads use the store number as an int (12 or 13) and page 0.
                client.fetchMessages(Integer.parseInt(location), 0);
                client.loadMessageTables(Integer.parseInt(location), 0, null);
                client.showMessage("You have a new message..!!\nIndex-Nr:" + indexNr + ",\nMessage :" + (splits.length > 2 ? splits[2] : ""));
                if(nextPage && location.equals("12")){
                	client.toggleReadUnreadButton.doClick();
                }
                if(prev&& location.equals("13")){
                	client.toggleReadUnreadStatusButton.doClick();
                }
                return;
            }
            String messgeTmp = "";
            // Re-joins every field from index 6 onward with commas, because text that contains
            // commas was split apart. For example "x\nHi" and " you" become "x\nHi, you,".
            for (int o = 6; o < data.length; o++) {
                messgeTmp += data[o] + ",";
            }
            // The joined text must contain a newline, or tempDataAddition[1] throws and the task
            // ends in the catch. Example: "x\nHi," becomes "x\nHi".
            if (data.length > 6) {
                messgeTmp=messgeTmp.replaceAll("\"", "");
            	String tempDataAddition[] = messgeTmp.split("\n");
				tempDataAddition[1]=tempDataAddition[1].trim();
				// Starts as a non-comma character, so an empty second line is left unchanged.
				char check=46;
				if(tempDataAddition[1].length()>0)
				{
					check = tempDataAddition[1].charAt(tempDataAddition[1].length() - 1);
				}
				// drop a trailing comma left over from re-joining the split fields
				if (check==44)
				{
					tempDataAddition[1]=tempDataAddition[1].substring(0,tempDataAddition[1].length()-1);
				}
				messgeTmp=tempDataAddition[0]+"\n"+tempDataAddition[1];
                data[6] = messgeTmp;
                data=SocketSDSClient.padRecord(data);
            }
            // For status "normal" and index 5 the path is
            // "<issi>/messages/normal/unread/5_msg.csv". FileWriter throws if that folder does not
            // exist.
            String pathString = client.issiField.getText() + "/messages/" + status + "/unread/" + indexNr + "_msg.csv";
            client.currentFile = new File(pathString);
            // The file and writer are stored on the client, not in locals, so they stay visible
            // there after this task.
            client.csvWriter = new CSVWriter(new FileWriter(client.currentFile));
            client.csvWriter.writeNext(data);
            client.csvWriter.close();
            String msgSender = data[2].replace("\"", "");
            String msg = data[6].replaceAll("\"", "");
            String finalMsg = "";
            // finalMsg keeps every line after the first, each ending in "\n". So "x\nHi" gives
            // "Hi\n", and a single-line text gives "".
            String[] datas1 = msg.split("\n");
            for (int m = 0; m < datas1.length; m++) {
                if (m != 0) {
                    finalMsg += datas1[m] + "\n";
                }
            }
            // Chooses the table by the store number from the notice, not from the reply.
            if (splits[0].trim().equals("12")) {
                DefaultTableModel dm = (DefaultTableModel) client.unreadSdsTable.getModel();
                dm.addRow(new Object[]{
                            Integer.parseInt(indexNr.replaceAll("\"", "")), data[2].replaceAll("\"", ""), data[4].replaceAll("\"", ""), data[5].replaceAll("\"", ""), finalMsg
                        });
                // The index is parsed to Integer to match the model's first column. moveRow then
                // moves the row just appended to position 0, so the newest message is listed
                // first.
                dm.moveRow(dm.getRowCount() - 1, dm.getRowCount() - 1, 0);
            } else {
                // Status texts have their newlines removed and are mapped through lookupStatusName
                // before display.
                finalMsg = SocketSDSClient.lookupStatusName(finalMsg.replaceAll("\\n", "").trim());
                DefaultTableModel dm = (DefaultTableModel) client.unreadStatusTable.getModel();
                dm.addRow(new Object[]{
                            Integer.parseInt(indexNr.replaceAll("\"", "")), data[2].replaceAll("\"", ""), data[4].replaceAll("\"", ""), data[5].replaceAll("\"", ""), finalMsg
                        });
                dm.moveRow(dm.getRowCount() - 1, dm.getRowCount() - 1, 0);
            }
            
            // Removes bare "AT" lines before the text is shown and logged.
            String cleanText = finalMsg.replaceAll("(?m)^AT$", "").trim();
                // Together with the next line this removes every newline, so "Hi\n" becomes "Hi".
                String cleanText1 = cleanText.replaceAll("\\n", "").trim();
                String cleanText2 =cleanText1.replace("\n", ""); 
            ImageIcon icon=(ImageIcon) client.soundAlertMenuItem.getIcon();
            String iconString=icon.getDescription();
            String punctuation =iconString.substring(iconString.length()-6, iconString.length());
            // The sound plays only when the sound menu item's icon description ends in "ON.png".
            // The file is read from Sound/MsgIncomingInitial.wav under the working directory.
            if(punctuation.equals("ON.png")){
				String filepath =System.getProperty("user.dir");
				String filepath1 = filepath+"/Sound/MsgIncomingInitial.wav";		
				FileInputStream fin = new FileInputStream(filepath1);
				AudioStream as = new AudioStream(fin);
				AudioPlayer.player.start(as);
				System.out.println("Sound Played");
			}
				// The popup is shown only after the CSV file and the table row are written.
				client.showMessage("You have a new message..!!\nIndex-Nr:" + indexNr + ",\nMessage :" + cleanText2);
				
                if(nextPage && location.equals("12")){
                	client.toggleReadUnreadButton.doClick();
                }
                if(prev&& location.equals("13")){
                	client.toggleReadUnreadStatusButton.doClick();
                }
                
                client.setTextMode();
			
            System.out.println("sqlquerry is : "+cleanText2);
            
            System.out.println("New msg :  "+cleanText2);
            // Event-log record fields: type, text, sender and an empty fourth field.
            UsersTracker.writeEventLog(new String[]{"New Message",cleanText2,msgSender,""});
            s1.close();

        } catch (Exception e) {
            // Any failure, including parse or index errors on an unexpected reply, is logged here
            // and ends the task; no retry is made.
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
            System.out.println("exception "+e);
             
        }

    }
}
