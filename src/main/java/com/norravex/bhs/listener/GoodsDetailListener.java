/*
 * Callbacks delivering a GoodsBean, a ReceivingBean address with distinct error and missing cases,
 * and an OrderInfo from submitData, plus loading, error, empty and refresh states.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.GoodsBean;
import com.norravex.bhs.beans.OrderInfo;
import com.norravex.bhs.beans.ReceivingBean;

public interface GoodsDetailListener {
    void setLoading();

    void setError(String msg);

    void nodata();

    void setAddressInfo(ReceivingBean data);

    void setErrorAddress();

    void setNoAddress();

    void loadData(GoodsBean data);

    void submitData(OrderInfo orderInfo);

    void dismissRefresh();
}
