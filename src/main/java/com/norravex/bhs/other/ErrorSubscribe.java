/*
 * RxJava observer base that turns any stream error into a message string through ErrorUitls and
 * passes it to getErrorMessge. Subclasses supply onNext, and subscribe and completion do nothing.
 */
package com.norravex.bhs.other;

import android.content.Context;

import com.norravex.bhs.util.ErrorUitls;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ErrorSubscribe<T> implements Observer<T> {

    private Context mContext;

    public ErrorSubscribe(Context mContext) {
        this.mContext = mContext;
    }

    public ErrorSubscribe() {
    }

    public abstract void getErrorMessge(String message);

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        getErrorMessge(ErrorUitls.getMessage(e));
    }

    @Override
    public void onComplete() {

    }
}
