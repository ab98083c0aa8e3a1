/*
 * Makes three requests that share one GoodsDetailListener: product detail, order submission and
 * the default receiving address. Each runs on the io scheduler, delivers on the main thread and is
 * bound to the activity's lifecycle. The detail load shows the loading view only until its first
 * success, the submit shows it every time, and the address fetch never touches the loading or
 * refresh state. Messages passed to getErrorMessge are ignored by all three. Only the address
 * request reacts to a transport failure, by overriding onError.
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.GoodsBean;
import com.norravex.bhs.beans.OrderInfo;
import com.norravex.bhs.beans.OrderInputInfo;
import com.norravex.bhs.beans.ReceivingBean;
import com.norravex.bhs.listener.GoodsDetailListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GoodsDetailModel {

    /**
     * Read and written only by getGoodsDetailInfo. It turns false after the first non-null detail,
     * so later reloads skip the loading view.
     */
    private boolean isFirst = true;

    /**
     * Fetches the product detail for id and hands the bean to loadData.
     */
    public void getGoodsDetailInfo(BaseActivity mContext, String id, final GoodsDetailListener listener) {
        RetrofitHelper.getProductApi().getProductDetail(id)
                .compose(mContext.<BaseNewData<GoodsBean>>bindToLifecycle())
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
                .subscribe(new ErrorSubscribe<BaseNewData<GoodsBean>>(mContext) {
                    @Override
                    public void onNext(BaseNewData<GoodsBean> calendarInfo) {
                        if (calendarInfo.isStatus()) {
                            if (calendarInfo.getData() != null) {
                                isFirst = false;
                                listener.loadData(calendarInfo.getData());
                            } else {
                                // When data is null, nodata is called and isFirst stays true, so
                                // the next attempt shows the loading view again.
                                listener.nodata();
                            }
                        } else {
                            // A failure reported by the server only shows a toast; apart from
                            // dismissRefresh, the listener's state is left as it was.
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
     * Sends the order input and passes the returned order to submitData. The loading view is shown
     * on every submit, and dismissRefresh clears it afterwards.
     */
    public void getSubmitInfo(BaseActivity mContext, OrderInputInfo info, final GoodsDetailListener listener) {
        RetrofitHelper.getOrderApi().getSubmitInfo(info)
                .compose(mContext.<BaseNewData<OrderInfo>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        listener.setLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.dismissRefresh();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseNewData<OrderInfo>>(mContext) {
                    @Override
                    public void onNext(BaseNewData<OrderInfo> calendarInfo) {
                        if (calendarInfo.isStatus()) {
                            // If status is true but data is null, no listener method is called
                            // other than dismissRefresh.
                            if (calendarInfo.getData() != null) {
                                listener.submitData(calendarInfo.getData());
                            }
                        } else {
                            // A rejected submit goes to setError with the server's message and
                            // shows no toast.
                            listener.setError(calendarInfo.getMessage());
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
     * Fetches the default receiving address. It does not call setLoading or dismissRefresh, so it
     * leaves the page's loading and refresh state alone.
     */
    public void getDefaultInfo(BaseActivity mContext, final GoodsDetailListener listener) {
        RetrofitHelper.getLifeCircleApi().getDefaultInfo()
                .compose(mContext.<BaseNewData<ReceivingBean>>bindToLifecycle())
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
                .subscribe(new ErrorSubscribe<BaseNewData<ReceivingBean>>(mContext) {
                    @Override
                    public void onNext(BaseNewData<ReceivingBean> calendarInfo) {
                        if (calendarInfo.isStatus()) {
                            if (calendarInfo.getData() != null) {
                                listener.setAddressInfo(calendarInfo.getData());
                            } else {
                                // A successful response with no data means there is no default
                                // address, which is not treated as an error.
                                listener.setNoAddress();
                            }
                        } else {
                            // A failure reported by the server marks the address as failed and
                            // also shows the message as a toast.
                            listener.setErrorAddress();
                            ToastUtils.show(calendarInfo.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A transport failure also ends in setErrorAddress after the base
                        // handling. Both kinds of failure therefore leave the address area in the
                        // same state.
                        listener.setErrorAddress();
                    }

                    @Override
                    public void getErrorMessge(String message) {
                    }
                });
    }
}
