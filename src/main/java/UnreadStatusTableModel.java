/*
 * Table model for unread status rows. Column 0 reports Integer and the other four report Object,
 * and no cell can be edited.
 */
import javax.swing.table.DefaultTableModel;

final class UnreadStatusTableModel extends DefaultTableModel {

	/**
	 * Both arrays hold exactly five entries, so a column index of 5 or more throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private Class[] columnClasses=new Class[]{Integer.class,Object.class,Object.class,Object.class,Object.class};
    private boolean[] isColumnEditAllowed = { false, false, false, false, false};

    UnreadStatusTableModel(SocketSDSClient client, Object[][] data, Object[] columnNames) {

        super(data,columnNames);
    }
	@Override
    public final Class getColumnClass(final int columnIndex) {
        return columnClasses[columnIndex];
    }
    @Override
    public final boolean isCellEditable(final int rowIndex, final int columnIndex) {
        return isColumnEditAllowed[columnIndex];
    }

}
