/*
 * Checks what a fresh Screen1 shows, with and without the Bluetooth permissions. The view helper
 * turns a text component into its Android TextView, and SensorTest imports it statically. Without
 * the grant the form's PermissionDenied falls back to an alert, and no scan callback gets
 * registered.
 */
package valvadex.ai_invincible9257.ble_environmental_monitor_picow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.appinventor.components.runtime.TextComponent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start, with and without the Bluetooth permissions. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Works only for components whose view is a TextView or a subclass of it. Any other view fails
     * at the cast.
     */
    static TextView view(TextComponent component) {
        return (TextView) component.getView();
    }

    @Test
    public void startShowsTheScreenAndItsAbout() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();

        assertEquals("Environmental Monitor", screen.getActionBar().getTitle().toString());
        assertEquals("Temperature:", view(screen.TemperatureLabel).getText().toString());
        assertEquals("Humidity:", view(screen.HumidityLabel).getText().toString());
        assertNotNull(((ImageView) screen.Image1.getView()).getDrawable());
        assertEquals("Disconnected", view(screen.BluetoothLabel).getText().toString());
        // 0xFFFF0000 is opaque pure red.
        assertEquals(0xFFFF0000, view(screen.BluetoothLabel).getCurrentTextColor());
        assertEquals("Connect", view(screen.BleListPicker1).getText().toString());

        // The looper is idled first so that posted work, which includes building the options menu,
        // has run before the menu is read.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = shadowOf(screen).getOptionsMenu();
        assertEquals("About this Application", menu.getItem(0).getTitle().toString());
        screen.onOptionsItemSelected(menu.getItem(0));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .startsWith("This application is used for learning and communication purposes."));
    }

    /** The rows' heights are density-independent, as the font sizes are, so a dense screen clips no reading. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void theReadingRowsHoldTheirTextOnADenseScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();

        for (TextView value : new TextView[] {view(screen.TemperatureValue), view(screen.HumidityValue)}) {
            // At xxhdpi a font size scales by 3, so each row's height in pixels must scale the
            // same way to stay at least as tall as the text.
            assertTrue(((View) value.getParent()).getLayoutParams().height >= value.getTextSize());
        }
    }

    @Test
    public void startWithoutPermissionShowsTheDenialAndDoesNotScan() {
        // No permission is granted here, so the scan request is denied. No block handles
        // PermissionDenied, so the form shows its own alert instead.
        Robolectric.buildActivity(Screen1.class).setup();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission Denied", shadowOf(alert).getTitle().toString());
        assertTrue(shadowOf(alert).getMessage().toString().contains(Manifest.permission.BLUETOOTH_SCAN));
        BluetoothManager manager = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class);
        assertTrue(shadowOf(manager.getAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }
}
