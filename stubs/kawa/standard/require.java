// Stand-in for the part of Kawa that Screen1 calls: finding a module's one instance.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
    /** The module's registered instance, or a new one made and registered. */
    public static synchronized Object find(String className) throws Exception {
        Class<?> type = Class.forName(className);
        Object instance = ModuleInfo.find(className);
        if (instance == null) {
            instance = type.getDeclaredConstructor().newInstance();
            ModuleInfo.register(instance);
        }
        return instance;
    }
}
