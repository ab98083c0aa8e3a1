/*
 * Checks that neither payment route completes here. After choosing WeChat, and then Alipay, and
 * pressing pay, the order's stored state stays 0, no screen is launched and PayActivity stays
 * open. The Alipay attempt also shows the tips9 toast.
 */
package com.norravex.bhs.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.shopservice.ShopHost;
import com.norravex.bhs.language.NowLanguage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @Test
    public void payingWithoutWeChatOrAlipayLeavesTheOrderUnpaid() {
        ShopHost.start();
        String id = ShopHost.buy("prod1", 199.0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("data", "199.0");
        intent.putExtra("code", "X");
        PayActivity a = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // The amount label is built from the data extra, so 199.0 becomes ¥199.0.
        assertEquals("¥199.0", ((TextView) a.findViewById(R.id.tv_money)).getText().toString());

        // Each method is selected by clicking its layout, and pay is pressed after a short run of
        // pending work.
        ShopHost.click(a.findViewById(R.id.layout_wechat));
        AppHost.run(100);
        ShopHost.click(a.findViewById(R.id.btn_topay));
        // The WeChat attempt has no toast to wait for, so a fixed run of 1000 comes before the
        // state is read.
        AppHost.run(1000);
        assertEquals(0, ShopHost.store.get("orders", id).get("state").getAsInt());

        ShopHost.click(a.findViewById(R.id.layout_alipay));
        AppHost.run(100);
        ShopHost.click(a.findViewById(R.id.btn_topay));
        // The result of this wait is not checked; the assertEquals below is what fails the test if
        // the toast never appears.
        AppHost.idleUntil(() -> NowLanguage.getLanguageString("a_my_setting_pay_tips9").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(NowLanguage.getLanguageString("a_my_setting_pay_tips9"), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ShopHost.store.get("orders", id).get("state").getAsInt());
        // null means that neither attempt recorded a started intent.
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }
}
