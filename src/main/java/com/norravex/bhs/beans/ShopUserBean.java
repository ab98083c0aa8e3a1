package com.norravex.bhs.beans;

/**
 * Reply data of JkApi.getShopUser. No caller reads a field of it yet.
 */
public class ShopUserBean {
}
