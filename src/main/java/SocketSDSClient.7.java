/*
 * Handles the frame's events for a message client that keeps messages as "<id>_msg.csv" files
 * under a base folder, in messages/normal and messages/status, each with read, unread and outbox
 * subfolders, and that sends AT delete commands through sendCommand. Table clicks pass the clicked
 * row's id and a folder code to showMessage. Backup combos switch a table between the live folder
 * ("New") and a backup folder, and disable the delete buttons while a backup is shown. Delete-all
 * handlers copy each file into a freshly named folder under Backup before removing it. The
 * outboxSelected and statusOutboxSelected flags, set by the table click handlers, decide which
 * folder a single-message delete removes from.
 */
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.commons.io.FileUtils;

/**
 * Every handler here is static and takes the frame as its first argument, reading and writing its
 * package-private widget fields directly, so the handlers share state only through those fields
 * and the two selection flags.
 */
public class SocketSDSClient extends JFrame implements ClientCallbacks {
    /**
     * Holds the reply string returned by sendCommand in the single-message delete handlers; the
     * delete-all handlers discard their replies instead.
     */
    public String response;
    int count = 0;
    String buffer = "";
    UsersTracker usersTracker;
    DelayUtil modemLink;
    // true while a sent normal message is selected, false for inbox messages
    boolean outboxSelected;
    // true while a sent status message is selected, false for inbox status messages
    boolean statusOutboxSelected;
    static File settingsFile = null;
    JButton deleteAllReadButton;
    JButton deleteAllStatusButton;
    JButton deleteAllUnreadButton;
    JComboBox readBackupCombo;
    JComboBox statusBackupCombo;
    JTextField messageDateField;
    JTextField statusDateField;
    JButton deleteMessageButton;
    JButton deleteStatusButton;
    JTable unreadTable;
    JTable readTable;
    JTable sentTable;
    JTable statusUnreadTable;
    JTextField basePathField;
    JTextField messageIdField;
    JTextField statusIdField;
    JTextField senderField;
    JTextField statusSenderField;
    JButton readUnreadToggle;
    public JButton statusReadUnreadToggle;
    JPanel statusReadUnreadPanel;
    JPanel readUnreadPanel;
    JTextField composeNumberField;
    JButton sentToggle;
    JButton statusSentToggle;
    JPanel statusSentPanel;
    JPanel sentPanel;
    JTextField messageTimeField;
    JTextField statusTimeField;
    JTextField replyToField;
    JTextArea messageArea;
    JTextArea composeArea;
    JTextArea statusMessageArea;
    JComboBox unreadBackupCombo;

    /**
     * Shows the clicked read-table row, marking the selection as inbox so a later delete removes
     * the read file rather than an outbox file.
     */
    static void readTableMouseClicked(SocketSDSClient client, MouseEvent event) {
        client.outboxSelected = false;
        int selectedRow = client.readTable.getSelectedRow();
        boolean leftClick = true;
        // A plain left click keeps the row the table already selected; a middle click falls
        // through and also keeps the current selection.
        if (!SwingUtilities.isRightMouseButton(event) && !event.isControlDown()) {
            if (SwingUtilities.isLeftMouseButton(event) || event.isControlDown()) {
                selectedRow = client.readTable.getSelectedRow();
            }
        } else {
            // A right or control click does not move a JTable selection by itself, so the row
            // under the pointer is found and selected explicitly, and leftClick becomes false so
            // showMessage gets the alternate view for that row.
            Point point = event.getPoint();
            selectedRow = client.readTable.rowAtPoint(point);
            client.readTable.setRowSelectionInterval(selectedRow, selectedRow);
            leftClick = false;
        }
        // Column 0 holds the id, which may carry CSV quotes; for example a cell of "\"7\"" becomes
        // "7" before lookup.
        String id = client.readTable.getValueAt(selectedRow, 0).toString();
        // The second code passed to showMessage matches the one the backup combo used to load the
        // table (1 for "New", 21 for a backup), so the row is looked up where the table was loaded
        // from.
        if (client.readBackupCombo.getSelectedItem().toString().equals("New")) {
            client.showMessage(id.replaceAll("\"", ""), 12, 1, leftClick);
            return;
        }
        client.showMessage(id.replaceAll("\"", ""), 12, 21, leftClick);
    }

