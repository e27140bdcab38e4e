/*
 * Opens the main window in a clean working directory without giving any settings. It then checks
 * on the event thread that the window is shown and its widgets are filled and wired, and finally
 * reads the Setting.txt the window wrote.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MainWindowTest {

    @Before
    public void setUp() throws Exception {
        ClientFixture.freshWorkDir();
    }

    @After
    public void tearDown() throws Exception {
        ClientFixture.closeAll();
    }

    @Test
    public void mainWindowOpensWithItsWidgetsWired() throws Exception {
        SocketSDSClient client = ClientFixture.openClient();
        ClientFixture.onEdt(() -> {
            assertTrue(client.isShowing());
            // windowOpened reached its handler: shortlists filled from projectcsv, send disabled
            assertEquals("On my way", client.sdsShortlistCombo.getItemAt(1).toString().replace("\"", ""));
            assertTrue(client.statusShortlistCombo.getItemCount() > 1);
            assertFalse(client.sendSdsButton.isEnabled());
            assertEquals("0", client.charCountArea.getText());
            // Only the first listener registered on the connect button is checked.
            assertTrue(client.connectButton.getActionListeners()[0] instanceof ConnectButtonListener);
        });
        // the constructor wrote one NA line per Setting menu entry
        List<String> settings = Files.readAllLines(new File("Setting.txt").toPath());
        // Seven lines, as many as the values the other tests pass to ClientFixture.settings.
        assertEquals(7, settings.size());
    }
}
