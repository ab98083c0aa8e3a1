/*
 * Pins down, under Robolectric, how the app's helpers sign requests, round and format prices,
 * distances and durations, format time stamps and read the init config back from saved
 * preferences. Each test only calls the helpers and compares their output with values rebuilt or
 * worked out by hand. A failing assertion therefore names the rule that changed. Tests that touch
 * shared state, such as the default time zone or the cached config, put it back before they end.
 */
package com.norravex.bhs.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norravex.bhs.beans.InitBean;
import com.norravex.bhs.utils.AmapUtils;
import com.norravex.bhs.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/** The rules that requests, prices, dates and the saved state of the app rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void requestSignatureIsTimePlusMd5OfSortedParamsKeyAndTime() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("phone", "13800000000");
        params.put("code", "1234");
        String signed = SecretKeyUtils.getSecretKeyInfo(params, "bhs-dev-sign-key", 0);
        // The signed string is the time followed by a 32-character hex MD5, so everything before
        // the last 32 characters is taken as the time, whatever its length.
        String time = signed.substring(0, signed.length() - 32);
        // The expected digest is rebuilt from the parameters joined as key=value with & in key
        // order (code before phone), then the key, then the time; any other order or separator
        // gives another hash.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(
                ("code=1234&phone=13800000000" + "bhs-dev-sign-key" + time).getBytes(StandardCharsets.UTF_8));
        // %032x pads with the leading zeros that BigInteger drops, so the expected hex always has
        // 32 characters.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), signed.substring(time.length()));

        // Changing one value must change the digest; only the hash part is compared, because the
        // time may differ between the two calls.
        params.put("code", "1235");
        assertNotEquals(signed.substring(time.length()),
                SecretKeyUtils.getSecretKeyInfo(params, "bhs-dev-sign-key", 0).substring(time.length()));
    }

    @Test
    public void pricesAndDistancesAreExactAndRoundedHalfUp() {
        // Delta 0 demands exact results: plain double arithmetic gives 9.799999999999999 for 10.1
        // - 0.3, so the helpers must not return the raw double.
        assertEquals(9.8, MathUtils.subtract(10.1, 0.3), 0);
        assertEquals(84.915, MathUtils.mul(99.9, 0.85), 0);
        // 0.1 + 0.2 - 0.3 is about 5.55e-17 in doubles, not 0, so isZero has to allow a small
        // tolerance.
        assertTrue(MathUtils.isZero(0.1 + 0.2 - 0.3));
        // Half-up to two places: 12.345 must give 12.35, not the 12.34 that half-even rounding
        // would give.
        assertEquals("12.35", PriceUtil.getPrecent(12.345));
        assertEquals("88", PriceUtil.getIntPrecent(88.0));
        // 800 stays in whole metres, while 1500 turns into kilometres with one decimal.
        assertEquals("800m", PriceUtil.getMiInfo(800));
        assertEquals("1.5km", PriceUtil.getMiInfo(1500));
        assertEquals("1234.6km", PriceUtil.getMiInfoKm(1234.56));
        // The fraction is dropped: 523.4 gives 523 with the Chinese metre unit.
        assertEquals("523米", AmapUtils.getDistance(523.4f));
    }

    @Test
    public void timeStampsFormatInTheGivenPattern() {
        TimeZone zone = TimeZone.getDefault();
        // timeStamp2Date formats in the default zone, so the expected text only holds with the
        // zone pinned to GMT+8.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        try {
            assertEquals("2024-03-01 08:30", DateUtils.timeStamp2Date(1709253000000L, "yyyy-MM-dd HH:mm"));
        } finally {
            // Restored in finally so later tests in the same JVM keep the original zone even when
            // the assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void stopDurationsCountHoursMinutesAndSeconds() {
        // 3725 s is 1 h 2 min 5 s; for 125 s the hour part is left out rather than shown as 0.
        assertEquals("1小时2分钟5秒", TimeHelpUtils.secondstohour(null, 3725));
        assertEquals("2分钟5秒", TimeHelpUtils.secondstohour(null, 125));
    }

    @Test
    public void initConfigFallsBackToTheSavedCopy() throws Exception {
        // The cached bean is cleared by reflection so getData has to read the saved copy; the
        // field is static, hence the null target.
        Field cached = InitUtils.class.getDeclaredField("mInitBean");
        cached.setAccessible(true);
        cached.set(null, null);
        PrefUtils.getSingleton().set("init_data", "");
        // An empty saved copy must give null, not an empty bean.
        assertNull(InitUtils.getData());

        PrefUtils.getSingleton().set("init_data", "{\"v3\":\"https://api.example/v3/\"}");
        InitBean bean = InitUtils.getData();
        assertEquals("https://api.example/v3/", bean.getV3());
        // Cleared again so the bean parsed here does not carry over into later tests.
        cached.set(null, null);
    }
}
