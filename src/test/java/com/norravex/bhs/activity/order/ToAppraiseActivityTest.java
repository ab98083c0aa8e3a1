/*
 * Submits reviews through ToAppraiseActivity and reads them back on the service's review list. A
 * review is refused first with no text, then while the order is unfinished, and in that case no
 * tasteId is set on the order. Once the stored state is set to 10 the review goes through and the
 * screen finishes. A second order, bought with a followed coupon, checks that the review row shows
 * what was paid and how much the coupon saved.
 */
package com.norravex.bhs.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.shopservice.AppraiseActivity;
import com.norravex.bhs.activity.shopservice.ShopHost;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.network.RetrofitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToAppraiseActivityTest {

    @Test
    public void reviewNeedsTextAndAFinishedServiceAndShowsWhatTheOrderCostAndTheCouponSaved() {
        ShopHost.start();
        String id = ShopHost.buy("prod1", 199.0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToAppraiseActivity.class);
        // shopID and SwordId are the extra keys the screen reads, and SwordId carries the order
        // id.
        intent.putExtra("shopID", "shop1");
        intent.putExtra("SwordId", id);
        ToAppraiseActivity a = Robolectric.buildActivity(ToAppraiseActivity.class, intent).setup().get();
        // The toast is read without waiting, so this refusal of empty text must happen on the
        // click itself.
        ShopHost.click(a.findViewById(R.id.btn_right));
        assertEquals(NowLanguage.getLanguageString("a_my_setting_orderpraise_tips5"), ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.edit)).setText("Friendly staff");
        ((RatingBar) a.findViewById(R.id.ratingbar)).setProgress(8);
        // With text and a rating set, the refusal now arrives asynchronously, which is why the
        // next check waits.
        ShopHost.click(a.findViewById(R.id.btn_right));
        assertTrue(AppHost.idleUntil(() -> "only a finished service can be reviewed".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(a.isFinishing());
        // The activity staying open and the order having no tasteId together show that the refused
        // review left nothing behind.
        assertTrue(ShopHost.store.get("orders", id).get("tasteId") == null);

        ShopHost.store.get("orders", id).addProperty("state", 10); // the shop finished the service
        // The same activity is submitted again, because only the stored state changed.
        ShopHost.click(a.findViewById(R.id.btn_right));
        assertTrue(AppHost.idleUntil(a::isFinishing));
        View row = newestReview();
        assertEquals("Friendly staff", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // The service line ends with the order amount, printed without decimals as ¥199.
        assertTrue(((TextView) row.findViewById(R.id.tv_service_name)).getText().toString().endsWith(":¥199"));
        // The money line ends with +0), the saving for an order bought without a coupon.
        assertTrue(((TextView) row.findViewById(R.id.tv_money)).getText().toString().endsWith("+0)"));

        // bought with the 10%-off coupon, which takes off at most 15
        assertTrue(RetrofitHelper.getCouponsApi().isFollowSuccess("cp2").blockingFirst().isStatus());
        // buy takes the follow record's id from the user's couponFollows, not cp2 itself. 184.0 is
        // 199 less the capped 15, since 10% of 199 would be 19.9.
        String off = ShopHost.buy("prod1", 184.0, ShopHost.mine("couponFollows").get(0).get("id").getAsString());
        ShopHost.store.get("orders", off).addProperty("state", 10);
        // putExtra changes the same intent, so b reads the new order id under SwordId while shopID
        // stays shop1.
        ToAppraiseActivity b = Robolectric.buildActivity(ToAppraiseActivity.class, intent.putExtra("SwordId", off)).setup().get();
        ((EditText) b.findViewById(R.id.edit)).setText("Cheaper with the coupon");
        ((RatingBar) b.findViewById(R.id.ratingbar)).setProgress(10);
        ShopHost.click(b.findViewById(R.id.btn_right));
        assertTrue(AppHost.idleUntil(b::isFinishing));
        row = newestReview();
        assertTrue(((TextView) row.findViewById(R.id.tv_service_name)).getText().toString().endsWith(":¥184"));
        // +15) is the saving, 199 minus 184.
        assertTrue(((TextView) row.findViewById(R.id.tv_money)).getText().toString().endsWith("+15)"));
    }

    /** The newest row of prod1's reviews, on the service's review screen, once loaded. */
    private static View newestReview() {
        // A new AppraiseActivity is built on each call, so the reviews are fetched again after
        // every submit.
        AppraiseActivity reviews = Robolectric.buildActivity(AppraiseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppraiseActivity.class).putExtra("id", "prod1")).setup().get();
        RecyclerView rows = reviews.findViewById(R.id.recycler_view_content);
        assertTrue(AppHost.idleUntil(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_content) != null));
        return rows.getChildAt(0);
    }
}
