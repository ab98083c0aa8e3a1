/*
 * Single callback handing over one AppraiseGatherBeans.DataBean.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.AppraiseGatherBeans;

public interface TasteGatherListener {

    void succesTasteGather(AppraiseGatherBeans.DataBean dataBean);

}
