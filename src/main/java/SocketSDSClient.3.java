/*
 * Mirrors a terminal's phonebook and stored messages into CSV files under a base directory, then
 * shows those files in Swing combo boxes and tables. Each reply from sendCommand is cut into
 * fields by removing "OK", the command prefix and quotes, then splitting on newlines and commas.
 * loadPhonebook writes phonebook.csv and then calls loadPhonebookCombos, which reads it back using
 * the directory stored in host2. fetchMessages writes one "<index>_msg.csv" file per message and
 * holds EventGate.terminalIdle and PollTask.enabled false while it runs. loadMessageTables reads a
 * folder of such files into one of six tables, chosen by storage and position, and showMessage
 * shows a notice that closes on a timer.
 */
import au.com.bytecode.opencsv.CSVWriter;
import java.awt.EventQueue;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;

public class SocketSDSClient extends JFrame implements ClientCallbacks {

    /**
     * pendingCount, buffer and retryCount are not read or written by the methods shown here.
     */
    int pendingCount = 0;

    String buffer = "";
    /**
     * Upper bound of the phonebook range requested by loadPhonebook, sent as
     * "AT+CPBR=1,<messageCount2>".
     */
    int messageCount2 = 0;
    int retryCount = 0;

    /**
     * Phonebook directory "<base>/phonebook". loadPhonebook sets it and loadPhonebookCombos reads
     * it, so the combos can only be loaded after loadPhonebook has run at least once.
     */
    private String host2;

    /**
     * Last message directory built by fetchMessages, in the form "<base>/messages/<storage
     * text>/<position text>".
     */
    private String messagesDir;

    /**
     * Shared by loadPhonebook and fetchMessages: each write creates a new file and writer, writes
     * rows and closes it, so these fields only point at the most recently written file.
     */
    File currentFile;
    CSVWriter csvWriter;

    /**
     * Root folder for loadMessageTables. That method builds its paths from this field, not from
     * basePathField.
     */
    public static String currentUserId = "";

    /**
     * Kept static so the "123" clear in loadMessageTables and the rows queued by addOutboxRow both
     * work on the model of hexTable.
     */
    private static DefaultTableModel tableModel;

    static File settingsFile = null;

    JComboBox groupComboBox;
    JComboBox itsiCombo;
    JComboBox categoryComboBox;
    JComboBox contactCombo;

    private JButton actionButton;

    JTable readTable;
    JTable normalTable;
    JTable hexTable;
    JTable pendingTable;
    JTable archiveTable;
    JTable outboxStatusTable;

    /**
     * Base directory typed by the user. Its text is read on every call to loadPhonebook and
     * fetchMessages.
     */
    JTextField basePathField;

