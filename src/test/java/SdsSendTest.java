/*
 * Drives the real main window through ClientFixture against a Terminal listening on a local port,
 * then checks the AT command lines in the Terminal's output, the window's tables and fields, and
 * the files the client writes. setUp rebuilds the working directory and Setting.txt before every
 * test, so no test sees another's files. Most tests call start, which opens the window, connects
 * and quiets the Terminal before anything is sent. Two tests open the window without connecting,
 * because their checks stay inside the window. Actions that raise a modal notice are queued with
 * ClientFixture.later so that closeDialog can dismiss the notice from the test thread.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.swing.AbstractButton;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Sending SDS-4 text messages from the main window to the terminal stand-in. */
public class SdsSendTest {

    private Terminal terminal;
    private SocketSDSClient client;

    @Before
    public void setUp() throws Exception {
        ClientFixture.freshWorkDir();
        // Written before openClient, because the window reads Setting.txt when it is built.
        ClientFixture.settings("NA", "OFF", "OFF", "OFF", "NA", "NA", "OFF");
        // the acknowledgement lists and the received log are static: start each test without them
        AckLists.positiveAcks.clear();
        AckLists.negativeAcks.clear();
        ClientSession.receivedLog = null;
    }

    @After
    public void tearDown() throws Exception {
        // Windows are disposed first; terminal is still null in tests that never call start, hence
        // the check.
        ClientFixture.closeAll();
        if (terminal != null) {
            terminal.close();
        }
    }

    /**
     * Options go to the Terminal unchanged, for example "--reply", "DELIVERED" in the
     * acknowledgement tests.
     */
    private void start(String... options) throws Exception {
        terminal = new Terminal("1234567", options);
        client = ClientFixture.openClient();
        ClientFixture.connect(client, terminal);
        terminal.quiet();
    }

    /** Clicks Send and returns the text of the notices it shows, the last one "Message sent". */
    private String send(String receiver, String text) throws Exception {
        // Fields are set on the Swing thread, while the click is only queued because Send shows a
        // modal notice; closeDialog returns the text of that first notice only, and any later
        // notice is closed by the caller.
        ClientFixture.onEdt(() -> {
            client.sdsReceiverField.setText(receiver);
            client.messageArea.setText(text);
        });
        ClientFixture.later(() -> client.sendSdsButton.doClick());
        return ClientFixture.closeDialog(20000);
    }

    /**
     * Finds a private button by field name through reflection and clicks it while onEdt waits for
     * doClick to return, so this suits only actions that open no modal notice.
     */
    private void click(String button) throws Exception {
        ClientFixture.onEdt(() -> ClientFixture.<AbstractButton>widget(client, button).doClick());
    }

    @Test
    public void sendToTypedReceiver() throws Exception {
        start();
        assertTrue(send("2002", "Hello patrol").contains("Message sent"));
        // A plain send is expected to issue AT+CMGF=8, AT+CTSDS and AT+CTSP, then AT+CMGS with the
        // receiver, then the body line.
        assertTrue(terminal.output.toString().contains("< AT+CMGF=8\n< AT+CTSDS=12,0\n< AT+CTSP=2,2\n"
                + "< AT+CMGS=\"2002\"\n< body to 2002: Hello patrol\n"));
        // The sent message is row 0 of the sent table, with its text in column 4; the receiver
        // field and the counter are reset afterwards.
        ClientFixture.onEdt(() -> {
            assertEquals(1, client.sentSdsTable.getRowCount());
            assertEquals("Hello patrol", client.sentSdsTable.getValueAt(0, 4).toString().trim());
            assertEquals("", client.sdsReceiverField.getText());
            assertEquals("0", client.charCountArea.getText());
        });
        // The first outbox file, 1_msg.csv, sits under the directory named after the client's own
        // ISSI.
        assertTrue(ClientFixture.read("1234567/messages/normal/outbox/1_msg.csv").contains("Hello patrol"));
        assertTrue(ClientFixture.read("MyLogFile.log").contains("1234567 send SDS 4 Messages \"Hello patrol\" to 2002"));
    }

