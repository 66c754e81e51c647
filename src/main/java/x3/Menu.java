/*
 * Builds all rows once in the constructor, in list order, and keeps no list of its own. Each row's
 * tag holds its MenuItem, which setChecked later uses to find the row to mark.
 */
package x3;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import e4.PathShapes;

/**
 * The drawer's menu: one row (icon and title) per entry; a tap goes to the listener.
 */
public class Menu extends LinearLayout {

    public interface Listener {
        void onItemClick(MenuItem item);
    }

    public Menu(Context context, List<MenuItem> items, Listener listener) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // One padding value is used for all four sides and for the gap between icon and title.
        int padding = (int) PathShapes.dpToPx(16f);
        for (MenuItem item : items) {
            TextView row = new TextView(context);
            row.setTag(item);
            row.setText(item.getTitle());
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Icon and title are read as resource ids. The relative start drawable puts the icon
            // on the start side in either text direction.
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
            row.setCompoundDrawablePadding(padding);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(v -> listener.onItemClick(item));
            addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }

    /** Marks the row of the entry whose screen shows now. */
    public void setChecked(MenuItem item) {
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            // Items are compared by identity: only the exact MenuItem object given marks a row,
            // and every other row is unmarked. Null marks none.
            row.setSelected(row.getTag() == item);
        }
    }
}
