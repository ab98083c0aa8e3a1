/*
 * Fetches pages of appraisals from the product API with a query map built by the caller, and
 * routes each page to an AppraiseListener as a first page, an appended page or an end-of-list
 * signal. The pageSize field carries a page counter between calls: a refresh resets it, only a
 * full page advances it, and getPageSize exposes it. The isFirest argument chooses between the
 * full loading and error views and loadMoreComplete.
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.AppraiseBean;
import com.norravex.bhs.listener.AppraiseListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class AppraiseModel {

    private boolean isFirest = true;
    /**
     * Starts at 1 and changes only when a successful response holds a non-empty list, so an empty
     * or failed load leaves it unchanged.
     */
    private int pageSize = 1;

    /**
     * The map is sent exactly as given, and this method never writes pageSize into it. Inside the
     * method, isFirest means the parameter, not the field.
     */
    public void getAppraiseInfo(final BaseActivity activity, Map<String, String> map, final boolean isRefresh, final boolean isFirest, final AppraiseListener listener) {
        RetrofitHelper.getProductApi()
                .getAppraiseInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isFirest) {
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
                .subscribe(new ErrorSubscribe<BaseNewData<List<AppraiseBean>>>(activity) {
                    @Override
                    public void getErrorMessge(String messge) {
                        // On a first load, a transport error shows the error view. On later loads
                        // it only calls loadMoreComplete.
                        if (isFirest) {
                            listener.setError(messge);
                        } else {
                            listener.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onNext(BaseNewData<List<AppraiseBean>> data) {
                        if (data.isStatus()) {
                            if (data.getData() != null && data.getData() != null && data.getData().size() > 0) {
                                // The counter is reset only after a refresh returns items, so a
                                // refresh that comes back empty keeps the old counter.
                                if (isRefresh) {
                                    pageSize = 1;
                                }
                                // Example: with pageSize at 1, a page of 10 items goes to
                                // loadData, pageSize becomes 2 and loadMoreComplete is called. If
                                // the next call returns 4 items, they go to loadMoreData,
                                // loadNoMore(true) is called and pageSize stays 2.
                                if (pageSize == 1) {
                                    listener.loadData(data.getData());
                                } else {
                                    listener.loadMoreData(data.getData());
                                }
                                // Any page with fewer than 10 items is treated as the last one.
                                if (data.getData().size() < 10) {
                                    listener.loadNoMore(true);
                                } else {
                                    pageSize++;
                                    listener.loadMoreComplete();
                                }
                                listener.showEmpty(false);
                            } else {
                                // On a first load or a refresh, an empty page shows the no-data
                                // view. After that, it only ends load-more and leaves the items
                                // already shown.
                                if (isFirest || isRefresh) {
                                    listener.setNodata();
                                } else {
                                    listener.loadMoreComplete();
                                }
                                listener.loadNoMore(true);
                            }
                        } else {
                            if (isFirest) {
                                listener.setError(data.getMessage());
                            } else {
                                listener.loadMoreComplete();
                            }
                            ToastUtils.show(data.getMessage());
                        }
                    }
                });
    }

    /**
     * Returns 1 until a full page arrives; after that, it is one more than the number of full
     * pages received since the last refresh.
     */
    public int getPageSize() {
        return pageSize;
    }
}
