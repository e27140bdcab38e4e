/*
 * Passes each action event, along with the UnReadMessageIntreval given at construction, to the
 * static UnReadMessageIntreval.handleSubmit and keeps no other state.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitActionListener implements ActionListener {

    private UnReadMessageIntreval intreval;

    SubmitActionListener(UnReadMessageIntreval intreval) {
        this.intreval = intreval;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        UnReadMessageIntreval.handleSubmit(intreval, event);
    }
}
