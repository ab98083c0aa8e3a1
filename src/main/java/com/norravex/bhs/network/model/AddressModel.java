/*
 * Loads the user's delivery addresses, sets one as the default and deletes one, all through the
 * life-circle API, and reports each result to an AddressListener. Each call runs its request on an
 * IO thread, delivers results on the main thread and is tied to the activity's lifecycle through
 * bindToLifecycle. Only the list load keeps state between calls: isFirst decides whether the full
 * loading view is shown. The set and delete calls never send the list position to the server; they
 * only hand it back to the listener.
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.ReceivingBean;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.listener.AddressListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddressModel {

    /**
     * Cleared only when a load returns a non-empty list. Until then every load shows the loading
     * view again, including loads that follow an empty result or an error.
     */
    private boolean isFirst = true;

    /**
     * Sends no page number, so the whole list comes back in one response. After any accepted
     * response, noMore(false) is reported, whether or not the list was empty.
     */
    public void getAddressInfo(final BaseActivity activity, final AddressListener listListener) {
        RetrofitHelper.getLifeCircleApi()
                .getAddressInfo()
                .compose(activity.<BaseNewData<List<ReceivingBean>>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on the main thread because a subscribeOn(mainThread) comes after
                        // this doOnSubscribe. The IO subscribeOn nearer the source still decides
                        // where the request itself runs.
                        if (isFirst) {
                            listListener.loading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after the subscriber's onComplete or onError, so the refresh state
                        // is cleared after success, an empty list or a failure.
                        listListener.dismissRefresh();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseNewData<List<ReceivingBean>>>(activity) {
                    @Override
                    public void getErrorMessge(String messge) {

                    }

                    @Override
                    public void onNext(BaseNewData<List<ReceivingBean>> data) {
                        // A false status means the server rejected the request, and its message is
                        // shown as a toast. Transport failures do not come here; they arrive in
                        // onError.
                        if (data.isStatus()) {
                            // A null list and an empty list both count as no data, and neither one
                            // clears isFirst.
                            if (data.getData() != null && data.getData().size() > 0) {
                                isFirst = false;
                                listListener.loadData(data.getData());
                            } else {
                                listListener.noData();
                            }
                            listListener.noMore(false);
                        } else {
                            listListener.error();
                            ToastUtils.show(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base class's onError runs first, and then the listener gets the same
                        // error() callback used for a server rejection.
                        super.onError(e);
                        listListener.error();
                    }
                });
    }

    /**
     * 设置默认地址
     */
    public void setDefaultAddress(final BaseActivity activity, String addressId, final int position,
                                  final AddressListener listListener) {
        // Shows no loading or refresh view. The server gets only addressId, and position is handed
        // back unchanged to setSuccess.
        RetrofitHelper.getLifeCircleApi()
                .setDefaultInfo(addressId)
                .compose(activity.<BaseNewData>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscribe<BaseNewData>(activity) {
                    @Override
                    public void getErrorMessge(String messge) {

                    }

                    @Override
                    public void onNext(BaseNewData data) {
                        if (data.isStatus()) {
                            listListener.setSuccess(position);
                        } else {
                            // A rejection and a transport error (onError below) both end in
                            // setError, but only a rejection also shows the server's message.
                            listListener.setError();
                            ToastUtils.show(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listListener.setError();
                    }
                });
    }

    /**
     * 删除地址
     */
    public void deleteAddress(final BaseActivity activity, String addressId, final int position,
                              final AddressListener listListener) {
        // Follows the same pattern as setDefaultAddress, but the response is a ResultBeans and the
        // callbacks are deleteSuccess and deleteError, each given the caller's position.
        RetrofitHelper.getLifeCircleApi()
                .deleteOftenToPlaceApi(addressId)
                .compose(activity.<ResultBeans>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscribe<ResultBeans>(activity) {
                    @Override
                    public void getErrorMessge(String messge) {

                    }

                    @Override
                    public void onNext(ResultBeans data) {
                        if (data.isStatus()) {
                            listListener.deleteSuccess(position);
                        } else {
                            listListener.deleteError();
                            ToastUtils.show(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listListener.deleteError();
                    }
                });
    }
}
