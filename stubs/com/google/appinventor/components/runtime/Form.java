// Stand-in for App Inventor's component runtime, the part that Screen1 calls: the form, the
// screen's activity, which lays out its components top to bottom, builds them in $define, raises
// its Initialize event and holds the screen's properties.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import java.lang.reflect.InvocationTargetException;

public abstract class Form extends AppInventorCompatActivity
        implements Component, ComponentContainer, HandlesEventDispatching {
    private static Form activeForm;
    private LinearLayout layout;
    private String aboutScreen = "";
    private String appName;
    private String icon;
    private String sizing;
    private String versionName;
    private boolean showListsAsJson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeForm = this;
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        $define();
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    /** The form that the runtime works on. */
    public static Form getActiveForm() {
        return activeForm;
    }

    public abstract void $define();

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return this;
    }

    @Override
    public Form $form() {
        return this;
    }

    @Override
    public void $add(AndroidViewComponent component) {
        layout.addView(component.getView());
    }

    /** Calls the component's Initialize() where it has one. */
    public void callInitialize(Object component) throws Throwable {
        try {
            component.getClass().getMethod("Initialize").invoke(component);
        } catch (NoSuchMethodException e) {
            // this component has nothing to initialize
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** Raises the PermissionDenied event; when no block handles it, shows the denial. */
    public void PermissionDenied(Component component, String functionName, String permission) {
        if (!EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permission)) {
            showAlert("Permission Denied", functionName + " needs the permission " + permission
                    + ", which was denied.");
        }
    }

    public void AboutScreen(String text) {
        aboutScreen = text;
    }

    public void ActionBar(boolean show) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            if (show) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    public void AlignHorizontal(int alignment) {
        layout.setHorizontalGravity(HVArrangement.horizontalGravity(alignment));
    }

    public void AppName(String name) {
        appName = name;
    }

    public void Icon(String name) {
        icon = name;
    }

    public void ScreenOrientation(String orientation) {
        // This stub maps only "portrait". Any other value, "landscape" included, leaves the
        // orientation unspecified, whereas App Inventor's Form also maps landscape, sensor and
        // user.
        setRequestedOrientation("portrait".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public boolean ShowListsAsJson() {
        return showListsAsJson;
    }

    public void ShowListsAsJson(boolean json) {
        showListsAsJson = json;
    }

    public void Sizing(String sizing) {
        // This stub only stores the value, whereas App Inventor's Form uses Sizing to choose
        // between fixed and responsive scaling of the screen.
        this.sizing = sizing;
    }

    public void Title(String title) {
        setTitle(title);
    }

    public void VersionName(String name) {
        versionName = name;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("About this Application");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        showAlert("About this Application", aboutScreen);
        return true;
    }

    private void showAlert(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }
}
