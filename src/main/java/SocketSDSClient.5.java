/*
 * Swing frame that talks to a device through AT command strings, used to send text messages, add
 * phonebook contacts, fill recipient lists and switch between a message view, a log view and an
 * offline map. The static on... handlers receive the frame and the event, read and write its
 * widgets, and call instance helpers such as sendCommand, sendMessage, loadPhonebook, loadGroups
 * and flushInput. Shared static state links them: selectionSyncEnabled lets the combo handlers
 * copy selections only once a refresh has finished, and IndicationReader.active and
 * StatusReader.active are cleared while a send runs. Each view's state is read back from the
 * description of the icon its toggle label currently shows.
 */
import au.com.bytecode.opencsv.CSVWriter;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import org.openstreetmap.gui.jmapviewer.DefaultMapController;
import org.openstreetmap.gui.jmapviewer.JMapViewer;
import org.openstreetmap.gui.jmapviewer.tilesources.OfflineOsmTileSource;

/**
 * Main window and the callback target for replies; every handler below is static and reaches the
 * window only through the client argument it is given.
 */
public class SocketSDSClient extends JFrame implements ClientCallbacks {

    /**
     * Holds the latest reply from sendCommand or sendMessage; each step of a command chain
     * overwrites it before the next step tests it.
     */
    public String response;
    int pendingCount = 0;
    String buffer = "";
    /**
     * Static, so it is shared by every instance; it starts false and is true only after
     * onRefreshClicked has finished reloading, which keeps the combo handlers from copying
     * selections while the lists are being filled.
     */
    static boolean selectionSyncEnabled = false;
    static boolean loadingDone = false;
    JMapViewer mapViewer = new JMapViewer();
    /**
     * Entry count taken from the second comma-separated field of the AT+CPBS? reply; a new contact
     * is written at this value plus one.
     */
    int phonebookLength = 0;
    int messageCount = 0;
    CSVWriter csvWriter;
    /**
     * Written into every UsersTracker entry, and a send to this same number counts as a success
     * even without a +CMGS reply.
     */
    public static String currentUserId = "";
    /**
     * Together with lastMessage, set only after a successful send, right before storeSentMessage
     * is called.
     */
    static String lastRecipient;
    static String lastMessage;
    static File selectedFile = null;
    JLabel messageIcon;
    JPanel infoPanel;
    JPanel mainPanel;
    JButton disconnectButton;
    JButton cancelButton;
    JButton backButton;
    JComboBox phonebookNameCombo;
    JComboBox groupNameCombo;
    JComboBox groupNumberCombo;
    JComboBox templateCombo;
    JComboBox phonebookNumberCombo;
    JLabel sdsToggleLabel;
    TextField hiddenField;
    JLabel encodingToggleLabel;
    JPanel sdsInnerPanel;
    JPanel sdsPanel;
    private JLabel infoLabel;
    JTextField basePathField;
    JLabel logToggleLabel;
    public JTextArea logArea;
    JPanel logContainer;
    JPanel contentPanel;
    JTextField inboxIdField;
    JTextField countField;
    JTextArea charCountArea;
    JTextField recipientField;
    JComboBox baudComboBox;
    JLabel mapToggleLabel;
    JLabel phonebookTitleLabel;
    JTextField ackField;
    JTextField secondaryField;
    JTextArea messageArea;
    JTextField contactNumberField;
    JTextField contactNameField;
    JPanel phonebookPanel;
    JPanel mapPanel;
    JPanel mapContainer;

    /**
     * Rebuilds baudComboBox with "New" first, then the name of each subdirectory under <base
     * path>/Backup/messages/status/unread. Plain files are skipped, and a missing folder leaves
     * "New" as the only item. File.list gives no fixed order, so the folder names can appear in
     * any order.
     */
    final void loadUnreadFolders() {
        String rootPath = basePathField.getText();
        String path = rootPath + "/Backup/messages/status/unread";

        File folder = new File(path);

        // Clearing first keeps repeated calls from adding the same names twice.
        baudComboBox.removeAllItems();
        baudComboBox.addItem("New");

        if (folder.exists()) {
            String[] files = folder.list();
            for (int i = 0; files.length > i; i++) {
                if (new File(path + "/" + files[i]).isDirectory()) {
                    baudComboBox.addItem(files[i]);
                }
            }
        }
    }

