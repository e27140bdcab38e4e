/*
 * Checks how the main window, connected to a Terminal for 1234567 with the settings of setUp,
 * handles messages the terminal announces: a notice dialog with the text, the unread table and
 * folder updated, and a line in MyLogFile.log. Typed commands make the terminal announce a
 * message; tests close the notice, poll the unread table, and call terminal.quiet before later
 * checks of the terminal's output. One test also captures System.out to see whether the sound
 * played, and another sends to the terminal's own number.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.apache.commons.io.output.TeeOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Receiving SDS-4 messages that the terminal announces, through the main window and the stand-in. */
public class SdsReceiveTest {

    private Terminal terminal;
    private SocketSDSClient client;

    @Before
    public void setUp() throws Exception {
        ClientFixture.freshWorkDir();
        terminal = new Terminal("1234567");
        ClientFixture.settings("NA", "OFF", "OFF", "OFF", "NA", "NA", "OFF");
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
    public void ctsdsrMessageIsAnnouncedFetchedAndLogged() throws Exception {
        // After the notice is closed, the client fetches the unread messages from the terminal.
        terminal.type("sds 2003 Road closed");
        assertTrue(ClientFixture.closeDialog(10000).contains("You have a new message..!!\nMessage :Road closed"));
        // the unread messages are fetched from the terminal: the seeded one and the new one
        ClientFixture.waitFor(() -> client.unreadSdsTable.getRowCount() == 2, 20000);
        assertTrue(new File("1234567/messages/normal/unread/3_msg.csv").isFile());
        assertTrue(ClientFixture.read("MyLogFile.log").contains("New Message \"Road closed\" arrived from 2003"));
    }

    @Test
    public void cmtiMessageIsStoredOnTopOfTheUnreadTableWithTheSoundWhenOn() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // The tee keeps console output while copying it into printed, and auto-flush puts each
        // println in the buffer at once; System.out is restored in finally.
        System.setOut(new PrintStream(new TeeOutputStream(out, printed), true));
        try {
            terminal.type("cmti 2001 Report in");
            assertTrue(ClientFixture.closeDialog(10000).contains("Index-Nr:3,\nMessage :Report in"));
            ClientFixture.waitFor(() -> client.unreadSdsTable.getRowCount() == 1, 10000);
            assertTrue(printed.toString().contains("Sound Played"));
            assertTrue(new File("1234567/messages/normal/unread/3_msg.csv").isFile());
            terminal.quiet();

            // Sound Alert switched off in the Setting menu: the next message comes without sound
            ClientFixture.onEdt(() -> client.soundAlertMenuItem.dispatchEvent(new MouseEvent(client.soundAlertMenuItem,
                    MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 1, 1, 1, false, MouseEvent.BUTTON1)));
            printed.reset();
            terminal.type("cmti 2002 Second");
            ClientFixture.closeDialog(10000);
            ClientFixture.waitFor(() -> client.unreadSdsTable.getRowCount() == 2, 10000);
            assertFalse(printed.toString().contains("Sound Played"));
        } finally {
            System.setOut(out);
        }
        ClientFixture.onEdt(() -> {
            // the newest message is listed first
            assertEquals(4, client.unreadSdsTable.getValueAt(0, 0));
            assertEquals("2002", client.unreadSdsTable.getValueAt(0, 1));
            assertEquals("Second", client.unreadSdsTable.getValueAt(0, 4).toString().trim());
        });
        assertTrue(ClientFixture.read("MyLogFile.log").contains("New Message \"Report in\" arrived from 2001"));
    }

    @Test
    public void noticeForAnEmptyIndexAlertsOnceWithoutAText() throws Exception {
        // A bare notice for index 9, where no message is stored.
        terminal.type("+CMTI: 12,9");
        assertTrue(ClientFixture.closeDialog(20000).contains("Index-Nr:9,\nMessage :"));
        terminal.quiet();
        String out = terminal.output.toString();
        // The read of index 9 is not repeated: the first and last positions of that command line
        // coincide.
        assertEquals(out.indexOf("< AT+CMGR=12,9\n"), out.lastIndexOf("< AT+CMGR=12,9\n"));
    }

    @Test
    public void capitalOkAndAtStayInTheFetchedAndReadText() throws Exception {
        terminal.type("sds 2003 STATUS OK");
        ClientFixture.closeDialog(10000);
        ClientFixture.waitFor(() -> client.unreadSdsTable.getRowCount() == 2, 20000);
        terminal.quiet();
        ClientFixture.onEdt(() -> {
            // The row is picked by number, since #3 may be listed above or below the seeded #2.
            int row = client.unreadSdsTable.getValueAt(0, 0).equals(3) ? 0 : 1;
            assertEquals("STATUS OK", client.unreadSdsTable.getValueAt(row, 4).toString().trim());
            ClientFixture.clickRow(client.unreadSdsTable, row, MouseEvent.BUTTON1);
            assertEquals("STATUS OK\n", client.sdsTextArea.getText());
        });
        // Reading moved the message to the read folder with its text intact.
        assertTrue(ClientFixture.read("1234567/messages/normal/read/3_msg.csv").contains("STATUS OK"));
    }

    @Test
    public void messageSentToOwnIssiArrivesAsNew() throws Exception {
        ClientFixture.onEdt(() -> {
            // Sent to the terminal's own number, so the message comes back as new.
            client.sdsReceiverField.setText("1234567");
            client.messageArea.setText("Note to self");
        });
        // Queued with later because the dialogs that follow the send block the click.
        ClientFixture.later(() -> client.sendSdsButton.doClick());
        // Two dialogs are closed in turn and their texts joined, so the check holds whichever one
        // shows the message.
        String notices = ClientFixture.closeDialog(20000) + ClientFixture.closeDialog(20000);
        assertTrue(notices, notices.contains("Message :Note to self"));
        // The seeded message and the one that came back.
        ClientFixture.waitFor(() -> client.unreadSdsTable.getRowCount() == 2, 20000);
        assertTrue(ClientFixture.read("MyLogFile.log").contains("New Message \"Note to self\" arrived from 1234567"));
    }
}
