/*
 * Table model for a five-column grid of rows passed in at construction, with every cell read-only.
 */
import javax.swing.table.DefaultTableModel;

final class SentSdsTableModel extends DefaultTableModel          // all columns are non-editable
  {  
    /**
     * Column 0 reports Integer, so a JTable renders and sorts it as a number; the other four fall
     * back to Object.
     */
    private Class[] columnClasses = new Class[] { Integer.class, Object.class, Object.class, Object.class, Object.class};  
	    private boolean[] columnEditable = new boolean[] { false, false, false, false, false};  
	   
	    SentSdsTableModel(SocketSDSClient client,Object[][] data,Object[]columnNames)                                          
	    {
	    	super(data,columnNames);
	    }
	    
		@Override  
	    public final Class getColumnClass(int columnIndex) {  
	      // Indexes past four throw ArrayIndexOutOfBoundsException, so both arrays must match the
	      // number of column names given.
	      return columnClasses[columnIndex];  
	    }  
		@Override  
	    public final boolean isCellEditable(int rowIndex, int columnIndex) {  
	      return columnEditable[columnIndex];  
	    }  
	  }
