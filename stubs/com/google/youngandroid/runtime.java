// Stand-in for App Inventor's YAIL runtime, the Kawa module that Screen1 calls: its globals, the
// property and method calls on components with their type coercions, the current form's
// environments, and the text and list primitives that the screen's blocks use.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.DFloNum;
import gnu.math.IntNum;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringJoiner;
import java.util.regex.Pattern;

public class runtime extends ModuleBody implements Runnable {
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St;
    public static Object $Stthis$Mnform$St;
    public static Object $Stthe$Mnnull$Mnvalue$St;
    private static boolean ran;
    private static final Object NOT_COERCED = new Object();

    private static final runtime $instance = new runtime();
    public static final ModuleMethod string$Mnsubstring = new ModuleMethod($instance, 1, "string-substring", 12291);
    public static final ModuleMethod string$Mnsplit = new ModuleMethod($instance, 2, "string-split", 8194);
    public static final ModuleMethod string$Mnsplit$Mnat$Mnspaces =
            new ModuleMethod($instance, 3, "string-split-at-spaces", 4097);
    public static final ModuleMethod string$Mncontains = new ModuleMethod($instance, 4, "string-contains", 8194);
    public static final ModuleMethod yail$Mnnot = new ModuleMethod($instance, 5, "yail-not", 4097);
    public static final ModuleMethod yail$Mnlist$Mnget$Mnitem =
            new ModuleMethod($instance, 6, "yail-list-get-item", 8194);

    static {
        ModuleInfo.register($instance);
    }

    /** The module's body: defines its globals, once. This is a built app, not the REPL. */
    @Override
    public synchronized void run() {
        if (!ran) {
            ran = true;
            $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
            $Stthe$Mnnull$Mnvalue$St = null;
        }
    }

    public static void initRuntime() {
        setThisForm();
    }

