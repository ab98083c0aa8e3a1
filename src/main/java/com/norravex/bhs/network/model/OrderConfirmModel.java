/*
 * Posts the order details held in a ConfirmBeans to the vehicles API and hands the confirmation
 * data to an OrderConfirmListener. A loading view is shown for the length of the request.
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.ConfirmBeans;
import com.norravex.bhs.beans.ConfirmInfoResponse;
import com.norravex.bhs.listener.OrderConfirmListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class OrderConfirmModel {
    public void getOrderConfirmInfo(BaseActivity activity, ConfirmBeans confirmBeans, OrderConfirmListener listener) {
        RetrofitHelper.getVehiclesApi().getOrderConfirmInfo(confirmBeans)
                .compose(activity.<BaseNewData<ConfirmInfoResponse>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        listener.showLodaing();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.dismissLodaing();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseNewData<ConfirmInfoResponse>>(activity) {
                    // Only request failures reach setError. A false status below is shown as a
                    // toast and does not call the listener.
                    @Override
                    public void getErrorMessge(String message) {
                        listener.setError(message);
                    }

                    @Override
                    public void onNext(BaseNewData<ConfirmInfoResponse> confirmInfoResponseBaseNewData) {
                        if(confirmInfoResponseBaseNewData.isStatus()){
                            // A true status with null data gets a fixed toast instead of setData,
                            // so the listener receives nothing for that response.
                            if(confirmInfoResponseBaseNewData.getData()!=null){
                                listener.setData(confirmInfoResponseBaseNewData.getData());
                            }else {
                                ToastUtils.show("数据为空");
                            }
                        }else {
                            ToastUtils.show(confirmInfoResponseBaseNewData.getMessage());
                        }
                    }
                });
    }
}
