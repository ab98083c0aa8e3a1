package com.norravex.bhs.util;

import android.app.Activity;

import com.norravex.bhs.event.AlipayEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Alipay checkout. The Alipay client SDK is not part of this build, so no order can be paid here:
 * every attempt ends as a failed payment ("4000"), posted as AlipayEvent like a real result.
 */
public class AlipayUtils {

    public static void aliPay(Activity activity, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Utils.log("alipay order=========" + orderInfo, 101);
                EventBus.getDefault().post(new AlipayEvent("4000"));
            }
        }).start();
    }
}
