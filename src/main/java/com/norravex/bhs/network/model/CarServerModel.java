/*
 * Pages through the user's service bookings from the message API and reports them to a
 * CarServerListener. pageSize is sent as the first request argument: it is reset to 1 before a
 * refresh is sent and advanced after each page of 10 or more items. isFirst keeps the full loading
 * and error views until a non-empty page arrives. Every failure, and every empty page, also calls
 * loadNoMore(true).
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.BespeakInfo;
import com.norravex.bhs.listener.CarServerListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CarServerModel {

    private int pageSize = 1;
    private boolean isFirst = true;

    public void getBeapeakInfo(final BaseActivity activity, final boolean isRefresh, final CarServerListener listener) {
        // The reset has to happen before the request because pageSize is sent with it, so a
        // refresh always asks for page 1.
        if (isRefresh) {
            pageSize = 1;
        }
        RetrofitHelper.getMessageApi()
                .getBespeakInfo(pageSize, 10)
                .compose(activity.<BaseNewData<List<BespeakInfo>>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isFirst) {
                            listener.setLoading();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.dismissRefresh();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseNewData<List<BespeakInfo>>>(activity) {
                    @Override
                    public void getErrorMessge(String messge) {
                        // The error view is shown only before any data has arrived; after that,
                        // the items already shown stay on screen.
                        if (isFirst) {
                            listener.setError(messge);
                        }
                        // Called after every transport error, first load or not, so no further
                        // load-more is offered.
                        listener.loadNoMore(true);
                    }

                    @Override
                    public void onNext(BaseNewData<List<BespeakInfo>> data) {
                        if (data.isStatus()) {
                            if (data.getData() != null && data.getData().size() > 0) {
                                isFirst = false;
                                // Example: a refresh sends 1 and gets 10 items, which go to
                                // loadData; pageSize becomes 2 and loadMoreComplete is called. The
                                // next call sends 2 and gets 6 items, which go to loadMoreData;
                                // loadNoMore(true) is called and pageSize stays 2.
                                if (pageSize == 1) {
                                    listener.loadData(data.getData());
                                } else {
                                    listener.loadMoreData(data.getData());
                                }
                                if (data.getData().size() < 10) {
                                    listener.loadNoMore(true);
                                } else {
                                    pageSize++;
                                    listener.loadMoreComplete();
                                }
                            } else {
                                // On a refresh, an empty page shows the no-data view even if data
                                // was shown before, and isFirst is left as it was.
                                if (isFirst || isRefresh) {
                                    listener.setNodata();
                                }
                                listener.loadNoMore(true);
                            }
                        } else {
                            if (isFirst) {
                                listener.setError(data.getMessage());
                            }
                            listener.loadNoMore(true);
                            ToastUtils.show(data.getMessage());
                        }
                    }
                });

    }
}
