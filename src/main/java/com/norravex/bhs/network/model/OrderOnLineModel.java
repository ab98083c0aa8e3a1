/*
 * Submits a quick booking and loads the list of service types through the bespoke API, reporting
 * both to an OrderOnLineListener. toOrder subscribes with a plain Observer rather than
 * ErrorSubscribe. Its failures are turned into text by ErrorUitls and passed straight to
 * orderFailed.
 */
package com.norravex.bhs.network.model;

import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.FastBespokePrams;
import com.norravex.bhs.beans.OrderOnlineBeans;
import com.norravex.bhs.beans.ServiceTypeBeans;
import com.norravex.bhs.listener.OrderOnLineListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.util.ErrorUitls;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderOnLineModel {
    public void toOrder(BaseActivity activity, FastBespokePrams params, final OrderOnLineListener listener) {
        // Here bindToLifecycle is applied after observeOn; the network call still runs on io, and
        // results arrive on the main thread.
        RetrofitHelper.getBespokeApi().fastBespokeApi(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<BaseNewData<OrderOnlineBeans>>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        listener.showOrderLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.disOrderLoading();
                    }
                })
                .subscribe(new Observer<BaseNewData<OrderOnlineBeans>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNewData<OrderOnlineBeans> orderInfoBeansBaseNewData) {
                        // The status flag alone picks the callback, and the data is passed on as
                        // received.
                        if(orderInfoBeansBaseNewData.isStatus()){
                            listener.orderSucces(orderInfoBeansBaseNewData.getData());
                        }else {
                            listener.orderFailed(orderInfoBeansBaseNewData.getMessage());
                        }
                    }

                    // Any stream error, from the network or from parsing, reaches orderFailed as a
                    // message from ErrorUitls.
                    @Override
                    public void onError(Throwable e) {
                        listener.orderFailed(ErrorUitls.getMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fetches the service types without a loading view. The listener is called only when the
     * status is true and the list is non-empty.
     */
    public void getServiceTpye(BaseActivity activity, final OrderOnLineListener listener) {
        RetrofitHelper.getBespokeApi().orderType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<BaseNewData<List<ServiceTypeBeans>>>bindToLifecycle())
                .subscribe(new ErrorSubscribe<BaseNewData<List<ServiceTypeBeans>>>(activity) {
                    @Override
                    public void getErrorMessge(String message) {

                    }

                    @Override
                    public void onNext(BaseNewData<List<ServiceTypeBeans>> listBaseNewData) {
                        if(listBaseNewData.isStatus()){
                            if(listBaseNewData.getData()!=null&&listBaseNewData.getData().size()>0){
                                listener.succesServiceType(listBaseNewData.getData());
                            }
                        }
                    }
                });
    }
}
