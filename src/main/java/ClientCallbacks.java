/**
 * Callbacks through which a reading session reports responses, label changes, message events and
 * mode switches.
 */
interface ClientCallbacks {
    void appendResponse(String response);

    void readMessage(String msg);
    void setLabels(String s1,String s2);
    String[] getLabels();
    void onNewMessageNotification(String data);
    String sendCommand(String cmdStr);
    void setTextMode();
}
