/*
 * Runs identity verification from the basic settings screen. An empty form and a 17-character card
 * number are each rejected with their own toast. An 18-character number ending in "x" is accepted,
 * after which the settings screen shows its verified mark and the user bean holds the number in
 * upper case.
 */
package com.norravex.bhs.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.UserBeansUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShimingSetActivityTest {

    @Test
    public void verifiedIdentityMarksTheSettingsRow() throws Exception {
        AppHost.start();
        AppHost.login("13800000381");
        BasicSetActivity set = Robolectric.buildActivity(BasicSetActivity.class,
                new Intent().putExtra("status", false)).setup().get();
        // Before verification the unverified label is visible.
        assertEquals(View.VISIBLE, set.findViewById(R.id.seting_tv_shiming).getVisibility());
        set.findViewById(R.id.shiming_layout).performClick();
        ShimingSetActivity form = (ShimingSetActivity) AppHost.nextStarted();

        form.findViewById(R.id.shiming_submit).performClick();
        assertEquals(NowLanguage.getLanguageString("a_shiming_tips5"), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.shiming_name)).setText("Wang Lei");
        ((EditText) form.findViewById(R.id.shiming_card)).setText("11010519491231002");
        // Lets pending work run before the next submit click, as before the last one below.
        AppHost.run(100);
        form.findViewById(R.id.shiming_submit).performClick();
        assertEquals(NowLanguage.getLanguageString("a_shiming_tips6"), ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.shiming_card)).setText("11010519491231002x");
        AppHost.run(100);
        form.findViewById(R.id.shiming_submit).performClick();
        assertTrue(AppHost.idleUntil(form::isFinishing));
        // A second label, seting_tv_shiming1, becomes visible once the form has finished.
        assertEquals(View.VISIBLE, set.findViewById(R.id.seting_tv_shiming1).getVisibility());
        assertEquals("11010519491231002X", UserBeansUtils.getInstance().getDataBean(set).getCardNo());
    }
}
