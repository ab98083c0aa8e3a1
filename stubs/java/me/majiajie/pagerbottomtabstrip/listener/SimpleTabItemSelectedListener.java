// Small working replacement for the unserved PagerBottomTabStrip library: tab selection callback.
package me.majiajie.pagerbottomtabstrip.listener;

public interface SimpleTabItemSelectedListener {
    void onSelected(int index, int old);
}
