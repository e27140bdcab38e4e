import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** STATUS messages through the main window and the terminal stand-in: send, phonebook, receive, view, delete. */
public class StatusMessageTest {

    /**
     * Per-ISSI folder prefix. The tests look in its outbox, unread and read subfolders for
     * numbered N_msg.csv files.
     */
    private static final String STATUS = "1234567/messages/status/";

    /**
     * Stays null when a test makes no terminal, which tearDown checks before closing it.
     */
    private Terminal terminal;

    @Before
    public void setUp() throws Exception {
        ClientFixture.freshWorkDir();
    }

    @After
    public void tearDown() throws Exception {
        ClientFixture.closeAll();
        if (terminal != null) {
            terminal.close();
        }
    }

    /** Connects with the given Setting.txt and opens the STATUS send panel and phonebook. */
    private SocketSDSClient start(String[] settings, String... options) throws Exception {
        ClientFixture.settings(settings);
        terminal = new Terminal("1234567", options);
        SocketSDSClient client = ClientFixture.openClient();
        ClientFixture.connect(client, terminal);
        terminal.quiet();
        // One click on the label opens both the send panel and the phonebook, as the assertion
        // checks.
        ClientFixture.mouse(client.showStatusSendLabel, MouseEvent.MOUSE_CLICKED);
        ClientFixture.onEdt(() -> {
            assertTrue(client.statusSendPanel.isVisible() && client.statusPhonebookPanel.isVisible());
        });
        return client;
    }

    private static String[] noStartupReads() {
        // Startup read none, read unread and download read are all OFF, so connecting fetches
        // nothing and both tables start empty, as the refresh test asserts.
        return new String[] {"NA", "OFF", "OFF", "OFF", "NA", "NA", "OFF"};
    }

    private static JButton button(SocketSDSClient client, String name) {
        return ClientFixture.widget(client, name);
    }

    /** Closes notices until one containing text was shown; returns all their texts. */
    private static String closeDialogsUntil(String text) throws Exception {
        StringBuilder all = new StringBuilder();
        // Collects every notice text, so callers can also check notices shown before the one
        // waited for. Each closeDialog call waits up to 20000 ms.
        while (all.indexOf(text) < 0) {
            all.append(ClientFixture.closeDialog(20000));
        }
        return all.toString();
    }

    private static String details(SocketSDSClient c) {
        // Joins the text, sender and number fields with |, for example Busy (8002)|1234567|2 for a
        // received status, or || once all three fields are cleared.
        return c.statusTextArea.getText() + "|" + c.statusSenderField.getText() + "|" + c.statusNumberField.getText();
    }

    private static void writeGroups() throws Exception {
        new File("1234567/phonebook").mkdirs();
        // One quoted CSV row, whose 12345678 is what the group combos later put into the receiver
        // field.
        Files.write(new File("1234567/phonebook/groups.csv").toPath(), "\"1\",\"12345678\",\"Patrols\"\n".getBytes());
    }

    @Test
    public void sendStatusToAPickedReceiver() throws Exception {
        writeGroups();
        // With --reply FE00, the log records the status as delivered with FE00 and the notice says
        // Status is received. The test without it expects Status not received.
        SocketSDSClient client = start(noStartupReads(), "--reply", "FE00");
        ClientFixture.onEdt(() -> {
            // Each picker overwrites the receiver field, so the last one wins: the group gives
            // 12345678, name index 3 gives 2003, then number index 2 gives 2002.
            client.statusGroupNameCombo.setSelectedIndex(1);
            assertEquals("12345678", client.statusReceiverField.getText());
            client.itsiNameCombo.setSelectedIndex(3);
            assertEquals("2003", client.statusReceiverField.getText());
            client.itsiNumberCombo.setSelectedIndex(2);
            assertEquals("2002", client.statusReceiverField.getText());
            client.statusShortlistCombo.setSelectedItem("Busy");
            assertEquals("8002", client.statusValueField.getText());
        });
        // Queued rather than run through onEdt, so this thread stays free to close the notices the
        // send raises.
        ClientFixture.later(() -> client.sendStatusButton.doClick());
        String notices = closeDialogsUntil("Status sent");
        assertTrue(notices.contains("Status is received"));
        String commands = terminal.output.toString();
        assertTrue(commands.contains("< AT+CTSDS=13,0\n< AT+CTSP=2,2\n< AT+CMGF=7\n< AT+CMGS=\"2002\",16\n< body to 2002: 8002\n"));
        ClientFixture.onEdt(() -> {
            // Column 1 holds the receiver and column 4 the status name.
            assertEquals("2002", client.sentStatusTable.getValueAt(0, 1));
            assertEquals("Busy", client.sentStatusTable.getValueAt(0, 4));
        });
        assertTrue(new File(STATUS + "outbox/1_msg.csv").isFile());
        String log = ClientFixture.read("MyLogFile.log");
        assertTrue(log.contains("1234567 send STATUS Message \"8002\" to  2002"));
        assertTrue(log.contains("Status ACK: status is delivered \"FE00\""));

        // the send cleared the status: a receiver alone is refused
        ClientFixture.onEdt(() -> client.statusReceiverField.setText("2002"));
        ClientFixture.later(() -> client.sendStatusButton.doClick());
        // After the send cleared the status value, a receiver alone is refused.
        assertTrue(ClientFixture.closeDialog(5000).contains("Empty Status can not be sent"));
    }

