/*
 * Clicks the main window's view switches, the message icon, the accordion toggles and the
 * phonebook toggle, and checks which panels show and which image each control carries. Icons are
 * compared by image file name, which image takes from the ImageIcon description. Every test opens
 * its client with the settings written in setUp, or rewritten just before opening; only the
 * phonebook test starts a TerminalStandIn and connects to it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The main window's view switches, the message icon, the panel toggles and the phonebook button. */
public class ViewSwitchTest {

    private SocketSDSClient client;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a fresh work directory and the same settings, so none sees files
        // another test wrote.
        ClientFixture.freshWorkDir();
        ClientFixture.settings("NA", "OFF", "OFF", "OFF", "NA", "NA", "OFF");
    }

    @After
    public void tearDown() throws Exception {
        ClientFixture.closeAll();
    }

    private static void click(Component c) throws Exception {
        ClientFixture.mouse(c, MouseEvent.MOUSE_CLICKED);
    }

    /** The image file name of an icon, e.g. "ON.png". */
    static String image(Icon icon) {
        // A description such as "/img/ON.png" gives "ON.png"; with no '/' lastIndexOf returns -1,
        // so the whole description is kept. An icon that is not an ImageIcon fails the cast.
        String d = ((ImageIcon) icon).getDescription();
        return d.substring(d.lastIndexOf('/') + 1);
    }

    @Test
    public void connectionsWindowHidesAndShowsTheConnectionArea() throws Exception {
        client = ClientFixture.openClient();
        // The switch is a toggle: OFF hides connectionOuterPanel, and ON brings back a view in
        // which the log panel shows.
        click(client.connectionsWindowLabel);
        ClientFixture.onEdt(() -> {
            assertEquals("OFF.png", image(client.connectionsWindowLabel.getIcon()));
            assertFalse(client.connectionOuterPanel.isVisible());
        });
        click(client.connectionsWindowLabel);
        ClientFixture.onEdt(() -> {
            assertEquals("ON.png", image(client.connectionsWindowLabel.getIcon()));
            assertTrue(client.logPanel.isShowing());
        });
    }

    @Test
    public void logWindowGrowsIsTitledAndCloses() throws Exception {
        client = ClientFixture.openClient();
        // Opening the log view takes the place of the connection area and grows the log panel from
        // its normal 100 by 117 to 540 by 235; the log text must begin with its title line.
        click(client.showConnectLogLabel);
        ClientFixture.onEdt(() -> {
            assertEquals("ON.png", image(client.showConnectLogLabel.getIcon()));
            assertEquals(new Dimension(540, 235), client.logPanel.getPreferredSize());
            assertTrue(client.logArea.getText().startsWith("Log Window\n"));
            assertFalse(client.connectionOuterPanel.isVisible());
        });
        // Closing the log view also sets the connections switch back to ON while restoring the
        // normal size.
        click(client.showConnectLogLabel);
        ClientFixture.onEdt(() -> {
            assertEquals("ON.png", image(client.connectionsWindowLabel.getIcon()));
            assertEquals(new Dimension(100, 117), client.logPanel.getPreferredSize());
            assertTrue(client.connectionOuterPanel.isShowing());
        });
    }

    @Test
    public void statusMessageSendShowsTheStatusPanels() throws Exception {
        client = ClientFixture.openClient();
        // The status send view shows both the send panel and the status phonebook in place of the
        // connection area.
        click(client.showStatusSendLabel);
        ClientFixture.onEdt(() -> {
            assertEquals("ON.png", image(client.showStatusSendLabel.getIcon()));
            assertTrue(client.statusSendPanel.isShowing());
            assertTrue(client.statusPhonebookPanel.isShowing());
            assertFalse(client.connectionOuterPanel.isVisible());
        });
        click(client.showStatusSendLabel);
        ClientFixture.onEdt(() -> {
            assertFalse(client.statusSendPanel.isVisible());
            assertTrue(client.connectionOuterPanel.isShowing());
        });
    }

    @Test
    public void messageIconShowsTheInfoPanelAndBack() throws Exception {
        // the message icon sits in the text settings layout
        ClientFixture.settings("NA", "OFF", "OFF", "OFF", "ON", "NA", "OFF");
        client = ClientFixture.openClient();
        // While the info panel shows, showStatusSendLabel is expected to sit inside it, and the
        // icon switches to its selected image.
        click(client.messageIcon);
        ClientFixture.onEdt(() -> {
            assertEquals("SelectedMessage2.png", image(client.messageIcon.getIcon()));
            assertTrue(client.infoPanel.isShowing());
            assertSame(client.infoPanel, client.showStatusSendLabel.getParent());
        });
        click(client.messageIcon);
        ClientFixture.onEdt(() -> {
            assertEquals("Message.png", image(client.messageIcon.getIcon()));
            assertFalse(client.infoPanel.isVisible());
        });
    }

    @Test
    public void readUnreadAndSentTogglesKeepOnePanelOpen() throws Exception {
        client = ClientFixture.openClient();
        // The message pair and the status pair follow the same accordion rule, so one helper
        // checks each with its own toggles and panels.
        accordion(client.toggleReadUnreadButton, client.readUnreadSdsPanel, client.toggleSentButton, client.sentSdsPanel);
        accordion(client.toggleReadUnreadStatusButton, client.readUnreadStatusPanel, client.toggleSentStatusButton,
                client.sentStatusPanel);
        // tooltips: read/unread on entering, sent on pressing
        ClientFixture.mouse(client.toggleReadUnreadButton, MouseEvent.MOUSE_ENTERED);
        ClientFixture.mouse(client.toggleSentButton, MouseEvent.MOUSE_PRESSED);
        ClientFixture.mouse(client.toggleReadUnreadStatusButton, MouseEvent.MOUSE_ENTERED);
        ClientFixture.mouse(client.toggleSentStatusButton, MouseEvent.MOUSE_PRESSED);
        // The tooltips are read only after all four events, so each assertion shows that the
        // expected event, entering or pressing, set that button's text.
        assertEquals("Click to view Read Unread Messages", client.toggleReadUnreadButton.getToolTipText());
        assertEquals("Click to view the Sent Messages", client.toggleSentButton.getToolTipText());
        assertEquals("Click to view Read Unread Status", client.toggleReadUnreadStatusButton.getToolTipText());
        assertEquals("Click to view the Sent Status", client.toggleSentStatusButton.getToolTipText());
    }

    /** From read/unread open: opening sent closes it, reopening it closes sent, and it collapses. */
    private static void accordion(JButton readToggle, JPanel readPanel, JButton sentToggle, JPanel sentPanel)
            throws Exception {
        // Starts with the read/unread panel open; a closed panel's toggle shows right.gif, and the
        // last click on the already open read toggle leaves neither panel visible.
        ClientFixture.onEdt(() -> {
            sentToggle.doClick();
            assertTrue(sentPanel.isShowing());
            assertFalse(readPanel.isVisible());
            assertEquals("right.gif", image(readToggle.getIcon()));
            readToggle.doClick();
            assertTrue(readPanel.isShowing());
            assertFalse(sentPanel.isVisible());
            assertEquals("right.gif", image(sentToggle.getIcon()));
            readToggle.doClick();
            assertFalse(readPanel.isVisible());
        });
    }

    @Test
    public void phonebookButtonOpensThePhonebookWithTheReceiverCleared() throws Exception {
        try (Terminal terminal = new Terminal("1234567")) {
            client = ClientFixture.openClient();
            ClientFixture.connect(client, terminal);
            terminal.quiet();
            ClientFixture.onEdt(() -> {
                client.issiNumberCombo.setSelectedIndex(2);
                assertEquals("2002", client.sdsReceiverField.getText());
                client.sdsReceiverNameField.setText("Patrol 1");
                ClientFixture.<JToggleButton>widget(client, "sdsToggle").doClick();
                assertEquals("", client.sdsReceiverField.getText());
                assertEquals("", client.sdsReceiverNameField.getText());
                assertTrue(client.sdsPhonebookPanel.isShowing());
                assertEquals(0, client.issiNameCombo.getSelectedIndex());
            });
        }
    }
}
