/*
 * Delivers NewCoupon lists through loadData and loadMoreData, with no-more and load-more-complete
 * signals. It also reports loading, no-data and error states, an int score through setSore,
 * refresh dismissal, and an int result code.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.NewCoupon;

import java.util.List;

public interface WalfareListener {


    void loadData(List<NewCoupon> list);

    void loadMoreData(List<NewCoupon> list);

    void loadNoMore(boolean isNo);

    void loadMoreComplete();

    void setLoading();

    void setNodata();

    void setError(String msg);

    void setSore(int score);

    void dismissRefresh();

    void isSuccess(int isCode);


}
