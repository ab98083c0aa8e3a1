package com.norravex.bhs.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic for prices, done in BigDecimal from each double's shortest text form.
 */
public class MathUtils {

    /**
     * True within 0.000001 of zero, either sign.
     */
    public static boolean isZero(double value) {
        return Math.abs(value) < 0.000001;
    }

    /**
     * a - b without binary rounding error, so 10.1 - 0.3 gives 9.8.
     */
    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * a * b without binary rounding error, so 99.9 * 0.85 gives 84.915.
     */
    public static double mul(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * One decimal place, half up: 12.25 gives 12.3 and 3 gives 3.0.
     */
    public static BigDecimal decimalOne(double value) {
        return BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP);
    }

    /**
     * Two decimal places, half up: 5 gives 5.00.
     */
    public static BigDecimal decimalTwo(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
    }
}
