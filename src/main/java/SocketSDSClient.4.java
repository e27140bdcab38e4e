/*
 * A Swing window that drives a message terminal over a socket with AT-style commands and keeps
 * each message as a one-row CSV file under the base path, in
 * messages/<normal|status|remote>/<unread|read|outbox>, with dated copies under Backup. Every
 * command runs on a new worker thread that the caller joins, so calls block until the task ends
 * and then read its result from the shared response field. The same shared counters decide after
 * each call whether to reissue it (retryCount, messageCount) and whether to hand the buffered text
 * to readMessage (pendingCount, buffer). Reading an unread message moves it from the unread to the
 * read folder, rewrites it and then reloads both tables.
 */
import au.com.bytecode.opencsv.CSVWriter;
import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Implements ClientCallbacks, so the worker tasks that receive this frame can call back into
 * sendCommand, readMessage, setTextMode, the labels and the new-message notice.
 */
public class SocketSDSClient extends JFrame implements ClientCallbacks {

    Socket socket = null;
    public String response;
    /**
     * When this is 1 after a command or read finishes, the text in buffer is passed on to
     * readMessage.
     */
    int pendingCount = 0;
    String buffer = "";
    /**
     * Together with messageCount, decides after each call whether it is reissued: it repeats while
     * this is 1 and messageCount is below 5.
     */
    int retryCount = 0;
    int messageCount = 0;
    private String host2;
    /**
     * The folder last worked out by displayMessage or createOutboxEntry; it keeps its old value in
     * any case those methods do not cover.
     */
    private String messagesDir;
    File currentFile;
    CSVWriter csvWriter;
    private String[] fields;
    UsersTracker usersTracker;
    /**
     * Root folder for outbox files in createOutboxEntry, which does not use the base path field.
     */
    public static String currentUserId = "";
    DelayUtil modemLink;
    static String currentSender;
    /**
     * Its text becomes the body of a new outbox record, and its length sets the bit count stored
     * in front of that body.
     */
    static String currentReceiver;
    static File settingsFile = null;
    private JPanel readPanel;
    JPanel hiddenPanel;
    JComboBox normalReadBackups;
    JComboBox messageCombo;
    JButton connectButton2;
    JButton disconnectButton;
    JComboBox channelComboBox;
    JComboBox groupItsiCombo;
    JComboBox groupIssiCombo;
    JComboBox groupNamesOutbox;
    JComboBox priorityComboBox;
    JComboBox sourceComboBox;
    JLabel connectionsWindowLabel;
    JTextField inboxFieldA;
    JTextField numberField;
    private JButton importButton;
    private JDialog dialog;
    private JLabel receiveLabel;
    JPanel controlPanel;
    private JSeparator middleSeparator;
    JTextField basePathField;
    JLabel commandLabel;
    JTextField inboxIdField;
    JTextField countField;
    JTextField inboxTextField;
    JTextField passwordField;
    JButton autoReplyButton;
    JLabel labelOne;
    JLabel batteryLabel;
    JLabel extraLabel;
    JTextField addressField;
    JTextField gatewayField;
    JTextArea inboxArea;
    JTextField codeField;
    JTextArea statusArea;
    JComboBox langComboBox;

