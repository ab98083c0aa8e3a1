/*
 * Covers the last step of picking a car. The config list for version v1, the audi A4L, is loaded,
 * and picking an entry posts a CarConfigEvent on the default EventBus and closes the screen. A
 * second test removes v1's configs from the seeded data so the request fails and an error toast
 * appears. The configs are then put back.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.event.CarConfigEvent;
import com.norravex.bhs.standin.StandIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChooseCarConfigActivityTest {

    public static class Picked {
        CarConfigEvent event;

        @Subscribe
        public void on(CarConfigEvent e) {
            event = e;
        }
    }

    @Test
    public void listsTheVersionsConfigsAndPostsThePickedOne() {
        CarHost.startLoggedIn();
        // as ChooseCarInfoActivity opens it for the A4L version
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseCarConfigActivity.class)
                .putExtra("brandId", "v1").putExtra("brandname", "audi").putExtra("configname", "A4L");
        ChooseCarConfigActivity config = Robolectric.buildActivity(ChooseCarConfigActivity.class, intent).setup().get();
        ListView list = config.findViewById(R.id.choosecarconfig_list);
        // The adapter is only set once the configs response is in, so a non-null adapter means the
        // two configs are loaded.
        assertTrue(AppHost.idleUntil(() -> list.getAdapter() != null));
        assertEquals(2, list.getAdapter().getCount());

        Picked picked = new Picked();
        // EventBus delivers on the posting thread by default, so an event posted during the click
        // arrives before the unregister on the next line.
        EventBus.getDefault().register(picked);
        list.performItemClick(null, 1, 1);
        EventBus.getDefault().unregister(picked);
        // The event name joins brandname and configname with two spaces: "audi" + "  " + "A4L"
        // gives "audi  A4L".
        assertEquals("audi  A4L", picked.event.getName());
        // Position 1, the second config, carries id c2.
        assertEquals("c2", picked.event.getConfigID());
        assertTrue(config.isFinishing());
    }

    @Test
    public void aFailedConfigRequestIsShown() {
        CarHost.startLoggedIn();
        // Walks brands, then factories, then versions for the one whose id is v1. If none matched,
        // version stays null and the remove below throws a NullPointerException.
        JsonObject version = null; // the platform fails on the A4L's configurations
        for (JsonElement b : StandIn.start().store.seed.getAsJsonObject("vehicles").getAsJsonArray("brands"))
            for (JsonElement f : b.getAsJsonObject().getAsJsonArray("factories"))
                for (JsonElement v : f.getAsJsonObject().getAsJsonArray("versions"))
                    if ("v1".equals(v.getAsJsonObject().get("id").getAsString())) version = v.getAsJsonObject();
        // Taking the configs array out of the seed makes the config request fail; the removed
        // element is kept so it can be put back.
        JsonElement configs = version.remove("configs");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseCarConfigActivity.class)
                    .putExtra("brandId", "v1").putExtra("brandname", "audi").putExtra("configname", "A4L");
            Robolectric.buildActivity(ChooseCarConfigActivity.class, intent).setup();
            // String.valueOf turns a missing toast (null) into "null", so startsWith can run on
            // every check without throwing.
            assertTrue(AppHost.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("网络请求错误：")));
        } finally {
            // Runs whether or not the assertion passed, so the seed is left as it was found.
            version.add("configs", configs);
        }
    }
}
