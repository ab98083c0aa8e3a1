/*
 * Makes two coupon requests: one loads a coupon list together with a balance, and the other claims
 * one coupon and reports the claimed row's position back. Each runs on the io scheduler, delivers
 * on the main thread and is bound to the activity's lifecycle. Each calls loading on subscribe and
 * dismissRefresh once the stream completes or fails. The class holds no state, so the two calls do
 * not affect each other.
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.CouponsBeans;
import com.norravex.bhs.listener.CouponsListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.util.LongUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CouponsModel {

    /**
     * Fetches the coupon data for id. The list is passed through LongUtils.getList before it
     * reaches the listener, and the balance is reported separately.
     */
    public void getCouponsInfo(BaseActivity mContext, String id, final CouponsListener listener) {
        RetrofitHelper.getCouponsApi().getProductDetailInfo(id)
                .compose(mContext.<BaseNewData<CouponsBeans>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on every call; there is no first-load guard as there is in the
                        // paged models.
                        listener.loading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.dismissRefresh();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseNewData<CouponsBeans>>(mContext) {
                    @Override
                    public void onNext(BaseNewData<CouponsBeans> calendarInfo) {
                        if (calendarInfo.isStatus()) {
                            // If status is true but data is null, only a toast is shown. The
                            // listener gets neither data nor an error, though dismissRefresh still
                            // runs.
                            if (calendarInfo.getData() != null) {
                                if(calendarInfo.getData().getList() != null && calendarInfo.getData().getList().size() > 0) {
                                    listener.loadData(LongUtils.getList(calendarInfo.getData().getList()));
                                }else{
                                    listener.setNodata();
                                }
                                // The balance is reported after either loadData or setNodata, so
                                // it is shown whether or not the list is empty.
                                listener.setBalance(calendarInfo.getData().getBalance());
                            } else {
                                ToastUtils.show(calendarInfo.getMessage());
                            }
                        } else {
                            // A failure reported by the server goes to setError with the server's
                            // message and shows no toast.
                            listener.setError(calendarInfo.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {
                        listener.setError(message);
                    }
                });
    }

    /**
     * The position is not part of the request. It is handed back through isSuccess so the caller
     * knows which row the claim belongs to.
     */
    public void couponsIsSuccess(BaseActivity mContext, String id, final CouponsListener listener, final int position) {
        RetrofitHelper.getCouponsApi().isFollowSuccess(id)
                .compose(mContext.<BaseNewData>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        listener.loading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.dismissRefresh();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseNewData>(mContext) {
                    @Override
                    public void onNext(BaseNewData result) {
                        if (result.isStatus()) {
                            // The listener is told before the fixed success toast is shown. A
                            // status of false only shows the server's message.
                            listener.isSuccess(position);
                            ToastUtils.show("领取成功");
                        } else {
                            ToastUtils.show(result.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {
                    }
                });
    }
}
