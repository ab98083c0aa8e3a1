/*
 * Drives the mileage keypad opened with 2048 as its "data" extra. The digits are spread over one
 * TextView per decimal place, so 2048 shows "2" in the thousands and "8" in the ones. Four deletes
 * empty the number and confirming then toasts the empty-input prompt. Typing seven digits keeps
 * six and toasts the six-digit limit.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CheckTotalMileageActivityTest {

    @Test
    public void startsFromTheGivenMileageAndRefusesEmptyOrSevenDigits() {
        AppHost.start();
        // as CarInfoActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckTotalMileageActivity.class)
                .putExtra("carId", "1").putExtra("data", 2048);
        CheckTotalMileageActivity mileage = Robolectric.buildActivity(CheckTotalMileageActivity.class, intent).setup().get();
        assertEquals("2", ((TextView) mileage.findViewById(R.id.thousand_tv)).getText().toString());
        assertEquals("8", ((TextView) mileage.findViewById(R.id.one_tv)).getText().toString());

        // Starting from 2048, each delete drops one digit, so four leave nothing, and the confirm
        // key then finds no mileage to submit.
        CarHost.keys(mileage, "删除", "删除", "删除", "删除", "确认");
        assertEquals("请输入公里数", ShadowToast.getTextOfLatestToast());
        // Traced: 9, 8, 7, 6, 5, 4 fill the six places as 987654, so the hundred-thousands place
        // shows 9 and the ones place 4. The seventh key, 3, is refused with the toast.
        CarHost.keys(mileage, "9", "8", "7", "6", "5", "4", "3");
        assertEquals("只能输入6位哦！", ShadowToast.getTextOfLatestToast());
        assertEquals("9", ((TextView) mileage.findViewById(R.id.hundred_thousand_tv)).getText().toString());
        assertEquals("4", ((TextView) mileage.findViewById(R.id.one_tv)).getText().toString());
        // Neither the empty confirm nor the refused seventh digit closes the screen.
        assertFalse(mileage.isFinishing());
    }
}
