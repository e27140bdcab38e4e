import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.TimerTask;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The unread-status poller, its menu item and the interval window, against the terminal stand-in. */
public class UnreadStatusPollingTest {

    /**
     * What TerminalStandIn prints on receiving AT+CMGL=13,0, the list of unread entries in status
     * store 13; each occurrence in the log is one poll.
     */
    private static final String POLL = "< AT+CMGL=13,0\n";

    private Terminal terminal;

    @Before
    public void setUp() throws Exception {
        ClientFixture.freshWorkDir();
        terminal = new Terminal("1234567");
    }

    @After
    public void tearDown() throws Exception {
        if (UnreadStatusPoller.pollTask != null) {
            UnreadStatusPoller.pollTask.cancel();
        }
        ClientFixture.closeAll();
        terminal.close();
    }

    private static void pressMenuItem(SocketSDSClient client) throws Exception {
        ClientFixture.mouse(client.updateUnreadStatusMenuItem, MouseEvent.MOUSE_PRESSED);
    }

    private int polls() {
        String out = terminal.output.toString();
        int n = 0;
        // Each match resumes the search one character after its start, so a log holding three
        // polls gives 3 and an empty log gives 0.
        for (int i = out.indexOf(POLL); i >= 0; i = out.indexOf(POLL, i + 1)) {
            n++;
        }
        return n;
    }

    private static String icon(SocketSDSClient client) {
        return ((ImageIcon) client.updateUnreadStatusMenuItem.getIcon()).getDescription();
    }

    @Test
    public void pollerStartedAtConnectFetchesUnreadStatusEveryInterval() throws Exception {
        ClientFixture.settings("NA", "OFF", "OFF", "OFF", "NA", "NA", "ON");
        // A short interval, against the window's default of 50, so repeated polls arrive within
        // the 10000 ms waits below.
        Files.write(new File("unreadStatusReadTime.txt").toPath(), "2\n".getBytes());
        // stored on the terminal before connecting, so only the poller can bring it in
        terminal.type("status 2002 8002");
        SocketSDSClient client = ClientFixture.openClient();
        ClientFixture.connect(client, terminal);
        ClientFixture.waitFor(() -> client.unreadStatusTable.getRowCount() == 1, 10000);
        ClientFixture.onEdt(() -> assertEquals("Busy", client.unreadStatusTable.getValueAt(0, 4)));
        // Counting from here shows the poller repeats rather than firing once at connect.
        int seen = polls();
        ClientFixture.waitFor(() -> polls() > seen, 10000);
    }

    @Test
    public void menuItemSwitchesPollingOffAndOnThroughTheIntervalWindow() throws Exception {
        SocketSDSClient client = ClientFixture.openClient();
        ClientFixture.connect(client, terminal);
        // the default start has the item on, so the poller runs
        ClientFixture.waitFor(() -> polls() > 0, 10000);
        // Lets the log stop growing for a second so the poll count is settled before the press.
        terminal.quiet();
        TimerTask first = UnreadStatusPoller.pollTask;
        pressMenuItem(client);
        assertTrue(icon(client).endsWith("/OFF.png"));
        assertEquals("OFF", Files.readAllLines(new File("Setting.txt").toPath()).get(6));
        // TimerTask.cancel returns false for a task that was already cancelled, so this shows the
        // press stopped the repeating poll.
        assertFalse("the poll task was not cancelled", first.cancel());

        pressMenuItem(client);
        // With polling now off, the press opens the interval window instead of toggling the icon.
        ClientFixture.waitFor(() -> client.unreadInterval != null && client.unreadInterval.isShowing(), 5000);
        int seen = polls();
        ClientFixture.onEdt(() -> {
            client.unreadInterval.timeSpinner.setValue(60);
            ClientFixture.<JButton>widget(client.unreadInterval, "submitButton").doClick();
            assertFalse(client.unreadInterval.isShowing());
        });
        assertTrue(icon(client).endsWith("/ON.png"));
        assertEquals("ON", Files.readAllLines(new File("Setting.txt").toPath()).get(6));
        assertEquals("60", Files.readAllLines(new File("unreadStatusReadTime.txt").toPath()).get(0));
        // A cancelled TimerTask cannot be scheduled again, so restarting needs a new task object.
        assertNotSame(first, UnreadStatusPoller.pollTask);
        ClientFixture.waitFor(() -> polls() > seen, 10000);

        // after a disconnect the window refuses to switch the poller on
        ClientFixture.onEdt(() -> client.disconnectButton.doClick());
        pressMenuItem(client);
        pressMenuItem(client);
        ClientFixture.waitFor(() -> client.unreadInterval.isShowing(), 5000);
        // The click goes through ClientFixture.later rather than onEdt, and the test then waits up
        // to 5000 ms for the dialog and reads its text.
        ClientFixture.later(() -> ClientFixture.<JButton>widget(client.unreadInterval, "submitButton").doClick());
        assertTrue(ClientFixture.closeDialog(5000).contains("Data Base or Terminal is not connected"));
        assertEquals("OFF", Files.readAllLines(new File("Setting.txt").toPath()).get(6));
    }

    @Test
    public void firstSubmitWithoutAnIntervalFileSavesItAndStartsPolling() throws Exception {
        ClientFixture.settings("NA", "OFF", "OFF", "OFF", "NA", "NA", "OFF");
        // With no interval file, submitting untouched saves the window's default, 50.
        new File("unreadStatusReadTime.txt").delete();
        SocketSDSClient client = ClientFixture.openClient();
        ClientFixture.connect(client, terminal);
        pressMenuItem(client);
        ClientFixture.waitFor(() -> client.unreadInterval != null && client.unreadInterval.isShowing(), 5000);
        ClientFixture.onEdt(() -> {
            ClientFixture.<JButton>widget(client.unreadInterval, "submitButton").doClick();
            assertFalse(client.unreadInterval.isShowing());
        });
        assertEquals("50", Files.readAllLines(new File("unreadStatusReadTime.txt").toPath()).get(0));
        ClientFixture.waitFor(() -> polls() > 0, 10000);
    }

    @Test
    public void intervalWindowStartsOnItsOwn() throws Exception {
        // main returns no reference to the window, so it is looked up among all open windows and
        // must show the default of 50.
        UnReadMessageIntreval.main(new String[0]);
        ClientFixture.waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof UnReadMessageIntreval && w.isShowing()) {
                    return ((UnReadMessageIntreval) w).timeSpinner.getValue().toString().equals("50");
                }
            }
            return false;
        }, 5000);
    }
}
