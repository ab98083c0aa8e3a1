/*
 * Drives the used-bike flow end to end under Robolectric: a logged-in user opens the sell form
 * from the list and fills it. The first publish is refused for lacking a picture, so a picture is
 * added and the second publish goes through. The new entry is then checked in the list, in its
 * detail page and after a re-publish from its edit form. Each screen is built from the intent the
 * previous one started, and results are handed back by hand, so the steps must run in this order.
 * Asynchronous work is waited for with AppHost.idleUntil or advanced with AppHost.run.
 */
package com.norravex.bhs.activity.secondbike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.adapter.SecondBikeDetailAdapter;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.standin.StandIn;
import com.norravex.bhs.ui.Community;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SecondBikeSellActivityTest {

    @Test
    public void sellABikeThenFindItInTheListAndItsDetail() throws Exception {
        // Both are prepared before any activity is created, so the list and the picture picker
        // later see a logged-in user and a picture to choose.
        Community.login();
        Community.pictureOnPhone();
        SecondBikeListActivity list = Robolectric.buildActivity(SecondBikeListActivity.class).setup().get();
        // Lets the list's start-up loading settle before the sell button is tapped.
        AppHost.run(300);
        list.findViewById(R.id.sell_car).performClick();
        // The sell form is started for a result; this request is kept so the list can later
        // receive RESULT_OK for the same intent.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(list).getNextStartedActivityForResult();
        SecondBikeSellActivity sell = Robolectric.buildActivity(SecondBikeSellActivity.class, request.intent).setup().get();

        ((CheckBox) sell.findViewById(R.id.car_check)).setChecked(true);
        text(sell, R.id.car_content, "Well kept, new chain");
        text(sell, R.id.car_type, "Storm 650");
        text(sell, R.id.car_fromcity, "沪");
        text(sell, R.id.car_registTime, "2021-05");
        text(sell, R.id.car_mileage, "1.2");
        text(sell, R.id.car_inLocation, "上海市 上海市");
        text(sell, R.id.car_price, "3.5");
        // radio_2 is the option that the check at the end reads back as a moto_transfer_count of
        // 2.
        sell.findViewById(R.id.radio_2).performClick();
        sell.findViewById(R.id.publish).performClick();
        // Publishing with every text field filled but no picture is refused with this localized
        // toast, and the form stays open.
        assertEquals(NowLanguage.getLanguageString("a_moto_publish_car_tips14"), Community.lastToast());

        RecyclerView images = sell.findViewById(R.id.image_lists);
        // Lays the RecyclerView out so view holders exist; findViewHolderForAdapterPosition
        // returns null before that.
        Community.layout(images);
        // Position 0 opens the picture menu, and menu item 0 leads to the picker used next.
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_item_im).performClick();
        Community.chooseMenuItem(0);
        Community.pickFirstPicture();
        // A picked picture grows the adapter past its single starting item.
        assertTrue(AppHost.idleUntil(() -> images.getAdapter().getItemCount() > 1));

        // Gives the added picture time to settle before the second publish.
        AppHost.run(100);
        sell.findViewById(R.id.publish).performClick();
        // This publish asks for confirmation, and the form finishes after it.
        Community.confirm();
        assertTrue(AppHost.idleUntil(sell::isFinishing));
        // Hands RESULT_OK back to the list for the original request, after which the list is
        // expected to hold the new entry.
        Shadows.shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, null);

        RecyclerView rows = list.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        assertTrue(AppHost.idleUntil(() -> adapter.getData().size() > 0));
        Events listed = (Events) adapter.getData().get(0);
        assertEquals("Well kept, new chain", listed.getContent());
        // The picture reached the listed entry as an https URL, not only the form.
        assertTrue(listed.getEventsMedia().get(0).getUrl().startsWith("https://"));

        Community.layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail page is then built from the exact intent the row click started.
        Intent open = Community.started(SecondBikeDetailActivity.class);
        assertEquals(SecondBikeDetailActivity.class.getName(), open.getComponent().getClassName());
        SecondBikeDetailActivity detail = Robolectric.buildActivity(SecondBikeDetailActivity.class, open).setup().get();
        RecyclerView detailRows = detail.findViewById(R.id.recyclerView);
        SecondBikeDetailAdapter detailAdapter = (SecondBikeDetailAdapter) detailRows.getAdapter();
        assertTrue(AppHost.idleUntil(() -> detailAdapter.getHeadData() != null));
        // The detail page loads by the id it was opened with, so its head data must match the
        // clicked row.
        assertEquals(listed.getId(), detailAdapter.getHeadData().getId());
        // Lets the detail rows bind before they are laid out and searched for the price view.
        AppHost.run(200);
        Community.layout(detailRows);
        TextView price = detailRows.findViewById(R.id.moto_price);
        assertNotNull(price);
        // A price typed as 3.5 is shown with two decimals, ¥3.50, followed by the localized price
        // hint.
        assertEquals("¥3.50" + NowLanguage.getLanguageString("a_moto_publish_car_price_hint1"), price.getText().toString());

        // The edit button on the same list row opens the sell form again for that entry, also for
        // a result.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.updateTv).performClick();
        ShadowActivity.IntentForResult editRequest = Shadows.shadowOf(list).getNextStartedActivityForResult();
        SecondBikeSellActivity edit = Robolectric.buildActivity(SecondBikeSellActivity.class, editRequest.intent).setup().get();
        // Publishing the unchanged fields is enough here; the confirm step is still required.
        edit.findViewById(R.id.publish).performClick();
        Community.confirm();
        assertTrue(AppHost.idleUntil(edit::isFinishing));
        // Reads the saved event from the store by its id; its extension field holds a JSON string.
        String saved = StandIn.start().store.get("events", String.valueOf(listed.getId())).get("extension").getAsString();
        // The transfer count chosen with radio_2 survives the edit round trip.
        assertEquals(2, new JSONObject(saved).getInt("moto_transfer_count"));
    }

    /**
     * Casts to TextView so the helper works for any text view, EditText included.
     */
    private static void text(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }
}
