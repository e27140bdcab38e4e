import javax.swing.table.DefaultTableModel;

// Table model with typed columns; no cell is editable
final class ClientTableModel extends DefaultTableModel
{
    private Class[] columnClasses = {Integer.class, Object.class, Object.class, Object.class, Object.class};
    private boolean[] cellEditable = {false, false, false, false, false};
    
    ClientTableModel(SocketSDSClient c, Object[][] vis, Object[] hid)
    {
        super(vis, hid);        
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
