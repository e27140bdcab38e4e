/*
 * Read-only table model over a fixed grid; column 0 reports Integer so JTable picks a number
 * renderer, and other columns report Object.
 */
import javax.swing.table.DefaultTableModel;

// Table model with typed columns; no cell is editable
final class ReadSdsTableModel extends DefaultTableModel
{
    /**
     * Sized for five columns; an index of five or more throws ArrayIndexOutOfBoundsException.
     */
    private Class[] columnClasses = {Integer.class, Object.class, Object.class, Object.class, Object.class};
    private boolean[] cellEditable = {false, false, false, false, false};
    
    ReadSdsTableModel(SocketSDSClient c, Object[][] data, Object[] columnNames)
    {
        super(data, columnNames);        
    }
    
    @Override
    public final Class getColumnClass(int col)
    {
        return columnClasses[col];
    }
    
    @Override
    public final boolean isCellEditable(int row, int col)
    {
        return cellEditable[col];
    }
}
