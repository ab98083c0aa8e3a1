/*
 * Walks the two-level list of ChooseCarInfoActivity for honda (brand b3). The same ListView shows
 * the two factories first, then a factory's versions, while the path label grows to "honda >> GAC
 * Honda". Back at the versions level returns to the factories instead of closing. Picking a
 * version starts ChooseCarConfigActivity with the version name as its title and that version's
 * configs loaded.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.CarConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChooseCarInfoActivityTest {

    @Test
    public void showsFactoriesThenVersionsAndBackReturnsToTheFactories() throws Exception {
        CarHost.startLoggedIn();
        // as ChooseCarBrandActivity opens it for Honda
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseCarInfoActivity.class)
                .putExtra("brandId", "b3").putExtra("brandName", "honda").putExtra("type", -1);
        ChooseCarInfoActivity info = Robolectric.buildActivity(ChooseCarInfoActivity.class, intent).setup().get();
        ListView list = info.findViewById(R.id.choosecarinfo_list);
        TextView path = info.findViewById(R.id.choosecarinfo_brandname);
        // Factories come from a request, so both the count and then item 1 are read only after the
        // list holds two entries.
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getCount() == 2));
        assertEquals("GAC Honda", ((CarConfig) list.getAdapter().getItem(1)).getName());

        // Position 1 is GAC Honda. The label and the list change together, so both are awaited
        // before the single version is read.
        list.performItemClick(null, 1, 1);
        assertTrue(AppHost.idleUntil(() -> "honda >> GAC Honda".equals(path.getText().toString()) && list.getAdapter().getCount() == 1));
        assertEquals("Accord", ((CarConfig) list.getAdapter().getItem(0)).getName());

        // At the versions level back is handled inside the screen, so the activity stays open and
        // the label and list return to the factory level.
        info.onBackPressed();
        assertFalse(info.isFinishing());
        assertTrue(AppHost.idleUntil(() -> "honda".equals(path.getText().toString()) && list.getAdapter().getCount() == 2));

        // Going down again checks the versions level still works after a back.
        list.performItemClick(null, 1, 1);
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getCount() == 1 && path.getText().toString().endsWith("GAC Honda")));
        list.performItemClick(null, 0, 0);
        ChooseCarConfigActivity config = (ChooseCarConfigActivity) AppHost.nextStarted();
        assertEquals("Accord", ((TextView) config.findViewById(R.id.choosecarconfig_configname)).getText().toString());
        // The config screen makes its own request, so its adapter is awaited before the first
        // config, "1.5T Deluxe", is read.
        assertTrue(AppHost.idleUntil(() -> config.<ListView>findViewById(R.id.choosecarconfig_list).getAdapter() != null));
        assertEquals("1.5T Deluxe", ((CarConfig) config.<ListView>findViewById(R.id.choosecarconfig_list).getAdapter().getItem(0)).getName());
    }
}
