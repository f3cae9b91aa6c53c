/*
 * Defines an App Inventor screen that scans for Bluetooth LE devices, lists them in a picker,
 * connects to the one the user picks and shows the temperature and humidity it sends as text.
 * run(CallContext) describes the globals, form properties, components and event handlers. When the
 * runtime's REPL flag is set it applies each item at once; otherwise it queues them in lists that
 * $define walks in a fixed order: register events, force the property promise, construct
 * components, compute globals, run init thunks, then initialize each component. After that,
 * BluetoothLE1 and BleListPicker1 events reach the handler methods through dispatchEvent, which
 * finds each handler by name in the form environment. State shared between handlers lives in the
 * global-variable environment: the chosen device address, the service UUID and the two
 * characteristic UUIDs.
 */
package valvadex.ai_invincible9257.ble_environmental_monitor_picow;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ListPicker;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import edu.mit.appinventor.ble.BluetoothLE;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;
import kawa.standard.throw_name;

/**
 * Screen that shows temperature and humidity read from a Bluetooth LE environmental sensor.
 */
public class Screen1 extends Form implements Runnable {
    /**
     * Static handle to the screen. run sets it to null, and $define points it at this instance
     * right after run returns, before any component exists.
     */
    public static Screen1 Screen1;
    /**
     * Zero-argument procedure returning null. $define queues it as the value thunk for
     * *the-null-value* after the other globals, so that global is bound last, to null.
     */
    static ModuleMethod nullValueThunk = null;
    /**
     * Init thunks come in pairs. The plain name is passed to addComponentWithinRepl when the REPL
     * flag is set, and the name ending in 2 is queued through addToComponents for $define. The two
     * bodies of each pair set the same properties to the same values, so an edit to one must be
     * copied to the other or the two modes will lay out the screen differently.
     */
    static ModuleMethod blankInitThunk = null;
    static ModuleMethod blankInitThunk2 = null;
    static ModuleMethod verticalArrangement1InitThunk = null;
    static ModuleMethod verticalArrangement1InitThunk2 = null;
    static ModuleMethod image1InitThunk = null;
    static ModuleMethod image1InitThunk2 = null;
    static ModuleMethod verticalArrangement2InitThunk = null;
    static ModuleMethod verticalArrangement2InitThunk2 = null;
    static ModuleMethod horizontalArrangement1InitThunk = null;
    static ModuleMethod horizontalArrangement1InitThunk2 = null;
    /**
     * Value thunks for the g$ globals. $define applies each one once and stores its result, so
     * these thunks return fixed text and are not consulted again later.
     */
    static ModuleMethod deviceValueThunk = null;
    static ModuleMethod temperatureLabelInitThunk = null;
    static ModuleMethod temperatureLabelInitThunk2 = null;
    static ModuleMethod temperatureValueInitThunk = null;
    static ModuleMethod temperatureValueInitThunk2 = null;
    static ModuleMethod horizontalArrangement2InitThunk = null;
    static ModuleMethod horizontalArrangement2InitThunk2 = null;
    static ModuleMethod humidityLabelInitThunk = null;
    static ModuleMethod humidityLabelInitThunk2 = null;
    static ModuleMethod humidityValueInitThunk = null;
    static ModuleMethod humidityValueInitThunk2 = null;
    static ModuleMethod serviceUuidThunk = null;
    static ModuleMethod bluetoothLabelInitThunk = null;
    static ModuleMethod bluetoothLabelInitThunk2 = null;
    static ModuleMethod verticalArrangement3InitThunk = null;
    static ModuleMethod verticalArrangement3InitThunk2 = null;
    static ModuleMethod listPickerInitThunk = null;
    static ModuleMethod listPickerInitThunk2 = null;
    /**
     * Predicate that yailListFilter applies to each element of the comma-split device list in
     * DeviceFound; only elements for which it returns true reach the picker.
     */
    static ModuleMethod deviceListFilter = null;
    static ModuleMethod temperatureUuidThunk = null;
    static ModuleMethod humidityUuidThunk = null;
    /**
     * Two procedures with identical steps that differ only in the position lists they pass to
     * callYailPrimitive: replFormatReading uses the repl... lists and formatReading the plain
     * ones.
     */
    static ModuleMethod replFormatReading = null;
    static ModuleMethod formatReadingThunk = null;
    static ModuleMethod formatReading = null;
    /**
     * Sets the form-level properties such as title, orientation, sizing and about text. In
     * compiled mode it is wrapped in a Promise that $define forces before any component is
     * constructed.
     */
    static ModuleMethod applicationPropertiesThunk = null;
    /**
     * Symbols used as property, method, event and variable keys in runtime calls. All are filled
     * in the static initializer below and never change afterwards.
     */
    static final SimpleSymbol lookupHandlerSym;
    static final SimpleSymbol dispatchGenericEventSym;
    static final SimpleSymbol dispatchEventSym;
    static final SimpleSymbol sendErrorSym;
    static final SimpleSymbol addToFormDoAfterCreationSym;
    static final SimpleSymbol addToGlobalVarsSym;
    static final SimpleSymbol addToComponentsSym;
    static final SimpleSymbol addToEventsSym;
    static final SimpleSymbol addToGlobalVarEnvironmentSym;
    static final SimpleSymbol isBoundInFormEnvironmentSym;
    static final SimpleSymbol lookupInFormEnvironmentSym;
    static final SimpleSymbol addToFormEnvironmentSym;
    static final SimpleSymbol androidLogFormSym;
    static final SimpleSymbol getSimpleNameSym;
    static final SimpleSymbol disconnectedEventSym;
    static final SimpleSymbol bluetoothLE1DisconnectedSym;
    /**
     * Color constants are passed to setAndCoerceProperty$Ex with the number type tag, so they are
     * coerced as plain numbers like any other numeric property.
     */
    static final IntNum disconnectedTextColor;
    static final SimpleSymbol connectedEventSym;
    static final SimpleSymbol bluetoothLE1ConnectedSym;
    static final SimpleSymbol textType;
    static final SimpleSymbol booleanType;
    /**
     * Each PairWithPosition list names the argument types of one call, with a source position on
     * every node. It is passed with callComponentMethod or callYailPrimitive so coercion and error
     * reports have the expected types and a location for that call.
     */
    static final PairWithPosition connectedPos2;
    static final PairWithPosition connectedPos1;
    static final SimpleSymbol registerForShortsSym;
    static final IntNum connectedTextColor;
    static final SimpleSymbol deviceFoundEventSym;
    static final SimpleSymbol bluetoothLE1DeviceFoundSym;
    static final IntNum colorBlack;
    static final SimpleSymbol listType;
    static final PairWithPosition splitPos;
    static final SimpleSymbol deviceListSym;
    static final PairWithPosition notPos;
    static final PairWithPosition containsPos;
    static final SimpleSymbol itemSym;
    static final SimpleSymbol elementsSym;
    static final SimpleSymbol shortsReceivedEventSym;
    static final SimpleSymbol bluetoothLE1ShortsReceivedSym;
    static final PairWithPosition joinPercentPos;
    static final PairWithPosition humidityTextPos;
    static final PairWithPosition joinCPos;
    static final SimpleSymbol shortValuesSym;
    static final PairWithPosition temperatureTextPos;
    static final SimpleSymbol characteristicUuidSym;
    /**
     * Fully qualified class names held as FString. $define passes the compiled-mode names to
     * Invoke.make to construct each component, and the ...ReplType copies go to
     * addComponentWithinRepl.
     */
    static final FString bluetoothLE1Type;
    static final FString bluetoothLE1ReplType;
    static final SimpleSymbol afterPickingEventSym;
    static final SimpleSymbol bleListPicker1AfterPickingSym;
    static final PairWithPosition connectPos;
    static final SimpleSymbol connectWithAddressSym;
    static final SimpleSymbol numberType;
    static final PairWithPosition selectPos;
    static final IntNum one;
    static final PairWithPosition splitAtSpacesPos;
    static final SimpleSymbol selectionSym;
    static final IntNum connectingTextColor;
    static final FString listPickerType;
    static final IntNum listPickerWidth;
    static final IntNum listPickerItemTextColor;
    static final SimpleSymbol itemTextColorSym;
    static final IntNum noColor;
    static final SimpleSymbol itemBackgroundColorSym;
    static final IntNum listPickerHeight;
    static final IntNum listPickerFontSize;
    static final FString listPickerReplType;
    static final FString verticalArrangement3Type;
    static final IntNum ten;
    static final SimpleSymbol verticalArrangement3Sym;
    static final FString verticalArrangement3ReplType;
    static final FString bluetoothLabelType;
    static final IntNum redColor;
    static final SimpleSymbol bluetoothLabelSym;
    static final FString bluetoothLabelReplType;
    static final FString humidityValueType;
    static final DFloNum humidityValueFontSize;
    static final FString humidityValueReplType;
    static final FString humidityLabelType;
    static final IntNum humidityWidth;
    static final SimpleSymbol humidityLabelSym;
    static final FString humidityLabelReplType;
    static final FString horizontalArrangement2Type;
    static final IntNum horizontalArrangement2Width;
    static final SimpleSymbol horizontalArrangement2Sym;
    static final FString horizontalArrangement2ReplType;
    static final FString temperatureValueType;
    static final DFloNum temperatureValueFontSize;
    static final FString temperatureValueReplType;
    static final FString temperatureLabelType;
    static final IntNum temperatureWidth;
    static final SimpleSymbol fontTypefaceSym;
    static final IntNum fontSize20;
    static final SimpleSymbol fontSizeSym;
    static final SimpleSymbol fontBoldSym;
    static final SimpleSymbol temperatureLabelSym;
    static final FString temperatureLabelReplType;
    static final FString horizontalArrangement1Type;
    static final IntNum horizontalArrangement1Width;
    static final IntNum height50;
    static final SimpleSymbol horizontalArrangement1Sym;
    static final FString horizontalArrangement1ReplType;
    static final FString verticalArrangement2Type;
    static final IntNum verticalWidth2;
    static final SimpleSymbol verticalArrangement2Sym;
    static final FString verticalArrangement2ReplType;
    static final FString image1Type;
    static final IntNum imageWidth;
    static final SimpleSymbol pictureSym;
    static final IntNum imageHeight;
    static final SimpleSymbol image1Sym;
    static final FString image1ReplType;
    static final FString verticalArrangement1Type;
    static final IntNum verticalWidth;
    static final SimpleSymbol widthSym;
    static final SimpleSymbol alignVerticalSym;
    static final SimpleSymbol verticalArrangement1Sym;
    static final FString verticalArrangement1ReplType;
    static final FString blankType;
    static final IntNum blankHeight;
    static final SimpleSymbol heightSym;
    static final SimpleSymbol blankSym;
    static final FString blankReplType;
    static final SimpleSymbol initializeSym;
    static final SimpleSymbol screen1InitializeSym;
    static final SimpleSymbol startScanningSym;
    static final SimpleSymbol bluetoothLE1Sym;
    static final IntNum grayColor;
    static final SimpleSymbol textColorSym;
    static final SimpleSymbol bleListPicker1Sym;
    static final SimpleSymbol humidityValueSym;
    static final SimpleSymbol textSym;
    static final SimpleSymbol temperatureValueSym;
    static final SimpleSymbol versionNameSym;
    static final SimpleSymbol titleSym;
    static final SimpleSymbol sizingSym;
    static final SimpleSymbol showListsAsJsonSym;
    static final SimpleSymbol screenOrientationSym;
    static final SimpleSymbol iconSym;
    static final SimpleSymbol appNameSym;
    static final IntNum three;
    static final SimpleSymbol alignHorizontalSym;
    static final SimpleSymbol actionBarSym;
    static final SimpleSymbol aboutScreenSym;
    static final PairWithPosition readingJoinPos;
    static final PairWithPosition fractionJoinPos;
    static final PairWithPosition secondSegmentPos;
    static final PairWithPosition firstSegmentPos;
    static final PairWithPosition replReadingJoinPos;
    static final PairWithPosition replFractionJoinPos;
    static final PairWithPosition replSecondSegmentPos;
    static final IntNum four;
    static final PairWithPosition replFirstSegmentPos;
    static final IntNum two;
    static final SimpleSymbol valueSym;
    static final SimpleSymbol formatReadingSym;
    static final SimpleSymbol humidityCharVarSym;
    static final SimpleSymbol temperatureCharVarSym;
    static final SimpleSymbol serviceVarSym;
    static final SimpleSymbol deviceVarSym;
    static final SimpleSymbol theNullValueSym;
    static final SimpleSymbol getMessageSym;
    static final SimpleSymbol screenSymbol;
    public Boolean $Stdebug$Mnform$St;
    /**
     * Component fields start null and are filled in $define by SlotSet, which uses the component
     * symbol as the field name. Each field name must therefore match its symbol text exactly; for
     * example, the symbol BleListPicker1 fills the BleListPicker1 field.
     */
    public VerticalArrangement Blank;
    public ListPicker BleListPicker1;
    public BluetoothLE BluetoothLE1;
    public Label BluetoothLabel;
    public HorizontalArrangement HorizontalArrangement1;
    public HorizontalArrangement HorizontalArrangement2;
    public Label HumidityLabel;
    public Label HumidityValue;
    public Image Image1;
    public Label TemperatureLabel;
    public Label TemperatureValue;
    public VerticalArrangement VerticalArrangement1;
    public VerticalArrangement VerticalArrangement2;
    public VerticalArrangement VerticalArrangement3;
    /**
     * Work lists built by run in compiled mode. Every add method conses onto the front, so each
     * list holds its entries newest first until $define reverses it, except the event list, which
     * is walked as it stands.
     */
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * form$Mnenvironment maps component names, handler names and the screen name to objects, and
     * global$Mnvar$Mnenvironment holds the values produced by the queued global-variable thunks.
     * run creates both before anything is added to them.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Procedure wrappers for the instance methods, built in the constructor. Each one gets its own
     * index on the shared frame.
     */
    public final ModuleMethod get$Mnsimple$Mnname;
    public final ModuleMethod onCreate;
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod dispatchGenericEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod Screen1$Initialize;
    public final ModuleMethod BleListPicker1$AfterPicking;
    public final ModuleMethod BluetoothLE1$ShortsReceived;
    public final ModuleMethod BluetoothLE1$DeviceFound;
    public final ModuleMethod BluetoothLE1$Connected;
    public final ModuleMethod BluetoothLE1$Disconnected;

