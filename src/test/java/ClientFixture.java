import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.io.IOException;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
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
        waitFor(() -> SocketSDSClient.connected2 && !client.connectButton.isEnabled(), 60000);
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
        EventQueue.invokeAndWait(r);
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