    /**
     * Backs up every file in the read folder into a newly named backup folder, then deletes the
     * originals, asking the device to delete each one whose name has no copy in the unread folder.
     */
    static void deleteAllReadActionPerformed(SocketSDSClient client, ActionEvent event) {
        // An empty table only shows a dialog; a disabled button, as set while a backup is viewed,
        // makes the handler do nothing but reset the icon.
        if (client.readTable.getRowCount() > 0) {
            if (client.deleteAllReadButton.isEnabled()) {
                String basePath = client.basePathField.getText();
                String folderPath = basePath + "/messages/normal/read/";
                File folder = new File(folderPath);
                // The button shows the Delete22 icon while the work runs and is set back to
                // Delete11 afterwards, including when the user declines.
                client.deleteAllReadButton.setIcon(new ImageIcon(client.getClass().getResource("/img/Delete22.png")));
                if (folder.list().length > 0) {
                    // Option type 1 is YES_NO_CANCEL_OPTION and a result of 0 is YES_OPTION, so
                    // "No", "Cancel" and closing the dialog all leave the files untouched.
                    if (JOptionPane.showConfirmDialog(null,
                            "Do you want to delete all messages..?", "Confirmation Window", 1) == 0) {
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
                                            client.sendCommand(new StringBuilder("AT+CMGD=12,").append(index).toString());
                                        }
                                        // The copy comes before the delete, so a failed copy
                                        // raises IOException, skips the delete and leaves the
                                        // original in place.
                                        FileUtils.copyFile(source, new File(backupPath + "/" + name));
                                        if (source.delete()) {
                                            System.out.println(new StringBuilder("\"").append(name)
                                                    .append(" file is deleted").toString());
                                        } else {
                                            System.out.println(new StringBuilder("\"").append(name)
                                                    .append(" file is deleting error").toString());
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
                            client.refreshCounters();
                            client.loadTable(12, 1, null);
                            client.loadReadBackups();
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
            client.deleteAllReadButton.setIcon(new ImageIcon(client.getClass().getResource("/img/Delete11.png")));
            return;
        }
        JOptionPane.showMessageDialog(null, "Table is empty...!!");
    }

    /**
     * "New" reloads the live read folder and enables deletion; any other item names a backup
     * folder, which is loaded with code 21 and made read-only by disabling both delete buttons.
     */
    static void readBackupComboItemStateChanged(SocketSDSClient client, ItemEvent event) {
        if (client.readBackupCombo.getItemCount() > 0) {
            String selected = client.readBackupCombo.getSelectedItem().toString();
            if (selected.equals("New")) {
                client.loadTable(12, 1, null);
                client.deleteAllReadButton.setEnabled(true);
                client.deleteMessageButton.setEnabled(true);
                return;
            }
            // The item text is trimmed before use as the folder name.
            client.loadTable(12, 21, selected.trim());
            client.deleteAllReadButton.setEnabled(false);
            client.deleteMessageButton.setEnabled(false);
        }
    }

    /**
     * Shows the clicked unread row as an inbox message with code 0, then resets the read backup
     * view.
     */
    static void unreadTableMouseClicked(SocketSDSClient client, MouseEvent event) {
        client.outboxSelected = false;
        int selectedRow = client.unreadTable.getSelectedRow();
        String id = client.unreadTable.getValueAt(selectedRow, 0).toString();
        // Forces the clicked row to stay selected so the highlighted row matches the message
        // shown.
        client.unreadTable.setRowSelectionInterval(selectedRow, selectedRow);
        client.showMessage(id.replaceAll("\"", ""), 12, 0, true);
        // Selecting index 0 fires item events to registered listeners when the selection changes,
        // which can reload the read table.
        client.readBackupCombo.setSelectedIndex(0);
    }

    /**
     * Refreshes normal messages: fetches and loads the unread list, then the read list, then
     * reloads the outbox table, with counters updated before and after.
     */
    static void refreshMessagesActionPerformed(SocketSDSClient client, ActionEvent event) {
        client.refreshCounters();
        // Both static switches are cleared for the length of the two fetches.
        SyncSwitch.enabled = false;
        UpdateSwitch.enabled = false;
        client.fetchMessages(12, 0);
        client.loadTable(12, 0, null);
        client.fetchMessages(12, 1);
        // The switches are set back before the read and outbox tables are reloaded, and only when
        // the fetches return normally.
        UpdateSwitch.enabled = true;
        SyncSwitch.enabled = true;
        client.loadTable(12, 1, null);
        client.loadTable(12, 4, null);
        client.refreshCounters();
    }

    /**
     * Same backup-then-delete pass as for read messages, but over the unread folder; it is gated
     * on deleteAllReadButton and changes that button's icon, so disabling that button also blocks
     * this handler.
     */
    static void deleteAllUnreadActionPerformed(SocketSDSClient client, ActionEvent event) {
        if (client.unreadTable.getRowCount() > 0) {
            if (client.deleteAllReadButton.isEnabled()) {
                String basePath = client.basePathField.getText();
                String folderPath = basePath + "/messages/normal/unread/";
                File folder = new File(folderPath);
                client.deleteAllReadButton.setIcon(new ImageIcon(client.getClass().getResource("/img/Delete22.png")));
                if (folder.list().length > 0) {
                    if (JOptionPane.showConfirmDialog(null,
                            "Do you want to delete all messages..?", "Confirmation Window", 1) == 0) {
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
                                        if (!new File(basePath + "/messages/normal/unread/" + name).exists()) {
                                            client.sendCommand(new StringBuilder("AT+CMGD=12,").append(index).toString());
                                        }
                                        // Copy first, then delete, so an IOException during the
                                        // copy keeps the unread original.
                                        FileUtils.copyFile(source, new File(backupPath + "/" + name));
                                        if (source.delete()) {
                                            System.out.println(new StringBuilder("\"").append(name)
                                                    .append(" file is deleted").toString());
                                        } else {
                                            System.out.println(new StringBuilder("\"").append(name)
                                                    .append(" file is deleting error").toString());
                                        }
                                    } catch (NumberFormatException e) {
                                        System.out.println("NumberFormatException in DeleteAllReadMsgJButtonActionPerformed()");
                                    } catch (IOException e) {
                                        Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
                                    }
                                }
                            }
                            client.refreshCounters();
                            // Reloads the live unread table with code 0 and rebuilds the unread
                            // backup list.
                            client.loadTable(12, 0, null);
                            client.loadUnreadBackups();
                        } catch (Exception e) {
                            Logger.getLogger(SocketSDSClient.class.getName()).log(Level.SEVERE, null, e);
                        }
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "No Messages...!!");
                }
            }
            client.deleteAllReadButton.setIcon(new ImageIcon(client.getClass().getResource("/img/Delete11.png")));
            return;
        }
        JOptionPane.showMessageDialog(null, "Table is empty...!!");
    }

    /**
     * Mirrors the read backup combo for the unread table, using code 20 for backup folders and
     * passing the item text as it is, without trimming.
     */
    static void unreadBackupComboItemStateChanged(SocketSDSClient client, ItemEvent event) {
        if (client.unreadBackupCombo.getItemCount() > 0) {
            String selected = client.unreadBackupCombo.getSelectedItem().toString();
            if (selected.equals("New")) {
                client.loadTable(12, 0, null);
                client.deleteAllUnreadButton.setEnabled(true);
                client.deleteMessageButton.setEnabled(true);
                return;
            }
            client.loadTable(12, 20, selected);
            client.deleteAllUnreadButton.setEnabled(false);
            client.deleteMessageButton.setEnabled(false);
        }
    }

    /**
     * Shows the clicked sent row and sets outboxSelected, so a later delete removes the outbox
     * file and sends no device command.
     */
    static void sentTableMouseClicked(SocketSDSClient client, MouseEvent event) {
        client.outboxSelected = true;
        int row = -1;
        boolean leftClick = true;
        if (!SwingUtilities.isRightMouseButton(event) && !event.isControlDown()) {
            if (SwingUtilities.isLeftMouseButton(event) || event.isControlDown()) {
                row = client.sentTable.getSelectedRow();
            }
        } else {
            Point point = event.getPoint();
            row = client.sentTable.rowAtPoint(point);
            client.sentTable.setRowSelectionInterval(row, row);
            leftClick = false;
        }
        // Column 0 is the id with quotes stripped; code 3 is passed to showMessage for sent rows.
        client.showMessage(client.sentTable.getValueAt(row, 0).toString().replaceAll("\"", ""), 12, 3, leftClick);
    }

    /**
     * The tooltip advertises the right-click path above, which passes leftClick as false.
     */
    static void sentTableMouseEntered(SocketSDSClient client, MouseEvent event) {
        client.sentTable.setToolTipText("Right click to see the message in Hexa Decimal!!!");
    }

    static void readUnreadToggleMouseEntered(SocketSDSClient client, MouseEvent event) {
        client.readUnreadToggle.setToolTipText("Click to view Read Unread Messages");
    }

    /**
     * Expands or collapses the read/unread panel; expanding it also collapses the sent panel so at
     * most one of the two is open.
     */
    static void readUnreadToggleActionPerformed(SocketSDSClient client, ActionEvent event) {
        // An ImageIcon built from a URL uses that URL's text as its description, so for an icon
        // loaded from "/img/right.gif" the last nine characters are "right.gif".
        String description = ((ImageIcon) client.readUnreadToggle.getIcon()).getDescription();
        // the icon's file name tells whether the panel is collapsed
        if (description.substring(description.length() - 9, description.length()).equalsIgnoreCase("right.gif")) {
            // The down icon marks the panel open, and the sent toggle is reset to right to match
            // its hidden panel.
            client.readUnreadToggle.setIcon(new ImageIcon(client.getClass().getResource("/img/down.gif")));
            client.readUnreadPanel.setVisible(true);
            client.sentPanel.setVisible(false);
            client.sentToggle.setIcon(new ImageIcon(client.getClass().getResource("/img/right.gif")));
            return;
        }
        client.readUnreadToggle.setIcon(new ImageIcon(client.getClass().getResource("/img/right.gif")));
        client.readUnreadPanel.setVisible(false);
    }

    static void sentToggleMouseEntered(SocketSDSClient client, MouseEvent event) {
        client.sentToggle.setToolTipText("Click to view the Sent Messages");
    }

    /**
     * Same accordion logic as the read/unread toggle, with the roles of the two panels swapped.
     */
    static void sentToggleActionPerformed(SocketSDSClient client, ActionEvent event) {
        String description = ((ImageIcon) client.sentToggle.getIcon()).getDescription();
        if (description.substring(description.length() - 9, description.length()).equalsIgnoreCase("right.gif")) {
            client.readUnreadPanel.setVisible(false);
            client.sentPanel.setVisible(true);
            client.sentToggle.setIcon(new ImageIcon(client.getClass().getResource("/img/down.gif")));
            client.readUnreadToggle.setIcon(new ImageIcon(client.getClass().getResource("/img/right.gif")));
            return;
        }
        client.sentPanel.setVisible(false);
        client.sentToggle.setIcon(new ImageIcon(client.getClass().getResource("/img/right.gif")));
    }

    /**
     * Deletes the status message shown in the detail fields, by its id, from either the status
     * read folder or the status outbox, depending on statusOutboxSelected.
     */
    static void deleteStatusActionPerformed(SocketSDSClient client, ActionEvent event) {
        if (client.deleteStatusButton.isEnabled()) {
            String id = client.statusIdField.getText();
            // The inbox branch always targets the read file, so only the device command and the
            // read copy are affected.
            if (!client.statusOutboxSelected) {
                String basePath = client.basePathField.getText();
                String statusPath = basePath + "/messages/status/";
                String readPath = statusPath + "read/" + id + "_msg.csv";
                // The device delete is sent only when the id has no unread status file; the reply
                // is kept in response.
                if (!new File(statusPath + "unread/" + id + "_msg.csv").exists()) {
                    client.response = client.sendCommand(new StringBuilder("AT+CMGD=13,").append(id).toString());
                }
                File file = new File(readPath);
                // Clears any read-only flag first so the file system does not refuse the delete.
                file.setWritable(true);
                try {
                    // Only a successful delete reloads the status read table and clears the
                    // fields; a missing file leaves the view as it was.
                    if (file.delete()) {
                        System.out.println("File is deleted ");
                        client.loadTable(13, 1, null);
                        System.out.println("file is deleted ");
                        client.statusIdField.setText("");
                        client.statusDateField.setText("");
                        client.statusTimeField.setText("");
                        client.statusSenderField.setText("");
                        client.statusMessageArea.setText("");
                    }
                } catch (Exception e) {
                    System.out.println(e);
                }
                // Resets the flag so the next delete assumes an inbox message until an outbox row
                // is clicked again.
                client.statusOutboxSelected = false;
                return;
            }
            // The outbox branch removes only the local file and sends no device command, then
            // reloads the status outbox table with code 4.
            String basePath = client.basePathField.getText();
            String statusPath = basePath + "/messages/status/";
            String outboxPath = statusPath + "outbox/" + id + "_msg.csv";
            System.out.println("sent status message >>> ");
            File file = new File(outboxPath);
            if (file.delete()) {
                client.statusIdField.setText("");
                client.statusDateField.setText("");
                client.statusTimeField.setText("");
                client.statusSenderField.setText("");
                client.statusMessageArea.setText("");
                client.loadTable(13, 4, null);
            }
        }
    }

    /**
     * Prefills a reply: the shown message body goes into the compose area and its sender into both
     * the reply-to and recipient fields.
     */
    static void replyActionPerformed(SocketSDSClient client, ActionEvent event) {
        client.composeArea.setText(client.messageArea.getText());
        client.replyToField.setText(client.senderField.getText());
        client.composeNumberField.setText(client.senderField.getText());
    }

    /**
     * Copies only the body; the recipient field keeps whatever it held.
     */
    static void forwardActionPerformed(SocketSDSClient client, ActionEvent event) {
        client.composeArea.setText(client.messageArea.getText());
    }

    /**
     * Normal-message counterpart of the status delete, choosing between the read folder and the
     * outbox by outboxSelected.
     */
    static void deleteMessageActionPerformed(SocketSDSClient client, ActionEvent event) {
        if (client.deleteMessageButton.isEnabled()) {
            String id = client.messageIdField.getText();
            if (!client.outboxSelected) {
                String basePath = client.basePathField.getText();
                String normalPath = basePath + "/messages/normal/";
                String readPath = normalPath + "read/" + id + "_msg.csv";
                // A device delete is sent only when no unread file exists for this id; the reply
                // is stored in response.
                if (!new File(normalPath + "unread/" + id + "_msg.csv").exists()) {
                    client.response = client.sendCommand(new StringBuilder("AT+CMGD=12,").append(id).toString());
                }
                File file = new File(readPath);
                // Clears a read-only flag so the delete is not refused.
                file.setWritable(true);
                try {
                    if (file.delete()) {
                        System.out.println("File is deleted ");
                        client.loadTable(12, 1, null);
                        System.out.println("file is deleted ");
                        client.messageIdField.setText("");
                        client.messageDateField.setText("");
                        client.messageTimeField.setText("");
                        client.senderField.setText("");
                        client.messageArea.setText("");
                    }
                } catch (Exception e) {
                    System.out.println(e);
                }
                // Reset on the inbox path only; the outbox path leaves outboxSelected true until
                // another table click changes it.
                client.outboxSelected = false;
                return;
            }
            // Deletes only the local outbox file, with no device command, and on success clears
            // the detail fields and reloads the outbox table.
            String basePath = client.basePathField.getText();
            String normalPath = basePath + "/messages/normal/";
            String outboxPath = normalPath + "outbox/" + id + "_msg.csv";
            File file = new File(outboxPath);
            if (file.delete()) {
                client.messageIdField.setText("");
                client.messageDateField.setText("");
                client.messageTimeField.setText("");
                client.senderField.setText("");
                client.messageArea.setText("");
                client.loadTable(12, 4, null);
            }
        }
    }

    static void statusReadUnreadToggleMouseEntered(SocketSDSClient client, MouseEvent event) {
        client.statusReadUnreadToggle.setToolTipText("Click to view Read Unread Status");
    }

    /**
     * Accordion toggle for the status panels: opening read/unread hides the status sent panel and
     * resets its toggle icon.
     */
    static void statusReadUnreadToggleActionPerformed(SocketSDSClient client, ActionEvent event) {
        String description = ((ImageIcon) client.statusReadUnreadToggle.getIcon()).getDescription();
        if (description.substring(description.length() - 9, description.length()).equalsIgnoreCase("right.gif")) {
            client.statusReadUnreadToggle.setIcon(new ImageIcon(client.getClass().getResource("/img/down.gif")));
            client.statusReadUnreadPanel.setVisible(true);
            client.statusSentPanel.setVisible(false);
            client.statusSentToggle.setIcon(new ImageIcon(client.getClass().getResource("/img/right.gif")));
            return;
        }
        client.statusReadUnreadToggle.setIcon(new ImageIcon(client.getClass().getResource("/img/right.gif")));
        client.statusReadUnreadPanel.setVisible(false);
    }

    /**
     * Status counterpart of the message refresh, with the same order: unread, then read, both
     * fetched with the switches off, then the outbox reload.
     */
    static void refreshStatusActionPerformed(SocketSDSClient client, ActionEvent event) {
        client.refreshCounters();
        SyncSwitch.enabled = false;
        UpdateSwitch.enabled = false;
        client.fetchMessages(13, 0);
        client.loadTable(13, 0, null);
        client.fetchMessages(13, 1);
        UpdateSwitch.enabled = true;
        SyncSwitch.enabled = true;
        client.loadTable(13, 1, null);
        client.loadTable(13, 4, null);
        client.refreshCounters();
    }

    /**
     * Shows the clicked status unread row with code 0 and marks the selection as inbox for the
     * status delete handler.
     */
    static void statusUnreadTableMouseClicked(SocketSDSClient client, MouseEvent event) {
        client.statusOutboxSelected = false;
        int selectedRow = client.statusUnreadTable.getSelectedRow();
        client.showMessage(client.statusUnreadTable.getValueAt(selectedRow, 0).toString().replaceAll("\"", ""), 13, 0, true);
        // Selecting the first status backup entry fires item events to registered listeners when
        // the selection changes, which can reload the status read table.
        client.statusBackupCombo.setSelectedIndex(0);
    }

    /**
     * "New" reloads the live status read folder and enables status deletion; any other entry names
     * a backup folder.
     */
    static void statusBackupComboItemStateChanged(SocketSDSClient client, ItemEvent event) {
        if (client.statusBackupCombo.getItemCount() > 0) {
            String selected = client.statusBackupCombo.getSelectedItem().toString();
            if (selected.equals("New")) {
                client.loadTable(13, 1, null);
                client.deleteAllStatusButton.setEnabled(true);
                client.deleteStatusButton.setEnabled(true);
                return;
            }
            // A backup folder is loaded by its trimmed name with code 21, and both status delete
            // buttons are disabled, which the delete handler checks before acting.
            client.loadTable(13, 21, selected.trim());
            client.deleteAllStatusButton.setEnabled(false);
            client.deleteStatusButton.setEnabled(false);
        }
    }
}
