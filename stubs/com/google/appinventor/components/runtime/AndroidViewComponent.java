// Stand-in for App Inventor's component runtime, the part that Screen1 calls: a component shown
// as an Android view inside its container. Sizes: -1 automatic, -2 fill parent, -1000 - n is n
// percent of the screen, other values density-independent pixels, as font sizes are.
package com.google.appinventor.components.runtime;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class AndroidViewComponent implements Component {
    protected final ComponentContainer container;
    private final View view;

    protected AndroidViewComponent(ComponentContainer container, View view) {
        this.container = container;
        this.view = view;
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        container.$add(this);
    }

    public View getView() {
        return view;
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return container.$form();
    }

    public void Width(int width) {
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        view.getLayoutParams().width = pixels(width, screen.widthPixels, screen.density);
        view.requestLayout();
    }

    public void Height(int height) {
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        view.getLayoutParams().height = pixels(height, screen.heightPixels, screen.density);
        view.requestLayout();
    }

    private static int pixels(int size, int screenPixels, float density) {
        if (size == -1) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (size == -2) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return size <= -1000 ? screenPixels * (-1000 - size) / 100 : Math.round(size * density);
    }
}
