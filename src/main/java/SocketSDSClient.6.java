/*
 * Drives a Swing front end that talks to a modem over a TCP socket by sending text AT commands and
 * reading the replies. Static handlers receive the SocketSDSClient instance and work on its
 * widgets and session fields. Connecting opens the socket, starts a ClientSession reader thread on
 * its streams, and then runs a chain of AT commands in which each step runs only if the previous
 * reply reads OK; this loads phonebook, groups and messages and fills the model, network and
 * registration labels. The static connected and connected2 flags gate the combo handlers and are
 * cleared while reloads or disconnects run. UnreadStatusTimer.enabled and EventGate.enabled are
 * switched off while a status message is sent and switched back on on every path out.
 */
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Frame holding the widgets and the per-connection state (socket, streams, worker threads) that
 * the static handlers below read and update.
 */
public class SocketSDSClient extends JFrame implements    ClientCallbacks
{

    /**
     * Stays null until a connect succeeds in opening the socket.
     */
    Socket socket = null;
    ClientSession receiverThread;

    String host;
    int port;
    OutputStreamWriter outWriter;
    InputStreamReader inReader;

    public String response;

    int pendingCount = 0;

    String currentLog = "";

    /**
     * Static, so shared by every frame; handlers that change combos or destinations check
     * connected2 before acting.
     */
    static boolean connected = false;
    static boolean connected2 = false;
    /**
     * Phonebook entry count parsed from the AT+CPBS? reply; adding a contact writes to slot
     * messageCount2 + 1.
     */
    int messageCount2 = 0;
    int retryCount = 0;
    int messageCount = 0;

    UsersTracker usersTracker;

    /**
     * Set from the ITSI field on connect and attached to every activity log entry and saved
     * connection.
     */
    public static String currentUserId = "";

    DelayUtil modemLink;
    /**
     * Both are set only after a status send completes, to the destination and to the status code
     * text.
     */
    static String currentSender;
    static String currentReceiver;

    EventGate dispatcher;

    static File settingsFile = null;

    /**
     * Set true on connect just before it is tested, and false on disconnect; while true the
     * unread-status timer may be scheduled.
     */
    public static boolean darkMode = false;

    UnreadStatusTimer unreadTimer;

    JMenuItem clearLoginMenuItem;

    JLabel modelLabel;

    JComboBox normalReadBackups;

    JMenuItem callMenuItem;
    JMenuItem smsMenuItem;

    JComboBox messageList;

    JMenuItem indicationMenuItem;

    JButton connectButton;
    JButton disconnectButton;
    JButton refreshButton;
    JButton sendButton;

    JComboBox groupCombo;
    JComboBox contactCombo;
    JComboBox contactNumberCombo;
    JComboBox groupNameCombo;
    JComboBox statusCombo;

    TextField statusTextField;
    JTextField itsiField;

    JLabel networkLabel;
    JLabel regStatusLabel;
    JLabel regModeLabel;
    JLabel signalLabel;

    TextField destinationField;
    JTextField messageField;
    JTextField ipField;
    JTextField portField;
    JTextField contactNumberField;
    JTextField contactNameField;
    JTextField connectionStatusField;
    JTextField statusCodeField;

    public JMenuItem exportMenuItem;

