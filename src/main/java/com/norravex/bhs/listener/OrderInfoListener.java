/*
 * Callbacks for loading, one OrderInfoBeans.DataBean result, or error text.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.OrderInfoBeans;

public interface OrderInfoListener {
    void setLoading();

    void dismissLoading();

    void success(OrderInfoBeans.DataBean data);

    void setError(String msg);
}
