package com.norravex.bhs.util;

import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.listener.LoadingListener;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * Binds the request to the activity's lifecycle, runs it on io with results on the main
     * thread, and shows the listener's loading view from subscribe until the stream ends.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final BaseActivity activity, final LoadingListener listener) {
        return upstream -> upstream
                .compose(activity.<T>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> listener.showLoadingView())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(listener::disLoadingView);
    }
}