    /**
     * Validates the three connection fields, authenticates, opens the socket, starts the reader
     * thread, then runs the AT setup chain and starts polling, the watchdog, the DelayUtil thread
     * and, optionally, the unread-status timer.
     */
    static void connectButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        // All of IP, port and ITSI must be non-blank after trimming; otherwise only the dialog at
        // the end is shown.
        if (!client.ipField.getText().trim().isEmpty() && !client.portField.getText().trim().isEmpty()
                && !client.itsiField.getText().trim().isEmpty()) {
            connected = false;
            connected2 = false;
            client.connectionStatusField.setText("Connecting...");
            currentUserId = client.itsiField.getText().trim();
            client.host = client.ipField.getText();
            client.port = Integer.parseInt(client.portField.getText());
            String[] loginValues = {client.ipField.getText(), client.portField.getText(), "", ""};
            // When authenticate returns false, only "Auth Fail" is shown and no socket or thread
            // is created.
            if (authenticate(client.host, client.port)) {
                try {
                    client.socket = new Socket(client.host, client.port);
                    System.out.println("\n this is TCP");
                    for (int i = 0; i < 4; i++) {
                        if (loginValues[i].length() <= 0) {
                            loginValues[i] = " ";
                        }
                    }
                    // the icon's file name shows whether the menu option is switched on or off
                    String description = ((ImageIcon) client.clearLoginMenuItem.getIcon()).getDescription();
                    // Looks at the last six characters of the icon description, so it needs a
                    // description at least six characters long. For example, a name ending in
                    // "OFF.png" matches "FF.png" and one ending in "ON.png" does not.
                    if (description.substring(description.length() - 6, description.length()).equals("FF.png")) {
                        client.usersTracker.writeLoginValues(loginValues, "DB_LoginValues.txt");
                    }
                    client.outWriter = new OutputStreamWriter(client.socket.getOutputStream());
                    client.inReader = new InputStreamReader(client.socket.getInputStream());
                    // The reader thread gets both streams and the frame. As a daemon it will not
                    // keep the JVM running. Its priority of 4 is just under the default of 5.
                    client.receiverThread = new ClientSession(client, client.inReader, client.outWriter);
                    client.receiverThread.setPriority(4);
                    client.receiverThread.setDaemon(true);
                    client.receiverThread.start();
                } catch (UnknownHostException e) {
                    System.out.println("Exception occured" + e);
                } catch (IOException e) {
                    // On an I/O failure the connection is reset with the exception text and the
                    // handler returns before any button or thread changes.
                    client.resetConnection(String.valueOf(e));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The text is set right before it is compared, so once this point is reached the
                // block below always runs.
                client.connectionStatusField.setText("Connecting...");
                if (client.connectionStatusField.getText().equals("Connecting...")) {
                    client.showMessage("Loading Data Starts now");
                    client.connectionStatusField.setText("Connected");
                    client.connectButton.setEnabled(false);
                    client.disconnectButton.setEnabled(true);
                    client.sendButton.setEnabled(true);
                    client.refreshButton.setEnabled(true);
                    try {
                        // Each reply is stripped of newlines and trimmed, then compared with "ok"
                        // ignoring case. Any other reply skips the rest of the chain and jumps
                        // straight to "Loading finished".
                        client.response = client.sendCommand("AT+CTSP=2,2");
                        if (client.response.replaceAll("\\n", "").trim().equalsIgnoreCase("ok")) {
                            client.response = client.sendCommand("AT+CMGF=8");
                            if (client.response.replaceAll("\\n", "").trim().equalsIgnoreCase("ok")) {
                                client.response = client.sendCommand("AT+CPBS?");
                                // If the marker is missing, indexOf gives -1 and substring throws;
                                // the catch below logs it and skips the remaining steps. For a
                                // reply of +CPBS: "SM",25,250 then a newline and OK, the joined
                                // text is +CPBS: "SM",25,250,OK, and the field at index 1 (25)
                                // becomes the count.
                                int indexOf = client.response.indexOf("+CPBS: ");
                                String[] phonebookFields = TextUtil.split(client.response
                                        .substring(indexOf, client.response.length())
                                        .replaceAll("[\\t\\n\\r]+", ",").trim(), ",");
                                if (phonebookFields.length > 2) {
                                    client.messageCount2 = Integer.parseInt(phonebookFields[1].trim());
                                    String callDescription = ((ImageIcon) client.callMenuItem.getIcon()).getDescription();
                                    String indicationDescription = ((ImageIcon) client.indicationMenuItem.getIcon())
                                            .getDescription();
                                    String smsDescription = ((ImageIcon) client.smsMenuItem.getIcon()).getDescription();
                                    System.out.println("inside indication cpbs phonebooklength is : "
                                            + client.messageCount2);
                                    // Phonebook, groups and messages are loaded only when the
                                    // phonebook is not empty. The buffer is cleared before any
                                    // sync or load.
                                    if (client.messageCount2 > 0) {
                                        client.loadPhonebook();
                                        client.loadGroups();
                                        client.clearBuffer();
                                        // Sync runs only while the call item's icon ends in
                                        // FF.png. The indication item and the SMS item each add
                                        // their own pair of syncMessages calls when their icon
                                        // ends in ON.png.
                                        if (callDescription.substring(callDescription.length() - 6,
                                                callDescription.length()).equals("FF.png")) {
                                            if (indicationDescription.substring(indicationDescription.length() - 6,
                                                    indicationDescription.length()).equals("ON.png")) {
                                                client.syncMessages(12, 0);
                                                client.syncMessages(13, 0);
                                            }
                                            if (smsDescription.substring(smsDescription.length() - 6,
                                                    smsDescription.length()).equals("ON.png")) {
                                                client.syncMessages(12, 1);
                                                client.syncMessages(13, 1);
                                            }
                                        }
                                        // These six loads run whether or not any sync ran,
                                        // covering types 12 and 13 for each of modes 0, 1 and 4.
                                        client.loadMessages(12, 0, null);
                                        client.loadMessages(13, 0, null);
                                        client.loadMessages(12, 1, null);
                                        client.loadMessages(13, 1, null);
                                        client.loadMessages(12, 4, null);
                                        client.loadMessages(13, 4, null);
                                        client.clearBuffer();
                                        Thread.sleep(50L);
                                    }
                                    // The model name is whatever remains of the reply after every
                                    // "OK" and "AT" is removed and the text is trimmed.
                                    String model = client.sendCommand("AT+CGMM").replace("OK", "").replace("AT", "")
                                            .trim().replace("\\n", "");
                                    client.modelLabel.setText(model);
                                    // Only the first line of the CINET reply is used, after its
                                    // prefix is removed. Its comma fields at index 1 and 2 become
                                    // the network and signal labels.
                                    String[] networkLines = client.sendCommand("AT+CINET").replace("OK", "")
                                            .replace("AT", "").trim().replace("+CINET: ", "").split("\\n");
                                    networkLines[0] = networkLines[0].trim();
                                    String[] networkFields = networkLines[0].split(",");
                                    if (networkFields.length > 1) {
                                        client.networkLabel.setText(networkFields[1]);
                                        client.signalLabel.setText(networkFields[2] + " dbm");
                                    }
                                    // For a reply +CREG: 0,1 the fields are "0" and "1". With two
                                    // or more fields both labels are set; with exactly one field
                                    // only the mode label changes.
                                    String[] registrationFields = client.sendCommand("AT+CREG?").replace("OK", "")
                                            .replace("AT", "").trim().replace("\\n", "").replace("+CREG: ", "")
                                            .split(",");
                                    if (registrationFields.length > 1) {
                                        System.out.println(registrationFields.length + " : " + registrationFields[0]
                                                + " : " + registrationFields[1]);
                                        client.regModeLabel.setText(registrationFields[0]);
                                        client.regStatusLabel.setText(registrationFields[1]);
                                    }
                                    if (registrationFields.length == 1) {
                                        client.regModeLabel.setText(registrationFields[0]);
                                    }
                                }
                            }
                        }
                        client.showMessage("Loading finished");
                    } catch (Exception e) {
                        // Any exception in the chain is only logged. The status field still reads
                        // Connected and the saves and starts below still run.
                        Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
                    }
                    // The same array is reused for the saved connection: a fixed tag, IP, port and
                    // user id, in that order.
                    loginValues[0] = "IOLAN";
                    loginValues[1] = client.ipField.getText();
                    loginValues[2] = client.portField.getText();
                    loginValues[3] = currentUserId;
                    UsersTracker.saveConnection(loginValues);
                    // Polling and the watchdog start only on this path, after the setup chain has
                    // been attempted.
                    client.startPolling();
                    client.startWatchdog();
                }
                // Started after any authenticated attempt. Its eventGate becomes the dispatcher
                // used elsewhere, and priority 9 puts it above the reader thread.
                client.modemLink = new DelayUtil(client);
                client.modemLink.setPriority(9);
                client.modemLink.setDaemon(true);
                client.modemLink.start();
                client.dispatcher = client.modemLink.eventGate;
                darkMode = true;
                String description = ((ImageIcon) client.exportMenuItem.getIcon()).getDescription();
                // The unread-status timer is armed only when the export item's icon ends in
                // ON.png, compared ignoring case.
                if (description.substring(description.length() - 6, description.length()).equalsIgnoreCase("ON.png")) {
                    UnreadStatusTimer timer = client.unreadTimer;
                    if (darkMode) {
                        File file = new File("unreadStatusReadTime.txt");
                        if (file.exists()) {
                            long seconds = 0L;
                            try {
                                // The first line of the file is read as seconds. If reading fails,
                                // seconds stays 0 and the default delay below is used.
                                seconds = Long.parseLong(Files.readAllLines(file.toPath()).get(0));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // stored value is in seconds; fall back to 50 s when none is set
                            long delay = seconds * 1000L;
                            if (delay == 0L) {
                                delay = 50000L;
                            }
                            // A file holding 30 schedules the timer after 30000 ms.
                            timer.schedule(delay);
                        } else {
                            // When the file does not exist yet, it is created through initFile and
                            // the 50000 ms default is used.
                            UnreadStatusTimer.initFile(file);
                            timer.schedule(50000L);
                        }
                    }
                }
            } else {
                client.connectionStatusField.setText("Auth Fail");
            }
            // Reached after either authentication outcome. Setting the flags lets the combo
            // handlers act again.
            connected = true;
            connected2 = true;
            return;
        }
        JOptionPane.showMessageDialog(null, "Please check IP or port or Itsi is empty.!!");
    }

    /**
     * Clears the flags first so that handlers checking connected2 do nothing. Then it disables
     * sending and refreshing, stops the session, cancels any scheduled unread task and empties the
     * two message combos.
     */
    static void disconnectButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        connected = false;
        connected2 = false;
        client.sendButton.setEnabled(false);
        client.refreshButton.setEnabled(false);
        ClientSession.shutdown();
        darkMode = false;
        // The task is null when the timer was never scheduled. Purging removes the cancelled task
        // from the shared timer.
        if (UnreadStatusTimer.task != null) {
            UnreadStatusTimer.task.cancel();
            UnreadStatusTimer.timer.purge();
        }
        client.resetConnection("Ready");
        client.normalReadBackups.removeAllItems();
        client.messageList.removeAllItems();
        System.out.println("Thread destroy");
    }

