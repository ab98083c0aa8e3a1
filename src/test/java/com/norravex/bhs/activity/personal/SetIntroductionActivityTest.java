/*
 * Edits the brief introduction from the basic settings screen. Saving with an empty field shows a
 * tip toast and keeps the editor open. Saving with text closes it, shows the text in the settings
 * row and stores it on the user's data bean.
 */
package com.norravex.bhs.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
public class SetIntroductionActivityTest {

    @Test
    public void introductionSavedIsShownAndReadBack() throws Exception {
        AppHost.start();
        AppHost.login("13800000371");
        // The settings screen stays open, so its row can be read after the editor finishes.
        BasicSetActivity set = Robolectric.buildActivity(BasicSetActivity.class,
                new Intent().putExtra("status", false)).setup().get();
        set.findViewById(R.id.brief_introduction_layout).performClick();
        SetIntroductionActivity intro = (SetIntroductionActivity) AppHost.nextStarted();
        // The field is still empty here, so saving must only show the tip.
        intro.findViewById(R.id.right_side_title).performClick();
        assertEquals(NowLanguage.getLanguageString("a_my_setting_usersign_tip1"), ShadowToast.getTextOfLatestToast());

        // Lets pending work run before the second save click.
        AppHost.run(100);
        ((EditText) intro.findViewById(R.id.edit)).setText("Weekend rider, 20 years on two wheels.");
        intro.findViewById(R.id.right_side_title).performClick();
        assertTrue(AppHost.idleUntil(intro::isFinishing));
        TextView shown = set.findViewById(R.id.brief_introduction_tv);
        assertEquals("Weekend rider, 20 years on two wheels.", shown.getText().toString());
        // The settings row changes first; the stored desc is awaited separately because it is
        // checked only through the user bean.
        assertTrue(AppHost.idleUntil(() -> "Weekend rider, 20 years on two wheels.".equals(UserBeansUtils.getInstance().getDataBean(set).getDesc())));
    }
}
