/*
 * Serves a mall page through one GoodsListener with two independent requests: a mall header and a
 * paged product list. Both run on the io scheduler, deliver on the main thread and are bound to
 * the activity's lifecycle. The header request shows the loading view only until its first success
 * and calls dismissRefresh when it ends; the list request does neither. The list requests 100
 * products per page, using a page counter kept on the instance that a refresh resets before the
 * request is sent.
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.GoodsBean;
import com.norravex.bhs.beans.MallBean;
import com.norravex.bhs.listener.GoodsListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GoodsModel {

    /**
     * Page number sent with the next list request. It resets to 1 on refresh and goes up only
     * after a full page of 100 arrives.
     */
    private int pageSize = 1;//加载更多

    /**
     * Used only by getMallInfo: it stays true until a non-null header arrives.
     */
    private boolean isFirst = true;

    public void getMallInfo(BaseActivity mContext, final GoodsListener listener) {
        RetrofitHelper.getFindApi().getMallInfo()
                .compose(mContext.<BaseNewData<MallBean>>bindToLifecycle())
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
                .subscribe(new ErrorSubscribe<BaseNewData<MallBean>>(mContext) {
                    @Override
                    public void onNext(BaseNewData<MallBean> calendarInfo) {
                        if (calendarInfo.isStatus()) {
                            if (calendarInfo.getData() != null) {
                                isFirst = false;
                                listener.setData(calendarInfo.getData());
                            } else {
                                // When the header data is null, setHeaderNodata is called and
                                // isFirst stays true.
                                listener.setHeaderNodata();
                            }
                        } else {
                            // A header failure reported by the server only shows a toast;
                            // transport messages are ignored here.
                            ToastUtils.show(calendarInfo.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void getErrorMessge(String message) {
                    }
                });
    }

    /**
     * The counter is reset before the request is built, so a refresh always asks for page 1.
     * Without a refresh, the call continues from the page left by the last full response.
     */
    public void getDetailInfo(BaseActivity mContext, final boolean isRefresh, final GoodsListener listener) {
        if(isRefresh){
            pageSize = 1;
        }
        RetrofitHelper.getProductApi().getProductList(pageSize, 100)
                .compose(mContext.<BaseNewData<List<GoodsBean>>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new ErrorSubscribe<BaseNewData<List<GoodsBean>>>(mContext) {
                    @Override
                    public void onNext(BaseNewData<List<GoodsBean>> calendarInfo) {
                        if (calendarInfo.isStatus()) {
                            if (calendarInfo.getData() != null && calendarInfo.getData().size() > 0) {
                                // Example: a first page of 100 items goes to loadData and moves
                                // the counter to 2. A second page of 40 items goes to
                                // loadMoreData, then loadNoMore(true) is sent and the counter
                                // stays at 2.
                                if(pageSize == 1) {
                                    listener.loadData(calendarInfo.getData());
                                }else {
                                    listener.loadMoreData(calendarInfo.getData());
                                }
                                if(calendarInfo.getData().size() < 100 ) {
                                    listener.loadNoMore(true);
                                }else {
                                    pageSize++;
                                    listener.loadMoreComplete();
                                }
                            } else {
                                // An empty page sends noData whichever page was requested, and
                                // then stops load-more.
                                listener.noData();
                                listener.loadNoMore(true);
                            }
                        } else {
                            // A failure reported by the server sends errorData, stops load-more
                            // and shows the message as a toast.
                            listener.errorData(calendarInfo.getMessage());
                            listener.loadNoMore(true);
                            ToastUtils.show(calendarInfo.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {
                        // Failures passed through getErrorMessge only send errorData. Load-more is
                        // not stopped and no toast is shown.
                        listener.errorData(message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }
}