    /**
     * Applies the Nimbus look and feel if it is installed. Any failure is logged at SEVERE and the
     * default look is kept, then the window is built by ClientLauncher.
     */
    public static void main(String args[]) {
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);
        }

        // invokeLater runs the launcher on the Swing event thread, where all of the widget code
        // below expects to run.
        EventQueue.invokeLater(new ClientLauncher());
    }

    @Override
    public final void appendResponse(final String sb) {
        logArea.setText(logArea.getText() + "\n  " + "Respons" + "-" + sb);
    }

    /**
     * Sets the start-up layout: map hidden, log strip shown at 100x117, navigation and cancel
     * buttons disabled, the helper fields hidden and the character counter at 0. It then fills the
     * template and status lists from their CSV files and points the map at local tiles under
     * worldmap/ for zoom levels 8 to 21.
     */
    static void onWindowOpened(SocketSDSClient client, WindowEvent event) {
        client.mapContainer.setVisible(false);
        client.mapPanel.setVisible(false);
        client.logContainer.setVisible(true);
        client.logContainer.setPreferredSize(new Dimension(100, 117));
        client.backButton.setEnabled(false);
        client.disconnectButton.setEnabled(false);
        client.hiddenField.setVisible(false);
        client.mainPanel.setSize(new Dimension(600, 400));
        client.mainPanel.validate();
        client.mainPanel.revalidate();
        client.cancelButton.setEnabled(false);
        client.inboxIdField.setVisible(false);
        client.countField.setVisible(false);
        client.ackField.setVisible(false);
        client.secondaryField.setVisible(false);
        client.charCountArea.setText("0");
        client.loadCsv("projectcsv/sds4temp.csv", "SDSMsgtemp");
        client.loadCsv("projectcsv/status.csv", "Status");
        client.mapViewer.setTileSource(new OfflineOsmTileSource("file:worldmap/", 8, 21));
        client.mapViewer.repaint();
        DefaultMapController controller = new DefaultMapController(client.mapViewer);
        // Button 1 is MouseEvent.BUTTON1, so dragging with the left button pans the map.
        controller.setMovementMouseButton(1);
    }

    /**
     * A key-typed event arrives before the character is inserted, so the length read here does not
     * yet count it and the display shows length + 1. For example, 40 characters plus one keystroke
     * shows 41. Once the document is longer than 281 characters, the area becomes read-only and
     * the counter is left unchanged.
     */
    static void onMessageKeyTyped(SocketSDSClient client, KeyEvent event) {
        int length = client.messageArea.getDocument().getLength();
        client.messageArea.getDocument().addDocumentListener(new MessageDocumentListener());
        if (client.messageArea.getDocument().getLength() > 281) {
            client.messageArea.setEditable(false);
            JOptionPane.showMessageDialog(null, "Character Limit reached..!!");
            return;
        }
        client.charCountArea.setText("");
        client.charCountArea.append(String.valueOf(length + 1));
    }

    static void onTemplateSelected(SocketSDSClient client, ActionEvent event) {
        // Replaces whatever was typed with the selected template text.
        String template = client.templateCombo.getSelectedItem().toString();
        client.messageArea.setText(template);
    }

    /**
     * Send sequence: log the attempt, validate, set the message format from the encoding toggle,
     * then send three setup commands, each only if the previous reply was OK. After that the
     * message is sent, the delivery outcome is classified, and on success the form is cleared and
     * the message is stored. The background readers are off for the whole exchange.
     */
    static void onSendClicked(SocketSDSClient client, ActionEvent event) {
        String text = client.messageArea.getText();
        String recipient = client.recipientField.getText().trim();
        String[] logEntry = new String[2];
        logEntry[0] = recipient;
        logEntry[1] = currentUserId;
        // The attempt is logged before validation, so a send that is rejected below still leaves
        // an entry.
        UsersTracker.logAction(logEntry, "send SDS 4 Messages \"" + text + "\" to");
        // && binds tighter than ||, so the send is refused when both the text is empty and the
        // template is "--", or when the recipient is blank.
        if (text.length() == 0 && client.templateCombo.getSelectedItem().equals("--")
                || client.recipientField.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(null, "Empty message can not be sent..!!");
            return;
        }
        // The icon description is the resource URL, and its last six characters, ON.png or
        // OFF.png, give the state of the toggle.
        String description = ((ImageIcon) client.encodingToggleLabel.getIcon()).getDescription();
        // the ON icon selects the hex-encoded message format
        boolean hexMode = description.substring(description.length() - 6, description.length())
                .equalsIgnoreCase("ON.png");
        if (hexMode) {
            client.response = client.sendCommand("AT+CMGF=7");
        } else {
            client.response = client.sendCommand("AT+CMGF=8");
        }
        // pause background readers while the send sequence runs
        IndicationReader.active = false;
        StatusReader.active = false;
        // A reply counts as OK only when, after newlines are removed and it is trimmed, it equals
        // "ok" ignoring case. Any other reply skips the rest, and the readers are turned back on
        // at the end.
        if (client.response.replaceAll("\\n", "").trim().equalsIgnoreCase("ok")) {
            client.response = client.sendCommand("AT+CTSDS=12,0");
            if (client.response.replaceAll("\\n", "").trim().equalsIgnoreCase("ok")) {
                client.response = client.sendCommand("AT+CTSP=2,2");
                System.out.println("Send Msg=" + client.response);
                if (client.response.replaceAll("\\n", "").trim().equalsIgnoreCase("ok")) {
                    // Text mode sends the number alone; hex mode below replaces this with a form
                    // that also carries a bit length.
                    String command = "AT+CMGS=\"" + recipient + "\"";
                    // With an empty text area, the selected template is sent as the message text.
                    if (text.length() == 0 && !client.templateCombo.getSelectedItem().equals("--")) {
                        text = client.templateCombo.getSelectedItem().toString().trim();
                    }
                    // Keeps the text as typed, which is what is saved as lastMessage after a
                    // hex-mode send.
                    String plainText = text;
                    if (hexMode) {
                        String original = text;
                        // A fixed header is placed in front of the hex form of the text produced
                        // by toHex.
                        text = "8904CC81058271" + toHex(text);
                        if (original.contains("\n")) {
                            text = text.replaceAll("a", "0a");
                        }
                        // The length is given in bits, four per hex character; for example, a
                        // 30-character hex string gives 120.
                        int bitLength = text.length() << 2;
                        command = "AT+CMGS=\"" + recipient + "\"," + String.valueOf(bitLength);
                    }
                    if (text.length() > 0) {
                        client.response = client.sendMessage(command, text, 0);
                        String sendResponse = client.response;
                        // If the reply carries neither a delivered nor a not-delivered pattern,
                        // the text held in ResponseReader.pending is appended, so the checks below
                        // test that combined text.
                        if (!containsAny(client.response, AckPatterns.delivered)
                                && !containsAny(client.response, AckPatterns.notDelivered)) {
                            client.response = client.response + ResponseReader.pending;
                        }
                        if (containsAny(client.response, AckPatterns.notDelivered)) {
                            String[] lines = client.response.split("\n");
                            logEntry[0] = "Message ACK: message not delivered\"" + lines[8] + "\"";
                            logEntry[1] = currentUserId;
                            UsersTracker.logAction(logEntry, lines[7] + " " + lines[8]);
                            client.showStatus("Message not received");
                        } else if (containsAny(client.response, AckPatterns.delivered)) {
                            String[] lines = client.response.split("\n");
                            logEntry[0] = "Message ACK: message is delivered \"" + lines[8] + "\"";
                            logEntry[1] = currentUserId;
                            UsersTracker.logAction(logEntry, lines[7] + " " + lines[8]);
                            client.showStatus("Message is received");
                        }
                        // Success is judged from the reply as it was before the pending text was
                        // appended. Either a +CMGS: marker or a send to one's own number clears
                        // the form and stores the message.
                        if (sendResponse.contains("+CMGS: ") || currentUserId.equals(recipient)) {
                            lastRecipient = recipient;
                            lastMessage = plainText;
                            client.messageArea.setText("");
                            client.ackField.setText("");
                            client.recipientField.setText("");
                            client.charCountArea.setText("0");
                            client.templateCombo.setSelectedItem("--");
                            // Stores the sent message, flushes pending input and turns both
                            // readers back on before the message list is reloaded and the dialog
                            // is shown.
                            client.storeSentMessage(12, 4);
                            client.flushInput();
                            StatusReader.active = true;
                            IndicationReader.active = true;
                            client.reloadMessages(12, 4, null);
                            JOptionPane.showMessageDialog(null, "Message sent..!!");
                        }
                    }
                }
            }
        }
        // Reached on every path, including failed steps, so the readers are never left off after
        // this handler returns.
        StatusReader.active = true;
        IndicationReader.active = true;
    }

    /**
     * Opens the phonebook panel with recipient and ACK cleared and every list set to its first
     * entry. setSelectedIndex(0) throws IllegalArgumentException on an empty combo, so each combo
     * must hold at least one item. Changing the selection can fire the sync handlers below, which
     * refill the recipient when syncing is enabled.
     */
    static void onPhonebookClicked(SocketSDSClient client, ActionEvent event) {
        System.out.println("sds msg : " + selectionSyncEnabled);
        client.ackField.setText("");
        client.recipientField.setText("");
        client.phonebookTitleLabel.setText("SDS-4 Phonebook");
        client.phonebookPanel.setVisible(true);
        client.phonebookNameCombo.setSelectedIndex(0);
        client.phonebookNumberCombo.setSelectedIndex(0);
        client.groupNumberCombo.setSelectedIndex(0);
        client.groupNameCombo.setSelectedIndex(0);
    }

    /**
     * Allows digits, %, apostrophe, backspace and delete. Any other key shows a warning and sets
     * the field back to the text read when the event arrived.
     */
    static void onRecipientKeyTyped(SocketSDSClient client, KeyEvent event) {
        char keyChar = event.getKeyChar();
        String text = client.recipientField.getText();
        if (!Character.isDigit(keyChar) && keyChar != '%' && keyChar != '\'' && keyChar != '\b'
                && keyChar != '\u007f') {
            JOptionPane.showMessageDialog(null, "only digits are allowed..!!");
            client.recipientField.setText(text);
        }
    }

    /**
     * The name and number combos are parallel lists matched by index. Choosing a number selects
     * the name at the same index and copies the trimmed number into the recipient field. An
     * exception, for example from a null selection, is caught and printed.
     */
    static void onPhonebookNumberSelected(SocketSDSClient client, ActionEvent event) {
        try {
            if (selectionSyncEnabled && client.phonebookNumberCombo.getSelectedItem().toString().trim() != null) {
                client.phonebookNameCombo.setSelectedIndex(client.phonebookNumberCombo.getSelectedIndex());
                client.recipientField.setText(client.phonebookNumberCombo.getSelectedItem().toString().trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of the number handler. The recipient is always taken from the number combo after its
     * index has been matched to the name.
     */
    static void onPhonebookNameSelected(SocketSDSClient client, ActionEvent event) {
        try {
            if (selectionSyncEnabled && client.phonebookNameCombo.getSelectedItem().toString().trim() != null) {
                client.phonebookNumberCombo.setSelectedIndex(client.phonebookNameCombo.getSelectedIndex());
                client.recipientField.setText(client.phonebookNumberCombo.getSelectedItem().toString().trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The number must be non-empty and the name at least two characters long, otherwise the
     * empty-fields dialog appears. The entry is written at phonebookLength + 1, so with 5 entries
     * it goes to index 6. Four more commands must each reply OK before the count is read again.
     */
    static void onAddContactClicked(SocketSDSClient client, ActionEvent event) {
        if (client.contactNumberField.getText() != null && client.contactNameField.getText() != null
                && client.contactNumberField.getText().length() > 0
                && client.contactNameField.getText().length() > 1) {
            String number = client.contactNumberField.getText();
            String name = client.contactNameField.getText();
            int index = client.phonebookLength + 1;
            client.response = client.sendCommand("AT+CPBW=" + index + ",\"" + number + "\",0,\"" + name + "\"");
            if (client.response.replaceAll("\\n", "").trim().equalsIgnoreCase("ok")) {
                client.response = client.sendCommand("AT+CTSP=2,2");
                if (client.response.replaceAll("\\n", "").trim().equalsIgnoreCase("ok")) {
                    client.response = client.sendCommand("AT+CMGF=8");
                    if (client.response.replaceAll("\\n", "").trim().equalsIgnoreCase("ok")) {
                        client.response = client.sendCommand("AT+CTSDS=12,0");
                        if (client.response.replaceAll("\\n", "").trim().equalsIgnoreCase("ok")) {
                            client.response = client.sendCommand("AT+CPBS?");
                            // The reply is cut from "+CPBS: " onward, and tabs and line breaks are
                            // turned into commas. For example, +CPBS: A,6,50 followed by a line
                            // with OK becomes +CPBS: A,6,50,OK, whose second field, 6, becomes the
                            // new count.
                            int start = client.response.indexOf("+CPBS: ");
                            String status = client.response.substring(start, client.response.length())
                                    .replaceAll("[\\t\\n\\r]+", ",").trim();
                            String[] parts = StringUtil.split(status, ",");
                            // Fewer than three fields leaves phonebookLength unchanged.
                            if (parts.length > 2) {
                                try {
                                    client.phonebookLength = Integer.parseInt(parts[1].trim());
                                    System.out.println("inside indication cpbs phonebooklength is : "
                                            + client.phonebookLength);
                                    // The list is reloaded and the inputs are cleared only when
                                    // the new count is positive.
                                    if (client.phonebookLength > 0) {
                                        client.loadPhonebook();
                                        client.contactNumberField.setText("");
                                        client.contactNameField.setText("");
                                    }
                                    return;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any step fails. It returns with no dialog, so the empty-fields message
            // is shown only for invalid input.
            return;
        }
        JOptionPane.showMessageDialog(null, "empty fields are not allowed..!!");
    }

    /**
     * An invalid key clears the whole number field. The length check runs before the typed digit
     * is inserted, so with 15 characters already present the last one is removed and the new digit
     * brings it back to 15, which keeps the number at no more than 15 characters.
     */
    static void onContactNumberKeyTyped(SocketSDSClient client, KeyEvent event) {
        char keyChar = event.getKeyChar();
        if (!Character.isDigit(keyChar) && keyChar != '%' && keyChar != '\'' && keyChar != '\b'
                && keyChar != '\u007f') {
            JOptionPane.showMessageDialog(null, "only digits are allowed..!!");
            client.contactNumberField.setText("");
        }
        String text = client.contactNumberField.getText();
        if (client.contactNumberField.getText().length() > 14) {
            System.out.println("name  " + text);
            JOptionPane.showMessageDialog(null, "only digits 15 are allowed..!!");
            client.contactNumberField.setText(text.substring(0, text.length() - 1));
            System.out.println("sunstring name " + text.substring(0, text.length() - 1));
        }
    }

    /**
     * Group entries end with an 8-character number. For example, "Team A 12345678" gives 12345678,
     * and an entry shorter than 8 characters sets an empty recipient. The name combo is moved to
     * the same index first.
     */
    static void onGroupNumberSelected(SocketSDSClient client, ActionEvent event) {
        String number = "";
        if (selectionSyncEnabled) {
            client.groupNameCombo.setSelectedIndex(client.groupNumberCombo.getSelectedIndex());
            // the group number is the last 8 characters of the entry
            if (client.groupNumberCombo.getSelectedItem().toString().length() >= 8) {
                number = client.groupNumberCombo.getSelectedItem().toString().trim()
                        .substring(client.groupNumberCombo.getSelectedItem().toString().trim().length() - 8,
                        client.groupNumberCombo.getSelectedItem().toString().trim().length());
            }
            client.recipientField.setText(number);
        }
    }

    /**
     * Mirror of the group number handler; the recipient is still taken from the number combo once
     * it has been set to the same index.
     */
    static void onGroupNameSelected(SocketSDSClient client, ActionEvent event) {
        String number = "";
        if (selectionSyncEnabled) {
            client.groupNumberCombo.setSelectedIndex(client.groupNameCombo.getSelectedIndex());
            if (client.groupNumberCombo.getSelectedItem().toString().length() >= 8) {
                number = client.groupNumberCombo.getSelectedItem().toString().trim()
                        .substring(client.groupNumberCombo.getSelectedItem().toString().trim().length() - 8,
                        client.groupNumberCombo.getSelectedItem().toString().trim().length());
            }
            client.recipientField.setText(number);
        }
    }

    /**
     * Both flags are cleared so the combo handlers ignore the selection events fired while the
     * lists are refilled. flushInput runs before, between and after the two loads, and the flags
     * are set again only once both loads have returned.
     */
    static void onRefreshClicked(SocketSDSClient client, ActionEvent event) {
        selectionSyncEnabled = false;
        loadingDone = false;
        client.flushInput();
        client.loadPhonebook();
        client.flushInput();
        client.loadGroups();
        client.flushInput();
        selectionSyncEnabled = true;
        loadingDone = true;
    }

    /**
     * The plain icon's description ends in Message.png, which matches "ge.png", while
     * SelectedMessage2.png does not. A click on the plain icon selects it and shows the info panel
     * holding only the map toggle, stacked vertically (BoxLayout axis 1 is Y_AXIS). A click on the
     * selected icon restores it and empties and hides the panel.
     */
    static void onMessageIconClicked(SocketSDSClient client, MouseEvent event) {
        client.infoPanel.setVisible(false);
        String description = ((ImageIcon) client.messageIcon.getIcon()).getDescription();
        if (description.substring(description.length() - 6, description.length()).equalsIgnoreCase("ge.png")) {
            client.messageIcon.setIcon(new ImageIcon(client.getClass().getResource("/img/SelectedMessage2.png")));
            String menu = "message";
            client.infoPanel.setVisible(true);
            if (menu.equals("message")) {
                client.infoPanel.removeAll();
                client.infoPanel.add(client.mapToggleLabel);
                client.infoPanel.setLayout(new BoxLayout(client.infoPanel, 1));
            }
            return;
        }
        client.messageIcon.setIcon(new ImageIcon(client.getClass().getResource("/img/Message.png")));
        client.infoPanel.removeAll();
        client.infoPanel.setVisible(false);
    }

    /**
     * Turning SDS off hides the message, log and map areas alike. Turning it on makes it the
     * active view, sets the log and map toggles to OFF, and shows the log as the small 100x117
     * strip beneath it.
     */
    static void onSdsToggleClicked(SocketSDSClient client, MouseEvent event) {
        String description = ((ImageIcon) client.sdsToggleLabel.getIcon()).getDescription();
        if (description.substring(description.length() - 6, description.length()).equalsIgnoreCase("ON.png")) {
            client.sdsToggleLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
            client.sdsPanel.setVisible(false);
            client.logContainer.setVisible(false);
            client.mapPanel.setVisible(false);
            client.mapContainer.setVisible(false);
            return;
        }
        client.contentPanel.setVisible(true);
        client.sdsToggleLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
        client.logToggleLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
        client.mapToggleLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
        client.sdsPanel.setVisible(true);
        client.logContainer.setPreferredSize(new Dimension(100, 117));
        client.logContainer.setVisible(true);
        client.sdsInnerPanel.setVisible(true);
        client.mapContainer.setVisible(false);
        client.mapPanel.setVisible(false);
    }

    /**
     * An OFF icon means the log view is closed. Opening it enlarges the log to 540x235, puts "Log
     * Window" at the top of the text, and turns the SDS and map toggles off. Closing it brings
     * back the SDS view with the small log strip.
     */
    static void onLogToggleClicked(SocketSDSClient client, MouseEvent event) {
        String description = ((ImageIcon) client.logToggleLabel.getIcon()).getDescription();
        if (description.substring(description.length() - 6, description.length()).equalsIgnoreCase("FF.png")) {
            System.out.println("Logwindow open");
            client.contentPanel.setVisible(true);
            client.logContainer.setVisible(true);
            client.logContainer.setPreferredSize(new Dimension(540, 235));
            client.logArea.setVisible(true);
            client.logArea.setText("Log Window\n" + client.logArea.getText());
            client.sdsToggleLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
            client.mapToggleLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
            client.logToggleLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
            client.sdsPanel.setVisible(false);
            client.mapContainer.setVisible(false);
            client.mapPanel.setVisible(false);
            return;
        }
        System.out.println("Logwindow close");
        client.sdsPanel.setVisible(true);
        client.logContainer.setPreferredSize(new Dimension(100, 117));
        client.logContainer.setVisible(true);
        client.logToggleLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
        client.sdsToggleLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
    }

    /**
     * Opening the map hides the SDS and log areas and sets their toggles to OFF. Closing it
     * returns to the SDS view with the small log strip and the SDS toggle ON.
     */
    static void onMapToggleClicked(SocketSDSClient client, MouseEvent event) {
        String description = ((ImageIcon) client.mapToggleLabel.getIcon()).getDescription();
        if (description.substring(description.length() - 6, description.length()).equalsIgnoreCase("FF.png")) {
            client.mapToggleLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
            client.sdsToggleLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
            client.logToggleLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
            client.sdsPanel.setVisible(false);
            client.logContainer.setVisible(false);
            client.mapPanel.setVisible(true);
            client.mapContainer.setVisible(true);
            return;
        }
        client.mapToggleLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
        client.sdsToggleLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
        client.sdsPanel.setVisible(true);
        client.logContainer.setVisible(true);
        client.logContainer.setPreferredSize(new Dimension(100, 117));
        client.mapContainer.setVisible(false);
        client.mapPanel.setVisible(false);
    }

    /**
     * Only flips the icon; onSendClicked reads the icon when a message is sent to choose between
     * hex and text format.
     */
    static void onEncodingToggleClicked(SocketSDSClient client, MouseEvent event) {
        String description = ((ImageIcon) client.encodingToggleLabel.getIcon()).getDescription();
        if (description.substring(description.length() - 6, description.length()).equalsIgnoreCase("ON.png")) {
            client.encodingToggleLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
            return;
        }
        client.encodingToggleLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
    }

}// end class
