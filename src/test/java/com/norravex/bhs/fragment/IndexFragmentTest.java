/*
 * Checks the home tab of the main screen, using MainHost and ImSession. For a logged-in user it
 * must show articles of featured companies. On a first run it must ask for privacy consent, then
 * show banners, a button grid, hot products, adverts and a daily pop-up advert. Refusing the terms
 * twice and confirming the refusal must finish the screen. Grid buttons must open their feature or
 * send a logged-out user to login. MainHost.finish runs after each test.
 */
package com.norravex.bhs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.SOSCallActivity;
import com.norravex.bhs.activity.account.NewLoginActivity;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.activity.MainHost;
import com.norravex.bhs.beans.HotProductBean;
import com.norravex.bhs.beans.MyButtonBean;
import com.norravex.bhs.ui.ImSession;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.widget.dialog.BasicDialog;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {

    @After
    public void tearDown() {
        MainHost.finish();
    }

    @Test
    public void homeShowsTheSeededArticlesOfTheFeaturedCompaniesToAUser() throws Exception {
        ImSession.start();
        // The main screen used here is the one ImSession.logIn returns for the new account, not
        // one launched through MainHost.
        MainActivity main = ImSession.logIn(ImSession.account("13800000201", "Home Rider"));
        View home = MainHost.tab(main, "indexFragment").getView();
        RecyclerView anjia = home.findViewById(R.id.anjia_training_recycler);
        // Once the three rows are present, the list is measured 1080 px wide with up to 20000 px
        // of height and laid out, so that its row views exist before their texts are read.
        assertTrue(AppHost.idleUntil(() -> anjia.getAdapter().getItemCount() == 3));
        anjia.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        anjia.layout(0, 0, 1080, anjia.getMeasuredHeight());
        assertTrue(ImSession.texts(anjia).contains("Article 1 of company 29"));
    }

    @Test
    public void firstRunAsksPrivacyConsentThenShowsTheStandInsHomeContent() throws Exception {
        MainActivity main = MainHost.launchMain();
        Fragment home = MainHost.tab(main, "indexFragment");

        // On a first run the consent dialog is the home tab's first child fragment.
        DialogFragment consent = (DialogFragment) home.getChildFragmentManager().getFragments().get(0);
        View dialog = consent.getDialog().getWindow().getDecorView();
        assertTrue(((TextView) dialog.findViewById(R.id.contentTv)).getText().length() > 0);
        dialog.findViewById(R.id.confirmTv).performClick();
        // Confirming must store ProtocalTag as true, and the refusal test checks that it stays
        // false.
        assertTrue(PrefUtils.getSingleton().getBoolean("ProtocalTag", false));

        View v = home.getView();
        Banner banner = v.findViewById(R.id.banner);
        // getRealCount gives the number of banner images.
        assertEquals(2, banner.getRealCount());
        List<MyButtonBean> buttons = ((BaseQuickAdapter) ((RecyclerView) v.findViewById(R.id.my_buttons_recycler)).getAdapter()).getData();
        // Ten buttons are listed, and the tenth (index 9) is the entry named 全部应用.
        assertEquals(10, buttons.size());
        assertEquals("全部应用", buttons.get(9).getName());
        List<HotProductBean> hot = ((BaseQuickAdapter) ((RecyclerView) v.findViewById(R.id.hotProductRecycler)).getAdapter()).getData();
        assertEquals(3, hot.size());
        assertEquals("Riding gloves", hot.get(0).getStore_name());
        assertEquals(View.VISIBLE, v.findViewById(R.id.advertLayout).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.moto_jqx_root).getVisibility());
        assertEquals(2, ((RecyclerView) v.findViewById(R.id.moto_jqx_recycler)).getAdapter().getItemCount());

        // the day's pop-up advert, once a day; its picture opens the advert's page
        assertEquals(TimeHelpUtils.stampToDate(System.currentTimeMillis(), "yyyy-MM-dd"),
                PrefUtils.getSingleton().getString("AdvertPopupTag"));
        BasicDialog popup = null;
        // The last BasicDialog among the main screen's fragments is taken as the pop-up. If there
        // is none, popup stays null and the click below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BasicDialog) popup = (BasicDialog) f;
        }
        popup.getDialog().findViewById(R.id.iv_icon).performClick();
        Intent page = Shadows.shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals("https://www.example/rescue", page.getStringExtra("url"));
    }

    @Test
    public void refusingThePrivacyTermsClosesTheAppUnlessTheUserGoesBack() throws Exception {
        MainActivity main = MainHost.launchMain();
        Fragment home = MainHost.tab(main, "indexFragment");

        // The first cancel on the consent dialog must bring up a refusal dialog titled with the
        // refuse string.
        shownDialog(home).findViewById(R.id.cancleTv).performClick();
        AppHost.run(100);
        View refusal = shownDialog(home);
        assertEquals(NowLanguage.getLanguageString("a_sy_index_user_refuse"), ((TextView) refusal.findViewById(R.id.title)).getText().toString());
        // Backing out of the refusal must bring back the consent dialog, which is found by its
        // confirm button.
        refusal.findViewById(R.id.dialog_cancel).performClick();
        AppHost.run(100);
        assertNotNull(shownDialog(home).findViewById(R.id.confirmTv));

        // Refusing a second time and then confirming through dialog_add_plate_number must finish
        // the main screen without setting ProtocalTag.
        shownDialog(home).findViewById(R.id.cancleTv).performClick();
        AppHost.run(100);
        shownDialog(home).findViewById(R.id.dialog_add_plate_number).performClick();
        assertTrue(main.isFinishing());
        assertFalse(PrefUtils.getSingleton().getBoolean("ProtocalTag", false));
    }

    @Test
    public void homeButtonsOpenTheirFeatureOrAskALoggedOutUserToLogIn() throws Exception {
        MainActivity main = MainHost.launchMain();
        MainHost.agreePrivacy(main);
        RecyclerView grid = MainHost.tab(main, "indexFragment").getView().findViewById(R.id.my_buttons_recycler);
        List<MyButtonBean> buttons = ((BaseQuickAdapter) grid.getAdapter()).getData();

        // 应急电话 must open SOSCallActivity with nobody logged in, while 洗车 must send the logged-out
        // user to NewLoginActivity.
        MainHost.clickItem(grid, indexOf(buttons, "应急电话"));
        assertEquals(SOSCallActivity.class, MainHost.next().getClass());
        MainHost.clickItem(grid, indexOf(buttons, "洗车"));
        assertEquals(NewLoginActivity.class, MainHost.next().getClass());
    }

    /**
     * Returns the grid position of the first button with exactly this name. A missing name fails
     * the test with the name in the message instead of clicking a wrong item.
     */
    private static int indexOf(List<MyButtonBean> buttons, String name) {
        for (int i = 0; i < buttons.size(); i++) {
            if (name.equals(buttons.get(i).getName())) return i;
        }
        throw new AssertionError("no button " + name);
    }

    /** The content of the dialog the home tab shows now. */
    private static View shownDialog(Fragment home) {
        // A dialog fragment counts only when its dialog exists and is showing, so dismissed
        // dialogs still held by the manager are skipped and the first match is returned.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError("no dialog shown");
    }
}
