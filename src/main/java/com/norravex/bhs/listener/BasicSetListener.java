/*
 * Callbacks for a loading view, success tagged with an int type, or failure text.
 */
package com.norravex.bhs.listener;

public interface BasicSetListener {
    void showLoadingView();

    void dismissLoadingView();

    void succes(int type);

    void failed(String msg);
}
