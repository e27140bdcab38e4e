/*
 * Drives the Setting menu of a SocketSDSClient with mouse presses and checks three results of each
 * change: the item's ON/OFF icon, its line in the seven-line Setting.txt, and what a second client
 * opened in the same work directory shows. setUp gives each test a fresh work directory and
 * tearDown calls closeAll, so closing the first client partway through a test stands in for a
 * restart. Swing state is read inside ClientFixture.onEdt, while Setting.txt is read from disk
 * after the presses return.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The Setting menu: each item flips its icon and its Setting.txt line, and the next start applies them. */
public class SettingsMenuTest {

    @Before
    public void setUp() throws Exception {
        ClientFixture.freshWorkDir();
    }

    @After
    public void tearDown() throws Exception {
        ClientFixture.closeAll();
    }

    /** Presses a menu item with the mouse, which its listener waits for. */
    static void press(Component c) throws Exception {
        ClientFixture.mouse(c, MouseEvent.MOUSE_PRESSED);
    }

    /** "ON" or "OFF", from the item's icon. */
    private static String state(JMenuItem item) {
        // Strips the .png suffix from the icon's image name, so an icon loaded from ON.png yields
        // ON.
        return ViewSwitchTest.image(item.getIcon()).replace(".png", "");
    }

    private static List<String> lines() throws Exception {
        // Relative path, so this reads the Setting.txt of the current work directory. As the
        // assertions show, its lines are, in order: sound alert, startup read none, startup read
        // unread, startup download read, text layout, do not save login and update unread status.
        return Files.readAllLines(new File("Setting.txt").toPath());
    }

    @Test
    public void itemsFlipIconAndLineAndNextStartAppliesThem() throws Exception {
        SocketSDSClient client = ClientFixture.openClient();
        press(client.soundAlertMenuItem);
        press(client.startupReadNoneMenuItem);
        // disabled while Startup Read no Messages is on: these presses change nothing
        press(client.startupReadUnreadMenuItem);
        press(client.startupDownloadReadMenuItem);
        press(client.updateUnreadStatusMenuItem);
        // Trace: sound alert ends OFF and read-none ends ON. The two dependent lines stay OFF
        // because their presses were ignored, text layout and login keep NA, and update unread
        // status stays OFF.
        assertEquals(Arrays.asList("OFF", "ON", "OFF", "OFF", "NA", "NA", "OFF"), lines());
        ClientFixture.closeAll();

        // The new client must rebuild its menu, including the disabled items, from the file
        // written above.
        SocketSDSClient next = ClientFixture.openClient();
        ClientFixture.onEdt(() -> {
            assertEquals("OFF", state(next.soundAlertMenuItem));
            assertEquals("ON", state(next.startupReadNoneMenuItem));
            assertEquals("OFF", state(next.startupReadUnreadMenuItem));
            assertEquals("OFF", state(next.startupDownloadReadMenuItem));
            assertFalse(next.startupReadUnreadMenuItem.isEnabled());
            assertFalse(next.startupDownloadReadMenuItem.isEnabled());
            assertEquals("OFF", state(next.updateUnreadStatusMenuItem));
        });
        // switching Startup Read no Messages off enables the two and turns them on
        press(next.startupReadNoneMenuItem);
        // One press rewrites three lines: index 1 goes to OFF and indices 2 and 3 go to ON.
        assertEquals(Arrays.asList("OFF", "OFF", "ON", "ON", "NA", "NA", "OFF"), lines());
        press(next.startupReadUnreadMenuItem);
        press(next.startupDownloadReadMenuItem);
        press(next.soundAlertMenuItem);
        // Each of the three presses toggles one line, taking indices 2 and 3 back to OFF and sound
        // alert from OFF to ON.
        assertEquals(Arrays.asList("ON", "OFF", "OFF", "OFF", "NA", "NA", "OFF"), lines());
        assertEquals("OFF", state(next.startupDownloadReadMenuItem));
    }

    @Test
    public void updateUnreadStatusOnOpensTheIntervalWindow() throws Exception {
        ClientFixture.settings("NA", "NA", "NA", "NA", "NA", "NA", "OFF");
        SocketSDSClient client = ClientFixture.openClient();
        press(client.updateUnreadStatusMenuItem);
        // Polls up to 5000 ms for the interval window to exist and be on screen.
        ClientFixture.waitFor(() -> client.unreadInterval != null && client.unreadInterval.isShowing(), 5000);
        // the line and the icon change only when the interval window is submitted
        assertEquals("OFF", lines().get(6));
        assertEquals("OFF", state(client.updateUnreadStatusMenuItem));
    }

    @Test
    public void textLayoutSwitchesPanelsAndNextStartAppliesIt() throws Exception {
        SocketSDSClient client = ClientFixture.openClient();
        press(client.textLayoutMenuItem);
        ClientFixture.onEdt(() -> {
            assertFalse(client.optionsPanel.isVisible());
            assertTrue(client.controlPanel.isShowing());
            // With text layout on, the connect-log label sits in connectionSpacerPanel, which is
            // looked up by its component name.
            assertSame(ClientFixture.widget(client, "connectionSpacerPanel"), client.showConnectLogLabel.getParent());
        });
        assertEquals("ON", lines().get(4));
        ClientFixture.closeAll();

        SocketSDSClient next = ClientFixture.openClient();
        ClientFixture.onEdt(() -> {
            assertEquals("ON", state(next.textLayoutMenuItem));
            assertFalse(next.optionsPanel.isVisible());
            assertTrue(next.controlPanel.isShowing());
            assertSame(ClientFixture.widget(next, "connectionSpacerPanel"), next.connectionsWindowLabel.getParent());
        });
        press(next.textLayoutMenuItem);
        ClientFixture.onEdt(() -> {
            assertEquals("OFF", state(next.textLayoutMenuItem));
            assertTrue(next.optionsPanel.isShowing());
            assertFalse(next.controlPanel.isVisible());
            // Turning the layout off returns the label to optionsPanel.
            assertSame(next.optionsPanel, next.connectionsWindowLabel.getParent());
        });
        assertEquals("OFF", lines().get(4));
    }

    @Test
    public void doNotSaveLoginEmptiesTheLoginAndStopsTheNextStartFillingIt() throws Exception {
        ClientFixture.settings("NA", "OFF", "OFF", "OFF", "NA", "NA", "OFF");
        File login = new File("DB_LoginValues.txt");
        try (Terminal terminal = new Terminal("1234567")) {
            SocketSDSClient client = ClientFixture.openClient();
            ClientFixture.connect(client, terminal);
            // Connecting writes the login to DB_LoginValues.txt, so the file is non-empty before
            // the item is pressed.
            assertTrue(login.length() > 0);
            terminal.quiet();
            press(client.doNotSaveLoginMenuItem);
            // The press truncates the login file to zero bytes.
            assertEquals(0, login.length());
            assertEquals("ON", lines().get(5));
            // while it is on, connecting does not store the login again
            ClientFixture.onEdt(() -> client.disconnectButton.doClick());
            ClientFixture.connect(client, terminal);
            assertEquals(0, login.length());
            // Closed inside the block, so the client goes down before the terminal process is
            // killed.
            ClientFixture.closeAll();
        }
        SocketSDSClient next = ClientFixture.openClient();
        ClientFixture.onEdt(() -> {
            assertEquals("ON", state(next.doNotSaveLoginMenuItem));
            // With the login file empty, the address and port fields start blank.
            assertEquals("", next.ipAddressField.getText());
            assertEquals("", next.portField.getText());
        });
        press(next.doNotSaveLoginMenuItem);
        assertEquals("OFF", lines().get(5));
    }
}
