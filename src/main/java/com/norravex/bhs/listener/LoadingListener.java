/*
 * Loading view show and hide pair, extended by AddInfoListener, OcrListener, CancleOrderLister and
 * DeleteOrderListener.
 */
package com.norravex.bhs.listener;

public interface LoadingListener {
    void showLoadingView();

    void disLoadingView();
}
