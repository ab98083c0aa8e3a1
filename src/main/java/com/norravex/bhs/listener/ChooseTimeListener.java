/*
 * Callbacks for a loading view, a single ChooseTimeBeans.DataBean result, or an error view with
 * text.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.ChooseTimeBeans;

public interface ChooseTimeListener {
    void showLoadingView();

    void disLoadingView();

    void setData(ChooseTimeBeans.DataBean bean);

    void showErrorView(String error);
}
