/*
 * Loads an order list 10 at a time and applies each page to a GoodsRecordListListener. The page
 * number comes from the counter on the instance: a refresh resets it to 1 before the request, and
 * it goes up after each full page. isFirst keeps the loading, no-data and error states full-screen
 * until the first non-empty page; after that, failures and empty pages only end load-more.
 * getPageSize exposes the counter.
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.OrderInfo;
import com.norravex.bhs.listener.GoodsRecordListListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GoodsRecordListModel {

    /**
     * Page number sent with the next request. It resets to 1 on refresh and goes up after a page
     * of 10 or more items.
     */
    private int pageSize = 1;//加载更多

    /**
     * Cleared by the first non-empty successful page and never set back to true.
     */
    private boolean isFirst = true;

    public int getPageSize() {
        return pageSize;
    }

    public void getGoodsRecordListInfo(BaseActivity mContext, final boolean isRefresh, final GoodsRecordListListener listener) {
        if(isRefresh){
            pageSize = 1;
        }
        // Asks for 10 orders of page pageSize. The final argument, 2, is passed to the API as it
        // stands.
        RetrofitHelper.getOrderApi().getOrderList(pageSize, 10,2)
                .compose(mContext.<BaseNewData<List<OrderInfo>>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                .subscribe(new ErrorSubscribe<BaseNewData<List<OrderInfo>>>(mContext) {
                    @Override
                    public void onNext(BaseNewData<List<OrderInfo>> calendarInfo) {
                        if (calendarInfo.isStatus()) {
                            if (calendarInfo.getData() != null && calendarInfo.getData().size() > 0) {
                                isFirst = false;
                                // Because a refresh has already reset the counter, page 1 replaces
                                // the list and later pages are appended.
                                if(pageSize == 1) {
                                    listener.loadData(calendarInfo.getData());
                                }else {
                                    listener.loadMoreData(calendarInfo.getData());
                                }
                                // With 10 items, the counter moves from 1 to 2 and load-more stays
                                // open. With 7 items, loadNoMore(true) is sent and the counter
                                // stays the same.
                                if(calendarInfo.getData().size() < 10 ) {
                                    listener.loadNoMore(true);
                                }else {
                                    pageSize++;
                                    listener.loadMoreComplete();
                                }
                                listener.showEmpty(false);
                            }else{
                                // Only isFirst is checked. A refresh that comes back empty after
                                // earlier data just ends load-more.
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
