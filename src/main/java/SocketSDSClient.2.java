/*
 * Builds the main window of a socket-based messaging client and keeps its connection state next to
 * its widgets. The frame's fields hold a Socket, a character reader and writer, and a session
 * thread, alongside the tables, combo boxes, fields and menus the screen shows. initComponents
 * creates every widget, sets its text, icons and sizes, and gives most of them a listener object
 * that receives this frame. It then nests the panels with GroupLayout and one AbsoluteLayout, and
 * pack() sizes the window. Listeners reach the frame's package-private fields through that
 * reference, so initComponents must assign a field before any event can read it.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.TextField;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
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
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.openstreetmap.gui.jmapviewer.JMapViewer;

/**
 * Because the class extends JFrame, an instance is itself the top-level window, and every call
 * without a receiver inside initComponents (setTitle, setJMenuBar, getContentPane, pack) acts on
 * it. Because it implements ClientCallbacks, an instance can be passed anywhere that interface is
 * expected. Fields without a modifier are package-private. The class has no package statement, so
 * any class in the default package that holds this frame, such as the listeners built in
 * initComponents, can read and write those fields directly.
 */
public class SocketSDSClient extends JFrame implements ClientCallbacks {
	/**
	 * Starts as null, and initComponents never assigns it, so code that reads it before another
	 * method stores a connection gets null and must check for it.
	 */
	Socket socket = null;
	ClientSession receiverThread;
	/**
	 * These are character streams. OutputStreamWriter and InputStreamReader convert between chars
	 * and bytes with a charset, so the writer's encoding and the reader's decoding must match what
	 * the other end of the connection uses, or non-ASCII text arrives garbled. Both stay null
	 * until code outside initComponents assigns them.
	 */
	OutputStreamWriter outWriter;
	InputStreamReader inReader;
	/**
	 * Both counters start at 0 and are per-instance. initComponents reads neither of them and
	 * changes neither of them.
	 */
	int counter = 0;
	/**
	 * Both flags are static and start false. Every SocketSDSClient instance, and any class that
	 * names them through the class, sees the same single value, so a change made through one frame
	 * is visible through all of them.
	 */
	static boolean runningFlag = false;
	static boolean pendingFlag = false;
	/**
	 * The field initializer runs each time a frame is constructed. That happens before any
	 * constructor body, and so before initComponents. initComponents does not add this viewer to
	 * any panel, so it only appears on screen if other code places it.
	 */
	JMapViewer mapViewer = new JMapViewer();
	int itemCount = 0;
	private String host2;
	private String messagesDir;
	/**
	 * These five model references stay null while the window is built. initComponents installs its
	 * own table model classes on the six JTables directly and does not read or assign any of these
	 * RecordTableModel fields.
	 */
	private RecordTableModel phonebookTracker;
	private RecordTableModel groupTracker;
	private RecordTableModel sentModel;
	private RecordTableModel pendingModel;
	private RecordTableModel archiveModel;
	private String[] fields;
	/**
	 * Private and static: only code in this class can reach it, and every instance shares the
	 * single model it points to.
	 */
	private static DefaultTableModel tableModel;
	/**
	 * Static strings shared across all instances. Both start null until something assigns them.
	 */
	static String firstText;
	static String secondText;
	EventGate dispatcher;
	boolean toggled;
	boolean selected;
	/**
	 * Static and initially null. Code that reads the file before assigning it receives null.
	 */
	static File settingsFile = null;
	/**
	 * Public and static, so any class can read or flip it without holding a frame. It starts
	 * false, and nothing in initComponents changes it.
	 */
	public static boolean darkMode = false;
	UnReadMessageIntreval unreadMessageInterval;
	ClientTask clientTask;
	JMenuItem textLayoutMenuItem;
	private JPanel connectionPanel;
	private JPanel connectionSpacerPanel;
	/**
	 * The four delete buttons carry no modifier, unlike many of the private components. Classes in
	 * the same default package can therefore enable, disable or relabel them directly through the
	 * frame reference they are given.
	 */
	JButton deleteReadSdsButton;
	JButton deleteReadStatusButton;
	JButton deleteUnreadSdsButton;
	JButton deleteUnreadStatusButton;
	private JMenuItem exitMenuItem;
	private JMenuBar menuBar;
	private JMenuItem informationMenuItem;
	private JLabel lacLabel;
	JMenuItem doNotSaveLoginMenuItem;
	JLabel messageIcon;
	JLabel mdlVerValueLabel;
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
		connectionStatusField.addActionListener(new ConnectionStatusFieldListener(this));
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
		informationMenuItem.addActionListener(new InformationActionListener(this));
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
}
