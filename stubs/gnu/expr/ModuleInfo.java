// Stand-in for the part of Kawa that Screen1 calls: the table of module instances, one a class.
package gnu.expr;

import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
    private static final ConcurrentHashMap<String, Object> instances = new ConcurrentHashMap<>();

    public static void register(Object instance) {
        instances.put(instance.getClass().getName(), instance);
    }

    public static Object find(String className) {
        return instances.get(className);
    }
}
