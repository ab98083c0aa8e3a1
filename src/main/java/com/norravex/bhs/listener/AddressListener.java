/*
 * Callbacks for a paged ReceivingBean list covering loading, empty, error, data, end of list and
 * refresh end, plus set and delete outcomes reported by rid.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.ReceivingBean;

import java.util.List;

public interface AddressListener {
    void loading();

    void noData();

    void error();

    void loadData(List<ReceivingBean> data);

    void noMore(boolean replace);

    void dismissRefresh();

    void setSuccess(int rid);

    void setError();

    void deleteError();

    void deleteSuccess(int rid);
}
