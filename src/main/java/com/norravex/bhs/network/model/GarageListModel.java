/*
 * Requests the vehicle list one page at a time and applies each page to a GarageListListener as
 * either a replacement or an append. The caller chooses the page number and the size is fixed at
 * 20. The pageSize counter on the instance only decides replace versus append and is exposed
 * through getPageSize. Until the first non-empty page arrives, the loading, no-data and error
 * states are full-screen; after that, failures and empty pages only end load-more.
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.CarNewListBean;
import com.norravex.bhs.listener.GarageListListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GarageListModel {

    /**
     * Internal page counter, separate from the page parameter that is actually sent. It goes up
     * after a page of 10 or more items and resets on a non-empty refresh.
     */
    private int pageSize = 1;//加载更多

    /**
     * Cleared by the first non-empty successful page and never set back to true.
     */
    private boolean isFirst = true;

    public int getPageSize() {
        return pageSize;
    }

    /**
     * page is put into the request as given, while isRefresh only resets the internal counter once
     * a non-empty response arrives.
     */
    public void getGarageList(BaseActivity mContext, int page, final boolean isRefresh, final GarageListListener listener) {
        Map<String,String> map = new HashMap<>();
        // The int is turned into a string by concatenation, because the query map holds only
        // strings.
        map.put("page", "" + page);
        map.put("size", "20");
        RetrofitHelper.getVehiclesApi().getAllCarInfoList2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mContext.<BaseNewData<List<CarNewListBean>>>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if(isFirst) {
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
                .subscribe(new ErrorSubscribe<BaseNewData<List<CarNewListBean>>>(mContext) {
                    @Override
                    public void onNext(BaseNewData<List<CarNewListBean>> calendarInfo) {
                        if (calendarInfo.isStatus()) {
                            if (calendarInfo.getData() != null && calendarInfo.getData().size() > 0) {
                                isFirst = false;
                                if(isRefresh) {
                                    pageSize = 1;
                                }
                                if(pageSize == 1) {
                                    // The whole response wrapper is passed on, not just the list,
                                    // so the listener unwraps getData itself.
                                    listener.loadData(calendarInfo);
                                }else {
                                    listener.loadMoreData(calendarInfo);
                                }
                                // With 12 items, the counter moves from 1 to 2 and load-more stays
                                // open. With 9 items, loadNoMore(true) is sent and the counter
                                // stays the same.
                                if(calendarInfo.getData().size() < 10 ) {
                                    listener.loadNoMore(true);
                                }else {
                                    pageSize++;
                                    listener.loadMoreComplete();
                                }
                                listener.showEmpty(false);
                            }else{
                                // Only isFirst is checked here. A refresh that comes back empty
                                // after earlier data just ends load-more and keeps the old list.
                                if(isFirst) {
                                    listener.setNodata();
                                }else {
                                    listener.loadMoreComplete();
                                }
                                listener.loadNoMore(true);
                            }
                        } else {
                            // A failure reported by the server shows the full error view only
                            // before the first data; otherwise it ends load-more. The message is
                            // shown as a toast either way.
                            if(isFirst) {
                                listener.setError(calendarInfo.getMessage());
                            }else{
                                listener.loadMoreComplete();
                            }
                            ToastUtils.show(calendarInfo.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {
                        // Same split for failures passed through getErrorMessge, but no toast is
                        // shown.
                        if(isFirst) {
                            listener.setError(message);
                        }else {
                            listener.loadMoreComplete();
                        }
                    }
                });
    }
}
