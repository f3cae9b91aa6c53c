// Stand-in for the part of Kawa that Screen1 calls: Scheme's string procedures.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.FString;

public class strings extends ModuleBody {
    private static final strings $instance = new strings();
    public static final ModuleMethod string$Mnappend = new ModuleMethod($instance, 1, "string-append", -4096);
    public static final ModuleMethod string$Eq$Qu = new ModuleMethod($instance, 2, "string=?", 8194);

    /** The texts of the arguments, joined. */
    public static FString stringAppend(Object... args) {
        StringBuilder text = new StringBuilder();
        for (Object arg : args) {
            text.append(arg);
        }
        return new FString(text.toString());
    }

    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        if (method.selector == 2) {
            // Any objects compare by their text here; Kawa's string=? rejects non-string
            // arguments.
            return arg1.toString().equals(arg2.toString()) ? Boolean.TRUE : Boolean.FALSE;
        }
        return super.apply2(method, arg1, arg2);
    }

    @Override
    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        return method.selector == 1 ? stringAppend(args) : super.applyN(method, args);
    }
}
