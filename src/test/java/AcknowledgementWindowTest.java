/*
 * JUnit tests for the acknowledgement editor. The first test adds and removes entries through its
 * fields and buttons, then saves them to acknowledgement.properties and AckLists. It reads them
 * back both by reopening the window from the client's menu and by starting a new client. The
 * second test launches StatusWindow.main on its own and checks comma-separated loading and the
 * notices that refuse blank and repeated entries. Every test begins in a fresh working directory
 * with Setting.txt written, and closes all windows afterwards.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Acknowledgement → the Acknowledgement window (StatusWindow), its file and the shared AckLists. */
public class AcknowledgementWindowTest {

    @Before
    public void setUp() throws Exception {
        ClientFixture.freshWorkDir();
        // Seven Setting.txt values, all NA or OFF, read by the client's next start.
        ClientFixture.settings("NA", "OFF", "OFF", "OFF", "NA", "NA", "OFF");
    }

    @After
    public void tearDown() throws Exception {
        ClientFixture.closeAll();
    }

    /** A mouse click: the button's mouse-click listeners and its action listeners both run. */
    private static Runnable click(StatusWindow w, String button) {
        JButton b = ClientFixture.widget(w, button);
        return () -> {
            // The explicit MOUSE_CLICKED reaches mouse listeners, which doClick alone does not
            // fire. doClick then fires the action listeners.
            b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
            b.doClick();
        };
    }

    private static void add(StatusWindow w, String field, String text, String button) throws Exception {
        ClientFixture.onEdt(() -> ClientFixture.<JTextField>widget(w, field).setText(text));
        ClientFixture.onEdt(click(w, button));
    }

    private static StatusWindow openFromMenu(SocketSDSClient client) throws Exception {
        ClientFixture.mouse(ClientFixture.widget(client, "acknowledgementMenu"), MouseEvent.MOUSE_CLICKED);
        return shown();
    }

    private static StatusWindow shown() throws Exception {
        StatusWindow[] found = new StatusWindow[1];
        ClientFixture.waitFor(() -> {
            for (Window w : Window.getWindows()) {
                // Keeps the last showing StatusWindow in the window list; the one-element array
                // lets the lambda set it.
                if (w instanceof StatusWindow && w.isShowing()) {
                    found[0] = (StatusWindow) w;
                }
            }
            return found[0] != null;
        }, 5000);
        return found[0];
    }

    private static List<Object> items(JList<?> list) {
        // Assumes a DefaultListModel; any other model type throws ClassCastException.
        return Arrays.asList(((DefaultListModel<?>) list.getModel()).toArray());
    }

    @Test
    public void addRemoveAndSaveAllUpdateTheFileTheListsAndTheNextStart() throws Exception {
        SocketSDSClient client = ClientFixture.openClient();
        StatusWindow w = openFromMenu(client);
        add(w, "positiveField", "DELIVERED", "addPositiveButton");
        // The padded " OK " is stored trimmed, as the later assertion expects "OK".
        add(w, "positiveField", " OK ", "addPositiveButton");
        add(w, "negativeField", "FAIL", "addNegativeButton");
        add(w, "negativeField", "REJECT", "addNegativeButton");
        ClientFixture.onEdt(() -> {
            // Selecting DELIVERED and FAIL makes them the entries the remove buttons take out,
            // leaving OK and REJECT.
            w.positiveList.setSelectedValue("DELIVERED", false);
            w.negativeList.setSelectedValue("FAIL", false);
        });
        ClientFixture.onEdt(click(w, "removePositiveButton"));
        ClientFixture.onEdt(click(w, "removeNegativeButton"));
        ClientFixture.onEdt(() -> {
            assertEquals(Arrays.asList("OK"), items(w.positiveList));
            assertEquals(Arrays.asList("REJECT"), items(w.negativeList));
        });
        ClientFixture.onEdt(click(w, "saveButton"));
        // Saving disposes the window, so it is no longer displayable.
        assertFalse(w.isDisplayable());
        assertEquals(Arrays.asList("OK"), AckLists.positiveAcks);
        assertEquals(Arrays.asList("REJECT"), AckLists.negativeAcks);
        Properties saved = new Properties();
        saved.load(Files.newBufferedReader(new File("acknowledgement.properties").toPath()));
        assertEquals("OK", saved.getProperty("positiveAck"));
        assertEquals("REJECT", saved.getProperty("negativeAck"));

        StatusWindow again = openFromMenu(client);
        ClientFixture.onEdt(() -> {
            assertEquals(Arrays.asList("OK"), items(again.positiveList));
            assertEquals(Arrays.asList("REJECT"), items(again.negativeList));
        });
        ClientFixture.closeAll();
        // Clearing AckLists before the new start proves the lists come back from the file, not
        // from memory.
        AckLists.positiveAcks.clear();
        AckLists.negativeAcks.clear();
        ClientFixture.openClient();
        assertEquals(Arrays.asList("OK"), AckLists.positiveAcks);
        assertEquals(Arrays.asList("REJECT"), AckLists.negativeAcks);
    }

    @Test
    public void startedOnItsOwnItLoadsTheFileAndRefusesEmptyAndRepeatedEntries() throws Exception {
        Files.write(new File("acknowledgement.properties").toPath(),
                Arrays.asList("positiveAck=OK,,DELIVERED", "negativeAck=FAIL"));
        StatusWindow.main(new String[0]);
        StatusWindow w = shown();
        ClientFixture.onEdt(() -> {
            assertEquals(Arrays.asList("OK", "DELIVERED"), items(w.positiveList));
            assertEquals(Arrays.asList("FAIL"), items(w.negativeList));
        });
        // Input is trimmed before both checks: " " counts as empty, and " FAIL" counts as a repeat
        // of FAIL.
        String[][] cases = {
            {"positiveField", " ", "addPositiveButton", "Please enter status..!!"},
            {"positiveField", "DELIVERED", "addPositiveButton", "Status already exist..!!"},
            {"negativeField", "", "addNegativeButton", "Please enter status..!!"},
            {"negativeField", " FAIL", "addNegativeButton", "Status already exist..!!"},
        };
        for (String[] c : cases) {
            ClientFixture.onEdt(() -> ClientFixture.<JTextField>widget(w, c[0]).setText(c[1]));
            // Queued with later because the notice is modal and would block onEdt. closeDialog
            // presses its button and returns its text, trimmed of the newline collectText adds.
            ClientFixture.later(click(w, c[2]));
            assertEquals(c[3], ClientFixture.closeDialog(5000).trim());
        }
        ClientFixture.onEdt(() -> {
            // The refused entries left both lists unchanged.
            assertEquals(Arrays.asList("OK", "DELIVERED"), items(w.positiveList));
            assertEquals(Arrays.asList("FAIL"), items(w.negativeList));
        });
    }
}
