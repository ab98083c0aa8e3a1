/*
 * Callbacks for a loading view, a bare failure, or a CarListDB result.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.CarListDB;

public interface CarListListener {
    void showLoadingView();

    void disLoadingView();

    void filed();

    void succesCarList(CarListDB car);
}
