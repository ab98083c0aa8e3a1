/*
 * Callbacks for loading, a LimitsBeans result, failure, an empty result and the end of a refresh.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.LimitsBeans;

public interface LimitsListener {
    void showLodaing();

    void disLodaing();

    void succesLimits(LimitsBeans limitsBeans);

    void filedLimits();

    void finshRefresh();

    void emptyLimits();
}
