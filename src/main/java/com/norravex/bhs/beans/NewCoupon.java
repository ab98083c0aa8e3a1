package com.norravex.bhs.beans;

/**
 * Item type of WalfareListener. No caller reads a field of it yet.
 */
public class NewCoupon {
}