    /**
     * Requests phonebook entries 1 through messageCount2, resets all four combos to a single "--"
     * entry, and overwrites phonebook.csv with one CSV row per reply line. It then fills the
     * combos again from that file.
     */
    final void loadPhonebook() {
        String dataTest;
        String dataWithoutOK = "";
        String dataTestAfterTrimPrefix = "";
        String dataTestAfterTrimQuoto = "";

        dataTest = sendCommand("AT+CPBR=1," + messageCount2);

        if (dataTest.replaceAll("\\n", "").trim().equalsIgnoreCase("ok")) {
            loadPhonebook();
        }

        // Clearing happens before the file is rewritten, so the combos hold only "--" if the write
        // below fails and loadPhonebookCombos is never reached.
        groupComboBox.removeAllItems();
        categoryComboBox.removeAllItems();
        itsiCombo.removeAllItems();
        contactCombo.removeAllItems();
        groupComboBox.addItem("--");
        categoryComboBox.addItem("--");
        itsiCombo.addItem("--");
        contactCombo.addItem("--");

        String path = basePathField.getText();
        File file = new File(path + "/phonebook");
        host2 = path + "/phonebook";
        // mkdirs creates any missing parent folders as well. The result is only printed, and the
        // write below is tried in either case.
        if (!file.exists()) {
            if (file.mkdirs()) {
                System.out.println("Directory is created!");
            } else {
                System.out.println("Failed to create directory!");
            }
        } else {
            System.out.println("Directory is already created!");
        }
        // Removes every "OK" in the reply, including one inside entry text, then the "+CPBS: "
        // prefixes and all double quotes. The remaining text is split into one entry per line.
        dataWithoutOK = dataTest.replace("OK", "");
        dataTestAfterTrimPrefix = dataWithoutOK.replaceAll("\\+CPBS: ", "");;

        dataTestAfterTrimQuoto = dataTestAfterTrimPrefix.replaceAll("\"", "");;
        dataTestAfterTrimQuoto = dataTestAfterTrimQuoto.trim();

        String[] messages = StringSplitter.split(dataTestAfterTrimQuoto, "\n");

        String tempPath = host2 + "/" + "phonebook" + ".csv";

        try {
            currentFile = new File(tempPath);
            // FileWriter without the append flag truncates the file, so each call replaces the
            // whole phonebook instead of adding to it.
            csvWriter = new CSVWriter(new FileWriter(currentFile));
            for (int i = 0; i < messages.length; i++) {
                String[] data = StringSplitter.split(messages[i], ",");
                csvWriter.writeNext(data);
            }
            csvWriter.close();

            // This runs only after the writer has been closed, so the read-back sees the complete
            // file.
            loadPhonebookCombos();
        } catch (IOException ex) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Reads phonebook.csv line by line and adds column 3 to groupComboBox and itsiCombo, and
     * column 1 to categoryComboBox and contactCombo. The method adds items without clearing, so it
     * relies on loadPhonebook having reset the combos first.
     */
    private void loadPhonebookCombos() {
        String[] CSVData = null;
        String line;
        String cvsSplitBy = ",";

        String phoneBookPath = host2 + "/" + "phonebook" + ".csv";
        File file = new File(phoneBookPath);
        // If the file is missing, the method does nothing and the combos keep only their "--"
        // entry.
        if (file.exists()) {

            BufferedReader br = null;
            try {

                br = new BufferedReader(new FileReader(phoneBookPath));
                while ((line = br.readLine()) != null) {

                    // use comma as separator
                    CSVData = line.split(cvsSplitBy);
                    // Rows with four or fewer columns are skipped. A value containing a comma
                    // splits into extra columns, which shifts which text lands in columns 1 and 3.
                    if (CSVData.length > 3) {
                        // Quotes are stripped because CSVWriter encloses every field in double
                        // quotes by default, and this plain comma split keeps them.
                        groupComboBox.addItem(CSVData[3].replaceAll("\"", ""));
                        categoryComboBox.addItem(CSVData[1].replaceAll("\"", ""));
                        itsiCombo.addItem(CSVData[3].replaceAll("\"", ""));
                        contactCombo.addItem(CSVData[1].replaceAll("\"", ""));

                    }

                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The reader is closed in finally, so it is released even when readLine throws.
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        // close failures are ignored
                    }
                }
            }
        }
    }

