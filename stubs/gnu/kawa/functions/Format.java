// Stand-in for the part of Kawa that Screen1 calls: formatted text with ~A directives.
package gnu.kawa.functions;

public class Format {
    /** Puts each argument, as it displays, in place of the next ~A. */
    public static String formatToString(int flags, Object... args) {
        String format = args[0].toString();
        StringBuilder text = new StringBuilder();
        int next = 1;
        for (int i = 0; i < format.length(); i++) {
            if (format.startsWith("~A", i) && next < args.length) {
                text.append(args[next++]);
                i++;
            } else {
                text.append(format.charAt(i));
            }
        }
        return text.toString();
    }
}
