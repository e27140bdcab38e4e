/*
 * Table model for a five-column grid built from the given rows and headers, with every cell
 * read-only.
 */
import javax.swing.table.DefaultTableModel;

final class SentStatusTableModel extends DefaultTableModel {                // all columns are non-editable
	/**
	 * Column 0 reports Integer for numeric rendering and sorting, column 1 Object, and columns 2
	 * to 4 String; both arrays must match the column count.
	 */
	private Class[] columnClasses = new Class[] { Integer.class, Object.class, String.class, String.class, String.class};  
	    private boolean[] columnEditable = new boolean[] { false, false, false, false, false};   
	    
	    SentStatusTableModel(SocketSDSClient clinet,Object[][] data,Object[]columnNames){
			super(data,columnNames);
		}
		
		@Override  
	    public final Class getColumnClass(int columnIndex) {  
	      return columnClasses[columnIndex];  
	    }  
		@Override  
	    public final boolean isCellEditable(int rowIndex, int columnIndex) {  
	      return columnEditable[columnIndex];  
	    }  
	  }
