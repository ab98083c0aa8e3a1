package com.norravex.bhs.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number texts for prices and distances. Rounding is half up on the decimal
 * value, and '.' is always the separator.
 */
public class PriceUtil {

    /**
     * Two decimal places: 88 gives "88.00", 12.345 gives "12.35".
     */
    public static String getPrecent(double price) {
        return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * At most two decimal places, no trailing zeros: 88.0 gives "88", 12.50 gives "12.5".
     */
    public static String getIntPrecent(double value) {
        return strip(BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * At most one decimal place, no trailing zero: 8.5 gives "8.5", 7.0 gives "7".
     */
    public static String getTencentDouble(double value) {
        return strip(BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP));
    }

    /**
     * Metres as text: under 1000 whole metres ("800m"), else km with one decimal ("1.5km").
     */
    public static String getMiInfo(int meter) {
        if (meter >= 1000) {
            return oneDecimal(meter / 1000.0) + "km";
        }
        return meter + "m";
    }

    /**
     * Kilometres with one decimal: 1234.56 gives "1234.6km".
     */
    public static String getMiInfoKm(double km) {
        return oneDecimal(km) + "km";
    }

    private static String strip(BigDecimal value) {
        BigDecimal s = value.stripTrailingZeros();
        return s.scale() < 0 ? s.setScale(0).toPlainString() : s.toPlainString();
    }

    private static String oneDecimal(double value) {
        return BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }
}
