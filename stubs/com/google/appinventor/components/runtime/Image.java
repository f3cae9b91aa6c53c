// Stand-in for App Inventor's component runtime, the part that Screen1 calls: an image from the
// app's assets.
package com.google.appinventor.components.runtime;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import java.io.IOException;
import java.io.InputStream;

public class Image extends AndroidViewComponent {
    public Image(ComponentContainer container) {
        super(container, new ImageView(container.$form()));
    }

    public void Picture(String asset) throws IOException {
        ImageView view = (ImageView) getView();
        try (InputStream in = view.getContext().getAssets().open(asset)) {
            view.setImageDrawable(Drawable.createFromStream(in, asset));
        }
    }
}
