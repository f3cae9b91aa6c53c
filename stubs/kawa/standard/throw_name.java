// Stand-in for the part of Kawa that Screen1 calls: the name an object was thrown under.
package kawa.standard;

import gnu.mapping.Procedure;

public class throw_name {
    /** apply1(thrown): a Java throwable is thrown under itself. */
    public static final Procedure throwName = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            return args[0];
        }
    };
}
