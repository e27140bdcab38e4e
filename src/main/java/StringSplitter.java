/*
 * Splits a string on each literal occurrence of a delimiter, keeping empty pieces, and returns
 * them as an array.
 */
import java.util.Vector;

public class StringSplitter {
    public static String[] split(String in, String delim) {
        Vector tokens = new Vector();

        int start = in.indexOf(delim);

        while (start >= 0) {
            tokens.addElement(in.substring(0, start));
            in = in.substring(start + delim.length());
            start = in.indexOf(delim);
        }

        // The tail after the last delimiter is always added: "a,,b" split on "," gives a, "", b.
        tokens.addElement(in);

        int size = tokens.size();
        String[] out = new String[size];

        if (size > 0)
            for (int i = 0; i < size; i++)
                out[i] = (String)tokens.elementAt(i);

        return out;
    }
}