    @Test
    public void receiverFromPhonebookAndGroupsTextFromShortlist() throws Exception {
        // Written before start so that connecting loads both groups; each row holds an index, a
        // label ending in the group number, and the name shown in the name combo.
        FileUtils.writeStringToFile(new File("1234567/phonebook/groups.csv"),
                "\"1\",\"Fire 90000001\",\"Fire\"\n\"2\",\"Rescue 90000002\",\"Rescue\"\n", StandardCharsets.UTF_8);
        start();
        click("sdsToggle");
        ClientFixture.onEdt(() -> {
            // Here index 2 of the number combo is 2002 and index 3 is 2003; choosing either a
            // number or a name copies that number into the receiver field.
            client.issiNumberCombo.setSelectedIndex(2);
            assertEquals("Patrol 1", client.issiNameCombo.getSelectedItem().toString().trim());
            assertEquals("2002", client.sdsReceiverField.getText());
            client.issiNameCombo.setSelectedIndex(3);
            assertEquals("2003", client.sdsReceiverField.getText());
            // Name index 1 is Fire, so 90000001 goes into the receiver field; choosing group index
            // 2 moves the name combo to Rescue and the field to 90000002.
            client.sdsGroupNameCombo.setSelectedIndex(1);
            assertEquals("90000001", client.sdsReceiverField.getText());
            client.sdsGroupCombo.setSelectedIndex(2);
            assertEquals("Rescue", client.sdsGroupNameCombo.getSelectedItem());
            assertEquals("90000002", client.sdsReceiverField.getText());
            client.sdsShortlistCombo.setSelectedItem("Call me back");
            assertEquals("Call me back", client.messageArea.getText());
            // with the compose area emptied, the selected shortlist text is sent
            client.messageArea.setText("");
        });
        ClientFixture.later(() -> client.sendSdsButton.doClick());
        assertTrue(ClientFixture.closeDialog(20000).contains("Message sent"));
        // The group number is used as the AT+CMGS receiver, exactly as a typed ISSI is.
        assertTrue(terminal.output.toString().contains("< AT+CMGS=\"90000002\"\n< body to 90000002: Call me back\n"));
    }

