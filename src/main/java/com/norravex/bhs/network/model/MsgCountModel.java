/*
 * Fetches message status counts and passes the data to a MsgCountListener on the main thread, with
 * the request on io and bound to the activity's lifecycle.
 */
package com.norravex.bhs.network.model;

import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.MsgCountBeans;
import com.norravex.bhs.listener.MsgCountListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MsgCountModel {
    public void getMsgInfo(BaseActivity activity, final MsgCountListener listener) {
        RetrofitHelper.getMessageApi().getMsgStatusInfo()
                .compose(activity.<MsgCountBeans>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscribe<MsgCountBeans>(activity) {
                    @Override
                    public void onNext(MsgCountBeans msgCountBeans) {
                        // Only a successful status with non-null data reaches the listener. A
                        // failed status, null data or an error produces no callback at all.
                        if (msgCountBeans.isStatus()) {
                            if (msgCountBeans.getData() != null) {
                                listener.succed(msgCountBeans.getData());
                            }
                        }
                    }

                    // Empty, so request failures are not reported to the listener.
                    @Override
                    public void getErrorMessge(String message) {
                    }
                });
    }
}
