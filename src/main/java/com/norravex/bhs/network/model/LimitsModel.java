/*
 * Fetches the vehicle limits list and hands it to a LimitsListener, with the request on an io
 * thread and the callbacks on the main thread, bound to the activity's lifecycle. Both overloads
 * make the same request. The first always shows a loading indicator and reports emptyLimits for an
 * empty list, a failed status or an error. The second takes a flag. When the flag is true, it
 * skips the loading indicator and reports empty results. When it is false, empty or failed results
 * change nothing beyond dismissing loading. In both cases it also calls finshRefresh once the
 * stream ends.
 */
package com.norravex.bhs.network.model;

import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.LimitsBeans;
import com.norravex.bhs.listener.LimitsListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LimitsModel {

    public void getLimitsInfo(BaseActivity activity, final LimitsListener listener) {
        RetrofitHelper.getVehiclesApi().getLimitsInfoList()
                .compose(activity.<LimitsBeans>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The subscribeOn(mainThread) after this callback puts it on the main
                        // thread, so the loading view can be shown from here.
                        listener.showLodaing();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.disLodaing();
                    }
                })
                .subscribe(new ErrorSubscribe<LimitsBeans>(activity) {
                    @Override
                    public void onNext(LimitsBeans limitsBeans) {
                        // A successful status with a null or empty list and a failed status both
                        // end in emptyLimits. Only a non-empty list reaches succesLimits.
                        if (limitsBeans.isStatus()) {
                            if (limitsBeans.getData() != null && limitsBeans.getData().size() > 0) {
                                listener.succesLimits(limitsBeans);
                            } else {
                                listener.emptyLimits();
                            }
                        } else {
                            listener.emptyLimits();
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {
                        // On failure the loading state is ended and the empty state is shown, so
                        // the screen does not stay on a spinner.
                        listener.disLodaing();
                        listener.emptyLimits();
                    }
                });
    }

    public void getLimitsInfo(BaseActivity activity, final boolean flag, final LimitsListener listener) {
        RetrofitHelper.getVehiclesApi().getLimitsInfoList()
                .compose(activity.<LimitsBeans>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // With flag true, no loading indicator is shown when the request starts.
                        if (!flag) {
                            listener.showLodaing();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after either success or error, so both the loading view and the
                        // refresh are ended whatever the outcome.
                        listener.disLodaing();
                        listener.finshRefresh();
                    }
                })
                .subscribe(new ErrorSubscribe<LimitsBeans>(activity) {
                    @Override
                    public void onNext(LimitsBeans limitsBeans) {
                        if (limitsBeans.isStatus()) {
                            if (limitsBeans.getData() != null && limitsBeans.getData().size() > 0) {
                                listener.succesLimits(limitsBeans);
                            } else {
                                // With flag false, an empty list leaves the listener's content
                                // untouched instead of switching to the empty state.
                                if (flag) {
                                    listener.emptyLimits();
                                }
                            }
                        } else {
                            if (flag) {
                                listener.emptyLimits();
                            }
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {
                        listener.disLodaing();
                        listener.finshRefresh();
                        // The same flag rule applies to failures: only flag true turns an error
                        // into the empty state.
                        if (flag) {
                            listener.emptyLimits();
                        }
                    }
                });
    }
}
