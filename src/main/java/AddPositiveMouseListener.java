/*
 * Passes mouse presses only, along with the StatusWindow given at construction, to the static
 * StatusWindow.handleAddPositive; other mouse events are ignored.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class AddPositiveMouseListener extends MouseAdapter {

    private StatusWindow window;

    AddPositiveMouseListener(StatusWindow window) {
        super();
        this.window = window;
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        StatusWindow.handleAddPositive(window, event);
    }
}
