/*
 * Covers two settings flows for a logged-in account. Setting a nickname is refused while the name
 * is empty, then saved and read back through UserBeansUtils. Logging out goes through a
 * confirmation dialog, clears ConstantUrl.Token and the stored user, and restarts MainActivity
 * with status true. The old token is then rejected by the user info call.
 */
package com.norravex.bhs.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.UserBeansUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BasicSetActivityTest {

    @Test
    public void nicknameSetFromSettingsIsReadBack() throws Exception {
        AppHost.start();
        AppHost.login("13800000201");
        BasicSetActivity set = Robolectric.buildActivity(BasicSetActivity.class,
                new Intent().putExtra("status", false)).setup().get();
        // The phone label shows the same number that was used to log in.
        assertEquals("13800000201", ((TextView) set.findViewById(R.id.change_phone_tv)).getText().toString());

        set.findViewById(R.id.name_layout).performClick();
        SetNickNameActivity nick = (SetNickNameActivity) AppHost.nextStarted();
        // The empty name is refused at once with the nick toast, which is read without waiting.
        nick.findViewById(R.id.right_side_title).performClick();
        assertEquals(NowLanguage.getLanguageString("a_my_setting_nick_tips"), ShadowToast.getTextOfLatestToast());

        AppHost.run(100);
        ((EditText) nick.findViewById(R.id.edit_name)).setText("Rider Wang");
        nick.findViewById(R.id.right_side_title).performClick();
        assertTrue(AppHost.idleUntil(nick::isFinishing));
        // The new nick is read from UserBeansUtils rather than from a screen, so the save must
        // have updated the stored user by the time the editor finishes.
        assertEquals("Rider Wang", UserBeansUtils.getInstance().getDataBean(set).getNick());
    }

    @Test
    public void logoutEndsTheSessionAndRestartsMain() throws Exception {
        AppHost.start();
        AppHost.login("13800000202");
        // The token is kept before logging out so it can be put back below and tried once more.
        String token = ConstantUrl.Token;
        BasicSetActivity set = Robolectric.buildActivity(BasicSetActivity.class,
                new Intent().putExtra("status", false)).setup().get();
        set.findViewById(R.id.rl_log_out).performClick();
        AppHost.run(100);
        // The confirmation is found by scanning the fragment manager for a DialogFragment; if none
        // is shown, confirm stays null and the next line throws.
        DialogFragment confirm = null;
        for (Fragment f : set.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) confirm = (DialogFragment) f;
        }
        // The view with id dialog_cancel holds the confirm text, and clicking it confirms the
        // logout.
        TextView yes = confirm.getDialog().findViewById(R.id.dialog_cancel);
        assertEquals(NowLanguage.getLanguageString("a_base_call_confirm"), yes.getText().toString());
        yes.performClick();

        assertTrue(AppHost.idleUntil(() -> ConstantUrl.Token.isEmpty()));
        Intent main = Shadows.shadowOf(set).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("status", false));
        assertNull(UserBeansUtils.getInstance().getDataBean(set));
        // The old token is put back so that the user info call below is made with it; a false
        // status shows that it stopped working at logout.
        ConstantUrl.Token = token;
        assertFalse(RetrofitHelper.getUserApi().getUserInfoApi().blockingFirst().isStatus());
    }
}
