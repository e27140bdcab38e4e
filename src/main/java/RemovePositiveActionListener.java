/*
 * Passes each action event, along with the StatusWindow given at construction, to the static
 * StatusWindow.handleRemovePositive and keeps no other state.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemovePositiveActionListener implements ActionListener {

    private StatusWindow window;

    RemovePositiveActionListener(StatusWindow window) {
        this.window = window;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        StatusWindow.handleRemovePositive(window, event);
    }
}
