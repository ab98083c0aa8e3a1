/*
 * With a logged-in community user, the agreement link on the second-hand sell screen must open
 * SecondCarPublishNoticeActivity. That screen must show the publishing-rules language string.
 */
package com.norravex.bhs.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.secondbike.SecondBikeSellActivity;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.ui.Community;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecondCarPublishNoticeActivityTest {

    @Test
    public void sellScreenAgreementLinkOpensThePublishingRules() throws Exception {
        Community.login();
        SecondBikeSellActivity sell = Robolectric.buildActivity(SecondBikeSellActivity.class).setup().get();
        TextView agreement = sell.findViewById(R.id.second_bike_agreen);
        Spanned text = (Spanned) agreement.getText();
        // The link is a ClickableSpan inside the agreement text, not a separate view, so the test
        // calls the first span's onClick directly. performClick on the TextView would not reach
        // it.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(agreement);
        Intent open = Community.started(SecondCarPublishNoticeActivity.class);
        // Built from the intent the span started, so the rules screen gets what the app passed.
        SecondCarPublishNoticeActivity rules = Robolectric.buildActivity(SecondCarPublishNoticeActivity.class, open).setup().get();
        // The expected text is read from NowLanguage, so it matches in any loaded language.
        assertEquals(NowLanguage.getLanguageString("a_moto_publish_car_agreement4"),
                ((TextView) rules.findViewById(R.id.icb_car_agreement)).getText().toString());
    }
}
