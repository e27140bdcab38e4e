import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.apache.commons.io.FileUtils;

/**
 * Test helper: lays out the program's working directory, opens the real main window on the Swing
 * thread and closes the notices it shows.
 */
final class ClientFixture {

    private ClientFixture() {
    }

    /** Empties the working directory and copies in the files the program reads from its root. */
    static File freshWorkDir() throws IOException {
        File work = new File(".").getCanonicalFile();
        File root = new File(System.getProperty("project.root"));
        for (File f : work.listFiles()) {
            FileUtils.forceDelete(f);
        }
        FileUtils.copyDirectory(new File(root, "projectcsv"), new File(work, "projectcsv"));
        FileUtils.copyDirectory(new File(root, "Sound"), new File(work, "Sound"));
        FileUtils.copyFileToDirectory(new File(root, "unreadStatusReadTime.txt"), work);
        return work;
    }

    /** Builds and shows SocketSDSClient as its launcher does, and waits for windowOpened. */
    static SocketSDSClient openClient() throws Exception {
        final SocketSDSClient[] frame = new SocketSDSClient[1];
        EventQueue.invokeAndWait(() -> {
            frame[0] = new SocketSDSClient();
            frame[0].setVisible(true);
        });
        waitFor(() -> frame[0].sdsShortlistCombo.getItemCount() > 1, 10000);
        return frame[0];
    }

    /** Writes Setting.txt with the seven Setting menu values, as the next start reads them. */
    static void settings(String... values) throws IOException {
        FileUtils.writeLines(new File("Setting.txt"), java.util.Arrays.asList(values), "\r\n");
    }

    /** Types IP, port and ISSI into the connection panel, clicks Connect and waits for its end. */
    static void connect(SocketSDSClient client, Terminal terminal) throws Exception {
        onEdt(() -> {
            client.ipAddressField.setText("127.0.0.1");
            client.portField.setText(String.valueOf(terminal.port));
            client.issiField.setText(terminal.issi);
        });
        later(() -> client.connectButton.doClick());
        waitFor(() -> SocketSDSClient.loadingDone && !client.connectButton.isEnabled(), 60000);
    }

    /** A widget the window keeps private, such as a button the test clicks. */
    @SuppressWarnings("unchecked")
    static <T> T widget(Object window, String name) {
        try {
            java.lang.reflect.Field field = window.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(window);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void onEdt(Runnable r) throws Exception {
        if (EventQueue.isDispatchThread()) {
            r.run();
        } else {
            EventQueue.invokeAndWait(r);
        }
    }

    /** Dispatches a button-1 mouse event of the given id (e.g. MOUSE_PRESSED) to c. */
    static void mouse(Component c, int id) throws Exception {
        onEdt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, 1, 1, 1, false,
                MouseEvent.BUTTON1)));
    }

    /** Selects a table row and clicks it with the given mouse button. */
    static void clickRow(JTable table, int row, int button) {
        table.setRowSelectionInterval(row, row);
        Rectangle cell = table.getCellRect(row, 1, true);
        table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(),
                button == MouseEvent.BUTTON3 ? MouseEvent.BUTTON3_DOWN_MASK : MouseEvent.BUTTON1_DOWN_MASK,
                cell.x + 2, cell.y + 2, 1, button == MouseEvent.BUTTON3, button));
    }

    /** Presses a key on c, as typing does. */
    static void key(Component c, char ch) {
        c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                KeyEvent.getExtendedKeyCodeForChar(ch), ch));
    }

    /** A file of the working directory as text. */
    static String read(String path) throws IOException {
        return FileUtils.readFileToString(new File(path), StandardCharsets.UTF_8);
    }

    /** Waits for a question, answers it with option (0 Yes, 1 No) and returns its text. */
    static String answer(int option, long ms) throws Exception {
        StringBuilder text = new StringBuilder();
        waitFor(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    text.append(pane.getMessage());
                    pane.setValue(option);
                    return true;
                }
            }
            return false;
        }, ms);
        return text.toString();
    }

    /** Runs r on the Swing thread without waiting, for actions that open a modal notice. */
    static void later(Runnable r) {
        EventQueue.invokeLater(r);
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    static void waitFor(Condition c, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            final boolean[] ok = new boolean[1];
            final Exception[] err = new Exception[1];
            EventQueue.invokeAndWait(() -> {
                try {
                    ok[0] = c.holds();
                } catch (Exception e) {
                    err[0] = e;
                }
            });
            if (ok[0]) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in " + ms + " ms", err[0]);
            }
            Thread.sleep(50);
        }
    }

    /** Waits for a visible dialog, presses its first button (or disposes it) and returns its text. */
    static String closeDialog(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    final StringBuilder text = new StringBuilder();
                    EventQueue.invokeAndWait(() -> {
                        collectText(w, text);
                        AbstractButton button = firstButton(w);
                        if (button != null) {
                            button.doClick();
                        } else {
                            w.dispose();
                        }
                    });
                    return text.toString();
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog within " + ms + " ms");
    }

    private static void collectText(Component c, StringBuilder out) {
        if (c instanceof JOptionPane) {
            out.append(((JOptionPane) c).getMessage()).append('\n');
        } else if (c instanceof JLabel) {
            out.append(((JLabel) c).getText()).append('\n');
        } else if (c instanceof JTextComponent) {
            out.append(((JTextComponent) c).getText()).append('\n');
        }
        if (c instanceof Container && !(c instanceof JOptionPane)) {
            for (Component child : ((Container) c).getComponents()) {
                collectText(child, out);
            }
        }
    }

    private static AbstractButton firstButton(Component c) {
        if (c instanceof AbstractButton) {
            return (AbstractButton) c;
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                AbstractButton b = firstButton(child);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** Disposes every window the test left open. */
    static void closeAll() throws Exception {
        EventQueue.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }
}