    @Test
    public void statusNotReceivedWithoutTheFe00Answer() throws Exception {
        SocketSDSClient client = start(noStartupReads());
        ClientFixture.onEdt(() -> {
            client.statusShortlistCombo.setSelectedItem("Available");
            client.statusReceiverField.setText("2001");
        });
        ClientFixture.later(() -> client.sendStatusButton.doClick());
        assertTrue(closeDialogsUntil("Status sent").contains("Status not received"));
        String log = ClientFixture.read("MyLogFile.log");
        assertTrue(log.contains("Status ACK: status not delivered"));
    }

    @Test
    public void sendAndAddContactRefuseBadInput() throws Exception {
        SocketSDSClient client = start(noStartupReads());
        ClientFixture.later(() -> client.sendStatusButton.doClick());
        assertTrue(ClientFixture.closeDialog(5000).contains("Empty Status can not be sent"));

        ClientFixture.onEdt(() -> client.statusReceiverField.setText("20"));
        // A non-digit keystroke raises a notice and leaves the text unchanged.
        ClientFixture.later(() -> ClientFixture.key(client.statusReceiverField, 'x'));
        assertTrue(ClientFixture.closeDialog(5000).contains("only digits are allowed"));
        ClientFixture.onEdt(() -> assertEquals("20", client.statusReceiverField.getText()));

        ClientFixture.onEdt(() -> client.itsiNumberField.setText("2004"));
        // A number without a name is refused as an empty field.
        ClientFixture.later(() -> button(client, "addItsiButton").doClick());
        assertTrue(ClientFixture.closeDialog(5000).contains("empty fields are not allowed"));
        ClientFixture.later(() -> ClientFixture.key(client.itsiNumberField, 'x'));
        assertTrue(ClientFixture.closeDialog(5000).contains("only digits are allowed"));
        ClientFixture.onEdt(() -> assertEquals("", client.itsiNumberField.getText()));
        ClientFixture.onEdt(() -> client.itsiNumberField.setText("123456789012345"));
        // One more digit typed after fifteen raises the 15-digit notice, and the field ends
        // holding the first fourteen digits.
        ClientFixture.later(() -> ClientFixture.key(client.itsiNumberField, '6'));
        assertTrue(ClientFixture.closeDialog(5000).contains("only digits 15 are allowed"));
        ClientFixture.onEdt(() -> assertEquals("12345678901234", client.itsiNumberField.getText()));
    }

