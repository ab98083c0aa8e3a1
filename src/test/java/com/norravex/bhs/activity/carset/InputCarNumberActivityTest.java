/*
 * Types 京, B, 8, 8 on the plate keyboard and confirms: the short plate is refused with a toast and
 * the screen stays open. Each delete then removes one character. Deleting the last one, the
 * province, switches from the letter and number keys back to the province keys.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class InputCarNumberActivityTest {

    @Test
    public void refusesAShortPlateDeletesKeysAndGoesBackToProvinces() {
        AppHost.start();
        // as AddCarActivity opens it
        InputCarNumberActivity keyboard = Robolectric.buildActivity(InputCarNumberActivity.class).setup().get();
        TextView plate = keyboard.findViewById(R.id.addcarnumber_shownumber);
        // Each key appends its character, so four keys show "京B88" before the confirm rejects it.
        CarHost.keys(keyboard, "京", "B", "8", "8", "确定");
        assertEquals("京B88", plate.getText().toString());
        assertEquals("请输入完成的车牌号", ShadowToast.getTextOfLatestToast());
        assertFalse(keyboard.isFinishing());

        CarHost.keys(keyboard, "删除", "删除");
        assertEquals("京B", plate.getText().toString());
        CarHost.keys(keyboard, "删除");
        assertEquals("京", plate.getText().toString());
        CarHost.keys(keyboard, "删除"); // with only the province left, back to the provinces
        // The delete clears the province too, leaving the plate empty.
        assertEquals("", plate.getText().toString());
        assertEquals(View.VISIBLE, keyboard.findViewById(R.id.addcarnumber_province).getVisibility());
        assertEquals(View.GONE, keyboard.findViewById(R.id.addcarnumber_number).getVisibility());
        // A province key such as "沪" is on screen again.
        assertTrue(CarHost.findText(keyboard, "沪") != null);
    }
}
