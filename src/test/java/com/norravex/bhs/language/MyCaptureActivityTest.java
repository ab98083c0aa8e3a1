/*
 * Robolectric test of the code-scanner screen. It checks that the title shows the localized scan
 * title. It then answers the first activity the screen started with a file URI of a QR image that
 * encodes a URL. Finally it checks that the screen finishes with RESULT_OK and returns that URL in
 * "codedContent".
 */
package com.norravex.bhs.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.account.Account;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MyCaptureActivityTest {

    @Test
    public void scannerUnderTheAppsTitleReturnsTheCodesContent() throws Exception {
        // AppHost.start supplies the context for the intent; a ZxingConfig with default values is
        // passed as the "zxingConfig" extra.
        Intent scan = new Intent(AppHost.start(), MyCaptureActivity.class).putExtra("zxingConfig", new ZxingConfig());
        MyCaptureActivity capture = Robolectric.buildActivity(MyCaptureActivity.class, scan).setup().get();
        assertEquals(NowLanguage.getLanguageString("a_sy_index_scan_title"),
                ((TextView) capture.findViewById(R.id.title)).getText().toString());

        // The first activity the scanner started is the one answered below; the result is
        // delivered with the same intent so that the activity can match it.
        Intent pick = Shadows.shadowOf(capture).getNextStartedActivity();
        Shadows.shadowOf(capture).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(Account.qrImage("https://web.example/wash?shop=7"))));
        // Decoding the chosen image ends the screen at once; the result code and the text it
        // encodes are read from the shadow.
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(capture).getResultCode());
        assertEquals("https://web.example/wash?shop=7", Shadows.shadowOf(capture).getResultIntent().getStringExtra("codedContent"));
    }
}