    @Test
    public void addContactAndRefreshTheStatusPhonebook() throws Exception {
        SocketSDSClient client = start(noStartupReads());
        ClientFixture.onEdt(() -> {
            client.itsiNumberField.setText("2004");
            client.itsiNameField.setText("Patrol 3");
            button(client, "addItsiButton").doClick();
            // Indexes 0 to 3 are already filled, so the new contact lands at index 4 in both
            // combos and at phonebook index 4 on the terminal.
            assertEquals("2004", client.itsiNumberCombo.getItemAt(4));
            assertEquals("Patrol 3", client.itsiNameCombo.getItemAt(4));
            assertEquals("", client.itsiNumberField.getText());
        });
        assertTrue(terminal.output.toString().contains("< AT+CPBW=4,\"2004\",0,\"Patrol 3\"\n"));

        writeGroups();
        ClientFixture.onEdt(() -> {
            // Emptying the combo first shows that refresh rebuilds it from the terminal, and the
            // group combo is filled from the groups.csv written just before.
            client.itsiNumberCombo.removeAllItems();
            button(client, "refreshStatusPhonebookButton").doClick();
            assertEquals("2004", client.itsiNumberCombo.getItemAt(4));
            assertEquals("12345678", client.statusGroupCombo.getItemAt(1));
            client.statusGroupCombo.setSelectedIndex(1);
            assertEquals("12345678", client.statusReceiverField.getText());
        });
    }

    @Test
    public void receivedStatusGoesOnTopOfTheUnreadTable() throws Exception {
        // a blank line in the status list is passed over
        File list = new File("projectcsv/status.csv");
        // Prepends an empty line to the status list, which the client must skip when it maps codes
        // to names such as 8002 to Busy.
        Files.write(list.toPath(), ("\n" + ClientFixture.read(list.getPath())).getBytes());
        SocketSDSClient client = start(noStartupReads());
        terminal.type("status 2002 8002");
        assertTrue(ClientFixture.closeDialog(20000).contains("Message :Busy"));
        terminal.quiet();
        terminal.type("status 2003 8003");
        assertTrue(ClientFixture.closeDialog(20000).contains("Message :On scene"));
        // Newest first: the 2003 On scene row sits above Busy.
        ClientFixture.waitFor(() -> client.unreadStatusTable.getRowCount() == 2, 10000);
        ClientFixture.onEdt(() -> {
            assertEquals("2003", client.unreadStatusTable.getValueAt(0, 1));
            assertEquals("On scene", client.unreadStatusTable.getValueAt(0, 4));
            assertEquals("Busy", client.unreadStatusTable.getValueAt(1, 4));
        });
        assertTrue(new File(STATUS + "unread/3_msg.csv").isFile());
    }

    @Test
    public void clickedStatusShowsItsDetailsAndDeleteRemovesIt() throws Exception {
        SocketSDSClient client = start(noStartupReads());
        // a status sent to the own ISSI comes back as an unread status
        ClientFixture.onEdt(() -> {
            client.statusShortlistCombo.setSelectedItem("Busy");
            client.statusReceiverField.setText("1234567");
        });
        ClientFixture.later(() -> client.sendStatusButton.doClick());
        closeDialogsUntil("Status sent");
        ClientFixture.waitFor(() -> client.unreadStatusTable.getRowCount() == 1, 10000);
        terminal.quiet();
        ClientFixture.onEdt(() -> {
            // Clicking the unread row shows its details and moves it to the read table. The third
            // field is 2 for this received copy and 1 for the sent one.
            ClientFixture.clickRow(client.unreadStatusTable, 0, MouseEvent.BUTTON1);
            assertEquals("Busy (8002)|1234567|2", details(client));
            assertEquals(0, client.unreadStatusTable.getRowCount());
            ClientFixture.clickRow(client.readStatusTable, 0, MouseEvent.BUTTON1);
            assertEquals("Busy (8002)|1234567|2", details(client));
            // Deleting removes the row and its read/2_msg.csv file, clears the fields, and sends
            // AT+CMGD=13,2 to the terminal.
            client.deleteStatusButton.doClick();
            assertEquals(0, client.readStatusTable.getRowCount());
            assertEquals("||", details(client));
            assertFalse(new File(STATUS + "read/2_msg.csv").exists());

            ClientFixture.clickRow(client.sentStatusTable, 0, MouseEvent.BUTTON1);
            assertEquals("Busy (8002)|1234567|1", details(client));
            client.deleteStatusButton.doClick();
            assertEquals(0, client.sentStatusTable.getRowCount());
            assertFalse(new File(STATUS + "outbox/1_msg.csv").exists());
        });
        assertTrue(terminal.output.toString().contains("< AT+CMGD=13,2\n"));
    }

