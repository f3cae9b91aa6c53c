// Stand-in for the part of Kawa that Screen1 calls: Scheme's equal?.
package gnu.kawa.functions;

import java.util.Objects;

public class IsEqual {
    /** Texts are equal when their characters are; other values when they are equal objects. */
    public static boolean apply(Object x, Object y) {
        if (x instanceof CharSequence && y instanceof CharSequence) {
            return x.toString().equals(y.toString());
        }
        return Objects.equals(x, y);
    }
}
