// Small working replacement for the unserved PagerBottomTabStrip library: selects tabs and reports selections.
package me.majiajie.pagerbottomtabstrip;

import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

public class NavigationController {
    private final LinearLayout itemsLayout;
    private final List<BaseTabItem> items;
    private final List<SimpleTabItemSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    NavigationController(LinearLayout itemsLayout, List<BaseTabItem> items) {
        this.itemsLayout = itemsLayout;
        this.items = items;
        for (BaseTabItem item : items) {
            item.setOnClickListener(v -> select(this.items.indexOf(v), true));
        }
        select(0, false);
    }

    /**
     * Selection changes only by click, at build or on removal; the library's controller also has
     * public setSelect and setMessageNumber.
     */
    private void select(int index, boolean notify) {
        if (index < 0 || index >= items.size() || index == selected) return;
        int old = selected;
        selected = index;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(i == index);
        }
        if (notify) {
            for (SimpleTabItemSelectedListener l : listeners) {
                l.onSelected(index, old);
            }
        }
    }

    public void addSimpleTabItemSelectedListener(SimpleTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    public void removeItem(int index) {
        if (index < 0 || index >= items.size()) return;
        itemsLayout.removeView(items.remove(index));
        if (index < selected) {
            selected--;
        } else if (index == selected) {
            selected = -1;
            select(Math.min(index, items.size() - 1), true);
        }
    }
}
