/*
 * Passes each action event, along with the StatusWindow given at construction, to the static
 * StatusWindow.handleAddNegative and keeps no other state.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddNegativeActionListener implements ActionListener {

    private StatusWindow window;

    AddNegativeActionListener(StatusWindow window) {
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        StatusWindow.handleAddNegative(window, event);
    }
}
