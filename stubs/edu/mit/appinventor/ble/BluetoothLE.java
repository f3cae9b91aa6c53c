// Stand-in for App Inventor's Bluetooth LE extension, the part that Screen1 calls, on Android's
// Bluetooth LE API: scanning for devices, connecting GATT to one, and receiving notifications of
// 16-bit integers.
package edu.mit.appinventor.ble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.errors.PermissionException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.UUID;

public class BluetoothLE implements Component {
    private static final UUID CLIENT_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** What RegisterForShorts asked for a characteristic: its UUID texts and how to read it. */
    private static final class Registration {
        final String serviceUuid;
        final String characteristicUuid;
        final boolean signed;

        Registration(String serviceUuid, String characteristicUuid, boolean signed) {
            this.serviceUuid = serviceUuid;
            this.characteristicUuid = characteristicUuid;
            this.signed = signed;
        }
    }

    private final Form form;
    private final LinkedHashMap<String, String> devices = new LinkedHashMap<>();
    private final HashMap<UUID, Registration> registrations = new HashMap<>();
    /** Descriptor writes wait here, since GATT runs one operation at a time. */
    private final ArrayDeque<BluetoothGattDescriptor> pendingWrites = new ArrayDeque<>();
    private boolean writing;
    private BluetoothGatt gatt;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            String address = result.getDevice().getAddress();
            devices.put(address, address + " " + result.getDevice().getName() + " " + result.getRssi());
            raise("DeviceFound");
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                raise("Disconnected");
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            raise("Connected");
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // The queue belongs to the main thread, where RegisterForShorts adds to it.
            form.runOnUiThread(() -> {
                writing = false;
                writeNextDescriptor();
            });
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            Registration registration = registrations.get(characteristic.getUuid());
            if (registration == null) {
                return;
            }
            byte[] bytes = characteristic.getValue();
            ArrayList<Integer> values = new ArrayList<>();
            for (int i = 0; i + 1 < bytes.length; i += 2) {
                int value = (bytes[i] & 0xFF) | (bytes[i + 1] & 0xFF) << 8;
                values.add(registration.signed ? (int) (short) value : value);
            }
            raise("ShortsReceived", registration.serviceUuid, registration.characteristicUuid, values);
        }
    };

    public BluetoothLE(ComponentContainer container) {
        form = container.$form();
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    public void StartScanning() {
        checkPermission(Manifest.permission.BLUETOOTH_SCAN);
        adapter().getBluetoothLeScanner().startScan(scanCallback);
    }

    /** One entry a device found, "address name rssi", joined with ",". */
    public String DeviceList() {
        return String.join(",", devices.values());
    }

    public void ConnectWithAddress(String address) {
        checkPermission(Manifest.permission.BLUETOOTH_CONNECT);
        if (gatt != null) {
            // One connection at a time: the previous one ends here, with the writes it still owed.
            gatt.close();
            pendingWrites.clear();
            writing = false;
        }
        gatt = adapter().getRemoteDevice(address).connectGatt(form, false, gattCallback);
    }

    /** Turns on notifications of the characteristic, read as 16-bit integers, signed or not. */
    @SuppressWarnings("deprecation")
    public void RegisterForShorts(String serviceUuid, String characteristicUuid, boolean signed) {
        BluetoothGattCharacteristic characteristic = gatt.getService(UUID.fromString(serviceUuid))
                .getCharacteristic(UUID.fromString(characteristicUuid));
        registrations.put(characteristic.getUuid(), new Registration(serviceUuid, characteristicUuid, signed));
        gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIGURATION);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        pendingWrites.add(descriptor);
        writeNextDescriptor();
    }

    @SuppressWarnings("deprecation")
    private void writeNextDescriptor() {
        if (!writing && !pendingWrites.isEmpty()) {
            writing = true;
            gatt.writeDescriptor(pendingWrites.poll());
        }
    }

    private BluetoothAdapter adapter() {
        return ((BluetoothManager) form.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /** Android 12 and later ask for the Bluetooth permissions at run time. */
    private void checkPermission(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && form.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            throw new PermissionException(permission);
        }
    }

    /** Raises the event on the main thread, where the blocks run. */
    private void raise(String eventName, Object... args) {
        form.runOnUiThread(() -> EventDispatcher.dispatchEvent(this, eventName, args));
    }
}
