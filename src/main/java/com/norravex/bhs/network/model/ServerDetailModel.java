/*
 * Fetches one product's detail by id and passes it to ServerDetailListener. The request runs on
 * the io scheduler, delivers on the main thread and is bound to the activity lifecycle.
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.ProductDetailBean;
import com.norravex.bhs.listener.ServerDetailListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ServerDetailModel {

    public void getDetailInfo(BaseActivity baseActivity, String productId, ServerDetailListener listener) {

        RetrofitHelper.getProductApi().getProductDetailInfo(productId).compose(baseActivity.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new ErrorSubscribe<BaseNewData<ProductDetailBean>>(baseActivity) {
                    @Override
                    public void onNext(BaseNewData<ProductDetailBean> data) {

                        // A true status with data goes to loadData. A failed status or missing
                        // data shows the server message as a toast instead.
                        if (data.isStatus()) {
                            if (data.getData() != null) {
                                // A null createTime is replaced with 0 before the listener sees
                                // it, so code that reads it as a number gets 0 rather than null.
                                if(data.getData().getCreateTime() == null){
                                    data.getData().setCreateTime(0L);
                                }
                               listener.loadData(data.getData());

                            } else {
                                ToastUtils.show(data.getMessage());

                            }
                        } else {
                            ToastUtils.show(data.getMessage());
                        }

                        // setCode runs after every response that reaches onNext, whether or not it
                        // succeeded. A request that errors never reaches onNext, so no code is set
                        // then.
                        listener.setCode(data.getCode());

                    }

                    @Override
                    public void getErrorMessge(String message) {

                    }




                });
    }
}
