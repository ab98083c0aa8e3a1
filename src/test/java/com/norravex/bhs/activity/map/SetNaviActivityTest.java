/*
 * Covers SetNaviActivity in the two modes chosen by the status extra. With 0, it shows the car's
 * address as the destination and my location as the start. Its start button then opens AMap web
 * navigation for walking, or toasts when the destination is 0,0. With 1, it loads the logged-in
 * user's frequent places, shows a home slot and a list, deletes a slot's place on the backend,
 * sends a tapped place to the AMap app, and swaps the start and destination fields. Each
 * MapHost.login call makes a new user, so no test sees another test's places.
 */
package com.norravex.bhs.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.MainHost;
import com.norravex.bhs.beans.AddressParms;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.model.AddresModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetNaviActivityTest {

    /** The intent Reveal.startNavigation builds for the car's position. */
    private static Intent toCar(Application app, double lat, double lon) {
        // The start coordinates are fixed, and only the destination varies between tests.
        return new Intent(app, SetNaviActivity.class).putExtra("status", 0).putExtra("id", "car-1")
                .putExtra("startlat", 31.23).putExtra("startlon", 121.47)
                .putExtra("endlat", lat).putExtra("endlon", lon).putExtra("endAddress", "Car park B2");
    }

    @Test
    public void walkingToTheCarOpensAmapWebNavigationWithoutTheApp() {
        Application app = MapHost.start();
        SetNaviActivity screen = Robolectric.buildActivity(SetNaviActivity.class, toCar(app, 31.25, 121.49)).setup().get();
        assertEquals("Car park B2", ((TextView) screen.findViewById(R.id.edit_input_location)).getText().toString());
        assertEquals("我的位置", ((TextView) screen.findViewById(R.id.edit_person_location)).getText().toString());
        // In status 0 the address-setting area stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_set_address).getVisibility());

        // Walk mode is picked before starting; with no AMap app installed, the web link is used.
        MapHost.click(screen.findViewById(R.id.rb_walk));
        MapHost.click(screen.findViewById(R.id.btn_start_navi));
        Intent web = Shadows.shadowOf(app).getNextStartedActivity();
        // The destination is written with six decimals and the mode follows the chosen radio
        // button.
        assertEquals("https://uri.amap.com/navigation?to=31.250000,121.490000,目的地&mode=walk", web.getData().toString());
    }

    @Test
    public void noDestinationGivesTheCodesMessage() {
        Application app = MapHost.start();
        // A 0,0 destination counts as no destination.
        SetNaviActivity screen = Robolectric.buildActivity(SetNaviActivity.class, toCar(app, 0, 0)).setup().get();
        MapHost.click(screen.findViewById(R.id.btn_start_navi));
        assertEquals("未获取到终点地址无法导航", ShadowToast.getTextOfLatestToast());
        // The toast is the only result, and no activity is started.
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void frequentPlacesComeFromTheStandInAndAreDeletedThere() {
        Application app = MapHost.start();
        // The login sets the token the place calls send, so places are stored under this user's
        // id.
        String user = MapHost.login();
        SetNaviActivity first = Robolectric.buildActivity(SetNaviActivity.class, toCar(app, 31.25, 121.49)).setup().get();
        // home as changeMileages saves it
        AddressParms home = new AddressParms();
        home.setAddress("88 Home Street");
        home.setLat(31.2);
        home.setLon(121.4);
        home.setType(2);
        new AddresModel().setAddres(first, home, 0, first);
        // The test waits until the backend holds the saved place before opening the
        // frequent-places screen.
        AppHost.idleUntil(() -> !MapHost.places(user).isEmpty());
        // Type 2 is the value the place is saved with, and the screen below shows it in the home
        // slot.
        assertEquals("2", MapHost.places(user).get(0).get("type").getAsString());

        Intent often = new Intent(app, SetNaviActivity.class).putExtra("status", 1);
        // Status 1 with no coordinates loads the frequent places from the backend.
        SetNaviActivity screen = Robolectric.buildActivity(SetNaviActivity.class, often).setup().get();
        TextView homeTv = screen.findViewById(R.id.tv_home_address);
        AppHost.idleUntil(() -> homeTv.getText().length() > 0);
        assertEquals("88 Home Street", homeTv.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.im_hm).getVisibility());
        // Only the filled slot shows its icon; the other slot's icon stays hidden because only one
        // place is saved.
        assertEquals(View.GONE, screen.findViewById(R.id.im_gs).getVisibility());

        // Tapping the home icon deletes the place on the backend, then clears the field and hides
        // the icon.
        MapHost.click(screen.findViewById(R.id.im_hm));
        AppHost.idleUntil(() -> MapHost.places(user).isEmpty());
        assertEquals(0, MapHost.places(user).size());
        assertEquals("", homeTv.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.im_hm).getVisibility());
    }

    @Test
    public void aTappedFrequentPlaceGoesToTheAmapApp() {
        Application app = MapHost.start();
        MapHost.login();
        MapHost.installAmapApp(app);
        AddressParms quay = new AddressParms();
        quay.setAddress("Quay 7");
        quay.setLat(31.24);
        quay.setLon(121.48);
        // Saved directly through the API with no type set, this place is counted in the list
        // rather than in a slot.
        RetrofitHelper.getLifeCircleApi().setOftenToPlaceApi(quay).blockingFirst();
        Intent often = toCar(app, 31.25, 121.49).putExtra("status", 1);
        RecyclerView list = Robolectric.buildActivity(SetNaviActivity.class, often).setup().get().findViewById(R.id.recycler_view);
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 1));

        MainHost.clickItem(list, 0);
        Intent amap = MapHost.nextWithData();
        assertEquals(MapHost.AMAP_APP, amap.getPackage());
        // The route carries only the destination; the space in the name is encoded as %20.
        assertEquals("amapuri://route/plan/?dlat=31.240000&dlon=121.480000&dname=Quay%207&dev=0&t=0", amap.getData().toString());
    }

    @Test
    public void swapShowsTheStartAsTheFirstField() {
        Application app = MapHost.start();
        Intent intent = toCar(app, 31.25, 121.49).putExtra("status", 1);
        SetNaviActivity screen = Robolectric.buildActivity(SetNaviActivity.class, intent).setup().get();
        // The swap moves each field's text into the other field.
        MapHost.click(screen.findViewById(R.id.im_change));
        assertEquals("我的位置", ((TextView) screen.findViewById(R.id.edit_input_location)).getText().toString());
        assertEquals("Car park B2", ((TextView) screen.findViewById(R.id.edit_person_location)).getText().toString());
    }
}
