/*
 * Checks that the alarm list screen shows an alarm stored for the signed-in app user, and that
 * tapping its row opens NoticeSysSecurityActivity. That screen must carry the alarm as an
 * AlarmInfo in the data extra. This test signs in with appLogIn rather than the IM login the
 * notice test uses.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.AlarmInfo;
import com.norravex.bhs.standin.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivity0Test {

    @Test
    public void alarmsAreListedAndOneOpens() {
        ImSession.start();
        JsonObject kim = ImSession.account("13800000231", "Kim");
        ImSession.appLogIn(kim);
        JsonObject raised = new JsonObject(); // raised by the platform from the user's tracker
        raised.addProperty("userId", ImSession.id(kim));
        raised.addProperty("plate", "ZJ-C1234");
        raised.addProperty("desc", "Left the fence");
        // createTime is set to the current time in milliseconds, so the stored alarm carries a
        // timestamp like one just raised.
        raised.addProperty("createTime", System.currentTimeMillis());
        StandIn.start().store.add("alarms", raised);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemMessageActivity0.class);
        intent.putExtra("page", 1); // as the vehicle service screen opens it
        // visible() attaches the window so the list can lay out its rows; findViewByPosition below
        // needs row 0 to exist.
        SystemMessageActivity0 screen = Robolectric.buildActivity(SystemMessageActivity0.class, intent).setup().visible().get();
        assertTrue(AppHost.idleUntil(() -> ImSession.texts(screen.getWindow().getDecorView()).contains("ZJ-C1234")));
        assertTrue(ImSession.texts(screen.getWindow().getDecorView()).contains("Left the fence"));

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.sys_securtiy_root).performClick();
        // The row click is expected to start the notice screen from this activity, so its shadow
        // holds the intent that was started.
        Intent opened = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(NoticeSysSecurityActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ZJ-C1234", ((AlarmInfo) opened.getSerializableExtra("data")).getPlate());
    }
}
