/*
 * Builds the main Swing window of a socket-based messaging client and restores its saved options
 * at start-up. The constructor lays out the components, loads acknowledgement prefixes into the
 * shared AckLists, creates the polling task, then reads Setting.txt into the icons and enabled
 * states of the options menu entries. A saved login from DB_LoginValues.txt is then copied into
 * ipField and passField, depending on which image the clear-login entry shows at that moment, so
 * the settings must be applied before that step. Failures while reading files are only logged, and
 * the window keeps whatever state it had reached.
 */
import au.com.bytecode.opencsv.CSVWriter;

import java.awt.Color;
import java.awt.Label;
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
import javax.swing.DefaultListModel;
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

/**
 * Serves both as the application window and as the ClientCallbacks target. Most fields are
 * components created by initComponents; the static fields are shared by every instance and can be
 * reached without one.
 */
public class SocketSDSClient extends JFrame implements ClientCallbacks {

    Socket socket = null;
    ClientSession receiverThread;
    String host;
    int port;

    OutputStreamWriter outWriter;

    InputStreamReader inReader;

    public String response;

    int pendingCount = 0;

    String buffer = "";

    /**
     * Static, so this flag is shared by all instances rather than kept per window.
     */
    static boolean connected = false;
    static boolean connected2 = false;
    JMapViewer mapViewer = new JMapViewer();
    int messageCount2 = 0;
    int retryCount = 0;

