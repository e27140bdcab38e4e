/*
 * Passes each action event, along with the StatusWindow given at construction, to the static
 * StatusWindow.handleSaveAll and keeps no other state.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveAllActionListener implements ActionListener {

    private StatusWindow window;

    SaveAllActionListener(StatusWindow window) {
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        StatusWindow.handleSaveAll(window, event);
    }
}
