import javax.swing.table.DefaultTableModel;

/** TypedTableModel class
 *  table model with typed columns; no cell is editable
 */
final class TypedTableModel extends DefaultTableModel
{
    private Class[] columnClasses = {Integer.class, Object.class, Object.class, Object.class, Object.class};
    private boolean[] cellEditable = {false, false, false, false, false};
    
    TypedTableModel(SocketSDSClient c, Object[][] visible, Object[] hidden)
    {
        super(visible, hidden);        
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