    /**
     * Reads a stored message, fetching it from the terminal first when it is unread, and shows it in the UI.
     * @param nameA index of the message
     * @param messageType 12 for normal, 13 for status, anything else for remote messages
     * @param modeFlag 0 unread, 1 read, otherwise outbox; values from 19 up select the backup folders, offset by 20
     * @param viewless shows the text as stored instead of as hex and does not open links
     */
    final void displayMessage(String nameA, int messageType, int modeFlag, boolean viewless) {
        // Any I/O failure below is only logged, so a missing file leaves the fields as they were
        // without telling the user.
        try {
            String hos = basePathField.getText();

            // Example: base "/data", messageType 12 and modeFlag 1 give
            // "/data/messages/normal/read/".
            if (modeFlag < 19) {
                String hosla = basePathField.getText();
                String str1 = modeFlag == 0 ? "unread" : modeFlag == 1 ? "read" : "outbox";
                String str2 = messageType == 12 ? "normal" : messageType == 13 ? "status" : "remote";
                messagesDir = hosla + "/messages/" + str2 + "/" + str1 + "/";
            } else {
                // Backup views take 20 off the flag, so 21 opens read backups, and add the backup
                // folder picked in the combo box; only types 12 and 13 set the folder here.
                int modif = modeFlag - 20;
                String hosla = basePathField.getText();
                String str1 = modif == 0 ? "unread" : modif == 1 ? "read" : "outbox";
                String str2 = messageType == 12 ? "normal" : messageType == 13 ? "status" : "remote";
                if (messageType == 12) {
                    messagesDir = hosla + "/Backup/messages/" + str2 + "/" + str1 + "/" + normalReadBackups.getSelectedItem().toString() + "/";
                }
                if (messageType == 13) {
                    messagesDir = hosla + "/Backup/messages/" + str2 + "/" + str1 + "/" + messageCombo.getSelectedItem().toString() + "/";
                }

            }

            // The index names the file, so message 5 is stored as "5_msg.csv".
            String reqd = messagesDir + nameA + "_msg.csv";

            // An unread message is first fetched from the terminal with AT+CMGR=<type>,<index>,
            // and its rewritten record goes to the read folder.
            if (modeFlag == 0) {
                String test = sendCommand("AT+CMGR=" + messageType + "," + nameA);

                // A reply that contains "CMGR:" counts as success; any other reply is shown as a
                // CMS error.
                if (test.contains("CMGR:")) {
                    currentFile = new File(reqd);
                    currentFile.setReadable(true, false);

                    // Removes the copy in the unread folder. If the delete fails, the file is only
                    // removed when the JVM exits.
                    if (!currentFile.delete()) {
                        currentFile.deleteOnExit();
                    }
                    // Strips the echoed header, "OK", "AT" and the empty field so that what is
                    // left starts with the stored fields.
                    test = test.replaceAll("\\+CMGR: " + messageType + "," + nameA + ",", "");
                    test = test.replace("OK", "");
                    test = test.replace("AT", "");
                    test = test.replace("0,\"\",", "");
                    test = test.trim();
                    String str1 = messageType == 12 ? "normal" : messageType == 13 ? "status" : "remote";
                    // reqd now points to the read folder, so the code after this branch reads back
                    // the file just written rather than the unread one.
                    reqd = hos + "/messages/" + str1 + "/read/" + nameA + "_msg.csv";

                    currentFile = new File(reqd);
                    String[] data = StringSplitter.split(test, ",");
                    String[] dataHeader = data[6].replaceAll("\"", "").split("\n");

                    // The text may hold commas, so every piece from index 6 on is joined again.
                    // Example: pieces "\"16\n hello" and " world\"" give "16\n hello, world,", and
                    // its second line becomes "hello, world" once it is trimmed and the trailing
                    // comma is dropped.
                    if (data.length > 6) {
                        String dataCombined = "";
                        for (int i = 6; i < data.length; i++) {
                            dataCombined += data[i] + ",";
                        }
                        String[] arr;
                        arr = dataCombined.replaceAll("\"", "").split("\n");
                        arr[1] = arr[1].trim();
                        char last = arr[1].charAt(arr[1].length() - 1);
                        if (last == ',') {
                            arr[1] = arr[1].substring(0, arr[1].length() - 1);
                        }
                        dataHeader[1] = arr[1];
                        data[6] = dataHeader[0] + "\n" + dataHeader[1];
                        // padRecord keeps exactly seven fields, so the pieces of text beyond index
                        // 6 are not written twice.
                        data = padRecord(data);
                    }
                    // One row is written through opencsv, which quotes each field, so the two-line
                    // field at index 6 stays in one record.
                    csvWriter = new CSVWriter(new FileWriter(currentFile));
                    csvWriter.writeNext(data);
                    csvWriter.close();
                } else {
                    // On failure the error text without its "+CMS ERROR: " prefix is shown, and
                    // the two mode commands are sent again.
                    String errormsg = test.replaceAll("\\+CMS ERROR: ", "");
                    errormsg = errormsg.trim();
                    JOptionPane.showMessageDialog(null, "+CMS ERROR: " + errormsg);
                    setTextMode();
                }
            }

            // The file is read back whole with its newlines kept, because the quoted field 6 spans
            // two lines.
            String sysNewline = ",";
            String str;
            String totalStr = "";
            BufferedReader br = new BufferedReader(new FileReader(reqd));
            while ((str = br.readLine()) != null) {
                totalStr += str + "\n";
            }
            br.close();
            // This plain comma split ignores CSV quoting, so the message text is joined again
            // below in the same way as above.
            String[] data = totalStr.split(sysNewline);
            String[] dataHeader = data[6].replaceAll("\"", "").split("\n");
            String HexString = "";
            String message = "";

            if (data.length > 6) {
                for (int i = 6; i < data.length; i++) {
                    message += data[i] + ",";
                }
                String[] arr;
                arr = message.replaceAll("\"", "").split("\n");
                arr[1] = arr[1].trim();
                char last = arr[1].charAt(arr[1].length() - 1);
                if (last == ',') {
                    arr[1] = arr[1].substring(0, arr[1].length() - 1);
                }
                dataHeader[1] = arr[1];
            }

            // Every line after the first, which holds the length, is the message text; despite its
            // name HexString holds plain text until toHex is called.
            for (int i = 0; i < dataHeader.length; i++) {
                if (i != 0) {
                    HexString = HexString + dataHeader[i] + "\n";
                }
            }

            if (messageType == 13) {
                // Status messages show the name looked up in status.csv followed by the code in
                // brackets, for example "Name (8002)" when a row matches; a code with no match
                // shows " (8002)".
                statusArea.setText(lookupStatusName(HexString.replaceAll("\\n", "").trim()) + " (" + HexString.replaceAll("\\n", "").trim() + ")");
                // Fields 4, 5 and 2 of the record fill the form with their quotes removed; the
                // index goes into the count field.
                numberField.setText(data[4].replaceAll("\"", ""));
                gatewayField.setText(data[5].replaceAll("\"", ""));
                passwordField.setText(data[2].replaceAll("\"", ""));
                countField.setText(nameA);
            } else {
                // With viewless the text is shown as stored; otherwise message keeps the plain
                // text for the link check and the area shows its hex.
                if (viewless) {
                    inboxArea.setText(HexString);
                } else {
                    message = HexString;
                    HexString = toHex(HexString);
                    inboxArea.setText(HexString);
                }
                inboxFieldA.setText(data[4].replaceAll("\"", ""));
                addressField.setText(data[5].replaceAll("\"", ""));
                inboxTextField.setText(data[2].replaceAll("\"", ""));
                inboxIdField.setText(nameA);

                if (!viewless && message.contains("http")) {
                    int begin = message.contains("http") ? message.indexOf("http") : message.length();
                    String substr = message.substring(begin);
                    int end = substr.contains(" ") ? substr.indexOf(" ") : substr.length();
                    String url = substr.substring(0, end);

                    try {
                        URI uri = new URI(url.trim());
                        String scheme = uri.getScheme();
                        // Only http and https links are opened, and only when the desktop can
                        // browse and the user agrees; a text that does not parse as a URI is just
                        // logged.
                        boolean webLink = scheme != null
                                && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"));
                        Desktop desktop = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;
                        if (webLink && desktop != null && desktop.isSupported(Desktop.Action.BROWSE)
                                && JOptionPane.showConfirmDialog(null, "Open link in browser?\n" + uri,
                                        "Open link", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                            try {
                                desktop.browse(uri);
                            } catch (Exception ex) {
                                Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        }
                    } catch (URISyntaxException ex) {
                        Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }

            // After a live view, both the unread and read tables reload, because reading may have
            // moved the message between them.
            if (modeFlag < 19) {
                loadMessageTables(messageType, 0, null);
                loadMessageTables(messageType, 1, null);
            }

        } catch (FileNotFoundException ex) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Runs an SmsSendTask on a new thread and joins it, so this call blocks until the send ends;
     * EventGate.terminalIdle is false while it runs.
     */
    private String sendWithRetry(String cmd, String name, int mask) {
        try {
            response = "";
            Thread t1 = new Thread(new SmsSendTask(this, cmd, name, mask));
            // Pauses 50 ms before starting each task.
            ClientSession.sleep(50);
            EventGate.terminalIdle = false;
            t1.setPriority(Thread.NORM_PRIORITY);
            t1.start();
            t1.join();
            EventGate.terminalIdle = true;

            // Recursing here repeats the whole send; nothing in this method changes retryCount or
            // messageCount, so it stops only once other code does.
            if (retryCount == 1 && messageCount < 5) {
                response = "";
                response = sendWithRetry(cmd, name, mask);
            } else {
                messageCount = 0;
            }
            if (pendingCount == 1) {
                readMessage(buffer);
            }
            // Clears any interrupt flag left on the calling thread, so a later join or sleep does
            // not fail at once.
            Thread.interrupted();
        } catch (Exception ex) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Whatever the task left in response is returned; it stays "" if the task set nothing.
        return response;
    }

    /**
     * Returns true as soon as one target is a substring of source. Example: "OK 12" and ["OK"]
     * give true; a null or empty list or an empty source give false.
     */
    public static boolean containsAny(String source, List<String> targets) {
        if (targets == null || targets.isEmpty() || source.length() <= 0) {
            return false;
        }
        for (String s : targets) {
            if (source.contains(s)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final String sendCommand(String cmds) {
        try {
            response = "";
            Thread t = new Thread(new ResponseReaderTask(this, cmds));
            ClientSession.sleep(50);
            DelayUtil.sleep(50);
            t.setPriority(Thread.NORM_PRIORITY);
            t.start();
            t.join();

            // The retry clears response first, so the caller only sees the answer of the last
            // attempt.
            if (retryCount == 1 && messageCount < 5) {
                response = "";
                response = sendCommand(cmds);
            } else {
                messageCount = 0;
            }

            if (pendingCount == 1) {
                readMessage(buffer);
            }
            Thread.interrupted();
        } catch (Exception ex) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);
        }
        return response;
    }

    @Override
    public final void readMessage(String message) {
        try {
            Thread t1 = new Thread(new NewMessageTask(this, message));
            ClientSession.sleep(50);
            EventGate.terminalIdle = false;
            t1.setPriority(Thread.NORM_PRIORITY + 2);
            t1.start();
            t1.join();
            EventGate.terminalIdle = true;
            // Here the buffered text is handled before the retry check, the reverse of the order
            // in sendCommand.
            if (pendingCount == 1) {
                readMessage(buffer);
            }
            if (retryCount == 1 && messageCount < 5) {
                readMessage(message);
            } else {
                messageCount = 0;
            }
            Thread.interrupted();
        } catch (Exception ex) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    final void loadGroups() {
        // Each combo box is cleared and given a "--" first entry, so the list still has a choice
        // when groups.csv is missing or empty.
        groupIssiCombo.removeAllItems();
        channelComboBox.removeAllItems();
        groupIssiCombo.addItem("--");
        channelComboBox.addItem("--");
        groupNamesOutbox.removeAllItems();
        groupItsiCombo.removeAllItems();
        groupNamesOutbox.addItem("--");
        groupItsiCombo.addItem("--");
        String userCsvPath = host2 + "/groups.csv";
        File file = new File(userCsvPath);

        if (file.exists()) {
            BufferedReader br = null;
            String sysNewline = ",";
            String line;
            try {
                br = new BufferedReader(new FileReader(userCsvPath));

                while ((line = br.readLine()) != null) {
                    String[] data = line.split(sysNewline);

                    // Only lines with at least three columns are used. Column 1 fills the ISSI and
                    // outbox group lists, and column 2 fills the channel and ITSI lists.
                    if (data != null && data.length > 2) {
                        groupIssiCombo.addItem(data[1].replaceAll("\"", ""));
                        channelComboBox.addItem(data[2].replaceAll("\"", ""));
                        groupNamesOutbox.addItem(data[1].replaceAll("\"", ""));
                        groupItsiCombo.addItem(data[2].replaceAll("\"", ""));
                    }
                }
            } catch (Exception ex) {
                Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    @Override
    public final void setTextMode() {
        // The two commands run one after the other, and each blocks until its reply is read.
        sendCommand("AT+CMGF=8");
        sendCommand("AT+CTSP=2,2");
    }

    /**
     * Drops the socket reference, shows the status text and enables only the connect button.
     */
    final void onDisconnected(String status) {
        codeField.setText(status);
        socket = null;
        connectButton2.setEnabled(true);
        disconnectButton.setEnabled(false);

    }

    /**
     * Each char becomes its hex value with no padding or separator. Example: "A\n" gives "41" +
     * "a" = "41a".
     */
    static String toHex(String str) {
        char[] chars = str.toCharArray();
        StringBuffer hex = new StringBuffer();
        for (int i = 0; i < chars.length; i++) {
            hex.append(Integer.toHexString((int) chars[i]));
        }
        return hex.toString();
    }

    private void loadListFile(String pathname, String sourceType) {
        BufferedReader br = null;
        String sysNewline;
        // RemoteAT files are split on ":", and all others on ",".
        if (sourceType == "RemoteAT") {
            sysNewline = ":";
        } else {
            sysNewline = ",";
        }
        String line;
        try {
            br = new BufferedReader(new FileReader(pathname));

            while ((line = br.readLine()) != null) {
                String[] data = line.split(sysNewline);
                // Only the first column is used: SDSMsgtemp rows fill the priority list and Status
                // rows the source list. Other types are read but add nothing, and read errors are
                // ignored.
                if (sourceType == "SDSMsgtemp") {
                    priorityComboBox.addItem(data[0].replaceAll("\"", ""));
                } else if (sourceType == "Status") {
                    sourceComboBox.addItem(data[0].replaceAll("\"", ""));
                }
            }
        } catch (FileNotFoundException ex) {
        } catch (IOException ex) {
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
        }

    }

    /**
     * Scans projectcsv/status.csv, found relative to the working folder, for the first row whose
     * column 2 equals the code ignoring case, and returns its column 0. It returns "" when there
     * is no match or no file.
     */
    static String lookupStatusName(String code) {
        BufferedReader br = null;
        String sysNewline = ",";
        String line;
        String dispstr = "";
        try {
            br = new BufferedReader(new FileReader("projectcsv/status.csv"));

            while ((line = br.readLine()) != null) {
                String[] data = line.split(sysNewline);

                if (data[2].replaceAll("\"", "").equalsIgnoreCase(code)) {
                    dispstr = data[0].replaceAll("\"", "");
                    break;
                }
            }
        } catch (FileNotFoundException ex) {
        } catch (IOException ex) {
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
        }
        return dispstr;
    }

    /**
     * Tries to establish a connection to the server on the given host and port.
     * @param address the host
     * @param port the port to connect on
     * @return true if the connection could be established, otherwise false
     */
    private static boolean isHostReachable(String address, int port) {
        // Any failure to connect or to resolve the host gives false; the connect can block for the
        // default socket timeout.
        boolean status = false;
        try {
            Socket socket = new Socket(address, port);
            socket.close();
            status = true;
        } catch (SocketException ex) {
        } catch (UnknownHostException ex) {
        } catch (IOException ex) {
        }
        return status;
    }

    /**
     * Opens the file with the desktop's default application; an I/O failure is only logged.
     */
    private static void openFile(File file) {
        Desktop desktop = null;
        try {
            desktop = Desktop.getDesktop();
            desktop.open(file);
        } catch (IOException ex) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    final void showReadLayout() {
        // A Swing component has only one parent, so adding the two shared labels here also takes
        // them out of hiddenPanel.
        readPanel.removeAll();

        JLabel emptyLabel = new JLabel(" ");
        connectionsWindowLabel.setHorizontalTextPosition(SwingConstants.LEFT);

        readPanel.add(connectionsWindowLabel);
        readPanel.add(emptyLabel);
        commandLabel.setHorizontalTextPosition(SwingConstants.LEFT);

        readPanel.add(commandLabel);

        JLabel emptyLabel2 = new JLabel(" ");

        readPanel.add(emptyLabel2);

        // Lays out the panel top to bottom: connections label, blank, command label, blank; the
        // control panel is then shown.
        readPanel.setLayout(new javax.swing.BoxLayout(readPanel, javax.swing.BoxLayout.Y_AXIS));
        controlPanel.setVisible(true);
    }

    final void showSentLayout() {
        // Moves the shared labels into hiddenPanel, right-aligned, with the extra label, and hides
        // the control panel again.
        hiddenPanel.removeAll();

        connectionsWindowLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        hiddenPanel.add(connectionsWindowLabel);
        commandLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        hiddenPanel.add(commandLabel);
        hiddenPanel.add(extraLabel);
        hiddenPanel.setLayout(new javax.swing.BoxLayout(hiddenPanel, javax.swing.BoxLayout.Y_AXIS));
        controlPanel.setVisible(false);
    }

    private void createOutboxEntry(int callType, int msgType) {

        String nameT = currentUserId;
        String str1 = "outbox";
        String str2 = callType == 12 ? "normal" : callType == 13 ? "status" : "remote";
        messagesDir = nameT + "/messages/" + str2 + "/" + str1;

        File oboFile = new File(nameT + "/messages/" + str2 + "/outbox");

        if (!oboFile.exists()) {
            oboFile.mkdirs();
        }

        // The next number is one above the highest numeric prefix found. Example: 3_msg.csv and
        // 7_msg.csv give 8, and an empty folder gives 1. Names without a number are skipped with a
        // console note.
        File[] oboList = oboFile.listFiles();
        ArrayList<Integer> al = new ArrayList<>();

        if (oboList != null && oboList.length > 0) {
            for (int s = 0; oboList.length > s; s++) {
                String[] oboName = oboList[s].getName().split("_");

                try {
                    al.add(Integer.parseInt(oboName[0]));
                } catch (Exception e) {
                    System.out.println("Integer parsing problem in  method \"OutBox\" method of SocketSDSClient class...!!");
                }

            }
        } else {
            al.add(0);
        }

        Collections.sort(al);
        int max = al.get(al.size() - 1);
        max++;

        // Nothing is written when there is no currentReceiver.
        if (currentReceiver != null) {
            try {
                System.out.println("OUT BOX MSG......");
                String reqd = messagesDir + "/" + max + "_msg.csv";

                currentFile = new File(reqd);

                // If that name is taken, the number is raised once more.
                if (currentFile.exists()) {
                    max++;
                    reqd = messagesDir + "/" + max + "_msg.csv";
                    currentFile = new File(reqd);
                }

                // Builds seven fields: a status marker, two zeros around the sender, a date and
                // time that are replaced next, and the length line plus text.
                fields = StringSplitter.split("STO UNSENT,0," + currentSender + ",0,08/07/2015,02:10:23," + currentReceiver.length() * 8 + "\n" + currentReceiver, ",");
                String datePattern = "dd/MM/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
                // Date and time are set to the moment of writing, as dd/MM/yyyy and HH:mm:ss.
                fields[4] = sdf.format(new Date());
                datePattern = "HH:mm:ss";
                sdf = new SimpleDateFormat(datePattern);
                fields[5] = sdf.format(new Date());
                // Field 6 holds the text size in bits on its first line and the text on its
                // second. Example: "hi" gives "16\nhi".
                fields[6] = (currentReceiver.length() * 8) + "\n" + currentReceiver;
                fields = padRecord(fields);

                try (CSVWriter writer = new CSVWriter(new FileWriter(currentFile))) {
                    writer.writeNext(fields);
                }
            } catch (IOException ex) {
                Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Always returns seven entries: longer input is cut off, and shorter input leaves the rest
     * null.
     */
    public static String[] padRecord(String[] dataOne) {
        String[] result = new String[7];
        for (int i = 0; i < dataOne.length && i < 7; i++) {
            result[i] = dataOne[i];
        }
        return result;
    }

    /**
     * Sets the two status labels.
     */
    @Override
    public final void setLabels(String one, String two) {
        // labelOne gets the first value and batteryLabel the second.
        labelOne.setText(one);
        batteryLabel.setText(two);
    }

    /**
     * Gets the texts of the two status labels.
     */
    @Override
    public final String[] getLabels() {
        // Returns them in reverse order to setLabels: battery text first, labelOne text second.
        String[] txts = new String[]{batteryLabel.getText(), labelOne.getText()};
        return txts;
    }

    @Override
    public final void onNewMessageNotification(String message) {

        try {
            Thread t1 = new Thread(() -> {
                String str;
                // Strips the "+CTSDSR: " prefix, "ok" and quotes, then takes the last
                // comma-separated piece as the text and piece 1 as the destination.
                String text = message.replace("+CTSDSR: ", "");
                text = text.replace("ok", "");
                text = text.replace("\"", "");
                text = text.trim();
                String[] reqBrk = text.split(",");
                str = reqBrk[reqBrk.length - 1];

                // Acknowledgements, unsolicited replies and texts holding that number string are
                // skipped, so they make no popup and no log entry.
                if (!containsAny(str, AckLists.responsePrefixes)
                        && !containsAny(str, AckLists.unsolicitedPrefixes)
                        && !str.contains("460580")) {

                    String[] data = str.split("\n");
                    String destination = reqBrk[1].replace("\"", "");

                    // The text's second line is the message; a one-line text gives a notice with
                    // an empty message.
                    if (data.length > 1) {
                        final String outputNew = "You have a new message..!!\nMessage :" + data[1];
                        showMessage(outputNew);
                        String[] username = new String[]{"New Message", data[1], destination, ""};
                        UsersTracker.writeEventLog(username);
                    } else {
                        final String outputNew = "You have a new message..!!\nMessage :";
                        showMessage(outputNew);
                        String[] username = new String[]{"New Message", "", destination, ""};
                        UsersTracker.writeEventLog(username);
                    }
                }
            });
            ClientSession.sleep(50);
            // Polling stops and the terminal is marked busy while the notice is shown and the new
            // unread messages are fetched, so the poller does not run between those commands.
            PollTask.enabled = false;
            EventGate.terminalIdle = false;
            t1.setPriority(Thread.NORM_PRIORITY + 2);
            t1.start();
            t1.join();

            // Loads unread normal messages, type 12 and state 0, then refreshes the unread table.
            fetchMessages(12, 0);

            PollTask.enabled = true;
            EventGate.terminalIdle = true;
            loadMessageTables(12, 0, null);

            ImageIcon imageIcon = (ImageIcon) autoReplyButton.getIcon();
            String iconDesc = imageIcon.getDescription();
            // The auto reply button is clicked only while its icon description ends with
            // "right.gif"; a description shorter than nine characters throws and is logged.
            boolean flag = iconDesc.substring(iconDesc.length() - 9, iconDesc.length()).equalsIgnoreCase("right.gif");

            if (flag)
                autoReplyButton.doClick();
        } catch (Exception ex) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    final void loadNormalReadBackups() {
        String hosla = basePathField.getText();
        String str = hosla + "/Backup/messages/normal/read";
        File fileTmp = new File(str);
        // Rebuilds the list with "New" first, then one entry per subfolder of the backup read
        // folder; plain files are skipped.
        normalReadBackups.removeAllItems();
        normalReadBackups.addItem("New");

        if (fileTmp.exists()) {
            String[] oboList = fileTmp.list();

            // File.list gives no fixed order, so the entries appear in whatever order the file
            // system returns them.
            for (int s = 0; oboList.length > s; s++) {
                File fil = new File(str + "/" + oboList[s]);
                if (fil.isDirectory()) {
                    normalReadBackups.addItem(oboList[s]);
                }
            }
        }
    }

    final void loadStatusReadBackups() {
        String hosla = basePathField.getText();
        String str = hosla + "/Backup/messages/status/read";
        File fileTmp = new File(str);
        // Same as the normal read list, but for the status backup folder and messageCombo, whose
        // choice displayMessage uses for status backups.
        messageCombo.removeAllItems();
        messageCombo.addItem("New");

        if (fileTmp.exists()) {
            String[] oboList = fileTmp.list();

            for (int s = 0; oboList.length > s; s++) {
                File fil = new File(str + "/" + oboList[s]);
                if (fil.isDirectory()) {
                    messageCombo.addItem(oboList[s]);
                }
            }
        }
    }

    final void loadNormalUnreadBackups() {
        String hosla = basePathField.getText();
        String str = hosla + "/Backup/messages/normal/unread";
        File fileTmp = new File(str);
        // Same pattern for the normal unread backup folder, filling langComboBox.
        langComboBox.removeAllItems();
        langComboBox.addItem("New");

        if (fileTmp.exists()) {
            String[] oboList = fileTmp.list();

            for (int s = 0; oboList.length > s; s++) {
                File fil = new File(str + "/" + oboList[s]);
                if (fil.isDirectory()) {
                    langComboBox.addItem(oboList[s]);
                }
            }
        }
    }
}
