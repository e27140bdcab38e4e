/*
 * Drives the main window end to end against a Terminal object that accepts TCP connections on a
 * local port and records the commands it receives. Each test starts from a fresh working directory
 * and a new Terminal, and connects through the connection panel. The tests check information
 * labels, phonebook combos, message tables, written files and button states. They cover a full
 * connect, a sparse phonebook, refused connects, refresh and disconnect, the keepalive, and login
 * reuse on the next start. tearDown closes every window and then the Terminal.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Connect, refresh, disconnect and the keepalive, through the main window and the terminal stand-in. */
public class ConnectionTest {

    private Terminal terminal;

    @Before
    public void setUp() throws Exception {
        ClientFixture.freshWorkDir();
        terminal = new Terminal("1234567");
    }

    @After
    public void tearDown() throws Exception {
        ClientFixture.closeAll();
        terminal.close();
    }

    @Test
    public void connectFillsInformationPhonebooksAndTables() throws Exception {
        // Startup Read Unread Messages and Startup Download Read Messages on
        ClientFixture.settings("NA", "OFF", "ON", "ON", "NA", "NA", "OFF");
        SocketSDSClient client = ClientFixture.openClient();
        ClientFixture.connect(client, terminal);
        ClientFixture.onEdt(() -> {
            assertEquals("Connected", client.connectionStatusField.getText());
            assertEquals("Stand-in Terminal", client.mdlVerValueLabel.getText());
            assertEquals("3601", client.carrierValueLabel.getText());
            assertEquals("-67 dbm", client.rssiValueLabel.getText());
            assertEquals("1021", client.lacValueLabel.getText());
            assertEquals("1", client.regStateValueLabel.getText());
            assertEquals("2001", client.issiNumberCombo.getItemAt(1).toString().trim());
            assertEquals("Dispatch", client.issiNameCombo.getItemAt(1).toString().trim());
            assertEquals("2003", client.itsiNumberCombo.getItemAt(3).toString().trim());
            assertEquals("Patrol 2", client.itsiNameCombo.getItemAt(3).toString().trim());
            assertEquals(1, client.unreadSdsTable.getRowCount());
            assertEquals("Please call dispatch", client.unreadSdsTable.getValueAt(0, 4).toString().trim());
            // reading the unread message marked it read on the terminal, so both are read there now
            assertEquals(2, client.readSdsTable.getRowCount());
            assertEquals(1, client.readStatusTable.getRowCount());
            assertTrue(client.sendSdsButton.isEnabled());
        });
        String login = ClientFixture.read("DB_LoginValues.txt");
        assertTrue(login.contains(" 127.0.0.1\n " + terminal.port));
        String log = ClientFixture.read("MyLogFile.log");
        // The log line starts with 1234567, the value the Terminal was built with.
        assertTrue(log.contains("1234567 connect to IOLAN with IP= 127.0.0.1, Port= " + terminal.port));
    }

    @Test
    public void connectWithNoEntryInThePhonebookRangeAndOnlyReadMessagesDownloaded() throws Exception {
        // one entry, at 9: AT+CPBR=1,1 is answered with OK alone
        try (Socket device = new Socket("127.0.0.1", terminal.port)) {
            // Each command ends in a carriage return. AT+CPBW with only an index clears entries 1
            // to 3, and the last command writes 2009 named Nine at index 9.
            device.getOutputStream().write("AT+CPBW=1\rAT+CPBW=2\rAT+CPBW=3\rAT+CPBW=9,\"2009\",0,\"Nine\"\r"
                    .getBytes(StandardCharsets.US_ASCII));
            terminal.quiet();
        }
        // Startup Download Read Messages alone, so no unread folder exists yet
        ClientFixture.settings("NA", "OFF", "OFF", "ON", "NA", "NA", "OFF");
        SocketSDSClient client = ClientFixture.openClient();
        ClientFixture.connect(client, terminal);
        ClientFixture.onEdt(() -> {
            // With no entry in the range the client asks for, the ISSI combo keeps only its one
            // starting item.
            assertEquals(1, client.issiNumberCombo.getItemCount());
            assertEquals(1, client.readSdsTable.getRowCount());
            assertEquals(1, client.readStatusTable.getRowCount());
        });
        // Lines starting with "< " in the Terminal output are commands it received, so this proves
        // the client asked for range 1,1.
        assertTrue(terminal.output.toString().contains("< AT+CPBR=1,1\n"));
    }

