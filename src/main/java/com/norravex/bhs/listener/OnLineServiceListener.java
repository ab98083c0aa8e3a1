/*
 * Callbacks for OnlineServiceBeans history or its failure, a progress view pair, a boolean refresh
 * permission and refresh completion.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.OnlineServiceBeans;

import java.util.List;

public interface OnLineServiceListener {
    void succesHistory(List<OnlineServiceBeans> list);

    void fialedHistory();

    void showProgressView();

    void dismissProgressView();

    void isCanRefresh(boolean replace);

    void finshRefresh();
}
