/*
 * Drives the add-car screen end to end under Robolectric. The first test picks a car through the
 * brand, factory, version and config screens, starting from the garage, and saves it. The second
 * test feeds the chosen config in as an event and walks the form's checks one rule at a time. Each
 * test logs a fresh user in through CarHost, so the cars it reads back from the store belong to
 * that user alone. Screens that a tap starts are taken with AppHost.nextStarted, and slow loads
 * are awaited with AppHost.idleUntil.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.event.CarConfigEvent;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddCarForScanActivityTest {

    @Test
    public void addsACarPickedThroughBrandFactoryVersionAndConfigToTheGarage() throws Exception {
        JsonObject user = CarHost.startLoggedIn();
        GarageListActivity garage = Robolectric.buildActivity(GarageListActivity.class).setup().get();
        // Waits for the empty-garage text, so the list has loaded for this new user before
        // anything is added.
        assertTrue(AppHost.idleUntil(() -> CarHost.findText(garage, "暂无车辆") != null));

        CarHost.tap(garage.findViewById(R.id.right_side_title));
        AddCarForScanActivity add = (AddCarForScanActivity) AppHost.nextStarted();
        // Confirming before a model is chosen is refused with the toast saying the model is
        // required.
        CarHost.tap(add.findViewById(R.id.btn_confirm));
        assertEquals("车型信息不能为空", ShadowToast.getTextOfLatestToast());

        CarHost.tap(add.findViewById(R.id.layout_vehicle_type));
        ChooseCarBrandActivity brands = (ChooseCarBrandActivity) AppHost.nextStarted();
        ListView brandList = brands.findViewById(R.id.choosecar_brand_listview);
        assertTrue(AppHost.idleUntil(() -> brandList.getAdapter().getCount() == 4));
        brandList.performItemClick(null, 1, 1); // sorted: AUDI, BYD, HONDA, TOYOTA
        ChooseCarInfoActivity info = (ChooseCarInfoActivity) AppHost.nextStarted();
        ListView infoList = info.findViewById(R.id.choosecarinfo_list);
        assertTrue(AppHost.idleUntil(() -> infoList.getAdapter().getCount() == 1));
        infoList.performItemClick(null, 0, 0); // factory BYD Auto
        // The same list is reused: after the factory is tapped it reloads with the versions. The
        // brand header ending in BYD Auto shows the reload is done, so the next click hits a
        // version and not the factory again.
        assertTrue(AppHost.idleUntil(() -> infoList.getAdapter().getCount() == 1
                && ((TextView) info.findViewById(R.id.choosecarinfo_brandname)).getText().toString().endsWith("BYD Auto")));
        infoList.performItemClick(null, 0, 0); // version Han EV
        ChooseCarConfigActivity config = (ChooseCarConfigActivity) AppHost.nextStarted();
        assertTrue(AppHost.idleUntil(() -> config.<ListView>findViewById(R.id.choosecarconfig_list).getAdapter() != null));
        ListView configList = config.findViewById(R.id.choosecarconfig_list);
        assertEquals(2, configList.getAdapter().getCount());
        configList.performItemClick(null, 1, 1); // Performance
        // Picking a config closes all three chooser screens, which leaves the add screen on top.
        assertTrue(config.isFinishing() && info.isFinishing() && brands.isFinishing());
        // The model text is the lower-case brand, two spaces, then the version, the same shape as
        // the event posted in the second test.
        assertEquals("byd  Han EV", ((TextView) add.findViewById(R.id.tv_vehicle_type)).getText().toString());

        ((TextView) add.findViewById(R.id.tv_province)).setText("川");
        ((TextView) add.findViewById(R.id.ed_car_number)).setText("a12345");
        ((TextView) add.findViewById(R.id.ed_engine_number)).setText("eng778899");
        ((TextView) add.findViewById(R.id.ed_vin_number)).setText("LGXCE4CB0M0123456");
        CarHost.tap(add.findViewById(R.id.btn_confirm));
        // The add screen closes after confirming, so the store is read only after that.
        assertTrue(AppHost.idleUntil(add::isFinishing));

        List<JsonObject> cars = CarHost.cars(user);
        assertEquals(1, cars.size());
        assertEquals("c5", cars.get(0).get("configId").getAsString());
        // The plate is the chosen province plus the typed number upper-cased: 川 and a12345 give
        // 川A12345. The engine number is upper-cased the same way, so eng778899 becomes ENG778899.
        assertEquals("川A12345", cars.get(0).get("plate").getAsString());
        assertEquals("ENG778899", cars.get(0).get("engine").getAsString());
        // The garage the add screen came from lists the new plate. Its model line joins brand,
        // version and config with no space after the brand.
        assertTrue(AppHost.idleUntil(() -> CarHost.findText(garage, "川A12345") != null));
        assertNotNull(CarHost.findText(garage, "BYDHan EV Performance"));
    }

    /**
     * Fills plate, engine and VIN, taps confirm and returns the latest toast, which is the refusal
     * message when a check fails. The province and model keep whatever was set before.
     */
    private static String submit(AddCarForScanActivity add, String plate, String engine, String vin) {
        ((TextView) add.findViewById(R.id.ed_car_number)).setText(plate);
        ((TextView) add.findViewById(R.id.ed_engine_number)).setText(engine);
        ((TextView) add.findViewById(R.id.ed_vin_number)).setText(vin);
        CarHost.tap(add.findViewById(R.id.btn_confirm));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void checksPlateEngineVinAndPapersBeforeSendingAndAddsACarWithoutPlate() {
        JsonObject user = CarHost.startLoggedIn();
        AddCarForScanActivity add = Robolectric.buildActivity(AddCarForScanActivity.class).setup().get();
        // Posting the event directly sets the model text and config id c8 without going through
        // the chooser screens.
        EventBus.getDefault().post(new CarConfigEvent("toyota  Corolla", "c8")); // as ChooseCarConfigActivity posts it
        String vin = "LFMAP22C0M0123456";
        // Each call breaks one rule while the other fields are valid, so each toast names that
        // rule. The cases are: an empty plate; a plate of five characters (A1234); a plate
        // starting with a digit; an engine number under six characters (E1234); and a VIN that is
        // not 17 characters (the substring leaves 16).
        assertEquals("车牌号不能为空", submit(add, "", "ENG12345", vin));
        assertEquals("车牌号不符合规则", submit(add, "A1234", "ENG12345", vin));
        assertEquals("车牌号第一位必须为字母", submit(add, "123456", "ENG12345", vin));
        assertEquals("发动机号不能少于6位", submit(add, "A12345", "E1234", vin));
        assertEquals("请输入17位车架号", submit(add, "A12345", "ENG12345", vin.substring(1)));
        // Choosing yes makes the papers number required too, so the otherwise valid form is
        // refused again.
        CarHost.tap(add.findViewById(R.id.rb_yes));
        assertEquals("输入购买爱车保时填写的证件号", submit(add, "A12345", "ENG12345", vin));
        // None of the refused submits reached the store.
        assertTrue(CarHost.cars(user).isEmpty());

        ((TextView) add.findViewById(R.id.ed_papers_number)).setText("510101199001011234");
        // With cb_car_plant checked the empty plate passes, and the car is saved with the plate
        // *-*.
        add.<CheckBox>findViewById(R.id.cb_car_plant).setChecked(true); // no plate yet
        submit(add, "", "ENG12345", vin);
        assertTrue(AppHost.idleUntil(add::isFinishing));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject car = CarHost.cars(user).get(0);
        assertEquals("*-*", car.get("plate").getAsString());
        assertEquals("510101199001011234", car.get("identifyNumber").getAsString());
        // brandName is stored as Toyota for config c8, though the posted model text was
        // lower-case.
        assertEquals("Toyota", car.get("brandName").getAsString());
    }
}
