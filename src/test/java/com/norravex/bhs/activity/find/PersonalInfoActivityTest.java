/*
 * Sets a remark on another user's profile, as a second user, and checks it is kept. An empty
 * remark is refused with a toast, a filled one is confirmed with a success toast, and a freshly
 * opened profile then shows the remark. The profile belongs to the first login and is viewed by
 * the second.
 */
package com.norravex.bhs.activity.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    @Test
    public void remarkSetOnAProfileIsShownNextTime() throws Exception {
        AppHost.start();
        String other = AppHost.login("13800000331").getId();
        AppHost.login("13800000332");
        PersonalInfoActivity page = open(other);
        TextView remark = page.findViewById(R.id.tv_remark);
        // Before any remark is set, the field shows the default remark string.
        assertEquals(page.getString(R.string.personal_setting_remark), remark.getText().toString());

        // The first click is not checked. The second, with the field still empty, must give the
        // empty-remark toast.
        page.findViewById(R.id.rl_btn).performClick();
        AppHost.run(100);
        page.findViewById(R.id.rl_btn).performClick();
        assertEquals("备注不能为空", ShadowToast.getTextOfLatestToast());
        AppHost.run(100);
        ((EditText) page.findViewById(R.id.et_remark)).setText("Workshop Li");
        page.findViewById(R.id.rl_btn).performClick();
        assertTrue(AppHost.idleUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast())));

        // A new activity is opened, so the remark must come back from stored data, not from the
        // old view.
        TextView again = open(other).findViewById(R.id.tv_remark);
        assertEquals("Workshop Li", again.getText().toString());
    }

    private static PersonalInfoActivity open(String userId) {
        PersonalInfoActivity page = Robolectric.buildActivity(PersonalInfoActivity.class,
                new Intent().putExtra("user_id", userId)).setup().get();
        // Waits until the head text shows the other user's phone, which ties this helper to that
        // one number.
        assertTrue(AppHost.idleUntil(() -> "13800000331".equals(((TextView) page.findViewById(R.id.tv_head_text)).getText().toString())));
        return page;
    }
}