    /** The active form becomes the current form. */
    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type)
            throws Throwable {
        Object coerced = coerce(value, type);
        if (coerced == NOT_COERCED) {
            throw new YailRuntimeError("Property setter was expecting a " + type + " value for " + property
                    + " but got " + getDisplayRepresentation(value), "Coercion failure");
        }
        return Invoke.invokeMethod(lookupComponent(component), property.toString(), coerced);
    }

    public static Object getProperty$1(Object component, Object property) throws Throwable {
        return sanitizeComponentData(Invoke.invokeMethod(lookupComponent(component), property.toString()));
    }

    public static Object callComponentMethod(Object component, Object method, Object args, Object types)
            throws Throwable {
        String name = method.toString();
        return sanitizeComponentData(Invoke.invokeMethod(lookupComponent(component), name,
                coerceArguments(args, types, name)));
    }

    public static Object callYailPrimitive(Object procedure, Object args, Object types, Object blockName)
            throws Throwable {
        return ((Procedure) procedure).applyN(coerceArguments(args, types, blockName.toString()));
    }

    public static Object signalRuntimeError(Object message, Object errorType) {
        throw new YailRuntimeError(message.toString(), errorType.toString());
    }

    /** The text a label shows for the value; a list reads as JSON when the form shows lists so. */
    public static String getDisplayRepresentation(Object value) {
        if (value instanceof LList) {
            boolean json = $Stthis$Mnform$St instanceof Form && ((Form) $Stthis$Mnform$St).ShowListsAsJson();
            StringJoiner items = json ? new StringJoiner(", ", "[", "]") : new StringJoiner(" ", "(", ")");
            for (Object item : (LList) value) {
                items.add(json && item instanceof CharSequence
                        ? '"' + item.toString().replace("\\", "\\\\").replace("\"", "\\\"") + '"'
                        : getDisplayRepresentation(item));
            }
            return items.toString();
        }
        return value == null ? "" : value.toString();
    }

    public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        formEnvironment("global$Mnvar$Mnenvironment").put(name, value);
        return Values.empty;
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) throws Throwable {
        Environment environment = formEnvironment("global$Mnvar$Mnenvironment");
        return environment.isBound(name) ? environment.get(name) : defaultValue;
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        formEnvironment("form$Mnenvironment").put(name, value);
    }

    /** Makes the component in its container, binds it, sets the form's field and runs its init thunk. */
    public static Object addComponentWithinRepl(Object containerName, Object type, Object componentName,
            Object initThunk) throws Throwable {
        Object component = Invoke.make.apply2(type, lookupComponent(containerName));
        addToCurrentFormEnvironment((Symbol) componentName, component);
        SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, componentName, component);
        if (initThunk != Boolean.FALSE) {
            ((Procedure) initThunk).apply0();
        }
        return component;
    }

    /** Component data as YAIL values: a Java list or array becomes a YAIL list. */
    public static Object sanitizeComponentData(Object value) {
        // Lists made here have no header, unlike App Inventor's YAIL lists, whose first pair holds
        // the symbol *list*; the list primitives in this stub read lists the same headerless way,
        // so item 1 is the first pair's car.
        if (value instanceof List) {
            return LList.makeList(((List<?>) value).toArray(), 0);
        }
        return value instanceof Object[] ? LList.makeList((Object[]) value, 0) : value;
    }

    /** A new list of the items for which the predicate is not false. */
    public static LList yailListFilter(Object predicate, Object list) throws Throwable {
        ArrayList<Object> kept = new ArrayList<>();
        for (Object item : (LList) list) {
            if (((Procedure) predicate).apply1(item) != Boolean.FALSE) {
                kept.add(item);
            }
        }
        return LList.makeList(kept.toArray(), 0);
    }

    @Override
    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        switch (method.selector) {
            case 3:
                String text = arg1.toString().trim();
                return text.isEmpty() ? LList.Empty : LList.makeList(text.split("\\s+"), 0);
            case 5:
                return Boolean.FALSE.equals(arg1) ? Boolean.TRUE : Boolean.FALSE;
            default:
                return super.apply1(method, arg1);
        }
    }

    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        switch (method.selector) {
            case 2:
                return LList.makeList(arg1.toString().split(Pattern.quote(arg2.toString()), -1), 0);
            case 4:
                return arg1.toString().contains(arg2.toString()) ? Boolean.TRUE : Boolean.FALSE;
            case 6:
                LList list = (LList) arg1;
                int index = ((Number) arg2).intValue();
                int size = list.size();
                if (index < 1 || index > size) {
                    return signalRuntimeError("Select list item: Attempt to get item number " + index
                            + " of a list of length " + size + ": " + getDisplayRepresentation(list),
                            "Invalid list operation");
                }
                Object rest = list;
                for (int i = 1; i < index; i++) {
                    rest = ((Pair) rest).getCdr();
                }
                return ((Pair) rest).getCar();
            default:
                return super.apply2(method, arg1, arg2);
        }
    }

    /** segment: the text's characters from start, counted from 1, for length. */
    @Override
    public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
        if (method.selector != 1) {
            return super.apply3(method, arg1, arg2, arg3);
        }
        String text = arg1.toString();
        int start = ((Number) arg2).intValue();
        int length = ((Number) arg3).intValue();
        if (start < 1 || length < 0 || start - 1 + length > text.length()) {
            return signalRuntimeError("Segment: start " + start + " and length " + length
                    + " do not lie within the text \"" + text + "\" of length " + text.length(), "Segment");
        }
        return text.substring(start - 1, start - 1 + length);
    }

    private static Environment formEnvironment(String fieldName) throws Throwable {
        return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, fieldName);
    }

    /** A component, or the component bound to a symbol in the current form's environment. */
    private static Object lookupComponent(Object component) throws Throwable {
        if (!(component instanceof Symbol)) {
            return component;
        }
        Environment environment = formEnvironment("form$Mnenvironment");
        if (!environment.isBound((Symbol) component)) {
            signalRuntimeError("Component does not exist: " + component, "Component not found");
        }
        return environment.get((Symbol) component);
    }

    private static Object coerce(Object value, Object type) {
        switch (type.toString()) {
            case "text":
                return value == null ? NOT_COERCED : getDisplayRepresentation(value);
            case "number":
                if (value instanceof Number) {
                    return value;
                }
                try {
                    double number = Double.parseDouble(value instanceof CharSequence ? value.toString() : "");
                    return number == (int) number ? IntNum.make((int) number) : DFloNum.make(number);
                } catch (NumberFormatException e) {
                    return NOT_COERCED;
                }
            case "boolean":
                return value instanceof Boolean ? value : NOT_COERCED;
            case "list":
                Object list = sanitizeComponentData(value);
                return list instanceof LList ? list : NOT_COERCED;
            // A type with no case here, such as component, passes through unchanged, whereas App
            // Inventor's coercion turns an argument of component type into the component it names.
            default:
                return value;
        }
    }

    private static Object[] coerceArguments(Object args, Object types, String blockName) {
        ArrayList<Object> coerced = new ArrayList<>();
        // The counts of arguments and types are not compared first, while App Inventor's
        // coerce-args signals an error when they differ; here a surplus argument meets an
        // exhausted iterator and any surplus type is ignored.
        Iterator<Object> typeList = ((LList) types).iterator();
        for (Object arg : (LList) args) {
            Object value = coerce(arg, typeList.next());
            if (value == NOT_COERCED) {
                throw new YailRuntimeError("The operation " + blockName + " cannot accept the arguments: "
                        + getDisplayRepresentation(args), "Bad arguments to " + blockName);
            }
            coerced.add(value);
        }
        return coerced.toArray();
    }
}
