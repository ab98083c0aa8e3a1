/*
 * Loads a paged coupon list and reports each outcome to a CouponListListener on the main thread.
 * The request runs on the io scheduler and is bound to the activity's lifecycle. The loading view
 * is shown only until the first non-empty page arrives, and dismissRefresh fires whenever the
 * stream completes or fails. The query map comes from the caller unchanged. The page counter and
 * first-load flag live on the instance and carry over between calls, and getPageSize exposes the
 * counter that successful full pages advance.
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.CouponBeans;
import com.norravex.bhs.listener.CouponListListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CouponListModel {

    /**
     * Page number of the list as this class tracks it. It starts at 1, goes back to 1 on a
     * non-empty refresh or an empty first load, and goes up by one after each full page of 20.
     */
    private int pageSize = 1;//加载更多

    /**
     * Stays true until a successful non-empty page arrives. While it is true, errors and empty
     * results go to the full-screen states instead of ending load-more.
     */
    private boolean isFirst = true;

    public int getPageSize() {
        return pageSize;
    }

    /**
     * The map is sent as given, so the page it asks for is up to the caller. isRefresh only
     * affects how the response is applied, not the request.
     */
    public void getCouponListInfo(BaseActivity mContext, final CouponListListener listener, Map<String,String> map, final boolean isRefresh) {
        RetrofitHelper.getCouponsApi().getFollowListApi(map)
                .compose(mContext.<CouponBeans>bindToLifecycle())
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
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.dismissRefresh();
                    }
                })
                .subscribe(new ErrorSubscribe<CouponBeans>(mContext) {
                    @Override
                    public void onNext(CouponBeans calendarInfo) {
                        if (calendarInfo.isStatus()) {
                            if (calendarInfo.getData() != null && calendarInfo.getData().size() > 0) {
                                isFirst = false;
                                if(isRefresh){
                                    // Resetting before the replace-or-append check makes a
                                    // refreshed page replace the list instead of being appended to
                                    // it.
                                    pageSize = 1;
                                }
                                if(pageSize == 1) {
                                    listener.loadData(calendarInfo.getData());
                                }else {
                                    listener.loadMoreData(calendarInfo.getData());
                                }
                                // A full page of 20 means more may follow, so the counter moves
                                // from 1 to 2 and load-more stays open. With 15 items,
                                // loadNoMore(true) is sent and the counter stays the same.
                                if(calendarInfo.getData().size() < 20 ) {
                                    listener.loadNoMore(true);
                                }else {
                                    pageSize++;
                                    listener.loadMoreComplete();
                                }
                                listener.showEmpty(false);
                            }else{
                                // An empty first page or refresh shows the no-data state. An empty
                                // later page keeps the shown list and only ends load-more.
                                if(isFirst || isRefresh) {
                                    pageSize = 1;
                                    listener.setNodata();
                                }else {
                                    listener.loadMoreComplete();
                                }
                                listener.loadNoMore(true);
                            }
                        } else {
                            // A failure reported by the server shows the error view only before
                            // any data has loaded. Later it just ends the load-more spinner, and
                            // the message is shown as a toast in both cases.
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
                        // Failures passed through getErrorMessge are split the same way, but no
                        // toast is shown here.
                        if(isFirst) {
                            listener.setError(message);
                        }else {
                            listener.loadMoreComplete();
                        }
                    }
                });
    }
}
