/*
 * Builds the main Swing window of a socket-based messaging client and restores its saved options
 * at start-up. The constructor lays out the components, loads acknowledgement prefixes into the
 * shared AckLists, creates the polling task, then reads Setting.txt into the icons and enabled
 * states of the options menu entries. A saved login from DB_LoginValues.txt is then copied into
 * ipAddressField and portField, depending on which image the do-not-save-login entry shows at that moment, so
 * the settings must be applied before that step. Failures while reading files are only logged, and
 * the window keeps whatever state it had reached.
 */
import au.com.bytecode.opencsv.CSVWriter;
import java.awt.Color;
import java.awt.TextField;
import java.awt.Toolkit;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.table.DefaultTableModel;
import org.openstreetmap.gui.jmapviewer.JMapViewer;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import java.awt.EventQueue;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import javax.swing.JOptionPane;
import javax.swing.Timer;
import java.awt.Desktop;
import java.net.SocketException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import javax.swing.SwingConstants;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import javax.swing.BoxLayout;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import org.openstreetmap.gui.jmapviewer.DefaultMapController;
import org.openstreetmap.gui.jmapviewer.tilesources.OfflineOsmTileSource;
import java.awt.event.ItemEvent;
import java.nio.file.Files;
import java.awt.Point;
import javax.swing.SwingUtilities;
import org.apache.commons.io.FileUtils;
import java.io.PrintWriter;

/**
 * Serves both as the application window and as the ClientCallbacks target. Most fields are
 * components created by initComponents; the static fields are shared by every instance and can be
 * reached without one.
 */
public class SocketSDSClient extends JFrame implements ClientCallbacks {

	/**
	 * Starts as null, and initComponents never assigns it, so code that reads it before another
	 * method stores a connection gets null and must check for it.
	 */
    /**
     * Stays null until a connect succeeds in opening the socket.
     */
    Socket socket = null;

    ClientSession receiverThread;
    String host;
    int port;
	/**
	 * These are character streams. OutputStreamWriter and InputStreamReader convert between chars
	 * and bytes with a charset, so the writer's encoding and the reader's decoding must match what
	 * the other end of the connection uses, or non-ASCII text arrives garbled. Both stay null
	 * until code outside initComponents assigns them.
	 */
    OutputStreamWriter outWriter;

    InputStreamReader inReader;
    /**
     * Holds the latest reply from sendCommand or sendWithRetry; each step of a command chain
     * overwrites it before the next step tests it.
     */
    /**
     * Holds the reply string returned by sendCommand in the single-message delete handlers; the
     * delete-all handlers discard their replies instead.
     */
    public String response;

	/**
	 * Both counters start at 0 and are per-instance. initComponents reads neither of them and
	 * changes neither of them.
	 */
    /**
     * pendingCount, buffer and retryCount are not read or written by the methods shown here.
     */
    /**
     * When this is 1 after a command or read finishes, the text in buffer is passed on to
     * readMessage.
     */
    int pendingCount = 0;

    String buffer = "";
    /**
     * Static, so this flag is shared by all instances rather than kept per window.
     */
	/**
	 * Both flags are static and start false. Every SocketSDSClient instance, and any class that
	 * names them through the class, sees the same single value, so a change made through one frame
	 * is visible through all of them.
	 */
    /**
     * Static, so it is shared by every instance; it starts false and is true only after
     * refreshSdsPhonebookButtonActionPerformed has finished reloading, which keeps the combo handlers from copying
     * selections while the lists are being filled.
     */
    /**
     * Static, so shared by every frame; handlers that change combos or destinations check
     * loadingDone before acting.
     */
    static boolean connected = false;

    static boolean loadingDone = false;
	/**
	 * The field initializer runs each time a frame is constructed. That happens before any
	 * constructor body, and so before initComponents. initComponents does not add this viewer to
	 * any panel, so it only appears on screen if other code places it.
	 */
    JMapViewer mapViewer = new JMapViewer();

    /**
     * Upper bound of the phonebook range requested by loadPhonebook, sent as
     * "AT+CPBR=1,<phonebookCount>".
     */
    /**
     * Entry count taken from the second comma-separated field of the AT+CPBS? reply; a new contact
     * is written at this value plus one.
     */
    /**
     * Phonebook entry count parsed from the AT+CPBS? reply; adding a contact writes to slot
     * phonebookCount + 1.
     */
    int phonebookCount = 0;

    /**
     * Together with messageCount, decides after each call whether it is reissued: it repeats while
     * this is 1 and messageCount is below 5.
     */
    int retryCount = 0;

    int messageCount = 0;
    /**
     * Phonebook directory "<base>/phonebook". loadPhonebook sets it and loadPhonebookCombos reads
     * it, so the combos can only be loaded after loadPhonebook has run at least once.
     */
    private String phonebookDir;

    /**
     * Last message directory built by fetchMessages, in the form "<base>/messages/<storage
     * text>/<position text>".
     */
    /**
     * The folder last worked out by displayMessage or createOutboxEntry; it keeps its old value in
     * any case those methods do not cover.
     */
    private String messagesDir;

    /**
     * Shared by loadPhonebook and fetchMessages: each write creates a new file and writer, writes
     * rows and closes it, so these fields only point at the most recently written file.
     */
    File currentFile;

    CSVWriter csvWriter;
	/**
	 * These five model references stay null while the window is built. initComponents installs its
	 * own table model classes on the six JTables directly and does not read or assign any of these
	 * DefaultTableModel fields.
	 */
    private DefaultTableModel phonebookTracker = new DefaultTableModel();

    private DefaultTableModel groupTracker = new DefaultTableModel();
    private DefaultTableModel sentModel = new DefaultTableModel();
    private DefaultTableModel pendingModel = new DefaultTableModel();
    private DefaultTableModel archiveModel = new DefaultTableModel();
    private String[] fields;
    UsersTracker usersTracker = new UsersTracker();
    /**
     * Root folder for loadMessageTables. That method builds its paths from this field, not from
     * issiField.
     */
    /**
     * Root folder for outbox files in createOutboxEntry, which does not use the base path field.
     */
    /**
     * Written into every UsersTracker entry, and a send to this same number counts as a success
     * even without a +CMGS reply.
     */
    /**
     * Set from the ITSI field on connect and attached to every activity log entry and saved
     * connection.
     */
    public static String currentUserId = "";

	/**
	 * Private and static: only code in this class can reach it, and every instance shares the
	 * single model it points to.
	 */
    /**
     * Kept static so the "123" clear in loadMessageTables and the rows queued by addOutboxRow both
     * work on the model of sentSdsTable.
     */
    private static DefaultTableModel tableModel;

    KeepaliveStarter keepaliveStarter;
	/**
	 * Static strings shared across all instances. Both start null until something assigns them.
	 */
    /**
     * Together with lastSentText, set only after a successful send, right before createOutboxEntry
     * is called.
     */
    /**
     * Both are set only after a status send completes, to the destination and to the status code
     * text.
     */
    static String lastRecipient;

    /**
     * Its text becomes the body of a new outbox record, and its length sets the bit count stored
     * in front of that body.
     */
    static String lastSentText;

    KeepaliveTimer keepaliveTimer;
    // true while a sent normal message is selected, false for inbox messages
    boolean sentSdsSelected = false;

    // true while a sent status message is selected, false for inbox status messages
    /**
     * Set to true after a click on the sent table and to false after a click on the read table,
     * recording which table supplied the message last shown.
     */
    boolean sentStatusSelected = false;

    /**
     * Static and shared. The constructor always points it at Setting.txt, which is resolved
     * against the working directory and created if absent.
     */
	/**
	 * Static and initially null. Code that reads the file before assigning it receives null.
	 */
    /**
     * Shared by every instance and null until assigned elsewhere; each toggle handler dereferences
     * it without a check, so it must be set before any menu click. Line indexes used below: 0
     * sound alert, 1 startup read none, 2 startup read unread, 3 startup download read, 4 text
     * layout, 5 do not save login, 6 update unread status.
     */
    static File settingsFile = null;

	/**
	 * Public and static, so any class can read or flip it without holding a frame. It starts
	 * false, and nothing in initComponents changes it.
	 */
    /**
     * Set true on connect just before it is tested, and false on disconnect; while true the
     * unread-status timer may be scheduled.
     */
    public static boolean sessionActive = false;

    /**
     * Replaced by a new dialog each time the unread interval toggle is clicked while its icon
     * shows OFF.
     */
    UnReadMessageIntreval unreadInterval;

    /**
     * Assigned in the constructor only after initComponents and loadAcknowledgements have run, so
     * it is null until then.
     */
    UnreadStatusPoller unreadStatusPoller;

    /**
     * The ON/OFF state of this and the other toggle menu items is held in their icon's
     * description, which an ImageIcon built from a URL sets to that URL, so it ends in ON.png or
     * OFF.png.
     */
    JMenuItem textLayoutMenuItem;

    private JPanel connectionPanel;
    private JPanel connectionSpacerPanel;
	/**
	 * The four delete buttons carry no modifier, unlike many of the private components. Classes in
	 * the same default package can therefore enable, disable or relabel them directly through the
	 * frame reference they are given.
	 */
    JButton deleteReadSdsButton;

    /**
     * Its enabled state gates both delete-all handlers, and its icon is swapped while a delete-all
     * runs.
     */
    JButton deleteReadStatusButton;

    JButton deleteUnreadSdsButton;
    JButton deleteUnreadStatusButton;
    private JMenuItem exitMenuItem;
    private JMenuBar menuBar;
    private JMenuItem informationMenuItem;
    private JLabel lacLabel;
    /**
     * Its icon doubles as the stored state of the sixth setting. The constructor reads the icon's
     * description to decide whether to prefill the login fields.
     */
    JMenuItem doNotSaveLoginMenuItem;

    JLabel messageIcon;
    JLabel mdlVerValueLabel;
    /**
     * Shown when the fifth setting is OFF. When it is ON, the panel is hidden and the read layout
     * is used.
     */
    JPanel optionsPanel;

    JPanel infoPanel;
    JPanel detailsPanel;
    private JMenuItem openProjectFolderItem;
    private JLabel regStateLabel;
    private JLabel rssiLabel;
	/**
	 * The read and unread combo boxes are created without a model, so each starts with JComboBox's
	 * default empty model and no selected item. Code that fills them later sets their first
	 * selection.
	 */
    JComboBox readSdsComboBox;

    JMenuItem startupReadNoneMenuItem;
    JMenuItem startupDownloadReadMenuItem;
    private JMenuItem openSds4PatternItem;
    private JMenuItem openStatusPatternItem;
    private JMenu settingsMenu;
    JMenuItem soundAlertMenuItem;
    JComboBox readStatusComboBox;
    JMenuItem startupReadUnreadMenuItem;
	/**
	 * Connect and Disconnect are package-private, so listener classes can switch their enabled
	 * state. Disconnect starts disabled, as set in initComponents.
	 */
    JButton connectButton;

    JButton disconnectButton;
    private JButton addIssiButton;
    private JButton addItsiButton;
    JButton sendStatusButton;
    JButton sendSdsButton;
    private JLabel carrierLabel;
    JComboBox issiNameCombo;
    JComboBox itsiNameCombo;
    JComboBox sdsGroupNameCombo;
    JComboBox statusGroupNameCombo;
    JComboBox sdsGroupCombo;
    JComboBox statusGroupCombo;
    JComboBox sdsShortlistCombo;
    JComboBox issiNumberCombo;
    JComboBox itsiNumberCombo;
    JComboBox statusShortlistCombo;
    JLabel connectionsWindowLabel;
    JTextField sdsDateField;
    JTextField statusDateField;
    JButton deleteSdsButton;
    JButton deleteStatusButton;
    private JButton forwardButton;
	/**
	 * This is an AWT TextField, not a Swing JTextField, and so is statusReceiverField. It has no
	 * Swing Document to observe, its events come through AWT listeners such as the key listener
	 * added later, and Swing look-and-feel settings do not style it.
	 */
    TextField statusCodeField;

    JLabel flashMessageLabel;
    JPanel connectionInfoPanel;
    JPanel connectionOuterPanel;
    private JButton statusPhonebookImageButton;
    private JButton refreshConnectionButton;
    private JButton sdsPhonebookImageButton;
    private JDialog dialog;
    private JLabel ipAddressLabel;
    private JLabel sdsShortlistLabel;
    private JLabel sdsMessagesLabel;
    private JLabel sdsReceiverLabel;
    private JLabel sdsGroupsLabel;
    private JLabel tcpPortLabel;
    private JLabel statusMessageLabel;
    private JLabel statusReceiverLabel;
    private JLabel sdsGroupNameLabel;
    private JLabel statusValueLabel;
    private JLabel statusGroupsLabel;
    private JLabel sdsNumberLabel;
    private JLabel sdsNameLabel;
    private JLabel issiLabel;
    private JLabel readUnreadMessagesLabel;
    private JLabel sentMessagesLabel;
    private JLabel readUnreadStatusLabel;
    private JLabel sentStatusMessagesLabel;
    private JLabel connectionIconLabel;
    private JLabel sdsGssiLabel;
    private JLabel logWindowIconLabel;
    private JLabel logWindowLabel;
    private JLabel unreadStatusMessagesLabel;
    private JLabel readStatusMessagesLabel;
    private JLabel unreadSdsMessagesLabel;
    private JLabel readSdsMessagesLabel;
    private JLabel sentSdsMessagesLabel;
    private JLabel itsiNumberLabel;
    private JLabel itsiNameLabel;
    private JLabel statusGroupNameLabel;
    private JLabel itsiLabel;
    private JLabel sentStatusLabel;
    private JLabel connectionStatusLabel;
    private JLabel statusDetailsLabel;
    private JLabel statusDateLabel;
    private JLabel statusTimeLabel;
    private JLabel statusSenderLabel;
    private JLabel sdsDetailsLabel;
    private JLabel statusShortlistLabel;
    private JLabel sdsDateLabel;
    private JLabel sdsSenderLabel;
    private JLabel sdsTimeLabel;
    private JLabel statusGssiLabel;
    private JLabel enterIssiLabel;
    private JMenu fileMenu;
    private JMenu helpMenu;
    private JMenu acknowledgementMenu;
    JPanel controlPanel;
    private JPanel sdsMessagesPanel;
    private JPanel statusMessagesPanel;
    private JPanel statusDetailsPanel;
    private JPanel sdsDetailsPanel;
    private JPanel centerPanel;
    private JPanel spacerPanel;
    private JPanel iconPanel;
    private JPanel connectionAreaPanel;
    private JPanel sdsMessageContainer;
    private JPanel sdsPhonebookContainer;
    private JScrollPane messageScroll;
    private JScrollPane statusTextScroll;
    private JScrollPane unreadSdsScroll;
    private JScrollPane readSdsScroll;
    private JScrollPane sentSdsScroll;
    private JScrollPane unreadStatusScroll;
    private JScrollPane sentStatusScroll;
    private JScrollPane readStatusScroll;
    private JScrollPane charCountScroll;
    private JScrollPane logScroll;
    private JScrollPane sdsTextScroll;
    private JSeparator sdsSeparator;
    private JSeparator detailsSeparator;
    private JSeparator sdsDetailsSeparator;
    private JSeparator mainSeparator;
    private JSeparator topDetailsSeparator;
    private JSeparator statusSeparator;
	/**
	 * These are the six message tables: unread, read and sent for each of the two message kinds.
	 * initComponents gives each one its own model class, starting with zero rows and the same five
	 * headers: Nr., ITSI, Date, Time, Text.
	 */
    JTable unreadSdsTable;

    JTable readSdsTable;
    JTable sentSdsTable;
    JTable unreadStatusTable;
    JTable readStatusTable;
    JTable sentStatusTable;
    private JToggleButton sdsToggle;
    private JToggleButton statusToggle;
    /**
     * Base directory typed by the user. Its text is read on every call to loadPhonebook and
     * fetchMessages.
     */
    /**
     * Base directory for the message tree and its backups; read fresh on every delete, so an edit
     * takes effect on the next click.
     */
    JTextField issiField;

    JLabel showConnectLogLabel;
	/**
	 * Public, so any class can append to the log. Swing components must be changed on the Event
	 * Dispatch Thread, so a background thread that writes here should pass the update through
	 * SwingUtilities.invokeLater.
	 */
    public JTextArea logArea;

    JPanel logPanel;
    JPanel connectionMainPanel;
    private JLabel mdlVerLabel;
    JTextField sdsNumberField;
    JTextField statusNumberField;
    JTextField sdsSenderField;
    JTextField statusSenderField;
    JButton toggleReadUnreadButton;
	/**
	 * This is the only toggle button declared public. The other toggle buttons are
	 * package-private, so only this one is reachable from classes outside the default package.
	 */
    /**
     * Reset to the right arrow whenever the sent status panel expands, because the status panel is
     * hidden at the same time.
     */
    public JButton toggleReadUnreadStatusButton;

    JPanel readUnreadStatusPanel;
    JPanel readUnreadSdsPanel;
    private JButton refreshSdsPhonebookButton;
    private JButton refreshStatusPhonebookButton;
    private JButton refreshUnreadSdsButton;
    private JButton refreshUnreadStatusButton;
	/**
	 * The area is made non-editable in initComponents, so the user cannot type into it. Only code
	 * calling setText or append changes what it shows.
	 */
    JTextArea charCountArea;

    private JButton replyButton;
    JTextField sdsReceiverField;
    JButton toggleSentButton;
    JButton toggleSentStatusButton;
    JPanel sentStatusPanel;
    JPanel sentSdsPanel;
    JLabel carrierValueLabel;
    JLabel lacValueLabel;
    JLabel regStateValueLabel;
    JLabel rssiValueLabel;
	/**
	 * Like statusCodeField, this receiver field is an AWT TextField. Code reading the receiver
	 * gets the raw text through getText, with no Swing formatting or document filtering in
	 * between.
	 */
    TextField statusReceiverField;

    JComboBox unreadStatusComboBox;
    JLabel showStatusSendLabel;
    JLabel sdsPhonebookLabel;
    private JLabel statusPhonebookLabel;
    JTextField sdsTimeField;
    JTextField statusTimeField;
    JTextField sdsReceiverNameField;
    JTextField statusReceiverNameField;
    JTextArea messageArea;
    JTextArea sdsTextArea;
    JTextArea statusTextArea;
    JTextField connectionStatusField;
    /**
     * Filled from the fifth value of DB_LoginValues.txt with every space removed, but only when
     * the do-not-save-login entry shows the OFF image.
     */
    JTextField ipAddressField;

    JTextField issiNameField;
    JTextField issiNumberField;
    JTextField itsiNameField;
    JTextField itsiNumberField;
    /**
     * Filled from the sixth value of DB_LoginValues.txt, under the same condition as ipAddressField.
     */
    JTextField portField;

    JTextField statusValueField;
    JComboBox unreadSdsComboBox;
    public JMenuItem updateUnreadStatusMenuItem;
    JPanel sdsMessagePanel;
    JPanel sdsPhonebookPanel;
    JPanel statusPhonebookPanel;
    JPanel statusSendPanel;


    /**
     * The order of steps matters here. Components must exist before any panel or menu item is
     * touched, and the settings icons must be set before the do-not-save-login icon is inspected for the
     * login prefill.
     */
    public SocketSDSClient() {
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/logo_small.JPG")));
        try {
            initComponents();
            loadAcknowledgements();
            sentSdsPanel.setVisible(false);
            sentStatusPanel.setVisible(false);
            unreadStatusPoller = new UnreadStatusPoller(this);

            showDefaultLayout();

            infoPanel.setVisible(false);
            settingsFile = new File("Setting.txt");
            // createNewFile leaves an empty file, which the length check below then fills.
            if (!settingsFile.exists()) {
                settingsFile.createNewFile();
            }
            // a new settings file gets one "NA" line per options menu entry
            if (settingsFile.length() <= 0) {
                // Append mode is harmless here because this only runs on an empty file. Exactly
                // one line is written per options entry; for example, seven entries give seven
                // lines, matching the indexes read below.
                FileWriter fileWriter = new FileWriter(settingsFile, true);
                BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                for (int i = 0; i < settingsMenu.getItemCount(); i++) {
                    bufferedWriter.write("NA\r\n");
                }
                bufferedWriter.close();
                fileWriter.close();
            }
            try {
                String[] readValuesFile;
                // Each index holds one entry's state in menu order: 0 sound alert, 1 startup read none,
                // 2 startup read unread, 3 startup download read, 4 text layout, 5 do not save login,
                // 6 update unread status. Only ON and OFF are applied, and the
                // value names the image, so ON loads /img/ON.png. NA or any other text leaves the
                // entry as initComponents made it, which is why a freshly created file changes
                // nothing.
                if ((readValuesFile = UsersTracker.readValuesFile("Setting.txt"))[0].equals("ON") || readValuesFile[0].equals("OFF")) {
                    soundAlertMenuItem.setIcon(new ImageIcon(getClass().getResource("/img/" + readValuesFile[0] + ".png")));
                }
                if (readValuesFile[1].equals("ON") || readValuesFile[1].equals("OFF")) {
                    startupReadNoneMenuItem.setIcon(new ImageIcon(getClass().getResource("/img/" + readValuesFile[1] + ".png")));
                }
                // The startup read none setting at index 1 decides whether startup read unread and
                // startup download read are usable, but
                // only when index 2 holds ON or OFF. With the first values X, ON, ON the two
                // entries are disabled; with X, OFF, ON they are enabled; with index 2 still NA
                // their state is untouched.
                if (readValuesFile[2].equals("ON") || readValuesFile[2].equals("OFF")) {
                    if (readValuesFile[1].equals("ON")) {
                        startupReadUnreadMenuItem.setEnabled(false);
                        startupDownloadReadMenuItem.setEnabled(false);

                    } else {
                        startupReadUnreadMenuItem.setEnabled(true);
                        startupDownloadReadMenuItem.setEnabled(true);
                    }
                }
                if (readValuesFile[2].equals("ON") || readValuesFile[2].equals("OFF")) {
                    startupReadUnreadMenuItem.setIcon(new ImageIcon(getClass().getResource("/img/" + readValuesFile[2] + ".png")));
                }
                if (readValuesFile[3].equals("ON") || readValuesFile[3].equals("OFF")) {

                    startupDownloadReadMenuItem.setIcon(new ImageIcon(getClass().getResource("/img/" + readValuesFile[3] + ".png")));
                }
                // OFF shows optionsPanel. ON hides it and switches to the read layout, replacing
                // the sent layout chosen earlier in the constructor.
                if (readValuesFile[4].equals("ON") || readValuesFile[4].equals("OFF")) {
                    if (readValuesFile[4].equals("OFF")) {
                        optionsPanel.setVisible(true);
                    } else {
                        optionsPanel.setVisible(false);
                        showTextSettingsLayout();

                    }
                    textLayoutMenuItem.setIcon(new ImageIcon(getClass().getResource("/img/" + readValuesFile[4] + ".png")));
                }
                if (readValuesFile[5].equals("ON") || readValuesFile[5].equals("OFF")) {
                    doNotSaveLoginMenuItem.setIcon(new ImageIcon(getClass().getResource("/img/" + readValuesFile[5] + ".png")));
                }
                if (readValuesFile[6].equals("ON") || readValuesFile[6].equals("OFF")) {
                    updateUnreadStatusMenuItem.setIcon(new ImageIcon(getClass().getResource("/img/" + readValuesFile[6] + ".png")));
                }
            } catch (IOException ex) {
                Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);
            }
            // Starts as an empty array and is replaced by the file's values when the read
            // succeeds.
            String[] readValuesFile1 = new String[0];
            try {
                readValuesFile1 = UsersTracker.readValuesFile("DB_LoginValues.txt");

            } catch (IOException ex) {
                Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);

            }
            // the stored login is filled in when the icon of this option is the OFF image
            String imgPath = ((ImageIcon) doNotSaveLoginMenuItem.getIcon()).getDescription();
            // An ImageIcon built from a URL takes that URL's text as its description. The last six
            // characters are therefore FF.png for a path ending in /img/OFF.png and ON.png for
            // /img/ON.png; for example, .../img/OFF.png yields FF.png and the fields get filled.
            String lastVal = imgPath.substring(imgPath.length() - 6, imgPath.length());
            if (lastVal.equals("FF.png") && readValuesFile1.length > 5) {
                // replace strips spaces throughout the value, not only at its ends, so "a b c"
                // becomes "abc".
                ipAddressField.setText(readValuesFile1[4].replace(" ", ""));
                portField.setText(readValuesFile1[5].replace(" ", ""));
            }

            setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/logo_small.JPG")));
        } catch (IOException ex) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);
        }
    }


    /**
     * Replaces the shared AckLists prefix lists with the comma-separated values stored in
     * acknowledgement.properties in the working directory. If the file does not exist, both lists
     * keep whatever they already held.
     */
    private static void loadAcknowledgements() {

        Properties props = new Properties();
        InputStream is = null;
        File externalFile = new File("acknowledgement.properties");
        if (externalFile.exists()) {
            try {
                is = new FileInputStream("acknowledgement.properties");
                props.load(is);
                String positiveAck = props.getProperty("positiveAck");
                String negativeAck = props.getProperty("negativeAck");
                // Clearing happens only after the load succeeds, so a read failure keeps the
                // previous prefixes. A key that is absent from the file leaves its list empty.
                AckLists.positiveAcks.clear();
                AckLists.negativeAcks.clear();
                if (negativeAck != null) {
                    // negativeAck fills negativeAcks and positiveAck fills
                    // positiveAcks. Empty pieces are dropped and nothing is trimmed, so "A,,B"
                    // gives A and B, while "A, B" gives A and " B".
                    String[] arr = negativeAck.split(",");
                    for (int i = 0; i < arr.length; i++) {
                        if (arr[i].length() > 0) {
                            AckLists.negativeAcks.add(arr[i]);
                        }
                    }
                }
                if (positiveAck != null) {
                    String[] arr = positiveAck.split(",");
                    for (int i = 0; i < arr.length; i++) {
                        if (arr[i].length() > 0) {
                            AckLists.positiveAcks.add(arr[i]);
                        }
                    }
                }

            } catch (IOException ex) {
                Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);
            } finally {
                // The stream is closed whether or not loading succeeded, and a failure to close it
                // is only logged.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ex) {
                        Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }
        }
    }

    /*
     * Builds the main window of a socket-based messaging client and keeps its connection state next to
     * its widgets. The frame's fields hold a Socket, a character reader and writer, and a session
     * thread, alongside the tables, combo boxes, fields and menus the screen shows. initComponents
     * creates every widget, sets its text, icons and sizes, and gives most of them a listener object
     * that receives this frame. It then nests the panels with GroupLayout and one AbsoluteLayout, and
     * pack() sizes the window. Listeners reach the frame's package-private fields through that
     * reference, so initComponents must assign a field before any event can read it.
     */

    /**
     * Because the class extends JFrame, an instance is itself the top-level window, and every call
     * without a receiver inside initComponents (setTitle, setJMenuBar, getContentPane, pack) acts on
     * it. Because it implements ClientCallbacks, an instance can be passed anywhere that interface is
     * expected. Fields without a modifier are package-private. The class has no package statement, so
     * any class in the default package that holds this frame, such as the listeners built in
     * initComponents, can read and write those fields directly.
     */


	/**
	 * Creates all components of the frame, wires their listeners and lays them out.
	 */
	private void initComponents() {
		// Every component is constructed in this one block before any is configured. The layout
		// code further down refers to widgets from many panels at once, so this ordering means
		// none of those references is null. Moving a constructor call below the first setter or
		// layout that uses it would throw NullPointerException during construction.
		dialog = new JDialog();
		sdsMessageContainer = new JPanel();
		sdsMessagePanel = new JPanel();
		messageScroll = new JScrollPane();
		messageArea = new JTextArea();
		sdsShortlistLabel = new JLabel();
		sdsShortlistCombo = new JComboBox<>();
		sdsReceiverLabel = new JLabel();
		sdsReceiverNameField = new JTextField();
		charCountScroll = new JScrollPane();
		charCountArea = new JTextArea();
		sendSdsButton = new JButton();
		sdsToggle = new JToggleButton();
		sdsMessagesLabel = new JLabel();
		sdsReceiverField = new JTextField();
		sdsPhonebookContainer = new JPanel();
		sdsPhonebookPanel = new JPanel();
		issiNumberCombo = new JComboBox<>();
		issiNameCombo = new JComboBox<>();
		addIssiButton = new JButton();
		sdsPhonebookImageButton = new JButton();
		sdsNumberLabel = new JLabel();
		sdsNameLabel = new JLabel();
		issiNumberField = new JTextField();
		issiNameField = new JTextField();
		sdsGssiLabel = new JLabel();
		sdsGroupsLabel = new JLabel();
		sdsGroupNameLabel = new JLabel();
		sdsGroupCombo = new JComboBox<>();
		sdsGroupNameCombo = new JComboBox<>();
		issiLabel = new JLabel();
		sdsPhonebookLabel = new JLabel();
		refreshSdsPhonebookButton = new JButton();
		mainSeparator = new JSeparator();
		centerPanel = new JPanel();
		spacerPanel = new JPanel();
		controlPanel = new JPanel();
		connectionPanel = new JPanel();
		iconPanel = new JPanel();
		connectionIconLabel = new JLabel();
		logWindowIconLabel = new JLabel();
		connectionSpacerPanel = new JPanel();
		messageIcon = new JLabel();
		infoPanel = new JPanel();
		optionsPanel = new JPanel();
		connectionsWindowLabel = new JLabel();
		showConnectLogLabel = new JLabel();
		showStatusSendLabel = new JLabel();
		flashMessageLabel = new JLabel();
		connectionAreaPanel = new JPanel();
		connectionMainPanel = new JPanel();
		logPanel = new JPanel();
		logScroll = new JScrollPane();
		logArea = new JTextArea();
		logWindowLabel = new JLabel();
		connectionOuterPanel = new JPanel();
		connectionInfoPanel = new JPanel();
		enterIssiLabel = new JLabel();
		ipAddressLabel = new JLabel();
		ipAddressField = new JTextField();
		connectionStatusLabel = new JLabel();
		connectionStatusField = new JTextField();
		tcpPortLabel = new JLabel();
		portField = new JTextField();
		connectButton = new JButton();
		disconnectButton = new JButton();
		mdlVerLabel = new JLabel();
		mdlVerValueLabel = new JLabel();
		lacLabel = new JLabel();
		lacValueLabel = new JLabel();
		carrierLabel = new JLabel();
		carrierValueLabel = new JLabel();
		regStateLabel = new JLabel();
		regStateValueLabel = new JLabel();
		rssiLabel = new JLabel();
		rssiValueLabel = new JLabel();
		refreshConnectionButton = new JButton();
		issiField = new JTextField();
		statusPhonebookPanel = new JPanel();
		itsiNumberCombo = new JComboBox<>();
		itsiNameCombo = new JComboBox<>();
		addItsiButton = new JButton();
		statusPhonebookImageButton = new JButton();
		itsiNumberLabel = new JLabel();
		itsiNameLabel = new JLabel();
		itsiNumberField = new JTextField();
		itsiNameField = new JTextField();
		statusGssiLabel = new JLabel();
		statusGroupsLabel = new JLabel();
		statusGroupNameLabel = new JLabel();
		statusGroupCombo = new JComboBox<>();
		statusGroupNameCombo = new JComboBox<>();
		itsiLabel = new JLabel();
		statusPhonebookLabel = new JLabel();
		refreshStatusPhonebookButton = new JButton();
		statusSendPanel = new JPanel();
		statusReceiverLabel = new JLabel();
		statusValueField = new JTextField();
		statusValueLabel = new JLabel();
		statusShortlistLabel = new JLabel();
		statusShortlistCombo = new JComboBox<>();
		statusReceiverNameField = new JTextField();
		statusToggle = new JToggleButton();
		sendStatusButton = new JButton();
		statusCodeField = new TextField();
		statusMessageLabel = new JLabel();
		statusReceiverField = new TextField();
		sdsMessagesPanel = new JPanel();
		readUnreadSdsPanel = new JPanel();
		readSdsScroll = new JScrollPane();
		readSdsTable = new JTable();
		deleteReadSdsButton = new JButton();
		sdsSeparator = new JSeparator();
		readSdsComboBox = new JComboBox<>();
		readSdsMessagesLabel = new JLabel();
		unreadSdsMessagesLabel = new JLabel();
		unreadSdsScroll = new JScrollPane();
		unreadSdsTable = new JTable();
		refreshUnreadSdsButton = new JButton();
		deleteUnreadSdsButton = new JButton();
		unreadSdsComboBox = new JComboBox<>();
		sentSdsPanel = new JPanel();
		sentSdsMessagesLabel = new JLabel();
		sentSdsScroll = new JScrollPane();
		sentSdsTable = new JTable();
		readUnreadMessagesLabel = new JLabel();
		sentMessagesLabel = new JLabel();
		toggleReadUnreadButton = new JButton();
		toggleSentButton = new JButton();
		detailsPanel = new JPanel();
		topDetailsSeparator = new JSeparator();
		detailsSeparator = new JSeparator();
		statusDetailsPanel = new JPanel();
		statusDetailsLabel = new JLabel();
		statusNumberField = new JTextField();
		statusDateLabel = new JLabel();
		statusTimeLabel = new JLabel();
		statusSenderLabel = new JLabel();
		statusDateField = new JTextField();
		statusTimeField = new JTextField();
		statusSenderField = new JTextField();
		statusTextScroll = new JScrollPane();
		statusTextArea = new JTextArea();
		deleteStatusButton = new JButton();
		sdsDetailsPanel = new JPanel();
		sdsDetailsLabel = new JLabel();
		sdsNumberField = new JTextField();
		sdsDateLabel = new JLabel();
		sdsDetailsSeparator = new JSeparator();
		sdsSenderLabel = new JLabel();
		sdsTimeLabel = new JLabel();
		sdsDateField = new JTextField();
		sdsTimeField = new JTextField();
		sdsSenderField = new JTextField();
		sdsTextScroll = new JScrollPane();
		sdsTextArea = new JTextArea();
		replyButton = new JButton();
		forwardButton = new JButton();
		deleteSdsButton = new JButton();
		statusMessagesPanel = new JPanel();
		readUnreadStatusLabel = new JLabel();
		toggleReadUnreadStatusButton = new JButton();
		readUnreadStatusPanel = new JPanel();
		unreadStatusMessagesLabel = new JLabel();
		refreshUnreadStatusButton = new JButton();
		unreadStatusScroll = new JScrollPane();
		unreadStatusTable = new JTable();
		readStatusMessagesLabel = new JLabel();
		statusSeparator = new JSeparator();
		readStatusComboBox = new JComboBox<>();
		deleteReadStatusButton = new JButton();
		readStatusScroll = new JScrollPane();
		readStatusTable = new JTable();
		deleteUnreadStatusButton = new JButton();
		unreadStatusComboBox = new JComboBox<>();
		sentStatusLabel = new JLabel();
		toggleSentStatusButton = new JButton();
		sentStatusPanel = new JPanel();
		sentStatusMessagesLabel = new JLabel();
		sentStatusScroll = new JScrollPane();
		sentStatusTable = new JTable();
		menuBar = new JMenuBar();
		fileMenu = new JMenu();
		openSds4PatternItem = new JMenuItem();
		openStatusPatternItem = new JMenuItem();
		openProjectFolderItem = new JMenuItem();
		exitMenuItem = new JMenuItem();
		settingsMenu = new JMenu();
		soundAlertMenuItem = new JMenuItem();
		startupReadNoneMenuItem = new JMenuItem();
		startupReadUnreadMenuItem = new JMenuItem();
		startupDownloadReadMenuItem = new JMenuItem();
		textLayoutMenuItem = new JMenuItem();
		doNotSaveLoginMenuItem = new JMenuItem();
		updateUnreadStatusMenuItem = new JMenuItem();
		helpMenu = new JMenu();
		informationMenuItem = new JMenuItem();
		acknowledgementMenu = new JMenu();
		// The dialog gets an empty GroupLayout content pane. Its horizontal gap (min 0, preferred
		// 400, max unbounded) and its vertical gap (0, 300, unbounded) give it a preferred size of
		// 400 by 300 and let it shrink to nothing or grow freely. The dialog is never added to the
		// frame here.
		GroupLayout dialogLayout = new GroupLayout(dialog.getContentPane());
		dialog.getContentPane().setLayout(dialogLayout);
		dialogLayout.setHorizontalGroup(dialogLayout.createParallelGroup(Alignment.LEADING).addGap(0, 400, Short.MAX_VALUE));
		dialogLayout.setVerticalGroup(dialogLayout.createParallelGroup(Alignment.LEADING).addGap(0, 300, Short.MAX_VALUE));
		// Closing the window ends the JVM. JFrame first sends the closing event to registered
		// window listeners, including the MainWindowListener added below. Once their windowClosing
		// returns, it calls System.exit, so a listener that needs to save state has to finish
		// inside that call.
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setTitle("***FREE***  LAN-SDS LITE - TMO  v.1.7  TETRA TEXT AND STATUS MESSAGING. Optimized for TEA2 Europe w/o DE. Use LAN-SDS at your own Risk. \u00a9 2021 by John Sample. All Rights reserved.  Visit messaging-client.example");
		// pack() at the end of initComponents sizes the frame from getPreferredSize. Because an
		// explicit preferred size is set here, the frame opens at 1331 by 860 pixels whatever the
		// nested layouts would otherwise ask for.
		setPreferredSize(new Dimension(1331, 860));
		// Like every listener built in this method, it receives this frame. That back-reference is
		// how its handlers reach the frame's fields and components.
		addWindowListener(new MainWindowListener(this));
		// createLineBorder with a Color alone draws a 1-pixel line. The same black border marks
		// each framed panel in the window, so they share one outline weight.
		sdsMessagePanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		// Columns, rows and tab size normally decide a JTextArea's preferred size. Here the
		// explicit preferred size of 210 by 170, set a few lines below, overrides them. Inside the
		// scroll pane the viewport sizes the view from that fixed value rather than from the text,
		// and line wrap breaks lines at the area's width.
		messageArea.setColumns(15);
		messageArea.setLineWrap(true);
		messageArea.setRows(10);
		messageArea.setTabSize(6);
		messageArea.setToolTipText("Type your message here");
		messageArea.setMaximumSize(new Dimension(230, 51));
		messageArea.setMinimumSize(new Dimension(200, 17));
		messageArea.setPreferredSize(new Dimension(210, 170));
		// A KeyListener sees only keystrokes made while the area has focus. Text placed in the
		// area through setText or other document changes without the keyboard does not reach it.
		messageArea.addKeyListener(new MessageAreaKeyListener(this));
		messageScroll.setViewportView(messageArea);
		sdsShortlistLabel.setText("Shortlist SDS-4 Messages");
		// A DefaultComboBoxModel built from a non-empty array selects its first item straight
		// away, so the combo opens showing "--". Its listener first runs when a selection is made.
		// JComboBox fires an action event on every setSelectedItem call, even when the same item
		// is chosen again.
		sdsShortlistCombo.setModel(new DefaultComboBoxModel<>(new String[]{"--"}));
		sdsShortlistCombo.addActionListener(new SdsShortlistComboListener(this));
		sdsReceiverLabel.setText("Receiver");
		sdsReceiverNameField.setEditable(false);
		// The count area is read-only to the user and sized at 2 columns by 3 rows. Its visible
		// size comes from the sdsMessageLayout below, which pins its scroll pane at 63 wide and 24
		// tall.
		charCountArea.setEditable(false);
		charCountArea.setColumns(2);
		charCountArea.setRows(3);
		charCountScroll.setViewportView(charCountArea);
		sendSdsButton.setText("Send SDS-4 Message");
		sendSdsButton.setToolTipText("Send the Message!");
		sendSdsButton.addActionListener(new SendSdsButtonListener(this));
		// The leading slash makes the path absolute from the classpath root. If the image is not
		// packaged, getResource returns null and the ImageIcon(URL) constructor throws
		// NullPointerException, which aborts the whole frame construction. The same applies to
		// every icon loaded this way in this method.
		sdsToggle.setIcon(new ImageIcon(getClass().getResource("/img/images.jpg")));
		sdsToggle.addActionListener(new SdsToggleListener(this));
		// Font style 1 is Font.BOLD, so this and every other Font(name, 1, size) in this method
		// gives a bold label. If a family such as Tahoma or Ubuntu is not installed, Java falls
		// back to the Dialog font, so the sizes stay but the look can differ between machines.
		sdsMessagesLabel.setFont(new Font("Tahoma", 1, 11));
		sdsMessagesLabel.setText("SDS-4 Messages");
		// The receiver field reacts only to keystrokes. A receiver written into it by code through
		// setText does not trigger this listener.
		sdsReceiverField.addKeyListener(new SdsReceiverKeyListener(this));
		GroupLayout sdsMessageLayout = new GroupLayout(sdsMessagePanel);
		sdsMessagePanel.setLayout(sdsMessageLayout);
		// Every component in the left column is pinned to a fixed width: shortlist label 217,
		// message scroll 234, receiver name field 177, and receiver field 143 after an 18-pixel
		// gap. The inner parallel group is created non-resizable (false), so it is exactly as wide
		// as its wider row. The send button has an unbounded maximum and stretches to fill that
		// width. For example, if the combo row (144 + 18 + 63 = 225) is the wider, the button gets
		// 225 - 48 - 18 = 159 pixels.
		sdsMessageLayout.setHorizontalGroup(sdsMessageLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(sdsMessageLayout.createSequentialGroup().addContainerGap()
				.addGroup(sdsMessageLayout.createParallelGroup(Alignment.LEADING).addComponent(sdsShortlistLabel, GroupLayout.PREFERRED_SIZE, 217, GroupLayout.PREFERRED_SIZE)
				.addComponent(messageScroll, GroupLayout.PREFERRED_SIZE, 234, GroupLayout.PREFERRED_SIZE).addComponent(sdsReceiverNameField, GroupLayout.PREFERRED_SIZE, 177, GroupLayout.PREFERRED_SIZE).addComponent(sdsMessagesLabel)
				.addGroup(sdsMessageLayout.createSequentialGroup().addComponent(sdsReceiverLabel).addGap(18, 18, 18)
				.addComponent(sdsReceiverField, GroupLayout.PREFERRED_SIZE, 143, GroupLayout.PREFERRED_SIZE))
				.addGroup(sdsMessageLayout.createParallelGroup(Alignment.TRAILING, false)
				.addGroup(Alignment.LEADING,
				sdsMessageLayout.createSequentialGroup().addComponent(sdsToggle, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18)
				.addComponent(sendSdsButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addGroup(Alignment.LEADING,
				sdsMessageLayout.createSequentialGroup().addComponent(sdsShortlistCombo, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18)
				.addComponent(charCountScroll, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// Top to bottom: a 5-pixel gap, the section label, the receiver row aligned on text
		// baseline, the name field, the message scroll fixed at 82 high, the shortlist label, then
		// the combo and the 24-high count area aligned at their bottoms. Last come the toggle (40
		// high, 2 pixels down) and the send button (23 high, after an unrelated gap) side by side.
		// A component placed in only one axis group makes GroupLayout throw IllegalStateException,
		// which is why each appears in both.
		sdsMessageLayout.setVerticalGroup(sdsMessageLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING,
				sdsMessageLayout.createSequentialGroup().addGap(5, 5, 5).addComponent(sdsMessagesLabel)
				.addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(sdsMessageLayout.createParallelGroup(Alignment.BASELINE).addComponent(sdsReceiverLabel)
				.addComponent(sdsReceiverField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED)
				.addComponent(sdsReceiverNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED)
				.addComponent(messageScroll, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(sdsShortlistLabel)
				.addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(sdsMessageLayout.createParallelGroup(Alignment.TRAILING).addComponent(sdsShortlistCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(charCountScroll, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
				.addGroup(sdsMessageLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(sdsMessageLayout.createSequentialGroup().addGap(2, 2, 2).addComponent(sdsToggle, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
				.addGroup(sdsMessageLayout.createSequentialGroup().addPreferredGap(ComponentPlacement.UNRELATED)
				.addComponent(sendSdsButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// The container adds no container gaps around the panel. Horizontally it pads only on the
		// right, with a flexible gap. Vertically it adds a rigid 240-pixel gap below the panel, so
		// its own preferred height is the panel's height plus 240. The frame layout then holds the
		// container at exactly 265 by 265.
		GroupLayout sdsMessageContainerLayout = new GroupLayout(sdsMessageContainer);
		sdsMessageContainer.setLayout(sdsMessageContainerLayout);
		sdsMessageContainerLayout.setHorizontalGroup(sdsMessageContainerLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(sdsMessageContainerLayout.createSequentialGroup().addComponent(sdsMessagePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		sdsMessageContainerLayout.setVerticalGroup(sdsMessageContainerLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING,
				sdsMessageContainerLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(sdsMessagePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(240, 240, 240)));
		// The phonebook panel mirrors the status phonebook built further down: a number combo and
		// a name combo over a number field and a name field, an add button, and two group combos.
		sdsPhonebookPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		issiNumberCombo.setModel(new DefaultComboBoxModel<>(new String[]{"--"}));
		issiNumberCombo.setToolTipText("select the phone number");
		// The number combo and the name combo each have their own action listener. A listener that
		// changes the other combo's selection with setSelectedItem fires that combo's action
		// listener too, because JComboBox fires on every setSelectedItem call.
		issiNumberCombo.addActionListener(new IssiNumberComboListener(this));
		issiNameCombo.setModel(new DefaultComboBoxModel<>(new String[]{"--"}));
		issiNameCombo.addActionListener(new IssiNameComboListener(this));
		addIssiButton.setText("Add  ISSI");
		addIssiButton.setPreferredSize(new Dimension(115, 18));
		addIssiButton.addActionListener(new AddIssiButtonListener(this));
		sdsPhonebookImageButton.setIcon(new ImageIcon(getClass().getResource("/img/images.jpg")));
		sdsNumberLabel.setFont(new Font("Tahoma", 1, 11));
		sdsNumberLabel.setText("Number");
		sdsNameLabel.setFont(new Font("Tahoma", 1, 11));
		sdsNameLabel.setText("Name");
		issiNumberField.setColumns(15);
		issiNumberField.setToolTipText("number");
		// This is the same keyboard-only rule as the receiver field: text set by code does not
		// reach this listener.
		issiNumberField.addKeyListener(new IssiNumberKeyListener(this));
		issiNameField.setToolTipText("Name");
		sdsGssiLabel.setFont(new Font("Tahoma", 1, 11));
		sdsGssiLabel.setText(" GSSI");
		sdsGroupsLabel.setText("Groups");
		sdsGroupNameLabel.setText("Group Name");
		sdsGroupCombo.setModel(new DefaultComboBoxModel<>(new String[]{"--"}));
		sdsGroupCombo.setToolTipText("select the number for group message");
		sdsGroupCombo.addActionListener(new SdsGroupComboListener(this));
		sdsGroupNameCombo.setModel(new DefaultComboBoxModel<>(new String[]{"--"}));
		sdsGroupNameCombo.addActionListener(new SdsGroupNameComboListener(this));
		issiLabel.setFont(new Font("Tahoma", 1, 11));
		issiLabel.setText("ISSI");
		sdsPhonebookLabel.setFont(new Font("Tahoma", 1, 11));
		sdsPhonebookLabel.setText("SDS-4 Phonebook");
		// The refresh button shows only the Refresh icon and has no text, so its 32-pixel-wide
		// slot in the layout below is sized for the icon alone.
		refreshSdsPhonebookButton.setIcon(new ImageIcon(getClass().getResource("/img/Refresh.png")));
		refreshSdsPhonebookButton.addActionListener(new RefreshSdsPhonebookListener(this));
		GroupLayout sdsPhonebookLayout = new GroupLayout(sdsPhonebookPanel);
		sdsPhonebookPanel.setLayout(sdsPhonebookLayout);
		// The top row is the phonebook label, which stretches, followed by the refresh button
		// fixed at 32. Below it sit the image button (50) and the ISSI label in one column. Next
		// come the number and name fields (68 and 81, with an unrelated gap between) and the
		// number and name combos (94 and 89). The Number label is offset 56 pixels so it lines up
		// over the number column. The group part uses fixed widths of 164 and 142, and the add
		// button is 134 wide after the GSSI label.
		sdsPhonebookLayout.setHorizontalGroup(sdsPhonebookLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(sdsPhonebookLayout.createSequentialGroup().addGap(5, 5, 5)
				.addGroup(sdsPhonebookLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(sdsPhonebookLayout.createSequentialGroup().addComponent(sdsPhonebookLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(ComponentPlacement.UNRELATED).addComponent(refreshSdsPhonebookButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
				.addGroup(sdsPhonebookLayout.createSequentialGroup()
				.addGroup(sdsPhonebookLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(sdsPhonebookLayout.createSequentialGroup()
				.addGroup(sdsPhonebookLayout.createParallelGroup(Alignment.LEADING).addComponent(sdsPhonebookImageButton, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
				.addComponent(issiLabel)).addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(sdsPhonebookLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(sdsPhonebookLayout.createSequentialGroup().addComponent(issiNumberField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.UNRELATED).addComponent(issiNameField, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE))
				.addGroup(sdsPhonebookLayout.createSequentialGroup().addComponent(issiNumberCombo, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(sdsPhonebookLayout.createParallelGroup(Alignment.LEADING).addComponent(issiNameCombo, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
				.addComponent(sdsNameLabel))))).addGroup(sdsPhonebookLayout.createSequentialGroup().addGap(56, 56, 56).addComponent(sdsNumberLabel)))
				.addGap(0, 0, Short.MAX_VALUE))))
				.addGroup(sdsPhonebookLayout.createSequentialGroup().addContainerGap()
				.addGroup(sdsPhonebookLayout.createParallelGroup(Alignment.LEADING).addComponent(sdsGroupNameLabel)
				.addComponent(sdsGroupNameCombo, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE).addComponent(sdsGroupsLabel).addComponent(sdsGroupCombo, GroupLayout.PREFERRED_SIZE, 164, GroupLayout.PREFERRED_SIZE)
				.addGroup(sdsPhonebookLayout.createSequentialGroup().addComponent(sdsGssiLabel)
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(addIssiButton, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// The only flexible vertical gap sits between the add-button row and the Groups label.
		// When the panel is taller than its preferred height, all the extra space goes there, so
		// the header and phonebook rows stay at the top and the group combos stay at the bottom.
		sdsPhonebookLayout.setVerticalGroup(sdsPhonebookLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING,
				sdsPhonebookLayout.createSequentialGroup()
				.addGroup(sdsPhonebookLayout.createParallelGroup(Alignment.LEADING).addComponent(refreshSdsPhonebookButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
				.addComponent(sdsPhonebookLabel)).addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(sdsPhonebookLayout.createParallelGroup(Alignment.BASELINE).addComponent(sdsNumberLabel)
				.addComponent(sdsNameLabel).addComponent(issiLabel)).addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(sdsPhonebookLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(sdsPhonebookLayout.createSequentialGroup()
				.addGroup(sdsPhonebookLayout.createParallelGroup(Alignment.BASELINE).addComponent(issiNumberCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(issiNameCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(sdsPhonebookLayout.createParallelGroup(Alignment.BASELINE).addComponent(issiNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(issiNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addComponent(sdsPhonebookImageButton, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(sdsPhonebookLayout.createParallelGroup(Alignment.BASELINE).addComponent(sdsGssiLabel)
				.addComponent(addIssiButton, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(sdsGroupsLabel).addPreferredGap(ComponentPlacement.RELATED).addComponent(sdsGroupCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(sdsGroupNameLabel)
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(sdsGroupNameCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0)));
		// Horizontally the inner panel may grow without limit, followed by a container gap.
		// Vertically it keeps its preferred height, and a gap that can grow to any size absorbs
		// the rest, so the bordered panel never stretches taller than its content.
		GroupLayout sdsPhonebookContainerLayout = new GroupLayout(sdsPhonebookContainer);
		sdsPhonebookContainer.setLayout(sdsPhonebookContainerLayout);
		sdsPhonebookContainerLayout.setHorizontalGroup(sdsPhonebookContainerLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(sdsPhonebookContainerLayout.createSequentialGroup().addComponent(sdsPhonebookPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
		sdsPhonebookContainerLayout.setVerticalGroup(sdsPhonebookContainerLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(sdsPhonebookContainerLayout.createSequentialGroup().addComponent(sdsPhonebookPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE)));
		// The main separator is placed in the frame layout at a fixed 1311 by 8 pixels between the
		// top row and the message area.
		mainSeparator.setAutoscrolls(true);
		mainSeparator.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		// The spacer panel has no content. It has no minimum width and a preferred height of 163
		// that can grow, and it fills space to the right of and below the control panel in the
		// centre layout.
		GroupLayout spacerLayout = new GroupLayout(spacerPanel);
		spacerPanel.setLayout(spacerLayout);
		spacerLayout.setHorizontalGroup(spacerLayout.createParallelGroup(Alignment.LEADING).addGap(0, 0, Short.MAX_VALUE));
		spacerLayout.setVerticalGroup(spacerLayout.createParallelGroup(Alignment.LEADING).addGap(0, 163, Short.MAX_VALUE));
		connectionPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		connectionIconLabel.setIcon(new ImageIcon(getClass().getResource("/img/Connection.png")));
		logWindowIconLabel.setIcon(new ImageIcon(getClass().getResource("/img/LogWindow.png")));
		// The two icon labels are stacked with exactly 1 pixel between them and no trailing gap,
		// so the icon column is as tall as the two images plus one pixel.
		GroupLayout iconLayout = new GroupLayout(iconPanel);
		iconPanel.setLayout(iconLayout);
		iconLayout.setHorizontalGroup(iconLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(iconLayout.createSequentialGroup()
				.addGroup(iconLayout.createParallelGroup(Alignment.LEADING).addComponent(logWindowIconLabel).addComponent(connectionIconLabel))
				.addGap(0, 0, 0)));
		iconLayout.setVerticalGroup(iconLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(iconLayout.createSequentialGroup().addComponent(connectionIconLabel).addGap(1, 1, 1).addComponent(logWindowIconLabel)
				.addGap(0, 0, 0)));
		// The connection spacer prefers a height of 53 and may shrink to 0. It sits beside the
		// icon column and takes all the remaining width of the connection panel.
		GroupLayout connectionSpacerLayout = new GroupLayout(connectionSpacerPanel);
		connectionSpacerPanel.setLayout(connectionSpacerLayout);
		connectionSpacerLayout.setHorizontalGroup(connectionSpacerLayout.createParallelGroup(Alignment.LEADING).addGap(0, 0, Short.MAX_VALUE));
		connectionSpacerLayout.setVerticalGroup(connectionSpacerLayout.createParallelGroup(Alignment.LEADING).addGap(0, 53, Short.MAX_VALUE));
		// The icon panel keeps its preferred size at the left edge with no gap. The spacer
		// stretches across the rest. Vertically both start at the top, and a flexible container
		// gap takes any extra height.
		GroupLayout connectionLayout = new GroupLayout(connectionPanel);
		connectionPanel.setLayout(connectionLayout);
		connectionLayout.setHorizontalGroup(connectionLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(connectionLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(iconPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(connectionSpacerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		connectionLayout.setVerticalGroup(connectionLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(connectionLayout.createSequentialGroup()
				.addGroup(connectionLayout.createParallelGroup(Alignment.LEADING).addComponent(iconPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(connectionSpacerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// A JLabel cannot take keyboard focus by default, so the listener attached here is reached
		// only by mouse events on the icon.
		messageIcon.setIcon(new ImageIcon(getClass().getResource("/img/Message.png")));
		messageIcon.addMouseListener(new MessageIconMouseListener(this));
		// The info panel holds no components. Its layout gives it a preferred height of 100, which
		// can shrink to 0 or grow, and it stretches to the control panel's full width.
		infoPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		GroupLayout infoLayout = new GroupLayout(infoPanel);
		infoPanel.setLayout(infoLayout);
		infoLayout.setHorizontalGroup(infoLayout.createParallelGroup(Alignment.LEADING).addGap(0, 0, Short.MAX_VALUE));
		infoLayout.setVerticalGroup(infoLayout.createParallelGroup(Alignment.LEADING).addGap(0, 100, Short.MAX_VALUE));
		// The message icon is indented a fixed 96 pixels from the left. The info and connection
		// panels share the width between two container gaps. Vertically the connection panel comes
		// first, then an 8-pixel gap, the icon, an 11-pixel gap, and the info panel, which absorbs
		// any extra height.
		GroupLayout controlLayout = new GroupLayout(controlPanel);
		controlPanel.setLayout(controlLayout);
		controlLayout.setHorizontalGroup(controlLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(controlLayout.createSequentialGroup().addGap(96, 96, 96).addComponent(messageIcon)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addGroup(controlLayout.createSequentialGroup().addContainerGap()
				.addGroup(controlLayout.createParallelGroup(Alignment.LEADING).addComponent(infoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(connectionPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
		controlLayout.setVerticalGroup(controlLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(controlLayout.createSequentialGroup().addComponent(connectionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(8, 8, 8).addComponent(messageIcon)
				.addGap(11, 11, 11).addComponent(infoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
		// Each of these three labels works as a switch through a mouse listener. The ON or OFF
		// image is their only visible state: the connections window starts with ON, and the log
		// and status-send labels start with OFF.
		connectionsWindowLabel.setIcon(new ImageIcon(getClass().getResource("/img/ON.png")));
		connectionsWindowLabel.setText("Connections Window");
		connectionsWindowLabel.addMouseListener(new ConnectionsWindowMouseListener(this));
		showConnectLogLabel.setIcon(new ImageIcon(getClass().getResource("/img/OFF.png")));
		showConnectLogLabel.setText("Show Connect / Log Window");
		showConnectLogLabel.addMouseListener(new ShowConnectLogMouseListener(this));
		showStatusSendLabel.setIcon(new ImageIcon(getClass().getResource("/img/OFF.png")));
		showStatusSendLabel.setText("Show Status Message Send");
		showStatusSendLabel.addMouseListener(new ShowStatusSendMouseListener(this));
		GroupLayout optionsLayout = new GroupLayout(optionsPanel);
		optionsPanel.setLayout(optionsLayout);
		optionsLayout.setHorizontalGroup(optionsLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(optionsLayout.createSequentialGroup()
				.addGroup(optionsLayout.createParallelGroup(Alignment.LEADING).addComponent(connectionsWindowLabel).addComponent(showStatusSendLabel)
				.addComponent(showConnectLogLabel)).addContainerGap(25, Short.MAX_VALUE)));
		optionsLayout.setVerticalGroup(optionsLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(optionsLayout.createSequentialGroup().addContainerGap().addComponent(connectionsWindowLabel)
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(showConnectLogLabel)
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(showStatusSendLabel).addContainerGap(51, Short.MAX_VALUE)));
		// The flash-message label follows the same pattern, as a clickable label whose icon shows
		// state. It starts with the OFF image.
		flashMessageLabel.setIcon(new ImageIcon(getClass().getResource("/img/OFF.png")));
		flashMessageLabel.setText("Send Message as Flash Message");
		flashMessageLabel.addMouseListener(new FlashMessageMouseListener(this));
		// The options panel sits at the top. Below it, the control panel with the flash label
		// under it runs beside the spacer panel. The vertical group is trailing-aligned and has a
		// zero-minimum gap above the spacer, so the spacer stays at the bottom when the centre
		// panel gets taller.
		GroupLayout centerLayout = new GroupLayout(centerPanel);
		centerPanel.setLayout(centerLayout);
		centerLayout.setHorizontalGroup(centerLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(centerLayout.createSequentialGroup()
				.addGroup(centerLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(centerLayout.createSequentialGroup().addComponent(controlPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(1, 1, 1))
				.addGroup(centerLayout.createSequentialGroup().addContainerGap().addComponent(flashMessageLabel)
				.addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).addComponent(spacerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addGroup(centerLayout.createSequentialGroup().addContainerGap().addComponent(optionsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, Short.MAX_VALUE)));
		centerLayout.setVerticalGroup(centerLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING,
				centerLayout.createSequentialGroup().addComponent(optionsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(centerLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(centerLayout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(spacerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addGroup(centerLayout.createSequentialGroup().addComponent(controlPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(flashMessageLabel).addGap(0, 0, Short.MAX_VALUE)))));
		// A 1-pixel empty border adds spacing without a visible line. The minimum size of 250 by
		// 85 stops layouts that honour minimums from shrinking the log below that.
		logPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		logPanel.setMinimumSize(new Dimension(250, 85));
		// The log cannot be edited by the user, so text reaches it only through code calling
		// append or setText, for example through the public logArea field.
		logArea.setEditable(false);
		logArea.setColumns(20);
		logArea.setRows(5);
		logArea.setMinimumSize(new Dimension(260, 85));
		// The component name is what Component.getName returns. It is not shown on screen.
		logArea.setName("Log Window");
		logScroll.setViewportView(logArea);
		logWindowLabel.setFont(new Font("Tahoma", 1, 11));
		logWindowLabel.setText("Log Window");
		// The log scroll is fixed at 543 wide. Vertically it uses its default minimum, prefers 200
		// and may grow without limit, so the log takes any height the connection area hands down.
		GroupLayout logLayout = new GroupLayout(logPanel);
		logPanel.setLayout(logLayout);
		logLayout.setHorizontalGroup(logLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(logLayout.createSequentialGroup().addGap(0, 0, 0)
				.addGroup(logLayout.createParallelGroup(Alignment.LEADING).addComponent(logWindowLabel, GroupLayout.PREFERRED_SIZE, 193, GroupLayout.PREFERRED_SIZE)
				.addComponent(logScroll, GroupLayout.PREFERRED_SIZE, 543, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		logLayout.setVerticalGroup(logLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING,
				logLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(logWindowLabel)
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(logScroll, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)));
		connectionInfoPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		enterIssiLabel.setText("Enter ISSI Nr. ");
		ipAddressLabel.setText("TCP IP Address");
		connectionStatusLabel.setText("Connection Status :");
		// The status field's preferred size (6 by 15) is smaller than its minimum (10 by 20). The
		// connection info layout ignores both by giving the field explicit sizes of 121 wide and
		// 30 tall.
		connectionStatusField.setMinimumSize(new Dimension(10, 20));
		connectionStatusField.setPreferredSize(new Dimension(6, 15));
		// A JTextField fires action events when the user presses Enter in it, so this listener
		// runs on Enter and not on each edit.
		connectionStatusField.addActionListener(new NoOpActionListener(this));
		tcpPortLabel.setText("TCP  Port No.");
		connectButton.setText("Connect");
		connectButton.setToolTipText("Connect to the given IP Adress");
		connectButton.addActionListener(new ConnectButtonListener(this));
		disconnectButton.setText("Disconnect");
		// The button starts disabled, and a disabled JButton fires no action events.
		// DisconnectButtonListener cannot run until some code calls setEnabled(true) on it.
		disconnectButton.setEnabled(false);
		disconnectButton.addActionListener(new DisconnectButtonListener(this));
		mdlVerLabel.setText("MDL VER ");
		// All five value labels start as "--" in a bold 12-point font. Their captions next to them
		// use the default font, which makes the values easy to tell from the captions.
		mdlVerValueLabel.setFont(new Font("Tahoma", 1, 12));
		mdlVerValueLabel.setText("--");
		lacLabel.setText("LAC");
		lacValueLabel.setFont(new Font("Tahoma", 1, 12));
		lacValueLabel.setText("--");
		carrierLabel.setText("CARRIER");
		carrierValueLabel.setFont(new Font("Tahoma", 1, 12));
		carrierValueLabel.setText("--");
		regStateLabel.setText("REG STATE");
		regStateValueLabel.setFont(new Font("Tahoma", 1, 12));
		regStateValueLabel.setText("--");
		rssiLabel.setText("RSSI");
		rssiValueLabel.setFont(new Font("Tahoma", 1, 12));
		rssiValueLabel.setText("--");
		// The connection refresh button, like the other refresh buttons, shows an icon with no
		// text and reacts through its own action listener.
		refreshConnectionButton.setIcon(new ImageIcon(getClass().getResource("/img/Refresh.png")));
		refreshConnectionButton.addActionListener(new RefreshConnectionListener(this));
		// The first row is the IP field (120) and an 18-pixel gap, the port field (120), then the
		// status field (121) followed by a flexible gap and Connect (96). The second row,
		// trailing-aligned, starts 1 pixel in with refresh (25), then the ISSI field (78), MDL VER
		// (58), LAC (37) and RSSI (64), CARRIER (58), REG STATE (58) and Disconnect (96). Each
		// value is stacked under its caption in a parallel group.
		GroupLayout connectionInfoLayout = new GroupLayout(connectionInfoPanel);
		connectionInfoPanel.setLayout(connectionInfoLayout);
		connectionInfoLayout.setHorizontalGroup(connectionInfoLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(connectionInfoLayout.createSequentialGroup()
				.addGroup(connectionInfoLayout.createParallelGroup(Alignment.LEADING).addComponent(ipAddressField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
				.addComponent(ipAddressLabel)).addGap(18, 18, 18)
				.addGroup(connectionInfoLayout.createParallelGroup(Alignment.LEADING).addComponent(tcpPortLabel)
				.addComponent(portField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.UNRELATED)
				.addGroup(connectionInfoLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(connectionInfoLayout.createSequentialGroup().addComponent(connectionStatusLabel).addGap(0, 0, Short.MAX_VALUE))
				.addGroup(connectionInfoLayout.createSequentialGroup().addComponent(connectionStatusField, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(connectButton, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap())
				.addGroup(Alignment.TRAILING,
				connectionInfoLayout.createSequentialGroup().addGap(1, 1, 1).addComponent(refreshConnectionButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(connectionInfoLayout.createParallelGroup(Alignment.LEADING).addComponent(enterIssiLabel)
				.addComponent(issiField, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(connectionInfoLayout.createParallelGroup(Alignment.LEADING).addComponent(mdlVerValueLabel, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
				.addComponent(mdlVerLabel)).addPreferredGap(ComponentPlacement.UNRELATED)
				.addGroup(connectionInfoLayout.createParallelGroup(Alignment.LEADING).addComponent(lacLabel)
				.addGroup(connectionInfoLayout.createSequentialGroup().addComponent(lacValueLabel, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.UNRELATED)
				.addGroup(connectionInfoLayout.createParallelGroup(Alignment.LEADING).addComponent(rssiLabel)
				.addComponent(rssiValueLabel, GroupLayout.PREFERRED_SIZE, 64, GroupLayout.PREFERRED_SIZE)))).addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(connectionInfoLayout.createParallelGroup(Alignment.LEADING).addComponent(carrierLabel)
				.addComponent(carrierValueLabel, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(connectionInfoLayout.createParallelGroup(Alignment.LEADING).addComponent(regStateValueLabel, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
				.addComponent(regStateLabel)).addPreferredGap(ComponentPlacement.RELATED).addComponent(disconnectButton, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// The captions share one baseline row and the 23-pixel-high value labels share the next.
		// Disconnect is top-aligned with that block, and refresh is pushed 18 pixels down so it
		// lines up with the value row rather than the caption row.
		connectionInfoLayout.setVerticalGroup(connectionInfoLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING,
				connectionInfoLayout.createSequentialGroup().addGap(0, 0, 0)
				.addGroup(connectionInfoLayout.createParallelGroup(Alignment.BASELINE).addComponent(ipAddressLabel).addComponent(tcpPortLabel)
				.addComponent(connectionStatusLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(connectionInfoLayout.createParallelGroup(Alignment.BASELINE).addComponent(ipAddressField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(portField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(connectionStatusField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE).addComponent(connectButton))
				.addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(connectionInfoLayout.createParallelGroup(Alignment.LEADING).addComponent(disconnectButton)
				.addGroup(connectionInfoLayout.createSequentialGroup().addGap(18, 18, 18).addComponent(refreshConnectionButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
				.addGroup(Alignment.TRAILING,
				connectionInfoLayout.createSequentialGroup()
				.addGroup(connectionInfoLayout.createParallelGroup(Alignment.BASELINE).addComponent(mdlVerLabel).addComponent(enterIssiLabel)
				.addComponent(lacLabel).addComponent(rssiLabel).addComponent(carrierLabel).addComponent(regStateLabel))
				.addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(connectionInfoLayout.createParallelGroup(Alignment.BASELINE).addComponent(mdlVerValueLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
				.addComponent(lacValueLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(rssiValueLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(carrierValueLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
				.addComponent(regStateValueLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(issiField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))));
		// The info panel keeps its preferred size. A flexible gap on the right and a gap of 0 to 4
		// pixels (preferring 4) below let the outer panel grow without stretching the bordered
		// box.
		GroupLayout connectionOuterLayout = new GroupLayout(connectionOuterPanel);
		connectionOuterPanel.setLayout(connectionOuterLayout);
		connectionOuterLayout.setHorizontalGroup(connectionOuterLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(connectionOuterLayout.createSequentialGroup().addComponent(connectionInfoPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		connectionOuterLayout.setVerticalGroup(connectionOuterLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(connectionOuterLayout.createSequentialGroup().addComponent(connectionInfoPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 4, Short.MAX_VALUE)));
		// The status phonebook repeats the SDS phonebook's set of widgets and listeners for the
		// other message kind, with its own ITSI number and name combos and fields, an add button,
		// and group combos.
		statusPhonebookPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		itsiNumberCombo.setModel(new DefaultComboBoxModel<>(new String[]{"--"}));
		itsiNumberCombo.setToolTipText("select the phone number");
		itsiNumberCombo.addActionListener(new ItsiNumberComboListener(this));
		itsiNameCombo.setModel(new DefaultComboBoxModel<>(new String[]{"--"}));
		itsiNameCombo.addActionListener(new ItsiNameComboListener(this));
		addItsiButton.setText("Add  ITSI");
		addItsiButton.setPreferredSize(new Dimension(115, 18));
		addItsiButton.addActionListener(new AddItsiButtonListener(this));
		statusPhonebookImageButton.setIcon(new ImageIcon(getClass().getResource("/img/images.jpg")));
		itsiNumberLabel.setFont(new Font("Tahoma", 1, 11));
		itsiNumberLabel.setText("Number");
		itsiNameLabel.setFont(new Font("Tahoma", 1, 11));
		itsiNameLabel.setText("Name");
		itsiNumberField.setColumns(15);
		itsiNumberField.setToolTipText("nummer");
		itsiNumberField.addKeyListener(new ItsiNumberKeyListener(this));
		itsiNameField.setToolTipText("Name");
		statusGssiLabel.setFont(new Font("Tahoma", 1, 11));
		statusGssiLabel.setText(" GSSI");
		statusGroupsLabel.setText("Groups");
		statusGroupNameLabel.setText("Group Name");
		statusGroupCombo.setModel(new DefaultComboBoxModel<>(new String[]{"--"}));
		statusGroupCombo.setToolTipText("select the nuber for group message");
		statusGroupCombo.addActionListener(new StatusGroupComboListener(this));
		statusGroupNameCombo.setModel(new DefaultComboBoxModel<>(new String[]{"--"}));
		statusGroupNameCombo.addActionListener(new StatusGroupNameComboListener(this));
		itsiLabel.setFont(new Font("Tahoma", 1, 11));
		itsiLabel.setText("ITSI");
		statusPhonebookLabel.setFont(new Font("Tahoma", 1, 11));
		statusPhonebookLabel.setText("STATUS Phonebook");
		refreshStatusPhonebookButton.setIcon(new ImageIcon(getClass().getResource("/img/Refresh.png")));
		refreshStatusPhonebookButton.addActionListener(new RefreshStatusPhonebookListener(this));
		// This is the same arrangement as the SDS phonebook, except that the GSSI label shares a
		// column with the image button and the ITSI label. The 134-wide add button shares the next
		// column with the field and combo rows, so it lines up with the number field instead of
		// following the GSSI label.
		GroupLayout statusPhonebookLayout = new GroupLayout(statusPhonebookPanel);
		statusPhonebookPanel.setLayout(statusPhonebookLayout);
		statusPhonebookLayout.setHorizontalGroup(statusPhonebookLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(statusPhonebookLayout.createSequentialGroup().addGap(5, 5, 5)
				.addGroup(statusPhonebookLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(statusPhonebookLayout.createSequentialGroup().addComponent(statusPhonebookLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(ComponentPlacement.UNRELATED).addComponent(refreshStatusPhonebookButton, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
				.addGroup(statusPhonebookLayout.createSequentialGroup()
				.addGroup(statusPhonebookLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(statusPhonebookLayout.createSequentialGroup()
				.addGroup(statusPhonebookLayout.createParallelGroup(Alignment.LEADING).addComponent(statusPhonebookImageButton, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
				.addComponent(itsiLabel).addComponent(statusGssiLabel)).addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(statusPhonebookLayout.createParallelGroup(Alignment.LEADING).addComponent(addItsiButton, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE)
				.addGroup(statusPhonebookLayout.createSequentialGroup().addComponent(itsiNumberField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.UNRELATED).addComponent(itsiNameField, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE))
				.addGroup(statusPhonebookLayout.createSequentialGroup().addComponent(itsiNumberCombo, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(statusPhonebookLayout.createParallelGroup(Alignment.LEADING).addComponent(itsiNameCombo, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
				.addComponent(itsiNameLabel))))).addGroup(statusPhonebookLayout.createSequentialGroup().addGap(56, 56, 56).addComponent(itsiNumberLabel)))
				.addGap(0, 0, Short.MAX_VALUE))))
				.addGroup(statusPhonebookLayout.createSequentialGroup().addContainerGap()
				.addGroup(statusPhonebookLayout.createParallelGroup(Alignment.LEADING).addComponent(statusGroupNameLabel)
				.addComponent(statusGroupNameCombo, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE).addComponent(statusGroupsLabel).addComponent(statusGroupCombo, GroupLayout.PREFERRED_SIZE, 164, GroupLayout.PREFERRED_SIZE))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// Unlike the SDS phonebook, the flexible vertical gap here sits just above the GSSI and
		// add-button row, so spare height opens between the phonebook rows and the add-button row.
		// The panel ends with a fixed 1-pixel gap.
		statusPhonebookLayout.setVerticalGroup(statusPhonebookLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING,
				statusPhonebookLayout.createSequentialGroup()
				.addGroup(statusPhonebookLayout.createParallelGroup(Alignment.LEADING).addComponent(refreshStatusPhonebookButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
				.addComponent(statusPhonebookLabel)).addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(statusPhonebookLayout.createParallelGroup(Alignment.BASELINE).addComponent(itsiNumberLabel).addComponent(itsiNameLabel)
				.addComponent(itsiLabel)).addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(statusPhonebookLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(statusPhonebookLayout.createSequentialGroup()
				.addGroup(statusPhonebookLayout.createParallelGroup(Alignment.BASELINE).addComponent(itsiNumberCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(itsiNameCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(statusPhonebookLayout.createParallelGroup(Alignment.BASELINE).addComponent(itsiNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(itsiNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addComponent(statusPhonebookImageButton, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGroup(statusPhonebookLayout.createParallelGroup(Alignment.BASELINE).addComponent(statusGssiLabel)
				.addComponent(addItsiButton, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED)
				.addComponent(statusGroupsLabel).addPreferredGap(ComponentPlacement.RELATED).addComponent(statusGroupCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(statusGroupNameLabel)
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(statusGroupNameCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(1, 1, 1)));
		// The status send panel holds the receiver entry, the read-only receiver name field, the
		// code field, the value field, the shortlist combo, and the send and toggle buttons.
		statusSendPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		statusReceiverLabel.setText("Receiver ");
		statusValueLabel.setText("SDS STATUS Value");
		statusShortlistLabel.setText("STATUS Shortlist ");
		statusShortlistCombo.setModel(new DefaultComboBoxModel<>(new String[]{"--"}));
		statusShortlistCombo.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		// This combo has both an item listener and an action listener. Choosing a different item
		// fires a DESELECTED and a SELECTED item event plus one action event. Choosing the same
		// item again fires only the action event. Handlers must therefore tolerate running more
		// than once for one user choice.
		statusShortlistCombo.addItemListener(new StatusShortlistItemListener(this));
		statusShortlistCombo.addActionListener(new StatusShortlistActionListener(this));
		statusReceiverNameField.setEditable(false);
		statusToggle.setIcon(new ImageIcon(getClass().getResource("/img/images.jpg")));
		sendStatusButton.setText("Send STATUS ");
		sendStatusButton.addActionListener(new SendStatusButtonListener(this));
		// The code field is not empty at start. Code that reads it before the user edits it gets
		// this preset text.
		statusCodeField.setText("8002");
		statusMessageLabel.setFont(new Font("Tahoma", 1, 11));
		statusMessageLabel.setText("STATUS Message ");
		// This AWT TextField gets its key listener the same way as the Swing fields. Text set on
		// it by code does not trigger the listener.
		statusReceiverField.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		statusReceiverField.addKeyListener(new StatusReceiverKeyListener(this));
		// The fixed widths are: name field 41, value field 77, shortlist combo 107, receiver field
		// 112 after a 21-pixel gap, and the send button (124), a 28-pixel gap and the toggle (50).
		// Zero-minimum unbounded gaps push the shortlist row to the right and take up leftover
		// width in the other rows.
		GroupLayout statusSendLayout = new GroupLayout(statusSendPanel);
		statusSendPanel.setLayout(statusSendLayout);
		statusSendLayout.setHorizontalGroup(statusSendLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(statusSendLayout.createSequentialGroup().addContainerGap()
				.addGroup(statusSendLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(statusSendLayout.createSequentialGroup()
				.addGroup(statusSendLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(statusSendLayout.createSequentialGroup().addComponent(statusReceiverNameField, GroupLayout.PREFERRED_SIZE, 41, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(statusCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addGroup(statusSendLayout.createSequentialGroup().addComponent(statusValueLabel)
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(statusValueField, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)))
				.addGap(0, 0, Short.MAX_VALUE))
				.addGroup(statusSendLayout.createSequentialGroup()
				.addGroup(statusSendLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(statusSendLayout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(statusShortlistLabel).addGap(6, 6, 6)
				.addComponent(statusShortlistCombo, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE))
				.addGroup(statusSendLayout.createSequentialGroup()
				.addGroup(statusSendLayout.createParallelGroup(Alignment.LEADING).addComponent(statusMessageLabel)
				.addGroup(statusSendLayout.createSequentialGroup().addComponent(statusReceiverLabel).addGap(21, 21, 21)
				.addComponent(statusReceiverField, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE))
				.addGroup(statusSendLayout.createSequentialGroup().addComponent(sendStatusButton, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE).addGap(28, 28, 28)
				.addComponent(statusToggle, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))).addGap(0, 0, Short.MAX_VALUE))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))));
		// Top to bottom: the title, the receiver row, an unrelated gap, the name and code row, a
		// 21-pixel gap, the value row, an 18-pixel gap, the shortlist row, a 44-pixel gap, then
		// the send button. The 40-high toggle is bottom-aligned with that whole column. At least
		// 26 pixels stay below.
		statusSendLayout.setVerticalGroup(statusSendLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING,
				statusSendLayout.createSequentialGroup().addContainerGap().addComponent(statusMessageLabel)
				.addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(statusSendLayout.createParallelGroup(Alignment.LEADING).addComponent(statusReceiverLabel)
				.addComponent(statusReceiverField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.UNRELATED)
				.addGroup(statusSendLayout.createParallelGroup(Alignment.TRAILING)
				.addGroup(statusSendLayout.createSequentialGroup()
				.addGroup(statusSendLayout.createParallelGroup(Alignment.TRAILING).addComponent(statusReceiverNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(statusCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(21, 21, 21)
				.addGroup(statusSendLayout.createParallelGroup(Alignment.BASELINE).addComponent(statusValueLabel)
				.addComponent(statusValueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18)
				.addGroup(statusSendLayout.createParallelGroup(Alignment.BASELINE).addComponent(statusShortlistLabel)
				.addComponent(statusShortlistCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(44, 44, 44).addComponent(sendStatusButton)).addComponent(statusToggle, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
				.addContainerGap(26, Short.MAX_VALUE)));
		// The connection box sits on top at its preferred size. The log panel runs full width.
		// Under it, the status phonebook and the status send panel share the width. The flexible
		// gap below the connection box means that box stays at the top while the log and the
		// status panels keep to the bottom when there is spare height.
		GroupLayout connectionMainLayout = new GroupLayout(connectionMainPanel);
		connectionMainPanel.setLayout(connectionMainLayout);
		connectionMainLayout.setHorizontalGroup(connectionMainLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(connectionMainLayout.createSequentialGroup().addComponent(connectionOuterPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE))
				.addGroup(connectionMainLayout.createSequentialGroup()
				.addGroup(connectionMainLayout.createParallelGroup(Alignment.LEADING).addComponent(logPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGroup(connectionMainLayout.createSequentialGroup().addContainerGap().addComponent(statusPhonebookPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(statusSendPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(1, 1, 1)))
				.addContainerGap()));
		connectionMainLayout.setVerticalGroup(connectionMainLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(connectionMainLayout.createSequentialGroup().addComponent(connectionOuterPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(logPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(connectionMainLayout.createParallelGroup(Alignment.LEADING).addComponent(statusSendPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(statusPhonebookPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))));
		// The main connection panel's minimum is its preferred size, it prefers 252 pixels of
		// height and it may grow without limit. A fixed 1-pixel gap follows below.
		GroupLayout connectionAreaLayout = new GroupLayout(connectionAreaPanel);
		connectionAreaPanel.setLayout(connectionAreaLayout);
		connectionAreaLayout.setHorizontalGroup(connectionAreaLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(connectionAreaLayout.createSequentialGroup().addComponent(connectionMainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		connectionAreaLayout.setVerticalGroup(connectionAreaLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(connectionAreaLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(connectionMainPanel, GroupLayout.PREFERRED_SIZE, 252, Short.MAX_VALUE)
				.addGap(1, 1, 1)));
		// The row sorter flag is turned on before setModel. With it on, setModel creates a fresh
		// TableRowSorter for the new model. Once the user sorts, view row numbers no longer equal
		// model row numbers, and mapping goes through convertRowIndexToModel.
		readSdsTable.setAutoCreateRowSorter(true);
		// The model starts with zero rows and five headers. setModel rebuilds the table's columns
		// from the model, which is why the width settings below come after it. Without a fifth
		// column, getColumn(4) would throw ArrayIndexOutOfBoundsException.
		readSdsTable.setModel(new ReadSdsTableModel(this, new Object[0][], new String[]{"Nr.", "ITSI ", "Date", "Time", "Text"}));
		// With AUTO_RESIZE_LAST_COLUMN, a user dragging any column border changes only that column
		// and the last one (Text). The other columns keep their widths.
		readSdsTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		readSdsTable.addMouseListener(new ReadSdsTableMouseListener(this));
		// The Nr. column is capped at 40 pixels. Time needs at least 92 and Text at least 180, so
		// the five SDS columns together never get narrower than about 40 + 92 + 180 plus whatever
		// ITSI and Date keep.
		readSdsTable.getColumnModel().getColumn(0).setMaxWidth(40);
		readSdsTable.getColumnModel().getColumn(3).setMinWidth(92);
		readSdsTable.getColumnModel().getColumn(4).setMinWidth(180);
		readSdsScroll.setViewportView(readSdsTable);
		deleteReadSdsButton.setIcon(new ImageIcon(getClass().getResource("/img/Delete11.png")));
		deleteReadSdsButton.addActionListener(new DeleteReadSdsListener(this));
		// The read-SDS combo has only an item listener, so reselecting the item already shown
		// fires nothing. Only a change of selection fires its DESELECTED and SELECTED item events.
		readSdsComboBox.addItemListener(new ReadSdsComboItemListener(this));
		readSdsMessagesLabel.setFont(new Font("Tahoma", 1, 11));
		readSdsMessagesLabel.setText("Read SDS-4 Messages");
		unreadSdsMessagesLabel.setFont(new Font("Tahoma", 1, 11));
		unreadSdsMessagesLabel.setText("Unread SDS-4 Messages");
		// The unread-SDS table is set up like the read table, with its own model class, a row
		// sorter and the same column limits.
		unreadSdsTable.setAutoCreateRowSorter(true);
		unreadSdsTable.setModel(new UnreadSdsTableModel(this, new Object[0][], new String[]{"Nr.", "ITSI ", "Date", "Time", "Text"}));
		unreadSdsTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		unreadSdsTable.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		// Only the unread SDS table is limited to one selected row. The other five tables keep
		// JTable's default multiple-interval selection, so code reading their selection may get
		// several rows.
		unreadSdsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		unreadSdsTable.addMouseListener(new UnreadSdsTableMouseListener(this));
		unreadSdsTable.getColumnModel().getColumn(0).setMaxWidth(40);
		unreadSdsTable.getColumnModel().getColumn(3).setMinWidth(92);
		unreadSdsTable.getColumnModel().getColumn(4).setMinWidth(180);
		unreadSdsScroll.setViewportView(unreadSdsTable);
		refreshUnreadSdsButton.setIcon(new ImageIcon(getClass().getResource("/img/Refresh.png")));
		refreshUnreadSdsButton.addActionListener(new RefreshUnreadSdsListener(this));
		deleteUnreadSdsButton.setIcon(new ImageIcon(getClass().getResource("/img/Delete11.png")));
		deleteUnreadSdsButton.addActionListener(new DeleteUnreadSdsListener(this));
		unreadSdsComboBox.addItemListener(new UnreadSdsComboItemListener(this));
		// Both SDS scroll panes have a minimum width of 0 and unbounded maximum, so they shrink
		// and stretch with the panel. Both header rows push their combos (117 wide) and small
		// buttons (20 for delete, 28 for refresh) to the right with a flexible gap. A fixed
		// 15-pixel gap closes the right edge.
		GroupLayout readUnreadSdsLayout = new GroupLayout(readUnreadSdsPanel);
		readUnreadSdsPanel.setLayout(readUnreadSdsLayout);
		readUnreadSdsLayout.setHorizontalGroup(readUnreadSdsLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(readUnreadSdsLayout.createSequentialGroup().addContainerGap()
				.addGroup(readUnreadSdsLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(readUnreadSdsLayout.createSequentialGroup()
				.addGroup(readUnreadSdsLayout.createParallelGroup(Alignment.LEADING)
				.addComponent(readSdsScroll, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE).addComponent(unreadSdsScroll, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
				.addContainerGap()).addComponent(sdsSeparator, Alignment.TRAILING)))
				.addGroup(readUnreadSdsLayout.createSequentialGroup()
				.addGroup(readUnreadSdsLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(readUnreadSdsLayout.createSequentialGroup().addComponent(unreadSdsMessagesLabel)
				.addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(unreadSdsComboBox, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.UNRELATED).addComponent(deleteUnreadSdsButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
				.addGap(18, 18, 18).addComponent(refreshUnreadSdsButton, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
				.addGroup(Alignment.TRAILING,
				readUnreadSdsLayout.createSequentialGroup().addComponent(readSdsMessagesLabel)
				.addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(readSdsComboBox, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE)
				.addGap(18, 18, 18).addComponent(deleteReadSdsButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))).addGap(15, 15, 15)));
		// The unread scroll is fixed at 157 high. A 7-pixel separator comes between the lists. The
		// read scroll prefers 164 and can grow, so only the read list takes extra height. The
		// delete-unread button sits in its own branch at the top with a growing gap under it.
		readUnreadSdsLayout.setVerticalGroup(readUnreadSdsLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(readUnreadSdsLayout.createSequentialGroup().addContainerGap()
				.addGroup(readUnreadSdsLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(readUnreadSdsLayout.createSequentialGroup().addComponent(deleteUnreadSdsButton, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE))
				.addGroup(readUnreadSdsLayout.createSequentialGroup()
				.addGroup(readUnreadSdsLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(readUnreadSdsLayout.createSequentialGroup()
				.addGroup(readUnreadSdsLayout.createParallelGroup(Alignment.TRAILING).addComponent(unreadSdsMessagesLabel)
				.addComponent(refreshUnreadSdsButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED))
				.addGroup(Alignment.TRAILING,
				readUnreadSdsLayout.createSequentialGroup().addComponent(unreadSdsComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(8, 8, 8)))
				.addComponent(unreadSdsScroll, GroupLayout.PREFERRED_SIZE, 157, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED)
				.addComponent(sdsSeparator, GroupLayout.PREFERRED_SIZE, 7, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(readUnreadSdsLayout.createParallelGroup(Alignment.LEADING)
				.addComponent(deleteReadSdsButton, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
				.addGroup(readUnreadSdsLayout.createParallelGroup(Alignment.BASELINE).addComponent(readSdsComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(readSdsMessagesLabel, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE))).addPreferredGap(ComponentPlacement.RELATED)
				.addComponent(readSdsScroll, GroupLayout.DEFAULT_SIZE, 164, Short.MAX_VALUE))).addContainerGap()));
		sentSdsMessagesLabel.setFont(new Font("Tahoma", 1, 11));
		sentSdsMessagesLabel.setText("Sent SDS-4 Messages");
		// The sent-SDS table follows the read and unread SDS tables: a row sorter, a zero-row
		// model with five columns, and the same width limits of 40, 92 and 180.
		sentSdsTable.setAutoCreateRowSorter(true);
		sentSdsTable.setModel(new SentSdsTableModel(this, new Object[0][], new String[]{"Nr.", "ITSI", "Date", "Time", "Text"}));
		sentSdsTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		sentSdsTable.addMouseListener(new SentSdsTableMouseListener(this));
		sentSdsTable.getColumnModel().getColumn(0).setMaxWidth(40);
		sentSdsTable.getColumnModel().getColumn(3).setMinWidth(92);
		sentSdsTable.getColumnModel().getColumn(4).setMinWidth(180);
		sentSdsScroll.setViewportView(sentSdsTable);
		// The sent scroll has zero minimum width and unbounded maximum after one container gap.
		// Vertically it prefers 383 and can grow, so it fills the sent panel below its label.
		GroupLayout sentSdsLayout = new GroupLayout(sentSdsPanel);
		sentSdsPanel.setLayout(sentSdsLayout);
		sentSdsLayout.setHorizontalGroup(sentSdsLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(sentSdsLayout.createSequentialGroup().addComponent(sentSdsMessagesLabel).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addGroup(sentSdsLayout.createSequentialGroup().addContainerGap().addComponent(sentSdsScroll, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)));
		sentSdsLayout.setVerticalGroup(sentSdsLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(sentSdsLayout.createSequentialGroup().addContainerGap().addComponent(sentSdsMessagesLabel)
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(sentSdsScroll, GroupLayout.DEFAULT_SIZE, 383, Short.MAX_VALUE)));
		// A JLabel is not opaque by default and ignores its background colour. setOpaque(true)
		// makes the grey 164,164,164 band paint. The same pair of calls is needed on every
		// coloured header label.
		readUnreadMessagesLabel.setBackground(new Color(164, 164, 164));
		readUnreadMessagesLabel.setFont(new Font("Ubuntu", 1, 15));
		readUnreadMessagesLabel.setText("Read/Unread Messages");
		readUnreadMessagesLabel.setAlignmentX(10.0F);
		readUnreadMessagesLabel.setOpaque(true);
		sentMessagesLabel.setBackground(new Color(164, 164, 164));
		sentMessagesLabel.setFont(new Font("Ubuntu", 1, 15));
		sentMessagesLabel.setText("Sent Messages");
		sentMessagesLabel.setOpaque(true);
		// Each toggle button has both a mouse listener and an action listener, so one click runs
		// both. The down and right arrow images show the starting state of each section.
		toggleReadUnreadButton.setIcon(new ImageIcon(getClass().getResource("/img/down.gif")));
		toggleReadUnreadButton.addMouseListener(new ReadUnreadToggleMouseListener(this));
		toggleReadUnreadButton.addActionListener(new ReadUnreadToggleActionListener(this));
		toggleSentButton.setIcon(new ImageIcon(getClass().getResource("/img/right.gif")));
		toggleSentButton.addMouseListener(new SentToggleMouseListener(this));
		toggleSentButton.addActionListener(new SentToggleActionListener(this));
		// The read and unread panel runs full width. Each header row pairs a label that stretches
		// with a toggle button 17 pixels wide. The sent panel stretches to fill the width.
		GroupLayout sdsMessagesLayout = new GroupLayout(sdsMessagesPanel);
		sdsMessagesPanel.setLayout(sdsMessagesLayout);
		sdsMessagesLayout.setHorizontalGroup(sdsMessagesLayout.createParallelGroup(Alignment.LEADING)
				.addComponent(readUnreadSdsPanel, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGroup(sdsMessagesLayout.createSequentialGroup()
				.addGroup(sdsMessagesLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(sdsMessagesLayout.createSequentialGroup().addComponent(sentMessagesLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(toggleSentButton, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
				.addGroup(sdsMessagesLayout.createSequentialGroup().addComponent(readUnreadMessagesLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(toggleReadUnreadButton, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
				.addComponent(sentSdsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
		// Each header pair is in a non-resizable parallel group, and the toggle's preferred height
		// is 0 with an unbounded maximum, so the 17-pixel toggle stretches to exactly the label's
		// height. At least 38 pixels stay below the sent panel.
		sdsMessagesLayout.setVerticalGroup(sdsMessagesLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(sdsMessagesLayout.createSequentialGroup().addContainerGap()
				.addGroup(sdsMessagesLayout.createParallelGroup(Alignment.LEADING, false)
				.addComponent(readUnreadMessagesLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(toggleReadUnreadButton, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(readUnreadSdsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(sdsMessagesLayout.createParallelGroup(Alignment.LEADING, false)
				.addComponent(sentMessagesLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(toggleSentButton, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(sentSdsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(38, Short.MAX_VALUE)));
		// AbsoluteLayout places each child at fixed x, y, width and height. The SDS details take
		// 10,10 with size 330 by 240. The separator takes y 250 with height 10. The status details
		// take y 260 with height 200. Stacked, they reach 10 + 240 = 250, 250 + 10 = 260 and 260 +
		// 200 = 460, inside the 470 by 350 slot the frame layout gives this panel.
		detailsPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		detailsPanel.setLayout(new AbsoluteLayout());
		detailsPanel.add(topDetailsSeparator, new AbsoluteConstraints(0, 212, 390, 0));
		detailsPanel.add(detailsSeparator, new AbsoluteConstraints(10, 250, 330, 10));
		statusDetailsLabel.setFont(new Font("Tahoma", 1, 11));
		statusDetailsLabel.setText("STATUS Message Details");
		statusNumberField.setText("jTextField1");
		statusDateLabel.setFont(new Font("Tahoma", 1, 11));
		statusDateLabel.setText("Date");
		statusTimeLabel.setFont(new Font("Tahoma", 1, 11));
		statusTimeLabel.setText("Time");
		statusSenderLabel.setFont(new Font("Tahoma", 1, 11));
		statusSenderLabel.setText("Sender- ITSI");
		// The status text area asks for 1 row, but its scroll pane is pinned at 300 by 89 below.
		// Line wrap then breaks long text at the area's width inside that box instead of scrolling
		// sideways.
		statusTextArea.setColumns(20);
		statusTextArea.setLineWrap(true);
		statusTextArea.setRows(1);
		statusTextArea.setBorder(BorderFactory.createTitledBorder("Status Message"));
		statusTextScroll.setViewportView(statusTextArea);
		deleteStatusButton.setText("Delete");
		// The status Delete button is the only control on the status details panel with a
		// listener. The date, time and sender fields beside it have none.
		deleteStatusButton.addActionListener(new DeleteStatusButtonListener(this));
		// The number field (30) and the Date, Time and Sender labels are spaced 20, 60 and 49
		// pixels apart to sit over the date (92), time (90) and sender (100) fields below. Those
		// fields have gaps of 8 and 10, after a 10-pixel indent. The text scroll is 300 wide.
		// Delete is right-aligned 23 pixels from the edge.
		GroupLayout statusDetailsLayout = new GroupLayout(statusDetailsPanel);
		statusDetailsPanel.setLayout(statusDetailsLayout);
		statusDetailsLayout.setHorizontalGroup(statusDetailsLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(statusDetailsLayout.createSequentialGroup()
				.addGroup(statusDetailsLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(statusDetailsLayout.createSequentialGroup().addGap(10, 10, 10)
				.addGroup(statusDetailsLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(statusDetailsLayout.createSequentialGroup().addComponent(statusNumberField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE).addGap(20, 20, 20)
				.addComponent(statusDateLabel).addGap(60, 60, 60).addComponent(statusTimeLabel).addGap(49, 49, 49).addComponent(statusSenderLabel))
				.addGroup(statusDetailsLayout.createSequentialGroup().addComponent(statusDateField, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE).addGap(8, 8, 8)
				.addComponent(statusTimeField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10).addComponent(statusSenderField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))).addComponent(statusDetailsLabel)
				.addGroup(statusDetailsLayout.createSequentialGroup().addContainerGap().addComponent(statusTextScroll, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)))
				.addGap(0, 9, Short.MAX_VALUE))
				.addGroup(Alignment.TRAILING,
				statusDetailsLayout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(deleteStatusButton).addGap(23, 23, 23)));
		// The number field is forced to 10 pixels high in the label row. Then come the field row,
		// the 89-high text box, 1 pixel, and the Delete button. A gap below that can grow absorbs
		// the rest of the 200-pixel slot.
		statusDetailsLayout.setVerticalGroup(statusDetailsLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(statusDetailsLayout.createSequentialGroup().addComponent(statusDetailsLabel).addGap(16, 16, 16)
				.addGroup(statusDetailsLayout.createParallelGroup(Alignment.LEADING).addComponent(statusNumberField, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
				.addComponent(statusDateLabel).addComponent(statusTimeLabel).addComponent(statusSenderLabel)).addGap(6, 6, 6)
				.addGroup(statusDetailsLayout.createParallelGroup(Alignment.LEADING).addComponent(statusDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(statusTimeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(statusSenderField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(statusTextScroll, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE).addGap(1, 1, 1)
				.addComponent(deleteStatusButton).addGap(0, 0, Short.MAX_VALUE)));
		detailsPanel.add(statusDetailsPanel, new AbsoluteConstraints(10, 260, 330, 200));
		sdsDetailsLabel.setFont(new Font("Tahoma", 1, 11));
		sdsDetailsLabel.setText("SDS-4 Message Details");
		// The SDS number field is read-only, so only code can set it.
		sdsNumberField.setEditable(false);
		sdsDateLabel.setFont(new Font("Tahoma", 1, 11));
		sdsDateLabel.setText("Date");
		sdsSenderLabel.setFont(new Font("Tahoma", 1, 11));
		sdsSenderLabel.setText("Sender- ITSI");
		sdsTimeLabel.setFont(new Font("Tahoma", 1, 11));
		sdsTimeLabel.setText("Time");
		// Enter pressed in the date field fires this listener. The time and sender fields beside
		// it have no listener.
		sdsDateField.addActionListener(new SdsDateFieldListener(this));
		// With setVerifyInputWhenFocusTarget(false), moving focus to this scroll pane does not run
		// the InputVerifier of the component that is losing focus. The 270 by 110 preferred size
		// is overridden by the layout, which gives it 300 wide and prefers 120 high.
		sdsTextScroll.setPreferredSize(new Dimension(270, 110));
		sdsTextScroll.setVerifyInputWhenFocusTarget(false);
		sdsTextArea.setColumns(20);
		sdsTextArea.setLineWrap(true);
		sdsTextArea.setRows(1);
		sdsTextArea.setBorder(BorderFactory.createTitledBorder("SDS-Message"));
		// A non-opaque text area does not paint its own background, so the scroll pane's viewport
		// background shows behind the titled border and the text.
		sdsTextArea.setOpaque(false);
		sdsTextScroll.setViewportView(sdsTextArea);
		replyButton.setText("Reply");
		// Reply, Forward and Delete each have their own listener object. In the layout they share
		// one non-resizable row, so all three are stretched to the tallest button's height.
		replyButton.addActionListener(new ReplyButtonListener(this));
		forwardButton.setText("Forward");
		forwardButton.addActionListener(new ForwardButtonListener(this));
		deleteSdsButton.setText("Delete");
		deleteSdsButton.addActionListener(new DeleteSdsButtonListener(this));
		GroupLayout sdsDetailsLayout = new GroupLayout(sdsDetailsPanel);
		sdsDetailsPanel.setLayout(sdsDetailsLayout);
		// A zero-minimum unbounded gap pushes the details column to the right. Inside it the label
		// row and the field row follow the same spacing as the status details. The text scroll is
		// 300 wide and the separator 330. The button row (90, gap 20, 100, gap 30, Delete) sits at
		// the left after a container gap.
		sdsDetailsLayout.setHorizontalGroup(sdsDetailsLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING,
				sdsDetailsLayout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE)
				.addGroup(sdsDetailsLayout.createParallelGroup(Alignment.LEADING).addComponent(sdsDetailsLabel)
				.addComponent(sdsDetailsSeparator, GroupLayout.PREFERRED_SIZE, 330, GroupLayout.PREFERRED_SIZE)
				.addGroup(sdsDetailsLayout.createSequentialGroup().addGap(10, 10, 10)
				.addGroup(sdsDetailsLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(sdsDetailsLayout.createSequentialGroup().addComponent(sdsNumberField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE).addGap(20, 20, 20)
				.addComponent(sdsDateLabel).addGap(60, 60, 60).addComponent(sdsTimeLabel).addGap(49, 49, 49).addComponent(sdsSenderLabel))
				.addGroup(sdsDetailsLayout.createSequentialGroup().addComponent(sdsDateField, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE).addGap(8, 8, 8)
				.addComponent(sdsTimeField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE).addGap(10, 10, 10).addComponent(sdsSenderField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
				.addComponent(sdsTextScroll, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)))))
				.addGroup(sdsDetailsLayout.createSequentialGroup().addContainerGap().addComponent(replyButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
				.addGap(20, 20, 20).addComponent(forwardButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addGap(30, 30, 30).addComponent(deleteSdsButton)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// The text scroll has its default minimum, prefers 120 and may grow, so it alone takes
		// spare height in the 240-pixel slot. The buttons keep an 18-pixel gap to the bottom.
		sdsDetailsLayout.setVerticalGroup(sdsDetailsLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(sdsDetailsLayout.createSequentialGroup().addComponent(sdsDetailsLabel).addGap(6, 6, 6).addComponent(sdsDetailsSeparator, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
				.addGroup(sdsDetailsLayout.createParallelGroup(Alignment.LEADING).addComponent(sdsNumberField, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
				.addComponent(sdsDateLabel).addComponent(sdsTimeLabel).addComponent(sdsSenderLabel)).addGap(6, 6, 6)
				.addGroup(sdsDetailsLayout.createParallelGroup(Alignment.LEADING).addComponent(sdsDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(sdsTimeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(sdsSenderField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(3, 3, 3)
				.addComponent(sdsTextScroll, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE).addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(sdsDetailsLayout.createParallelGroup(Alignment.LEADING, false)
				.addComponent(replyButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(deleteSdsButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(forwardButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addGap(18, 18, 18)));
		detailsPanel.add(sdsDetailsPanel, new AbsoluteConstraints(10, 10, 330, 240));
		// The status header is set up like the SDS headers: an opaque grey label in bold 15-point
		// Ubuntu. Its 85 by 18 minimum and maximum are overridden by the status messages layout,
		// which gives it default sizing and lets it stretch.
		readUnreadStatusLabel.setBackground(new Color(164, 164, 164));
		readUnreadStatusLabel.setFont(new Font("Ubuntu", 1, 15));
		readUnreadStatusLabel.setText("Read/Unread Status");
		readUnreadStatusLabel.setAlignmentX(10.0F);
		readUnreadStatusLabel.setMaximumSize(new Dimension(85, 18));
		readUnreadStatusLabel.setMinimumSize(new Dimension(85, 18));
		readUnreadStatusLabel.setOpaque(true);
		// The status read and unread toggle has the same pair of mouse and action listeners as the
		// SDS toggles, so one click runs both handlers.
		toggleReadUnreadStatusButton.setIcon(new ImageIcon(getClass().getResource("/img/down.gif")));
		toggleReadUnreadStatusButton.addMouseListener(new ReadUnreadStatusToggleMouseListener(this));
		toggleReadUnreadStatusButton.addActionListener(new ReadUnreadStatusToggleActionListener(this));
		unreadStatusMessagesLabel.setFont(new Font("Tahoma", 1, 11));
		unreadStatusMessagesLabel.setText("Unread STATUS Messages");
		refreshUnreadStatusButton.setIcon(new ImageIcon(getClass().getResource("/img/Refresh.png")));
		refreshUnreadStatusButton.addActionListener(new RefreshUnreadStatusListener(this));
		// Status tables get the same sorter and the same five columns as the SDS tables. The only
		// difference is that Text has a minimum of 100 instead of 180.
		unreadStatusTable.setAutoCreateRowSorter(true);
		unreadStatusTable.setModel(new UnreadStatusTableModel(this, new Object[0][], new String[]{"Nr.", "ITSI", "Date", "Time", "Text"}));
		unreadStatusTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		unreadStatusTable.addMouseListener(new UnreadStatusTableMouseListener(this));
		unreadStatusTable.getColumnModel().getColumn(0).setMaxWidth(40);
		unreadStatusTable.getColumnModel().getColumn(3).setMinWidth(92);
		unreadStatusTable.getColumnModel().getColumn(4).setMinWidth(100);
		unreadStatusScroll.setViewportView(unreadStatusTable);
		readStatusMessagesLabel.setFont(new Font("Tahoma", 1, 11));
		readStatusMessagesLabel.setText("Read STATUS Messages");
		// This combo, like the unread status combo below, has both an item listener and an action
		// listener. Item events arrive only when the selection changes. The action event arrives
		// on every selection, including reselecting the same item.
		readStatusComboBox.addItemListener(new ReadStatusComboItemListener(this));
		readStatusComboBox.addActionListener(new ReadStatusComboActionListener(this));
		deleteReadStatusButton.setIcon(new ImageIcon(getClass().getResource("/img/Delete11.png")));
		deleteReadStatusButton.addActionListener(new DeleteReadStatusListener(this));
		readStatusTable.setAutoCreateRowSorter(true);
		readStatusTable.setModel(new ReadStatusTableModel(this, new Object[0][], new String[]{"Nr.", "ITSI", "Date", "Time", "Text"}));
		readStatusTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		readStatusTable.addMouseListener(new ReadStatusTableMouseListener(this));
		readStatusTable.getColumnModel().getColumn(0).setMaxWidth(40);
		readStatusTable.getColumnModel().getColumn(3).setMinWidth(92);
		readStatusTable.getColumnModel().getColumn(4).setMinWidth(100);
		readStatusScroll.setViewportView(readStatusTable);
		deleteUnreadStatusButton.setIcon(new ImageIcon(getClass().getResource("/img/Delete11.png")));
		deleteUnreadStatusButton.addActionListener(new DeleteUnreadStatusListener(this));
		unreadStatusComboBox.addItemListener(new UnreadStatusComboItemListener(this));
		unreadStatusComboBox.addActionListener(new UnreadStatusComboActionListener(this));
		// Widths here are fixed rather than stretching: unread scroll 393 after 13 pixels, read
		// scroll 394 after 24, separator 410. Each combo is 129 wide. The unread header adds
		// delete (21) and refresh (29) with gaps of 21 and 18. The read header puts 87 pixels
		// before its combo and pushes delete (21) to the right.
		GroupLayout readUnreadStatusLayout = new GroupLayout(readUnreadStatusPanel);
		readUnreadStatusPanel.setLayout(readUnreadStatusLayout);
		readUnreadStatusLayout.setHorizontalGroup(readUnreadStatusLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(readUnreadStatusLayout.createSequentialGroup().addContainerGap()
				.addGroup(readUnreadStatusLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING,
				readUnreadStatusLayout.createSequentialGroup().addComponent(readStatusMessagesLabel).addGap(87, 87, 87).addComponent(readStatusComboBox, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(deleteReadStatusButton, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addGroup(readUnreadStatusLayout.createSequentialGroup()
				.addGroup(readUnreadStatusLayout.createParallelGroup(Alignment.TRAILING)
				.addGroup(Alignment.LEADING,
				readUnreadStatusLayout.createSequentialGroup().addComponent(unreadStatusMessagesLabel).addGap(18, 18, 18).addComponent(unreadStatusComboBox, GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE)
				.addGap(21, 21, 21).addComponent(deleteUnreadStatusButton, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(refreshUnreadStatusButton, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE))
				.addGroup(Alignment.LEADING,
				readUnreadStatusLayout.createSequentialGroup().addGap(13, 13, 13).addComponent(unreadStatusScroll, GroupLayout.PREFERRED_SIZE, 393, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addGroup(readUnreadStatusLayout.createSequentialGroup().addComponent(statusSeparator, GroupLayout.PREFERRED_SIZE, 410, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE))))
				.addGroup(readUnreadStatusLayout.createSequentialGroup().addGap(24, 24, 24).addComponent(readStatusScroll, GroupLayout.PREFERRED_SIZE, 394, GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, Short.MAX_VALUE)));
		// The unread scroll is fixed at 155 high, the separator at 8 and the read scroll at 164.
		// The delete-unread button branch reserves 22 + 172 = 194 pixels, so the upper area is at
		// least that tall. A flexible gap above the separator takes any spare height.
		readUnreadStatusLayout.setVerticalGroup(readUnreadStatusLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(readUnreadStatusLayout.createSequentialGroup().addContainerGap()
				.addGroup(readUnreadStatusLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(readUnreadStatusLayout.createSequentialGroup().addComponent(deleteUnreadStatusButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).addGap(172, 172, 172))
				.addGroup(readUnreadStatusLayout.createSequentialGroup()
				.addGroup(readUnreadStatusLayout.createParallelGroup(Alignment.TRAILING)
				.addGroup(readUnreadStatusLayout.createParallelGroup(Alignment.BASELINE).addComponent(unreadStatusMessagesLabel).addComponent(unreadStatusComboBox))
				.addComponent(refreshUnreadStatusButton, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.UNRELATED)
				.addComponent(unreadStatusScroll, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE))).addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(statusSeparator, GroupLayout.PREFERRED_SIZE, 8, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(readUnreadStatusLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(readUnreadStatusLayout.createParallelGroup(Alignment.BASELINE).addComponent(readStatusComboBox).addComponent(readStatusMessagesLabel))
				.addComponent(deleteReadStatusButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)).addPreferredGap(ComponentPlacement.RELATED)
				.addComponent(readStatusScroll, GroupLayout.PREFERRED_SIZE, 164, GroupLayout.PREFERRED_SIZE).addContainerGap()));
		// The sent-status header follows the same opaque grey label pattern, with the right arrow
		// showing its starting state.
		sentStatusLabel.setBackground(new Color(164, 164, 164));
		sentStatusLabel.setFont(new Font("Ubuntu", 1, 15));
		sentStatusLabel.setText("Sent Status");
		sentStatusLabel.setOpaque(true);
		toggleSentStatusButton.setIcon(new ImageIcon(getClass().getResource("/img/right.gif")));
		toggleSentStatusButton.addMouseListener(new SentStatusToggleMouseListener(this));
		toggleSentStatusButton.addActionListener(new SentStatusToggleActionListener(this));
		sentStatusMessagesLabel.setFont(new Font("Tahoma", 1, 11));
		sentStatusMessagesLabel.setText("Sent STATUS Messages");
		// The sent-status table uses the same sorter, five columns and width limits as the other
		// status tables.
		sentStatusTable.setAutoCreateRowSorter(true);
		sentStatusTable.setModel(new SentStatusTableModel(this, new Object[0][], new String[]{"Nr.", "ITSI", "Date", "Time", "Text"}));
		sentStatusTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		sentStatusTable.addMouseListener(new SentStatusTableMouseListener(this));
		sentStatusTable.getColumnModel().getColumn(0).setMaxWidth(40);
		sentStatusTable.getColumnModel().getColumn(3).setMinWidth(92);
		sentStatusTable.getColumnModel().getColumn(4).setMinWidth(100);
		sentStatusScroll.setViewportView(sentStatusTable);
		// The sent-status scroll is fixed at 394 by 384, indented 18 pixels under its label, which
		// is held at 14 pixels high. At least 19 pixels stay below.
		GroupLayout sentStatusLayout = new GroupLayout(sentStatusPanel);
		sentStatusPanel.setLayout(sentStatusLayout);
		sentStatusLayout.setHorizontalGroup(sentStatusLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(sentStatusLayout.createSequentialGroup().addComponent(sentStatusMessagesLabel).addGap(0, 0, Short.MAX_VALUE))
				.addGroup(sentStatusLayout.createSequentialGroup().addGap(18, 18, 18).addComponent(sentStatusScroll, GroupLayout.PREFERRED_SIZE, 394, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		sentStatusLayout.setVerticalGroup(sentStatusLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(sentStatusLayout.createSequentialGroup().addContainerGap().addComponent(sentStatusMessagesLabel, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.UNRELATED).addComponent(sentStatusScroll, GroupLayout.PREFERRED_SIZE, 384, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(19, Short.MAX_VALUE)));
		// The two header rows each place a 17-pixel toggle and then an 18-pixel gap before the
		// label. The sent label is fixed at 383, so that row is 17 + 18 + 383 = 418 wide. The read
		// and unread panel can shrink to 0 and stretch to the group's width. A fixed 22-pixel gap
		// follows.
		GroupLayout statusMessagesLayout = new GroupLayout(statusMessagesPanel);
		statusMessagesPanel.setLayout(statusMessagesLayout);
		statusMessagesLayout.setHorizontalGroup(statusMessagesLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(statusMessagesLayout.createSequentialGroup()
				.addGroup(statusMessagesLayout.createParallelGroup(Alignment.TRAILING)
				.addGroup(Alignment.LEADING,
				statusMessagesLayout.createSequentialGroup().addContainerGap().addComponent(sentStatusPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addGroup(statusMessagesLayout.createSequentialGroup()
				.addGroup(statusMessagesLayout.createParallelGroup(Alignment.TRAILING, false)
				.addGroup(Alignment.LEADING,
				statusMessagesLayout.createSequentialGroup().addComponent(toggleReadUnreadStatusButton, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18)
				.addComponent(readUnreadStatusLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addComponent(readUnreadStatusPanel, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
				.addGroup(Alignment.LEADING,
				statusMessagesLayout.createSequentialGroup().addComponent(toggleSentStatusButton, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18)
				.addComponent(sentStatusLabel, GroupLayout.PREFERRED_SIZE, 383, GroupLayout.PREFERRED_SIZE))).addGap(22, 22, 22))).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// The read and unread status panel is pinned at exactly 420 pixels high. Each toggle
		// button again stretches to its label's height through a non-resizable group, and at least
		// 22 pixels stay below the sent panel.
		statusMessagesLayout.setVerticalGroup(statusMessagesLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(statusMessagesLayout.createSequentialGroup().addContainerGap()
				.addGroup(statusMessagesLayout.createParallelGroup(Alignment.LEADING, false)
				.addComponent(readUnreadStatusLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(toggleReadUnreadStatusButton, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(readUnreadStatusPanel, GroupLayout.PREFERRED_SIZE, 420, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(statusMessagesLayout.createParallelGroup(Alignment.LEADING, false)
				.addComponent(sentStatusLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(toggleSentStatusButton, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(sentStatusPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(22, Short.MAX_VALUE)));
		// The File menu items react through mouse listeners only. Choosing a menu item with the
		// keyboard fires action events, not mouse events, so these handlers run only when the item
		// is clicked with the mouse.
		fileMenu.setText("File");
		openSds4PatternItem.setText("Open SDS4  Pattern");
		openSds4PatternItem.addMouseListener(new OpenSds4PatternMouseListener(this));
		fileMenu.add(openSds4PatternItem);
		openStatusPatternItem.setText("Open STATUS Pattern");
		openStatusPatternItem.addMouseListener(new OpenStatusPatternMouseListener(this));
		fileMenu.add(openStatusPatternItem);
		openProjectFolderItem.setText("Open Project Folder");
		openProjectFolderItem.addMouseListener(new OpenProjectFolderMouseListener(this));
		fileMenu.add(openProjectFolderItem);
		exitMenuItem.setText("Exit");
		exitMenuItem.addMouseListener(new ExitMenuMouseListener(this));
		fileMenu.add(exitMenuItem);
		menuBar.add(fileMenu);
		// Each settings entry shows its state as an ON or OFF image. Sound alert and unread-status
		// update start with ON, and the three startup options, the text layout option and the
		// login option start with OFF.
		settingsMenu.setText("Setting");
		soundAlertMenuItem.setIcon(new ImageIcon(getClass().getResource("/img/ON.png")));
		soundAlertMenuItem.setText("Sound Alert ");
		soundAlertMenuItem.addMouseListener(new SoundAlertMouseListener(this));
		// Sound alert has both a mouse listener and an action listener, so one mouse click runs
		// both handlers, while keyboard activation reaches only the action listener.
		soundAlertMenuItem.addActionListener(new SoundAlertActionListener(this));
		settingsMenu.add(soundAlertMenuItem);
		startupReadNoneMenuItem.setIcon(new ImageIcon(getClass().getResource("/img/OFF.png")));
		startupReadNoneMenuItem.setText("Startup Read no Messages                          ");
		startupReadNoneMenuItem.addMouseListener(new StartupReadNoneMouseListener(this));
		settingsMenu.add(startupReadNoneMenuItem);
		startupReadUnreadMenuItem.setIcon(new ImageIcon(getClass().getResource("/img/OFF.png")));
		startupReadUnreadMenuItem.setText("Startup Read Unread Messages");
		startupReadUnreadMenuItem.addMouseListener(new StartupReadUnreadMouseListener(this));
		settingsMenu.add(startupReadUnreadMenuItem);
		startupDownloadReadMenuItem.setIcon(new ImageIcon(getClass().getResource("/img/OFF.png")));
		startupDownloadReadMenuItem.setText("Startup Download Read Messages");
		startupDownloadReadMenuItem.addMouseListener(new StartupDownloadReadMouseListener(this));
		settingsMenu.add(startupDownloadReadMenuItem);
		textLayoutMenuItem.setIcon(new ImageIcon(getClass().getResource("/img/OFF.png")));
		textLayoutMenuItem.setText("Change To Text Settings Layout                   ");
		textLayoutMenuItem.addMouseListener(new TextLayoutMouseListener(this));
		settingsMenu.add(textLayoutMenuItem);
		doNotSaveLoginMenuItem.setIcon(new ImageIcon(getClass().getResource("/img/OFF.png")));
		doNotSaveLoginMenuItem.setText("Do Not Save Login Credentials                      ");
		doNotSaveLoginMenuItem.addMouseListener(new DoNotSaveLoginMouseListener(this));
		settingsMenu.add(doNotSaveLoginMenuItem);
		updateUnreadStatusMenuItem.setIcon(new ImageIcon(getClass().getResource("/img/ON.png")));
		updateUnreadStatusMenuItem.setText("Update Unread Status Messages");
		updateUnreadStatusMenuItem.addMouseListener(new UpdateUnreadStatusMouseListener(this));
		settingsMenu.add(updateUnreadStatusMenuItem);
		menuBar.add(settingsMenu);
		helpMenu.setText("Help");
		informationMenuItem.setText("Information");
		// Information, like sound alert, is wired both ways, so a mouse click runs both of its
		// handlers.
		informationMenuItem.addMouseListener(new InformationMouseListener(this));
		informationMenuItem.addActionListener(new NoOpActionListener(this));
		helpMenu.add(informationMenuItem);
		menuBar.add(helpMenu);
		acknowledgementMenu.setText("Acknowledgement");
		// This is a top-level JMenu with no items, so clicking its title opens an empty popup. The
		// only reaction is whatever the mouse listener does with the click.
		acknowledgementMenu.addMouseListener(new AcknowledgementMouseListener(this));
		menuBar.add(acknowledgementMenu);
		// setJMenuBar places the bar above the content pane. The bar's height is added on top of
		// the content when pack() computes the frame size, but here the explicit preferred size of
		// the frame wins.
		setJMenuBar(menuBar);
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The top row, left to right, is the SDS compose container (fixed 265), a 1-pixel gap, the
		// SDS phonebook, the centre panel and the connection area, with a flexible gap at the end.
		// The bottom row is the SDS messages panel (stretches), the details panel (fixed 350) and
		// the status messages panel at its preferred width. The separator is fixed at 1311 wide.
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup().addComponent(sdsMessageContainer, GroupLayout.PREFERRED_SIZE, 265, GroupLayout.PREFERRED_SIZE).addGap(1, 1, 1)
				.addComponent(sdsPhonebookContainer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.UNRELATED)
				.addComponent(centerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED)
				.addComponent(connectionAreaPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE))
				.addGroup(layout.createSequentialGroup().addContainerGap().addComponent(sdsMessagesPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(detailsPanel, GroupLayout.PREFERRED_SIZE, 350, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(statusMessagesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap())
				.addGroup(layout.createSequentialGroup().addContainerGap().addComponent(mainSeparator, GroupLayout.PREFERRED_SIZE, 1311, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// The top row's components are top-aligned, with the compose container pinned at 265 high
		// and the centre panel at 266. An 8-pixel separator follows. In the bottom row the details
		// panel, pinned at 470, and the SDS messages start 1 pixel lower than the status messages
		// panel.
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
				.addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(sdsMessageContainer, GroupLayout.PREFERRED_SIZE, 265, GroupLayout.PREFERRED_SIZE)
				.addComponent(sdsPhonebookContainer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(centerPanel, GroupLayout.PREFERRED_SIZE, 266, GroupLayout.PREFERRED_SIZE).addComponent(connectionAreaPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(mainSeparator, GroupLayout.PREFERRED_SIZE, 8, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup().addGap(1, 1, 1)
				.addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(detailsPanel, GroupLayout.PREFERRED_SIZE, 470, GroupLayout.PREFERRED_SIZE)
				.addComponent(sdsMessagesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addComponent(statusMessagesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// pack() runs after the menu bar and the content layout are complete. It sizes the frame
		// to its preferred size of 1331 by 860, set near the top of this method, and makes it
		// displayable. Showing the frame is left to whoever calls setVisible.
		pack();
	}

    /*
     * Mirrors a terminal's phonebook and stored messages into CSV files under a base directory, then
     * shows those files in Swing combo boxes and tables. Each reply from sendCommand is cut into
     * fields by removing "OK", the command prefix and quotes, then splitting on newlines and commas.
     * loadPhonebook writes phonebook.csv and then calls loadPhonebookCombos, which reads it back using
     * the directory stored in phonebookDir. fetchMessages writes one "<index>_msg.csv" file per message and
     * holds KeepaliveTimer.enabled and UnreadStatusPoller.enabled false while it runs. loadMessageTables reads a
     * folder of such files into one of six tables, chosen by storage and position, and showMessage
     * shows a notice that closes on a timer.
     */


    /**
     * Requests phonebook entries 1 through phonebookCount, resets all four combos to a single "--"
     * entry, and overwrites phonebook.csv with one CSV row per reply line. It then fills the
     * combos again from that file.
     */
    final void loadPhonebook() {
        String dataTest;
        String dataWithoutOK = "";
        String dataTestAfterTrimPrefix = "";
        String dataTestAfterTrimQuoto = "";

        dataTest = sendCommand("AT+CPBR=1," + phonebookCount);

        // a reply of only OK (no entries in the range) is asked once more
        if (dataTest.replaceAll("\\n", "").trim().equalsIgnoreCase("ok")) {
            dataTest = sendCommand("AT+CPBR=1," + phonebookCount);
        }

        // Clearing happens before the file is rewritten, so the combos hold only "--" if the write
        // below fails and loadPhonebookCombos is never reached.
        issiNameCombo.removeAllItems();
        issiNumberCombo.removeAllItems();
        itsiNameCombo.removeAllItems();
        itsiNumberCombo.removeAllItems();
        issiNameCombo.addItem("--");
        issiNumberCombo.addItem("--");
        itsiNameCombo.addItem("--");
        itsiNumberCombo.addItem("--");

        String path = issiField.getText();
        File file = new File(path + "/phonebook");
        phonebookDir = path + "/phonebook";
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
        // Removes the OK line of the reply, then the "+CPBS: " prefixes and all double quotes.
        // The remaining text is split into one entry per line.
        dataWithoutOK = dataTest.replaceAll("(?m)^OK$", "");
        dataTestAfterTrimPrefix = dataWithoutOK.replaceAll("\\+CPBS: ", "");

        dataTestAfterTrimQuoto = dataTestAfterTrimPrefix.replaceAll("\"", "");
        dataTestAfterTrimQuoto = dataTestAfterTrimQuoto.trim();

        String[] entries = StringSplitter.split(dataTestAfterTrimQuoto, "\n");

        String tempPath = phonebookDir + "/" + "phonebook" + ".csv";

        try {
            currentFile = new File(tempPath);
            // FileWriter without the append flag truncates the file, so each call replaces the
            // whole phonebook instead of adding to it.
            csvWriter = new CSVWriter(new FileWriter(currentFile));
            for (int i = 0; i < entries.length; i++) {
                String[] data = StringSplitter.split(entries[i], ",");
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
     * Reads phonebook.csv line by line and adds column 3 to issiNameCombo and itsiNameCombo, and
     * column 1 to issiNumberCombo and itsiNumberCombo. The method adds items without clearing, so it
     * relies on loadPhonebook having reset the combos first.
     */
    private void loadPhonebookCombos() {
        String[] CSVData = null;
        String line;
        String cvsSplitBy = ",";

        String phoneBookPath = phonebookDir + "/" + "phonebook" + ".csv";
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
                        issiNameCombo.addItem(CSVData[3].replaceAll("\"", ""));
                        issiNumberCombo.addItem(CSVData[1].replaceAll("\"", ""));
                        itsiNameCombo.addItem(CSVData[3].replaceAll("\"", ""));
                        itsiNumberCombo.addItem(CSVData[1].replaceAll("\"", ""));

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
        KeepaliveTimer.enabled = false;
        UnreadStatusPoller.enabled = false;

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

        String path = issiField.getText();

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

            ArrayList unreadNames = new ArrayList();
            // For the read position, the file names already in the sibling "unread" folder are
            // collected so they can be checked together with the files in this folder.
            if (position == 1) {
                String dirPath = path + "/messages/" + textStorage + "/unread";
                final File folder = new File(dirPath);

                final File[] listOfFiles = folder.isDirectory() ? folder.listFiles() : new File[0];

                for (int i = 0; i < listOfFiles.length; i++) {
                    if (listOfFiles[i].isFile()) {
                        unreadNames.add(listOfFiles[i].getName());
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
                            if (!currentFile.exists() && !containsName(unreadNames, filename)) {
                                // Reads one message by index. The "+CMGR: <storage>,<index>,"
                                // prefix, the OK line, and every literal 0,"", sequence are then
                                // removed before the reply is split on commas.
                                String messageDataTest = sendCommand("AT+CMGR=" + storage + "," + str);

                                String messageDataTestWithoutStart = messageDataTest.replaceAll("\\+CMGR: " + storage + "," + str + ",", "");
                                String messageDataTestWithoutOK = messageDataTestWithoutStart.replaceAll("(?m)^OK$", "");
                                String messageFinalDataTestWithoutNull = messageDataTestWithoutOK.replace("0,\"\",", "");

                                messageFinalDataTestWithoutNull = messageFinalDataTestWithoutNull.trim();
                                // Split data by comma to get data individually
                                String[] messageData = StringSplitter.split(messageFinalDataTestWithoutNull, ",");

                                // From field 6 onward the message text may contain commas. Those
                                // fields are re-joined with commas, stripped of quotes and split
                                // on newlines, and the second line becomes the full text.
                                if (messageData.length > 6) {
                                    String dataCombined = "";
                                    String[] firstdata_array = messageData[6].replaceAll("\"", "").split("\n");
                                    // Each field gets a trailing comma in this loop, and that
                                    // final comma is dropped a few lines below.
                                    for (int k = 6; k < messageData.length; k++) {
                                        dataCombined = dataCombined + messageData[k] + ",";
                                    }
                                    String[] parts = dataCombined.replaceAll("\"", "").split("\n");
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
                                String messageDataTestWithoutOK = messageDataTestWithoutStart.replaceAll("(?m)^OK$", "");
                                String messageFinalDataTestWithoutNull = messageDataTestWithoutOK.replace("0,\"\",", "");

                                messageFinalDataTestWithoutNull = messageFinalDataTestWithoutNull.trim();
                                // Split data by comma to get data individually
                                String[] messageData = StringSplitter.split(messageFinalDataTestWithoutNull, ",");

                                if (messageData.length > 6) {
                                    String dataCombined = "";
                                    String[] firstdata_array = messageData[6].replaceAll("\"", "").split("\n");
                                    for (int k = 6; k < messageData.length; k++) {
                                        dataCombined = dataCombined + messageData[k] + ",";
                                    }
                                    String[] parts = dataCombined.replaceAll("\"", "").split("\n");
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
        KeepaliveTimer.enabled = true;
        UnreadStatusPoller.enabled = true;

    }


    /**
     * Compares each element's toString with filename by exact, case-sensitive equality, and
     * returns true on the first match.
     */
    private static boolean containsName(final ArrayList names, String filename) {
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).toString().equals(filename)) {
                return true;
            }
        }

        return false;
    }


    /**
     * Fills one table from the CSV files in a message folder. The key is the storage followed by
     * the position, so storage 12 with position 1 gives "121" and readSdsTable. Position 4 is
     * treated as 3. A position of 19 or more selects a backup folder under
     * "<currentUserId>/Backup/messages".
     */
    public final void loadMessageTables(int storage, int position, String backupfolder) {
        try {

            // After this mapping, storage 12 with position 4 gives the key "123", which is shown
            // in sentSdsTable.
            if (position == 4) {
                position = 3;
            }

            String currentUserID = currentUserId;

            String path = null;

            String storageToMatch;

            String textPosition = "";
            String textStorage = "";

            // Positions below 19 read the live folder that fetchMessages writes, but it is
            // resolved under currentUserId rather than issiField.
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
                    DefaultTableModel model = (DefaultTableModel) unreadSdsTable.getModel();
                    // setNumRows(0) and removeAllElements both empty the model. The first also
                    // notifies the table that its rows are gone.
                    model.setNumRows(0);
                    model.getDataVector().removeAllElements();
                    break;
                }
                case "121": {
                    DefaultTableModel model = (DefaultTableModel) readSdsTable.getModel();
                    model.setNumRows(0);
                    model.getDataVector().removeAllElements();
                    break;
                }
                case "123":
                    tableModel = (DefaultTableModel) sentSdsTable.getModel();
                    tableModel.setNumRows(0);
                    tableModel.getDataVector().removeAllElements();
                    break;
                case "130": {
                    DefaultTableModel model = (DefaultTableModel) unreadStatusTable.getModel();
                    model.setNumRows(0);
                    model.getDataVector().removeAllElements();
                    break;
                }
                case "131": {
                    DefaultTableModel model = (DefaultTableModel) readStatusTable.getModel();
                    model.setNumRows(0);
                    model.getDataVector().removeAllElements();
                    break;
                }
                case "133": {
                    DefaultTableModel model = (DefaultTableModel) sentStatusTable.getModel();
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
                    if (f.isFile()) {

                        String fullPath = path + "/" + f.getName();
                        BufferedReader br = null;
                        String fileText = null;
                        String line = null;
                        String cvsSplitBy = ",";

                        try {

                            // The whole file is joined into one string with a newline after each
                            // line, so the text of a multi-line record stays inside field 6 when
                            // the string is split on commas.
                            br = new BufferedReader(new FileReader(fullPath));

                            while ((line = br.readLine()) != null) {
                                fileText = fileText + line + "\n";
                            }

                            String[] recordFields = fileText.split(cvsSplitBy);
                            // The part of the file name before "_" is the row's index. For
                            // example, "7_msg.csv" gives "7", and a non-numeric prefix means the
                            // file adds no row.
                            String[] filename_array = f.getName().split("_");

                            String regex = "[0-9]+";

                            // Records with seven or fewer fields are skipped entirely.
                            if (recordFields.length > 6) {

                                String[] firstdata_array = recordFields[6].replaceAll("\"", "").split("\n");
                                String dataCombined = "";
                                // With more than seven fields, the text contained commas. It is
                                // rebuilt the same way fetchMessages builds it, so parts[1] holds
                                // the full comma-joined text.
                                if (recordFields.length > 7) {
                                    for (int i = 6; i < recordFields.length; i++) {
                                        dataCombined = dataCombined + recordFields[i] + ",";
                                    }
                                    String[] parts = dataCombined.replaceAll("\"", "").split("\n");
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
                                        DefaultTableModel model = (DefaultTableModel) unreadSdsTable.getModel();
                                        if (filename_array[0].matches(regex)) {
                                            // Columns are the numeric file index, then fields 2, 4
                                            // and 5 with their quotes removed, then the message
                                            // text.
                                            model.addRow(new Object[]{Integer.parseInt(filename_array[0].replaceAll("\"", "")), recordFields[2].replaceAll("\"", ""), recordFields[4].replaceAll("\"", ""), recordFields[5].replaceAll("\"", ""), dataMessage});
                                        }
                                        break;
                                    }
                                    case "121": {
                                        DefaultTableModel model = (DefaultTableModel) readSdsTable.getModel();
                                        if (filename_array[0].matches(regex)) {
                                            model.addRow(new Object[]{Integer.parseInt(filename_array[0].replaceAll("\"", "")), recordFields[2].replaceAll("\"", ""), recordFields[4].replaceAll("\"", ""), recordFields[5].replaceAll("\"", ""), dataMessage});
                                        }
                                        break;
                                    }
                                    case "123":
                                        if (filename_array[0].matches(regex)) {
                                            // Only the "123" rows go through addOutboxRow, which
                                            // queues them on the event dispatch thread. All other
                                            // keys add rows on the calling thread.
                                            addOutboxRow(filename_array, recordFields, dataMessage);
                                        }
                                        break;

                                    case "130": {
                                        DefaultTableModel model = (DefaultTableModel) unreadStatusTable.getModel();
                                        if (filename_array[0].matches(regex)) {
                                            model.addRow(new Object[]{Integer.parseInt(filename_array[0].replaceAll("\"", "")), recordFields[2].replaceAll("\"", ""), recordFields[4].replaceAll("\"", ""), recordFields[5].replaceAll("\"", ""), dataMessage});
                                        }
                                        break;
                                    }
                                    case "131": {
                                        DefaultTableModel model = (DefaultTableModel) readStatusTable.getModel();
                                        if (filename_array[0].matches(regex)) {
                                            model.addRow(new Object[]{Integer.parseInt(filename_array[0].replaceAll("\"", "")), recordFields[2].replaceAll("\"", ""), recordFields[4].replaceAll("\"", ""), recordFields[5].replaceAll("\"", ""), dataMessage});
                                        }
                                        break;
                                    }
                                    case "133": {
                                        DefaultTableModel model = (DefaultTableModel) sentStatusTable.getModel();
                                        if (filename_array[0].matches(regex)) {
                                            model.addRow(new Object[]{Integer.parseInt(filename_array[0].replaceAll("\"", "")), recordFields[2].replaceAll("\"", ""), recordFields[4].replaceAll("\"", ""), recordFields[5].replaceAll("\"", ""), dataMessage});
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
     * Queues one row for sentSdsTable on the AWT event queue, so the row appears only when that queue
     * runs the task, possibly after loadMessageTables has returned. The method is synchronized on
     * this frame, but that covers only the act of queueing the task.
     */
    private synchronized void addOutboxRow(String[] filename_array, String[] recordFields, String dataMessage) {
        EventQueue.invokeLater(() -> {
            try {
                tableModel = (DefaultTableModel) sentSdsTable.getModel();
                // An index too long for an int makes parseInt throw NumberFormatException, which
                // is a subclass of IllegalArgumentException. That row is then logged and skipped.
                tableModel.addRow(new Object[]{Integer.parseInt(filename_array[0].replaceAll("\"", "")), recordFields[2].replaceAll("\"", ""), recordFields[4].replaceAll("\"", ""), recordFields[5].replaceAll("\"", ""), dataMessage});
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
        Timer timer = new Timer(2000, new DialogCloseAction(this, dialog));
        timer.setRepeats(false);
        // The timer must start before setVisible, because setVisible on a modal dialog blocks
        // until the dialog is hidden, and a timer started after it would not run in time.
        timer.start();
        dialog.setVisible(true);
    }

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

    /**
     * Implements ClientCallbacks, so the worker tasks that receive this frame can call back into
     * sendCommand, readMessage, setTextMode, the labels and the new-message notice.
     */


    /**
     * Reads a stored message, fetching it from the terminal first when it is unread, and shows it in the UI.
     * @param messageIndex index of the message
     * @param messageType 12 for normal, 13 for status, anything else for remote messages
     * @param modeFlag 0 unread, 1 read, otherwise outbox; values from 19 up select the backup folders, offset by 20
     * @param viewless shows the text as stored instead of as hex and does not open links
     */
    final void displayMessage(String messageIndex, int messageType, int modeFlag, boolean viewless) {
        // Any I/O failure below is only logged, so a missing file leaves the fields as they were
        // without telling the user.
        try {
            String basePath = issiField.getText();

            // Example: base "/data", messageType 12 and modeFlag 1 give
            // "/data/messages/normal/read/".
            if (modeFlag < 19) {
                String textPosition = modeFlag == 0 ? "unread" : modeFlag == 1 ? "read" : "outbox";
                String textStorage = messageType == 12 ? "normal" : messageType == 13 ? "status" : "remote";
                messagesDir = basePath + "/messages/" + textStorage + "/" + textPosition + "/";
            } else {
                // Backup views take 20 off the flag, so 21 opens read backups, and add the backup
                // folder picked in the combo box; only types 12 and 13 set the folder here.
                int backupPosition = modeFlag - 20;
                String textPosition = backupPosition == 0 ? "unread" : backupPosition == 1 ? "read" : "outbox";
                String textStorage = messageType == 12 ? "normal" : messageType == 13 ? "status" : "remote";
                if (messageType == 12) {
                    messagesDir = basePath + "/Backup/messages/" + textStorage + "/" + textPosition + "/" + readSdsComboBox.getSelectedItem().toString() + "/";
                }
                if (messageType == 13) {
                    messagesDir = basePath + "/Backup/messages/" + textStorage + "/" + textPosition + "/" + readStatusComboBox.getSelectedItem().toString() + "/";
                }

            }

            // The index names the file, so message 5 is stored as "5_msg.csv".
            String reqd = messagesDir + messageIndex + "_msg.csv";

            // An unread message is first fetched from the terminal with AT+CMGR=<type>,<index>,
            // and its rewritten record goes to the read folder.
            if (modeFlag == 0) {
                String test = sendCommand("AT+CMGR=" + messageType + "," + messageIndex);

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
                    // Strips the echoed header, the OK and AT lines and the empty field so that
                    // what is left starts with the stored fields.
                    test = test.replaceAll("\\+CMGR: " + messageType + "," + messageIndex + ",", "");
                    test = test.replaceAll("(?m)^OK$", "");
                    test = test.replaceAll("(?m)^AT$", "");
                    test = test.replace("0,\"\",", "");
                    test = test.trim();
                    String textStorage = messageType == 12 ? "normal" : messageType == 13 ? "status" : "remote";
                    // reqd now points to the read folder, so the code after this branch reads back
                    // the file just written rather than the unread one.
                    reqd = basePath + "/messages/" + textStorage + "/read/" + messageIndex + "_msg.csv";

                    currentFile = new File(reqd);
                    String[] data = StringSplitter.split(test, ",");

                    // The text may hold commas, so every piece from index 6 on is joined again.
                    // Example: pieces "\"16\n hello" and " world\"" give "16\n hello, world,", and
                    // its second line becomes "hello, world" once it is trimmed and the trailing
                    // comma is dropped.
                    if (data.length > 6) {
                        String[] dataHeader = data[6].replaceAll("\"", "").split("\n");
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
            String separator = ",";
            String str;
            String totalStr = "";
            BufferedReader br = new BufferedReader(new FileReader(reqd));
            while ((str = br.readLine()) != null) {
                totalStr += str + "\n";
            }
            br.close();
            // This plain comma split ignores CSV quoting, so the message text is joined again
            // below in the same way as above.
            String[] data = totalStr.split(separator);
            String[] dataHeader = data.length > 6 ? data[6].replaceAll("\"", "").split("\n") : new String[0];
            String messageText = "";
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

            // Every line after the first, which holds the length, is the message text; messageText
            // holds plain text until toHex is called.
            for (int i = 0; i < dataHeader.length; i++) {
                if (i != 0) {
                    messageText = messageText + dataHeader[i] + "\n";
                }
            }

            if (messageType == 13) {
                // Status messages show the name looked up in status.csv followed by the code in
                // brackets, for example "Name (8002)" when a row matches; a code with no match
                // shows " (8002)".
                statusTextArea.setText(lookupStatusName(messageText.replaceAll("\\n", "").trim()) + " (" + messageText.replaceAll("\\n", "").trim() + ")");
                // Fields 4, 5 and 2 of the record fill the form with their quotes removed; the
                // index goes into the count field.
                statusDateField.setText(data[4].replaceAll("\"", ""));
                statusTimeField.setText(data[5].replaceAll("\"", ""));
                statusSenderField.setText(data[2].replaceAll("\"", ""));
                statusNumberField.setText(messageIndex);
            } else {
                // With viewless the text is shown as stored; otherwise message keeps the plain
                // text for the link check and the area shows its hex.
                if (viewless) {
                    sdsTextArea.setText(messageText);
                } else {
                    message = messageText;
                    messageText = toHex(messageText);
                    sdsTextArea.setText(messageText);
                }
                sdsDateField.setText(data[4].replaceAll("\"", ""));
                sdsTimeField.setText(data[5].replaceAll("\"", ""));
                sdsSenderField.setText(data[2].replaceAll("\"", ""));
                sdsNumberField.setText(messageIndex);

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
     * KeepaliveTimer.enabled is false while it runs.
     */
    private String sendWithRetry(String cmd, String body, int mode) {
        try {
            response = "";
            Thread t1 = new Thread(new SmsSendTask(this, cmd, body, mode));
            // Pauses 50 ms before starting each task.
            Thread.sleep(50);
            KeepaliveTimer.enabled = false;
            t1.setPriority(Thread.NORM_PRIORITY);
            t1.start();
            t1.join();
            KeepaliveTimer.enabled = true;

            // Recursing here repeats the whole send; nothing in this method changes retryCount or
            // messageCount, so it stops only once other code does.
            if (retryCount == 1 && messageCount < 5) {
                response = "";
                response = sendWithRetry(cmd, body, mode);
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
     * Forgets the collected terminal output and the pending count, so that a stale "+CMTI:" notice
     * is not read in the middle of a load.
     */
    void clearBuffer() {
        buffer = "";
        pendingCount = 0;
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


    // One command at a time: the keepalive, the poller and the window share the response field.
    @Override
    public final synchronized String sendCommand(String cmds) {
        try {
            response = "";
            Thread t = new Thread(new ResponseReaderTask(this, cmds));
            Thread.sleep(50);
            Thread.sleep(50);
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
            Thread.sleep(50);
            KeepaliveTimer.enabled = false;
            t1.setPriority(Thread.NORM_PRIORITY + 2);
            t1.start();
            t1.join();
            KeepaliveTimer.enabled = true;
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
        sdsGroupCombo.removeAllItems();
        sdsGroupNameCombo.removeAllItems();
        sdsGroupCombo.addItem("--");
        sdsGroupNameCombo.addItem("--");
        statusGroupCombo.removeAllItems();
        statusGroupNameCombo.removeAllItems();
        statusGroupCombo.addItem("--");
        statusGroupNameCombo.addItem("--");
        String groupsCsvPath = phonebookDir + "/groups.csv";
        File file = new File(groupsCsvPath);

        if (file.exists()) {
            BufferedReader br = null;
            String separator = ",";
            String line;
            try {
                br = new BufferedReader(new FileReader(groupsCsvPath));

                while ((line = br.readLine()) != null) {
                    String[] data = line.split(separator);

                    // Only lines with at least three columns are used. Column 1 fills the ISSI and
                    // outbox group lists, and column 2 fills the channel and ITSI lists.
                    if (data != null && data.length > 2) {
                        sdsGroupCombo.addItem(data[1].replaceAll("\"", ""));
                        sdsGroupNameCombo.addItem(data[2].replaceAll("\"", ""));
                        statusGroupCombo.addItem(data[1].replaceAll("\"", ""));
                        statusGroupNameCombo.addItem(data[2].replaceAll("\"", ""));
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
        connectionStatusField.setText(status);
        socket = null;
        connectButton.setEnabled(true);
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
            hex.append(Integer.toHexString(chars[i]));
        }
        return hex.toString();
    }


    private void loadListFile(String pathname, String sourceType) {
        BufferedReader br = null;
        String separator;
        // RemoteAT files are split on ":", and all others on ",".
        if (sourceType == "RemoteAT") {
            separator = ":";
        } else {
            separator = ",";
        }
        String line;
        try {
            br = new BufferedReader(new FileReader(pathname));

            while ((line = br.readLine()) != null) {
                String[] data = line.split(separator);
                // Only the first column is used: SDSMsgtemp rows fill the priority list and Status
                // rows the source list. Other types are read but add nothing, and read errors are
                // ignored.
                if (sourceType == "SDSMsgtemp") {
                    sdsShortlistCombo.addItem(data[0].replaceAll("\"", ""));
                } else if (sourceType == "Status") {
                    statusShortlistCombo.addItem(data[0].replaceAll("\"", ""));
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
        String separator = ",";
        String line;
        String dispstr = "";
        try {
            br = new BufferedReader(new FileReader("projectcsv/status.csv"));

            while ((line = br.readLine()) != null) {
                String[] data = line.split(separator);

                if (data.length > 2 && data[2].replaceAll("\"", "").equalsIgnoreCase(code)) {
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


    final void showTextSettingsLayout() {
        // A Swing component has only one parent, so adding the two shared labels here also takes
        // them out of optionsPanel.
        connectionSpacerPanel.removeAll();

        JLabel emptyLabel = new JLabel(" ");
        connectionsWindowLabel.setHorizontalTextPosition(SwingConstants.LEFT);

        connectionSpacerPanel.add(connectionsWindowLabel);
        connectionSpacerPanel.add(emptyLabel);
        showConnectLogLabel.setHorizontalTextPosition(SwingConstants.LEFT);

        connectionSpacerPanel.add(showConnectLogLabel);

        JLabel emptyLabel2 = new JLabel(" ");

        connectionSpacerPanel.add(emptyLabel2);

        // Lays out the panel top to bottom: connections label, blank, command label, blank; the
        // control panel is then shown.
        connectionSpacerPanel.setLayout(new javax.swing.BoxLayout(connectionSpacerPanel, javax.swing.BoxLayout.Y_AXIS));
        controlPanel.setVisible(true);
    }


    final void showDefaultLayout() {
        // Moves the shared labels into optionsPanel, right-aligned, with the extra label, and hides
        // the control panel again.
        optionsPanel.removeAll();

        connectionsWindowLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        optionsPanel.add(connectionsWindowLabel);
        showConnectLogLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        optionsPanel.add(showConnectLogLabel);
        optionsPanel.add(showStatusSendLabel);
        optionsPanel.setLayout(new javax.swing.BoxLayout(optionsPanel, javax.swing.BoxLayout.Y_AXIS));
        controlPanel.setVisible(false);
    }


    private void createOutboxEntry(int storage, int msgType) {

        String basePath = currentUserId;
        String textPosition = "outbox";
        String textStorage = storage == 12 ? "normal" : storage == 13 ? "status" : "remote";
        messagesDir = basePath + "/messages/" + textStorage + "/" + textPosition;

        File oboFile = new File(basePath + "/messages/" + textStorage + "/outbox");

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
        int max = al.isEmpty() ? 0 : al.get(al.size() - 1);
        max++;

        // Nothing is written when there is no lastSentText.
        if (lastSentText != null) {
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
                fields = StringSplitter.split("STO UNSENT,0," + lastRecipient + ",0,08/07/2015,02:10:23," + lastSentText.length() * 8 + "\n" + lastSentText, ",");
                String datePattern = "dd/MM/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
                // Date and time are set to the moment of writing, as dd/MM/yyyy and HH:mm:ss.
                fields[4] = sdf.format(new Date());
                datePattern = "HH:mm:ss";
                sdf = new SimpleDateFormat(datePattern);
                fields[5] = sdf.format(new Date());
                // Field 6 holds the text size in bits on its first line and the text on its
                // second. Example: "hi" gives "16\nhi".
                fields[6] = (lastSentText.length() * 8) + "\n" + lastSentText;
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
    public static String[] padRecord(String[] recordFields) {
        String[] result = new String[7];
        for (int i = 0; i < recordFields.length && i < 7; i++) {
            result[i] = recordFields[i];
        }
        return result;
    }


    /**
     * Sets the two status labels.
     */
    @Override
    public final void setLabels(String lac, String regState) {
        // lacValueLabel gets the first value and regStateValueLabel the second.
        lacValueLabel.setText(lac);
        regStateValueLabel.setText(regState);
    }


    /**
     * Gets the texts of the two status labels.
     */
    @Override
    public final String[] getLabels() {
        // Returns them in reverse order to setLabels: battery text first, lacValueLabel text second.
        return new String[]{regStateValueLabel.getText(), lacValueLabel.getText()};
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
                if (!containsAny(str, AckLists.positiveAcks)
                        && !containsAny(str, AckLists.negativeAcks)
                        && !str.contains("460580")) {

                    String[] data = str.split("\n");
                    String destination = reqBrk[1].replace("\"", "");

                    // The text's second line is the message; a one-line text gives a notice with
                    // an empty message.
                    if (data.length > 1) {
                        final String outputNew = "You have a new message..!!\nMessage :" + data[1];
                        showMessage(outputNew);
                        String[] logEntry = new String[]{"New Message", data[1], destination, ""};
                        UsersTracker.writeEventLog(logEntry);
                    } else {
                        final String outputNew = "You have a new message..!!\nMessage :";
                        showMessage(outputNew);
                        String[] logEntry = new String[]{"New Message", "", destination, ""};
                        UsersTracker.writeEventLog(logEntry);
                    }
                }
            });
            Thread.sleep(50);
            // Polling stops and the terminal is marked busy while the notice is shown and the new
            // unread messages are fetched, so the poller does not run between those commands.
            UnreadStatusPoller.enabled = false;
            KeepaliveTimer.enabled = false;
            t1.setPriority(Thread.NORM_PRIORITY + 2);
            t1.start();
            t1.join();

            // Loads unread normal messages, type 12 and state 0, then refreshes the unread table.
            fetchMessages(12, 0);

            UnreadStatusPoller.enabled = true;
            KeepaliveTimer.enabled = true;
            loadMessageTables(12, 0, null);

            ImageIcon imageIcon = (ImageIcon) toggleReadUnreadButton.getIcon();
            String iconDesc = imageIcon.getDescription();
            // The auto reply button is clicked only while its icon description ends with
            // "right.gif"; a description shorter than nine characters throws and is logged.
            boolean flag = iconDesc.substring(iconDesc.length() - 9, iconDesc.length()).equalsIgnoreCase("right.gif");

            if (flag)
                toggleReadUnreadButton.doClick();
        } catch (Exception ex) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);
        }
    }


    final void loadNormalReadBackups() {
        String basePath = issiField.getText();
        String str = basePath + "/Backup/messages/normal/read";
        File fileTmp = new File(str);
        // Rebuilds the list with "New" first, then one entry per subfolder of the backup read
        // folder; plain files are skipped.
        readSdsComboBox.removeAllItems();
        readSdsComboBox.addItem("New");

        if (fileTmp.exists()) {
            String[] oboList = fileTmp.list();

            // File.list gives no fixed order, so the entries appear in whatever order the file
            // system returns them.
            for (int s = 0; oboList.length > s; s++) {
                File fil = new File(str + "/" + oboList[s]);
                if (fil.isDirectory()) {
                    readSdsComboBox.addItem(oboList[s]);
                }
            }
        }
    }


    final void loadStatusReadBackups() {
        String basePath = issiField.getText();
        String str = basePath + "/Backup/messages/status/read";
        File fileTmp = new File(str);
        // Same as the normal read list, but for the status backup folder and readStatusComboBox, whose
        // choice displayMessage uses for status backups.
        readStatusComboBox.removeAllItems();
        readStatusComboBox.addItem("New");

        if (fileTmp.exists()) {
            String[] oboList = fileTmp.list();

            for (int s = 0; oboList.length > s; s++) {
                File fil = new File(str + "/" + oboList[s]);
                if (fil.isDirectory()) {
                    readStatusComboBox.addItem(oboList[s]);
                }
            }
        }
    }


    final void loadNormalUnreadBackups() {
        String basePath = issiField.getText();
        String str = basePath + "/Backup/messages/normal/unread";
        File fileTmp = new File(str);
        // Same pattern for the normal unread backup folder, filling unreadSdsComboBox.
        unreadSdsComboBox.removeAllItems();
        unreadSdsComboBox.addItem("New");

        if (fileTmp.exists()) {
            String[] oboList = fileTmp.list();

            for (int s = 0; oboList.length > s; s++) {
                File fil = new File(str + "/" + oboList[s]);
                if (fil.isDirectory()) {
                    unreadSdsComboBox.addItem(oboList[s]);
                }
            }
        }
    }

    /*
     * Swing frame that talks to a device through AT command strings, used to send text messages, add
     * phonebook contacts, fill recipient lists and switch between a message view, a log view and an
     * offline map. The static on... handlers receive the frame and the event, read and write its
     * widgets, and call instance helpers such as sendCommand, sendWithRetry, loadPhonebook, loadGroups
     * and clearBuffer. Shared static state links them: connected lets the combo handlers
     * copy selections only once a refresh has finished, and KeepaliveTimer.enabled and
     * UnreadStatusPoller.enabled are cleared while a send runs. Each view's state is read back from the
     * description of the icon its toggle label currently shows.
     */

    /**
     * Main window and the callback target for replies; every handler below is static and reaches the
     * window only through the client argument it is given.
     */


    /**
     * Rebuilds unreadStatusComboBox with "New" first, then the name of each subdirectory under <base
     * path>/Backup/messages/status/unread. Plain files are skipped, and a missing folder leaves
     * "New" as the only item. File.list gives no fixed order, so the folder names can appear in
     * any order.
     */
    final void loadStatusUnreadBackups() {
        String rootPath = issiField.getText();
        String path = rootPath + "/Backup/messages/status/unread";

        File folder = new File(path);

        // Clearing first keeps repeated calls from adding the same names twice.
        unreadStatusComboBox.removeAllItems();
        unreadStatusComboBox.addItem("New");

        if (folder.exists()) {
            String[] files = folder.list();
            for (int i = 0; files.length > i; i++) {
                if (new File(path + "/" + files[i]).isDirectory()) {
                    unreadStatusComboBox.addItem(files[i]);
                }
            }
        }
    }


    @Override
    public final void appendResponse(final String sb) {
        logArea.setText(logArea.getText() + "\n  " + "Respons" + "-" + sb);
    }


    /**
     * Sets the start-up layout: status panels hidden, log strip at 100x117, send and disconnect
     * buttons disabled, the helper fields hidden and the character counter at 0. It then fills the
     * template and status lists from their CSV files and points the map at local tiles under
     * worldmap/ for zoom levels 8 to 21.
     */
    static void formWindowOpened(SocketSDSClient client, WindowEvent event) {
        client.statusSendPanel.setVisible(false);
        client.statusPhonebookPanel.setVisible(false);
        client.logPanel.setVisible(true);
        client.logPanel.setPreferredSize(new Dimension(100, 117));
        client.sendSdsButton.setEnabled(false);
        client.disconnectButton.setEnabled(false);
        client.statusCodeField.setVisible(false);
        client.detailsPanel.setSize(new Dimension(600, 400));
        client.detailsPanel.validate();
        client.detailsPanel.revalidate();
        client.sendStatusButton.setEnabled(false);
        client.sdsNumberField.setVisible(false);
        client.statusNumberField.setVisible(false);
        client.sdsReceiverNameField.setVisible(false);
        client.statusReceiverNameField.setVisible(false);
        client.charCountArea.setText("0");
        client.loadListFile("projectcsv/sds4temp.csv", "SDSMsgtemp");
        client.loadListFile("projectcsv/status.csv", "Status");
        client.mapViewer.setTileSource(new OfflineOsmTileSource("file:worldmap/", 8, 21));
        client.mapViewer.repaint();
        DefaultMapController controller = new DefaultMapController(client.mapViewer);
        // Button 1 is MouseEvent.BUTTON1, so dragging with the left button pans the map.
        controller.setMovementMouseButton(MouseEvent.BUTTON1);
    }


    /**
     * A key-typed event arrives before the character is inserted, so the length read here does not
     * yet count it and the display shows length + 1. For example, 40 characters plus one keystroke
     * shows 41. Once the document is longer than 281 characters, the area becomes read-only and
     * the counter is left unchanged.
     */
    static void messageAreaKeyPressed(SocketSDSClient client, KeyEvent event) {
        int length = client.messageArea.getDocument().getLength();
        if (client.messageArea.getDocument().getLength() > 281) {
            client.messageArea.setEditable(false);
            JOptionPane.showMessageDialog(null, "Character Limit reached..!!");
            return;
        }
        client.charCountArea.setText("");
        client.charCountArea.append(String.valueOf(length + 1));
    }


    static void sdsShortlistComboActionPerformed(SocketSDSClient client, ActionEvent event) {
        // Replaces whatever was typed with the selected template text.
        String template = client.sdsShortlistCombo.getSelectedItem().toString();
        client.messageArea.setText(template);
    }


    /**
     * Send sequence: log the attempt, validate, set the message format from the encoding toggle,
     * then send three setup commands, each only if the previous reply was OK. After that the
     * message is sent, the delivery outcome is classified, and on success the form is cleared and
     * the message is stored. The background readers are off for the whole exchange.
     */
    static void sendSdsButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        String text = client.messageArea.getText();
        String recipient = client.sdsReceiverField.getText().trim();
        String[] logEntry = new String[2];
        logEntry[0] = recipient;
        logEntry[1] = currentUserId;
        // The attempt is logged before validation, so a send that is rejected below still leaves
        // an entry.
        UsersTracker.writeConnectionLog(logEntry, "send SDS 4 Messages \"" + text + "\" to");
        // && binds tighter than ||, so the send is refused when both the text is empty and the
        // template is "--", or when the recipient is blank.
        if (text.length() == 0 && client.sdsShortlistCombo.getSelectedItem().equals("--")
                || client.sdsReceiverField.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(null, "Empty message can not be sent..!!");
            return;
        }
        // The icon description is the resource URL, and its last six characters, ON.png or
        // OFF.png, give the state of the toggle.
        String description = ((ImageIcon) client.flashMessageLabel.getIcon()).getDescription();
        // the ON icon selects the hex-encoded message format
        boolean hexMode = description.substring(description.length() - 6, description.length())
                .equalsIgnoreCase("ON.png");
        if (hexMode) {
            client.response = client.sendCommand("AT+CMGF=7");
        } else {
            client.response = client.sendCommand("AT+CMGF=8");
        }
        // pause background readers while the send sequence runs
        KeepaliveTimer.enabled = false;
        UnreadStatusPoller.enabled = false;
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
                    if (text.length() == 0 && !client.sdsShortlistCombo.getSelectedItem().equals("--")) {
                        text = client.sdsShortlistCombo.getSelectedItem().toString().trim();
                    }
                    // Keeps the text as typed, which is what is saved as lastSentText after a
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
                        command = "AT+CMGS=\"" + recipient + "\"," + bitLength;
                    }
                    if (text.length() > 0) {
                        client.response = client.sendWithRetry(command, text, 0);
                        String sendResponse = client.response;
                        // If the reply carries neither a delivered nor a not-delivered pattern,
                        // the text held in ClientSession.receivedLog is appended, so the checks below
                        // test that combined text.
                        if (!containsAny(client.response, AckLists.positiveAcks)
                                && !containsAny(client.response, AckLists.negativeAcks)) {
                            client.response = client.response + ClientSession.receivedLog;
                        }
                        if (containsAny(client.response, AckLists.negativeAcks)) {
                            String[] lines = client.response.split("\n");
                            logEntry[0] = "Message ACK: message not delivered\"" + lines[8] + "\"";
                            logEntry[1] = currentUserId;
                            UsersTracker.writeConnectionLog(logEntry, lines[7] + " " + lines[8]);
                            client.showMessage("Message not received");
                        } else if (containsAny(client.response, AckLists.positiveAcks)) {
                            String[] lines = client.response.split("\n");
                            logEntry[0] = "Message ACK: message is delivered \"" + lines[8] + "\"";
                            logEntry[1] = currentUserId;
                            UsersTracker.writeConnectionLog(logEntry, lines[7] + " " + lines[8]);
                            client.showMessage("Message is received");
                        }
                        // Success is judged from the reply as it was before the pending text was
                        // appended. Either a +CMGS: marker or a send to one's own number clears
                        // the form and stores the message.
                        if (sendResponse.contains("+CMGS: ") || currentUserId.equals(recipient)) {
                            lastRecipient = recipient;
                            lastSentText = plainText;
                            client.messageArea.setText("");
                            client.sdsReceiverNameField.setText("");
                            client.sdsReceiverField.setText("");
                            client.charCountArea.setText("0");
                            client.sdsShortlistCombo.setSelectedItem("--");
                            // Stores the sent message, flushes pending input and turns both
                            // readers back on before the message list is reloaded and the dialog
                            // is shown.
                            client.createOutboxEntry(12, 4);
                            client.clearBuffer();
                            UnreadStatusPoller.enabled = true;
                            KeepaliveTimer.enabled = true;
                            client.loadMessageTables(12, 4, null);
                            JOptionPane.showMessageDialog(null, "Message sent..!!");
                        }
                    }
                }
            }
        }
        // Reached on every path, including failed steps, so the readers are never left off after
        // this handler returns.
        UnreadStatusPoller.enabled = true;
        KeepaliveTimer.enabled = true;
    }


    /**
     * Opens the phonebook panel with both receiver fields cleared and every list set to its first
     * entry. setSelectedIndex(0) throws IllegalArgumentException on an empty combo, so each combo
     * must hold at least one item. Changing the selection can fire the sync handlers below, which
     * refill the recipient when syncing is enabled.
     */
    static void sdsToggleActionPerformed(SocketSDSClient client, ActionEvent event) {
        System.out.println("sds msg : " + connected);
        client.sdsReceiverNameField.setText("");
        client.sdsReceiverField.setText("");
        client.sdsPhonebookLabel.setText("SDS-4 Phonebook");
        client.sdsPhonebookPanel.setVisible(true);
        client.issiNameCombo.setSelectedIndex(0);
        client.issiNumberCombo.setSelectedIndex(0);
        client.sdsGroupCombo.setSelectedIndex(0);
        client.sdsGroupNameCombo.setSelectedIndex(0);
    }


    /**
     * Allows digits, %, apostrophe, backspace and delete. Any other key shows a warning and sets
     * the field back to the text read when the event arrived.
     */
    static void sdsReceiverFieldKeyPressed(SocketSDSClient client, KeyEvent event) {
        char keyChar = event.getKeyChar();
        String text = client.sdsReceiverField.getText();
        if (!Character.isDigit(keyChar) && keyChar != '%' && keyChar != '\'' && keyChar != '\b'
                && keyChar != '\u007f') {
            JOptionPane.showMessageDialog(null, "only digits are allowed..!!");
            client.sdsReceiverField.setText(text);
        }
    }


    /**
     * The name and number combos are parallel lists matched by index. Choosing a number selects
     * the name at the same index and copies the trimmed number into the recipient field. An
     * exception, for example from a null selection, is caught and printed.
     */
    static void issiNumberComboActionPerformed(SocketSDSClient client, ActionEvent event) {
        try {
            if (connected && client.issiNumberCombo.getSelectedItem().toString().trim() != null) {
                client.issiNameCombo.setSelectedIndex(client.issiNumberCombo.getSelectedIndex());
                client.sdsReceiverField.setText(client.issiNumberCombo.getSelectedItem().toString().trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Mirror of the number handler. The recipient is always taken from the number combo after its
     * index has been matched to the name.
     */
    static void issiNameComboActionPerformed(SocketSDSClient client, ActionEvent event) {
        try {
            if (connected && client.issiNameCombo.getSelectedItem().toString().trim() != null) {
                client.issiNumberCombo.setSelectedIndex(client.issiNameCombo.getSelectedIndex());
                client.sdsReceiverField.setText(client.issiNumberCombo.getSelectedItem().toString().trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The number must be non-empty and the name at least two characters long, otherwise the
     * empty-fields dialog appears. The entry is written at phonebookCount + 1, so with 5 entries
     * it goes to index 6. Four more commands must each reply OK before the count is read again.
     */
    static void addIssiButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        if (client.issiNumberField.getText() != null && client.issiNameField.getText() != null
                && client.issiNumberField.getText().length() > 0
                && client.issiNameField.getText().length() > 1) {
            String number = client.issiNumberField.getText();
            String name = client.issiNameField.getText();
            int index = client.phonebookCount + 1;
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
                            String[] parts = StringSplitter.split(status, ",");
                            // Fewer than three fields leaves phonebookCount unchanged.
                            if (parts.length > 2) {
                                try {
                                    client.phonebookCount = Integer.parseInt(parts[1].trim());
                                    System.out.println("inside indication cpbs phonebooklength is : "
                                            + client.phonebookCount);
                                    // The list is reloaded and the inputs are cleared only when
                                    // the new count is positive.
                                    if (client.phonebookCount > 0) {
                                        client.loadPhonebook();
                                        client.issiNumberField.setText("");
                                        client.issiNameField.setText("");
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
    static void issiNumberFieldKeyPressed(SocketSDSClient client, KeyEvent event) {
        char keyChar = event.getKeyChar();
        if (!Character.isDigit(keyChar) && keyChar != '%' && keyChar != '\'' && keyChar != '\b'
                && keyChar != '\u007f') {
            JOptionPane.showMessageDialog(null, "only digits are allowed..!!");
            client.issiNumberField.setText("");
        }
        String text = client.issiNumberField.getText();
        if (client.issiNumberField.getText().length() > 14) {
            System.out.println("name  " + text);
            JOptionPane.showMessageDialog(null, "only digits 15 are allowed..!!");
            client.issiNumberField.setText(text.substring(0, text.length() - 1));
            System.out.println("sunstring name " + text.substring(0, text.length() - 1));
        }
    }


    /**
     * Group entries end with an 8-character number. For example, "Team A 12345678" gives 12345678,
     * and an entry shorter than 8 characters sets an empty recipient. The name combo is moved to
     * the same index first.
     */
    static void sdsGroupComboActionPerformed(SocketSDSClient client, ActionEvent event) {
        String number = "";
        if (connected) {
            client.sdsGroupNameCombo.setSelectedIndex(client.sdsGroupCombo.getSelectedIndex());
            // the group number is the last 8 characters of the entry
            if (client.sdsGroupCombo.getSelectedItem().toString().length() >= 8) {
                number = client.sdsGroupCombo.getSelectedItem().toString().trim()
                        .substring(client.sdsGroupCombo.getSelectedItem().toString().trim().length() - 8,
                        client.sdsGroupCombo.getSelectedItem().toString().trim().length());
            }
            client.sdsReceiverField.setText(number);
        }
    }


    /**
     * Mirror of the group number handler; the recipient is still taken from the number combo once
     * it has been set to the same index.
     */
    static void sdsGroupNameComboActionPerformed(SocketSDSClient client, ActionEvent event) {
        String number = "";
        if (connected) {
            client.sdsGroupCombo.setSelectedIndex(client.sdsGroupNameCombo.getSelectedIndex());
            if (client.sdsGroupCombo.getSelectedItem().toString().length() >= 8) {
                number = client.sdsGroupCombo.getSelectedItem().toString().trim()
                        .substring(client.sdsGroupCombo.getSelectedItem().toString().trim().length() - 8,
                        client.sdsGroupCombo.getSelectedItem().toString().trim().length());
            }
            client.sdsReceiverField.setText(number);
        }
    }


    /**
     * Both flags are cleared so the combo handlers ignore the selection events fired while the
     * lists are refilled. clearBuffer runs before, between and after the two loads, and the flags
     * are set again only once both loads have returned.
     */
    static void refreshSdsPhonebookButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        connected = false;
        loadingDone = false;
        client.clearBuffer();
        client.loadPhonebook();
        client.clearBuffer();
        client.loadGroups();
        client.clearBuffer();
        connected = true;
        loadingDone = true;
    }


    /**
     * The plain icon's description ends in Message.png, which matches "ge.png", while
     * SelectedMessage2.png does not. A click on the plain icon selects it and shows the info panel
     * holding only the status send toggle, stacked vertically (BoxLayout.Y_AXIS). A click on the
     * selected icon restores it and empties and hides the panel.
     */
    static void messageIconMouseClicked(SocketSDSClient client, MouseEvent event) {
        client.infoPanel.setVisible(false);
        String description = ((ImageIcon) client.messageIcon.getIcon()).getDescription();
        if (description.substring(description.length() - 6, description.length()).equalsIgnoreCase("ge.png")) {
            client.messageIcon.setIcon(new ImageIcon(client.getClass().getResource("/img/SelectedMessage2.png")));
            client.infoPanel.setVisible(true);
            client.infoPanel.removeAll();
            client.infoPanel.add(client.showStatusSendLabel);
            client.infoPanel.setLayout(new BoxLayout(client.infoPanel, BoxLayout.Y_AXIS));
            return;
        }
        client.messageIcon.setIcon(new ImageIcon(client.getClass().getResource("/img/Message.png")));
        client.infoPanel.removeAll();
        client.infoPanel.setVisible(false);
    }


    /**
     * Turning the connections window off hides the connection, log and status send areas alike.
     * Turning it on makes it the active view, sets the log and status send toggles to OFF, and
     * shows the log as the small 100x117 strip beneath it.
     */
    static void connectionsWindowLabelMouseClicked(SocketSDSClient client, MouseEvent event) {
        String description = ((ImageIcon) client.connectionsWindowLabel.getIcon()).getDescription();
        if (description.substring(description.length() - 6, description.length()).equalsIgnoreCase("ON.png")) {
            client.connectionsWindowLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
            client.connectionOuterPanel.setVisible(false);
            client.logPanel.setVisible(false);
            client.statusPhonebookPanel.setVisible(false);
            client.statusSendPanel.setVisible(false);
            return;
        }
        client.connectionMainPanel.setVisible(true);
        client.connectionsWindowLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
        client.showConnectLogLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
        client.showStatusSendLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
        client.connectionOuterPanel.setVisible(true);
        client.logPanel.setPreferredSize(new Dimension(100, 117));
        client.logPanel.setVisible(true);
        client.connectionInfoPanel.setVisible(true);
        client.statusSendPanel.setVisible(false);
        client.statusPhonebookPanel.setVisible(false);
    }


    /**
     * An OFF icon means the log view is closed. Opening it enlarges the log to 540x235, puts "Log
     * Window" at the top of the text, and turns the connections and status send toggles off.
     * Closing it brings back the connections view with the small log strip.
     */
    static void showConnectLogLabelMouseClicked(SocketSDSClient client, MouseEvent event) {
        String description = ((ImageIcon) client.showConnectLogLabel.getIcon()).getDescription();
        if (description.substring(description.length() - 6, description.length()).equalsIgnoreCase("FF.png")) {
            System.out.println("Logwindow open");
            client.connectionMainPanel.setVisible(true);
            client.logPanel.setVisible(true);
            client.logPanel.setPreferredSize(new Dimension(540, 235));
            client.logArea.setVisible(true);
            client.logArea.setText("Log Window\n" + client.logArea.getText());
            client.connectionsWindowLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
            client.showStatusSendLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
            client.showConnectLogLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
            client.connectionOuterPanel.setVisible(false);
            client.statusSendPanel.setVisible(false);
            client.statusPhonebookPanel.setVisible(false);
            return;
        }
        System.out.println("Logwindow close");
        client.connectionOuterPanel.setVisible(true);
        client.logPanel.setPreferredSize(new Dimension(100, 117));
        client.logPanel.setVisible(true);
        client.showConnectLogLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
        client.connectionsWindowLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
    }


    /**
     * Opening the status send view hides the connection and log areas and sets their toggles to
     * OFF. Closing it returns to the connections view with the small log strip and its toggle ON.
     */
    static void showStatusSendLabelMouseClicked(SocketSDSClient client, MouseEvent event) {
        String description = ((ImageIcon) client.showStatusSendLabel.getIcon()).getDescription();
        if (description.substring(description.length() - 6, description.length()).equalsIgnoreCase("FF.png")) {
            client.showStatusSendLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
            client.connectionsWindowLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
            client.showConnectLogLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
            client.connectionOuterPanel.setVisible(false);
            client.logPanel.setVisible(false);
            client.statusPhonebookPanel.setVisible(true);
            client.statusSendPanel.setVisible(true);
            return;
        }
        client.showStatusSendLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
        client.connectionsWindowLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
        client.connectionOuterPanel.setVisible(true);
        client.logPanel.setVisible(true);
        client.logPanel.setPreferredSize(new Dimension(100, 117));
        client.statusSendPanel.setVisible(false);
        client.statusPhonebookPanel.setVisible(false);
    }


    /**
     * Only flips the icon; sendSdsButtonActionPerformed reads the icon when a message is sent to choose between
     * hex and text format.
     */
    static void flashMessageLabelMouseClicked(SocketSDSClient client, MouseEvent event) {
        String description = ((ImageIcon) client.flashMessageLabel.getIcon()).getDescription();
        if (description.substring(description.length() - 6, description.length()).equalsIgnoreCase("ON.png")) {
            client.flashMessageLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
            return;
        }
        client.flashMessageLabel.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
    }

    /*
     * Drives a Swing front end that talks to a modem over a TCP socket by sending text AT commands and
     * reading the replies. Static handlers receive the SocketSDSClient instance and work on its
     * widgets and session fields. Connecting opens the socket, starts a ClientSession reader thread on
     * its streams, and then runs a chain of AT commands in which each step runs only if the previous
     * reply reads OK; this loads phonebook, groups and messages and fills the model, network and
     * registration labels. The static connected and loadingDone flags gate the combo handlers and are
     * cleared while reloads or disconnects run. UnreadStatusPoller.enabled and KeepaliveTimer.enabled are
     * switched off while a status message is sent and switched back on on every path out.
     */

    /**
     * Frame holding the widgets and the per-connection state (socket, streams, worker threads) that
     * the static handlers below read and update.
     */


    /**
     * Validates the three connection fields, authenticates, opens the socket, starts the reader
     * thread, then runs the AT setup chain and starts polling, the watchdog, the KeepaliveStarter thread
     * and, optionally, the unread-status timer.
     */
    static void connectButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        // All of IP, port and ITSI must be non-blank after trimming; otherwise only the dialog at
        // the end is shown.
        if (!client.ipAddressField.getText().trim().isEmpty() && !client.portField.getText().trim().isEmpty()
                && !client.issiField.getText().trim().isEmpty()) {
            connected = false;
            loadingDone = false;
            client.connectionStatusField.setText("Connecting...");
            currentUserId = client.issiField.getText().trim();
            client.host = client.ipAddressField.getText();
            client.port = Integer.parseInt(client.portField.getText());
            String[] loginValues = {client.ipAddressField.getText(), client.portField.getText(), "", ""};
            // When isHostReachable returns false, only "Auth Fail" is shown and no socket or thread
            // is created.
            if (isHostReachable(client.host, client.port)) {
                try {
                    client.socket = new Socket(client.host, client.port);
                    System.out.println("\n this is TCP");
                    for (int i = 0; i < 4; i++) {
                        if (loginValues[i].length() <= 0) {
                            loginValues[i] = " ";
                        }
                    }
                    // the icon's file name shows whether the menu option is switched on or off
                    String description = ((ImageIcon) client.doNotSaveLoginMenuItem.getIcon()).getDescription();
                    // Looks at the last six characters of the icon description, so it needs a
                    // description at least six characters long. For example, a name ending in
                    // "OFF.png" matches "FF.png" and one ending in "ON.png" does not.
                    if (description.substring(description.length() - 6, description.length()).equals("FF.png")) {
                        client.usersTracker.writeValuesFile(loginValues, "DB_LoginValues.txt");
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
                    client.onDisconnected(String.valueOf(e));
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
                    client.sendSdsButton.setEnabled(true);
                    client.sendStatusButton.setEnabled(true);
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
                                String[] phonebookFields = StringSplitter.split(client.response
                                        .substring(indexOf, client.response.length())
                                        .replaceAll("[\\t\\n\\r]+", ",").trim(), ",");
                                if (phonebookFields.length > 2) {
                                    client.phonebookCount = Integer.parseInt(phonebookFields[1].trim());
                                    String readNoneDescription = ((ImageIcon) client.startupReadNoneMenuItem.getIcon()).getDescription();
                                    String readUnreadDescription = ((ImageIcon) client.startupReadUnreadMenuItem.getIcon())
                                            .getDescription();
                                    String downloadReadDescription = ((ImageIcon) client.startupDownloadReadMenuItem.getIcon()).getDescription();
                                    System.out.println("inside indication cpbs phonebooklength is : "
                                            + client.phonebookCount);
                                    // Phonebook, groups and messages are loaded only when the
                                    // phonebook is not empty. The buffer is cleared before any
                                    // sync or load.
                                    if (client.phonebookCount > 0) {
                                        client.loadPhonebook();
                                        client.loadGroups();
                                        client.clearBuffer();
                                        // Sync runs only while the read-none item's icon ends in
                                        // FF.png. The read-unread and download-read items each add
                                        // their own pair of fetchMessages calls when their icon
                                        // ends in ON.png.
                                        if (readNoneDescription.substring(readNoneDescription.length() - 6,
                                                readNoneDescription.length()).equals("FF.png")) {
                                            if (readUnreadDescription.substring(readUnreadDescription.length() - 6,
                                                    readUnreadDescription.length()).equals("ON.png")) {
                                                client.fetchMessages(12, 0);
                                                client.fetchMessages(13, 0);
                                            }
                                            if (downloadReadDescription.substring(downloadReadDescription.length() - 6,
                                                    downloadReadDescription.length()).equals("ON.png")) {
                                                client.fetchMessages(12, 1);
                                                client.fetchMessages(13, 1);
                                            }
                                        }
                                        // These six loads run whether or not any sync ran,
                                        // covering types 12 and 13 for each of modes 0, 1 and 4.
                                        client.loadMessageTables(12, 0, null);
                                        client.loadMessageTables(13, 0, null);
                                        client.loadMessageTables(12, 1, null);
                                        client.loadMessageTables(13, 1, null);
                                        client.loadMessageTables(12, 4, null);
                                        client.loadMessageTables(13, 4, null);
                                        // "New" and the backup folders, which the message table
                                        // clicks and the backup combos rely on.
                                        client.loadNormalReadBackups();
                                        client.loadNormalUnreadBackups();
                                        client.loadStatusReadBackups();
                                        client.loadStatusUnreadBackups();
                                        client.clearBuffer();
                                        Thread.sleep(50L);
                                    }
                                    // The model name is whatever remains of the reply after every
                                    // "OK" and "AT" is removed and the text is trimmed.
                                    String model = client.sendCommand("AT+CGMM").replace("OK", "").replace("AT", "")
                                            .trim().replace("\\n", "");
                                    client.mdlVerValueLabel.setText(model);
                                    // Only the first line of the CINET reply is used, after its
                                    // prefix is removed. Its comma fields at index 1 and 2 become
                                    // the network and signal labels.
                                    String[] networkLines = client.sendCommand("AT+CINET").replace("OK", "")
                                            .replace("AT", "").trim().replace("+CINET: ", "").split("\\n");
                                    networkLines[0] = networkLines[0].trim();
                                    String[] networkFields = networkLines[0].split(",");
                                    if (networkFields.length > 1) {
                                        client.carrierValueLabel.setText(networkFields[1]);
                                        client.rssiValueLabel.setText(networkFields[2] + " dbm");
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
                                        client.regStateValueLabel.setText(registrationFields[0]);
                                        client.lacValueLabel.setText(registrationFields[1]);
                                    }
                                    if (registrationFields.length == 1) {
                                        client.regStateValueLabel.setText(registrationFields[0]);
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
                    loginValues[1] = client.ipAddressField.getText();
                    loginValues[2] = client.portField.getText();
                    loginValues[3] = currentUserId;
                    UsersTracker.writeEventLog(loginValues);
                }
                // Started after any authenticated attempt. Its poller becomes the keepaliveTimer
                // used elsewhere, and priority 9 puts it above the reader thread.
                client.keepaliveStarter = new KeepaliveStarter(client);
                client.keepaliveStarter.setPriority(9);
                client.keepaliveStarter.setDaemon(true);
                client.keepaliveStarter.start();
                client.keepaliveTimer = client.keepaliveStarter.poller;
                sessionActive = true;
                String description = ((ImageIcon) client.updateUnreadStatusMenuItem.getIcon()).getDescription();
                // The unread-status timer is armed only when updateUnreadStatusMenuItem's icon ends in
                // ON.png, compared ignoring case.
                if (description.substring(description.length() - 6, description.length()).equalsIgnoreCase("ON.png")) {
                    UnreadStatusPoller timer = client.unreadStatusPoller;
                    if (sessionActive) {
                        File file = new File("unreadStatusReadTime.txt");
                        if (file.length() > 0) {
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
                            timer.startPolling(delay);
                        } else {
                            // When the file does not exist yet or is empty, it is written through
                            // writeDefaultConfig and the 50000 ms default is used.
                            UnreadStatusPoller.writeDefaultConfig(file);
                            timer.startPolling(50000L);
                        }
                    }
                }
            } else {
                client.connectionStatusField.setText("Auth Fail");
            }
            // Reached after either authentication outcome. Setting the flags lets the combo
            // handlers act again.
            connected = true;
            loadingDone = true;
            return;
        }
        JOptionPane.showMessageDialog(null, "Please check IP or port or Itsi is empty.!!");
    }


    /**
     * Clears the flags first so that handlers checking loadingDone do nothing. Then it disables
     * both send buttons, stops the session, cancels any scheduled unread task and empties the
     * two message combos.
     */
    static void disconnectButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        connected = false;
        loadingDone = false;
        client.sendSdsButton.setEnabled(false);
        client.sendStatusButton.setEnabled(false);
        ClientSession.requestStop();
        sessionActive = false;
        // The task is null when the timer was never scheduled. Purging removes the cancelled task
        // from the shared timer.
        if (UnreadStatusPoller.pollTask != null) {
            UnreadStatusPoller.pollTask.cancel();
            UnreadStatusPoller.pollTimer.purge();
        }
        client.onDisconnected("Ready");
        client.readSdsComboBox.removeAllItems();
        client.readStatusComboBox.removeAllItems();
        System.out.println("Thread destroy");
    }


    /**
     * Clears the buffer, then re-reads model, network and registration using the same parsing as
     * the end of the connect chain. No OK checks run first, and exceptions are not caught here.
     */
    static void refreshConnectionButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        client.clearBuffer();
        String model = client.sendCommand("AT+CGMM").replace("OK", "").replace("AT", "").trim().replace("\\n", "");
        client.mdlVerValueLabel.setText(model);
        System.out.println("Model Type : " + model);
        String[] networkLines = client.sendCommand("AT+CINET").replace("OK", "").replace("AT", "").trim()
                .replace("+CINET: ", "").split("\\n");
        networkLines[0] = networkLines[0].trim();
        String[] networkFields = networkLines[0].split(",");
        System.out.println("Length : " + networkFields.length + " : " + networkLines[0]);
        if (networkFields.length > 1) {
            System.out.println(networkFields.length + " : " + networkFields[0] + " : " + networkFields[1] + " : "
                    + networkFields[2]);
            client.carrierValueLabel.setText(networkFields[1]);
            client.rssiValueLabel.setText(networkFields[2] + " dbm");
        }
        String[] registrationFields = client.sendCommand("AT+CREG?").replace("OK", "").replace("AT", "").trim()
                .replace("\\n", "").replace("+CREG: ", "").split(",");
        System.out.println("Length : " + registrationFields.length);
        if (registrationFields.length > 1) {
            System.out.println(registrationFields.length + " : " + registrationFields[0] + " : "
                    + registrationFields[1]);
            client.regStateValueLabel.setText(registrationFields[0]);
            client.lacValueLabel.setText(registrationFields[1]);
        }
        if (registrationFields.length == 1) {
            client.regStateValueLabel.setText(registrationFields[0]);
        }
    }


    /**
     * Keeps itsiNameCombo at the same index as itsiNumberCombo and puts the chosen number into the
     * destination. Any exception, such as a null selection, ends the handler silently.
     */
    static void itsiNumberComboActionPerformed(SocketSDSClient client, ActionEvent event) {
        try {
            if (loadingDone && client.itsiNumberCombo.getSelectedItem().toString().trim() != null) {
                client.itsiNameCombo.setSelectedIndex(client.itsiNumberCombo.getSelectedIndex());
                client.statusReceiverField.setText(client.itsiNumberCombo.getSelectedItem().toString().trim());
            }
        } catch (Exception e) {
            return;
        }
    }


    /**
     * Mirror of the handler above: moves itsiNumberCombo to this combo's index, then copies
     * itsiNumberCombo's text, not this combo's, into the destination.
     */
    static void itsiNameComboActionPerformed(SocketSDSClient client, ActionEvent event) {
        try {
            if (loadingDone && client.itsiNameCombo.getSelectedItem().toString().trim() != null) {
                client.itsiNumberCombo.setSelectedIndex(client.itsiNameCombo.getSelectedIndex());
                client.statusReceiverField.setText(client.itsiNumberCombo.getSelectedItem().toString().trim());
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
    static void addItsiButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        if (client.itsiNumberField.getText() != null && client.itsiNameField.getText() != null
                && client.itsiNumberField.getText().length() > 0 && client.itsiNameField.getText().length() > 1) {
            String number = client.itsiNumberField.getText();
            String name = client.itsiNameField.getText();
            int entryIndex = client.phonebookCount + 1;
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
                            String[] phonebookFields = StringSplitter.split(client.response
                                    .substring(indexOf, client.response.length())
                                    .replaceAll("[\\t\\n\\r]+", ",").trim(), ",");
                            // The input fields are cleared only when the re-read count is above
                            // zero. A parse failure is swallowed, and the fields keep their text.
                            if (phonebookFields.length > 2) {
                                try {
                                    client.phonebookCount = Integer.parseInt(phonebookFields[1].trim());
                                    System.out.println("inside indication cpbs phonebooklength is : "
                                            + client.phonebookCount);
                                    if (client.phonebookCount > 0) {
                                        client.loadPhonebook();
                                        client.itsiNumberField.setText("");
                                        client.itsiNameField.setText("");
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
    static void itsiNumberFieldKeyPressed(SocketSDSClient client, KeyEvent event) {
        char keyChar = event.getKeyChar();
        if (!Character.isDigit(keyChar) && keyChar != '%' && keyChar != '\'' && keyChar != '\b'
                && keyChar != '\u007f') {
            JOptionPane.showMessageDialog(null, "only digits are allowed..!!");
            client.itsiNumberField.setText("");
        }
        String text = client.itsiNumberField.getText();
        // With 15 or more characters present, the last one is dropped, so 15 characters become 14.
        if (client.itsiNumberField.getText().length() > 14) {
            System.out.println("name  " + text);
            JOptionPane.showMessageDialog(null, "only digits 15 are allowed..!!");
            client.itsiNumberField.setText(text.substring(0, text.length() - 1));
            System.out.println("sunstring name " + text.substring(0, text.length() - 1));
        }
    }


    /**
     * Selects the matching name in statusGroupNameCombo and puts the number from the chosen entry into the
     * destination. Entries shorter than 8 characters leave the destination empty.
     */
    static void statusGroupComboActionPerformed(SocketSDSClient client, ActionEvent event) {
        String number = "";
        if (loadingDone) {
            client.statusGroupNameCombo.setSelectedIndex(client.statusGroupCombo.getSelectedIndex());
            // the last 8 characters of the entry hold the number
            if (client.statusGroupCombo.getSelectedItem().toString().length() >= 8) {
                // For an entry "Ann 12345678", the trimmed text has 12 characters and substring(4,
                // 12) yields "12345678".
                number = client.statusGroupCombo.getSelectedItem().toString().trim()
                        .substring(client.statusGroupCombo.getSelectedItem().toString().trim().length() - 8,
                        client.statusGroupCombo.getSelectedItem().toString().trim().length());
            }
            client.statusReceiverField.setText(number);
        }
    }


    /**
     * Same as the number combo handler but driven from the name combo: it syncs the number combo's
     * index, then takes the last 8 characters of the number entry.
     */
    static void statusGroupNameComboActionPerformed(SocketSDSClient client, ActionEvent event) {
        if (loadingDone) {
            String number = "";
            client.statusGroupCombo.setSelectedIndex(client.statusGroupNameCombo.getSelectedIndex());
            if (client.statusGroupCombo.getSelectedItem().toString().length() >= 8) {
                number = client.statusGroupCombo.getSelectedItem().toString().trim()
                        .substring(client.statusGroupCombo.getSelectedItem().toString().trim().length() - 8,
                        client.statusGroupCombo.getSelectedItem().toString().trim().length());
            }
            client.statusReceiverField.setText(number);
        }
    }


    /**
     * Clears the flags so handlers checking loadingDone do nothing while phonebook and groups
     * reload. The buffer is cleared before, between and after the two loads.
     */
    static void refreshStatusPhonebookButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        connected = false;
        loadingDone = false;
        client.clearBuffer();
        client.loadPhonebook();
        client.clearBuffer();
        client.loadGroups();
        client.clearBuffer();
        connected = true;
        loadingDone = true;
    }


    /**
     * Any selection other than index 0 first clears the status text. Then the CSV is scanned line
     * by line, and every row whose first column, with quotes removed, equals the selected item
     * sets the code from column 3 and the text from column 4. If several rows match, the last one
     * wins.
     */
    static void statusShortlistComboItemStateChanged(SocketSDSClient client, ItemEvent event) {
        if (client.statusShortlistCombo.getSelectedIndex() != 0) {
            client.statusCodeField.setText("");
        }
        String statusFile = "projectcsv/status.csv";
        BufferedReader reader = null;
        String separator = ",";
        try {
            reader = new BufferedReader(new FileReader(statusFile));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] columns = line.split(separator);
                if (columns.length > 3 && client.statusShortlistCombo.getSelectedItem().toString().equals(columns[0].replaceAll("\"", ""))) {
                    // For a row "Busy","1","32770","On duty" with Busy selected, the code becomes
                    // 32770 and the text becomes On duty.
                    client.statusValueField.setText(columns[2].replaceAll("\"", ""));
                    client.statusCodeField.setText(columns[3].replaceAll("\"", ""));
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
    static void sendStatusButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        String statusText = client.statusCodeField.getText();
        String destination = client.statusReceiverField.getText().trim();
        String[] logValues = new String[2];
        logValues[0] = destination;
        logValues[1] = currentUserId;
        // The log entry pairs the destination with the current user id.
        UsersTracker.writeConnectionLog(logValues, "send STATUS Message \"" + statusText + "\" to ");
        if (!client.statusReceiverField.getText().isEmpty() && (!"--".equals(client.statusShortlistCombo.getSelectedItem())
                || !"".equals(client.statusCodeField.getText()) || !"".equals(client.statusValueField.getText()))) {
            // pause background polling while the status is sent
            UnreadStatusPoller.enabled = false;
            KeepaliveTimer.enabled = false;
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
                            ClientSession.receivedLog = null;
                            client.response = client.sendWithRetry(sendCommand, statusText, 0);
                            if (client.response.contains("+CMGS: ")) {
                                // The send counts as delivered only if the reader thread recorded
                                // a message containing "FE00" by the time sendWithRetry returns.
                                if (ClientSession.receivedLog != null && ClientSession.receivedLog.contains("FE00")) {
                                    logValues[0] = "Status ACK: status is delivered \"FE00\"";
                                    logValues[1] = currentUserId;
                                    UsersTracker.writeConnectionLog(logValues, "");
                                    client.showMessage("Status is received");
                                } else {
                                    logValues[0] = "Status ACK: status not delivered";
                                    logValues[1] = currentUserId;
                                    UsersTracker.writeConnectionLog(logValues, "");
                                    client.showMessage("Status not received");
                                }
                                lastRecipient = destination;
                                lastSentText = client.statusValueField.getText();
                                client.statusCodeField.setText("");
                                client.statusReceiverNameField.setText("");
                                client.statusValueField.setText("");
                                client.statusReceiverField.setText("");
                                client.statusShortlistCombo.setSelectedItem("--");
                                client.clearBuffer();
                                // Clears the buffer, then refreshes and reloads type 13 mode 4 so
                                // the sent status shows in the list.
                                client.createOutboxEntry(13, 4);
                                client.loadMessageTables(13, 4, null);
                                UnreadStatusPoller.enabled = true;
                                KeepaliveTimer.enabled = true;
                                JOptionPane.showMessageDialog(null, "Status sent..!!");
                            }
                        }
                    }
                }
            }
            // Re-enables polling on every path out of the chain, so a step that fails does not
            // leave it switched off.
            UnreadStatusPoller.enabled = true;
            KeepaliveTimer.enabled = true;
            return;
        }
        JOptionPane.showMessageDialog(null, "Empty Status can not be sent..!!");
    }


    /**
     * Takes the field's text before the key is applied and puts it back when the key is not a
     * digit, '%', apostrophe, backspace or delete.
     */
    static void statusReceiverFieldKeyPressed(SocketSDSClient client, KeyEvent event) {
        char keyChar = event.getKeyChar();
        String text = client.statusReceiverField.getText();
        if (!Character.isDigit(keyChar) && keyChar != '%' && keyChar != '\'' && keyChar != '\b' && keyChar != '\u007f') {
            JOptionPane.showMessageDialog(null, "only digits are allowed..!!");
            client.statusReceiverField.setText(text);
        }
    }

    /*
     * Handles the frame's events for a message client that keeps messages as "<id>_msg.csv" files
     * under a base folder, in messages/normal and messages/status, each with read, unread and outbox
     * subfolders, and that sends AT delete commands through sendCommand. Table clicks pass the clicked
     * row's id and a folder code to displayMessage. Backup combos switch a table between the live folder
     * ("New") and a backup folder, and disable the delete buttons while a backup is shown. Delete-all
     * handlers copy each file into a freshly named folder under Backup before removing it. The
     * sentSdsSelected and sentStatusSelected flags, set by the table click handlers, decide which
     * folder a single-message delete removes from.
     */

    /**
     * Every handler here is static and takes the frame as its first argument, reading and writing its
     * package-private widget fields directly, so the handlers share state only through those fields
     * and the two selection flags.
     */


    /**
     * Shows the clicked read-table row, marking the selection as inbox so a later delete removes
     * the read file rather than an outbox file.
     */
    static void readSdsTableMouseClicked(SocketSDSClient client, MouseEvent event) {
        client.sentSdsSelected = false;
        int selectedRow = client.readSdsTable.getSelectedRow();
        boolean leftClick = true;
        // A plain left click keeps the row the table already selected; a middle click falls
        // through and also keeps the current selection.
        if (!SwingUtilities.isRightMouseButton(event) && !event.isControlDown()) {
            if (SwingUtilities.isLeftMouseButton(event) || event.isControlDown()) {
                selectedRow = client.readSdsTable.getSelectedRow();
            }
        } else {
            // A right or control click does not move a JTable selection by itself, so the row
            // under the pointer is found and selected explicitly, and leftClick becomes false so
            // displayMessage gets the alternate view for that row.
            Point point = event.getPoint();
            selectedRow = client.readSdsTable.rowAtPoint(point);
            client.readSdsTable.setRowSelectionInterval(selectedRow, selectedRow);
            leftClick = false;
        }
        // Column 0 holds the id, which may carry CSV quotes; for example a cell of "\"7\"" becomes
        // "7" before lookup.
        String id = client.readSdsTable.getValueAt(selectedRow, 0).toString();
        // The second code passed to displayMessage matches the one the backup combo used to load the
        // table (1 for "New", 21 for a backup), so the row is looked up where the table was loaded
        // from.
        if (client.readSdsComboBox.getSelectedItem().toString().equals("New")) {
            client.displayMessage(id.replaceAll("\"", ""), 12, 1, leftClick);
            return;
        }
        client.displayMessage(id.replaceAll("\"", ""), 12, 21, leftClick);
    }


    /**
     * Backs up every file in the read folder into a newly named backup folder, then deletes the
     * originals, asking the device to delete each one whose name has no copy in the unread folder.
     */
    static void deleteReadSdsButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        // An empty table only shows a dialog; a disabled button, as set while a backup is viewed,
        // makes the handler do nothing but reset the icon.
        if (client.readSdsTable.getRowCount() > 0) {
            if (client.deleteReadSdsButton.isEnabled()) {
                String basePath = client.issiField.getText();
                String folderPath = basePath + "/messages/normal/read/";
                File folder = new File(folderPath);
                // The button shows the Delete22 icon while the work runs and is set back to
                // Delete11 afterwards, including when the user declines.
                client.deleteReadSdsButton.setIcon(new ImageIcon(client.getClass().getResource("/img/Delete22.png")));
                if (folder.isDirectory() && folder.list().length > 0) {
                    // Option type 1 is YES_NO_CANCEL_OPTION and a result of 0 is YES_OPTION, so
                    // "No", "Cancel" and closing the dialog all leave the files untouched.
                    if (JOptionPane.showConfirmDialog(null,
                            "Do you want to delete all messages..?", "Confirmation Window", JOptionPane.YES_NO_CANCEL_OPTION) == JOptionPane.YES_OPTION) {
                        try {
                            // Starts as the backup root; it is replaced by the dated folder's path
                            // only when that folder is created, so if creation fails the files are
                            // copied straight into the root.
                            String backupPath = basePath + "/Backup/messages/normal/read";
                            File backupRoot = new File(backupPath);
                            // Backup folders are named by the current day in dd-MM-yyyy form, with
                            // a numeric suffix added when that name is taken.
                            String dateName = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
                            int dateLength = dateName.length();
                            int suffix = 2;
                            // Three cases: the root holds entries and a free name must be searched
                            // for, the root exists but is empty, or the root is missing and is
                            // created together with the dated folder.
                            if (backupRoot.exists()) {
                                String[] existing = backupRoot.list();
                                if (existing.length > 0) {
                                    // find a free backup folder name: date, then "date (2)", "date (3)", ...
                                    for (int i = 0; i < existing.length + 1; i++) {
                                        // At most existing.length + 1 names are tried; with n
                                        // entries in the root, at least one of n + 1 distinct
                                        // candidates must be free.
                                        File dateDir = new File(backupRoot.getAbsolutePath() + "/" + dateName);
                                        if (!dateDir.exists()) {
                                            if (dateDir.mkdirs()) {
                                                backupPath = dateDir.getAbsolutePath();
                                                System.out.println("Directory is created!");
                                                break;
                                            }
                                            // If mkdirs fails the search stops, and backupPath
                                            // still names the root.
                                            System.out.println("Failed to create directory!");
                                            break;
                                        }
                                        // dateLength is the length of the plain date, so this
                                        // strips any earlier suffix: the bare date yields an empty
                                        // substring and stays unchanged, giving "dd-MM-yyyy (2)",
                                        // and "dd-MM-yyyy (2)" loses " (2)" and becomes
                                        // "dd-MM-yyyy (3)".
                                        String baseName = dateName.replace(dateName.substring(dateLength, dateName.length()), "");
                                        dateName = baseName + " (" + suffix + ")";
                                        suffix++;
                                    }
                                } else {
                                    File dateDir = new File(backupRoot.getAbsolutePath() + "/" + dateName);
                                    if (!dateDir.exists()) {
                                        System.out.println(" file not exist.....");
                                        if (dateDir.mkdirs()) {
                                            backupPath = dateDir.getAbsolutePath();
                                            System.out.println("Directory is created!");
                                        } else {
                                            System.out.println("Failed to create directory!");
                                        }
                                    }
                                }
                            } else {
                                if (backupRoot.mkdirs()) {
                                    System.out.println("Directory is created!");
                                } else {
                                    System.out.println("Failed to create directory!");
                                }
                                File dateDir = new File(backupRoot.getAbsolutePath() + "/" + dateName);
                                if (dateDir.mkdirs()) {
                                    backupPath = dateDir.getAbsolutePath();
                                    System.out.println("Directory is created!");
                                } else {
                                    System.out.println("Failed to create directory!");
                                }
                            }
                            // The folder is listed again here because its contents may have
                            // changed while the confirmation dialog was open.
                            String[] names = folder.list();
                            for (int i = 0; i < names.length; i++) {
                                String name = names[i];
                                File source = new File(folderPath + name);
                                String[] parts;
                                // Only regular files whose names contain an underscore are
                                // handled; subfolders and other names are neither backed up nor
                                // deleted.
                                if (source.isFile() && (parts = name.split("_")).length > 1) {
                                    try {
                                        // The text before the first underscore must be an integer,
                                        // for example "15" from "15_msg.csv"; if it is not, the
                                        // catch below skips the file, leaving it in place.
                                        int index = Integer.parseInt(parts[0]);
                                        // The device delete is sent only when no file of the same
                                        // name sits in the unread folder.
                                        if (!new File(basePath + "/messages/normal/unread/" + name).exists()) {
                                            client.sendCommand("AT+CMGD=12," + index);
                                        }
                                        // The copy comes before the delete, so a failed copy
                                        // raises IOException, skips the delete and leaves the
                                        // original in place.
                                        FileUtils.copyFile(source, new File(backupPath + "/" + name));
                                        if (source.delete()) {
                                            System.out.println("\"" + name + " file is deleted");
                                        } else {
                                            System.out.println("\"" + name + " file is deleting error");
                                        }
                                    } catch (NumberFormatException e) {
                                        System.out.println("NumberFormatException in DeleteAllReadMsgJButtonActionPerformed()");
                                    } catch (IOException e) {
                                        Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
                                    }
                                }
                            }
                            // Counters are refreshed, then the live read table is reloaded and the
                            // read backup list is rebuilt so the new dated folder appears in the
                            // combo.
                            client.clearBuffer();
                            client.loadMessageTables(12, 1, null);
                            client.loadNormalReadBackups();
                        } catch (Exception e) {
                            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
                        }
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "No Messages...!!");
                }
            }
            // Reached on every path with a non-empty table, whether files were deleted, the user
            // declined, the folder was empty or the button was disabled.
            client.deleteReadSdsButton.setIcon(new ImageIcon(client.getClass().getResource("/img/Delete11.png")));
            return;
        }
        JOptionPane.showMessageDialog(null, "Table is empty...!!");
    }


    /**
     * "New" reloads the live read folder and enables deletion; any other item names a backup
     * folder, which is loaded with code 21 and made read-only by disabling both delete buttons.
     */
    static void readSdsComboBoxItemStateChanged(SocketSDSClient client, ItemEvent event) {
        if (client.readSdsComboBox.getItemCount() > 0) {
            String selected = client.readSdsComboBox.getSelectedItem().toString();
            if (selected.equals("New")) {
                client.loadMessageTables(12, 1, null);
                client.deleteReadSdsButton.setEnabled(true);
                client.deleteSdsButton.setEnabled(true);
                return;
            }
            // The item text is trimmed before use as the folder name.
            client.loadMessageTables(12, 21, selected.trim());
            client.deleteReadSdsButton.setEnabled(false);
            client.deleteSdsButton.setEnabled(false);
        }
    }


    /**
     * Shows the clicked unread row as an inbox message with code 0, then resets the read backup
     * view.
     */
    static void unreadSdsTableMouseClicked(SocketSDSClient client, MouseEvent event) {
        client.sentSdsSelected = false;
        int selectedRow = client.unreadSdsTable.getSelectedRow();
        String id = client.unreadSdsTable.getValueAt(selectedRow, 0).toString();
        // Forces the clicked row to stay selected so the highlighted row matches the message
        // shown.
        client.unreadSdsTable.setRowSelectionInterval(selectedRow, selectedRow);
        client.displayMessage(id.replaceAll("\"", ""), 12, 0, true);
        // Selecting index 0 fires item events to registered listeners when the selection changes,
        // which can reload the read table.
        client.readSdsComboBox.setSelectedIndex(0);
    }


    /**
     * Refreshes normal messages: fetches and loads the unread list, then the read list, then
     * reloads the outbox table, with counters updated before and after.
     */
    static void refreshUnreadSdsButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        client.clearBuffer();
        // Both static switches are cleared for the length of the two fetches.
        KeepaliveTimer.enabled = false;
        UnreadStatusPoller.enabled = false;
        client.fetchMessages(12, 0);
        client.loadMessageTables(12, 0, null);
        client.fetchMessages(12, 1);
        // The switches are set back before the read and outbox tables are reloaded, and only when
        // the fetches return normally.
        UnreadStatusPoller.enabled = true;
        KeepaliveTimer.enabled = true;
        client.loadMessageTables(12, 1, null);
        client.loadMessageTables(12, 4, null);
        client.clearBuffer();
    }


    /**
     * Same backup-then-delete pass as for read messages, but over the unread folder; it is gated
     * on deleteReadSdsButton and changes that button's icon, so disabling that button also blocks
     * this handler.
     */
    static void deleteUnreadSdsButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        if (client.unreadSdsTable.getRowCount() > 0) {
            if (client.deleteReadSdsButton.isEnabled()) {
                String basePath = client.issiField.getText();
                String folderPath = basePath + "/messages/normal/unread/";
                File folder = new File(folderPath);
                client.deleteReadSdsButton.setIcon(new ImageIcon(client.getClass().getResource("/img/Delete22.png")));
                if (folder.isDirectory() && folder.list().length > 0) {
                    if (JOptionPane.showConfirmDialog(null,
                            "Do you want to delete all messages..?", "Confirmation Window", JOptionPane.YES_NO_CANCEL_OPTION) == JOptionPane.YES_OPTION) {
                        try {
                            // Unread backups go under Backup/messages/normal/unread, using the
                            // same date and suffix naming as read backups.
                            String backupPath = basePath + "/Backup/messages/normal/unread";
                            File backupRoot = new File(backupPath);
                            String dateName = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
                            int dateLength = dateName.length();
                            int suffix = 2;
                            if (backupRoot.exists()) {
                                String[] existing = backupRoot.list();
                                if (existing.length > 0) {
                                    // find a free backup folder name: date, then "date (2)", "date (3)", ...
                                    for (int i = 0; i < existing.length + 1; i++) {
                                        File dateDir = new File(backupRoot.getAbsolutePath() + "/" + dateName);
                                        if (!dateDir.exists()) {
                                            if (dateDir.mkdirs()) {
                                                backupPath = dateDir.getAbsolutePath();
                                                System.out.println("Directory is created!");
                                                break;
                                            }
                                            System.out.println("Failed to create directory!");
                                            break;
                                        }
                                        // Same suffix stripping as for read backups: each failed
                                        // name gives the next "(n)" on the bare date.
                                        String baseName = dateName.replace(dateName.substring(dateLength, dateName.length()), "");
                                        dateName = baseName + " (" + suffix + ")";
                                        suffix++;
                                    }
                                } else {
                                    File dateDir = new File(backupRoot.getAbsolutePath() + "/" + dateName);
                                    if (!dateDir.exists()) {
                                        System.out.println(" file not exist.....");
                                        if (dateDir.mkdirs()) {
                                            backupPath = dateDir.getAbsolutePath();
                                            System.out.println("Directory is created!");
                                        } else {
                                            System.out.println("Failed to create directory!");
                                        }
                                    }
                                }
                            } else {
                                if (backupRoot.mkdirs()) {
                                    System.out.println("Directory is created!");
                                } else {
                                    System.out.println("Failed to create directory!");
                                }
                                File dateDir = new File(backupRoot.getAbsolutePath() + "/" + dateName);
                                if (dateDir.mkdirs()) {
                                    backupPath = dateDir.getAbsolutePath();
                                    System.out.println("Directory is created!");
                                } else {
                                    System.out.println("Failed to create directory!");
                                }
                            }
                            String[] names = folder.list();
                            for (int i = 0; i < names.length; i++) {
                                String name = names[i];
                                File source = new File(folderPath + name);
                                String[] parts;
                                if (source.isFile() && (parts = name.split("_")).length > 1) {
                                    try {
                                        int index = Integer.parseInt(parts[0]);
                                        // only remove it from the device if no read copy is kept
                                        if (!new File(basePath + "/messages/normal/read/" + name).exists()) {
                                            client.sendCommand("AT+CMGD=12," + index);
                                        }
                                        // Copy first, then delete, so an IOException during the
                                        // copy keeps the unread original.
                                        FileUtils.copyFile(source, new File(backupPath + "/" + name));
                                        if (source.delete()) {
                                            System.out.println("\"" + name + " file is deleted");
                                        } else {
                                            System.out.println("\"" + name + " file is deleting error");
                                        }
                                    } catch (NumberFormatException e) {
                                        System.out.println("NumberFormatException in DeleteAllReadMsgJButtonActionPerformed()");
                                    } catch (IOException e) {
                                        Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
                                    }
                                }
                            }
                            client.clearBuffer();
                            // Reloads the live unread table with code 0 and rebuilds the unread
                            // backup list.
                            client.loadMessageTables(12, 0, null);
                            client.loadNormalUnreadBackups();
                        } catch (Exception e) {
                            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
                        }
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "No Messages...!!");
                }
            }
            client.deleteReadSdsButton.setIcon(new ImageIcon(client.getClass().getResource("/img/Delete11.png")));
            return;
        }
        JOptionPane.showMessageDialog(null, "Table is empty...!!");
    }


    /**
     * Mirrors the read backup combo for the unread table, using code 20 for backup folders and
     * passing the item text as it is, without trimming.
     */
    static void unreadSdsComboBoxItemStateChanged(SocketSDSClient client, ItemEvent event) {
        if (client.unreadSdsComboBox.getItemCount() > 0) {
            String selected = client.unreadSdsComboBox.getSelectedItem().toString();
            if (selected.equals("New")) {
                client.loadMessageTables(12, 0, null);
                client.deleteUnreadSdsButton.setEnabled(true);
                client.deleteSdsButton.setEnabled(true);
                return;
            }
            client.loadMessageTables(12, 20, selected);
            client.deleteUnreadSdsButton.setEnabled(false);
            client.deleteSdsButton.setEnabled(false);
        }
    }


    /**
     * Shows the clicked sent row and sets sentSdsSelected, so a later delete removes the outbox
     * file and sends no device command.
     */
    static void sentSdsTableMouseClicked(SocketSDSClient client, MouseEvent event) {
        client.sentSdsSelected = true;
        int row = -1;
        boolean leftClick = true;
        if (!SwingUtilities.isRightMouseButton(event) && !event.isControlDown()) {
            if (SwingUtilities.isLeftMouseButton(event) || event.isControlDown()) {
                row = client.sentSdsTable.getSelectedRow();
            }
        } else {
            Point point = event.getPoint();
            row = client.sentSdsTable.rowAtPoint(point);
            client.sentSdsTable.setRowSelectionInterval(row, row);
            leftClick = false;
        }
        // Column 0 is the id with quotes stripped; code 3 is passed to displayMessage for sent rows.
        client.displayMessage(client.sentSdsTable.getValueAt(row, 0).toString().replaceAll("\"", ""), 12, 3, leftClick);
    }


    /**
     * The tooltip advertises the right-click path above, which passes leftClick as false.
     */
    static void sentSdsTableMouseEntered(SocketSDSClient client, MouseEvent event) {
        client.sentSdsTable.setToolTipText("Right click to see the message in Hexa Decimal!!!");
    }


    static void toggleReadUnreadButtonMouseEntered(SocketSDSClient client, MouseEvent event) {
        client.toggleReadUnreadButton.setToolTipText("Click to view Read Unread Messages");
    }


    /**
     * Expands or collapses the read/unread panel; expanding it also collapses the sent panel so at
     * most one of the two is open.
     */
    static void toggleReadUnreadButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        // An ImageIcon built from a URL uses that URL's text as its description, so for an icon
        // loaded from "/img/right.gif" the last nine characters are "right.gif".
        String description = ((ImageIcon) client.toggleReadUnreadButton.getIcon()).getDescription();
        // the icon's file name tells whether the panel is collapsed
        if (description.substring(description.length() - 9, description.length()).equalsIgnoreCase("right.gif")) {
            // The down icon marks the panel open, and the sent toggle is reset to right to match
            // its hidden panel.
            client.toggleReadUnreadButton.setIcon(new ImageIcon(client.getClass().getResource("/img/down.gif")));
            client.readUnreadSdsPanel.setVisible(true);
            client.sentSdsPanel.setVisible(false);
            client.toggleSentButton.setIcon(new ImageIcon(client.getClass().getResource("/img/right.gif")));
            return;
        }
        client.toggleReadUnreadButton.setIcon(new ImageIcon(client.getClass().getResource("/img/right.gif")));
        client.readUnreadSdsPanel.setVisible(false);
    }


    static void toggleSentButtonMousePressed(SocketSDSClient client, MouseEvent event) {
        client.toggleSentButton.setToolTipText("Click to view the Sent Messages");
    }


    /**
     * Same accordion logic as the read/unread toggle, with the roles of the two panels swapped.
     */
    static void toggleSentButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        String description = ((ImageIcon) client.toggleSentButton.getIcon()).getDescription();
        if (description.substring(description.length() - 9, description.length()).equalsIgnoreCase("right.gif")) {
            client.readUnreadSdsPanel.setVisible(false);
            client.sentSdsPanel.setVisible(true);
            client.toggleSentButton.setIcon(new ImageIcon(client.getClass().getResource("/img/down.gif")));
            client.toggleReadUnreadButton.setIcon(new ImageIcon(client.getClass().getResource("/img/right.gif")));
            return;
        }
        client.sentSdsPanel.setVisible(false);
        client.toggleSentButton.setIcon(new ImageIcon(client.getClass().getResource("/img/right.gif")));
    }


    /**
     * Deletes the status message shown in the detail fields, by its id, from either the status
     * read folder or the status outbox, depending on sentStatusSelected.
     */
    static void deleteStatusButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        if (client.deleteStatusButton.isEnabled()) {
            String id = client.statusNumberField.getText();
            // The inbox branch always targets the read file, so only the device command and the
            // read copy are affected.
            if (!client.sentStatusSelected) {
                String basePath = client.issiField.getText();
                String statusPath = basePath + "/messages/status/";
                String readPath = statusPath + "read/" + id + "_msg.csv";
                // The device delete is sent only when the id has no unread status file; the reply
                // is kept in response.
                if (!new File(statusPath + "unread/" + id + "_msg.csv").exists()) {
                    client.response = client.sendCommand("AT+CMGD=13," + id);
                }
                File file = new File(readPath);
                // Clears any read-only flag first so the file system does not refuse the delete.
                file.setWritable(true);
                try {
                    // Only a successful delete reloads the status read table and clears the
                    // fields; a missing file leaves the view as it was.
                    if (file.delete()) {
                        System.out.println("File is deleted ");
                        client.loadMessageTables(13, 1, null);
                        System.out.println("file is deleted ");
                        client.statusNumberField.setText("");
                        client.statusDateField.setText("");
                        client.statusTimeField.setText("");
                        client.statusSenderField.setText("");
                        client.statusTextArea.setText("");
                    }
                } catch (Exception e) {
                    System.out.println(e);
                }
                // Resets the flag so the next delete assumes an inbox message until an outbox row
                // is clicked again.
                client.sentStatusSelected = false;
                return;
            }
            // The outbox branch removes only the local file and sends no device command, then
            // reloads the status outbox table with code 4.
            String basePath = client.issiField.getText();
            String statusPath = basePath + "/messages/status/";
            String outboxPath = statusPath + "outbox/" + id + "_msg.csv";
            System.out.println("sent status message >>> ");
            File file = new File(outboxPath);
            if (file.delete()) {
                client.statusNumberField.setText("");
                client.statusDateField.setText("");
                client.statusTimeField.setText("");
                client.statusSenderField.setText("");
                client.statusTextArea.setText("");
                client.loadMessageTables(13, 4, null);
            }
        }
    }


    /**
     * Prefills a reply: the shown message body goes into the compose area and its sender into both
     * the reply-to and recipient fields.
     */
    static void replyButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        client.messageArea.setText(client.sdsTextArea.getText());
        client.sdsReceiverNameField.setText(client.sdsSenderField.getText());
        client.sdsReceiverField.setText(client.sdsSenderField.getText());
    }


    /**
     * Copies only the body; the recipient field keeps whatever it held.
     */
    static void forwardButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        client.messageArea.setText(client.sdsTextArea.getText());
    }


    /**
     * Normal-message counterpart of the status delete, choosing between the read folder and the
     * outbox by sentSdsSelected.
     */
    static void deleteSdsButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        if (client.deleteSdsButton.isEnabled()) {
            String id = client.sdsNumberField.getText();
            if (!client.sentSdsSelected) {
                String basePath = client.issiField.getText();
                String normalPath = basePath + "/messages/normal/";
                String readPath = normalPath + "read/" + id + "_msg.csv";
                // A device delete is sent only when no unread file exists for this id; the reply
                // is stored in response.
                if (!new File(normalPath + "unread/" + id + "_msg.csv").exists()) {
                    client.response = client.sendCommand("AT+CMGD=12," + id);
                }
                File file = new File(readPath);
                // Clears a read-only flag so the delete is not refused.
                file.setWritable(true);
                try {
                    if (file.delete()) {
                        System.out.println("File is deleted ");
                        client.loadMessageTables(12, 1, null);
                        System.out.println("file is deleted ");
                        client.sdsNumberField.setText("");
                        client.sdsDateField.setText("");
                        client.sdsTimeField.setText("");
                        client.sdsSenderField.setText("");
                        client.sdsTextArea.setText("");
                    }
                } catch (Exception e) {
                    System.out.println(e);
                }
                // Reset on the inbox path only; the outbox path leaves sentSdsSelected true until
                // another table click changes it.
                client.sentSdsSelected = false;
                return;
            }
            // Deletes only the local outbox file, with no device command, and on success clears
            // the detail fields and reloads the outbox table.
            String basePath = client.issiField.getText();
            String normalPath = basePath + "/messages/normal/";
            String outboxPath = normalPath + "outbox/" + id + "_msg.csv";
            File file = new File(outboxPath);
            if (file.delete()) {
                client.sdsNumberField.setText("");
                client.sdsDateField.setText("");
                client.sdsTimeField.setText("");
                client.sdsSenderField.setText("");
                client.sdsTextArea.setText("");
                client.loadMessageTables(12, 4, null);
            }
        }
    }


    static void toggleReadUnreadStatusButtonMouseEntered(SocketSDSClient client, MouseEvent event) {
        client.toggleReadUnreadStatusButton.setToolTipText("Click to view Read Unread Status");
    }


    /**
     * Accordion toggle for the status panels: opening read/unread hides the status sent panel and
     * resets its toggle icon.
     */
    static void toggleReadUnreadStatusButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        String description = ((ImageIcon) client.toggleReadUnreadStatusButton.getIcon()).getDescription();
        if (description.substring(description.length() - 9, description.length()).equalsIgnoreCase("right.gif")) {
            client.toggleReadUnreadStatusButton.setIcon(new ImageIcon(client.getClass().getResource("/img/down.gif")));
            client.readUnreadStatusPanel.setVisible(true);
            client.sentStatusPanel.setVisible(false);
            client.toggleSentStatusButton.setIcon(new ImageIcon(client.getClass().getResource("/img/right.gif")));
            return;
        }
        client.toggleReadUnreadStatusButton.setIcon(new ImageIcon(client.getClass().getResource("/img/right.gif")));
        client.readUnreadStatusPanel.setVisible(false);
    }


    /**
     * Status counterpart of the message refresh, with the same order: unread, then read, both
     * fetched with the switches off, then the outbox reload.
     */
    static void refreshUnreadStatusButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        client.clearBuffer();
        KeepaliveTimer.enabled = false;
        UnreadStatusPoller.enabled = false;
        client.fetchMessages(13, 0);
        client.loadMessageTables(13, 0, null);
        client.fetchMessages(13, 1);
        UnreadStatusPoller.enabled = true;
        KeepaliveTimer.enabled = true;
        client.loadMessageTables(13, 1, null);
        client.loadMessageTables(13, 4, null);
        client.clearBuffer();
    }


    /**
     * Shows the clicked status unread row with code 0 and marks the selection as inbox for the
     * status delete handler.
     */
    static void unreadStatusTableMouseClicked(SocketSDSClient client, MouseEvent event) {
        client.sentStatusSelected = false;
        int selectedRow = client.unreadStatusTable.getSelectedRow();
        client.displayMessage(client.unreadStatusTable.getValueAt(selectedRow, 0).toString().replaceAll("\"", ""), 13, 0, true);
        // Selecting the first status backup entry fires item events to registered listeners when
        // the selection changes, which can reload the status read table.
        client.readStatusComboBox.setSelectedIndex(0);
    }


    /**
     * "New" reloads the live status read folder and enables status deletion; any other entry names
     * a backup folder.
     */
    static void readStatusComboBoxItemStateChanged(SocketSDSClient client, ItemEvent event) {
        if (client.readStatusComboBox.getItemCount() > 0) {
            String selected = client.readStatusComboBox.getSelectedItem().toString();
            if (selected.equals("New")) {
                client.loadMessageTables(13, 1, null);
                client.deleteReadStatusButton.setEnabled(true);
                client.deleteStatusButton.setEnabled(true);
                return;
            }
            // A backup folder is loaded by its trimmed name with code 21, and both status delete
            // buttons are disabled, which the delete handler checks before acting.
            client.loadMessageTables(13, 21, selected.trim());
            client.deleteReadStatusButton.setEnabled(false);
            client.deleteStatusButton.setEnabled(false);
        }
    }

    /*
     * Drives a Swing window that lists status messages in read, unread and sent tables and lets the
     * user view, filter, back up and delete them and toggle preferences. Each handler is static and
     * receives the frame as its first argument, so all shared state lives in the frame's fields: the
     * tables, buttons, panels, menu items and the base path typed into issiField. The two
     * delete-all handlers copy every message file under basePath/messages/status/read or unread into a
     * dated folder under basePath/Backup, delete the original, then ask the frame to reload its
     * tables. The menu toggles read each item's current ON/OFF state from the suffix of its icon's
     * description, flip it, and write the new flag into a fixed line of the static settingsFile, which
     * must be assigned and hold enough lines before any toggle runs.
     */

    /**
     * Implements ClientCallbacks; the static handlers below reach into its package-private fields
     * directly, so renaming or privatising a field means updating them as well.
     */


    /**
     * Moves every read status message into a backup folder and deletes it, after a yes on the
     * confirmation dialog. Nothing happens unless the read table has rows and the delete button is
     * enabled; the directory listing, not the table, then decides whether there is anything to
     * back up.
     */
    static void deleteReadStatusButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        if (client.readStatusTable.getRowCount() > 0) {
            if (client.deleteReadStatusButton.isEnabled()) {
                String basePath = client.issiField.getText();
                // The trailing slash matters: file names from the listing are appended directly to
                // this path below.
                String readPath = basePath + "/messages/status/read/";
                File readDir = new File(readPath);
                // Set to the busy icon here and swapped back at the end of this block whether or
                // not the user confirmed.
                client.deleteReadStatusButton.setIcon(new ImageIcon(client.getClass().getResource("/img/Delete22.png")));
                if (readDir.isDirectory() && readDir.list().length > 0) {
                    // Option type 1 is YES_NO_CANCEL_OPTION and 0 is YES_OPTION, so No, Cancel and
                    // closing the dialog all fall through to the message dialog.
                    if (JOptionPane.showConfirmDialog(null,
                            "Do you want to delete all messages..?", "Confirmation Window", JOptionPane.YES_NO_CANCEL_OPTION) == JOptionPane.YES_OPTION) {
                        try {
                            String backupPath = basePath + "/Backup/messages/status/read";
                            System.out.println(" path created .....");
                            File backupDir = new File(backupPath);
                            // The backup folder name starts as the current day; dateLength
                            // remembers its length so a later " (n)" suffix can be stripped.
                            String folderName = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
                            int dateLength = folderName.length();
                            int copyNumber = 2;
                            // Three cases: an existing non-empty backup directory needs a search
                            // for a free name, an existing empty one takes the plain date name,
                            // and a missing one is created together with the date folder. If a
                            // mkdirs call fails, backupPath keeps pointing at the backup root and
                            // files are copied there instead.
                            if (backupDir.exists()) {
                                String[] existing = backupDir.list();
                                if (existing.length > 0) {
                                    // find the first free "date (n)" folder for this backup
                                    for (int attempt = 0; attempt < existing.length + 1; attempt++) {
                                        File datedDir = new File(backupDir.getAbsolutePath() + "/" + folderName);
                                        if (!datedDir.exists()) {
                                            if (datedDir.mkdirs()) {
                                                backupPath = datedDir.getAbsolutePath();
                                                System.out.println("Directory is created!");
                                                break;
                                            }
                                            System.out.println("Failed to create directory!");
                                            break;
                                        }
                                        // On the first pass the substring from dateLength is empty
                                        // and the name is unchanged; later it is " (2)", " (3)"
                                        // and so on, which this strips so suffixes replace rather
                                        // than pile up, e.g. "date (2)" becomes "date" and then
                                        // "date (3)".
                                        String baseName = folderName.replace(folderName.substring(dateLength, folderName.length()), "");
                                        folderName = baseName + " (" + copyNumber + ")";
                                        System.out.println("date > " + folderName);
                                        copyNumber++;
                                    }
                                } else {
                                    File datedDir = new File(backupDir.getAbsolutePath() + "/" + folderName);
                                    if (!datedDir.exists()) {
                                        if (datedDir.mkdirs()) {
                                            backupPath = datedDir.getAbsolutePath();
                                            System.out.println("Directory is created!");
                                        } else {
                                            System.out.println("Failed to create directory!");
                                        }
                                    }
                                }
                            } else {
                                System.out.println(" this is Else condition.....");
                                if (backupDir.mkdirs()) {
                                    System.out.println("Directory is created!");
                                } else {
                                    System.out.println("Failed to create directory!");
                                }
                                File datedDir = new File(backupDir.getAbsolutePath() + "/" + folderName);
                                if (datedDir.mkdirs()) {
                                    backupPath = datedDir.getAbsolutePath();
                                    System.out.println("Directory is created!");
                                } else {
                                    System.out.println("Failed to create directory!");
                                }
                            }
                            // Each entry must be a regular file whose name contains an underscore;
                            // the number before the first underscore is the message index, e.g.
                            // "7_abc" gives 7. Subdirectories and names without an underscore are
                            // left untouched.
                            for (String fileName : readDir.list()) {
                                File messageFile = new File(readPath + fileName);
                                String[] parts;
                                if (messageFile.isFile() && (parts = fileName.split("_")).length > 1) {
                                    try {
                                        // A non-numeric prefix throws here, before the copy and
                                        // delete, so that file stays in the read folder.
                                        int index = Integer.parseInt(parts[0]);
                                        // only remove it from the device if no unread copy is kept
                                        if (!new File(basePath + "/messages/status/unread/" + fileName).exists()) {
                                            // The index is appended to a fixed command sent
                                            // through the frame before the local file is touched.
                                            client.sendCommand("AT+CMGD=13," + index);
                                        }
                                        // Copy comes before delete: if copying throws an
                                        // IOException the delete is skipped and the original
                                        // survives.
                                        FileUtils.copyFile(messageFile, new File(backupPath + "/" + fileName));
                                        // A failed delete is only printed; the file remains and
                                        // will be listed again on the next delete-all.
                                        if (messageFile.delete()) {
                                            System.out.println("\"" + fileName + " file is deleted");
                                        } else {
                                            System.out.println("\"" + fileName + " file is deleting error");
                                        }
                                    } catch (NumberFormatException e) {
                                        System.out.println("NumberFormatException in DeleteAllStatusMsgjButtonActionPerformed()");
                                    } catch (IOException e) {
                                        Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
                                    }
                                }
                            }
                            // Runs once after all files are handled; the table load uses the same
                            // arguments as the "New" filter, then the read view is refreshed.
                            client.clearBuffer();
                            client.loadMessageTables(13, 1, null);
                            client.loadStatusReadBackups();
                        } catch (Exception e) {
                            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
                        }
                    } else {
                        JOptionPane.showMessageDialog(null, "No Message...!!");
                    }
                    client.deleteReadStatusButton.setIcon(new ImageIcon(client.getClass().getResource("/img/Delete11.png")));
                }
            }
        } else {
            JOptionPane.showMessageDialog(null, "Table is empty...!!");
        }
    }


    /**
     * Opens the clicked read-table row: column 0 holds the id, with double quotes stripped
     * before it goes to displayMessage. The second numeric argument is 1 when readStatusComboBox shows
     * "New" and 21 otherwise.
     */
    static void readStatusTableMouseClicked(SocketSDSClient client, MouseEvent event) {
        client.sentStatusSelected = false;
        int selectedRow = client.readStatusTable.getSelectedRow();
        String id = client.readStatusTable.getValueAt(selectedRow, 0).toString();
        if (client.readStatusComboBox.getSelectedItem().equals("New")) {
            client.displayMessage(id.replaceAll("\"", ""), 13, 1, true);
            return;
        }
        client.displayMessage(id.replaceAll("\"", ""), 13, 21, true);
    }


    /**
     * Same backup-and-delete sequence as the read handler, applied to the unread folder and its
     * own backup subtree, then reloads with 13 and 0 and refreshes the unread view. Folder naming,
     * skip rules and the copy-before-delete order are identical, so a change to one handler
     * usually needs mirroring in the other.
     */
    static void deleteUnreadStatusButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        System.out.println("");
        if (client.unreadStatusTable.getRowCount() > 0) {
            if (client.deleteReadStatusButton.isEnabled()) {
                String basePath = client.issiField.getText();
                String unreadPath = basePath + "/messages/status/unread/";
                File unreadDir = new File(unreadPath);
                client.deleteReadStatusButton.setIcon(new ImageIcon(client.getClass().getResource("/img/Delete22.png")));
                if (unreadDir.isDirectory() && unreadDir.list().length > 0) {
                    if (JOptionPane.showConfirmDialog(null,
                            "Do you want to delete all messages..?", "Confirmation Window", JOptionPane.YES_NO_CANCEL_OPTION) == JOptionPane.YES_OPTION) {
                        try {
                            String backupPath = basePath + "/Backup/messages/status/unread";
                            System.out.println(" path created .....");
                            File backupDir = new File(backupPath);
                            String folderName = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
                            int dateLength = folderName.length();
                            int copyNumber = 2;
                            if (backupDir.exists()) {
                                String[] existing = backupDir.list();
                                if (existing.length > 0) {
                                    // find the first free "date (n)" folder for this backup
                                    for (int attempt = 0; attempt < existing.length + 1; attempt++) {
                                        File datedDir = new File(backupDir.getAbsolutePath() + "/" + folderName);
                                        if (!datedDir.exists()) {
                                            if (datedDir.mkdirs()) {
                                                backupPath = datedDir.getAbsolutePath();
                                                System.out.println("Directory is created!");
                                                break;
                                            }
                                            System.out.println("Failed to create directory!");
                                            break;
                                        }
                                        String baseName = folderName.replace(folderName.substring(dateLength, folderName.length()), "");
                                        folderName = baseName + " (" + copyNumber + ")";
                                        System.out.println("date > " + folderName);
                                        copyNumber++;
                                    }
                                } else {
                                    File datedDir = new File(backupDir.getAbsolutePath() + "/" + folderName);
                                    if (!datedDir.exists()) {
                                        if (datedDir.mkdirs()) {
                                            backupPath = datedDir.getAbsolutePath();
                                            System.out.println("Directory is created!");
                                        } else {
                                            System.out.println("Failed to create directory!");
                                        }
                                    }
                                }
                            } else {
                                System.out.println(" this is Else condition.....");
                                if (backupDir.mkdirs()) {
                                    System.out.println("Directory is created!");
                                } else {
                                    System.out.println("Failed to create directory!");
                                }
                                File datedDir = new File(backupDir.getAbsolutePath() + "/" + folderName);
                                if (datedDir.mkdirs()) {
                                    backupPath = datedDir.getAbsolutePath();
                                    System.out.println("Directory is created!");
                                } else {
                                    System.out.println("Failed to create directory!");
                                }
                            }
                            for (String fileName : unreadDir.list()) {
                                File messageFile = new File(unreadPath + fileName);
                                String[] parts;
                                if (messageFile.isFile() && (parts = fileName.split("_")).length > 1) {
                                    try {
                                        int index = Integer.parseInt(parts[0]);
                                        // only remove it from the device if no read copy is kept
                                        if (!new File(basePath + "/messages/status/read/" + fileName).exists()) {
                                            client.sendCommand("AT+CMGD=13," + index);
                                        }
                                        FileUtils.copyFile(messageFile, new File(backupPath + "/" + fileName));
                                        if (messageFile.delete()) {
                                            System.out.println("\"" + fileName + " file is deleted");
                                        } else {
                                            System.out.println("\"" + fileName + " file is deleting error");
                                        }
                                    } catch (NumberFormatException e) {
                                        System.out.println("NumberFormatException in DeleteAllStatusMsgjButtonActionPerformed()");
                                    } catch (IOException e) {
                                        Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
                                    }
                                }
                            }
                            client.clearBuffer();
                            // Loads the table with 0 as the second argument, where the read
                            // handler passes 1.
                            client.loadMessageTables(13, 0, null);
                            client.loadStatusUnreadBackups();
                        } catch (Exception e) {
                            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
                        }
                    } else {
                        JOptionPane.showMessageDialog(null, "No Message...!!");
                    }
                    client.deleteReadStatusButton.setIcon(new ImageIcon(client.getClass().getResource("/img/Delete11.png")));
                }
            }
        } else {
            JOptionPane.showMessageDialog(null, "Table is empty...!!");
        }
    }


    /**
     * Reloads the unread status table whenever its backup combo changes. The item-count guard skips
     * events fired while the combo is empty, where getSelectedItem would give null. "New" loads
     * the unread statuses (position 0) and enables deleteUnreadStatusButton and deleteStatusButton; any other entry is trimmed and passed
     * as the filter with 20, and both buttons are disabled. The event's state is not checked, so a
     * selection change, which fires both a deselect and a select event, runs this twice.
     */
    static void unreadStatusComboBoxItemStateChanged(SocketSDSClient client, ItemEvent event) {
        if (client.unreadStatusComboBox.getItemCount() > 0) {
            String selected = client.unreadStatusComboBox.getSelectedItem().toString();
            if (selected.equals("New")) {
                client.loadMessageTables(13, 0, null);
                client.deleteUnreadStatusButton.setEnabled(true);
                client.deleteStatusButton.setEnabled(true);
                return;
            }
            client.loadMessageTables(13, 20, selected.trim());
            client.deleteUnreadStatusButton.setEnabled(false);
            client.deleteStatusButton.setEnabled(false);
        }
    }


    /**
     * Sets the tooltip on a mouse press; repeating it on each press only replaces the same text.
     */
    static void toggleSentStatusButtonMousePressed(SocketSDSClient client, MouseEvent event) {
        client.toggleSentStatusButton.setToolTipText("Click to view the Sent Status");
    }


    /**
     * Toggles the sent status panel, using the toggle button's icon description as its state.
     */
    static void toggleSentStatusButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        String description = ((ImageIcon) client.toggleSentStatusButton.getIcon()).getDescription();
        // a "right" arrow means the sent status panel is currently collapsed
        if (description.substring(description.length() - 9, description.length()).equalsIgnoreCase("right.gif")) {
            // Expanding hides the general status panel and resets its arrow, so only one panel is
            // open at a time; collapsing below hides the sent panel without reopening the other
            // one.
            client.readUnreadStatusPanel.setVisible(false);
            client.sentStatusPanel.setVisible(true);
            client.toggleSentStatusButton.setIcon(new ImageIcon(client.getClass().getResource("/img/down.gif")));
            client.toggleReadUnreadStatusButton.setIcon(new ImageIcon(client.getClass().getResource("/img/right.gif")));
            return;
        }
        client.sentStatusPanel.setVisible(false);
        client.toggleSentStatusButton.setIcon(new ImageIcon(client.getClass().getResource("/img/right.gif")));
    }


    /**
     * Marks the sent table as the source and opens the clicked row's id, stripped of
     * quotes, with 3 as the second numeric argument.
     */
    static void sentStatusTableMouseClicked(SocketSDSClient client, MouseEvent event) {
        client.sentStatusSelected = true;
        int selectedRow = client.sentStatusTable.getSelectedRow();
        client.displayMessage(client.sentStatusTable.getValueAt(selectedRow, 0).toString().replaceAll("\"", ""), 13, 3, true);
    }


    /**
     * Both CSV items open files by paths relative to the process working directory, so they
     * resolve differently when the program is started from elsewhere.
     */
    static void openSds4PatternItemMousePressed(SocketSDSClient client, MouseEvent event) {
        openFile(new File("projectcsv/sds4temp.csv"));
    }


    static void openStatusPatternItemMousePressed(SocketSDSClient client, MouseEvent event) {
        openFile(new File("projectcsv/status.csv"));
    }


    static void openProjectFolderItemMousePressed(SocketSDSClient client, MouseEvent event) {
        try {
            // Opens the working directory in the platform's file browser; an IOException from the
            // open is only logged.
            Desktop.getDesktop().open(new File(System.getProperty("user.dir")));
        } catch (IOException e) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
        }
    }


    static void exitMenuItemMousePressed(SocketSDSClient client, MouseEvent event) {
        // Releases this frame's window and resources.
        client.dispose();
    }


    // The settings file holds one ON/OFF flag per line.
    static void soundAlertMenuItemMousePressed(SocketSDSClient client, MouseEvent event) {
        try {
            String description = ((ImageIcon) client.soundAlertMenuItem.getIcon()).getDescription();
            List<String> lines = Files.readAllLines(settingsFile.toPath());
            // "ON.png" is the last six characters of ".../ON.png"; an OFF icon ends in "FF.png",
            // so the test tells the two apart.
            if (description.substring(description.length() - 6, description.length()).equalsIgnoreCase("ON.png")) {
                lines.set(0, "OFF");
                Files.write(settingsFile.toPath(), lines);
                client.soundAlertMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
                return;
            }
            lines.set(0, "ON");
            Files.write(settingsFile.toPath(), lines);
            client.soundAlertMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
        } catch (IOException e) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
        }
    }


    /**
     * Read-none governs the other two startup items: switching it OFF enables read-unread and
     * download-read and sets both ON, switching it ON sets both OFF and disables them. Indexes 1, 2 and 3
     * are changed in memory and the file is rewritten after each change, so the final file matches
     * the last write.
     */
    static void startupReadNoneMenuItemMousePressed(SocketSDSClient client, MouseEvent event) {
        try {
            List<String> lines = Files.readAllLines(settingsFile.toPath());
            String description = ((ImageIcon) client.startupReadNoneMenuItem.getIcon()).getDescription();
            if (description.substring(description.length() - 6, description.length()).equalsIgnoreCase("ON.png")) {
                client.startupReadNoneMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
                lines.set(1, "OFF");
                Files.write(settingsFile.toPath(), lines);
                client.startupReadUnreadMenuItem.setEnabled(true);
                client.startupReadUnreadMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
                lines.set(2, "ON");
                Files.write(settingsFile.toPath(), lines);
                client.startupDownloadReadMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
                client.startupDownloadReadMenuItem.setEnabled(true);
                lines.set(3, "ON");
                Files.write(settingsFile.toPath(), lines);
                return;
            }
            lines.set(1, "ON");
            Files.write(settingsFile.toPath(), lines);
            client.startupReadNoneMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
            client.startupReadUnreadMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
            client.startupReadUnreadMenuItem.setEnabled(false);
            lines.set(2, "OFF");
            Files.write(settingsFile.toPath(), lines);
            client.startupDownloadReadMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
            client.startupDownloadReadMenuItem.setEnabled(false);
            lines.set(3, "OFF");
            Files.write(settingsFile.toPath(), lines);
        } catch (IOException e) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
        }
    }


    /**
     * Flips index 2, but only while the item is enabled; switching read-none ON disables it,
     * so clicks are ignored until read-none is switched OFF again.
     */
    static void startupReadUnreadMenuItemMousePressed(SocketSDSClient client, MouseEvent event) {
        try {
            if (!client.startupReadUnreadMenuItem.isEnabled()) {
                return;
            }
            System.out.println("Unread msg........");
            List<String> lines = Files.readAllLines(settingsFile.toPath());
            String description = ((ImageIcon) client.startupReadUnreadMenuItem.getIcon()).getDescription();
            // The test is negated here: an OFF icon switches to ON and returns early, and an ON
            // icon falls through to OFF.
            if (!description.substring(description.length() - 6, description.length()).equalsIgnoreCase("ON.png")) {
                lines.set(2, "ON");
                Files.write(settingsFile.toPath(), lines);
                client.startupReadUnreadMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
                return;
            }
            client.startupReadUnreadMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
            lines.set(2, "OFF");
            Files.write(settingsFile.toPath(), lines);
        } catch (IOException e) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
        }
    }


    /**
     * Same pattern as the read-unread toggle, on index 3, again ignoring clicks while the item
     * is disabled.
     */
    static void startupDownloadReadMenuItemMousePressed(SocketSDSClient client, MouseEvent event) {
        if (client.startupDownloadReadMenuItem.isEnabled()) {
            try {
                List<String> lines = Files.readAllLines(settingsFile.toPath());
                String description = ((ImageIcon) client.startupDownloadReadMenuItem.getIcon()).getDescription();
                if (description.substring(description.length() - 6, description.length()).equalsIgnoreCase("ON.png")) {
                    client.startupDownloadReadMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
                    lines.set(3, "OFF");
                    Files.write(settingsFile.toPath(), lines);
                    return;
                }
                lines.set(3, "ON");
                Files.write(settingsFile.toPath(), lines);
                client.startupDownloadReadMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
            } catch (IOException e) {
                Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
            }
        }
    }


    /**
     * Switches between the two main panels and stores the choice at index 4.
     */
    static void textLayoutMenuItemMousePressed(SocketSDSClient client, MouseEvent event) {
        try {
            List<String> lines = Files.readAllLines(settingsFile.toPath());
            String description = ((ImageIcon) client.textLayoutMenuItem.getIcon()).getDescription();
            // Here the suffix test is for "FF.png", i.e. currently OFF: turning ON hides the
            // default panel, shows the alternate one and calls showTextSettingsLayout before saving.
            if (description.substring(description.length() - 6, description.length()).equalsIgnoreCase("FF.png")) {
                client.optionsPanel.setVisible(false);
                client.controlPanel.setVisible(true);
                client.showTextSettingsLayout();
                lines.set(4, "ON");
                Files.write(settingsFile.toPath(), lines);
                client.textLayoutMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
                return;
            }
            // Turning OFF saves first, then calls showDefaultLayout before showing the default
            // panel.
            client.textLayoutMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
            lines.set(4, "OFF");
            Files.write(settingsFile.toPath(), lines);
            client.showDefaultLayout();
            client.optionsPanel.setVisible(true);
        } catch (IOException e) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
        }
    }


    /**
     * Stores the clear-login flag at index 5. Switching it ON also empties DB_LoginValues.txt in
     * the working directory; switching it OFF leaves that file as it is.
     */
    static void doNotSaveLoginMenuItemMousePressed(SocketSDSClient client, MouseEvent event) {
        try {
            List<String> lines = Files.readAllLines(settingsFile.toPath());
            String description = ((ImageIcon) client.doNotSaveLoginMenuItem.getIcon()).getDescription();
            if (description.substring(description.length() - 6, description.length()).equalsIgnoreCase("ON.png")) {
                client.doNotSaveLoginMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
                lines.set(5, "OFF");
                Files.write(settingsFile.toPath(), lines);
                return;
            }
            lines.set(5, "ON");
            Files.write(settingsFile.toPath(), lines);
            client.doNotSaveLoginMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
            // wipe the stored login values
            PrintWriter writer = new PrintWriter("DB_LoginValues.txt");
            writer.print("");
            writer.close();
        } catch (IOException e) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
        }
    }


    /**
     * Switching the unread interval ON does not touch the file or icon here: it opens a new
     * UnReadMessageIntreval window and attaches a UnreadIntervalWindowListener, both given this
     * frame. Switching it OFF writes OFF at index 6, resets the icon and stops the shared
     * UnreadStatusPoller task if one is set.
     */
    static void updateUnreadStatusMenuItemMousePressed(SocketSDSClient client, MouseEvent event) {
        try {
            String description = ((ImageIcon) client.updateUnreadStatusMenuItem.getIcon()).getDescription();
            List<String> lines = Files.readAllLines(settingsFile.toPath());
            if (!description.substring(description.length() - 6, description.length()).equalsIgnoreCase("ON.png")) {
                client.unreadInterval = new UnReadMessageIntreval(client);
                client.unreadInterval.setVisible(true);
                client.unreadInterval.addWindowListener(new UnreadIntervalWindowListener(client));
                return;
            }
            lines.set(6, "OFF");
            Files.write(settingsFile.toPath(), lines);
            client.updateUnreadStatusMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
            // With no task set there is nothing to cancel and the method returns after saving OFF.
            if (UnreadStatusPoller.pollTask == null) {
                return;
            }
            // The shared static task is cancelled and then the shared static timer is purged.
            UnreadStatusPoller.pollTask.cancel();
            UnreadStatusPoller.pollTimer.purge();
        } catch (IOException e) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
        }
    }


    /**
     * Shows a modeless dialog owned by this frame holding the logo image; each click creates a new
     * dialog.
     */
    static void informationMenuItemMousePressed(SocketSDSClient client, MouseEvent event) {
        JDialog dialog = new JDialog(client, "Information");
        JLabel label = new JLabel();
        label.setIcon(new ImageIcon(client.getClass().getResource("/img/Logo_newest_version.jpg")));
        dialog.add(label);
        // The dialog is shown first and packed afterwards, which resizes it to fit the label once
        // it is on screen.
        dialog.setVisible(true);
        dialog.pack();
    }


    static void acknowledgementMenuMouseClicked(SocketSDSClient client, MouseEvent event) {
        // Each click opens a new, separate StatusWindow; earlier ones stay open.
        new StatusWindow().setVisible(true);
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
}
