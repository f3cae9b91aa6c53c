// Stand-in for App Inventor's component runtime, the part that Screen1 calls: the text
// properties that a label and a list picker share.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.widget.TextView;

public abstract class TextComponent extends AndroidViewComponent {
    private final TextView view;
    private Typeface typeface = Typeface.DEFAULT;
    private boolean bold;

    protected TextComponent(ComponentContainer container, TextView view) {
        super(container, view);
        this.view = view;
    }

    public void Text(String text) {
        view.setText(text);
    }

    public void TextColor(int argb) {
        view.setTextColor(argb);
    }

    public void FontBold(boolean bold) {
        this.bold = bold;
        view.setTypeface(typeface, bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void FontSize(float size) {
        view.setTextSize(size);
    }

    /** A font from the app's assets. */
    public void FontTypeface(String asset) {
        typeface = Typeface.createFromAsset(view.getContext().getAssets(), asset);
        view.setTypeface(typeface, bold ? Typeface.BOLD : Typeface.NORMAL);
    }
}
