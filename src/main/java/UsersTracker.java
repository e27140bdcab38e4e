/*
 * Static file helpers in the working directory: one writes a timestamped values file, three append
 * INFO entries to MyLogFile.log, and one reads up to fifteen lines into a padded array. Each log
 * writer opens the log in append mode with autoflush, prints a timestamp header line, then one
 * INFO line, and closes it. writeValuesFile calls readValuesFile on DB_LoginValues.txt first,
 * which creates that file when missing.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class UsersTracker {
    
    public UsersTracker(){
    }
    
    final void writeValuesFile(String[] data, String path)
            throws IOException {
            // The result is discarded; the call's effect is that DB_LoginValues.txt exists
            // afterwards.
            readValuesFile("DB_LoginValues.txt");
            
            Date dNow = Calendar.getInstance().getTime();
            // Day first with a 24-hour clock.
            SimpleDateFormat ft = new SimpleDateFormat ("dd-MM-yyyy HH:mm:ss");
            String currentTime =  ft.format(dNow);         
            
            File file;
            file = new File(path);
            // No-op when the file exists; the FileWriter below truncates it anyway.
            file.createNewFile();
            FileWriter writer = new FileWriter(path);
            BufferedWriter bufferedWriter = new BufferedWriter(writer);
            bufferedWriter.write("Date: " + currentTime + "\n \n \n ");
            
            // Needs at least four entries, otherwise ArrayIndexOutOfBoundsException; nulls are
            // replaced with "" in the caller's own array.
            for (int i=0; i<4; i++) {
                    if (data[i]==null){data[i]="";}
                    bufferedWriter.write("\n " + data[i]);
            }
            System.out.println("Text file writing insertion successful");
            bufferedWriter.close();
            writer.close();
    }
    
    
    public static void writeLogFile(String maintext) {
        PrintWriter writer = null;
        try {
            // Append mode keeps earlier entries; autoflush flushes after each println.
            writer = new PrintWriter(new FileOutputStream("MyLogFile.log", true), true);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(UsersTracker.class.getName()).log(Level.SEVERE, null, ex);
            // If the log cannot be opened the error is logged and nothing is written.
            return;
        }
        Date dNow = Calendar.getInstance().getTime();
        // 12-hour clock with an AM/PM marker, unlike the values file.
        SimpleDateFormat ft = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a");
        String currentTime = ft.format(dNow);
        String source = "UsersTracker WriteLogFile ";
        writer.println(currentTime + " " + source);
        String out4 = "INFO: ";

        writer.println(out4 + maintext + "\n");
        writer.close();
    }
    
    /**
     * Needs at least two entries: data = {"Database", "admin"} with action "logged into" writes
     * "INFO: admin logged into Database".
     */
    static void writeConnectionLog(String[] data, String action) {
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileOutputStream("MyLogFile.log", true), true);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(UsersTracker.class.getName()).log(Level.SEVERE, null, ex);
            return;
        } catch (IOException ex) {
            Logger.getLogger(UsersTracker.class.getName()).log(Level.SEVERE, null, ex);
            return;
        }
        Date dNow = Calendar.getInstance().getTime();
        SimpleDateFormat ft = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a");
        String currentTime = ft.format(dNow);
        String source = "UsersTracker WriteLogFile ";
        writer.println(currentTime + " " + source);
        String out4 = "INFO: ";
        writer.println(out4 + data[1] + " " + action + " " + data[0] + "\n");
        writer.close();
    }
    
    static void writeEventLog(String[] data) {
        Logger global = Logger.getLogger("global");
        PrintWriter writer = null;
        try {
            try {
                File file;
                file = new File("MyLogFile.log");
                // Both branches append; a missing log is created first, and a failed create is
                // logged before opening anyway.
                if (file.exists()) {
                    writer = new PrintWriter(new FileOutputStream(file, true), true);
                }
                else {
                    try {
                        file.createNewFile();
                    } catch (IOException ex) {
                        Logger.getLogger(UsersTracker.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    writer = new PrintWriter(new FileOutputStream(file, true), true);
                }
                
            } catch (FileNotFoundException ex) {
                Logger.getLogger(UsersTracker.class.getName()).log(Level.SEVERE, null, ex);
                return;
            }
            Date dNow = Calendar.getInstance().getTime();
            SimpleDateFormat ft = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a");
            String currentTime = ft.format(dNow);
            String source = "UsersTracker WriteLogFile ";
            writer.println(currentTime + " " + source);
            String out4 = "INFO: ";
            // Only two record kinds produce an INFO line; any other data[0] leaves just the
            // timestamp header.
            if (data[0].equals("IOLAN")){
                System.out.println("data[3] "+4);
                // An IOLAN record reads IP, port and connecting name from indexes 1 to 3.
                writer.println(out4 + data[3] + " connect to " + data[0] + " with IP= " + data[1] + ", Port= " + data[2] + "\n");
            }
            if (data[0].equals("New Message")){
                // A New Message record reads the message text from index 1 and the sender from
                // index 2.
                writer.println(out4 + data[0] + " " + "\"" + data[1] + "\"" + " arrived from " + data[2] + "\n");
            }
            System.out.println("Log file writing insertion successful");
            writer.close();
        } catch (SecurityException ex) {
            ex.printStackTrace();
        }       
    }
    
    static String[] readValuesFile(String path)
            throws IOException {
            // Fixed to fifteen slots; a file with more lines throws
            // ArrayIndexOutOfBoundsException.
            String file_data[] = new String[15];
            String line;
            int i=0;
            File file;
            file = new File(path);
            // A missing file is created empty, so the result is then fifteen empty strings.
            if (!file.exists()) {
                file.createNewFile();
            }
            BufferedReader bufferedReader = new BufferedReader(new FileReader(path));
            while ((line = bufferedReader.readLine()) != null) {
                file_data[i] = line; 
                i++;
            }
            bufferedReader.close();
            // Pads unfilled slots with "": a three-line file yields three values and twelve empty
            // strings.
            for (int z=0; z<15; z++){
                if (file_data[z]==null){file_data[z]="";}
                else if (file_data[z].length()<=0){ file_data[z]="";}
            }
            return file_data;
    }

    public static void main(String[] args) {
        String[] connectionValues = {"Database", "sds-server.example", "TETRATERMINAL", "<password>"};
    }
}
