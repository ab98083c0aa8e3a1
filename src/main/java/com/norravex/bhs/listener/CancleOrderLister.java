/*
 * Adds cancel success and failure-with-message callbacks to the LoadingListener show and hide
 * pair.
 */
package com.norravex.bhs.listener;

public interface CancleOrderLister extends LoadingListener {
    void cancleSucceed();

    void cancleFailed(String msg);
}
