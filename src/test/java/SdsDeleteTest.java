/*
 * Checks deleting SDS-4 messages through the main window connected to a Terminal for 1234567: one
 * shown message, all read or all unread messages after a backup, the refusals for empty tables or
 * folders, and the backup combos. setUp seeds a sent message in the outbox, plus one backup of
 * today each for read and unread messages, before the window opens. Because of that, the backup a
 * test takes gets a numbered folder. The commands the terminal received are searched in
 * terminal.output, and offsets taken into it limit a check to what was sent after that point.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Deleting SDS-4 messages one by one or all at once, and the backups, through the main window. */
public class SdsDeleteTest {

    /**
     * Live message folders, one per kind (outbox, read, unread), under the folder named 1234567
     * like the terminal.
     */
    private static final String BASE = "1234567/messages/normal/";
    /**
     * Backup folders, with one date-named subfolder per backup under each kind.
     */
    private static final String BACKUP = "1234567/Backup/messages/normal/";
    private Terminal terminal;
    private SocketSDSClient client;
    /**
     * Today's date as dd-MM-yyyy, the name of today's backup folders; a second backup on the same
     * day is '<today> (2)'.
     */
    private String today;

    @Before
    public void setUp() throws Exception {
        ClientFixture.freshWorkDir();
        terminal = new Terminal("1234567");
        today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        // a sent message and an earlier backup of today for read and for unread messages
        write(BASE + "outbox/1_msg.csv", "\"STO UNSENT\",\"0\",\"2003\",\"0\",\"01/07/2024\",\"08:30:00\",\"16\nok\"");
        write(BACKUP + "read/" + today + "/5_msg.csv", "\"REC READ\",\"0\",\"2005\",\"0\",\"01/01/2024\",\"07:00:00\",\"16\nr5\"");
        write(BACKUP + "unread/" + today + "/6_msg.csv", "\"REC UNREAD\",\"0\",\"2006\",\"0\",\"01/01/2024\",\"07:00:00\",\"16\nu6\"");
        // Startup Read Unread and Download Read Messages on: unread lists #2, read lists #1 and #2
        ClientFixture.settings("NA", "OFF", "ON", "ON", "NA", "NA", "OFF");
        client = ClientFixture.openClient();
        ClientFixture.connect(client, terminal);
        terminal.quiet();
    }

    @After
    public void tearDown() throws Exception {
        ClientFixture.closeAll();
        terminal.close();
    }

    /**
     * Creates the parent folders, then writes the CSV line plus a newline in ASCII; the last
     * quoted field spans two lines, a first line and then the message text.
     */
    private static void write(String path, String csv) throws Exception {
        new File(path).getParentFile().mkdirs();
        Files.write(new File(path).toPath(), (csv + "\n").getBytes(StandardCharsets.US_ASCII));
    }

    /** Selects the row showing message nr and left-clicks it. */
    private static void click(JTable table, int nr) {
        // Column 0 is compared with a boxed Integer, so it matches only if the table stores the
        // number as an Integer; every matching row is clicked, and an absent number clicks
        // nothing.
        for (int row = 0; row < table.getRowCount(); row++) {
            if (table.getValueAt(row, 0).equals(nr)) {
                ClientFixture.clickRow(table, row, MouseEvent.BUTTON1);
            }
        }
    }

    @Test
    public void deleteTheShownReadOrSentMessage() throws Exception {
        // Deleting a read message is checked within the same event-thread block: the row, the
        // number field and the text are already cleared after doClick.
        ClientFixture.onEdt(() -> {
            click(client.readSdsTable, 1);
            assertEquals("1", client.sdsNumberField.getText());
            client.deleteSdsButton.doClick();
            assertEquals(1, client.readSdsTable.getRowCount());
            assertEquals("", client.sdsNumberField.getText());
            assertEquals("", client.sdsTextArea.getText());
        });
        // The terminal got the delete for index 1, and the read file is gone as well.
        assertTrue(terminal.output.toString().contains("< AT+CMGD=12,1\n"));
        assertFalse(new File(BASE + "read/1_msg.csv").exists());

        // a sent message is only removed from the outbox
        int seen = terminal.output.length();
        ClientFixture.onEdt(() -> {
            click(client.sentSdsTable, 1);
            client.deleteSdsButton.doClick();
        });
        // Unlike the read delete, the sent table is polled for up to 5000 ms before its file is
        // checked.
        ClientFixture.waitFor(() -> client.sentSdsTable.getRowCount() == 0, 5000);
        assertFalse(new File(BASE + "outbox/1_msg.csv").exists());
        assertFalse(terminal.output.substring(seen).contains("AT+CMGD"));
    }

