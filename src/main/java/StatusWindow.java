/*
 * Swing dialog for editing two sets of acknowledgement status strings, positive and negative, each
 * kept in a DefaultListModel shown by a JList. The constructor builds the widgets and a
 * GroupLayout, then fills both models from acknowledgement.properties in the working directory,
 * stored as comma-separated values. Add buttons take the trimmed text field value and reject
 * blanks and exact duplicates; Remove buttons drop the selected entries. Save All copies both
 * lists into the static AckLists collections, writes them back to the same properties file and
 * closes the window. Static handle methods let code in the package drive the same handlers.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;
import javax.swing.ListModel;

public class StatusWindow extends javax.swing.JFrame {

    /**
     * Backing model for the positive list; the JList shows it only after loading finds a
     * positiveAck key or after the first add or remove, since the list starts with its own empty
     * model.
     */
    final DefaultListModel positiveAckModel = new DefaultListModel();
    /**
     * Backing model for the negative list, attached to negativeList by the same rules as the
     * positive one.
     */
    final DefaultListModel negativeAckModel = new DefaultListModel();
    private javax.swing.JButton addNegativeButton;
    private javax.swing.JButton addPositiveButton;
    private javax.swing.JLabel positiveLabel;
    private javax.swing.JLabel negativeLabel;
    private javax.swing.JScrollPane positiveScrollPane;
    private javax.swing.JScrollPane negativeScrollPane;
    /**
     * Package-private, like the two text fields and the positive list, so other classes in the
     * package can reach them directly.
     */
    javax.swing.JList negativeList;
    javax.swing.JTextField negativeField;
    javax.swing.JList positiveList;
    javax.swing.JTextField positiveField;
    private javax.swing.JButton removeNegativeButton;
    private javax.swing.JButton removePositiveButton;
    private javax.swing.JButton saveButton;

    public StatusWindow() {
        positiveField = new javax.swing.JTextField();
        positiveScrollPane = new javax.swing.JScrollPane();
        positiveList = new javax.swing.JList();
        addPositiveButton = new javax.swing.JButton();
        removePositiveButton = new javax.swing.JButton();
        negativeField = new javax.swing.JTextField();
        addNegativeButton = new javax.swing.JButton();
        negativeScrollPane = new javax.swing.JScrollPane();
        negativeList = new javax.swing.JList();
        removeNegativeButton = new javax.swing.JButton();
        positiveLabel = new javax.swing.JLabel();
        negativeLabel = new javax.swing.JLabel();
        saveButton = new javax.swing.JButton();

        // Closing the frame only disposes this window; the JVM keeps running and nothing is saved,
        // because only Save All writes the file.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Acknowledgement Window");

        positiveScrollPane.setViewportView(positiveList);

        addPositiveButton.setText("Add");
        // A mouse listener runs only on a mouse click over the button, not on keyboard activation,
        // which fires action listeners alone; the negative Remove button is wired the same way.
        addPositiveButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                addPositiveButtonMouseClicked(evt);
            }
        });

        removePositiveButton.setText("Remove");
        // An action listener runs on any activation of the button, by mouse or keyboard.
        removePositiveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                removePositiveButtonActionPerformed(evt);
            }
        });

        addNegativeButton.setText("Add");
        addNegativeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addNegativeButtonActionPerformed(evt);
            }
        });

        negativeScrollPane.setViewportView(negativeList);

        removeNegativeButton.setText("Remove");
        removeNegativeButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                removeNegativeButtonMouseClicked(evt);
            }
        });

        positiveLabel.setText("Positive Acknowledge");

        negativeLabel.setText("Negative Acknowledge");

        saveButton.setText("Save All");
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });

        // The positive column sits to the left of the negative column; GroupLayout needs every
        // component in both the horizontal and the vertical group, or layout fails at runtime.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Parallel groups built with resizable false keep a field and its scroll pane at one
        // shared width, and each button stack at the width of its widest button; 111 and 120 are
        // the fields' preferred widths.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(positiveField, javax.swing.GroupLayout.DEFAULT_SIZE, 111, Short.MAX_VALUE)
                            .addComponent(positiveScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(removePositiveButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(saveButton)
                            .addComponent(addPositiveButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addComponent(positiveLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(1, 1, 1)
                        .addComponent(negativeLabel)
                        .addContainerGap(43, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(negativeScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                            .addComponent(negativeField, javax.swing.GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(removeNegativeButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(addNegativeButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(0, 0, Short.MAX_VALUE))))
        );
        // Vertically the two labels, then the field and Add rows, share baselines; on the left,
        // Remove and Save All stack beside the list with a stretchable gap of at least 112 between
        // them.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(negativeLabel)
                    .addComponent(positiveLabel))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(positiveField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(addPositiveButton)
                    .addComponent(negativeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(addNegativeButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(positiveScrollPane)
                    .addComponent(negativeScrollPane)
                    .addComponent(removeNegativeButton)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(removePositiveButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 112, Short.MAX_VALUE)
                        .addComponent(saveButton)
                        .addGap(33, 33, 33)))
                .addContainerGap())
        );

        // pack sizes the frame before the lists are filled, so loaded entries do not change the
        // initial window size.
        pack();
        // Loading runs after the JLists exist because it attaches the filled models to them.
        loadAcknowledgements();
    }

    public static void main(String args[]) {

        try {
            // Switches to Nimbus when it is installed; otherwise the default look and feel stays
            // unchanged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each look-and-feel failure is only logged, so startup goes on with the current look
            // and feel.
            java.util.logging.Logger.getLogger(StatusWindow.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(StatusWindow.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(StatusWindow.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(StatusWindow.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        
        
        // The StatusWindowLauncher is queued to run on the AWT event-dispatch thread once the look
        // and feel is settled.
        java.awt.EventQueue.invokeLater(new StatusWindowLauncher());
    }

    /**
     * Fills both models from the properties file when it exists; a missing file, a missing key or
     * a read error leaves the matching list on its empty default model.
     */
    private void loadAcknowledgements() {
        Properties prop = new Properties();
        InputStream input = null;

        File fileAcknowledgement = new File("acknowledgement.properties");
        if (fileAcknowledgement.exists()) {
            try {

                // Uses the same relative path as the exists check, resolved against the process
                // working directory.
                input = new FileInputStream("acknowledgement.properties");
                prop.load(input);
                String positiveAck = prop.getProperty("positiveAck");

                String negativeAck = prop.getProperty("negativeAck");

                String[] ar;
                int i;
                if(negativeAck != null){
                    // Example: a value of Failed,,Rejected splits into Failed, an empty piece and
                    // Rejected; the length check drops the empty piece, leaving two entries, and
                    // trailing empty pieces are dropped by split itself.
                    ar = negativeAck.split(",");
                    for (i = 0; i < ar.length; i++) {
                        if (ar[i].length() > 0) {
                            // Entries are added in file order with no duplicate check, unlike the
                            // Add buttons.
                            negativeAckModel.addElement(ar[i]);
                        }
                    } 
                    // Attaching the filled model here replaces the JList's default empty model.
                    negativeList.setModel(negativeAckModel);
                }
                if(positiveAck != null){
                    ar = positiveAck.split(",");
                    for (i = 0; i < ar.length; i++) {
                        if (ar[i].length() > 0) {
                            positiveAckModel.addElement(ar[i]);
                        }
                    }
                    positiveList.setModel(positiveAckModel);
                }
            } catch (IOException ex) {
                Logger.getLogger(StatusWindow.class.getName()).log(Level.SEVERE, null, ex);
            } finally {
                // The stream is closed whether or not loading threw, and a failed close is only
                // logged.
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException e) {
                        Logger.getLogger(StatusWindow.class.getName()).log(Level.SEVERE, null, e);
                    }
                }
            }
        }
    }

    /**
     * This and the four static methods below let package code run a window's private button
     * handlers, doing the same work a click does.
     */
    static void handleAddPositive(StatusWindow window, java.awt.event.MouseEvent event) {
        window.addPositiveButtonMouseClicked(event);
    }

    static void handleRemovePositive(StatusWindow window, java.awt.event.ActionEvent event) {
        window.removePositiveButtonActionPerformed(event);
    }

    static void handleAddNegative(StatusWindow window, java.awt.event.ActionEvent event) {
        window.addNegativeButtonActionPerformed(event);
    }

    static void handleRemoveNegative(StatusWindow window, java.awt.event.MouseEvent event) {
        window.removeNegativeButtonMouseClicked(event);
    }

    static void handleSaveAll(StatusWindow window, java.awt.event.ActionEvent event) {
        window.saveButtonActionPerformed(event);
    }

    /**
     * Adds the trimmed field text to the positive model unless it is blank or already listed,
     * showing a message dialog in either rejected case.
     */
    private void addPositiveButtonMouseClicked(java.awt.event.MouseEvent evt) {
        // Example: "  Delivered " becomes "Delivered"; the match below is exact and
        // case-sensitive, so an existing "delivered" does not count as a duplicate.
        String status = positiveField.getText().trim();
        boolean exists = false;
        if (status.length() > 0) {
            // Scans whatever model the list shows, which before the first setModel is the empty
            // default, so nothing matches then.
            ListModel model = positiveList.getModel();
            // The scan runs to the end after a match; exists only ever turns from false to true.
            for (int i = 0; i < model.getSize(); i++) {
                String element = model.getElementAt(i).toString();
                if (element.equals(status) && !exists) {
                    exists = true;
                }
            }
            if (exists) {
                // A null parent centres the dialog on the screen rather than on this window, and
                // the field text is left as typed.
                JOptionPane.showMessageDialog(null, "Status already exist..!!");
                return;
            }
            positiveAckModel.addElement(status);
            // Reattaching the shared model matters the first time, when the list may still show
            // its default model.
            positiveList.setModel(positiveAckModel);
        } else {
            JOptionPane.showMessageDialog(null, "Please enter status..!!");
        }
    }

    /**
     * Removes each selected value from the positive model; with nothing selected the loop does
     * nothing and only the model is reattached.
     */
    private void removePositiveButtonActionPerformed(java.awt.event.ActionEvent evt) {
        List<String> selectedValues = positiveList.getSelectedValuesList();
        for (String value : selectedValues) {
            positiveAckModel.removeElement(value);
        }
        positiveList.setModel(positiveAckModel);
    }

    /**
     * Same trimming, blank check, duplicate scan and dialogs as the positive Add, applied to the
     * negative field and model.
     */
    private void addNegativeButtonActionPerformed(java.awt.event.ActionEvent evt) {
        String status = negativeField.getText().trim();
        boolean exists = false;
        if (status.length() > 0) {
            ListModel model = negativeList.getModel();
            for (int i = 0; i < model.getSize(); i++) {
                String element = model.getElementAt(i).toString();
                if (element.equals(status) && !exists) {
                    exists = true;
                }
            }
            if (exists) {
                JOptionPane.showMessageDialog(null, "Status already exist..!!");
                return;
            }
            negativeAckModel.addElement(status);
            negativeList.setModel(negativeAckModel);
        } else {
            JOptionPane.showMessageDialog(null, "Please enter status..!!");
        }
    }

    /**
     * Mirrors the positive Remove, but is reached through the mouse listener set in the
     * constructor.
     */
    private void removeNegativeButtonMouseClicked(java.awt.event.MouseEvent evt) {
        List<String> selectedValues = negativeList.getSelectedValuesList();
        for (String value : selectedValues) {
            negativeAckModel.removeElement(value);
        }
        negativeList.setModel(negativeAckModel);
    }

    /**
     * Copies both lists into AckLists, writes them to the properties file as comma-joined values,
     * and disposes the window once the write succeeds.
     */
    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {
        Properties prop = new Properties();
        OutputStream output = null;
        // AckLists is cleared and refilled before the file is opened, so it follows the on-screen
        // lists even if the write below fails.
        AckLists.positiveAcks.clear();
        AckLists.negativeAcks.clear();
        // Reads from whatever model each list shows, so a list never given its ack model
        // contributes nothing.
        ListModel positiveModel = positiveList.getModel();
        for (int i = 0; i < positiveModel.getSize(); i++) {
            String status = positiveModel.getElementAt(i).toString();
            AckLists.positiveAcks.add(status);
        }
        ListModel negativeModel = negativeList.getModel();
        for (int i = 0; i < negativeModel.getSize(); i++) {
            String status = negativeModel.getElementAt(i).toString();
            AckLists.negativeAcks.add(status);
        }
        try {
            output = new FileOutputStream("acknowledgement.properties");
            // Example: positive entries Delivered and Read are stored as
            // positiveAck=Delivered,Read; an empty list stores an empty value, which loading
            // skips.
            prop.setProperty("positiveAck", String.join(",", AckLists.positiveAcks));
            prop.setProperty("negativeAck", String.join(",", AckLists.negativeAcks));
            // The output stream truncates the file, so it ends up with only these two keys plus
            // the timestamp comment line that Properties.store writes.
            prop.store(output, null);
            // The window closes only after a successful store; on IOException it stays open and
            // the error is only logged.
            dispose();
        } catch (IOException ex) {
            Logger.getLogger(StatusWindow.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            // The stream is closed whether or not the write threw, and a failed close is only
            // logged.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    Logger.getLogger(StatusWindow.class.getName()).log(Level.SEVERE, null, e);
                }
            }
        }
    }
}
