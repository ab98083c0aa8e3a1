package com.norravex.bhs.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.MyService;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.utils.UserManager;
import com.norravex.bhs.view.ChatView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Users of one run for the IM and message screens: the app started from its launcher (init config),
 * accounts on the stand-in, the app's saved login, the IM login through MyService / MainActivity.
 */
public final class ImSession {

    /** The stand-in's status texts of a friend request, as the app compares them. */
    static final String PENDING = "待验证", AGREED = "已同意";

    private ImSession() {
    }

    /** AppHost.start() with no one logged in yet. */
    public static void start() {
        AppHost.start();
    }

    /** Runs the app until the loading dialog of the screen has gone. */
    public static void loaded() {
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
    }

    /** An account the platform holds (as registration leaves it). */
    public static JsonObject account(String mobile, String nick) {
        JsonObject u = new JsonObject();
        u.addProperty("mobile", mobile);
        u.addProperty("nick", nick);
        u.addProperty("password", "secret1");
        u.addProperty("sex", 0);
        return StandIn.start().store.add("users", u);
    }

    static String str(JsonObject u, String field) {
        return u.get(field).getAsString();
    }

    public static String id(JsonObject u) {
        return u.get("id").getAsString();
    }

    /**
     * Logs u in as the login screen leaves it (token saved), ends an earlier IM session as the
     * log-out code does, then MainActivity runs the IM login (MyService) and brings MIMC online.
     */
    public static MainActivity logIn(JsonObject u) {
        if (UserManager.getInstance().getMIMCUser() != null) {
            UserManager.getInstance().getMIMCUser().logout();
            UserManager.getInstance().getMIMCUser().setToken(null);
            UserManager.getInstance().getMIMCUser().destroy();
        }
        AichebaoApplication.getInstance().setToken(null);
        ConstantUrl.Token = StandIn.start().store.issueToken("app", id(u));
        PrefUtils.getSingleton().set("Token1", ConstantUrl.Token);
        PrefUtils.getSingleton().set("loginstatus", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.run(200);
        main.ImLogin();
        assertTrue(AppHost.idleUntil(() -> AichebaoApplication.getLoginUser() != null
                && id(u).equals(AichebaoApplication.getLoginUser().getUserImAccount())
                && UserManager.getInstance().getMIMCUser() != null && UserManager.getInstance().getMIMCUser().isOnline()
                && id(u).equals(UserManager.getInstance().getMIMCUser().getAppAccount())));
        return main;
    }

    /** Logs u in to the app as the login screen leaves it (token saved), without the partner logins. */
    public static void appLogIn(JsonObject u) {
        ConstantUrl.Token = StandIn.start().store.issueToken("app", id(u));
        PrefUtils.getSingleton().set("Token1", ConstantUrl.Token);
        PrefUtils.getSingleton().set("loginstatus", true);
    }

    /** Logs u in (saved token) and runs the IM login of MyService, as MainActivity does, without bringing MIMC online. */
    public static void imLogIn(JsonObject u) {
        AichebaoApplication.getInstance().setToken(null);
        ConstantUrl.Token = StandIn.start().store.issueToken("app", id(u));
        PrefUtils.getSingleton().set("Token1", ConstantUrl.Token);
        MyService[] service = new MyService[1];
        Application app = RuntimeEnvironment.getApplication();
        app.bindService(new Intent(app, MyService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service[0] = ((MyService.MyBinder) binder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        assertTrue(AppHost.idleUntil(() -> service[0] != null));
        service[0].ImLogin();
        assertTrue(AppHost.idleUntil(() -> AichebaoApplication.getInstance().getToken() != null
                && id(u).equals(AichebaoApplication.getLoginUser().getUserImAccount())));
    }

    /** The dialog shown last. */
    public static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Types text into the input dialog shown last and presses OK. */
    public static void answer(String text) {
        AlertDialog d = dialog();
        EditText input = find(d.getWindow().getDecorView(), EditText.class);
        input.setText(text);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    public static void confirm() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Picks entry index of the bottom menu shown last. */
    public static void pick(int index) {
        dialog().getListView().performItemClick(null, index, index);
    }

    /** A tap (down, up) on row position of a laid-out list. */
    public static void tap(RecyclerView list, int position) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // not a double tap
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A click on row position of a swipe-menu list (its click listener sits on the row's content). */
    public static void click(RecyclerView list, int position) {
        View clickable = clickable(list.getLayoutManager().findViewByPosition(position));
        clickable.performClick();
    }

    /** Opens the right swipe menu of row position and presses its first item (delete). */
    public static void swipeDelete(SwipeMenuRecyclerView list, int position) {
        list.smoothOpenRightMenu(position);
        SwipeMenuLayout row = (SwipeMenuLayout) list.getLayoutManager().findViewByPosition(position);
        assertTrue(AppHost.idleUntil(() -> {
            row.computeScroll(); // the frames that run the opening scroll
            return row.isRightMenuOpen();
        }));
        SwipeMenuView right = null;
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof SwipeMenuView && ((SwipeMenuView) row.getChildAt(i)).getChildCount() > 0) {
                right = (SwipeMenuView) row.getChildAt(i);
            }
        }
        right.getChildAt(0).performClick();
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    public static <T extends Activity> T open(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Long) intent.putExtra((String) extras[i], (Long) v);
            else if (v instanceof Boolean) intent.putExtra((String) extras[i], (Boolean) v);
            else intent.putExtra((String) extras[i], String.valueOf(v));
        }
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** from asks to for friendship on to's user card, with a greeting. */
    public static void requestFriend(JsonObject from, JsonObject to, String greeting) {
        imLogIn(from);
        UserDetailActivity card = open(UserDetailActivity.class, "user_id", Long.parseLong(id(to)));
        TextView nick = card.findViewById(R.id.nickName);
        assertTrue(AppHost.idleUntil(() -> str(to, "nick").contentEquals(nick.getText())));
        View add = card.findViewById(R.id.btn_add_friend);
        add.performClick();
        answer(greeting);
        assertTrue(AppHost.idleUntil(card::isFinishing));
    }

    /** to agrees to from's pending request on the new-friends screen (first row). */
    public static void agree(JsonObject to) {
        imLogIn(to);
        FriendsNewActivity news = open(FriendsNewActivity.class);
        RecyclerView list = news.findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> texts(list).contains(PENDING)));
        tap(list, 0);
        pick(1);
        confirm();
        assertTrue(AppHost.idleUntil(() -> texts(list).contains(AGREED)));
    }

    public static void befriend(JsonObject a, JsonObject b) {
        requestFriend(a, b, "hi");
        agree(b);
    }

    /** owner (logged in) creates a group named name with all of owner's friends; returns the group chat opened. */
    public static ImGroupChatActivity createGroup(String name) throws Exception {
        GroupCreateActivity create = open(GroupCreateActivity.class);
        RecyclerView list = create.findViewById(R.id.recyclerView);
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() > 1));
        for (int row = 1; row < list.getAdapter().getItemCount(); row++) tap(list, row);
        Shadows.shadowOf(create).clickMenuItem(R.id.action_do_create);
        answer(name);
        assertTrue(AppHost.idleUntil(create::isFinishing));
        ImGroupChatActivity chat = (ImGroupChatActivity) AppHost.nextStarted();
        TextView title = chat.findViewById(R.id.tv_toolbar_title);
        assertTrue(AppHost.idleUntil(() -> name.contentEquals(title.getText())));
        return chat;
    }

    /** Types text into the chat input of a chat screen and presses send. */
    public static void say(Activity chat, String text) {
        EditText input = ((ChatView) chat.findViewById(R.id.chat_view)).getChatInputView().getInputView();
        input.setText(text);
        ((ViewGroup) input.getParent()).getChildAt(1).performClick();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Every text shown under v, one per line. */
    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }
}
