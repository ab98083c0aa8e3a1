package com.norravex.bhs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.activity.MainHost;
import com.norravex.bhs.beans.HotProductBean;
import com.norravex.bhs.beans.MyButtonBean;
import com.norravex.bhs.util.PrefUtils;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {

    @After
    public void tearDown() {
        MainHost.finish();
    }

    @Test
    public void firstRunAsksPrivacyConsentThenShowsTheStandInsHomeContent() throws Exception {
        MainActivity main = MainHost.launchMain();
        Fragment home = MainHost.tab(main, "indexFragment");

        DialogFragment consent = (DialogFragment) home.getChildFragmentManager().getFragments().get(0);
        View dialog = consent.getDialog().getWindow().getDecorView();
        assertTrue(((TextView) dialog.findViewById(R.id.contentTv)).getText().length() > 0);
        dialog.findViewById(R.id.confirmTv).performClick();
        assertTrue(PrefUtils.getSingleton().getBoolean("ProtocalTag", false));

        View v = home.getView();
        Banner banner = v.findViewById(R.id.banner);
        assertEquals(2, banner.getRealCount());
        List<MyButtonBean> buttons = ((com.chad.library.adapter.base.BaseQuickAdapter) ((RecyclerView) v.findViewById(R.id.my_buttons_recycler)).getAdapter()).getData();
        assertEquals(10, buttons.size());
        assertEquals("全部应用", buttons.get(9).getName());
        List<HotProductBean> hot = ((com.chad.library.adapter.base.BaseQuickAdapter) ((RecyclerView) v.findViewById(R.id.hotProductRecycler)).getAdapter()).getData();
        assertEquals(3, hot.size());
        assertEquals("Riding gloves", hot.get(0).getStore_name());
        assertEquals(View.VISIBLE, v.findViewById(R.id.advertLayout).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.moto_jqx_root).getVisibility());
        assertEquals(2, ((RecyclerView) v.findViewById(R.id.moto_jqx_recycler)).getAdapter().getItemCount());
    }
}
