/*
 * Callbacks for loading, a ConfirmInfoResponse result, or an error message.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.ConfirmInfoResponse;

public interface OrderConfirmListener {
    void showLodaing();

    void dismissLodaing();

    void setData(ConfirmInfoResponse info);

    void setError(String msg);
}
