// Stand-in for the part of Kawa that Screen1 calls: Scheme's list procedures.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
    /**
     * A non-pair argument to these procedures gives a bare ClassCastException here, where Kawa
     * raises WrongType.
     */
    public static final Procedure car = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            return ((Pair) args[0]).getCar();
        }
    };
    public static final Procedure cdr = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            return ((Pair) args[0]).getCdr();
        }
    };
    public static final Procedure cadr = nthCar(1);
    public static final Procedure caddr = nthCar(2);
    public static final Procedure cadddr = nthCar(3);

    private static Procedure nthCar(int n) {
        return new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                Object list = args[0];
                for (int i = 0; i < n; i++) {
                    list = ((Pair) list).getCdr();
                }
                return ((Pair) list).getCar();
            }
        };
    }

    public static Pair cons(Object car, Object cdr) {
        return new Pair(car, cdr);
    }

    /** A new list of the items in reverse order. */
    public static LList reverse(Object list) {
        LList reversed = LList.Empty;
        for (Object item : (LList) list) {
            reversed = new Pair(item, reversed);
        }
        return reversed;
    }
}
