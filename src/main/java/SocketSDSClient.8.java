/*
 * Drives a Swing window that lists status messages in read, unread and sent tables and lets the
 * user view, filter, back up and delete them and toggle preferences. Each handler is static and
 * receives the frame as its first argument, so all shared state lives in the frame's fields: the
 * tables, buttons, panels, menu items and the base path typed into basePathField. The two
 * delete-all handlers copy every message file under basePath/messages/status/read or unread into a
 * dated folder under basePath/Backup, delete the original, then ask the frame to reload its
 * tables. The menu toggles read each item's current ON/OFF state from the suffix of its icon's
 * description, flip it, and write the new flag into a fixed line of the static settingsFile, which
 * must be assigned and hold enough lines before any toggle runs.
 */
import au.com.bytecode.opencsv.CSVWriter;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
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
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.apache.commons.io.FileUtils;

/**
 * Implements ClientCallbacks; the static handlers below reach into its package-private fields
 * directly, so renaming or privatising a field means updating them as well.
 */
public class SocketSDSClient extends JFrame implements ClientCallbacks {
    public String response;
    int pendingCount = 0;
    String buffer = "";
    File currentFile;
    CSVWriter csvWriter;
    /**
     * Set to true after a click on the sent table and to false after a click on the read table,
     * recording which table supplied the message last shown.
     */
    boolean sentStatusSelected;
    /**
     * Shared by every instance and null until assigned elsewhere; each toggle handler dereferences
     * it without a check, so it must be set before any menu click. Line indexes used below: 0
     * primary setting, 1 message notify, 2 unread notify, 3 read notify, 4 panel mode, 5 clear
     * login, 6 unread interval.
     */
    static File settingsFile = null;
    /**
     * Replaced by a new dialog each time the unread interval toggle is clicked while its icon
     * shows OFF.
     */
    UnReadMessageIntreval unreadInterval;
    /**
     * The ON/OFF state of this and the other toggle menu items is held in their icon's
     * description, which an ImageIcon built from a URL sets to that URL, so it ends in ON.png or
     * OFF.png.
     */
    JMenuItem panelModeMenuItem;
    /**
     * Its enabled state gates both delete-all handlers, and its icon is swapped while a delete-all
     * runs.
     */
    JButton deleteButton;
    JButton markAsReadButton;
    JMenuItem clearLoginMenuItem;
    JPanel defaultPanel;
    JMenuItem messageNotifyMenuItem;
    JMenuItem readNotifyMenuItem;
    JMenuItem primarySettingMenuItem;
    JComboBox statusTypeCombo;
    JMenuItem unreadNotifyMenuItem;
    JButton deleteSelectedButton;
    private JButton statusButton;
    JPanel alternatePanel;
    JTable unreadStatusTable;
    JTable readStatusTable;
    JTable sentStatusTable;
    /**
     * Base directory for the message tree and its backups; read fresh on every delete, so an edit
     * takes effect on the next click.
     */
    JTextField basePathField;
    /**
     * Reset to the right arrow whenever the sent status panel expands, because the status panel is
     * hidden at the same time.
     */
    public JButton statusToggleButton;
    JPanel statusPanel;
    JButton sentStatusToggleButton;
    JPanel sentStatusPanel;
    JComboBox filterCombo;
    public JMenuItem unreadIntervalMenuItem;

