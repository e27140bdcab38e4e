/*
 * Checks reading SDS-4 messages in the main window connected to a Terminal for 1234567. Clicking
 * an unread message fetches it with AT+CMGR and moves it to read, refresh lists the terminal's
 * messages again, and left and right clicks show a message's details or its hexadecimal text.
 * Reply and forward copy the shown message into the send fields. setUp seeds one sent message
 * containing a link before any window opens, and each test then calls start to choose whether
 * unread messages are read at connect.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Desktop;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Reading SDS-4 messages from the tables of the main window, replying to and forwarding them. */
public class SdsReadTest {

    private Terminal terminal;
    private SocketSDSClient client;

    @Before
    public void setUp() throws Exception {
        ClientFixture.freshWorkDir();
        terminal = new Terminal("1234567");
        // a sent message with a link, as the program stores it in the outbox
        File outbox = new File("1234567/messages/normal/outbox");
        outbox.mkdirs();
        // The last field spans two lines, the second being text with a link, which the right-click
        // test needs for the link prompt.
        Files.write(new File(outbox, "1_msg.csv").toPath(), ("\"STO UNSENT\",\"0\",\"2003\",\"0\",\"01/07/2024\","
                + "\"08:30:00\",\"200\nMap http://example.org/m ok\"\n").getBytes(StandardCharsets.US_ASCII));
    }

    /** Starts and connects; with Startup Read Unread Messages on the unread messages are read at connect. */
    private void start(String readUnreadAtStart) throws Exception {
        // Only the third value is chosen by the caller; the rest are fixed.
        ClientFixture.settings("NA", "OFF", readUnreadAtStart, "OFF", "NA", "NA", "OFF");
        client = ClientFixture.openClient();
        ClientFixture.connect(client, terminal);
        terminal.quiet();
    }

    @After
    public void tearDown() throws Exception {
        ClientFixture.closeAll();
        terminal.close();
    }

    @Test
    public void clickingAnUnreadMessageReadsItAndMovesItToRead() throws Exception {
        start("ON");
        ClientFixture.onEdt(() -> {
            assertEquals(0, client.readSdsTable.getRowCount());
            // Left-clicking the unread row reads #2 from the terminal, fills the detail fields,
            // and moves the message from the unread table to the read one, all before the block
            // ends.
            ClientFixture.clickRow(client.unreadSdsTable, 0, MouseEvent.BUTTON1);
            assertEquals("2", client.sdsNumberField.getText());
            assertEquals("03/06/2024", client.sdsDateField.getText());
            assertEquals("10:42:30", client.sdsTimeField.getText());
            assertEquals("2002", client.sdsSenderField.getText());
            assertEquals("Please call dispatch\n", client.sdsTextArea.getText());
            assertEquals(0, client.unreadSdsTable.getRowCount());
            assertEquals(1, client.readSdsTable.getRowCount());
        });
        assertTrue(terminal.output.toString().contains("< AT+CMGR=12,2\n"));
        assertTrue(new File("1234567/messages/normal/read/2_msg.csv").isFile());
        assertFalse(new File("1234567/messages/normal/unread/2_msg.csv").exists());

        // an unread message the terminal no longer holds: its error is shown
        terminal.type("cmti 2003 Gone soon");
        ClientFixture.closeDialog(10000);
        ClientFixture.waitFor(() -> client.unreadSdsTable.getRowCount() == 1, 10000);
        terminal.quiet();
        // A second connection to the terminal's port deletes #3 there, with the command ending in
        // a carriage return; try-with-resources closes the socket afterwards.
        try (Socket other = new Socket("127.0.0.1", terminal.port)) {
            other.getOutputStream().write("AT+CMGD=12,3\r".getBytes(StandardCharsets.US_ASCII));
        }
        terminal.quiet();
        // Queued with later because the error dialog blocks the click; the number field still
        // becomes 3, and the row stays unread.
        ClientFixture.later(() -> ClientFixture.clickRow(client.unreadSdsTable, 0, MouseEvent.BUTTON1));
        assertTrue(ClientFixture.closeDialog(10000).contains("+CMS ERROR: ERROR"));
        ClientFixture.waitFor(() -> "3".equals(client.sdsNumberField.getText()), 5000);
        ClientFixture.onEdt(() -> assertEquals(1, client.unreadSdsTable.getRowCount()));
    }

