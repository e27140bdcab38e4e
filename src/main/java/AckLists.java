import java.util.ArrayList;
import java.util.List;

public final class AckLists
{
	
	public static List responsePrefixes = new ArrayList();
	public static List unsolicitedPrefixes = new ArrayList();

}
