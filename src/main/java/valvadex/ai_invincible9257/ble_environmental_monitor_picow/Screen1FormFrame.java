/*
 * Routes each call on one of Screen1's ModuleMethods to the Java member that the method's selector
 * stands for. Kawa picks apply0 to apply4 by the number of arguments, so a selector is only
 * meaningful together with its arity. Static thunks and helpers run without an instance;
 * everything else runs on $main. Members that return void answer Values.empty. Members that return
 * a Java boolean answer the shared Boolean.TRUE or Boolean.FALSE, so Scheme code sees #t or #f.
 */
package valvadex.ai_invincible9257.ble_environmental_monitor_picow;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * Applies Screen1's ModuleMethods: each selector that Screen1's constructor gives a method is
 * mapped to the member it names. Static members are called on Screen1, the others on $main. A
 * selector or argument count with no member falls to ModuleBody, which reports wrong arguments.
 */
public class Screen1FormFrame extends ModuleBody {
    /**
     * The Screen1 that each non-static selector runs on. It must be set before any such selector
     * is applied, because it is dereferenced without a null check.
     */
    public Screen1 $main;

    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        // Zero-argument selectors are mostly static thunks, which work even while $main is still
        // null, plus the instance's $define and its event handlers.
        switch (method.selector) {
            case 18:
                return Screen1.nullValueThunk();
            case 19:
                // $define returns nothing in Java, so Values.empty, Kawa's empty multiple-value
                // result, stands in as the answer.
                $main.$define();
                return Values.empty;
            case 20:
                return Screen1.deviceValueThunk();
            case 21:
                return Screen1.serviceUuidThunk();
            case 22:
                return Screen1.temperatureUuidThunk();
            case 23:
                return Screen1.humidityUuidThunk();
            case 26:
                return Screen1.formatReadingThunk();
            case 27:
                return Screen1.applicationPropertiesThunk();
            case 28:
                // The screen's Initialize handler runs on the instance, like the list picker and
                // Bluetooth event handlers further down.
                return $main.Screen1$Initialize();
            case 29:
                return Screen1.blankInitThunk();
            case 30:
                return Screen1.blankInitThunk2();
            case 31:
                return Screen1.verticalArrangement1InitThunk();
            case 32:
                return Screen1.verticalArrangement1InitThunk2();
            case 33:
                return Screen1.image1InitThunk();
            case 34:
                return Screen1.image1InitThunk2();
            case 35:
                return Screen1.verticalArrangement2InitThunk();
            case 36:
                return Screen1.verticalArrangement2InitThunk2();
            case 37:
                return Screen1.horizontalArrangement1InitThunk();
            case 38:
                return Screen1.horizontalArrangement1InitThunk2();
            case 39:
                return Screen1.temperatureLabelInitThunk();
            case 40:
                return Screen1.temperatureLabelInitThunk2();
            case 41:
                return Screen1.temperatureValueInitThunk();
            case 42:
                return Screen1.temperatureValueInitThunk2();
            case 43:
                return Screen1.horizontalArrangement2InitThunk();
            case 44:
                return Screen1.horizontalArrangement2InitThunk2();
            case 45:
                return Screen1.humidityLabelInitThunk();
            case 46:
                return Screen1.humidityLabelInitThunk2();
            case 47:
                return Screen1.humidityValueInitThunk();
            case 48:
                return Screen1.humidityValueInitThunk2();
            case 49:
                return Screen1.bluetoothLabelInitThunk();
            case 50:
                return Screen1.bluetoothLabelInitThunk2();
            case 51:
                return Screen1.verticalArrangement3InitThunk();
            case 52:
                return Screen1.verticalArrangement3InitThunk2();
            case 53:
                return Screen1.listPickerInitThunk();
            case 54:
                return Screen1.listPickerInitThunk2();
            case 55:
                return $main.BleListPicker1$AfterPicking();
            case 58:
                return $main.BluetoothLE1$DeviceFound();
            case 59:
                return $main.BluetoothLE1$Connected();
            case 60:
                return $main.BluetoothLE1$Disconnected();
            default:
                return super.apply0(method);
        }
    }

    @Override
    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        // One-argument selectors. Where an argument is cast, a value of another type fails with
        // ClassCastException rather than falling through to ModuleBody.
        switch (method.selector) {
            case 1:
                return $main.getSimpleName(arg1);
            case 2:
                // The argument must be a Bundle or null. Anything else fails at this cast before
                // onCreate is reached.
                $main.onCreate((Bundle) arg1);
                return Values.empty;
            case 3:
                $main.androidLogForm(arg1);
                return Values.empty;
            case 5:
                return $main.lookupInFormEnvironment((Symbol) arg1);
            case 7:
                // The primitive result is boxed into the canonical Boolean instances, so a Scheme
                // test on it works as #t or #f.
                return $main.isBoundInFormEnvironment((Symbol) arg1) ? Boolean.TRUE : Boolean.FALSE;
            case 12:
                $main.addToFormDoAfterCreation(arg1);
                return Values.empty;
            case 13:
                $main.sendError(arg1);
                return Values.empty;
            case 14:
                $main.processException(arg1);
                return Values.empty;
            case 24:
                // Selectors 24, 25 and 57 are static, so they need no $main.
                return Screen1.replFormatReading(arg1);
            case 25:
                return Screen1.formatReading(arg1);
            case 57:
                return Screen1.deviceListFilter(arg1);
            default:
                return super.apply1(method, arg1);
        }
    }

    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        switch (method.selector) {
            case 4:
                $main.addToFormEnvironment((Symbol) arg1, arg2);
                return Values.empty;
            // Selector 5 is also handled in apply1. Because dispatch depends on the argument
            // count, one ModuleMethod can serve both forms, and this one passes the second
            // argument along too.
            case 5:
                return $main.lookupInFormEnvironment((Symbol) arg1, arg2);
            case 8:
                $main.addToGlobalVarEnvironment((Symbol) arg1, arg2);
                return Values.empty;
            case 9:
                $main.addToEvents(arg1, arg2);
                return Values.empty;
            case 11:
                $main.addToGlobalVars(arg1, arg2);
                return Values.empty;
            case 17:
                return $main.lookupHandler(arg1, arg2);
            default:
                return super.apply2(method, arg1, arg2);
        }
    }

    @Override
    public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable {
        // Only selector 56 takes three arguments, the values of a shorts notification, so a single
        // test replaces a switch.
        if (method.selector == 56) {
            return $main.BluetoothLE1$ShortsReceived(arg1, arg2, arg3);
        }
        return super.apply3(method, arg1, arg2, arg3);
    }

    @Override
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
            throws Throwable {
        switch (method.selector) {
            case 10:
                $main.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            case 15:
                // arg2 and arg3 must be Strings and arg4 an Object[]. A Scheme list given as arg4
                // would fail at this cast.
                return $main.dispatchEvent((Component) arg1, (String) arg2, (String) arg3, (Object[]) arg4)
                        ? Boolean.TRUE : Boolean.FALSE;
            case 16:
                // Any third argument other than the Boolean.FALSE instance itself counts as true,
                // including null and non-Boolean values, which matches Scheme's rule that only #f
                // is false.
                $main.dispatchGenericEvent((Component) arg1, (String) arg2, arg3 != Boolean.FALSE, (Object[]) arg4);
                return Values.empty;
            default:
                return super.apply4(method, arg1, arg2, arg3, arg4);
        }
    }
}
