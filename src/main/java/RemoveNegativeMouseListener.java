/*
 * Passes mouse presses only, along with the StatusWindow given at construction, to the static
 * StatusWindow.handleRemoveNegative; other mouse events are ignored.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class RemoveNegativeMouseListener extends MouseAdapter {

    private StatusWindow window;

    RemoveNegativeMouseListener(StatusWindow window) {
        super();
        this.window = window;
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        StatusWindow.handleRemoveNegative(window, event);
    }
}