    /**
     * Lists the messages in one storage and position, then writes each message to
     * "<index>_msg.csv" under messages/<storage text>/<position text>. Storage 12 maps to
     * "normal", 13 to "status" and anything else to "remote". Position 0 maps to "unread", 1 to
     * "read" and anything else to "outbox".
     */
    public final void fetchMessages(int storage, int position) {
        // These two flags are cleared for the whole fetch and set back to true only at the end of
        // the method.
        EventGate.terminalIdle = false;
        PollTask.enabled = false;

        String dataTest;
        String dataWithoutOK = "";
        String dataTestAfterTrimPrefix = "";
        String dataTestAfterTrimQuoto = "";

        String textPosition = "";
        String textStorage = "";

        // For position 4, this command is paired with the "AT+CPMS=\"ME\",0" sent after the list
        // is processed.
        if (position == 4) {
            dataTest = sendCommand("AT+CPMS=\"ME\",1");
        }

        // Storage and position are sent exactly as given, so position 4 is requested as 4 even
        // though its folder is named "outbox".
        dataTest = sendCommand("AT+CMGL=" + storage + "," + position);

        String path = basePathField.getText();

        if (position == 0) {
            textPosition = "unread";
        } else if (position == 1) {
            textPosition = "read";
        } else {
            textPosition = "outbox";
        }

        if (storage == 12) {
            textStorage = "normal";
        } else if (storage == 13) {
            textStorage = "status";
        } else {
            textStorage = "remote";
        }

        messagesDir = path + "/messages/" + textStorage + "/" + textPosition;
        File file = new File(messagesDir);
        if (!file.exists()) {
            if (file.mkdirs()) {
                System.out.println("Directory is created!");
            } else {
                System.out.println("Failed to create directory!");
            }
        } else {
            System.out.println("Directory is already created!");
        }

        // Strips "OK", then every "+CMGL: <storage>," prefix, then quotes. After this, the first
        // comma field of each header line is the message index.
        dataWithoutOK = dataTest.replace("OK", "");
        dataTestAfterTrimPrefix = dataWithoutOK.replaceAll("\\+CMGL: " + storage + ",", "");
        dataTestAfterTrimQuoto = dataTestAfterTrimPrefix.replaceAll("\"", "");
        dataTestAfterTrimQuoto = dataTestAfterTrimQuoto.trim();

        String[] messages = StringSplitter.split(dataTestAfterTrimQuoto, "\n");

        try {

            ArrayList arraylist = new ArrayList();
            // For the read position, the file names already in the sibling "unread" folder are
            // collected so they can be checked together with the files in this folder.
            if (position == 1) {
                String dirPath = path + "/messages/" + textStorage + "/unread";
                final File folder = new File(dirPath);

                final File[] listOfFiles = folder.listFiles();

                for (int i = 0; i < listOfFiles.length; i++) {
                    if (listOfFiles[i].isFile()) {
                        arraylist.add(listOfFiles[i].getName());
                    }
                }
            }
            if (messages.length > 0) {
                for (int i = 0; i < messages.length; i++) {
                    String[] data = StringSplitter.split(messages[i], ",");

                    String str = data[0];

                    // Only lines whose first field is a non-empty run of digits are handled, and
                    // every other line is skipped. For example, "7,..." produces the file
                    // 7_msg.csv.
                    if (!str.isEmpty()) {
                        if (str.matches("\\d*")) {
                            String tempPath = messagesDir + "/" + str + "_" + "msg" + ".csv";

                            currentFile = new File(tempPath);

                            String filename = str + "_" + "msg" + ".csv";

                            // This branch covers messages that are not yet stored here or under
                            // unread. The else branch runs the same read-and-write steps, so in
                            // both cases the file ends up rewritten.
                            if (!currentFile.exists() && !containsName(arraylist, filename)) {
                                // Reads one message by index. The "+CMGR: <storage>,<index>,"
                                // prefix, every "OK", and every literal 0,"", sequence are then
                                // removed before the reply is split on commas.
                                String messageDataTest = sendCommand("AT+CMGR=" + storage + "," + str);

                                String messageDataTestWithoutStart = messageDataTest.replaceAll("\\+CMGR: " + storage + "," + str + ",", "");
                                String messageDataTestWithoutOK = messageDataTestWithoutStart.replace("OK", "");
                                String messageFinalDataTestWithoutNull = messageDataTestWithoutOK.replace("0,\"\",", "");

                                messageFinalDataTestWithoutNull = messageFinalDataTestWithoutNull.trim();
                                // Split data by comma to get data individually
                                String[] messageData = StringSplitter.split(messageFinalDataTestWithoutNull, ",");

                                // From field 6 onward the message text may contain commas. Those
                                // fields are re-joined with commas, stripped of quotes and split
                                // on newlines, and the second line becomes the full text.
                                if (messageData.length > 6) {
                                    String dataData = "";
                                    String[] firstdata_array = messageData[6].replaceAll("\"", "").split("\n");
                                    // Each field gets a trailing comma in this loop, and that
                                    // final comma is dropped a few lines below.
                                    for (int k = 6; k < messageData.length; k++) {
                                        dataData = dataData + messageData[k] + ",";
                                    }
                                    String[] parts = dataData.replaceAll("\"", "").split("\n");
                                    char last = '.';
                                    // Example: if fields 6 and 7 are "x\nhello" and "world", then
                                    // parts[1] is "hello,world,", which is trimmed to
                                    // "hello,world", and messageData[6] becomes "x\nhello,world".
                                    parts[1] = parts[1].trim();
                                    if (parts[1].length() > 0) {
                                        last = parts[1].charAt(parts[1].length() - 1);
                                    }
                                    if (last == ',') {
                                        parts[1] = parts[1].substring(0, parts[1].length() - 1);
                                    }
                                    firstdata_array[1] = parts[1];
                                    messageData[6] = firstdata_array[0] + "\n" + firstdata_array[1];
                                    messageData = padRecord(messageData);
                                }

                                // The record is written as one CSV row, replacing any previous
                                // file with the same index.
                                csvWriter = new CSVWriter(new FileWriter(currentFile));
                                csvWriter.writeNext(messageData);
                                csvWriter.close();
                            } else {
                                // This is the same parse as the branch above, repeated for
                                // messages whose file already exists or whose name is listed under
                                // unread.
                                String messageDataTest = sendCommand("AT+CMGR=" + storage + "," + str);

                                String messageDataTestWithoutStart = messageDataTest.replaceAll("\\+CMGR: " + storage + "," + str + ",", "");
                                String messageDataTestWithoutOK = messageDataTestWithoutStart.replace("OK", "");
                                String messageFinalDataTestWithoutNull = messageDataTestWithoutOK.replace("0,\"\",", "");

                                messageFinalDataTestWithoutNull = messageFinalDataTestWithoutNull.trim();
                                // Split data by comma to get data individually
                                String[] messageData = StringSplitter.split(messageFinalDataTestWithoutNull, ",");

                                if (messageData.length > 6) {
                                    String dataData = "";
                                    String[] firstdata_array = messageData[6].replaceAll("\"", "").split("\n");
                                    for (int k = 6; k < messageData.length; k++) {
                                        dataData = dataData + messageData[k] + ",";
                                    }
                                    String[] parts = dataData.replaceAll("\"", "").split("\n");
                                    char last = '.';
                                    parts[1] = parts[1].trim();
                                    if (parts[1].length() > 0) {
                                        last = parts[1].charAt(parts[1].length() - 1);
                                    }
                                    if (last == ',') {
                                        parts[1] = parts[1].substring(0, parts[1].length() - 1);
                                    }
                                    firstdata_array[1] = parts[1];
                                    messageData[6] = firstdata_array[0] + "\n" + firstdata_array[1];
                                    messageData = padRecord(messageData);
                                }

                                csvWriter = new CSVWriter(new FileWriter(currentFile));
                                csvWriter.writeNext(messageData);
                                csvWriter.close();
                            }
                        }
                    }

                }
            }
        } catch (Exception ex) {
            Logger.getLogger(SocketSDSClient.class
                    .getName()).log(Level.SEVERE, null, ex);
        }

        if (position == 4) {
            dataTest = sendCommand("AT+CPMS=\"ME\",0");
        }
        // Both flags are set back to true once the fetch finishes, including after an exception
        // caught above.
        EventGate.terminalIdle = true;
        PollTask.enabled = true;

    }

