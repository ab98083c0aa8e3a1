/*
 * Adds an address through ManagerAddressActivity and hands the result back to AddressActivity. It
 * then checks that the new address is listed as the default and can be deleted. An empty form is
 * refused with a language-string toast first. The editor is built from the intent the list started
 * for a result, and the result is fed back by hand.
 */
package com.norravex.bhs.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.ReceivingBean;
import com.norravex.bhs.language.NowLanguage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @Test
    public void addressAddedIsListedAsDefaultThenDeleted() throws Exception {
        AppHost.start();
        AppHost.login("13800000018");
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class, new Intent().putExtra("id", "")).setup().get();
        // Gives the list time to run its first load before the add button is clicked.
        AppHost.run(500);

        list.findViewById(R.id.tv_address).performClick();
        Intent edit = Shadows.shadowOf(list).getNextStartedActivityForResult().intent;
        ManagerAddressActivity editor = Robolectric.buildActivity(ManagerAddressActivity.class, edit).setup().get();
        editor.findViewById(R.id.btn_right).performClick();
        assertEquals(NowLanguage.getLanguageString("a_my_setting_order_service_tips20"), ShadowToast.getTextOfLatestToast());

        ((EditText) editor.findViewById(R.id.manager_name)).setText("Li Lei");
        ((EditText) editor.findViewById(R.id.manager_mobile)).setText("13900000000");
        ((TextView) editor.findViewById(R.id.manager_city)).setText("Zhejiang-Hangzhou-Xihu");
        ((EditText) editor.findViewById(R.id.manager_detail)).setText("1 Lake Road");
        editor.findViewById(R.id.btn_right).performClick();
        assertTrue(AppHost.idleUntil(editor::isFinishing));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(editor).getResultCode());

        // Delivers the editor's result, with null data, to the list as if the editor had returned,
        // which is what makes the list reload.
        Shadows.shadowOf(list).receiveResult(edit, Activity.RESULT_OK, null);
        RecyclerView rows = list.findViewById(R.id.rw_base);
        BaseQuickAdapter<ReceivingBean, ?> adapter = (BaseQuickAdapter<ReceivingBean, ?>) rows.getAdapter();
        assertTrue(AppHost.idleUntil(() -> adapter.getData().size() == 1));
        assertEquals("Li Lei", adapter.getData().get(0).getReceivingName());
        // A state of 1 on the only address goes with the default checkbox being checked below.
        assertEquals(1, adapter.getData().get(0).getState());

        rows.measure(0, 0);
        // Laid out so that row 0 exists as a view with its checkbox and delete button.
        rows.layout(0, 0, 480, 2000);
        assertTrue(((CheckBox) rows.getChildAt(0).findViewById(R.id.cb_defualt)).isChecked());
        rows.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        // Deletion is asynchronous, so the test waits for the adapter data to empty.
        assertTrue(AppHost.idleUntil(() -> adapter.getData().isEmpty()));
    }
}