    int messageCount = 0;
    private String host2;
    private String messagesDir;
    File currentFile;
    CSVWriter csvWriter;
    private RecordTableModel phonebookTracker = new RecordTableModel();
    private RecordTableModel groupTracker = new RecordTableModel();
    private RecordTableModel sentModel = new RecordTableModel();
    private RecordTableModel pendingModel = new RecordTableModel();
    private RecordTableModel archiveModel = new RecordTableModel();
    private String[] fields;
    UsersTracker usersTracker = new UsersTracker();
    public static String currentUserId = "";
    private static DefaultTableModel tableModel;
    DelayUtil modemLink;
    static String currentSender;
    static String currentReceiver;
    EventGate dispatcher;
    boolean inboxSelected = false;
    boolean busy = false;
    /**
     * Static and shared. The constructor always points it at Setting.txt, which is resolved
     * against the working directory and created if absent.
     */
    static File settingsFile = null;
    public static boolean darkMode = false;
    UnReadMessageIntreval unreadInterval;
    /**
     * Assigned in the constructor only after initComponents and loadAcknowledgements have run, so
     * it is null until then.
     */
    PollTask pollTask;
    JMenuItem ackMenuItem;
    private JPanel connectionPanel;
    private JPanel statusPanel;
    JButton button1;
    JButton button2;
    JButton button3;
    JButton button4;
    private JMenuItem menuItem1;
    private JMenuBar menuBar;
    private JMenuItem menuItem2;
    private JLabel label1;
    /**
     * Its icon doubles as the stored state of the sixth setting. The constructor reads the icon's
     * description to decide whether to prefill the login fields.
     */
    JMenuItem clearLoginMenuItem;
    JLabel label2;
    JLabel label3;
    /**
     * Shown when the fifth setting is OFF. When it is ON, the panel is hidden and the read layout
     * is used.
     */
    JPanel hiddenPanel;
    JPanel infoPanel;
    JPanel panel1;
    private JMenuItem menuItem3;
    private JLabel label4;
    private JLabel label5;
    JComboBox comboBox1;
    JMenuItem callMenuItem;
    JMenuItem smsMenuItem;
    private JMenuItem menuItem4;
    private JMenuItem menuItem5;
    private JMenu optionsMenu;
    JMenuItem alertMenuItem;
    JComboBox comboBox2;
    JMenuItem indicationMenuItem;
    JButton button5;
    JButton button6;
    private JButton button7;
    private JButton button8;
    JButton button9;
    JButton button10;
    private JLabel label6;
    JComboBox comboBox3;
    JComboBox comboBox4;
    JComboBox comboBox5;
    JComboBox comboBox6;
    JComboBox comboBox7;
    JComboBox comboBox8;
    JComboBox comboBox9;
    JComboBox comboBox10;
    JComboBox comboBox11;
    JComboBox comboBox12;
    JLabel label7;
    JTextField textField1;
    JTextField textField2;
    JButton button11;
    JButton button12;
    private JButton button13;
    TextField awtTextField1;
    JLabel label8;
    JPanel panel2;
    JPanel panel3;
    private JButton button14;
    private JButton button15;
    private JButton button16;
    private JDialog dialog;
    private JLabel label9;
    private JLabel label10;
    private JLabel label11;
    private JLabel label12;
    private JLabel label13;
    private JLabel label14;
    private JLabel label15;
    private JLabel label16;
    private JLabel label17;
    private JLabel label18;
    private JLabel label19;
    private JLabel label20;
    private JLabel label21;
    private JLabel label22;
    private JLabel label23;
    private JLabel label24;
    private JLabel label25;
    private JLabel label26;
    private JLabel label27;
    private JLabel label28;
    private JLabel label29;
    private JLabel label30;
    private JLabel label31;
    private JLabel label32;
    private JLabel label33;
    private JLabel label34;
    private JLabel label35;
    private JLabel label36;
    private JLabel label37;
    private JLabel label38;
    private JLabel label39;
    private JLabel label40;
    private JLabel label41;
    private JLabel label42;
    private JLabel label43;
    private JLabel label44;
    private JLabel label45;
    private JLabel label46;
    private JLabel label47;
    private JLabel label48;
    private JLabel label49;
    private JLabel label50;
    private JLabel label51;
    private JLabel label52;
    private JMenu menu1;
    private JMenu menu2;
    private JMenu menu3;
    JPanel panel4;
    private JPanel panel5;
    private JPanel panel6;
    private JPanel panel7;
    private JPanel panel8;
    private JPanel panel9;
    private JPanel panel10;
    private JPanel panel11;
    private JPanel panel12;
    private JPanel panel13;
    private JPanel panel14;
    private JScrollPane scrollPane1;
    private JScrollPane scrollPane2;
    private JScrollPane scrollPane3;
    private JScrollPane scrollPane4;
    private JScrollPane scrollPane5;
    private JScrollPane scrollPane6;
    private JScrollPane scrollPane7;
    private JScrollPane scrollPane8;
    private JScrollPane scrollPane9;
    private JScrollPane scrollPane10;
    private JScrollPane scrollPane11;
    private JSeparator separator1;
    private JSeparator separator2;
    private JSeparator separator3;
    private JSeparator separator4;
    private JSeparator separator5;
    private JSeparator separator6;
    JTable table1;
    JTable table2;
    JTable table3;
    JTable table4;
    JTable table5;
    JTable table6;
    private JToggleButton toggleButton1;
    private JToggleButton toggleButton2;
    JTextField textField3;
    JLabel label53;
    public JTextArea textArea1;
    JPanel panel15;
    JPanel panel16;
    private JLabel label54;
    JTextField textField4;
    JTextField textField5;
    JTextField textField6;
    JTextField textField7;
    JButton button17;
    public JButton button18;
    JPanel panel17;
    JPanel panel18;
    private JButton button19;
    private JButton button20;
    private JButton button21;
    private JButton button22;
    JTextArea textArea2;
    private JButton button23;
    JTextField textField8;
    JButton button24;
    JButton button25;
    JPanel bottomPanel2;
    JPanel sentPanel;
    JLabel label55;
    JLabel label56;
    JLabel label57;
    JLabel label58;
    TextField awtTextField2;
    JComboBox comboBox13;
    JLabel label59;
    JLabel label60;
    private JLabel label61;
    JTextField textField9;
    JTextField textField10;
    JTextField textField11;
    JTextField textField12;
    JTextArea textArea3;
    JTextArea textArea4;
    /**
     * Filled from the fifth value of DB_LoginValues.txt with every space removed, but only when
     * the clear-login entry shows the OFF image.
     */
    JTextField ipField;
    /**
     * Filled from the sixth value of DB_LoginValues.txt, under the same condition as ipField.
     */
    JTextField passField;
    JTextField textField13;
    private JTextField textField14;
    JTextField textField15;
    private JTextField textField16;
    JTextField textField17;
    JTextField textField18;
    JTextArea textArea5;
    JComboBox comboBox14;
    public JMenuItem exportMenuItem;
    JPanel panel19;
    JPanel panel20;
    private JPanel panel21;
    JPanel panel22;

