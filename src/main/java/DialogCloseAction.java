/*
 * Swing action that disposes the dialog given at construction each time it fires, releasing that
 * window.
 */
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JDialog;

final class DialogCloseAction extends AbstractAction {
    private JDialog dialog;

    DialogCloseAction(SocketSDSClient c, JDialog d) {
        dialog = d;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.dispose();
    }
}
