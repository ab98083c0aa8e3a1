package com.norravex.bhs.fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.sputils.SpCarset;
import com.norravex.bhs.ui.Community;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the car-fans tab of the main screen, as a logged-in user taps it, on one of its pages. */
final class CarFans {

    private CarFans() {
    }

    /** The community config (saved on an earlier start) shows the tab; returns the page's fragment. */
    static <T extends Fragment> T open(int page, Class<T> type) {
        SpCarset.setShowCheyou(RuntimeEnvironment.getApplication(), true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = Community.find(main.findViewById(R.id.main_page_naviga), android.widget.LinearLayout.class);
        tabs.getChildAt(1).performClick();
        AppHost.run(200);
        FindFragment find = (FindFragment) main.getSupportFragmentManager().findFragmentByTag("FindFragment");
        ViewPager pager = find.getView().findViewById(R.id.viewPager);
        pager.setCurrentItem(page, false);
        AppHost.run(200);
        for (Fragment f : find.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " on page " + page);
    }
}