    @Test
    public void deleteAllReadBacksThemUpFirst() throws Exception {
        // Queued with later rather than onEdt, because the confirmation dialog blocks the click
        // until answer presses Yes and returns the dialog's text.
        ClientFixture.later(() -> client.deleteReadSdsButton.doClick());
        assertEquals("Do you want to delete all messages..?", ClientFixture.answer(JOptionPane.YES_OPTION, 10000));
        ClientFixture.waitFor(() -> client.readSdsTable.getRowCount() == 0, 10000);
        // the backup of today is taken, so this one is "<date> (2)"
        File backup = new File(BACKUP + "read/" + today + " (2)");
        // Both read messages, 1 and 2, are in the new backup, and the live read folder is empty.
        assertTrue(new File(backup, "1_msg.csv").isFile() && new File(backup, "2_msg.csv").isFile());
        assertEquals(0, new File(BASE + "read").list().length);
        // only the message without an unread copy is deleted on the terminal
        assertTrue(terminal.output.toString().contains("< AT+CMGD=12,1\n"));
        assertFalse(terminal.output.toString().contains("AT+CMGD=12,2"));
        ClientFixture.onEdt(() -> {
            // Three choices now, New and today's two folders; New stays selected, so the table
            // shows the emptied live folder.
            assertEquals(3, client.readSdsComboBox.getItemCount());
            assertEquals("New", client.readSdsComboBox.getSelectedItem());
        });
    }

    @Test
    public void deleteAllUnreadBacksThemUpFirst() throws Exception {
        // Typing makes the terminal announce a new message #3; its notice is closed, and the
        // unread table is polled until it holds #2 and #3.
        terminal.type("sds 2004 Fresh");
        ClientFixture.closeDialog(10000);
        ClientFixture.waitFor(() -> client.unreadSdsTable.getRowCount() == 2, 20000);
        terminal.quiet();
        ClientFixture.later(() -> client.deleteUnreadSdsButton.doClick());
        assertEquals("Do you want to delete all messages..?", ClientFixture.answer(JOptionPane.YES_OPTION, 10000));
        ClientFixture.waitFor(() -> client.unreadSdsTable.getRowCount() == 0, 10000);
        // The new backup holds #2, and the live unread folder is emptied.
        assertTrue(new File(BACKUP + "unread/" + today + " (2)/2_msg.csv").isFile());
        assertEquals(0, new File(BASE + "unread").list().length);
        // only the message without a read copy is deleted on the terminal
        assertTrue(terminal.output.toString().contains("< AT+CMGD=12,3\n"));
        assertFalse(terminal.output.toString().contains("AT+CMGD=12,2"));
        // New plus today's two unread backups.
        ClientFixture.onEdt(() -> assertEquals(3, client.unreadSdsComboBox.getItemCount()));
    }

    @Test
    public void deleteAllRefusesAnEmptyTableOrFolderAndKeepsFilesWhenDeclined() throws Exception {
        // the read table still lists messages whose files are gone
        for (File f : new File(BASE + "read").listFiles()) {
            f.delete();
        }
        // With the files gone, delete-all stops at 'No Messages...!!' before asking, even though
        // the table still has rows.
        ClientFixture.later(() -> client.deleteReadSdsButton.doClick());
        assertTrue(ClientFixture.closeDialog(5000).contains("No Messages...!!"));

        // reading the only unread message empties the unread table
        ClientFixture.onEdt(() -> click(client.unreadSdsTable, 2));
        ClientFixture.later(() -> client.deleteUnreadSdsButton.doClick());
        // An empty unread table is refused with its own text, a separate check from the empty
        // folder above.
        assertTrue(ClientFixture.closeDialog(5000).contains("Table is empty...!!"));

        // The read folder now holds #2, written when it was read, so the confirmation appears and
        // is declined.
        int seen = terminal.output.length();
        ClientFixture.later(() -> client.deleteReadSdsButton.doClick());
        ClientFixture.answer(JOptionPane.NO_OPTION, 10000);
        // Declining changes nothing: the row, the file and the terminal all keep #2.
        ClientFixture.onEdt(() -> assertEquals(1, client.readSdsTable.getRowCount()));
        assertTrue(new File(BASE + "read/2_msg.csv").isFile());
        assertFalse(terminal.output.substring(seen).contains("AT+CMGD"));
    }

    @Test
    public void backupCombosShowABackupFolderAndNewTheLiveOne() throws Exception {
        ClientFixture.onEdt(() -> {
            // Selecting today's backup shows its one message and disables both delete buttons;
            // clicking #5 still shows its details.
            client.readSdsComboBox.setSelectedItem(today);
            assertEquals(1, client.readSdsTable.getRowCount());
            assertFalse(client.deleteReadSdsButton.isEnabled());
            assertFalse(client.deleteSdsButton.isEnabled());
            click(client.readSdsTable, 5);
            assertEquals("2005", client.sdsSenderField.getText());
            assertEquals("r5\n", client.sdsTextArea.getText());
            // Back to New: the two live read messages and both buttons return.
            client.readSdsComboBox.setSelectedItem("New");
            assertEquals(2, client.readSdsTable.getRowCount());
            assertTrue(client.deleteReadSdsButton.isEnabled());
            assertTrue(client.deleteSdsButton.isEnabled());

            // The unread combo works the same way: today's backup lists #6 and New lists the live
            // #2.
            client.unreadSdsComboBox.setSelectedItem(today);
            assertEquals(6, client.unreadSdsTable.getValueAt(0, 0));
            assertFalse(client.deleteUnreadSdsButton.isEnabled());
            assertFalse(client.deleteSdsButton.isEnabled());
            client.unreadSdsComboBox.setSelectedItem("New");
            assertEquals(2, client.unreadSdsTable.getValueAt(0, 0));
            assertTrue(client.deleteUnreadSdsButton.isEnabled());
        });
    }
}