    @Test
    public void refreshFetchesFromTheTerminalAndReloadsTheTables() throws Exception {
        start("OFF");
        // With reading at start off, both tables are empty after connect.
        ClientFixture.onEdt(() -> assertEquals(0, client.unreadSdsTable.getRowCount() + client.readSdsTable.getRowCount()));
        // Removing the outbox file lets the emptied sent table show that refresh has reloaded the
        // tables.
        new File("1234567/messages/normal/outbox/1_msg.csv").delete();
        ClientFixture.onEdt(() -> ClientFixture.<JButton>widget(client, "refreshUnreadSdsButton").doClick());
        ClientFixture.waitFor(() -> client.sentSdsTable.getRowCount() == 0, 5000);
        ClientFixture.onEdt(() -> {
            assertEquals(1, client.unreadSdsTable.getRowCount());
            // reading the unread message marked it read on the terminal, so both are read there now
            assertEquals(2, client.readSdsTable.getRowCount());
        });
        assertTrue(new File("1234567/messages/normal/unread/2_msg.csv").isFile());
        assertTrue(terminal.output.toString().contains("< AT+CMGL=12,1\n"));
    }

    @Test
    public void readAndSentMessagesShowTheirDetailsAndRightClickTheHex() throws Exception {
        start("ON");
        ClientFixture.onEdt(() -> {
            ClientFixture.clickRow(client.unreadSdsTable, 0, MouseEvent.BUTTON1);
            // Cleared so that the next check proves clicking the read row refilled it.
            client.sdsTextArea.setText("");
            ClientFixture.clickRow(client.readSdsTable, 0, MouseEvent.BUTTON1);
            assertEquals("Please call dispatch\n", client.sdsTextArea.getText());
            assertEquals("2002", client.sdsSenderField.getText());
            // A right-click (BUTTON3) replaces the text with its hex form.
            ClientFixture.clickRow(client.readSdsTable, 0, MouseEvent.BUTTON3);
            // "Please call dispatch\n", each character in hexadecimal
            assertTrue(client.sdsTextArea.getText().startsWith("506c6561736520"));
            assertTrue(client.sdsTextArea.getText().endsWith("61746368a"));

            // A sent row fills the same detail fields from its outbox file.
            ClientFixture.clickRow(client.sentSdsTable, 0, MouseEvent.BUTTON1);
            assertEquals("1", client.sdsNumberField.getText());
            assertEquals("01/07/2024", client.sdsDateField.getText());
            assertEquals("08:30:00", client.sdsTimeField.getText());
            assertEquals("2003", client.sdsSenderField.getText());
            assertEquals("Map http://example.org/m ok\n", client.sdsTextArea.getText());
        });
        // right-click on a text with a link: the hex, and the offer to open the link where the
        // desktop can browse (answered "No"); this machine may have no browser to offer
        ClientFixture.later(() -> ClientFixture.clickRow(client.sentSdsTable, 0, MouseEvent.BUTTON3));
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
            assertTrue(ClientFixture.answer(JOptionPane.NO_OPTION, 10000).contains("Open link in browser?\nhttp://example.org/m"));
        }
        // Whether or not a prompt was shown, the hex text appears once the click has finished.
        ClientFixture.waitFor(() -> client.sdsTextArea.getText().startsWith("4d617020687474703a2f2f"), 10000);
        ClientFixture.onEdt(() -> {
            // No dialog is left showing, whether the prompt was declined or never offered.
            for (Window w : Window.getWindows()) {
                assertFalse(w instanceof JDialog && w.isShowing());
            }
        });
    }

    @Test
    public void replyAndForwardCopyTheShownMessage() throws Exception {
        start("ON");
        ClientFixture.onEdt(() -> {
            // Reply copies the shown text into the message area and the sender into the receiver
            // field.
            ClientFixture.clickRow(client.unreadSdsTable, 0, MouseEvent.BUTTON1);
            ClientFixture.<JButton>widget(client, "replyButton").doClick();
            assertEquals("Please call dispatch\n", client.messageArea.getText());
            assertEquals("2002", client.sdsReceiverField.getText());

            // The area is cleared and another receiver set, so forward is seen to copy only the
            // text and keep the receiver.
            client.messageArea.setText("");
            client.sdsReceiverField.setText("2003");
            ClientFixture.<JButton>widget(client, "forwardButton").doClick();
            assertEquals("Please call dispatch\n", client.messageArea.getText());
            assertEquals("2003", client.sdsReceiverField.getText());
        });
    }
}
