package com.norravex.bhs.beans;

/**
 * Item type of TalkListener; ShopActivity fills a list with empty ones.
 */
public class NewHeadBean {
}