    /**
     * Clears the buffer, then re-reads model, network and registration using the same parsing as
     * the end of the connect chain. No OK checks run first, and exceptions are not caught here.
     */
    static void refreshInfoActionPerformed(SocketSDSClient client, ActionEvent event) {
        client.clearBuffer();
        String model = client.sendCommand("AT+CGMM").replace("OK", "").replace("AT", "").trim().replace("\\n", "");
        client.modelLabel.setText(model);
        System.out.println("Model Type : " + model);
        String[] networkLines = client.sendCommand("AT+CINET").replace("OK", "").replace("AT", "").trim()
                .replace("+CINET: ", "").split("\\n");
        networkLines[0] = networkLines[0].trim();
        String[] networkFields = networkLines[0].split(",");
        System.out.println("Length : " + networkFields.length + " : " + networkLines[0]);
        if (networkFields.length > 1) {
            System.out.println(networkFields.length + " : " + networkFields[0] + " : " + networkFields[1] + " : "
                    + networkFields[2]);
            client.networkLabel.setText(networkFields[1]);
            client.signalLabel.setText(networkFields[2] + " dbm");
        }
        String[] registrationFields = client.sendCommand("AT+CREG?").replace("OK", "").replace("AT", "").trim()
                .replace("\\n", "").replace("+CREG: ", "").split(",");
        System.out.println("Length : " + registrationFields.length);
        if (registrationFields.length > 1) {
            System.out.println(registrationFields.length + " : " + registrationFields[0] + " : "
                    + registrationFields[1]);
            client.regModeLabel.setText(registrationFields[0]);
            client.regStatusLabel.setText(registrationFields[1]);
        }
        if (registrationFields.length == 1) {
            client.regModeLabel.setText(registrationFields[0]);
        }
    }