    /**
     * Compares each element's toString with filename by exact, case-sensitive equality, and
     * returns true on the first match.
     */
    private static boolean containsName(final ArrayList arraylist, String filename) {
        for (int i = 0; i < arraylist.size(); i++) {
            if (arraylist.get(i).toString().equals(filename)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Fills one table from the CSV files in a message folder. The key is the storage followed by
     * the position, so storage 12 with position 1 gives "121" and normalTable. Position 4 is
     * treated as 3. A position of 19 or more selects a backup folder under
     * "<currentUserId>/Backup/messages".
     */
    public final void loadMessageTables(int storage, int position, String backupfolder) {
        try {

            // After this mapping, storage 12 with position 4 gives the key "123", which is shown
            // in hexTable.
            if (position == 4) {
                position = 3;
            }

            String currentUserID = currentUserId;

            String path = null;

            String storageToMatch;

            String textPosition = "";
            String textStorage = "";

            // Positions below 19 read the live folder that fetchMessages writes, but it is
            // resolved under currentUserId rather than basePathField.
            if (position < 19) {
                storageToMatch = Integer.toString(storage) + Integer.toString(position);

                if (position == 0) {
                    textPosition = "unread";
                } else if (position == 1) {
                    textPosition = "read";
                } else {
                    textPosition = "outbox";
                }

                if (storage == 12) {
                    textStorage = "normal";
                } else if (storage == 13) {
                    textStorage = "status";
                } else {
                    textStorage = "remote";
                }
                path = currentUserID + "/messages/" + textStorage + "/" + textPosition;
            } else {
                // Backup folders are requested with the position offset by 20
                int backupPosition = position - 20;
                // Example: position 21 gives backupPosition 1 and the key "121". The path becomes
                // "<currentUserId>/Backup/messages/normal/read/<backupfolder>".
                storageToMatch = Integer.toString(storage) + Integer.toString(backupPosition);

                if (backupPosition == 0) {
                    textPosition = "unread";
                } else if (backupPosition == 1) {
                    textPosition = "read";
                } else {
                    textPosition = "outbox";
                }

                if (storage == 12) {
                    textStorage = "normal";
                } else if (storage == 13) {
                    textStorage = "status";
                } else {
                    textStorage = "remote";
                }
                if (storage == 12) {
                    path = currentUserID + "/Backup/messages/" + textStorage + "/" + textPosition + "/" + backupfolder;
                }
                if (storage == 13) {
                    path = currentUserID + "/Backup/messages/" + textStorage + "/" + textPosition + "/" + backupfolder;
                }
            }

            // Clears the target table before any files are read, so the table ends up holding only
            // this folder's rows. A key with no matching case clears nothing and adds nothing.
            switch (storageToMatch) {

                case "120": {
                    DefaultTableModel model = (DefaultTableModel) readTable.getModel();
                    // setNumRows(0) and removeAllElements both empty the model. The first also
                    // notifies the table that its rows are gone.
                    model.setNumRows(0);
                    model.getDataVector().removeAllElements();
                    break;
                }
                case "121": {
                    DefaultTableModel model = (DefaultTableModel) normalTable.getModel();
                    model.setNumRows(0);
                    model.getDataVector().removeAllElements();
                    break;
                }
                case "123":
                    tableModel = (DefaultTableModel) hexTable.getModel();
                    tableModel.setNumRows(0);
                    tableModel.getDataVector().removeAllElements();
                    break;
                case "130": {
                    DefaultTableModel model = (DefaultTableModel) pendingTable.getModel();
                    model.setNumRows(0);
                    model.getDataVector().removeAllElements();
                    break;
                }
                case "131": {
                    DefaultTableModel model = (DefaultTableModel) archiveTable.getModel();
                    model.setNumRows(0);
                    model.getDataVector().removeAllElements();
                    break;
                }
                case "133": {
                    DefaultTableModel model = (DefaultTableModel) outboxStatusTable.getModel();
                    model.setNumRows(0);
                    model.getDataVector().removeAllElements();
                    break;
                }
                default:
                    break;

            }

            final File folder = new File(path);
            // A missing folder is created, which then gives an empty listing and an empty table
            // instead of skipping the load.
            if (!folder.exists()) {
                if (folder.mkdirs()) {
                    System.out.println("Directory is created!");
                } else {
                    System.out.println("Failed to create directory!");
                }
            }

            final File[] listOfFiles = folder.listFiles();

            if (listOfFiles != null) {
                for (File f : listOfFiles) {
                    if (listOfFiles != null && f.isFile()) {

                        String fullPath = path + "/" + f.getName();
                        BufferedReader br = null;
                        String data1 = null;
                        String line1 = null;
                        String cvsSplitBy = ",";

                        try {

                            // The whole file is joined into one string with a newline after each
                            // line, so the text of a multi-line record stays inside field 6 when
                            // the string is split on commas.
                            br = new BufferedReader(new FileReader(fullPath));

                            while ((line1 = br.readLine()) != null) {
                                data1 = data1 + line1 + "\n";
                            }

                            String[] issi_array = data1.split(cvsSplitBy);
                            // The part of the file name before "_" is the row's index. For
                            // example, "7_msg.csv" gives "7", and a non-numeric prefix means the
                            // file adds no row.
                            String[] filename_array = f.getName().split("_");

                            String regex = "[0-9]+";

                            // Records with seven or fewer fields are skipped entirely.
                            if (issi_array.length > 6) {

                                String[] firstdata_array = issi_array[6].replaceAll("\"", "").split("\n");
                                String dataData = "";
                                // With more than seven fields, the text contained commas. It is
                                // rebuilt the same way fetchMessages builds it, so parts[1] holds
                                // the full comma-joined text.
                                if (issi_array.length > 7) {
                                    for (int i = 6; i < issi_array.length; i++) {
                                        dataData = dataData + issi_array[i] + ",";
                                    }
                                    String[] parts = dataData.replaceAll("\"", "").split("\n");
                                    char last = '.';
                                    parts[1] = parts[1].trim();
                                    if (parts[1].length() > 0) {
                                        last = parts[1].charAt(parts[1].length() - 1);
                                    }
                                    if (last == ',') {
                                        parts[1] = parts[1].substring(0, parts[1].length() - 1);
                                    }
                                    firstdata_array[1] = parts[1];
                                }

                                String dataMessage = "";
                                // The message is every line of field 6 after the first, each
                                // followed by a newline. For example, "x\nhello,world" gives
                                // "hello,world\n".
                                for (int i = 0; i < firstdata_array.length; i++) {
                                    if (i != 0) {
                                        dataMessage = dataMessage + firstdata_array[i] + "\n";
                                    }
                                }

                                // For the status keys, the text is reduced to a single trimmed
                                // line and replaced by whatever lookupStatusName returns for it.
                                if (storageToMatch.equals("130") || storageToMatch.equals("131") || storageToMatch.equals("133")) {

                                    dataMessage = lookupStatusName(dataMessage.replaceAll("\\n", "").trim());
                                }

                                switch (storageToMatch) {

                                    case "120": {
                                        DefaultTableModel model = (DefaultTableModel) readTable.getModel();
                                        if (filename_array[0].matches(regex)) {
                                            // Columns are the numeric file index, then fields 2, 4
                                            // and 5 with their quotes removed, then the message
                                            // text.
                                            model.addRow(new Object[]{Integer.parseInt(filename_array[0].replaceAll("\"", "")), issi_array[2].replaceAll("\"", ""), issi_array[4].replaceAll("\"", ""), issi_array[5].replaceAll("\"", ""), dataMessage});
                                        }
                                        break;
                                    }
                                    case "121": {
                                        DefaultTableModel model = (DefaultTableModel) normalTable.getModel();
                                        if (filename_array[0].matches(regex)) {
                                            model.addRow(new Object[]{Integer.parseInt(filename_array[0].replaceAll("\"", "")), issi_array[2].replaceAll("\"", ""), issi_array[4].replaceAll("\"", ""), issi_array[5].replaceAll("\"", ""), dataMessage});
                                        }
                                        break;
                                    }
                                    case "123":
                                        if (filename_array[0].matches(regex)) {
                                            // Only the "123" rows go through addOutboxRow, which
                                            // queues them on the event dispatch thread. All other
                                            // keys add rows on the calling thread.
                                            addOutboxRow(filename_array, issi_array, dataMessage);
                                        }
                                        break;

                                    case "130": {
                                        DefaultTableModel model = (DefaultTableModel) pendingTable.getModel();
                                        if (filename_array[0].matches(regex)) {
                                            model.addRow(new Object[]{Integer.parseInt(filename_array[0].replaceAll("\"", "")), issi_array[2].replaceAll("\"", ""), issi_array[4].replaceAll("\"", ""), issi_array[5].replaceAll("\"", ""), dataMessage});
                                        }
                                        break;
                                    }
                                    case "131": {
                                        DefaultTableModel model = (DefaultTableModel) archiveTable.getModel();
                                        if (filename_array[0].matches(regex)) {
                                            model.addRow(new Object[]{Integer.parseInt(filename_array[0].replaceAll("\"", "")), issi_array[2].replaceAll("\"", ""), issi_array[4].replaceAll("\"", ""), issi_array[5].replaceAll("\"", ""), dataMessage});
                                        }
                                        break;
                                    }
                                    case "133": {
                                        DefaultTableModel model = (DefaultTableModel) outboxStatusTable.getModel();
                                        if (filename_array[0].matches(regex)) {
                                            model.addRow(new Object[]{Integer.parseInt(filename_array[0].replaceAll("\"", "")), issi_array[2].replaceAll("\"", ""), issi_array[4].replaceAll("\"", ""), issi_array[5].replaceAll("\"", ""), dataMessage});
                                        }
                                        break;
                                    }
                                    default:
                                        break;
                                }
                            }
                        } catch (FileNotFoundException e) {
                            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
                        } catch (IOException e) {
                            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
                        } finally {
                            if (br != null) {
                                try {
                                    br.close();
                                } catch (IOException e) {
                                    Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
                                }
                            }
                        }

                    } else if (f.isDirectory()) {
                        System.out.println("Directory " + f.getName());
                    }

                }
            }
        } catch (Exception ex) {
            Logger.getLogger(SocketSDSClient.class
                    .getName()).log(Level.SEVERE, null, ex);

        }

    }

    /**
     * Queues one row for hexTable on the AWT event queue, so the row appears only when that queue
     * runs the task, possibly after loadMessageTables has returned. The method is synchronized on
     * this frame, but that covers only the act of queueing the task.
     */
    private synchronized void addOutboxRow(String[] filename_array, String[] issi_array, String dataMessage) {
        EventQueue.invokeLater(() -> {
            try {
                tableModel = (DefaultTableModel) hexTable.getModel();
                // An index too long for an int makes parseInt throw NumberFormatException, which
                // is a subclass of IllegalArgumentException. That row is then logged and skipped.
                tableModel.addRow(new Object[]{Integer.parseInt(filename_array[0].replaceAll("\"", "")), issi_array[2].replaceAll("\"", ""), issi_array[4].replaceAll("\"", ""), issi_array[5].replaceAll("\"", ""), dataMessage});
            } catch (IllegalArgumentException ex) {
                Logger.getLogger(SocketSDSClient.class
                        .getName()).log(Level.SEVERE, null, ex);

            }
        });
    }

    /**
     * Shows msg in a modal dialog with no buttons, which a one-shot 2000 ms Swing Timer hands to
     * DialogCloseAction.
     */
    final void showMessage(String msg) {
        final JOptionPane optionPane = new JOptionPane(
                msg,
                JOptionPane.INFORMATION_MESSAGE,
                JOptionPane.DEFAULT_OPTION,
                null,
                new Object[]{},
                null);

        final JDialog dialog = new JDialog();
        dialog.setTitle("Message");
        dialog.setModal(true);
        dialog.setContentPane(optionPane);
        // The window's close control is disabled, so the timer action is the only dismissal path
        // this method sets up.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.pack();
        Timer timer;
        (timer = new Timer(2000, new DialogCloseAction(this, dialog))).setRepeats(false);
        // The timer must start before setVisible, because setVisible on a modal dialog blocks
        // until the dialog is hidden, and a timer started after it would not run in time.
        timer.start();
        dialog.setVisible(true);
    }

}