    @Test
    public void flashMessageSendsHex() throws Exception {
        start();
        // A click on flashMessageLabel before sending switches the send to AT+CMGF=7, a hex body
        // and a bit count after the receiver.
        ClientFixture.onEdt(() -> client.flashMessageLabel.dispatchEvent(new MouseEvent(client.flashMessageLabel,
                MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
        assertTrue(send("2002", "Hi").contains("Message sent"));
        // header 8904CC81058271 + "Hi" as hex: 18 hex digits, 72 bits
        assertTrue(terminal.output.toString().contains("< AT+CMGF=7\n< AT+CTSDS=12,0\n< AT+CTSP=2,2\n"
                + "< AT+CMGS=\"2002\",72\n< body to 2002: 8904CC810582714869\n"));
        // The outbox still records the plain text "Hi" rather than the hex body.
        assertTrue(ClientFixture.read("1234567/messages/normal/outbox/1_msg.csv").contains("Hi"));
    }

    @Test
    public void positiveAcknowledgementReportsDelivered() throws Exception {
        // Written before start so the client picks up both acknowledgement texts; the Terminal is
        // then told to reply with one of them.
        FileUtils.writeStringToFile(new File("acknowledgement.properties"),
                "positiveAck=DELIVERED\nnegativeAck=REJECTED\n", StandardCharsets.UTF_8);
        start("--reply", "DELIVERED");
        // The acknowledgement notice appears first, and the send's own "Message sent" notice
        // follows and is closed separately.
        assertTrue(send("2002", "Ack me").contains("Message is received"));
        assertTrue(ClientFixture.closeDialog(20000).contains("Message sent"));
        assertTrue(ClientFixture.read("MyLogFile.log").contains("Message ACK: message is delivered \"DELIVERED\""));
    }

    @Test
    public void negativeAcknowledgementReportsNotDelivered() throws Exception {
        FileUtils.writeStringToFile(new File("acknowledgement.properties"),
                "positiveAck=DELIVERED\nnegativeAck=REJECTED\n", StandardCharsets.UTF_8);
        start("--reply", "REJECTED");
        // a 7-digit ISSI: the send ends as soon as the acknowledgement line arrives
        assertTrue(send("7654321", "Ack me").contains("Message not received"));
        assertTrue(ClientFixture.closeDialog(20000).contains("Message sent"));
        assertTrue(ClientFixture.read("MyLogFile.log").contains("Message ACK: message not delivered\"REJECTED\""));
    }

    @Test
    public void characterCounterAndLimit() throws Exception {
        // No Terminal is used here, so terminal stays null and tearDown skips it; the counter and
        // the limit involve only the window.
        client = ClientFixture.openClient();
        ClientFixture.onEdt(() -> {
            client.messageArea.setText("a".repeat(40));
            // setText alone does not change the counter; after this key press it reads 41 while
            // the area holds 40 characters.
            ClientFixture.key(client.messageArea, 'b');
            assertEquals("41", client.charCountArea.getText());
            client.messageArea.setText("a".repeat(282));
        });
        // With 282 characters already present, the next key press reaches the limit and opens a
        // modal notice, so the press is queued with later.
        ClientFixture.later(() -> ClientFixture.key(client.messageArea, 'b'));
        assertTrue(ClientFixture.closeDialog(5000).contains("Character Limit reached"));
        ClientFixture.onEdt(() -> {
            // Once the limit is reached the area is no longer editable, and the counter still
            // shows 41 from the earlier key press.
            assertFalse(client.messageArea.isEditable());
            assertEquals("41", client.charCountArea.getText());
        });
    }

    @Test
    public void emptyMessageOrReceiverAndNonDigitReceiverRefused() throws Exception {
        start();
        // An empty message and an empty receiver both produce the same notice.
        assertTrue(send("2002", "").contains("Empty message can not be sent"));
        assertTrue(send("", "Hello").contains("Empty message can not be sent"));
        ClientFixture.onEdt(() -> client.sdsReceiverField.setText("20"));
        // Pressing 'x' after "20" is refused with a notice, and the field keeps "20".
        ClientFixture.later(() -> ClientFixture.key(client.sdsReceiverField, 'x'));
        assertTrue(ClientFixture.closeDialog(5000).contains("only digits are allowed"));
        ClientFixture.onEdt(() -> assertEquals("20", client.sdsReceiverField.getText()));
        // quiet is called again before checking that none of the three refused attempts reached
        // the Terminal as an AT+CMGS.
        terminal.quiet();
        assertFalse(terminal.output.toString().contains("AT+CMGS"));
    }

    @Test
    public void addContactWritesAndReloadsPhonebook() throws Exception {
        start();
        ClientFixture.onEdt(() -> {
            client.issiNumberField.setText("2004");
            client.issiNameField.setText("Patrol 3");
        });
        click("addIssiButton");
        // The new contact is written as entry 4, after the three read at connect, and then entries
        // 1 to 4 are read back.
        assertTrue(terminal.output.toString().contains("< AT+CPBW=4,\"2004\",0,\"Patrol 3\"\n"));
        assertTrue(terminal.output.toString().contains("< AT+CPBR=1,4\n"));
        ClientFixture.onEdt(() -> {
            // The combos now hold 5 items with 2004 at index 4, and the number field has been
            // cleared for the next entry.
            assertEquals(5, client.issiNumberCombo.getItemCount());
            assertEquals("2004", client.issiNumberCombo.getItemAt(4).toString().trim());
            assertEquals("Patrol 3", client.issiNameCombo.getItemAt(4).toString().trim());
            assertEquals("", client.issiNumberField.getText());
        });
        assertTrue(ClientFixture.read("1234567/phonebook/phonebook.csv").contains("Patrol 3"));
    }

    @Test
    public void addContactRefusesEmptyFieldsAndLongNumbers() throws Exception {
        client = ClientFixture.openClient();
        // Nothing is connected here, because both refusals happen in the window before anything is
        // sent.
        AbstractButton add = ClientFixture.widget(client, "addIssiButton");
        ClientFixture.onEdt(() -> client.issiNameField.setText("Patrol 3"));
        ClientFixture.later(add::doClick);
        assertTrue(ClientFixture.closeDialog(5000).contains("empty fields are not allowed"));
        ClientFixture.onEdt(() -> {
            client.issiNumberField.setText("2004");
            // A one-character name such as "P" is refused with the same notice as an empty field.
            client.issiNameField.setText("P");
        });
        ClientFixture.later(add::doClick);
        assertTrue(ClientFixture.closeDialog(5000).contains("empty fields are not allowed"));
        // a 16th digit: the last one is dropped before the typed one goes in
        ClientFixture.onEdt(() -> client.issiNumberField.setText("123456789012345"));
        ClientFixture.later(() -> ClientFixture.key(client.issiNumberField, '6'));
        assertTrue(ClientFixture.closeDialog(5000).contains("only digits 15 are allowed"));
        ClientFixture.onEdt(() -> assertEquals("12345678901234", client.issiNumberField.getText()));
    }

    @Test
    public void refreshReloadsPhonebookAndGroups() throws Exception {
        start();
        // Written after connect, so only the refresh can load it; one group gives 2 items in the
        // group combo.
        FileUtils.writeStringToFile(new File("1234567/phonebook/groups.csv"),
                "\"1\",\"Fire 90000001\",\"Fire\"\n", StandardCharsets.UTF_8);
        // Recording the output length before the click means only commands sent by the refresh are
        // checked.
        int before = terminal.output.length();
        click("refreshSdsPhonebookButton");
        // With three contacts stored, the refresh reads entries 1 to 3.
        assertTrue(terminal.output.substring(before).contains("< AT+CPBR=1,3\n"));
        ClientFixture.onEdt(() -> {
            assertEquals(4, client.issiNumberCombo.getItemCount());
            assertEquals("2003", client.issiNumberCombo.getItemAt(3).toString().trim());
            assertEquals(2, client.sdsGroupCombo.getItemCount());
            assertEquals("Fire", client.sdsGroupNameCombo.getItemAt(1));
        });
    }
}