    /**
     * Keeps groupCombo at the same index as groupNameCombo and puts the chosen group name into the
     * destination. Any exception, such as a null selection, ends the handler silently.
     */
    static void groupNameComboActionPerformed(SocketSDSClient client, ActionEvent event) {
        try {
            if (connected2 && client.groupNameCombo.getSelectedItem().toString().trim() != null) {
                client.groupCombo.setSelectedIndex(client.groupNameCombo.getSelectedIndex());
                client.destinationField.setText(client.groupNameCombo.getSelectedItem().toString().trim());
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Mirror of the handler above: moves groupNameCombo to this combo's index, then copies
     * groupNameCombo's text, not this combo's, into the destination.
     */
    static void groupComboActionPerformed(SocketSDSClient client, ActionEvent event) {
        try {
            if (connected2 && client.groupCombo.getSelectedItem().toString().trim() != null) {
                client.groupNameCombo.setSelectedIndex(client.groupCombo.getSelectedIndex());
                client.destinationField.setText(client.groupNameCombo.getSelectedItem().toString().trim());
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * The number must be non-empty and the name at least two characters long. The entry goes into
     * the next phonebook slot, and afterwards the setup chain is re-run and the phonebook count is
     * read again.
     */
    static void addContactActionPerformed(SocketSDSClient client, ActionEvent event) {
        if (client.contactNumberField.getText() != null && client.contactNameField.getText() != null
                && client.contactNumberField.getText().length() > 0 && client.contactNameField.getText().length() > 1) {
            String number = client.contactNumberField.getText();
            String name = client.contactNameField.getText();
            int entryIndex = client.messageCount2 + 1;
            // With 25 entries and number 12345 for name Ann, this sends
            // AT+CPBW=26,"12345",0,"Ann".
            client.response = client.sendCommand("AT+CPBW=" + entryIndex + ",\"" + number + "\",0,\"" + name + "\"");
            if (client.response.replaceAll("\\n", "").trim().equalsIgnoreCase("ok")) {
                client.response = client.sendCommand("AT+CTSP=2,2");
                if (client.response.replaceAll("\\n", "").trim().equalsIgnoreCase("ok")) {
                    client.response = client.sendCommand("AT+CMGF=8");
                    if (client.response.replaceAll("\\n", "").trim().equalsIgnoreCase("ok")) {
                        client.response = client.sendCommand("AT+CTSDS=12,0");
                        if (client.response.replaceAll("\\n", "").trim().equalsIgnoreCase("ok")) {
                            client.response = client.sendCommand("AT+CPBS?");
                            int indexOf = client.response.indexOf("+CPBS: ");
                            String[] phonebookFields = TextUtil.split(client.response
                                    .substring(indexOf, client.response.length())
                                    .replaceAll("[\\t\\n\\r]+", ",").trim(), ",");
                            // The input fields are cleared only when the re-read count is above
                            // zero. A parse failure is swallowed, and the fields keep their text.
                            if (phonebookFields.length > 2) {
                                try {
                                    client.messageCount2 = Integer.parseInt(phonebookFields[1].trim());
                                    System.out.println("inside indication cpbs phonebooklength is : "
                                            + client.messageCount2);
                                    if (client.messageCount2 > 0) {
                                        client.loadPhonebook();
                                        client.contactNumberField.setText("");
                                        client.contactNameField.setText("");
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            }
            // Returns whether or not the write succeeded; the empty-fields dialog appears only
            // when validation fails.
            return;
        }
        JOptionPane.showMessageDialog(null, "empty fields are not allowed..!!");
    }

    /**
     * Accepts digits, '%', apostrophe, backspace and delete. Any other key shows a dialog and
     * clears the field.
     */
    static void contactNumberFieldKeyTyped(SocketSDSClient client, KeyEvent event) {
        char keyChar = event.getKeyChar();
        if (!Character.isDigit(keyChar) && keyChar != '%' && keyChar != '\'' && keyChar != '\b'
                && keyChar != '\u007f') {
            JOptionPane.showMessageDialog(null, "only digits are allowed..!!");
            client.contactNumberField.setText("");
        }
        String text = client.contactNumberField.getText();
        // With 15 or more characters present, the last one is dropped, so 15 characters become 14.
        if (client.contactNumberField.getText().length() > 14) {
            System.out.println("name  " + text);
            JOptionPane.showMessageDialog(null, "only digits 15 are allowed..!!");
            client.contactNumberField.setText(text.substring(0, text.length() - 1));
            System.out.println("sunstring name " + text.substring(0, text.length() - 1));
        }
    }

    /**
     * Selects the matching name in contactCombo and puts the number from the chosen entry into the
     * destination. Entries shorter than 8 characters leave the destination empty.
     */
    static void contactNumberComboActionPerformed(SocketSDSClient client, ActionEvent event) {
        String number = "";
        if (connected2) {
            client.contactCombo.setSelectedIndex(client.contactNumberCombo.getSelectedIndex());
            // the last 8 characters of the entry hold the number
            if (client.contactNumberCombo.getSelectedItem().toString().length() >= 8) {
                // For an entry "Ann 12345678", the trimmed text has 12 characters and substring(4,
                // 12) yields "12345678".
                number = client.contactNumberCombo.getSelectedItem().toString().trim()
                        .substring(client.contactNumberCombo.getSelectedItem().toString().trim().length() - 8,
                        client.contactNumberCombo.getSelectedItem().toString().trim().length());
            }
            client.destinationField.setText(number);
        }
    }

    /**
     * Same as the number combo handler but driven from the name combo: it syncs the number combo's
     * index, then takes the last 8 characters of the number entry.
     */
    static void contactComboActionPerformed(SocketSDSClient client, ActionEvent event) {
        if (connected2) {
            String number = "";
            client.contactNumberCombo.setSelectedIndex(client.contactCombo.getSelectedIndex());
            if (client.contactNumberCombo.getSelectedItem().toString().length() >= 8) {
                number = client.contactNumberCombo.getSelectedItem().toString().trim()
                        .substring(client.contactNumberCombo.getSelectedItem().toString().trim().length() - 8,
                        client.contactNumberCombo.getSelectedItem().toString().trim().length());
            }
            client.destinationField.setText(number);
        }
    }

    /**
     * Clears the flags so handlers checking connected2 do nothing while phonebook and groups
     * reload. The buffer is cleared before, between and after the two loads.
     */
    static void reloadActionPerformed(SocketSDSClient client, ActionEvent event) {
        connected = false;
        connected2 = false;
        client.clearBuffer();
        client.loadPhonebook();
        client.clearBuffer();
        client.loadGroups();
        client.clearBuffer();
        connected = true;
        connected2 = true;
    }

    /**
     * Any selection other than index 0 first clears the status text. Then the CSV is scanned line
     * by line, and every row whose first column, with quotes removed, equals the selected item
     * sets the code from column 3 and the text from column 4. If several rows match, the last one
     * wins.
     */
    static void statusComboItemStateChanged(SocketSDSClient client, ItemEvent event) {
        if (client.statusCombo.getSelectedIndex() != 0) {
            client.statusTextField.setText("");
        }
        String statusFile = "projectcsv/status.csv";
        BufferedReader reader = null;
        String separator = ",";
        try {
            reader = new BufferedReader(new FileReader(statusFile));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] columns = line.split(separator);
                if (client.statusCombo.getSelectedItem().toString().equals(columns[0].replaceAll("\"", ""))) {
                    // For a row "Busy","1","32770","On duty" with Busy selected, the code becomes
                    // 32770 and the text becomes On duty.
                    client.statusCodeField.setText(columns[2].replaceAll("\"", ""));
                    client.statusTextField.setText(columns[3].replaceAll("\"", ""));
                }
            }
        } catch (IOException e) {
            // A missing or unreadable file ends the handler quietly. The finally block still
            // closes the reader if it was opened.
            return;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Logs the attempt before validating, so rejected sends are logged too. A send needs a
     * destination plus a non-default combo choice, status text or status code.
     */
    static void sendStatusActionPerformed(SocketSDSClient client, ActionEvent event) {
        String statusText = client.statusTextField.getText();
        String destination = client.destinationField.getText().trim();
        String[] logValues = new String[2];
        logValues[0] = destination;
        logValues[1] = currentUserId;
        // The log entry pairs the destination with the current user id.
        UsersTracker.logActivity(logValues, "send STATUS Message \"" + statusText + "\" to ");
        if (!client.destinationField.getText().isEmpty() && (!"--".equals(client.statusCombo.getSelectedItem())
                || !"".equals(client.statusTextField.getText()) || !"".equals(client.statusCodeField.getText()))) {
            // pause background polling while the status is sent
            UnreadStatusTimer.enabled = false;
            EventGate.enabled = false;
            // Four commands run in order, each only after the previous reply reads OK. The final
            // send happens only when the status text is non-empty.
            client.response = client.sendCommand("AT+CTSDS=13,0");
            if (client.response.replaceAll("\\n", "").trim().equalsIgnoreCase("ok")) {
                client.response = client.sendCommand("AT+CTSP=2,2");
                if (client.response.replaceAll("\\n", "").trim().equalsIgnoreCase("ok")) {
                    client.response = client.sendCommand("AT+CMGF=7");
                    if (client.response.replaceAll("\\n", "").trim().equalsIgnoreCase("ok")) {
                        String sendCommand = "AT+CMGS=\"" + destination + "\",16";
                        if (statusText.length() > 0) {
                            // Reset before sending so that a message left over from earlier cannot
                            // count as the acknowledgement.
                            ClientSession.lastMessage = null;
                            client.response = client.sendMessage(sendCommand, statusText, 0);
                            if (client.response.contains("+CMGS: ")) {
                                // The send counts as delivered only if the reader thread recorded
                                // a message containing "FE00" by the time sendMessage returns.
                                if (ClientSession.lastMessage != null && ClientSession.lastMessage.contains("FE00")) {
                                    logValues[0] = "Status ACK: status is delivered \"FE00\"";
                                    logValues[1] = currentUserId;
                                    UsersTracker.logActivity(logValues, "");
                                    client.showMessage("Status is received");
                                } else {
                                    logValues[0] = "Status ACK: status not delivered";
                                    logValues[1] = currentUserId;
                                    UsersTracker.logActivity(logValues, "");
                                    client.showMessage("Status not received");
                                }
                                currentSender = destination;
                                currentReceiver = String.valueOf(client.statusCodeField.getText());
                                client.statusTextField.setText("");
                                client.messageField.setText("");
                                client.statusCodeField.setText("");
                                client.destinationField.setText("");
                                client.statusCombo.setSelectedItem("--");
                                client.clearBuffer();
                                // Clears the buffer, then refreshes and reloads type 13 mode 4 so
                                // the sent status shows in the list.
                                client.refreshMessages(13, 4);
                                client.loadMessages(13, 4, null);
                                UnreadStatusTimer.enabled = true;
                                EventGate.enabled = true;
                                JOptionPane.showMessageDialog(null, "Status sent..!!");
                            }
                        }
                    }
                }
            }
            // Re-enables polling on every path out of the chain, so a step that fails does not
            // leave it switched off.
            UnreadStatusTimer.enabled = true;
            EventGate.enabled = true;
            return;
        }
        JOptionPane.showMessageDialog(null, "Empty Status can not be sent..!!");
    }

    /**
     * Takes the field's text before the key is applied and puts it back when the key is not a
     * digit, '%', apostrophe, backspace or delete.
     */
    static void destinationFieldKeyTyped(SocketSDSClient client, KeyEvent event) {
        char keyChar = event.getKeyChar();
        String text = client.destinationField.getText();
        if (!Character.isDigit(keyChar) && keyChar != '%' && keyChar != '\'' && keyChar != '\b' && keyChar != '\u007f') {
            JOptionPane.showMessageDialog(null, "only digits are allowed..!!");
            client.destinationField.setText(text);
        }
    }
}