    /**
     * Moves every read status message into a backup folder and deletes it, after a yes on the
     * confirmation dialog. Nothing happens unless the read table has rows and the delete button is
     * enabled; the directory listing, not the table, then decides whether there is anything to
     * back up.
     */
    static void deleteAllReadStatusActionPerformed(SocketSDSClient client, ActionEvent event) {
        if (client.readStatusTable.getRowCount() > 0) {
            if (client.deleteButton.isEnabled()) {
                String basePath = client.basePathField.getText();
                // The trailing slash matters: file names from the listing are appended directly to
                // this path below.
                String readPath = basePath + "/messages/status/read/";
                File readDir = new File(readPath);
                // Set to the busy icon here and swapped back at the end of this block whether or
                // not the user confirmed.
                client.deleteButton.setIcon(new ImageIcon(client.getClass().getResource("/img/Delete22.png")));
                if (readDir.list().length > 0) {
                    // Option type 1 is YES_NO_CANCEL_OPTION and 0 is YES_OPTION, so No, Cancel and
                    // closing the dialog all fall through to the message dialog.
                    if (JOptionPane.showConfirmDialog(null,
                            "Do you want to delete all messages..?", "Confirmation Window", 1) == 0) {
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
                            client.reloadMessages();
                            client.loadMessageTable(13, 1, null);
                            client.updateReadView();
                        } catch (Exception e) {
                            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
                        }
                    } else {
                        JOptionPane.showMessageDialog(null, "No Message...!!");
                    }
                    client.deleteButton.setIcon(new ImageIcon(client.getClass().getResource("/img/Delete11.png")));
                }
            }
        } else {
            JOptionPane.showMessageDialog(null, "Table is empty...!!");
        }
    }

    /**
     * Opens the clicked read-table row: column 0 holds the file name, with double quotes stripped
     * before it goes to showMessage. The second numeric argument is 1 when the type combo shows
     * "New" and 21 otherwise.
     */
    static void readStatusTableMouseClicked(SocketSDSClient client, MouseEvent event) {
        client.sentStatusSelected = false;
        int selectedRow = client.readStatusTable.getSelectedRow();
        String fileName = client.readStatusTable.getValueAt(selectedRow, 0).toString();
        if (client.statusTypeCombo.getSelectedItem().equals("New")) {
            client.showMessage(fileName.replaceAll("\"", ""), 13, 1, true);
            return;
        }
        client.showMessage(fileName.replaceAll("\"", ""), 13, 21, true);
    }

    /**
     * Same backup-and-delete sequence as the read handler, applied to the unread folder and its
     * own backup subtree, then reloads with 13 and 0 and refreshes the unread view. Folder naming,
     * skip rules and the copy-before-delete order are identical, so a change to one handler
     * usually needs mirroring in the other.
     */
    static void deleteAllUnreadStatusActionPerformed(SocketSDSClient client, ActionEvent event) {
        System.out.println("");
        if (client.unreadStatusTable.getRowCount() > 0) {
            if (client.deleteButton.isEnabled()) {
                String basePath = client.basePathField.getText();
                String unreadPath = basePath + "/messages/status/unread/";
                File unreadDir = new File(unreadPath);
                client.deleteButton.setIcon(new ImageIcon(client.getClass().getResource("/img/Delete22.png")));
                if (unreadDir.list().length > 0) {
                    if (JOptionPane.showConfirmDialog(null,
                            "Do you want to delete all messages..?", "Confirmation Window", 1) == 0) {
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
                                        if (!new File(basePath + "/messages/status/unread/" + fileName).exists()) {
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
                            client.reloadMessages();
                            // Loads the table with 0 as the second argument, where the read
                            // handler passes 1.
                            client.loadMessageTable(13, 0, null);
                            client.updateUnreadView();
                        } catch (Exception e) {
                            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
                        }
                    } else {
                        JOptionPane.showMessageDialog(null, "No Message...!!");
                    }
                    client.deleteButton.setIcon(new ImageIcon(client.getClass().getResource("/img/Delete11.png")));
                }
            }
        } else {
            JOptionPane.showMessageDialog(null, "Table is empty...!!");
        }
    }

    /**
     * Reloads the status table whenever the filter combo changes. The item-count guard skips
     * events fired while the combo is empty, where getSelectedItem would give null. "New" loads
     * with 1 and enables marking and deleting selected rows; any other entry is trimmed and passed
     * as the filter with 20, and both buttons are disabled. The event's state is not checked, so a
     * selection change, which fires both a deselect and a select event, runs this twice.
     */
    static void filterComboItemStateChanged(SocketSDSClient client, ItemEvent event) {
        if (client.filterCombo.getItemCount() > 0) {
            String selected = client.filterCombo.getSelectedItem().toString();
            if (selected.equals("New")) {
                client.loadMessageTable(13, 1, null);
                client.markAsReadButton.setEnabled(true);
                client.deleteSelectedButton.setEnabled(true);
                return;
            }
            client.loadMessageTable(13, 20, selected.trim());
            client.markAsReadButton.setEnabled(false);
            client.deleteSelectedButton.setEnabled(false);
        }
    }

    /**
     * Sets the tooltip on hover; repeating it on each entry only replaces the same text.
     */
    static void sentStatusToggleButtonMouseEntered(SocketSDSClient client, MouseEvent event) {
        client.sentStatusToggleButton.setToolTipText("Click to view the Sent Status");
    }

    /**
     * Toggles the sent status panel, using the toggle button's icon description as its state.
     */
    static void sentStatusToggleButtonActionPerformed(SocketSDSClient client, ActionEvent event) {
        String description = ((ImageIcon) client.sentStatusToggleButton.getIcon()).getDescription();
        // a "right" arrow means the sent status panel is currently collapsed
        if (description.substring(description.length() - 9, description.length()).equalsIgnoreCase("right.gif")) {
            // Expanding hides the general status panel and resets its arrow, so only one panel is
            // open at a time; collapsing below hides the sent panel without reopening the other
            // one.
            client.statusPanel.setVisible(false);
            client.sentStatusPanel.setVisible(true);
            client.sentStatusToggleButton.setIcon(new ImageIcon(client.getClass().getResource("/img/down.gif")));
            client.statusToggleButton.setIcon(new ImageIcon(client.getClass().getResource("/img/right.gif")));
            return;
        }
        client.sentStatusPanel.setVisible(false);
        client.sentStatusToggleButton.setIcon(new ImageIcon(client.getClass().getResource("/img/right.gif")));
    }

    /**
     * Marks the sent table as the source and opens the clicked row's file name, stripped of
     * quotes, with 3 as the second numeric argument.
     */
    static void sentStatusTableMouseClicked(SocketSDSClient client, MouseEvent event) {
        client.sentStatusSelected = true;
        int selectedRow = client.sentStatusTable.getSelectedRow();
        client.showMessage(client.sentStatusTable.getValueAt(selectedRow, 0).toString().replaceAll("\"", ""), 13, 3, true);
    }

    /**
     * Both CSV items open files by paths relative to the process working directory, so they
     * resolve differently when the program is started from elsewhere.
     */
    static void sdsTempCsvMenuItemMouseClicked(SocketSDSClient client, MouseEvent event) {
        openFile(new File("projectcsv/sds4temp.csv"));
    }

    static void statusCsvMenuItemMouseClicked(SocketSDSClient client, MouseEvent event) {
        openFile(new File("projectcsv/status.csv"));
    }

    static void workingDirMenuItemMouseClicked(SocketSDSClient client, MouseEvent event) {
        try {
            // Opens the working directory in the platform's file browser; an IOException from the
            // open is only logged.
            Desktop.getDesktop().open(new File(System.getProperty("user.dir")));
        } catch (IOException e) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    static void exitMenuItemMouseClicked(SocketSDSClient client, MouseEvent event) {
        // Releases this frame's window and resources.
        client.dispose();
    }

    // The settings file holds one ON/OFF flag per line.
    static void primarySettingMenuItemMouseClicked(SocketSDSClient client, MouseEvent event) {
        try {
            String description = ((ImageIcon) client.primarySettingMenuItem.getIcon()).getDescription();
            List<String> lines = Files.readAllLines(settingsFile.toPath());
            // "ON.png" is the last six characters of ".../ON.png"; an OFF icon ends in "FF.png",
            // so the test tells the two apart.
            if (description.substring(description.length() - 6, description.length()).equalsIgnoreCase("ON.png")) {
                lines.set(0, "OFF");
                Files.write(settingsFile.toPath(), lines);
                client.primarySettingMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
                return;
            }
            lines.set(0, "ON");
            Files.write(settingsFile.toPath(), lines);
            client.primarySettingMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
        } catch (IOException e) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * Message notify governs the two finer notify items: switching it OFF enables unread and read
     * notify and sets both ON, switching it ON sets both OFF and disables them. Indexes 1, 2 and 3
     * are changed in memory and the file is rewritten after each change, so the final file matches
     * the last write.
     */
    static void messageNotifyMenuItemMouseClicked(SocketSDSClient client, MouseEvent event) {
        try {
            List<String> lines = Files.readAllLines(settingsFile.toPath());
            String description = ((ImageIcon) client.messageNotifyMenuItem.getIcon()).getDescription();
            if (description.substring(description.length() - 6, description.length()).equalsIgnoreCase("ON.png")) {
                client.messageNotifyMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
                lines.set(1, "OFF");
                Files.write(settingsFile.toPath(), lines);
                client.unreadNotifyMenuItem.setEnabled(true);
                client.unreadNotifyMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
                lines.set(2, "ON");
                Files.write(settingsFile.toPath(), lines);
                client.readNotifyMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
                client.readNotifyMenuItem.setEnabled(true);
                lines.set(3, "ON");
                Files.write(settingsFile.toPath(), lines);
                return;
            }
            lines.set(1, "ON");
            Files.write(settingsFile.toPath(), lines);
            client.messageNotifyMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
            client.unreadNotifyMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
            client.unreadNotifyMenuItem.setEnabled(false);
            lines.set(2, "OFF");
            Files.write(settingsFile.toPath(), lines);
            client.readNotifyMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
            client.readNotifyMenuItem.setEnabled(false);
            lines.set(3, "OFF");
            Files.write(settingsFile.toPath(), lines);
        } catch (IOException e) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * Flips index 2, but only while the item is enabled; switching message notify ON disables it,
     * so clicks are ignored until message notify is switched OFF again.
     */
    static void unreadNotifyMenuItemMouseClicked(SocketSDSClient client, MouseEvent event) {
        try {
            if (!client.unreadNotifyMenuItem.isEnabled()) {
                return;
            }
            System.out.println("Unread msg........");
            List<String> lines = Files.readAllLines(settingsFile.toPath());
            String description = ((ImageIcon) client.unreadNotifyMenuItem.getIcon()).getDescription();
            // The test is negated here: an OFF icon switches to ON and returns early, and an ON
            // icon falls through to OFF.
            if (!description.substring(description.length() - 6, description.length()).equalsIgnoreCase("ON.png")) {
                lines.set(2, "ON");
                Files.write(settingsFile.toPath(), lines);
                client.unreadNotifyMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
                return;
            }
            client.unreadNotifyMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
            lines.set(2, "OFF");
            Files.write(settingsFile.toPath(), lines);
        } catch (IOException e) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * Same pattern as the unread notify toggle, on index 3, again ignoring clicks while the item
     * is disabled.
     */
    static void readNotifyMenuItemMouseClicked(SocketSDSClient client, MouseEvent event) {
        if (client.readNotifyMenuItem.isEnabled()) {
            try {
                List<String> lines = Files.readAllLines(settingsFile.toPath());
                String description = ((ImageIcon) client.readNotifyMenuItem.getIcon()).getDescription();
                if (description.substring(description.length() - 6, description.length()).equalsIgnoreCase("ON.png")) {
                    client.readNotifyMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
                    lines.set(3, "OFF");
                    Files.write(settingsFile.toPath(), lines);
                    return;
                }
                lines.set(3, "ON");
                Files.write(settingsFile.toPath(), lines);
                client.readNotifyMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
            } catch (IOException e) {
                Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
            }
        }
    }

    /**
     * Switches between the two main panels and stores the choice at index 4.
     */
    static void panelModeMenuItemMouseClicked(SocketSDSClient client, MouseEvent event) {
        try {
            List<String> lines = Files.readAllLines(settingsFile.toPath());
            String description = ((ImageIcon) client.panelModeMenuItem.getIcon()).getDescription();
            // Here the suffix test is for "FF.png", i.e. currently OFF: turning ON hides the
            // default panel, shows the alternate one and calls enableAlternateView before saving.
            if (description.substring(description.length() - 6, description.length()).equalsIgnoreCase("FF.png")) {
                client.defaultPanel.setVisible(false);
                client.alternatePanel.setVisible(true);
                client.enableAlternateView();
                lines.set(4, "ON");
                Files.write(settingsFile.toPath(), lines);
                client.panelModeMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
                return;
            }
            // Turning OFF saves first, then calls disableAlternateView before showing the default
            // panel.
            client.panelModeMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
            lines.set(4, "OFF");
            Files.write(settingsFile.toPath(), lines);
            client.disableAlternateView();
            client.defaultPanel.setVisible(true);
        } catch (IOException e) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * Stores the clear-login flag at index 5. Switching it ON also empties DB_LoginValues.txt in
     * the working directory; switching it OFF leaves that file as it is.
     */
    static void clearLoginMenuItemMouseClicked(SocketSDSClient client, MouseEvent event) {
        try {
            List<String> lines = Files.readAllLines(settingsFile.toPath());
            String description = ((ImageIcon) client.clearLoginMenuItem.getIcon()).getDescription();
            if (description.substring(description.length() - 6, description.length()).equalsIgnoreCase("ON.png")) {
                client.clearLoginMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
                lines.set(5, "OFF");
                Files.write(settingsFile.toPath(), lines);
                return;
            }
            lines.set(5, "ON");
            Files.write(settingsFile.toPath(), lines);
            client.clearLoginMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/ON.png")));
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
     * UnReadMessageIntreval window and attaches an UnreadIntervalWindowListener, both given this
     * frame. Switching it OFF writes OFF at index 6, resets the icon and stops the shared
     * UnreadMessageTimer task if one is set.
     */
    static void unreadIntervalMenuItemMouseClicked(SocketSDSClient client, MouseEvent event) {
        try {
            String description = ((ImageIcon) client.unreadIntervalMenuItem.getIcon()).getDescription();
            List<String> lines = Files.readAllLines(settingsFile.toPath());
            if (!description.substring(description.length() - 6, description.length()).equalsIgnoreCase("ON.png")) {
                client.unreadInterval = new UnReadMessageIntreval(client);
                client.unreadInterval.setVisible(true);
                client.unreadInterval.addWindowListener(new UnreadIntervalWindowListener(client));
                return;
            }
            lines.set(6, "OFF");
            Files.write(settingsFile.toPath(), lines);
            client.unreadIntervalMenuItem.setIcon(new ImageIcon(client.getClass().getResource("/img/OFF.png")));
            // With no task set there is nothing to cancel and the method returns after saving OFF.
            if (UnreadMessageTimer.task == null) {
                return;
            }
            // The shared static task is cancelled and then the shared static timer is purged.
            UnreadMessageTimer.task.cancel();
            UnreadMessageTimer.timer.purge();
        } catch (IOException e) {
            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * Shows a modeless dialog owned by this frame holding the logo image; each click creates a new
     * dialog.
     */
    static void aboutMenuItemMouseClicked(SocketSDSClient client, MouseEvent event) {
        JDialog dialog = new JDialog(client, "Information");
        new JPanel();
        JLabel label = new JLabel();
        label.setIcon(new ImageIcon(client.getClass().getResource("/img/Logo_newest_version.jpg")));
        dialog.add(label);
        // The dialog is shown first and packed afterwards, which resizes it to fit the label once
        // it is on screen.
        dialog.setVisible(true);
        dialog.pack();
    }

    static void statusWindowMenuItemMouseClicked(SocketSDSClient client, MouseEvent event) {
        // Each click opens a new, separate StatusWindow; earlier ones stay open.
        new StatusWindow().setVisible(true);
    }
}
