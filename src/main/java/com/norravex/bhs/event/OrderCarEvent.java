/*
 * Carries one CarInfoBeans object, held by reference and returned by getBeans.
 */
package com.norravex.bhs.event;

import com.norravex.bhs.beans.CarInfoBeans;

public class OrderCarEvent {
    private CarInfoBeans mBeans;

    /**
     * Stores the given reference itself, so later changes to that bean are visible through this
     * event.
     */
    public OrderCarEvent(CarInfoBeans mBeans) {
        this.mBeans = mBeans;
    }

    public CarInfoBeans getBeans(){
        return mBeans;
    }
}
