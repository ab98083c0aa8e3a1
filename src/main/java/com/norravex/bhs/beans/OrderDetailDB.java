package com.norravex.bhs.beans;

/**
 * Reply of ShopServicesAPI.orderDetail. No caller reads a field of it yet.
 */
public class OrderDetailDB {
}
