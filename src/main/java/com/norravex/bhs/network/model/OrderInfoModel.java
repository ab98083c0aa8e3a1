/*
 * Fetches one order by its number from the sword API and reports it to an OrderInfoListener, with
 * loading shown while the request runs. Here the response type OrderInfoBeans itself carries the
 * status, message and data, without a BaseNewData wrapper.
 */
package com.norravex.bhs.network.model;

import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.OrderInfoBeans;
import com.norravex.bhs.listener.OrderInfoListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class OrderInfoModel {
    public void getOrderInfo(BaseActivity activity, String orderNo, OrderInfoListener listener) {
        RetrofitHelper.getSwordApi().getOrderInfoApi(orderNo)
                .compose(activity.<OrderInfoBeans>bindToLifecycle())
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
                        listener.dismissLoading();
                    }
                })
                .subscribe(new ErrorSubscribe<OrderInfoBeans>(activity) {
                    @Override
                    public void onNext(OrderInfoBeans orderInfoBeans) {
                        // success is called only with a true status and non-null data. A false
                        // status and missing data both go to setError with the server message.
                        if(orderInfoBeans.isStatus()){
                            if(orderInfoBeans.getData()!=null){
                                listener.success(orderInfoBeans.getData());
                            }else {
                                listener.setError(orderInfoBeans.getMessage());
                            }
                        }else {
                            listener.setError(orderInfoBeans.getMessage());
                        }
                    }

                    // Request failures land in the same setError as server refusals, so the
                    // listener gets one path for both.
                    @Override
                    public void getErrorMessge(String message) {
                        listener.setError(message);
                    }
                });
    }
}
