/*
 * Callbacks for car list data, no data or errors, a modify result carrying a number string and an
 * int, and a dialog show and dismiss pair.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.CarListInfo;

import java.util.List;

public interface CarListener {
    void carError();

    void noCardata();

    void setData(List<CarListInfo> data);

    void modifySuccess(String number,int dryword);

    void modifyError();

    void newDismiss();

    void showNewDialog();

}
