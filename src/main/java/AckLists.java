/*
 * Two static shared prefix lists; ClientSession suppresses notifications for lines matching them.
 */
import java.util.ArrayList;
import java.util.List;

public final class AckLists
{
	
	public static List positiveAcks = new ArrayList();
	public static List negativeAcks = new ArrayList();

}
