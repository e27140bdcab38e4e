/*
 * Small window for choosing, in seconds, how often unread message status is polled. The
 * constructor builds the layout and preloads the spinner from the first line of
 * unreadStatusReadTime.txt. On Submit, when the client reports a connection, the handler sets the
 * seventh settings line to ON, swaps the menu icon and saves the seconds back to the same file. It
 * then cancels any running poll task on the shared timer and starts a new UnreadStatusPoller with
 * the period in milliseconds. main applies Nimbus and hands a launcher to the event thread.
 */
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;

public class UnReadMessageIntreval extends javax.swing.JFrame {
   /**
    * Null when the no-argument constructor is used; the submit handler reads its menu item.
    */
   SocketSDSClient client;
    public UnReadMessageIntreval() {
        this(null);
    }
    
    public UnReadMessageIntreval(SocketSDSClient client) {
         // initialise layout
        timeLabel = new javax.swing.JLabel();
        timeSpinner = new javax.swing.JSpinner();
        submitButton = new javax.swing.JButton();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        timeLabel.setText("Time in Second to Read Message");

        // Starts at 50; the arrows step by 1 between 50 and 120.
        timeSpinner.setModel(new javax.swing.SpinnerNumberModel(50,50, 120, 1));

        submitButton.setText("Submit");
        submitButton.addActionListener(new SubmitActionListener(this));
        
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addComponent(timeLabel)
                        .addGap(27, 27, 27)
                        .addComponent(timeSpinner, javax.swing.GroupLayout.PREFERRED_SIZE, 55, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(128, 128, 128)
                        .addComponent(submitButton)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(45, 45, 45)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(timeLabel)
                    .addComponent(timeSpinner, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(submitButton)
                .addContainerGap(19, Short.MAX_VALUE))
        );

        pack();
        // till here
        
        this.client = client;
            // Relative path, so it resolves against the working directory and is the same file the
            // submit handler writes.
            File file = new File("unreadStatusReadTime.txt");
            // length() is 0 for a missing file too, so missing and empty files both keep the
            // default 50.
            if (file.length() > 0) {
                try {
                // Read the first line
                List<String> lines = Files.readAllLines(file.toPath());
                // A non-numeric first line throws NumberFormatException, which this catch does not
                // handle, so construction fails.
                int time = Integer.parseInt(lines.get(0));
                timeSpinner.setValue(time);
                } catch (IOException ex) {
                ex.printStackTrace();
                }
            }
    }
    
    public static void main(String args[]) {
 
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                // Nimbus is matched by display name; if it is not installed the default look and
                // feel stays.
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(UnReadMessageIntreval.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(UnReadMessageIntreval.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(UnReadMessageIntreval.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(UnReadMessageIntreval.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
       
        /* Create and display the main window */
        java.awt.EventQueue.invokeLater(new UnReadMessageIntrevalLauncher());
    }

    /**
     * Static bridge that forwards an event to the given window's instance handler.
     */
    static void handleSubmit(UnReadMessageIntreval intreval, ActionEvent event) {
        intreval.submitButtonActionPerformed(event);
    }

    // Stores the chosen interval, switches the unread status on and restarts the timer
    void submitButtonActionPerformed(ActionEvent evt) {
        // Without a connection nothing is written or started; only a message dialog appears.
        if (SocketSDSClient.connected) {
            try {
                List<String> statusLines = Files.readAllLines(SocketSDSClient.settingsFile.toPath());
                // Index 6 is the seventh line; a shorter settings file throws
                // IndexOutOfBoundsException, caught below, before anything is written.
                statusLines.set(6, "ON");
                client.updateUnreadStatusMenuItem.setIcon(new ImageIcon(getClass().getResource("/img/ON.png")));
                // Rewrites the whole settings file with the changed list.
                Files.write(SocketSDSClient.settingsFile.toPath(), statusLines);
                // The spinner holds an Integer, so this is digits such as "60".
                String seconds = timeSpinner.getValue().toString();
                File file = new File("unreadStatusReadTime.txt");
                // a missing or empty file gets the interval as its first line
                List<String> lines = file.exists() ? Files.readAllLines(file.toPath()) : new ArrayList<>();
                if (lines.isEmpty()) {
                    lines.add(seconds);
                } else {
                    // Only the first line is replaced; later lines are kept.
                    lines.set(0, seconds);
                }
                Files.write(file.toPath(), lines);
                UnreadStatusPoller statusTimer = new UnreadStatusPoller(client);
                // Seconds to milliseconds, for example 60 becomes 60000.
                long period = Long.parseLong(seconds) * 1000L;
                // Cancelling the earlier task and purging it from the static timer keeps the old
                // schedule from firing beside the new one.
                if (UnreadStatusPoller.pollTask != null) {
                    UnreadStatusPoller.pollTask.cancel();
                    UnreadStatusPoller.pollTimer.purge();
                }
                statusTimer.startPolling(period);
                // Hidden rather than disposed, so the same frame can be shown again.
                setVisible(false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            JOptionPane.showMessageDialog(null, "Data Base or Terminal is not connected..!!");
        }
    }

    private javax.swing.JLabel timeLabel;
    JSpinner timeSpinner;
    private javax.swing.JButton submitButton;
}
