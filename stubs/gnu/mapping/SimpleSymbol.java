// Stand-in for the part of Kawa that Screen1 calls: a symbol that readResolve interns, so that
// symbols of one name are one object.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
    private static final ConcurrentHashMap<String, SimpleSymbol> interned = new ConcurrentHashMap<>();

    public SimpleSymbol(String name) {
        super(name);
    }

    /** The one interned symbol of this name: the first one resolved under it. */
    public Object readResolve() {
        return interned.computeIfAbsent(getName(), name -> this);
    }
}
