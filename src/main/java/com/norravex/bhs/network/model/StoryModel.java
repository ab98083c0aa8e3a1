/*
 * Sends a question or answer payload to the server and reports the result to a StoryListener. The
 * request runs on an io thread and the callbacks run on the main thread, bound to the activity's
 * lifecycle after observeOn.
 */
package com.norravex.bhs.network.model;

import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.beans.StoryParms;
import com.norravex.bhs.listener.StoryListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.ErrorUitls;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 提问和回答
 */
public class StoryModel {

    /**
     * Shows the loading view when the request is subscribed and hides it after the request ends. A
     * true status passes the whole ResultBeans to succesStory, and a false status passes its
     * message to failedStory.
     */
    public void toStory(BaseActivity activity, StoryParms parameter, final StoryListener listener) {
        RetrofitHelper.getFindApi().toQuestionsApi(parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<ResultBeans>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        listener.showLoadingView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.disLoadingView();
                    }
                })
                .subscribe(new Observer<ResultBeans>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultBeans value) {
                        if (value.isStatus()) {
                            listener.succesStory(value);
                        } else {
                            listener.failedStory(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // disLoadingView runs here and again from doAfterTerminate after this
                        // handler returns. On failure the listener therefore gets two calls and
                        // must accept the repeated one.
                        listener.disLoadingView();
                        listener.failedStory(ErrorUitls.getMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
