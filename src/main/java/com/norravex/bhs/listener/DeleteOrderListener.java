/*
 * Adds delete success and failure-with-message callbacks to the LoadingListener show and hide
 * pair.
 */
package com.norravex.bhs.listener;

public interface DeleteOrderListener extends LoadingListener{
    void deleteSucceed();//删除成功

    void deleteFailed(String msg);
}
