/*
 * Submits a RegisterBean through the user API's setRegister call and reports the outcome through
 * RegisterListener. A loading state is set when the request starts and dismissed when it
 * terminates.
 */
package com.norravex.bhs.network.model;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.RegisterBean;
import com.norravex.bhs.listener.RegisterListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SetPasswordModel {

    public void setPassword(BaseActivity baseActivity, RegisterBean beans, RegisterListener listener) {

        RetrofitHelper.getUserApi().setRegister(beans).compose(baseActivity.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                         // Runs on the main thread because of the later subscribeOn(mainThread).
                         // It is paired with dismissRefresh in doAfterTerminate, which runs after
                         // success and error alike.
                         listener.setLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.dismissRefresh();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseNewData<String>>(baseActivity) {
                    @Override
                    public void onNext(BaseNewData<String> data) {

                        // Success needs both a true status and a non-empty data string, which is
                        // passed to success. A true status with null or empty data is treated as a
                        // failure: error is called with the server code and the message is shown
                        // as a toast.
                        if (data.isStatus()) {
                            if (!TextUtils.isEmpty(data.getData())) {
                                listener.success(data.getData());
                            }else{
                                listener.error(data.getCode());
                                ToastUtils.show(data.getMessage());
                            }
                        } else {
                            listener.error(data.getCode());
                            ToastUtils.show(data.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {
                        // Errors reaching this callback report the fixed code 0 instead of a
                        // server code.
                        listener.error(0);
                    }


                });
    }
}
