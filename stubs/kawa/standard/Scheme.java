// Stand-in for the part of Kawa that Screen1 calls: the Scheme language and its apply
// procedures.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import java.util.ArrayList;

public class Scheme extends Language {
    private static final Scheme instance = new Scheme();

    /** apply2(procedure, argumentList): the procedure applied to the list's items. */
    public static final Procedure apply = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            ArrayList<Object> items = new ArrayList<>();
            for (Object item : (LList) args[1]) {
                items.add(item);
            }
            return ((Procedure) args[0]).applyN(items.toArray());
        }
    };

    /** The first argument, a procedure, applied to the others. */
    public static final Procedure applyToArgs = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            Object[] rest = new Object[args.length - 1];
            System.arraycopy(args, 1, rest, 0, rest.length);
            return ((Procedure) args[0]).applyN(rest);
        }
    };

    public static Scheme getInstance() {
        return instance;
    }
}
