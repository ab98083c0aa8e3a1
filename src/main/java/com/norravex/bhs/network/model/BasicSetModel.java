/*
 * Sends a user-profile change through the user API and shows a loading view while the request
 * runs. The result goes to a BasicSetListener on the main thread, and the request is tied to the
 * activity's lifecycle.
 */
package com.norravex.bhs.network.model;

import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.beans.UserInfoParms;
import com.norravex.bhs.listener.BasicSetListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BasicSetModel {
    /**
     * status is never sent to the server; it is handed back unchanged to succes when the change is
     * accepted. A rejection passes the server's message to failed.
     */
    public void modifyUserInfo(final BaseActivity activity, UserInfoParms parms, final BasicSetListener listener, final int status) {
        RetrofitHelper.getUserApi()
                .modifyUserInfoApi(parms)
                .compose(activity.<ResultBeans>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on every call, on the main thread, because the
                        // subscribeOn(mainThread) comes after it.
                        listener.showLoadingView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Closes the loading view once the stream ends, whether the result was
                        // success, rejection or a transport error.
                        listener.dismissLoadingView();
                    }
                }).subscribe(new ErrorSubscribe<ResultBeans>(activity) {
                    @Override
                    public void getErrorMessge(String messge) {

                    }

                    @Override
                    public void onNext(ResultBeans beans) {
                        if (beans.isStatus()) {
                            listener.succes(status);
                        } else {
                            listener.failed(beans.getMessage());
                        }
                    }
                });
    }
}
