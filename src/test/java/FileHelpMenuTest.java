/*
 * Drives the File and Help menu items of a freshly opened client window, and runs DeleteFile
 * directly. Menu presses go through press, which finds a widget by name. For the desktop items,
 * open also captures what the desktop call reported, either from a throwable logged on the shared
 * logger or from the cause of an exception the press throws, since the outcome can come back by
 * either path. The checks pass both where a desktop exists and where getDesktop is unsupported.
 * The DeleteFile test swaps System.out to read what main prints.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Desktop;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The File and Help menus, and DeleteFile. */
public class FileHelpMenuTest {

    /** Held here because the log manager keeps loggers only weakly, and with them the test's handler. */
    private static final Logger LOG = Logger.getLogger("SocketSDSClient");
    /**
     * The main window, opened anew in setUp for each test; press looks its widgets up by name.
     */
    private SocketSDSClient client;

    /**
     * Order matters: the working directory is reset and the seven settings are given before
     * openClient, so the window opens in a clean folder with these values.
     */
    @Before
    public void setUp() throws Exception {
        ClientFixture.freshWorkDir();
        ClientFixture.settings("NA", "OFF", "OFF", "OFF", "NA", "NA", "OFF");
        client = ClientFixture.openClient();
    }

    /**
     * Runs after every test, passed or failed, so what the fixture opened is closed before the
     * next test starts.
     */
    @After
    public void tearDown() throws Exception {
        ClientFixture.closeAll();
    }

    /**
     * Finds the named widget in client through ClientFixture.widget and presses it with the helper
     * the settings tests use; an exception from the press reaches the caller.
     */
    private void press(String item) throws Exception {
        SettingsMenuTest.press(ClientFixture.widget(client, item));
    }

    /**
     * Presses a File menu item and returns what came back from the desktop. This machine's desktop
     * has no applications: Desktop.open fails with "Failed to show URI:file:<path>", which the
     * program logs. Where there is no desktop at all, getDesktop throws instead.
     */
    private String open(String item) throws Exception {
        // Collects everything reported during the press, from either path, as one string that the
        // assertion and the callers search.
        StringBuilder seen = new StringBuilder();
        Handler handler = new Handler() {
            // Appends each record's throwable as text; a record logged without one adds the word
            // null.
            public void publish(LogRecord r) {
                seen.append(r.getThrown());
            }

            public void flush() {
            }

            public void close() {
            }
        };
        // The handler is attached only for the press and removed in finally, so a failing press
        // does not leave it on the static logger for later tests.
        LOG.addHandler(handler);
        try {
            press(item);
        } catch (Exception e) {
            seen.append(e.getCause());
        } finally {
            LOG.removeHandler(handler);
        }
        // Either a desktop exists, or the captured text names the Unsupported failure; if neither
        // holds, the message shows the captured text.
        assertTrue(seen.toString(), Desktop.isDesktopSupported() || seen.toString().contains("Unsupported"));
        return seen.toString();
    }

    @Test
    public void openPatternsAndProjectFolderGoToTheDesktop() throws Exception {
        // Each item is pressed in turn, and its outcome is kept as text.
        String sds = open("openSds4PatternItem");
        String status = open("openStatusPatternItem");
        String folder = open("openProjectFolderItem");
        // Paths are checked only where a desktop exists; otherwise open has already required the
        // Unsupported failure.
        if (Desktop.isDesktopSupported()) {
            assertTrue(sds, sds.endsWith(new File("projectcsv/sds4temp.csv").getAbsolutePath()));
            assertTrue(status, status.endsWith(new File("projectcsv/status.csv").getAbsolutePath()));
            // A folder's file URI ends with a slash, so the expected text is the canonical working
            // directory plus '/', for example /work becoming /work/.
            assertTrue(folder, folder.endsWith(new File(".").getCanonicalPath() + "/"));
        }
    }

    @Test
    public void exitClosesTheWindow() throws Exception {
        press("exitMenuItem");
        // Checked on the event thread: after Exit the window is no longer displayable, that is, it
        // has been disposed.
        ClientFixture.onEdt(() -> assertFalse(client.isDisplayable()));
    }

    @Test
    public void informationShowsTheLogo() throws Exception {
        press("informationMenuItem");
        // Polls for up to 5000 ms for a showing dialog titled Information whose first component is
        // a label with the logo image as its icon; a matching dialog with another image keeps the
        // poll going.
        ClientFixture.waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof JDialog && "Information".equals(((JDialog) w).getTitle())) {
                    JLabel label = (JLabel) ((JDialog) w).getContentPane().getComponent(0);
                    return ViewSwitchTest.image(label.getIcon()).equals("Logo_newest_version.jpg");
                }
            }
            return false;
        }, 5000);
    }

    @Test
    public void deleteFileDeletesItsFixedFileAndSaysWhetherItDid() throws Exception {
        File fixed = new File("F:\\Java Project\\WorlWideSDS_BothVersion(06-August-2015)\\ENGLISH-WorldWideSDS-TCP-RAW_"
                + "LatestVersion\\2002091\\messages\\normal\\outbox\\2_msg.csv");
        // createNewFile is true only if the file did not exist yet, so the first run below is the
        // one that removes it. With a '/' separator, the backslashes are part of one file name in
        // the working directory, so no folders are needed.
        assertTrue(fixed.createNewFile());
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured with auto-flush and restored in finally, so a throwing main cannot
        // leave System.out redirected.
        System.setOut(new PrintStream(printed, true));
        try {
            // Run twice: the first run deletes the file and prints true, the second finds nothing
            // and prints false.
            DeleteFile.main(new String[0]);
            DeleteFile.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertFalse(fixed.exists());
        assertEquals("Was file deleted ? : true\nWas file deleted ? : false\n", printed.toString());
    }
}