    /**
     * The order of steps matters here. Components must exist before any panel or menu item is
     * touched, and the settings icons must be set before the clear-login icon is inspected for the
     * login prefill.
     */
    public SocketSDSClient() {
        new Label("Gelesene");
        new JTable(phonebookTracker);
        new JTable(groupTracker);
        new JTable(sentModel);
        new JTable(pendingModel);
        new JTable(archiveModel);
        BorderFactory.createLineBorder(Color.BLACK, 1);
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new DefaultListModel<>();
        new ArrayList<>();
        new DefaultListModel<>();
        new ArrayList<>();
        new SettingsDialog(this, true);
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/logo_small.JPG")));
        try {
            initComponents();
            loadAcknowledgements();
            sentPanel.setVisible(false);
            bottomPanel2.setVisible(false);
            pollTask = new PollTask(this);

            showSentLayout();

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
                for (int i = 0; i < optionsMenu.getItemCount(); i++) {
                    bufferedWriter.write("NA\r\n");
                }
                bufferedWriter.close();
                fileWriter.close();
            }
            try {
                String[] readValuesFile;
                // Each index holds one entry's state in menu order: 0 alert, 1 call, 2 indication,
                // 3 sms, 4 ack, 5 clear login, 6 export. Only ON and OFF are applied, and the
                // value names the image, so ON loads /img/ON.png. NA or any other text leaves the
                // entry as initComponents made it, which is why a freshly created file changes
                // nothing.
                if ((readValuesFile = UsersTracker.readValuesFile("Setting.txt"))[0].equals("ON") || readValuesFile[0].equals("OFF")) {
                    alertMenuItem.setIcon(new ImageIcon(getClass().getResource("/img/" + readValuesFile[0] + ".png")));
                }
                if (readValuesFile[1].equals("ON") || readValuesFile[1].equals("OFF")) {
                    callMenuItem.setIcon(new ImageIcon(getClass().getResource("/img/" + readValuesFile[1] + ".png")));
                }
                // The call setting at index 1 decides whether indication and sms are usable, but
                // only when index 2 holds ON or OFF. With the first values X, ON, ON the two
                // entries are disabled; with X, OFF, ON they are enabled; with index 2 still NA
                // their state is untouched.
                if (readValuesFile[2].equals("ON") || readValuesFile[2].equals("OFF")) {
                    if (readValuesFile[1].equals("ON")) {
                        indicationMenuItem.setEnabled(false);
                        smsMenuItem.setEnabled(false);

                    } else {
                        indicationMenuItem.setEnabled(true);
                        smsMenuItem.setEnabled(true);
                    }
                }
                if (readValuesFile[2].equals("ON") || readValuesFile[2].equals("OFF")) {
                    indicationMenuItem.setIcon(new ImageIcon(getClass().getResource("/img/" + readValuesFile[2] + ".png")));
                }
                if (readValuesFile[3].equals("ON") || readValuesFile[3].equals("OFF")) {

                    smsMenuItem.setIcon(new ImageIcon(getClass().getResource("/img/" + readValuesFile[3] + ".png")));
                }
                // OFF shows hiddenPanel. ON hides it and switches to the read layout, replacing
                // the sent layout chosen earlier in the constructor.
                if (readValuesFile[4].equals("ON") || readValuesFile[4].equals("OFF")) {
                    if (readValuesFile[4].equals("OFF")) {
                        hiddenPanel.setVisible(true);
                    } else {
                        hiddenPanel.setVisible(false);
                        showReadLayout();

                    }
                    ackMenuItem.setIcon(new ImageIcon(getClass().getResource("/img/" + readValuesFile[4] + ".png")));
                }
                if (readValuesFile[5].equals("ON") || readValuesFile[5].equals("OFF")) {
                    clearLoginMenuItem.setIcon(new ImageIcon(getClass().getResource("/img/" + readValuesFile[5] + ".png")));
                }
                if (readValuesFile[6].equals("ON") || readValuesFile[6].equals("OFF")) {
                    exportMenuItem.setIcon(new ImageIcon(getClass().getResource("/img/" + readValuesFile[6] + ".png")));
                }
            } catch (IOException ex) {
                Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);
            }
            new UsersTracker();
            // Starts as an empty array and is replaced by the file's values when the read
            // succeeds.
            String[] readValuesFile1 = new String[0];
            try {
                readValuesFile1 = UsersTracker.readValuesFile("DB_LoginValues.txt");

            } catch (IOException ex) {
                Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, ex);

            }
            // the stored login is filled in when the icon of this option is the OFF image
            String imgPath = ((ImageIcon) clearLoginMenuItem.getIcon()).getDescription();
            // An ImageIcon built from a URL takes that URL's text as its description. The last six
            // characters are therefore FF.png for a path ending in /img/OFF.png and ON.png for
            // /img/ON.png; for example, .../img/OFF.png yields FF.png and the fields get filled.
            String lastVal = imgPath.substring(imgPath.length() - 6, imgPath.length());
            if (lastVal.equals("FF.png")) {
                // replace strips spaces throughout the value, not only at its ends, so "a b c"
                // becomes "abc".
                ipField.setText(readValuesFile1[4].replace(" ", ""));
                passField.setText(readValuesFile1[5].replace(" ", ""));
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
                AckLists.responsePrefixes.clear();
                AckLists.unsolicitedPrefixes.clear();
                if (negativeAck != null) {
                    // negativeAck fills unsolicitedPrefixes and positiveAck fills
                    // responsePrefixes. Empty pieces are dropped and nothing is trimmed, so "A,,B"
                    // gives A and B, while "A, B" gives A and " B".
                    String[] arr = negativeAck.split(",");
                    for (int i = 0; i < arr.length; i++) {
                        if (arr[i].length() > 0) {
                            AckLists.unsolicitedPrefixes.add(arr[i]);
                        }
                    }
                }
                if (positiveAck != null) {
                    String[] arr = positiveAck.split(",");
                    for (int i = 0; i < arr.length; i++) {
                        if (arr[i].length() > 0) {
                            AckLists.responsePrefixes.add(arr[i]);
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

}
