// Stand-in for App Inventor's component runtime, the part that Screen1 calls: a button that shows
// its elements in a list dialog; picking one sets Selection and raises AfterPicking.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import gnu.lists.LList;
import java.util.ArrayList;

public class ListPicker extends TextComponent {
    private static final int NO_COLOR = 0x00FFFFFF;
    private LList elements = LList.Empty;
    private String selection = "";
    private int itemTextColor;
    private int itemBackgroundColor = NO_COLOR;

    public ListPicker(ComponentContainer container) {
        super(container, new Button(container.$form()));
        getView().setOnClickListener(view -> open());
    }

    public void Elements(LList elements) {
        this.elements = elements;
    }

    public String Selection() {
        return selection;
    }

    public void ItemTextColor(int argb) {
        itemTextColor = argb;
    }

    public void ItemBackgroundColor(int argb) {
        itemBackgroundColor = argb;
    }

    /**
     * Picking goes straight to an AlertDialog here, with no BeforePicking event first; App
     * Inventor's ListPicker raises BeforePicking on a click and then shows the elements in a
     * separate list activity.
     */
    private void open() {
        ArrayList<String> items = new ArrayList<>();
        for (Object element : elements) {
            items.add(element.toString());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(container.$form(),
                android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = (TextView) super.getView(position, convertView, parent);
                item.setTextColor(itemTextColor);
                if (itemBackgroundColor != NO_COLOR) {
                    item.setBackgroundColor(itemBackgroundColor);
                }
                return item;
            }
        };
        new AlertDialog.Builder(container.$form()).setAdapter(adapter, (dialog, which) -> {
            selection = items.get(which);
            EventDispatcher.dispatchEvent(this, "AfterPicking");
        }).show();
    }
}
