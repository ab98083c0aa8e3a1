/*
 * Callbacks for loading, a CarInfoBeans list, or failure text; hiding uses dismissLoading, not
 * disLoadingView.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.CarInfoBeans;

import java.util.List;

public interface OrderCarInfoListener{
    void showLoadingView();

    void dismissLoading();

    void succesCarInfo(List<CarInfoBeans> infos);

    void fialedCarInfo(String msg);
}