    @Test
    public void deleteAllBacksUpAndTheBackupCombosShowTheBackup() throws Exception {
        // startup downloads the seeded read status (80A1 from 2003)
        SocketSDSClient client = start(new String[] {"NA", "OFF", "ON", "ON", "NA", "NA", "OFF"});
        ClientFixture.later(() -> button(client, "deleteReadStatusButton").doClick());
        assertTrue(ClientFixture.closeDialog(5000).contains("Do you want to delete all messages"));
        // Once the backup exists, it shows as a second combo item next to New.
        ClientFixture.waitFor(() -> client.readStatusComboBox.getItemCount() == 2, 5000);
        // Backup folders are named by today's date in dd-MM-yyyy form.
        String today = new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date());
        assertTrue(new File("1234567/Backup/messages/status/read/" + today + "/1_msg.csv").isFile());
        ClientFixture.onEdt(() -> {
            assertEquals(0, client.readStatusTable.getRowCount());
            client.readStatusComboBox.setSelectedItem(today);
            assertEquals(1, client.readStatusTable.getRowCount());
            // While a backup date is shown, single delete is disabled. Choosing New shows the live
            // table again and re-enables it.
            assertFalse(client.deleteStatusButton.isEnabled());
            ClientFixture.clickRow(client.readStatusTable, 0, MouseEvent.BUTTON1);
            assertEquals(" (80A1)|2003|1", details(client));
            client.readStatusComboBox.setSelectedItem("New");
            assertEquals(0, client.readStatusTable.getRowCount());
            assertTrue(client.deleteStatusButton.isEnabled());
        });
        assertTrue(terminal.output.toString().contains("< AT+CMGD=13,1\n"));

        terminal.type("status 2002 8002");
        ClientFixture.closeDialog(20000);
        ClientFixture.waitFor(() -> client.unreadStatusTable.getRowCount() == 1, 10000);
        terminal.quiet();
        // Marks the output length, so the check below sees only commands sent by the unread
        // delete-all.
        int seen = terminal.output.length();
        ClientFixture.later(() -> button(client, "deleteUnreadStatusButton").doClick());
        assertTrue(ClientFixture.closeDialog(5000).contains("Do you want to delete all messages"));
        ClientFixture.waitFor(() -> client.unreadStatusComboBox.getItemCount() == 2, 5000);
        assertTrue(new File("1234567/Backup/messages/status/unread/" + today + "/1_msg.csv").isFile());
        assertTrue(terminal.output.substring(seen).contains("< AT+CMGD=13,1\n"));
        ClientFixture.onEdt(() -> {
            assertEquals(0, client.unreadStatusTable.getRowCount());
            client.unreadStatusComboBox.setSelectedItem(today);
            assertEquals("Busy", client.unreadStatusTable.getValueAt(0, 4));
            assertFalse(client.deleteUnreadStatusButton.isEnabled());
            client.unreadStatusComboBox.setSelectedItem("New");
            assertEquals(0, client.unreadStatusTable.getRowCount());
            assertTrue(client.deleteUnreadStatusButton.isEnabled());
        });
    }

    @Test
    public void refreshFetchesTheTerminalsStatusMessages() throws Exception {
        ClientFixture.settings(noStartupReads());
        terminal = new Terminal("1234567");
        // stored on the terminal before connecting, so only Refresh brings it in
        terminal.type("status 2002 8002");
        SocketSDSClient client = ClientFixture.openClient();
        ClientFixture.connect(client, terminal);
        terminal.quiet();
        // Startup reads are off, so both tables stay empty until Refresh.
        ClientFixture.onEdt(() -> {
            assertEquals(0, client.unreadStatusTable.getRowCount());
            assertEquals(0, client.readStatusTable.getRowCount());
            button(client, "refreshUnreadStatusButton").doClick();
            // Refresh loads the stored status as unread and also fills the read table, writing
            // unread/2_msg.csv and read/1_msg.csv.
            assertEquals(1, client.unreadStatusTable.getRowCount());
            assertEquals("Busy", client.unreadStatusTable.getValueAt(0, 4));
            assertTrue(client.readStatusTable.getRowCount() > 0);
        });
        assertTrue(new File(STATUS + "unread/2_msg.csv").isFile());
        assertTrue(new File(STATUS + "read/1_msg.csv").isFile());
    }
}
