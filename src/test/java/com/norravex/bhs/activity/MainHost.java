package com.norravex.bhs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.account.NewLoginActivity;
import com.norravex.bhs.activity.account.SplashActivity;
import com.norravex.bhs.sputils.SpCarset;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.util.InitUtils;
import com.norravex.bhs.util.PrefUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The start-up chain as a user goes through it, for the tests of the main screen and its tabs. */
public final class MainHost {

    private static final List<ActivityController<?>> started = new ArrayList<>();

    private MainHost() {
    }

    /** Launcher -> SplashActivity (config fetched) -> the screen it opens, created and shown. */
    public static Activity launch() throws Exception {
        Application app = AppHost.start();
        InitUtils.setmInitBean(null); // the splash fetches it
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = show(SplashActivity.class, launch);
        assertTrue(AppHost.idleUntil(splash::isFinishing));
        return next();
    }

    /** Launches the app and returns the main screen, its home tab loaded. */
    public static MainActivity launchMain() throws Exception {
        Activity a = launch();
        assertEquals(MainActivity.class, a.getClass());
        AppHost.run(1500);
        return (MainActivity) a;
    }

    /**
     * A first run up to the main screen, which learns the community config, then the app closed
     * and launched again: returns the screen the second launch opens.
     */
    public static Activity launchAgain() throws Exception {
        MainActivity main = launchMain();
        assertTrue(AppHost.idleUntil(() -> SpCarset.getShowCheyou(main)));
        finish();
        return launch();
    }

    /** The activity the app started last, created and shown (null when none). */
    @SuppressWarnings("unchecked")
    public static Activity next() throws Exception {
        Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : show((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i);
    }

    public static <T extends Activity> T show(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        started.add(c);
        return c.setup().visible().get();
    }

    /** An account the platform already holds (registered earlier), with its password. */
    public static JsonObject account(String mobile, String password, String nick) {
        JsonObject u = new JsonObject();
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        u.addProperty("nick", nick);
        u.addProperty("sex", 1);
        u.addProperty("vip", 0);
        return StandIn.start().store.add("users", u);
    }

    /** A car the user added earlier (as the garage keeps it): type 1 car, 2 motorcycle, 3 e-bike. */
    public static JsonObject car(JsonObject user, String plate, String alias, int type, boolean hasDevice) {
        JsonObject c = new JsonObject();
        c.addProperty("userId", user.get("id").getAsString());
        c.addProperty("plate", plate);
        c.addProperty("alias", alias);
        c.addProperty("vehicleType", type);
        c.addProperty("hasDevice", hasDevice);
        return StandIn.start().store.add("cars", c);
    }

    /** Agrees to the privacy terms in the dialog the home tab shows on a first run. */
    public static void agreePrivacy(MainActivity main) {
        DialogFragment consent = (DialogFragment) tab(main, "indexFragment").getChildFragmentManager().getFragments().get(0);
        consent.getDialog().findViewById(R.id.confirmTv).performClick();
        assertTrue(PrefUtils.getSingleton().getBoolean("ProtocalTag", false));
    }

    /** Taps the row at position of a list, laid out the way the screen shows it. */
    public static void clickItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens the tab at the given index of the bottom bar. */
    public static void selectTab(MainActivity main, int index) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_page_naviga)).getChildAt(0);
        bar.getChildAt(index).performClick();
    }

    /** Logs in through the app's login screen, as the Mine tab's login gate opens it. */
    public static void login(String mobile, String password) throws Exception {
        NewLoginActivity login = show(NewLoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewLoginActivity.class));
        ((EditText) login.findViewById(R.id.edit_name)).setText(mobile);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.userAgreement)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(AppHost.idleUntil(() -> !PrefUtils.getSingleton().getString("Token1", "").isEmpty()));
        AppHost.run(1000);
    }

    public static Fragment tab(MainActivity main, String tag) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, f);
        return f;
    }

    /**
     * Lets the screens the test started finish their work, then destroys them, so no screen stays
     * registered for the next test's events, and drops the config it loaded, as the process ends.
     */
    public static void finish() {
        if (!started.isEmpty()) {
            AppHost.run(3500); // the home tab's delayed reloads and the answers still on their way
        }
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        started.clear();
        InitUtils.setmInitBean(null);
    }
}
