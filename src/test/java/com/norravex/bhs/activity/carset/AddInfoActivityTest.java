/*
 * Covers the violation-handling form. A violation is ticked on the query screen, and the intent
 * that screen starts is used to open the form, so the form gets the same extras a user's tap would
 * give. The form asks for the owner's name when it is missing and refuses to go on without it.
 * Once filled in, it saves an order and the owner's details, then starts the order confirmation,
 * whose total and reason are checked against the saved order.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.IllegalNewInfo;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.standin.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddInfoActivityTest {

    @Test
    public void asksForTheMissingNameThenSubmitsAndShowsTheOrder() throws Exception {
        AppHost.start();
        String car = CarOwner.logIn();
        // the violation picked on IllegalQueryActivity, as its test does
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IllegalQueryActivity.class)
                .putExtra("data", car).putExtra("title", "粤B12345").putExtra("Content", "Brand");
        IllegalQueryActivity q = Robolectric.buildActivity(IllegalQueryActivity.class, intent).setup().get();
        RecyclerView rows = q.findViewById(R.id.rw_list);
        // The list fills after a network load, so the test waits for a first row before ticking
        // it. The short AppHost.run calls let the screen handle each click before the next one.
        assertTrue(CarOwner.await(() -> rows.getAdapter() != null && rows.getChildCount() > 0));
        AppHost.run(60);
        rows.getChildAt(0).findViewById(R.id.checkbox).performClick();
        AppHost.run(60);
        q.findViewById(R.id.to_transaction).performClick();
        // Only the started intent is kept; the form is built from it below.
        Intent form = Shadows.shadowOf(q).getNextStartedActivity();

        AddInfoActivity a = Robolectric.buildActivity(AddInfoActivity.class, form).setup().get();
        // rl_text becomes visible once the form has loaded the car's details. layout_name being
        // visible here means no owner name is on record for this car.
        assertTrue(CarOwner.await(() -> a.findViewById(R.id.rl_text).getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_name).getVisibility());
        a.findViewById(R.id.tv_next).performClick();
        // Tapping next with the name empty shows this tip from the language table instead of going
        // on.
        assertEquals(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips27"), String.valueOf(ShadowToast.getTextOfLatestToast()));

        ((EditText) a.findViewById(R.id.edittext_name)).setText("张三");
        ((EditText) a.findViewById(R.id.edittext_mobile)).setText("13912345678");
        ((EditText) a.findViewById(R.id.edittext_driver_code)).setText("440300199001011234");
        AppHost.run(600);
        a.findViewById(R.id.tv_next).performClick();
        assertTrue(CarOwner.await(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null));
        Intent order = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        // The order just placed is the first in peccancyOrders, and its orderNo reaches the
        // confirmation as the id extra. The name typed is stored on the car's materials record.
        JsonObject saved = StandIn.start().store.list("peccancyOrders").get(0);
        assertEquals(saved.get("orderNo").getAsString(), order.getStringExtra("id"));
        assertEquals("张三", StandIn.start().store.get("materials", car).get("owner").getAsString());

        OrderConfirmActivity o = Robolectric.buildActivity(OrderConfirmActivity.class, order).setup().get();
        IllegalNewInfo.ListBean v = (IllegalNewInfo.ListBean) order.getSerializableExtra("data");
        // The confirmation shows the saved integer total after a ¥ sign, so a total of 200 reads
        // ¥200. It shows the violation's action from the data extra as the reason.
        assertEquals("¥" + saved.get("total").getAsInt(), ((TextView) o.findViewById(R.id.tv_total)).getText().toString());
        assertEquals(v.getAction(), ((TextView) o.findViewById(R.id.tv_reason)).getText().toString());
    }
}
