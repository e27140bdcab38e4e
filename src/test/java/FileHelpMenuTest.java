import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The File and Help menus, and DeleteFile. */
public class FileHelpMenuTest {

    /** Held here so that the logger, which the log manager keeps only weakly, keeps the test's handler. */
    private static final Logger LOG = Logger.getLogger("SocketSDSClient");
    private SocketSDSClient client;

    @Before
    public void setUp() throws Exception {
        ClientFixture.freshWorkDir();
        ClientFixture.settings("NA", "OFF", "OFF", "OFF", "NA", "NA", "OFF");
    }

    @After
    public void tearDown() throws Exception {
        ClientFixture.closeAll();
    }

    private void press(String item) throws Exception {
        if (client == null) {
            client = ClientFixture.openClient();
        }
        SettingsMenuTest.press(ClientFixture.<JMenuItem>widget(client, item));
    }

    /**
     * Presses a File menu item and returns what reached the desktop: this machine has a desktop
     * without applications, so Desktop.open fails with "Failed to show URI:file:..." and the
     * program logs it; where there is no desktop at all, getDesktop throws instead.
     */
    private String open(String item) throws Exception {
        StringBuilder seen = new StringBuilder();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord r) {
                seen.append(r.getThrown());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        LOG.addHandler(handler);
        try {
            press(item);
        } catch (Exception e) {
            seen.append(e.getCause());
        } finally {
            LOG.removeHandler(handler);
        }
        return seen.toString();
    }

    @Test
    public void openPatternsOpenTheShortlistFilesWithTheDesktop() throws Exception {
        assertTrue(new File("projectcsv/sds4temp.csv").isFile());
        assertTrue(new File("projectcsv/status.csv").isFile());
        String sds = open("openSds4PatternItem");
        String status = open("openStatusPatternItem");
        if (java.awt.Desktop.isDesktopSupported()) {
            assertTrue(sds, sds.endsWith(new File("projectcsv/sds4temp.csv").getAbsolutePath()));
            assertTrue(status, status.endsWith(new File("projectcsv/status.csv").getAbsolutePath()));
        } else {
            assertTrue(sds, sds.contains("UnsupportedOperationException"));
        }
    }

    @Test
    public void openProjectFolderOpensTheWorkingFolder() throws Exception {
        String folder = open("openProjectFolderItem");
        if (java.awt.Desktop.isDesktopSupported()) {
            assertTrue(folder, folder.endsWith(new File(System.getProperty("user.dir")).getAbsolutePath() + "/"));
        } else {
            assertTrue(folder, folder.contains("UnsupportedOperationException"));
        }
    }

    @Test
    public void exitClosesTheWindow() throws Exception {
        press("exitMenuItem");
        ClientFixture.onEdt(() -> assertFalse(client.isDisplayable()));
    }

    @Test
    public void informationShowsTheLogo() throws Exception {
        press("informationMenuItem");
        ClientFixture.waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && "Information".equals(((JDialog) w).getTitle())) {
                    JLabel label = (JLabel) ((JDialog) w).getContentPane().getComponent(0);
                    return ((ImageIcon) label.getIcon()).getDescription().endsWith("/img/Logo_newest_version.jpg");
                }
            }
            return false;
        }, 5000);
    }

    @Test
    public void deleteFileDeletesItsFixedFileAndSaysWhetherItDid() throws Exception {
        File fixed = new File("F:\\Java Project\\WorlWideSDS_BothVersion(06-August-2015)\\ENGLISH-WorldWideSDS-TCP-RAW_"
                + "LatestVersion\\2002091\\messages\\normal\\outbox\\2_msg.csv");
        assertTrue(fixed.createNewFile());
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            DeleteFile.main(new String[0]);
            DeleteFile.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertFalse(fixed.exists());
        assertEquals("Was file deleted ? : true\nWas file deleted ? : false\n", printed.toString());
    }
}