    @Test
    public void connectRefusesEmptyFieldsAndAnAbsentTerminal() throws Exception {
        SocketSDSClient client = ClientFixture.openClient();
        // Uses later because the empty-field notice is modal and onEdt would wait on it.
        // closeDialog returns the notice's text.
        ClientFixture.later(() -> client.connectButton.doClick());
        assertTrue(ClientFixture.closeDialog(5000).contains("Please check IP or port or Itsi is empty"));

        terminal.close();
        // Gives the closed port time to stop accepting before connecting again.
        Thread.sleep(300);
        ClientFixture.onEdt(() -> {
            client.ipAddressField.setText("127.0.0.1");
            client.portField.setText(String.valueOf(terminal.port));
            client.issiField.setText("1234567");
            // Clicked inside onEdt because no notice is expected. The failed connect shows Auth
            // Fail in the status field and leaves Connect enabled for another try.
            client.connectButton.doClick();
            assertEquals("Auth Fail", client.connectionStatusField.getText());
            assertTrue(client.connectButton.isEnabled());
        });
    }

    @Test
    public void refreshAndDisconnect() throws Exception {
        SocketSDSClient client = ClientFixture.openClient();
        ClientFixture.connect(client, terminal);
        terminal.quiet();
        ClientFixture.onEdt(() -> {
            // Blanking the labels first means only the refresh can put the terminal values back.
            client.mdlVerValueLabel.setText("--");
            client.carrierValueLabel.setText("--");
            client.lacValueLabel.setText("--");
        });
        ClientFixture.onEdt(() -> ClientFixture.<javax.swing.JButton>widget(client, "refreshConnectionButton").doClick());
        ClientFixture.onEdt(() -> {
            assertEquals("Stand-in Terminal", client.mdlVerValueLabel.getText());
            assertEquals("3601", client.carrierValueLabel.getText());
            assertEquals("1021", client.lacValueLabel.getText());
        });

        ClientFixture.onEdt(() -> client.disconnectButton.doClick());
        ClientFixture.onEdt(() -> {
            assertEquals("Ready", client.connectionStatusField.getText());
            assertTrue(client.connectButton.isEnabled());
            assertFalse(client.disconnectButton.isEnabled());
            assertFalse(client.sendSdsButton.isEnabled());
        });
        // the reader thread ends with the next line the terminal outputs
        terminal.type("sds 2002 ping");
        // Waits at most five seconds for the reader to end after the line above.
        client.receiverThread.join(5000);
        assertFalse(client.receiverThread.isAlive());
    }

    @Test
    public void keepaliveAndRegistrationReadBySession() throws Exception {
        // unread-status polling off: while it runs, the keepalive skips its turn
        ClientFixture.settings("NA", "OFF", "OFF", "OFF", "NA", "NA", "OFF");
        SocketSDSClient client = ClientFixture.openClient();
        ClientFixture.connect(client, terminal);
        // the keepalive runs at once after connecting: AT, AT+CREG? and text mode
        ClientFixture.waitFor(() -> terminal.output.toString().contains("< AT\n"), 10000);
        terminal.quiet();
        ClientFixture.onEdt(() -> {
            client.lacValueLabel.setText("--");
            client.regStateValueLabel.setText("--");
        });
        // any AT+CREG? answer reaches the listening session, which fills LAC and REG STATE
        try (Socket other = new Socket("127.0.0.1", terminal.port)) {
            OutputStream out = other.getOutputStream();
            // The query comes from a second socket, not from the client, yet lacValueLabel and
            // regStateValueLabel must still be filled within five seconds.
            out.write("AT+CREG?\r".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            ClientFixture.waitFor(() -> "1021".equals(client.lacValueLabel.getText())
                    && "1".equals(client.regStateValueLabel.getText()), 5000);
        }
    }

    @Test
    public void nextStartFillsTheSavedLogin() throws Exception {
        SocketSDSClient client = ClientFixture.openClient();
        ClientFixture.connect(client, terminal);
        // Closing every window ends this client before a second one starts in the same working
        // directory.
        ClientFixture.closeAll();
        SocketSDSClient next = ClientFixture.openClient();
        ClientFixture.onEdt(() -> {
            // The values saved at the first connect reappear in the new window's fields exactly,
            // without the leading space each has in DB_LoginValues.txt.
            assertEquals("127.0.0.1", next.ipAddressField.getText());
            assertEquals(String.valueOf(terminal.port), next.portField.getText());
        });
    }
}
