/*
 * Sends a command followed by a message body over a new socket to client.host and client.port. It
 * writes the command, reads and discards one reply line, then writes the body ended by Ctrl-Z and
 * CRLF. Reply lines are then read until a stop condition that depends on mode and on the command.
 * Accepted lines are appended to client.response. ERROR sets retryCount to 1 and increments
 * messageCount, and a "+CMS ERROR: " line stops the read in either mode.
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

final class SmsSendTask implements Runnable {

   private String command;
   private String body;
   /**
    * Selects reply handling: 0 appends every accepted line, and 1 filters lines and polls with AT.
    * Any other value appends nothing.
    */
   private int mode;

   private SocketSDSClient client;

   SmsSendTask(SocketSDSClient client, String command, String body, int mode) {
      this.client = client;
      this.command = command;
      this.body = body;
      this.mode = mode;
   }

   public final void run() {
      try {
         // Counts idle polls in mode 1; the loop stops once it reaches 40.
         int pollCount = 0;
         client.retryCount = 0;

         System.out.println("\n this is TCP :" + this.command);

         System.out.println("Msg Thread");

         Socket sender = new Socket(this.client.host, this.client.port);
         OutputStream out1 = sender.getOutputStream();
         // The writer encodes as CP437, while the reader uses the platform default charset.
         OutputStreamWriter out2 = new OutputStreamWriter(out1, "CP437");
         InputStream in1 = sender.getInputStream();
         InputStreamReader in2 = new InputStreamReader(in1);

         BufferedWriter out = new BufferedWriter(out2);
         BufferedReader in = new BufferedReader(in2);

         out.write(command + "\r\n");

         out.flush();
         // The first reply line is read and dropped before the body is written.
         in.readLine();

         client.logArea.setText(client.logArea.getText() + "\n" + command);
         client.logArea.setText(client.logArea.getText() + "\n" + this.body);

         out.write(body);

         // Ctrl-Z terminates the message body
         out.write("\u001A");
         out.write("\r\n");
         out.flush();
         String holder;
         System.out.println("it is bufferReader");

         // In mode 1 the loop keeps running while input is ready or fewer than 40 polls have been
         // made. Each idle pass sleeps 50 ms and sends "AT" so the modem produces another line,
         // giving roughly 40 × 50 ms = 2 s of idle waiting.
         while (((holder = in.readLine()) != null) && (mode != 1 || (mode == 1 && (in.ready() || pollCount != 40)))) {

            if ((mode == 1) && (!in.ready())) {
               pollCount++;
               Thread.sleep(50L);
               out.write("AT");
               out.write("\r\n");
               out.flush();

            }
            if (holder.equals(command)) {

               System.out.println(command);
            } else {

               client.logArea.setText(client.logArea.getText() + "\n" + holder + "\n");

               // Unlike the other tasks, a line holding a call-notice prefix is skipped here
               // unless it also contains "+CMTI: ", which is saved in buffer.
               if ((holder.contains("+CTICN: ")) || (holder.contains("+CTXG: ")) || (holder.contains("+CTCR: ")) || (holder.contains("+CTCC: ")) || (holder.indexOf("+CDTXC: ") != -1)) {

                  if (holder.contains("+CMTI: ")) {
                     client.buffer = "";
                     client.buffer = client.buffer + holder;
                     client.pendingCount = 1;

                  } else {
                     continue;
                  }

               } else {

                  if (mode == 1) {
                     // Mode 1 leaves out OK, AT, CMGS and prompt lines, so only the payload
                     // reaches client.response.
                     if ((!holder.trim().equals("OK")) && (!holder.trim().equals("AT")) && (!holder.contains("CMGS")) && (!holder.contains(">"))) {
                        client.response = client.response + holder + "\n";

                     }
                  }

                  if (mode == 0) {
                     client.response = client.response + holder + "\n";
                  }

               }
            }
            // In mode 0, a command that is not AT+CMGS= stops at OK. For AT+CMGS= the stop rule
            // depends on the command's length.
            if (mode == 0) {

               if (mode == 0) {
                  System.out.println("Inside th loop......");
                  if (!command.contains("AT+CMGS=") && holder.equals("OK")) {
                     break;
                  }
                  if (command.contains("AT+CMGS=")) {
                     System.out.println("Inside the AT+CMGS......");
                     System.out.println(command.length());

                     // A 17-character command such as AT+CMGS="1234567" splits on quotes, so
                     // incomingitsi[1] holds the quoted number. Sending to currentUserId stops at
                     // once. Otherwise the read waits for a line that containsAny matches against
                     // the positive or negative ack lists, or for "+CMS ERROR: ".
                     if (command.length() == 17) {
                        System.out.println("ACK:1");
                        String[] incomingitsi = command.split("\"");
                        System.out.println("itsi no : " + SocketSDSClient.currentUserId + " reciver : " + incomingitsi[1]);
                        if (incomingitsi[1].equals(SocketSDSClient.currentUserId)) {
                           break;
                        }
                        if (SocketSDSClient.containsAny(holder, AckLists.positiveAcks) || SocketSDSClient.containsAny(holder, AckLists.negativeAcks) || holder.contains("+CMS ERROR: ")) {
                           System.out.println("send or not");
                           break;
                        }
                     } else if (command.length() > 17) {
                        System.out.println("ACK:2");
                        Thread.sleep(1000);
                        if (holder.contains("OK")) {
                           break;
                        }

                     }

                  }
               }
            }

            // Checked in every mode, after the lines above have been appended.
            if (holder.equals("ERROR")) {

               client.retryCount = 1;
               client.messageCount++;
               break;
            }

            if (holder.contains("+CMS ERROR: ")) {
               break;
            }
         }

         sender.close();
      } catch (IOException ex) {
         Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);
      } catch (Exception e) {
         return;
      }

   }
}
