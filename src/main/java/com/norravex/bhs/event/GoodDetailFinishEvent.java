/*
 * Empty signal type: its class alone carries meaning, with no fields or data.
 */
package com.norravex.bhs.event;

/**
 * 商品详情页面
 */
public class GoodDetailFinishEvent {
    public GoodDetailFinishEvent() {
    }
}