    static {
        // Builds every symbol, type list and constant once, when the class loads. Each
        // SimpleSymbol passes through readResolve so the stored instance is the shared one for
        // that name.
        try {
            lookupHandlerSym = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            dispatchGenericEventSym = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            dispatchEventSym = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            sendErrorSym = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            addToFormDoAfterCreationSym = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            addToGlobalVarsSym = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            addToComponentsSym = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            addToEventsSym = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            addToGlobalVarEnvironmentSym = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            isBoundInFormEnvironmentSym = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            lookupInFormEnvironmentSym = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            addToFormEnvironmentSym = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            androidLogFormSym = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            getSimpleNameSym = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            disconnectedEventSym = (SimpleSymbol) new SimpleSymbol("Disconnected").readResolve();
            bluetoothLE1DisconnectedSym = (SimpleSymbol) new SimpleSymbol("BluetoothLE1$Disconnected").readResolve();
            disconnectedTextColor = IntNum.make(-3407872);
            connectedEventSym = (SimpleSymbol) new SimpleSymbol("Connected").readResolve();
            bluetoothLE1ConnectedSym = (SimpleSymbol) new SimpleSymbol("BluetoothLE1$Connected").readResolve();
            textType = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            booleanType = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            // Argument types for the second RegisterForShorts call in Connected: service UUID
            // text, characteristic UUID text and a boolean.
            connectedPos2 = PairWithPosition.make(textType,
                    PairWithPosition.make(textType,
                    PairWithPosition.make(booleanType, LList.Empty,
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    795116),
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    795111),
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    795105);
            // Same shape as the list above, for the first RegisterForShorts call in Connected,
            // with its own source positions.
            connectedPos1 = PairWithPosition.make(textType,
                    PairWithPosition.make(textType,
                    PairWithPosition.make(booleanType, LList.Empty,
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    794938),
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    794933),
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    794927);
            registerForShortsSym = (SimpleSymbol) new SimpleSymbol("RegisterForShorts").readResolve();
            connectedTextColor = IntNum.make(-16738048);
            deviceFoundEventSym = (SimpleSymbol) new SimpleSymbol("DeviceFound").readResolve();
            bluetoothLE1DeviceFoundSym = (SimpleSymbol) new SimpleSymbol("BluetoothLE1$DeviceFound").readResolve();
            colorBlack = IntNum.make(-16777216);
            listType = (SimpleSymbol) new SimpleSymbol("list").readResolve();
            // Types for string-split in DeviceFound: the DeviceList text and the comma separator.
            splitPos = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    786806),
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    786800);
            deviceListSym = (SimpleSymbol) new SimpleSymbol("DeviceList").readResolve();
            // notPos and containsPos describe the nested not(contains(item, "null")) test in
            // deviceListFilter, the boolean result and the two text arguments.
            notPos = PairWithPosition.make(booleanType, LList.Empty,
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    786682);
            containsPos = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    786655),
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    786649);
            itemSym = (SimpleSymbol) new SimpleSymbol("$item").readResolve();
            elementsSym = (SimpleSymbol) new SimpleSymbol("Elements").readResolve();
            shortsReceivedEventSym = (SimpleSymbol) new SimpleSymbol("ShortsReceived").readResolve();
            bluetoothLE1ShortsReceivedSym = (SimpleSymbol) new SimpleSymbol("BluetoothLE1$ShortsReceived").readResolve();
            // Position lists for ShortsReceived. The two text= checks each compare two texts, and
            // each join appends a unit suffix to the formatted reading.
            joinPercentPos = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    778940),
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    778934);
            humidityTextPos = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    778740),
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    778734);
            joinCPos = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    778584),
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    778578);
            shortValuesSym = (SimpleSymbol) new SimpleSymbol("$shortValues").readResolve();
            temperatureTextPos = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    778381),
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    778375);
            characteristicUuidSym = (SimpleSymbol) new SimpleSymbol("$characteristicUuid").readResolve();
            bluetoothLE1Type = new FString("edu.mit.appinventor.ble.BluetoothLE");
            bluetoothLE1ReplType = new FString("edu.mit.appinventor.ble.BluetoothLE");
            afterPickingEventSym = (SimpleSymbol) new SimpleSymbol("AfterPicking").readResolve();
            bleListPicker1AfterPickingSym = (SimpleSymbol) new SimpleSymbol("BleListPicker1$AfterPicking").readResolve();
            // One text argument, the device address read from g$device, for ConnectWithAddress.
            connectPos = PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    750062);
            connectWithAddressSym = (SimpleSymbol) new SimpleSymbol("ConnectWithAddress").readResolve();
            numberType = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            // select list item takes the split list and a number index. With one as the index, it
            // returns the first word of the picked entry.
            selectPos = PairWithPosition.make(listType,
                    PairWithPosition.make(numberType, LList.Empty,
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    749936),
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    749930);
            // List index of the first element; App Inventor list indexes start at 1, so this
            // selects the leading word after splitting at spaces.
            one = IntNum.make(1);
            splitAtSpacesPos = PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    749900);
            selectionSym = (SimpleSymbol) new SimpleSymbol("Selection").readResolve();
            // Label color while a connection is pending. Connected and Disconnected later replace
            // both this color and the Connecting... text.
            connectingTextColor = IntNum.make(-6710887);
            listPickerType = new FString("com.google.appinventor.components.runtime.ListPicker");
            listPickerWidth = IntNum.make(-1036);
            // Unsigned 32-bit color given as two little-endian words
            int[] itemTextColorWords = new int[2];
            // Only the low word is set and the high word stays 0, so the resulting IntNum is
            // positive rather than the negative int the same bits would give.
            itemTextColorWords[0] = -16777216;
            listPickerItemTextColor = IntNum.make(itemTextColorWords);
            itemTextColorSym = (SimpleSymbol) new SimpleSymbol("ItemTextColor").readResolve();
            noColor = IntNum.make(16777215);
            itemBackgroundColorSym = (SimpleSymbol) new SimpleSymbol("ItemBackgroundColor").readResolve();
            listPickerHeight = IntNum.make(-1008);
            listPickerFontSize = IntNum.make(18);
            listPickerReplType = new FString("com.google.appinventor.components.runtime.ListPicker");
            verticalArrangement3Type = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
            ten = IntNum.make(10);
            verticalArrangement3Sym = (SimpleSymbol) new SimpleSymbol("VerticalArrangement3").readResolve();
            verticalArrangement3ReplType = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
            bluetoothLabelType = new FString("com.google.appinventor.components.runtime.Label");
            // Built in the same two-word form as the item text color. Used for the Disconnected
            // label color that BluetoothLabel gets at creation.
            int[] redColorWords = new int[2];
            redColorWords[0] = -65536;
            redColor = IntNum.make(redColorWords);
            bluetoothLabelSym = (SimpleSymbol) new SimpleSymbol("BluetoothLabel").readResolve();
            bluetoothLabelReplType = new FString("com.google.appinventor.components.runtime.Label");
            humidityValueType = new FString("com.google.appinventor.components.runtime.Label");
            // The value labels take their font size as a floating-point number, while the caption
            // labels use the integer fontSize20. Both are passed with the number type.
            humidityValueFontSize = DFloNum.make(20);
            humidityValueReplType = new FString("com.google.appinventor.components.runtime.Label");
            humidityLabelType = new FString("com.google.appinventor.components.runtime.Label");
            humidityWidth = IntNum.make(-1050);
            humidityLabelSym = (SimpleSymbol) new SimpleSymbol("HumidityLabel").readResolve();
            humidityLabelReplType = new FString("com.google.appinventor.components.runtime.Label");
            horizontalArrangement2Type = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            horizontalArrangement2Width = IntNum.make(-1080);
            horizontalArrangement2Sym = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement2").readResolve();
            horizontalArrangement2ReplType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            temperatureValueType = new FString("com.google.appinventor.components.runtime.Label");
            temperatureValueFontSize = DFloNum.make(20);
            temperatureValueReplType = new FString("com.google.appinventor.components.runtime.Label");
            temperatureLabelType = new FString("com.google.appinventor.components.runtime.Label");
            temperatureWidth = IntNum.make(-1050);
            fontTypefaceSym = (SimpleSymbol) new SimpleSymbol("FontTypeface").readResolve();
            fontSize20 = IntNum.make(20);
            fontSizeSym = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            fontBoldSym = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            temperatureLabelSym = (SimpleSymbol) new SimpleSymbol("TemperatureLabel").readResolve();
            temperatureLabelReplType = new FString("com.google.appinventor.components.runtime.Label");
            horizontalArrangement1Type = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            horizontalArrangement1Width = IntNum.make(-1080);
            height50 = IntNum.make(50);
            horizontalArrangement1Sym = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement1").readResolve();
            horizontalArrangement1ReplType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            verticalArrangement2Type = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
            verticalWidth2 = IntNum.make(-1080);
            verticalArrangement2Sym = (SimpleSymbol) new SimpleSymbol("VerticalArrangement2").readResolve();
            verticalArrangement2ReplType = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
            image1Type = new FString("com.google.appinventor.components.runtime.Image");
            imageWidth = IntNum.make(-1050);
            pictureSym = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
            imageHeight = IntNum.make(-1030);
            image1Sym = (SimpleSymbol) new SimpleSymbol("Image1").readResolve();
            image1ReplType = new FString("com.google.appinventor.components.runtime.Image");
            verticalArrangement1Type = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
            verticalWidth = IntNum.make(-1080);
            widthSym = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            alignVerticalSym = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
            verticalArrangement1Sym = (SimpleSymbol) new SimpleSymbol("VerticalArrangement1").readResolve();
            verticalArrangement1ReplType = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
            blankType = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
            blankHeight = IntNum.make(-1008);
            heightSym = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            blankSym = (SimpleSymbol) new SimpleSymbol("Blank").readResolve();
            blankReplType = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
            initializeSym = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            screen1InitializeSym = (SimpleSymbol) new SimpleSymbol("Screen1$Initialize").readResolve();
            startScanningSym = (SimpleSymbol) new SimpleSymbol("StartScanning").readResolve();
            bluetoothLE1Sym = (SimpleSymbol) new SimpleSymbol("BluetoothLE1").readResolve();
            grayColor = IntNum.make(-10066330);
            textColorSym = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
            bleListPicker1Sym = (SimpleSymbol) new SimpleSymbol("BleListPicker1").readResolve();
            humidityValueSym = (SimpleSymbol) new SimpleSymbol("HumidityValue").readResolve();
            textSym = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            temperatureValueSym = (SimpleSymbol) new SimpleSymbol("TemperatureValue").readResolve();
            versionNameSym = (SimpleSymbol) new SimpleSymbol("VersionName").readResolve();
            titleSym = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            sizingSym = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
            showListsAsJsonSym = (SimpleSymbol) new SimpleSymbol("ShowListsAsJson").readResolve();
            screenOrientationSym = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
            iconSym = (SimpleSymbol) new SimpleSymbol("Icon").readResolve();
            appNameSym = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            three = IntNum.make(3);
            alignHorizontalSym = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
            actionBarSym = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
            aboutScreenSym = (SimpleSymbol) new SimpleSymbol("AboutScreen").readResolve();
            // Position lists for the two segment calls and two join calls in formatReading. The
            // repl... copies below carry the same positions for replFormatReading.
            readingJoinPos = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    49571),
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    49565);
            fractionJoinPos = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    49547),
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    49541);
            secondSegmentPos = PairWithPosition.make(textType,
                    PairWithPosition.make(numberType,
                    PairWithPosition.make(numberType, LList.Empty,
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    49519),
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    49512),
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    49506);
            firstSegmentPos = PairWithPosition.make(textType,
                    PairWithPosition.make(numberType,
                    PairWithPosition.make(numberType, LList.Empty,
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    49341),
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    49334),
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    49328);
            replReadingJoinPos = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    49571),
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    49565);
            replFractionJoinPos = PairWithPosition.make(textType,
                    PairWithPosition.make(textType, LList.Empty,
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    49547),
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    49541);
            replSecondSegmentPos = PairWithPosition.make(textType,
                    PairWithPosition.make(numberType,
                    PairWithPosition.make(numberType, LList.Empty,
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    49519),
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    49512),
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    49506);
            // Start position of the second segment. The constant two serves both as the first
            // segment's start and as the length of each segment.
            four = IntNum.make(4);
            replFirstSegmentPos = PairWithPosition.make(textType,
                    PairWithPosition.make(numberType,
                    PairWithPosition.make(numberType, LList.Empty,
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    49341),
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    49334),
                    "/tmp/1735028202865_6813588285393263616-0/youngandroidproject/../src/valvadex/ai_exampleuser/ble_environmental_monitor_picow/Screen1.yail",
                    49328);
            two = IntNum.make(2);
            valueSym = (SimpleSymbol) new SimpleSymbol("$value").readResolve();
            // Global names carry a g$ prefix for variables and p$ for the procedure.
            // ShortsReceived, Connected and AfterPicking look these up by these exact symbols.
            formatReadingSym = (SimpleSymbol) new SimpleSymbol("p$FormatBLEReading").readResolve();
            humidityCharVarSym = (SimpleSymbol) new SimpleSymbol("g$humidityCharacteristic").readResolve();
            temperatureCharVarSym = (SimpleSymbol) new SimpleSymbol("g$temperatureCharacteristic").readResolve();
            serviceVarSym = (SimpleSymbol) new SimpleSymbol("g$environmentalSensingService").readResolve();
            deviceVarSym = (SimpleSymbol) new SimpleSymbol("g$device").readResolve();
            // Bound last among the globals in $define, with the value returned by nullValueThunk.
            theNullValueSym = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            getMessageSym = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            screenSymbol = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
        } catch (Throwable throwable) {
            // rethrow passes the throwable on unwrapped. Any non-Error throwable escaping a static
            // initializer is wrapped by the JVM in ExceptionInInitializerError, and the class
            // becomes unusable.
            throw rethrow(throwable);
        }
    }

    /**
     * Registers global variables, components and event handlers, directly when running in the REPL
     * and otherwise through the lists processed by {@link #$define()}.
     */
    public final void run(CallContext ctx) throws Throwable {
        // In REPL mode each applied item writes its value to this consumer. run() swaps in
        // VoidConsumer before calling here, so on that path those values are dropped.
        Consumer result = ctx.consumer;
        // Loads the runtime module and runs its body before anything below uses runtime helpers. A
        // module that is not a Runnable raises WrongType naming the run call.
        Object runtimeModule = require.find("com.google.youngandroid.runtime");
        Runnable runtimeRunnable;
        try {
            runtimeRunnable = (Runnable) runtimeModule;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
        }
        runtimeRunnable.run();
        $Stdebug$Mnform$St = Boolean.FALSE;
        SimpleSymbol formSymbol = screenSymbol;
        // The form environment takes the screen name, Screen1, and the globals environment is
        // named Screen1-global-vars. Both must exist before addToFormEnvironment or $define binds
        // anything.
        form$Mnenvironment = Environment.make(misc.symbol$To$String(formSymbol));
        FString globalVarsName = strings.stringAppend(misc.symbol$To$String(formSymbol), "-global-vars");
        // stringAppend returns an FString; the null check guards only the toString call.
        global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        // Cleared here and set again in $define, so the static stays null for as long as the
        // screen is only being described.
        Screen1 = null;
        form$Mnname$Mnsymbol = formSymbol;
        // Resetting the four work lists makes a repeated run start from empty queues instead of
        // adding a second copy of every entry to the old ones.
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        Object runtimeModule2 = require.find("com.google.youngandroid.runtime");
        Runnable runtimeRunnable2;
        try {
            runtimeRunnable2 = (Runnable) runtimeModule2;
        } catch (ClassCastException e) {
            throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule2);
        }
        runtimeRunnable2.run();
        // Every step below tests the runtime REPL flag. When the flag is anything but FALSE, the
        // item is applied at once and its value written to the consumer; otherwise it is queued
        // for $define. g$device starts as empty text and holds an address only after AfterPicking
        // stores one.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(deviceVarSym, ""), result);
        } else {
            addToGlobalVars(deviceVarSym, deviceValueThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Service UUID passed as the first argument of both RegisterForShorts calls in
            // Connected.
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(serviceVarSym,
                    "0000181A-0000-1000-8000-00805F9B34FB"), result);
        } else {
            addToGlobalVars(serviceVarSym, serviceUuidThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // ShortsReceived compares each incoming characteristic UUID with this text and with
            // the humidity one using string=?. That comparison is case-sensitive and exact, so
            // these texts must match the form the component reports.
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(temperatureCharVarSym,
                    "00002a6e-0000-1000-8000-00805f9b34fb"), result);
        } else {
            addToGlobalVars(temperatureCharVarSym, temperatureUuidThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(humidityCharVarSym,
                    "00002a6f-0000-1000-8000-00805f9b34fb"), result);
        } else {
            addToGlobalVars(humidityCharVarSym, humidityUuidThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(formatReadingSym, replFormatReading), result);
        } else {
            // The REPL binds replFormatReading directly. Compiled mode queues a thunk that returns
            // formatReading. Either way the global holds a one-argument procedure, which
            // ShortsReceived applies.
            addToGlobalVars(formatReadingSym, formatReadingThunk);
        }
        // The REPL branch sets the form properties one by one. applicationPropertiesThunk repeats
        // the same list for compiled mode, so any edit belongs in both places.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(formSymbol, aboutScreenSym,
                    "This application is used for learning and communication purposes. \n\n Buy Acme Pico 2 W Kit to get more information.\n\n                           --- www.acme.example",
                    textType);
            runtime.setAndCoerceProperty$Ex(formSymbol, actionBarSym, Boolean.TRUE, booleanType);
            runtime.setAndCoerceProperty$Ex(formSymbol, alignHorizontalSym, three, numberType);
            runtime.setAndCoerceProperty$Ex(formSymbol, appNameSym, "Environmental Monitor BLE", textType);
            runtime.setAndCoerceProperty$Ex(formSymbol, iconSym, "environmental-monitor-icon.png", textType);
            runtime.setAndCoerceProperty$Ex(formSymbol, screenOrientationSym, "portrait", textType);
            runtime.setAndCoerceProperty$Ex(formSymbol, showListsAsJsonSym, Boolean.TRUE, booleanType);
            runtime.setAndCoerceProperty$Ex(formSymbol, sizingSym, "Responsive", textType);
            runtime.setAndCoerceProperty$Ex(formSymbol, titleSym, "Environmental Monitor", textType);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(formSymbol, versionNameSym, "1.1", textType), result);
        } else {
            // Wrapping the thunk in a Promise means the properties are applied only when $define
            // forces it, after the events are registered and before components are constructed.
            addToFormDoAfterCreation(new Promise(applicationPropertiesThunk));
        }
        // Handlers are bound in the form environment under Component$Event symbols. lookupHandler
        // later resolves each dispatched event to one of these bindings.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(screen1InitializeSym, Screen1$Initialize);
        } else {
            addToFormEnvironment(screen1InitializeSym, Screen1$Initialize);
        }
        // Registration lets EventDispatcher deliver the Screen1 Initialize event to this form's
        // dispatchEvent. Compiled mode instead queues the component and event pair, which $define
        // registers.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1",
                    "Initialize");
        } else {
            addToEvents(formSymbol, initializeSym);
        }
        // Each component field is cleared before its creation is described, so it stays null until
        // $define or the REPL creates the object.
        Blank = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formSymbol, blankReplType, blankSym,
                    blankInitThunk), result);
        } else {
            // Construction follows the order of these calls, because $define reverses the
            // prepended list. A container must be described before its children: Image1 looks up
            // VerticalArrangement1 in the form environment when it is constructed, and an unbound
            // container yields FALSE.
            addToComponents(formSymbol, blankType, blankSym, blankInitThunk2);
        }
        VerticalArrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formSymbol, verticalArrangement1ReplType,
                    verticalArrangement1Sym, verticalArrangement1InitThunk), result);
        } else {
            addToComponents(formSymbol, verticalArrangement1Type, verticalArrangement1Sym,
                    verticalArrangement1InitThunk2);
        }
        Image1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement1Sym, image1ReplType, image1Sym,
                    image1InitThunk), result);
        } else {
            // The parent symbol is VerticalArrangement1, not the form, so the image is constructed
            // inside that arrangement.
            addToComponents(verticalArrangement1Sym, image1Type, image1Sym, image1InitThunk2);
        }
        VerticalArrangement2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formSymbol, verticalArrangement2ReplType,
                    verticalArrangement2Sym, verticalArrangement2InitThunk), result);
        } else {
            addToComponents(formSymbol, verticalArrangement2Type, verticalArrangement2Sym,
                    verticalArrangement2InitThunk2);
        }
        HorizontalArrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement2Sym, horizontalArrangement1ReplType,
                    horizontalArrangement1Sym, horizontalArrangement1InitThunk), result);
        } else {
            // HorizontalArrangement1 is a child of VerticalArrangement2. The temperature caption
            // and value labels go into it next, in call order.
            addToComponents(verticalArrangement2Sym, horizontalArrangement1Type, horizontalArrangement1Sym,
                    horizontalArrangement1InitThunk2);
        }
        TemperatureLabel = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Sym, temperatureLabelReplType,
                    temperatureLabelSym, temperatureLabelInitThunk), result);
        } else {
            // TemperatureLabel and TemperatureValue share HorizontalArrangement1, so they sit in
            // one row, caption first.
            addToComponents(horizontalArrangement1Sym, temperatureLabelType, temperatureLabelSym, temperatureLabelInitThunk2);
        }
        TemperatureValue = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Sym, temperatureValueReplType,
                    temperatureValueSym, temperatureValueInitThunk), result);
        } else {
            addToComponents(horizontalArrangement1Sym, temperatureValueType, temperatureValueSym, temperatureValueInitThunk2);
        }
        HorizontalArrangement2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement2Sym, horizontalArrangement2ReplType,
                    horizontalArrangement2Sym, horizontalArrangement2InitThunk), result);
        } else {
            addToComponents(verticalArrangement2Sym, horizontalArrangement2Type, horizontalArrangement2Sym,
                    horizontalArrangement2InitThunk2);
        }
        HumidityLabel = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement2Sym, humidityLabelReplType,
                    humidityLabelSym, humidityLabelInitThunk), result);
        } else {
            // The humidity row repeats the temperature row's pattern inside
            // HorizontalArrangement2, with a caption label followed by a value label.
            addToComponents(horizontalArrangement2Sym, humidityLabelType, humidityLabelSym, humidityLabelInitThunk2);
        }
        HumidityValue = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement2Sym, humidityValueReplType,
                    humidityValueSym, humidityValueInitThunk), result);
        } else {
            addToComponents(horizontalArrangement2Sym, humidityValueType, humidityValueSym, humidityValueInitThunk2);
        }
        BluetoothLabel = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement2Sym, bluetoothLabelReplType,
                    bluetoothLabelSym, bluetoothLabelInitThunk), result);
        } else {
            // BluetoothLabel shows the connection status. AfterPicking, Connected and Disconnected
            // rewrite its text and color by symbol.
            addToComponents(verticalArrangement2Sym, bluetoothLabelType, bluetoothLabelSym, bluetoothLabelInitThunk2);
        }
        VerticalArrangement3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement2Sym, verticalArrangement3ReplType,
                    verticalArrangement3Sym, verticalArrangement3InitThunk), result);
        } else {
            addToComponents(verticalArrangement2Sym, verticalArrangement3Type, verticalArrangement3Sym,
                    verticalArrangement3InitThunk2);
        }
        BleListPicker1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement2Sym, listPickerReplType,
                    bleListPicker1Sym, listPickerInitThunk), result);
        } else {
            // The picker is the last component placed in VerticalArrangement2. Its AfterPicking
            // handler is bound and registered right after it.
            addToComponents(verticalArrangement2Sym, listPickerType, bleListPicker1Sym, listPickerInitThunk2);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(bleListPicker1AfterPickingSym, BleListPicker1$AfterPicking);
        } else {
            addToFormEnvironment(bleListPicker1AfterPickingSym, BleListPicker1$AfterPicking);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "BleListPicker1", "AfterPicking");
        } else {
            addToEvents(bleListPicker1Sym, afterPickingEventSym);
        }
        BluetoothLE1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // BluetoothLE1 has no designer properties to set, so FALSE stands in place of an init
            // thunk, and the init loop in $define skips it. It is a child of the form itself.
            Values.writeValues(runtime.addComponentWithinRepl(formSymbol, bluetoothLE1ReplType, bluetoothLE1Sym,
                    Boolean.FALSE), result);
        } else {
            addToComponents(formSymbol, bluetoothLE1Type, bluetoothLE1Sym, Boolean.FALSE);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The four BluetoothLE1 handlers follow the same bind-then-register pattern, each
            // under its Component$Event symbol.
            runtime.addToCurrentFormEnvironment(bluetoothLE1ShortsReceivedSym, BluetoothLE1$ShortsReceived);
        } else {
            addToFormEnvironment(bluetoothLE1ShortsReceivedSym, BluetoothLE1$ShortsReceived);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "BluetoothLE1", "ShortsReceived");
        } else {
            addToEvents(bluetoothLE1Sym, shortsReceivedEventSym);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(bluetoothLE1DeviceFoundSym, BluetoothLE1$DeviceFound);
        } else {
            addToFormEnvironment(bluetoothLE1DeviceFoundSym, BluetoothLE1$DeviceFound);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "BluetoothLE1", "DeviceFound");
        } else {
            addToEvents(bluetoothLE1Sym, deviceFoundEventSym);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(bluetoothLE1ConnectedSym, BluetoothLE1$Connected);
        } else {
            addToFormEnvironment(bluetoothLE1ConnectedSym, BluetoothLE1$Connected);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "BluetoothLE1", "Connected");
        } else {
            addToEvents(bluetoothLE1Sym, connectedEventSym);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(bluetoothLE1DisconnectedSym, BluetoothLE1$Disconnected);
        } else {
            addToFormEnvironment(bluetoothLE1DisconnectedSym, BluetoothLE1$Disconnected);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "BluetoothLE1", "Disconnected");
        } else {
            addToEvents(bluetoothLE1Sym, disconnectedEventSym);
        }
        // Called last, once every item has been applied or queued.
        runtime.initRuntime();
    }

    /**
     * Empty text stands for no device chosen yet. AfterPicking replaces it with the first word of
     * the picked entry.
     */
    static String deviceValueThunk() {
        return "";
    }

    /**
     * Fixed UUID texts for the service and its two characteristics. $define stores each result
     * once, in definition order.
     */
    static String serviceUuidThunk() {
        return "0000181A-0000-1000-8000-00805F9B34FB";
    }

    static String temperatureUuidThunk() {
        return "00002a6e-0000-1000-8000-00805f9b34fb";
    }

    static String humidityUuidThunk() {
        return "00002a6f-0000-1000-8000-00805f9b34fb";
    }

    /** Joins segment(value, 2, 2), "." and segment(value, 4, 2). */
    static Object replFormatReading(Object value) throws Throwable {
        ModuleMethod join = strings.string$Mnappend;
        ModuleMethod segment = runtime.string$Mnsubstring;
        // The Package test turns an unbound-variable marker into an Unbound Variable runtime error
        // instead of passing it to segment. The second segment call repeats the same test inline.
        Object checkedValue = value instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(valueSym), " is not bound in the current context"), "Unbound Variable")
                : value;
        // two is both the first segment's start and the length of each segment; the second segment
        // starts at four.
        IntNum start = two;
        // Worked example with 1-based positions: for the text "[2534]", the first segment is
        // characters 2 and 3, "25", and the second is characters 4 and 5, "34". Joining "25" with
        // "." and "34" gives "25.34". Characters 1 and 6 onward never appear in the result.
        return runtime.callYailPrimitive(join,
                LList.list2(runtime.callYailPrimitive(segment, LList.list3(checkedValue, start, start), replFirstSegmentPos, "segment"),
                runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list2(".",
                runtime.callYailPrimitive(runtime.string$Mnsubstring,
                LList.list3(value instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(valueSym), " is not bound in the current context"), "Unbound Variable")
                : value, four, start), replSecondSegmentPos, "segment")), replFractionJoinPos, "join")), replReadingJoinPos, "join");
    }

    /**
     * Applied once in $define. The global p$FormatBLEReading then holds formatReading itself,
     * not its result.
     */
    static Procedure formatReadingThunk() {
        return formatReading;
    }

    /**
     * Compiled-mode copy of replFormatReading. Both must produce the same text, or readings will
     * differ between REPL and compiled runs.
     */
    static Object formatReading(Object value) throws Throwable {
        ModuleMethod join = strings.string$Mnappend;
        ModuleMethod segment = runtime.string$Mnsubstring;
        Object checkedValue = value instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(valueSym), " is not bound in the current context"), "Unbound Variable")
                : value;
        IntNum start = two;
        // Same steps as replFormatReading, reporting through firstSegmentPos, secondSegmentPos,
        // fractionJoinPos and readingJoinPos, so errors point at the compiled-mode positions.
        return runtime.callYailPrimitive(join,
                LList.list2(runtime.callYailPrimitive(segment, LList.list3(checkedValue, start, start), firstSegmentPos, "segment"),
                runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list2(".",
                runtime.callYailPrimitive(runtime.string$Mnsubstring,
                LList.list3(value instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(valueSym), " is not bound in the current context"), "Unbound Variable")
                : value, four, start), secondSegmentPos, "segment")), fractionJoinPos, "join")), readingJoinPos, "join");
    }

    /**
     * Returns the result of the last property set. misc.force in $define discards that value.
     */
    static Object applicationPropertiesThunk() throws Throwable {
        SimpleSymbol formSymbol = screenSymbol;
        runtime.setAndCoerceProperty$Ex(formSymbol, aboutScreenSym,
                "This application is used for learning and communication purposes. \n\n Buy Acme Pico 2 W Kit to get more information.\n\n                           --- www.acme.example",
                textType);
        runtime.setAndCoerceProperty$Ex(formSymbol, actionBarSym, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(formSymbol, alignHorizontalSym, three, numberType);
        runtime.setAndCoerceProperty$Ex(formSymbol, appNameSym, "Environmental Monitor BLE", textType);
        runtime.setAndCoerceProperty$Ex(formSymbol, iconSym, "environmental-monitor-icon.png", textType);
        runtime.setAndCoerceProperty$Ex(formSymbol, screenOrientationSym, "portrait", textType);
        runtime.setAndCoerceProperty$Ex(formSymbol, showListsAsJsonSym, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(formSymbol, sizingSym, "Responsive", textType);
        runtime.setAndCoerceProperty$Ex(formSymbol, titleSym, "Environmental Monitor", textType);
        return runtime.setAndCoerceProperty$Ex(formSymbol, versionNameSym, "1.1", textType);
    }

    /**
     * Runs on the Screen1 Initialize event. It writes placeholder text to both value labels in
     * place of the sample values the init thunks give, grays the picker text until DeviceFound
     * turns it black, and starts scanning so DeviceFound events can arrive.
     */
    public Object Screen1$Initialize() throws Throwable {
        // Every handler starts with setThisForm, ahead of any property or method call on a
        // component symbol.
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(temperatureValueSym, textSym, "-- C", textType);
        runtime.setAndCoerceProperty$Ex(humidityValueSym, textSym, "-- %", textType);
        runtime.setAndCoerceProperty$Ex(bleListPicker1Sym, textColorSym, grayColor, numberType);
        return runtime.callComponentMethod(bluetoothLE1Sym, startScanningSym, LList.Empty, LList.Empty);
    }

    /**
     * The Blank spacer is given only a height, taken from blankHeight.
     */
    static Object blankInitThunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(blankSym, heightSym, blankHeight, numberType);
    }

    static Object blankInitThunk2() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(blankSym, heightSym, blankHeight, numberType);
    }

    /**
     * Both vertical arrangements use alignment numbers three and two. Their widths come from
     * separate constants that hold equal values.
     */
    static Object verticalArrangement1InitThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(verticalArrangement1Sym, alignHorizontalSym, three, numberType);
        runtime.setAndCoerceProperty$Ex(verticalArrangement1Sym, alignVerticalSym, two, numberType);
        return runtime.setAndCoerceProperty$Ex(verticalArrangement1Sym, widthSym, verticalWidth, numberType);
    }

    static Object verticalArrangement1InitThunk2() throws Throwable {
        runtime.setAndCoerceProperty$Ex(verticalArrangement1Sym, alignHorizontalSym, three, numberType);
        runtime.setAndCoerceProperty$Ex(verticalArrangement1Sym, alignVerticalSym, two, numberType);
        return runtime.setAndCoerceProperty$Ex(verticalArrangement1Sym, widthSym, verticalWidth, numberType);
    }

    /**
     * Sets height, then the picture asset file name as text, then width.
     */
    static Object image1InitThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(image1Sym, heightSym, imageHeight, numberType);
        runtime.setAndCoerceProperty$Ex(image1Sym, pictureSym, "reshot-icon-painting-house-RD769VSFW8.png", textType);
        return runtime.setAndCoerceProperty$Ex(image1Sym, widthSym, imageWidth, numberType);
    }

    static Object image1InitThunk2() throws Throwable {
        runtime.setAndCoerceProperty$Ex(image1Sym, heightSym, imageHeight, numberType);
        runtime.setAndCoerceProperty$Ex(image1Sym, pictureSym, "reshot-icon-painting-house-RD769VSFW8.png", textType);
        return runtime.setAndCoerceProperty$Ex(image1Sym, widthSym, imageWidth, numberType);
    }

    static Object verticalArrangement2InitThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(verticalArrangement2Sym, alignHorizontalSym, three, numberType);
        runtime.setAndCoerceProperty$Ex(verticalArrangement2Sym, alignVerticalSym, two, numberType);
        return runtime.setAndCoerceProperty$Ex(verticalArrangement2Sym, widthSym, verticalWidth2, numberType);
    }

    static Object verticalArrangement2InitThunk2() throws Throwable {
        runtime.setAndCoerceProperty$Ex(verticalArrangement2Sym, alignHorizontalSym, three, numberType);
        runtime.setAndCoerceProperty$Ex(verticalArrangement2Sym, alignVerticalSym, two, numberType);
        return runtime.setAndCoerceProperty$Ex(verticalArrangement2Sym, widthSym, verticalWidth2, numberType);
    }

    /**
     * Both horizontal rows share alignment three and height50. Their widths come from separate
     * constants with equal values.
     */
    static Object horizontalArrangement1InitThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Sym, alignHorizontalSym, three, numberType);
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Sym, heightSym, height50, numberType);
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Sym, widthSym, horizontalArrangement1Width, numberType);
    }

    static Object horizontalArrangement1InitThunk2() throws Throwable {
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Sym, alignHorizontalSym, three, numberType);
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Sym, heightSym, height50, numberType);
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Sym, widthSym, horizontalArrangement1Width, numberType);
    }

    /**
     * Caption labels set FontBold, FontSize, FontTypeface, Text and Width. The value labels below
     * set the same properties except Width.
     */
    static Object temperatureLabelInitThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(temperatureLabelSym, fontBoldSym, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(temperatureLabelSym, fontSizeSym, fontSize20, numberType);
        runtime.setAndCoerceProperty$Ex(temperatureLabelSym, fontTypefaceSym, "JetBrainsMono-Regular.ttf", textType);
        runtime.setAndCoerceProperty$Ex(temperatureLabelSym, textSym, "Temperature:", textType);
        return runtime.setAndCoerceProperty$Ex(temperatureLabelSym, widthSym, temperatureWidth, numberType);
    }

    static Object temperatureLabelInitThunk2() throws Throwable {
        runtime.setAndCoerceProperty$Ex(temperatureLabelSym, fontBoldSym, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(temperatureLabelSym, fontSizeSym, fontSize20, numberType);
        runtime.setAndCoerceProperty$Ex(temperatureLabelSym, fontTypefaceSym, "JetBrainsMono-Regular.ttf", textType);
        runtime.setAndCoerceProperty$Ex(temperatureLabelSym, textSym, "Temperature:", textType);
        return runtime.setAndCoerceProperty$Ex(temperatureLabelSym, widthSym, temperatureWidth, numberType);
    }

    /**
     * Sample text at creation. Screen1$Initialize later sets "-- C", and ShortsReceived sets live
     * readings.
     */
    static Object temperatureValueInitThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(temperatureValueSym, fontBoldSym, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(temperatureValueSym, fontSizeSym, temperatureValueFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(temperatureValueSym, fontTypefaceSym, "JetBrainsMono-Regular.ttf", textType);
        return runtime.setAndCoerceProperty$Ex(temperatureValueSym, textSym, "27 C", textType);
    }

    static Object temperatureValueInitThunk2() throws Throwable {
        runtime.setAndCoerceProperty$Ex(temperatureValueSym, fontBoldSym, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(temperatureValueSym, fontSizeSym, temperatureValueFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(temperatureValueSym, fontTypefaceSym, "JetBrainsMono-Regular.ttf", textType);
        return runtime.setAndCoerceProperty$Ex(temperatureValueSym, textSym, "27 C", textType);
    }

    static Object horizontalArrangement2InitThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(horizontalArrangement2Sym, alignHorizontalSym, three, numberType);
        runtime.setAndCoerceProperty$Ex(horizontalArrangement2Sym, heightSym, height50, numberType);
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement2Sym, widthSym, horizontalArrangement2Width,
                numberType);
    }

    static Object horizontalArrangement2InitThunk2() throws Throwable {
        runtime.setAndCoerceProperty$Ex(horizontalArrangement2Sym, alignHorizontalSym, three, numberType);
        runtime.setAndCoerceProperty$Ex(horizontalArrangement2Sym, heightSym, height50, numberType);
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement2Sym, widthSym, horizontalArrangement2Width,
                numberType);
    }

    static Object humidityLabelInitThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(humidityLabelSym, fontBoldSym, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(humidityLabelSym, fontSizeSym, fontSize20, numberType);
        runtime.setAndCoerceProperty$Ex(humidityLabelSym, fontTypefaceSym, "JetBrainsMono-Regular.ttf", textType);
        runtime.setAndCoerceProperty$Ex(humidityLabelSym, textSym, "Humidity:", textType);
        return runtime.setAndCoerceProperty$Ex(humidityLabelSym, widthSym, humidityWidth, numberType);
    }

    static Object humidityLabelInitThunk2() throws Throwable {
        runtime.setAndCoerceProperty$Ex(humidityLabelSym, fontBoldSym, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(humidityLabelSym, fontSizeSym, fontSize20, numberType);
        runtime.setAndCoerceProperty$Ex(humidityLabelSym, fontTypefaceSym, "JetBrainsMono-Regular.ttf", textType);
        runtime.setAndCoerceProperty$Ex(humidityLabelSym, textSym, "Humidity:", textType);
        return runtime.setAndCoerceProperty$Ex(humidityLabelSym, widthSym, humidityWidth, numberType);
    }

    /**
     * Sample humidity text at creation. Screen1$Initialize later sets "-- %", and ShortsReceived
     * sets live readings followed by " %".
     */
    static Object humidityValueInitThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(humidityValueSym, fontBoldSym, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(humidityValueSym, fontSizeSym, humidityValueFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(humidityValueSym, fontTypefaceSym, "JetBrainsMono-Regular.ttf", textType);
        return runtime.setAndCoerceProperty$Ex(humidityValueSym, textSym, "75 %", textType);
    }

    static Object humidityValueInitThunk2() throws Throwable {
        runtime.setAndCoerceProperty$Ex(humidityValueSym, fontBoldSym, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(humidityValueSym, fontSizeSym, humidityValueFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(humidityValueSym, fontTypefaceSym, "JetBrainsMono-Regular.ttf", textType);
        return runtime.setAndCoerceProperty$Ex(humidityValueSym, textSym, "75 %", textType);
    }

    /**
     * Starts as Disconnected in redColor. AfterPicking, Connected and Disconnected later rewrite
     * both the text and the color.
     */
    static Object bluetoothLabelInitThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(bluetoothLabelSym, textSym, "Disconnected", textType);
        return runtime.setAndCoerceProperty$Ex(bluetoothLabelSym, textColorSym, redColor, numberType);
    }

    static Object bluetoothLabelInitThunk2() throws Throwable {
        runtime.setAndCoerceProperty$Ex(bluetoothLabelSym, textSym, "Disconnected", textType);
        return runtime.setAndCoerceProperty$Ex(bluetoothLabelSym, textColorSym, redColor, numberType);
    }

    /**
     * Sets only a height of ten. The arrangement sits between BluetoothLabel and the picker in
     * VerticalArrangement2.
     */
    static Object verticalArrangement3InitThunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(verticalArrangement3Sym, heightSym, ten, numberType);
    }

    static Object verticalArrangement3InitThunk2() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(verticalArrangement3Sym, heightSym, ten, numberType);
    }

    /**
     * Sets the look of the picker and its items and the caption "Connect". The items themselves
     * are filled in later by DeviceFound through the Elements property.
     */
    static Object listPickerInitThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(bleListPicker1Sym, fontSizeSym, listPickerFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(bleListPicker1Sym, fontTypefaceSym, "JetBrainsMono-Regular.ttf", textType);
        runtime.setAndCoerceProperty$Ex(bleListPicker1Sym, heightSym, listPickerHeight, numberType);
        runtime.setAndCoerceProperty$Ex(bleListPicker1Sym, itemBackgroundColorSym, noColor, numberType);
        runtime.setAndCoerceProperty$Ex(bleListPicker1Sym, itemTextColorSym, listPickerItemTextColor, numberType);
        runtime.setAndCoerceProperty$Ex(bleListPicker1Sym, textSym, "Connect", textType);
        return runtime.setAndCoerceProperty$Ex(bleListPicker1Sym, widthSym, listPickerWidth, numberType);
    }

    static Object listPickerInitThunk2() throws Throwable {
        runtime.setAndCoerceProperty$Ex(bleListPicker1Sym, fontSizeSym, listPickerFontSize, numberType);
        runtime.setAndCoerceProperty$Ex(bleListPicker1Sym, fontTypefaceSym, "JetBrainsMono-Regular.ttf", textType);
        runtime.setAndCoerceProperty$Ex(bleListPicker1Sym, heightSym, listPickerHeight, numberType);
        runtime.setAndCoerceProperty$Ex(bleListPicker1Sym, itemBackgroundColorSym, noColor, numberType);
        runtime.setAndCoerceProperty$Ex(bleListPicker1Sym, itemTextColorSym, listPickerItemTextColor, numberType);
        runtime.setAndCoerceProperty$Ex(bleListPicker1Sym, textSym, "Connect", textType);
        return runtime.setAndCoerceProperty$Ex(bleListPicker1Sym, widthSym, listPickerWidth, numberType);
    }

    /**
     * Runs after the user picks an entry. It shows a connecting status, stores the first word of
     * the selection as g$device, and connects to that address.
     */
    public Object BleListPicker1$AfterPicking() throws Throwable {
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(bluetoothLabelSym, textSym, "Connecting...", textType);
        runtime.setAndCoerceProperty$Ex(bluetoothLabelSym, textColorSym, connectingTextColor, numberType);
        // The device address is the first word of the picked entry
        runtime.addGlobalVarToCurrentFormEnvironment(deviceVarSym,
                runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit$Mnat$Mnspaces,
                LList.list1(runtime.getProperty$1(bleListPicker1Sym, selectionSym)), splitAtSpacesPos, "split at spaces"),
                one), selectPos, "select list item"));
        // ConnectWithAddress receives the value read back from g$device. Example: a selection "X
        // Y" splits into the list X, Y, and item 1 gives "X", which is both stored and passed on.
        return runtime.callComponentMethod(bluetoothLE1Sym, connectWithAddressSym,
                LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(deviceVarSym, runtime.$Stthe$Mnnull$Mnvalue$St)),
                connectPos);
    }

    /**
     * Handles each notification. The characteristic UUID decides which value label receives the
     * formatted reading followed by a unit suffix.
     */
    public Object BluetoothLE1$ShortsReceived(Object serviceUuid, Object characteristicUuid, Object shortValues)
            throws Throwable {
        runtime.sanitizeComponentData(serviceUuid);
        Object sanitizedCharacteristicUuid = runtime.sanitizeComponentData(characteristicUuid);
        // The sanitized values are what the formatter receives; the raw shortValues argument is
        // not read again.
        Object sanitizedShortValues = runtime.sanitizeComponentData(shortValues);
        runtime.setThisForm();
        // The two UUID tests are separate ifs, not if/else. A notification matching the
        // temperature UUID updates TemperatureValue and is then still tested against the humidity
        // UUID. string=? compares exact text.
        if (runtime.callYailPrimitive(strings.string$Eq$Qu,
                LList.list2(sanitizedCharacteristicUuid instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(characteristicUuidSym), " is not bound in the current context"),
                "Unbound Variable")
                : sanitizedCharacteristicUuid,
                runtime.lookupGlobalVarInCurrentFormEnvironment(temperatureCharVarSym, runtime.$Stthe$Mnnull$Mnvalue$St)),
                temperatureTextPos, "text=") != Boolean.FALSE) {
            // The whole short-values list is passed to the formatter, and " C" is appended. With
            // the example in replFormatReading, the label reads "25.34 C".
            runtime.setAndCoerceProperty$Ex(temperatureValueSym, textSym,
                    runtime.callYailPrimitive(strings.string$Mnappend,
                    LList.list2(Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(formatReadingSym,
                    runtime.$Stthe$Mnnull$Mnvalue$St),
                    sanitizedShortValues instanceof Package
                    ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(shortValuesSym), " is not bound in the current context"),
                    "Unbound Variable") : sanitizedShortValues), " C"), joinCPos, "join"), textType);
        }
        // When the UUID is not the humidity one, the method returns Values.empty, so a temperature
        // notification produces no result value. For formatted text "25.34", the humidity label
        // reads "25.34 %".
        return runtime.callYailPrimitive(strings.string$Eq$Qu,
                LList.list2(sanitizedCharacteristicUuid instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(characteristicUuidSym), " is not bound in the current context"),
                "Unbound Variable")
                : sanitizedCharacteristicUuid,
                runtime.lookupGlobalVarInCurrentFormEnvironment(humidityCharVarSym, runtime.$Stthe$Mnnull$Mnvalue$St)),
                humidityTextPos, "text=") != Boolean.FALSE
                ? runtime.setAndCoerceProperty$Ex(humidityValueSym, textSym,
                runtime.callYailPrimitive(strings.string$Mnappend,
                LList.list2(Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(formatReadingSym,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                sanitizedShortValues instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(shortValuesSym), " is not bound in the current context"),
                "Unbound Variable")
                : sanitizedShortValues), " %"), joinPercentPos, "join"), textType) : Values.empty;
    }

    /**
     * Runs when the scanner reports a device. The whole DeviceList is rebuilt into the picker's
     * Elements each time, and the picker text turns black.
     */
    public Object BluetoothLE1$DeviceFound() throws Throwable {
        runtime.setThisForm();
        // DeviceList is read as one text, split on commas, and filtered before becoming Elements.
        // Example: "a,b null,c" splits into a, "b null" and c, and the filter keeps a and c.
        runtime.setAndCoerceProperty$Ex(bleListPicker1Sym, elementsSym,
                runtime.yailListFilter(deviceListFilter,
                runtime.callYailPrimitive(runtime.string$Mnsplit,
                LList.list2(runtime.getProperty$1(bluetoothLE1Sym, deviceListSym), ","), splitPos, "split")), listType);
        return runtime.setAndCoerceProperty$Ex(bleListPicker1Sym, textColorSym, colorBlack, numberType);
    }

    /** Keeps the device entries that do not contain "null". */
    static Object deviceListFilter(Object item) throws Throwable {
        // The contains result is negated by yail-not, so an item is kept exactly when the text
        // "null" does not occur anywhere in it.
        return runtime.callYailPrimitive(runtime.yail$Mnnot,
                LList.list1(runtime.callYailPrimitive(runtime.string$Mncontains,
                LList.list2(item instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(itemSym), " is not bound in the current context"), "Unbound Variable")
                : item, "null"), containsPos, "string contains")), notPos, "not");
    }

    /**
     * Shows the connected status, then subscribes to the temperature and the humidity
     * characteristic of the stored service, in that order. The third argument is TRUE for
     * temperature and FALSE for humidity. Readings then arrive through ShortsReceived.
     */
    public Object BluetoothLE1$Connected() throws Throwable {
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(bluetoothLabelSym, textSym, "Connected", textType);
        runtime.setAndCoerceProperty$Ex(bluetoothLabelSym, textColorSym, connectedTextColor, numberType);
        runtime.callComponentMethod(bluetoothLE1Sym, registerForShortsSym,
                LList.list3(runtime.lookupGlobalVarInCurrentFormEnvironment(serviceVarSym, runtime.$Stthe$Mnnull$Mnvalue$St),
                runtime.lookupGlobalVarInCurrentFormEnvironment(temperatureCharVarSym, runtime.$Stthe$Mnnull$Mnvalue$St),
                Boolean.TRUE), connectedPos1);
        return runtime.callComponentMethod(bluetoothLE1Sym, registerForShortsSym,
                LList.list3(runtime.lookupGlobalVarInCurrentFormEnvironment(serviceVarSym, runtime.$Stthe$Mnnull$Mnvalue$St),
                runtime.lookupGlobalVarInCurrentFormEnvironment(humidityCharVarSym, runtime.$Stthe$Mnnull$Mnvalue$St),
                Boolean.FALSE), connectedPos2);
    }

    /**
     * Only the status label changes. The value labels keep their last readings until new
     * notifications arrive.
     */
    public Object BluetoothLE1$Disconnected() throws Throwable {
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(bluetoothLabelSym, textSym, "Disconnected", textType);
        return runtime.setAndCoerceProperty$Ex(bluetoothLabelSym, textColorSym, disconnectedTextColor, numberType);
    }

    /**
     * Used by dispatchGenericEvent to build the any$ handler name. A null argument throws
     * NullPointerException.
     */
    public String getSimpleName(Object object) {
        return object.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle icicle) {
        // Set before super.onCreate runs, so the mode is already in place while the base class
        // creates the screen.
        AppInventorCompatActivity.setClassicModeFromYail(true);
        super.onCreate(icicle);
    }

    public void androidLogForm(Object message) {
    }

    public void addToFormEnvironment(Symbol name, Object object) {
        // put replaces any earlier binding for the same name, so binding a component or handler
        // again keeps only the latest object.
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, object));
        form$Mnenvironment.put(name, object);
    }

    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        Environment environment = form$Mnenvironment;
        // Returns defaultValue when the environment is null or the name is unbound. Callers pass
        // FALSE and test the result against it.
        return environment != null && environment.isBound(name) ? form$Mnenvironment.get(name) : defaultValue;
    }

    public boolean isBoundInFormEnvironment(Symbol name) {
        // Unlike lookupInFormEnvironment, there is no null check here, so it needs the environment
        // that run creates.
        return form$Mnenvironment.isBound(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment,
                object));
        global$Mnvar$Mnenvironment.put(name, object);
    }

    public void addToEvents(Object componentName, Object eventName) {
        // Each entry is a pair of component symbol and event symbol. $define walks this list
        // without reversing it, so events are registered newest first.
        events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
    }

    public void addToComponents(Object containerName, Object componentType, Object componentName,
            Object initThunk) {
        // Descriptor layout read by $define, in order: container symbol, class name, component
        // symbol, and init thunk or FALSE.
        components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk),
                components$Mnto$Mncreate);
    }

    public void addToGlobalVars(Object var, Object valThunk) {
        // Each entry holds a variable symbol and a thunk. Storing the thunk rather than a value
        // lets $define compute values after all components exist.
        global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), global$Mnvars$Mnto$Mncreate);
    }

    public void addToFormDoAfterCreation(Object thunk) {
        // $define forces each item with misc.force, oldest first, so items here are normally
        // Promises.
        form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
    }

    public void sendError(Object error) {
        // A null error is passed on as null instead of failing on toString.
        RetValManager.sendError(error == null ? null : error.toString());
    }

    public void processException(Object ex) {
        try {
            // getMessage is reached through named-part lookup and then applied, so ex needs only a
            // getMessage method.
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageSym));
            // A YailRuntimeError supplies its own error type as the alert title; anything else
            // gets "Runtime Error". The last argument is the button text.
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
                    ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                    "End Application");
        } catch (Throwable throwable) {
            // Failures inside the message lookup or the alert are rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Entry point for component events registered through EventDispatcher. Returns true only when
     * a handler completed, or when it threw StopBlocksExecution and throw_name.throwName applied
     * to that exception gave anything but FALSE.
     */
    @Override
    public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName,
            Object[] args) {
        try {
            // Turns the name back into the symbol under which $define bound the component.
            SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
            boolean boundInFormEnvironment = isBoundInFormEnvironment(registeredObject);
            boolean handled = false;
            // A name no longer bound in the form environment is unregistered from EventDispatcher,
            // and false is returned.
            if (boundInFormEnvironment) {
                // The identity check ignores events from an object that only shares the registered
                // name; handled stays false then.
                if (lookupInFormEnvironment(registeredObject) == componentObject) {
                    Object handler = lookupHandler(registeredComponentName, eventName);
                    boolean isThisForm = true;
                    try {
                        // The argument array becomes a list applied to the handler, so its length
                        // must match the handler's parameters, three for ShortsReceived and none
                        // for the others.
                        Scheme.apply.apply2(handler, LList.makeList(args, 0));
                        handled = true;
                    } catch (StopBlocksExecution exception) {
                        if (throw_name.throwName.apply1(exception) != Boolean.FALSE) {
                            handled = true;
                        }
                    } catch (PermissionException exception) {
                        // A permission failure during the form's own PermissionNeeded event is
                        // shown as an error alert. Any other permission failure raises
                        // PermissionDenied for the component with the permission it needed.
                        // handled stays false either way.
                        exception.printStackTrace();
                        if (this != componentObject) {
                            isThisForm = false;
                        }
                        if (isThisForm && IsEqual.apply(eventName, "PermissionNeeded")) {
                            processException(exception);
                        } else {
                            PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
                        }
                    } catch (Throwable exception) {
                        // Any other failure is logged, printed and shown in an error alert, and
                        // the event counts as not handled.
                        androidLogForm(exception.getMessage());
                        exception.printStackTrace();
                        processException(exception);
                    }
                }
            } else {
                EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
            }
            return handled;
        } catch (Throwable throwable) {
            // Failures outside the handler call, such as in the symbol lookup, propagate
            // unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Looks for a catch-all handler named any$ + the component's simple class name + $ + the event
     * name; a Label's Click event, for example, gives any$Label$Click. The handler is called with
     * the component, the notAlreadyHandled flag and the event arguments. Nothing runs when that
     * name is unbound.
     */
    @Override
    public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled,
            Object[] args) {
        Object[] nameParts = new Object[4];
        boolean isThisForm = false;
        nameParts[0] = "any$";
        nameParts[1] = getSimpleName(componentObject);
        nameParts[2] = "$";
        nameParts[3] = eventName;
        SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(nameParts));
        Object handler = lookupInFormEnvironment(handlerSymbol);
        if (handler != Boolean.FALSE) {
            try {
                // StopBlocksExecution is swallowed here without further action. Permission
                // failures and other errors follow the same rules as in dispatchEvent.
                Scheme.apply.apply2(handler,
                        lists.cons(componentObject,
                        lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (StopBlocksExecution execution) {
            } catch (PermissionException exception) {
                exception.printStackTrace();
                if (this == componentObject) {
                    isThisForm = true;
                }
                if (isThisForm && IsEqual.apply(eventName, "PermissionNeeded")) {
                    processException(exception);
                } else {
                    PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
                }
            } catch (Throwable exception) {
                androidLogForm(exception.getMessage());
                exception.printStackTrace();
                processException(exception);
            }
        }
    }

    /**
     * Builds the full event name from the component and event names and returns its binding, or
     * FALSE when unbound. run binds the handlers under symbols such as BluetoothLE1$Connected.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
                ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }

    /**
     * Builds the screen in compiled mode. Events are registered first, then the form-property
     * promise is forced, components are constructed in description order, globals are computed,
     * init thunks run, and finally each component is initialized. Globals come after construction,
     * and init thunks after globals.
     */
    @Override
    public void $define() {
        try {
            // Makes Scheme the default language before run executes.
            Language.setDefaults(Scheme.getInstance());
            try {
                // An Exception from run is reported through processException and does not stop
                // $define, so items queued before the failure are still processed.
                run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            Screen1 = this;
            // Binding the screen under Screen1 lets components whose container is the form symbol
            // find this form in the construction loop below.
            addToFormEnvironment(screenSymbol, this);
            Object events = events$Mnto$Mnregister;
            // A non-pair tail raises WrongType. Null names are passed on as null strings in the
            // registration call.
            while (events != LList.Empty) {
                Pair eventPair;
                try {
                    eventPair = (Pair) events;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, events);
                }
                Object eventInfo = eventPair.getCar();
                Object componentName = lists.car.apply1(eventInfo);
                String eventNameString = null;
                String componentNameString = componentName == null ? null : componentName.toString();
                Object eventName = lists.cdr.apply1(eventInfo);
                if (eventName != null) {
                    eventNameString = eventName.toString();
                }
                EventDispatcher.registerEventForDelegation(this, componentNameString, eventNameString);
                events = eventPair.getCdr();
            }
            try {
                // Reversed once and walked three times below, so all three passes follow
                // description order.
                LList components = lists.reverse(components$Mnto$Mncreate);
                // Queued after components are reversed but before the globals list is reversed.
                // Since it sits at the front, it ends up bound last.
                addToGlobalVars(theNullValueSym, nullValueThunk);
                // These are the Promises from addToFormDoAfterCreation, forced oldest first and
                // before any component is constructed.
                Object thunks = lists.reverse(form$Mndo$Mnafter$Mncreation);
                while (thunks != LList.Empty) {
                    Pair thunkPair;
                    try {
                        thunkPair = (Pair) thunks;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, thunks);
                    }
                    misc.force(thunkPair.getCar());
                    thunks = thunkPair.getCdr();
                }
                // Create every component inside its container and store it in its field
                Object componentDescriptors = components;
                while (componentDescriptors != LList.Empty) {
                    Pair componentPair;
                    try {
                        componentPair = (Pair) componentDescriptors;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, componentDescriptors);
                    }
                    Object componentInfo = componentPair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    Object componentType = lists.cadr.apply1(componentInfo);
                    Object containerName = lists.car.apply1(componentInfo);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }
                    Object componentContainer = lookupInFormEnvironment(containerSymbol);
                    // Invoke.make constructs the class named by componentType with the container
                    // as the constructor argument. The container must already be bound in the form
                    // environment, or the lookup returns FALSE.
                    Object componentObject = Invoke.make.apply2(componentType, componentContainer);
                    // The field is set by name before the form-environment binding, so both hold
                    // the same object.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, componentName);
                    }
                    addToFormEnvironment(componentSymbol, componentObject);
                    componentDescriptors = componentPair.getCdr();
                }
                // Globals are computed after every component exists. Each thunk is applied once
                // and its result stored; formatReadingThunk's result is the formatReading
                // procedure itself.
                Object varValPairs = lists.reverse(global$Mnvars$Mnto$Mncreate);
                while (varValPairs != LList.Empty) {
                    Pair varValPair;
                    try {
                        varValPair = (Pair) varValPairs;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, varValPairs);
                    }
                    Object varVal = varValPair.getCar();
                    Object var = lists.car.apply1(varVal);
                    Object valThunk = lists.cadr.apply1(varVal);
                    Symbol varSymbol;
                    try {
                        varSymbol = (Symbol) var;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, var);
                    }
                    addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
                    varValPairs = varValPair.getCdr();
                }
                Object initDescriptors = components;
                while (initDescriptors != LList.Empty) {
                    Pair initPair;
                    try {
                        initPair = (Pair) initDescriptors;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, initDescriptors);
                    }
                    Object componentInfo = initPair.getCar();
                    lists.caddr.apply1(componentInfo);
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    // FALSE marks a component with nothing to set, such as BluetoothLE1.
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                    initDescriptors = initPair.getCdr();
                }
                Object initializeDescriptors = components;
                while (initializeDescriptors != LList.Empty) {
                    Pair initializePair;
                    try {
                        initializePair = (Pair) initializeDescriptors;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, initializeDescriptors);
                    }
                    Object componentInfo = initializePair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    lists.cadddr.apply1(componentInfo);
                    // Each component is read back from its field by name and passed to
                    // callInitialize, after every component's properties have been set.
                    callInitialize(SlotGet.field.apply2(this, componentName));
                    initializeDescriptors = initializePair.getCdr();
                }
            } catch (YailRuntimeError exception) {
                // Only YailRuntimeError from these loops becomes an alert. Other throwables reach
                // the outer catch and are rethrown.
                processException(exception);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Concatenates the names of the given symbols into one symbol; for example, symbols a and bc
     * give abc. Every argument must be a Symbol, or WrongType is raised naming symbol->string.
     */
    public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
        LList symbols = LList.makeList(argsArray, 0);
        Procedure apply = Scheme.apply;
        ModuleMethod stringAppend = strings.string$Mnappend;
        Object result = LList.Empty;
        Object remaining = symbols;
        while (remaining != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) remaining;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, remaining);
            }
            remaining = pair.getCdr();
            Object car = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) car;
            } catch (ClassCastException e) {
                throw new WrongType(e, "symbol->string", 1, car);
            }
            // Names are collected in reverse by consing, then reverseInPlace restores argument
            // order before string-append joins them.
            result = Pair.make(misc.symbol$To$String(symbol), result);
        }
        Object appended = apply.apply2(stringAppend, LList.reverseInPlace(result));
        CharSequence sequence;
        try {
            sequence = (CharSequence) appended;
        } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, appended);
        }
        return misc.string$To$Symbol(sequence);
    }

    static Object nullValueThunk() {
        return null;
    }

    /**
     * Registers the module and builds every ModuleMethod on one shared frame. Each method gets a
     * distinct index, and many have no name, so the index is what tells them apart. The static
     * thunk fields are reassigned here, so they refer to the frame of the most recently
     * constructed screen.
     */
    public Screen1() {
        ModuleInfo.register(this);
        Screen1FormFrame frame = new Screen1FormFrame();
        frame.$main = this;
        get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSym, 4097);
        onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
        android$Mnlog$Mnform = new ModuleMethod(frame, 3, androidLogFormSym, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, addToFormEnvironmentSym, 8194);
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, lookupInFormEnvironmentSym, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, isBoundInFormEnvironmentSym, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, addToGlobalVarEnvironmentSym, 8194);
        add$Mnto$Mnevents = new ModuleMethod(frame, 9, addToEventsSym, 8194);
        add$Mnto$Mncomponents = new ModuleMethod(frame, 10, addToComponentsSym, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, addToGlobalVarsSym, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, addToFormDoAfterCreationSym, 4097);
        send$Mnerror = new ModuleMethod(frame, 13, sendErrorSym, 4097);
        process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
        dispatchEvent = new ModuleMethod(frame, 15, dispatchEventSym, 16388);
        dispatchGenericEvent = new ModuleMethod(frame, 16, dispatchGenericEventSym, 16388);
        lookup$Mnhandler = new ModuleMethod(frame, 17, lookupHandlerSym, 8194);
        ModuleMethod nullValueMethod = new ModuleMethod(frame, 18, null, 0);
        nullValueMethod.setProperty("source-location", "/tmp/runtime5532415558846312024.scm:634");
        nullValueThunk = nullValueMethod;
        $define = new ModuleMethod(frame, 19, "$define", 0);
        deviceValueThunk = new ModuleMethod(frame, 20, null, 0);
        serviceUuidThunk = new ModuleMethod(frame, 21, null, 0);
        temperatureUuidThunk = new ModuleMethod(frame, 22, null, 0);
        humidityUuidThunk = new ModuleMethod(frame, 23, null, 0);
        replFormatReading = new ModuleMethod(frame, 24, null, 4097);
        formatReading = new ModuleMethod(frame, 25, null, 4097);
        formatReadingThunk = new ModuleMethod(frame, 26, null, 0);
        applicationPropertiesThunk = new ModuleMethod(frame, 27, null, 0);
        Screen1$Initialize = new ModuleMethod(frame, 28, screen1InitializeSym, 0);
        blankInitThunk = new ModuleMethod(frame, 29, null, 0);
        blankInitThunk2 = new ModuleMethod(frame, 30, null, 0);
        verticalArrangement1InitThunk = new ModuleMethod(frame, 31, null, 0);
        verticalArrangement1InitThunk2 = new ModuleMethod(frame, 32, null, 0);
        image1InitThunk = new ModuleMethod(frame, 33, null, 0);
        image1InitThunk2 = new ModuleMethod(frame, 34, null, 0);
        verticalArrangement2InitThunk = new ModuleMethod(frame, 35, null, 0);
        verticalArrangement2InitThunk2 = new ModuleMethod(frame, 36, null, 0);
        horizontalArrangement1InitThunk = new ModuleMethod(frame, 37, null, 0);
        horizontalArrangement1InitThunk2 = new ModuleMethod(frame, 38, null, 0);
        temperatureLabelInitThunk = new ModuleMethod(frame, 39, null, 0);
        temperatureLabelInitThunk2 = new ModuleMethod(frame, 40, null, 0);
        temperatureValueInitThunk = new ModuleMethod(frame, 41, null, 0);
        temperatureValueInitThunk2 = new ModuleMethod(frame, 42, null, 0);
        horizontalArrangement2InitThunk = new ModuleMethod(frame, 43, null, 0);
        horizontalArrangement2InitThunk2 = new ModuleMethod(frame, 44, null, 0);
        humidityLabelInitThunk = new ModuleMethod(frame, 45, null, 0);
        humidityLabelInitThunk2 = new ModuleMethod(frame, 46, null, 0);
        humidityValueInitThunk = new ModuleMethod(frame, 47, null, 0);
        humidityValueInitThunk2 = new ModuleMethod(frame, 48, null, 0);
        bluetoothLabelInitThunk = new ModuleMethod(frame, 49, null, 0);
        bluetoothLabelInitThunk2 = new ModuleMethod(frame, 50, null, 0);
        verticalArrangement3InitThunk = new ModuleMethod(frame, 51, null, 0);
        verticalArrangement3InitThunk2 = new ModuleMethod(frame, 52, null, 0);
        listPickerInitThunk = new ModuleMethod(frame, 53, null, 0);
        listPickerInitThunk2 = new ModuleMethod(frame, 54, null, 0);
        BleListPicker1$AfterPicking = new ModuleMethod(frame, 55, bleListPicker1AfterPickingSym, 0);
        BluetoothLE1$ShortsReceived = new ModuleMethod(frame, 56, bluetoothLE1ShortsReceivedSym, 12291);
        deviceListFilter = new ModuleMethod(frame, 57, null, 4097);
        BluetoothLE1$DeviceFound = new ModuleMethod(frame, 58, bluetoothLE1DeviceFoundSym, 0);
        BluetoothLE1$Connected = new ModuleMethod(frame, 59, bluetoothLE1ConnectedSym, 0);
        BluetoothLE1$Disconnected = new ModuleMethod(frame, 60, bluetoothLE1DisconnectedSym, 0);
    }

    /**
     * Convenience form with FALSE as the default. It matches the handler != Boolean.FALSE test in
     * dispatchGenericEvent and the container lookups in $define.
     */
    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Runnable entry. Runs run(CallContext) with the context's consumer replaced by VoidConsumer,
     * so values written there are dropped, then hands the saved consumer and any failure to
     * ModuleBody.runCleanup.
     */
    @Override
    public void run() {
        CallContext context = CallContext.getInstance();
        Consumer consumer = context.consumer;
        context.consumer = VoidConsumer.instance;
        Throwable failure;
        try {
            run(context);
            failure = null;
        } catch (Throwable thrown) {
            failure = thrown;
        }
        ModuleBody.runCleanup(context, failure, consumer);
    }

    /**
     * Throws any Throwable, checked or not, without wrapping, through an unchecked cast to the
     * type variable. The declared RuntimeException return lets callers write throw rethrow(t) so
     * the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
