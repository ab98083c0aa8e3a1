/*
 * Loads a paged list of StoryData for one message type, ten items per request, and reports each
 * outcome to an InterListener on the main thread. The instance keeps the next page number and a
 * first-load flag between calls, so one InterModel should drive one list only. A refresh resets
 * the page to 1, and each full page moves it forward so that the next non-refresh call fetches the
 * following page. The first-load flag decides whether an empty or failed result replaces the
 * screen with a no-data or error state, or only stops further loading.
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.StoryData;
import com.norravex.bhs.listener.InterListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InterModel {

    /**
     * Next 1-based page to request. Only a full page of 10 items advances it. For example, a
     * refresh sets it to 1, and 10 items back moves it to 2.
     */
    private int pageSize = 1;
    /**
     * Stays true until some request returns a non-empty list. While it is true, the loading,
     * no-data and error states are sent to the listener.
     */
    private boolean isFirst = true;

    public void getInterInfo(BaseActivity activity, int msgType, boolean isRefresh, boolean isRead, final InterListener listener) {
        if (isRefresh) {
            pageSize = 1;
        }
        // Captures the page this request asks for, so that the response can be checked against the
        // current page when it arrives.
        final int requestPage = pageSize;
        RetrofitHelper.getMessageApi().getStoryInfo(msgType, pageSize, 10, isRead)
                .compose(activity.<BaseNewData<List<StoryData>>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The subscribeOn(mainThread) placed after this callback runs it on the
                        // main thread, while the request itself stays on io.
                        if (isFirst) {
                            listener.setLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.dismissRefresh();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseNewData<List<StoryData>>>(activity) {
                    @Override
                    public void onNext(BaseNewData<List<StoryData>> msgDetailBeans) {
                        // Drops a response whose page no longer matches. For example, a refresh
                        // resets the counter to 1 while page 3 is still in flight.
                        if (requestPage != pageSize) {
                            return;
                        }
                        if (msgDetailBeans.isStatus()) {
                            if (msgDetailBeans.getData() != null && msgDetailBeans.getData().size() > 0) {
                                isFirst = false;
                                if (pageSize == 1) {
                                    listener.loadData(msgDetailBeans.getData());
                                } else {
                                    listener.loadMoreData(msgDetailBeans.getData());
                                }
                                // Fewer than 10 items marks the last page. For example, 7 items on
                                // page 2 call loadNoMore and leave pageSize at 2.
                                if (msgDetailBeans.getData().size() < 10) {
                                    listener.loadNoMore(true);
                                } else {
                                    pageSize++;
                                    listener.loadMoreComplete();
                                }
                            } else {
                                // An empty result shows the no-data state only on the first load
                                // or a refresh. While paging further, it just stops loading more.
                                if (isFirst || isRefresh) {
                                    listener.setNodata();
                                }
                                listener.loadNoMore(true);
                            }
                        } else {
                            if (isFirst) {
                                listener.setError(msgDetailBeans.getMessage());
                            }
                            listener.loadNoMore(true);
                            ToastUtils.show(msgDetailBeans.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {
                        if (isFirst) {
                            listener.setError(message);
                        }
                        listener.loadNoMore(true);
                    }
                });
    }
}
