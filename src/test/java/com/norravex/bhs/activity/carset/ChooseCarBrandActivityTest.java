/*
 * Opens the brand picker with type 1 and expects the list to narrow to a single brand, honda. The
 * search box then switches between the no-result view, a result list and the full list as its text
 * changes, and "HO" matches like "ho". Clicking the first brand starts ChooseCarInfoActivity,
 * whose factory list is expected to hold only Wuyang-Honda.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.CarBrand;
import com.norravex.bhs.beans.CarConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChooseCarBrandActivityTest {

    @Test
    public void motorcycleModeListsOnlyMotorcycleBrandsAndSearchFindsThem() throws Exception {
        CarHost.startLoggedIn();
        // as the web page's JsObject opens it: type 1, motorcycles only
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseCarBrandActivity.class).putExtra("type", 1);
        ChooseCarBrandActivity brands = Robolectric.buildActivity(ChooseCarBrandActivity.class, intent).setup().get();
        ListView list = brands.findViewById(R.id.choosecar_brand_listview);
        // The brand list arrives after a request, so its count is awaited before item 0 is read; a
        // count of 1 shows the other brands were left out.
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getCount() == 1));
        assertEquals("honda", ((CarBrand) list.getAdapter().getItem(0)).getName());

        TextView search = brands.findViewById(R.id.choosecar_brand_sh);
        // No waiting follows each setText, so the search is expected to react to the text change
        // itself. A name with no match shows the no-result view.
        search.setText("bmw");
        assertEquals(View.VISIBLE, brands.findViewById(R.id.choosecar_brand_noresult).getVisibility());
        search.setText("ho");
        ListView results = brands.findViewById(R.id.choosecar_brand_search_result);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(1, results.getAdapter().getCount());
        // Upper-case input must still find the lower-case "honda", one result as with "ho".
        search.setText("HO"); // typed as the list shows the name
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(1, results.getAdapter().getCount());
        // Clearing the search brings back the full brand list.
        search.setText("");
        assertEquals(View.VISIBLE, list.getVisibility());

        // A null view is enough here, since performItemClick passes position 0 to the item
        // listener.
        list.performItemClick(null, 0, 0);
        ChooseCarInfoActivity info = (ChooseCarInfoActivity) AppHost.nextStarted();
        ListView factories = info.findViewById(R.id.choosecarinfo_list);
        // The next screen loads its factories with its own request, so their count is awaited too.
        assertTrue(AppHost.idleUntil(() -> factories.getAdapter().getCount() == 1));
        assertEquals("Wuyang-Honda", ((CarConfig) factories.getAdapter().getItem(0)).getName());
    }
}
