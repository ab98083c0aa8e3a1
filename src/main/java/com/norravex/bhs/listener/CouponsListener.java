/*
 * Callbacks for CouponsInfo list data, an int result code and an int balance, plus loading, error,
 * empty and refresh-end states.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.CouponsInfo;

import java.util.List;

public interface CouponsListener {
    void loading();

    void loadData(List<CouponsInfo> data);

    void setError(String msg);

    void setNodata();

    void isSuccess(int code);

    void setBalance(int balance);

    void dismissRefresh();
}
