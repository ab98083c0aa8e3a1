package com.norravex.bhs.beans;

/**
 * Reply of ShopServicesAPI.getScoreAndCouponInfo. No caller reads a field of it yet.
 */
public class ScoreDB {
}
