/*
 * Checks the sensor workflow against Robolectric's Bluetooth shadows, starting from a Screen1
 * launched with both permissions granted. find delivers a scan result to every scan callback the
 * app has registered. openPicker clicks the list picker and returns the dialog it opened. connect
 * picks the first entry and then plays the sensor's role: it offers a service with three
 * notifiable characteristics and signals the connection. notify pushes a two-byte little-endian
 * value through the app's GATT callback. It looks up the service, so it works only after connect.
 */
package valvadex.ai_invincible9257.ble_environmental_monitor_picow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valvadex.ai_invincible9257.ble_environmental_monitor_picow.StartTest.view;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Looper;
import android.widget.ListAdapter;
import java.util.UUID;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothGatt;

/** Working with a sensor: scanning, picking, connecting, readings, disconnecting, a failed reading. */
@RunWith(RobolectricTestRunner.class)
public class SensorTest {
    private static final String SENSOR = "28:CD:C1:00:00:01";
    /**
     * The Bluetooth SIG Environmental Sensing service, and below it the Temperature, Humidity and
     * Pressure characteristics and the Client Characteristic Configuration descriptor, which an
     * app writes to switch notifications on.
     */
    private static final UUID SERVICE = UUID.fromString("0000181A-0000-1000-8000-00805F9B34FB");
    private static final UUID TEMPERATURE = UUID.fromString("00002a6e-0000-1000-8000-00805f9b34fb");
    private static final UUID HUMIDITY = UUID.fromString("00002a6f-0000-1000-8000-00805f9b34fb");
    private static final UUID PRESSURE = UUID.fromString("00002a6d-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private Screen1 screen;
    private BluetoothAdapter adapter;

    @Before
    public void launch() {
        // The app scans as part of Initialize, so the permissions must be granted before setup()
        // runs it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        screen = Robolectric.buildActivity(Screen1.class).setup().get();
        adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
    }

    private BluetoothDevice find(String address, String name) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        // Each registered callback gets the result, with no scan record, an RSSI of -60 and
        // timestamp 0. The -60 is the number that appears in the picker entries.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -60, 0));
        }
        return device;
    }

    private AlertDialog openPicker() {
        screen.BleListPicker1.getView().performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Finds the sensor, picks it, and lets it accept the connection. */
    private BluetoothGatt connect() {
        BluetoothDevice sensor = find(SENSOR, "PicoW");
        shadowOf(openPicker()).clickOnItem(0);
        // Picking makes the app call connectGatt, which the shadow records. The first recorded
        // BluetoothGatt is the app's connection to this sensor.
        BluetoothGatt gatt = shadowOf(sensor).getBluetoothGatts().get(0);
        ShadowBluetoothGatt sensorGatt = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (UUID uuid : new UUID[] {TEMPERATURE, HUMIDITY, PRESSURE}) {
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIGURATION,
                    BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(characteristic);
            // Unless a characteristic is allowed here, the shadow refuses the app's request to
            // switch its notifications on.
            sensorGatt.allowCharacteristicNotification(characteristic);
        }
        // The service has to be discoverable before the connection is signalled, because the
        // Connected handler subscribes to characteristics of this service.
        sensorGatt.addDiscoverableService(service);
        sensorGatt.notifyConnection(SENSOR);
        return gatt;
    }

    @SuppressWarnings("deprecation")
    private static void notify(BluetoothGatt gatt, UUID uuid, int low, int high) {
        BluetoothGattCharacteristic characteristic = gatt.getService(SERVICE).getCharacteristic(uuid);
        // Low byte first: for example, low 0xE6 and high 0x09 make 0x09E6, which is 2534.
        byte[] value = {(byte) low, (byte) high};
        // The value is stored on the characteristic as well as passed to the three-argument
        // callback, so code that reads getValue() sees the same bytes.
        characteristic.setValue(value);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic, value);
    }

    @Test
    public void initializeClearsTheReadingsGreysThePickerAndScans() {
        assertEquals("-- C", view(screen.TemperatureValue).getText().toString());
        assertEquals("-- %", view(screen.HumidityValue).getText().toString());
        // -10066330 is 0xFF666666, an opaque grey.
        assertEquals(-10066330, view(screen.BleListPicker1).getCurrentTextColor());
        assertEquals(1, shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().size());
    }

    @Test
    public void thePickerListsEachNamedSensorOnceInBlack() {
        find(SENSOR, "PicoW");
        find("28:CD:C1:00:00:02", null);
        find("28:CD:C1:00:00:03", "PicoW2");
        // The repeated sensor and the unnamed device at the second address must not add entries,
        // which leaves exactly two.
        find(SENSOR, "PicoW");

        ListAdapter items = openPicker().getListView().getAdapter();
        assertEquals(2, items.getCount());
        assertEquals(SENSOR + " PicoW -60", items.getItem(0));
        assertEquals("28:CD:C1:00:00:03 PicoW2 -60", items.getItem(1));
        // After a named device has been found, the picker text becomes opaque black.
        assertEquals(0xFF000000, view(screen.BleListPicker1).getCurrentTextColor());
    }

    @Test
    public void pickingASensorConnectsToItsAddress() {
        BluetoothDevice other = find("28:CD:C1:00:00:02", "Other");
        BluetoothDevice sensor = find(SENSOR, "PicoW");

        // Entries follow discovery order, so index 1 is the sensor, which was found second.
        shadowOf(openPicker()).clickOnItem(1);

        assertEquals("Connecting...", view(screen.BluetoothLabel).getText().toString());
        // -6710887 is 0xFF999999, a lighter grey than the initial picker text.
        assertEquals(-6710887, view(screen.BluetoothLabel).getCurrentTextColor());
        assertEquals(1, shadowOf(sensor).getBluetoothGatts().size());
        assertTrue(shadowOf(other).getBluetoothGatts().isEmpty());

        // Picking another one ends the first connection before making the new one.
        shadowOf(openPicker()).clickOnItem(0);
        assertTrue(shadowOf(shadowOf(sensor).getBluetoothGatts().get(0)).isClosed());
        assertEquals(1, shadowOf(other).getBluetoothGatts().size());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void connectedTurnsOnNotificationsOfBothReadings() {
        BluetoothGatt gatt = connect();

        assertEquals("Connected", view(screen.BluetoothLabel).getText().toString());
        // -16738048 is 0xFF009900, an opaque green.
        assertEquals(-16738048, view(screen.BluetoothLabel).getCurrentTextColor());
        for (UUID uuid : new UUID[] {TEMPERATURE, HUMIDITY}) {
            BluetoothGattDescriptor configuration = gatt.getService(SERVICE).getCharacteristic(uuid)
                    .getDescriptor(CLIENT_CONFIGURATION);
            // Only temperature and humidity are checked. The pressure characteristic is set up but
            // not expected to be subscribed.
            assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, configuration.getValue());
        }
    }

    @Test
    public void readingsShowTemperatureSignedAndHumidityUnsigned() {
        BluetoothGatt gatt = connect();

        // 0x09E6 is 2534, shown as 25.34 C. 0x11A0 is 4512, shown as 45.12 %.
        notify(gatt, TEMPERATURE, 0xE6, 0x09);
        notify(gatt, HUMIDITY, 0xA0, 0x11);
        assertEquals("25.34 C", view(screen.TemperatureValue).getText().toString());
        assertEquals("45.12 %", view(screen.HumidityValue).getText().toString());

        // A pressure value, 0x2710, must leave both labels as they were.
        notify(gatt, PRESSURE, 0x10, 0x27);
        assertEquals("25.34 C", view(screen.TemperatureValue).getText().toString());
        assertEquals("45.12 %", view(screen.HumidityValue).getText().toString());

        // Both characteristics get 0x9C40, whose top bit is set. Temperature reads it signed and
        // so comes out negative, while humidity reads it unsigned and so comes out positive.
        notify(gatt, TEMPERATURE, 0x40, 0x9C);
        notify(gatt, HUMIDITY, 0x40, 0x9C);
        assertEquals("-2.55 C", view(screen.TemperatureValue).getText().toString());
        assertEquals("40.00 %", view(screen.HumidityValue).getText().toString());
    }

    @Test
    public void disconnectedKeepsTheReadings() {
        BluetoothGatt gatt = connect();
        notify(gatt, TEMPERATURE, 0xE6, 0x09);

        // The readings keep their last values after the connection ends.
        shadowOf(gatt).notifyDisconnection(SENSOR);

        assertEquals("Disconnected", view(screen.BluetoothLabel).getText().toString());
        // -3407872 is 0xFFCC0000, an opaque red.
        assertEquals(-3407872, view(screen.BluetoothLabel).getCurrentTextColor());
        assertEquals("25.34 C", view(screen.TemperatureValue).getText().toString());
    }

    @Test
    public void aReadingTooShortToSegmentShowsTheErrorAndEndsTheApp() {
        BluetoothGatt gatt = connect();

        // Bytes 99 and 0 make the reading 99. The error alert must quote that value in square
        // brackets.
        notify(gatt, TEMPERATURE, 99, 0);

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Segment", shadowOf(alert).getTitle().toString());
        assertTrue(shadowOf(alert).getMessage().toString().contains("[99]"));
        assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // The finish is only seen after idling the main looper, which runs work queued by the
        // button click.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
