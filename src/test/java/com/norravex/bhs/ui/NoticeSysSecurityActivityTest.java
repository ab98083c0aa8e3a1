/*
 * Checks the alarm notice screen end to end. An alarm record is put into the StandIn store for a
 * signed-in IM account, and the screen is opened with an AlarmInfo that matches it. The test
 * checks the screen's texts, then deletes the alarm through the confirm dialog. The screen must
 * then finish with RESULT_OK, pass the list position back and remove the record from the store.
 * The withText helper finds the dialog's confirm button by its label.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.AlarmInfo;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.standin.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NoticeSysSecurityActivityTest {

    @Test
    public void anAlarmIsShownAndDeleted() {
        ImSession.start();
        JsonObject kim = ImSession.account("13800000221", "Kim");
        ImSession.imLogIn(kim);
        JsonObject raised = new JsonObject(); // raised by the platform from the user's tracker
        raised.addProperty("userId", ImSession.id(kim));
        raised.addProperty("plate", "ZJ-B5678");
        raised.addProperty("desc", "Left the fence");
        // The id comes from the record that add returns, so the AlarmInfo built below points at
        // the same stored alarm the delete must remove.
        String alarmId = StandIn.start().store.add("alarms", raised).get("id").getAsString();

        AlarmInfo alarm = new AlarmInfo(); // as the alarm list hands it on
        alarm.setId(alarmId);
        alarm.setPlate("ZJ-B5678");
        alarm.setDesc("Left the fence");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeSysSecurityActivity.class);
        intent.putExtra("data", alarm);
        // Position 3 is an arbitrary value; the last assertions expect the same 3 in the result
        // intent, so the screen must pass it back unchanged.
        intent.putExtra("position", 3);
        NoticeSysSecurityActivity notice = Robolectric.buildActivity(NoticeSysSecurityActivity.class, intent).setup().get();
        String shown = ImSession.texts(notice.getWindow().getDecorView());
        assertTrue(shown.contains("ZJ-B5678") && shown.contains("Left the fence"));

        notice.findViewById(R.id.btn_right).performClick();
        // The confirm button is looked up by its localized label in the latest dialog's view tree;
        // if withText finds no match it returns null and this line throws.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NowLanguage.getLanguageString("a_base_call_confirm")).performClick();
        assertTrue(AppHost.idleUntil(notice::isFinishing));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(notice).getResultCode());
        assertEquals(3, Shadows.shadowOf(notice).getResultIntent().getIntExtra("position", -1));
        assertNull(StandIn.start().store.get("alarms", alarmId));
    }

    /**
     * Depth-first search, children in index order, returning the first view that is a TextView,
     * shows exactly the given text and is VISIBLE. A matching view that is not VISIBLE is skipped,
     * though its children, if it is a ViewGroup, are still searched. contentEquals compares the
     * text whatever CharSequence type it is. Returns null when nothing matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.getVisibility() == View.VISIBLE) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
