/*
 * Opens the violations screen for the logged-in car and compares it with the store: the row count,
 * the count label and the summed fines. Paying with nothing checked toasts a prompt. Checking the
 * first row and paying starts AddInfoActivity with that violation. The title's right side opens
 * the history.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.IllegalNewInfo;
import com.norravex.bhs.standin.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IllegalQueryActivityTest {

    /**
     * Reads the stored violations of one car on every call, so callers see state changes made by
     * the screens in between. IllegalHistoryActivityTest uses it too.
     */
    static List<JsonObject> violations(String car) {
        return StandIn.start().store.find("violations", v -> car.equals(v.get("vehicleId").getAsString()));
    }

    @Test
    public void listsTheCarsViolationsWithTotalsAndTakesOneToPayment() throws Exception {
        AppHost.start();
        String car = CarOwner.logIn();
        // as CarInfoActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IllegalQueryActivity.class)
                .putExtra("data", car).putExtra("title", "粤B12345").putExtra("Content", "Brand");
        IllegalQueryActivity a = Robolectric.buildActivity(IllegalQueryActivity.class, intent).setup().get();
        RecyclerView rows = a.findViewById(R.id.rw_list);
        // Rows appear after the list request, so both the adapter and a laid-out child are
        // awaited.
        assertTrue(CarOwner.await(() -> rows.getAdapter() != null && rows.getChildCount() > 0));
        assertEquals(violations(car).size(), rows.getAdapter().getItemCount());
        // The fine label must equal the sum of the stored amounts; for example, fines of 100 and
        // 200 must show "300".
        int money = 0;
        for (JsonObject v : violations(car)) money += v.get("money").getAsInt();
        assertEquals(String.valueOf(violations(car).size()), ((TextView) a.findViewById(R.id.tv_no_illegal)).getText().toString());
        assertEquals(String.valueOf(money), ((TextView) a.findViewById(R.id.tv_fine)).getText().toString());

        a.findViewById(R.id.to_transaction).performClick();
        // String.valueOf keeps the comparison from a null toast to a plain mismatch.
        assertEquals("请选择要处理的违章", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // Runs 60 ms of posted work between clicks so each click's effects are done before the
        // next.
        AppHost.run(60);
        rows.getChildAt(0).findViewById(R.id.checkbox).performClick();
        AppHost.run(60);
        a.findViewById(R.id.to_transaction).performClick();
        Intent pay = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(AddInfoActivity.class.getName(), pay.getComponent().getClassName());
        // The first row's checkbox is expected to pick the first stored violation, compared by id.
        assertEquals(violations(car).get(0).get("id").getAsString(), ((IllegalNewInfo.ListBean) pay.getSerializableExtra("data")).getId());

        AppHost.run(60);
        a.findViewById(R.id.right_side_title).performClick();
        assertEquals(IllegalHistoryActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
