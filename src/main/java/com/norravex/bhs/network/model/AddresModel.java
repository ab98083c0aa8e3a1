/*
 * Saves and deletes a frequently used address through the life circle API and reports to an
 * AddresListenr. The caller's list position is passed through so the listener can update that row.
 * Both methods show loading on subscribe, hide it after the request terminates, and treat a false
 * status as a failure carrying the server's message.
 */
package com.norravex.bhs.network.model;

import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.AddressParms;
import com.norravex.bhs.beans.AddressSetBeans;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.listener.AddresListenr;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddresModel {
    //设置地址
    public void setAddres(BaseActivity context, AddressParms parms, final int position, final AddresListenr listenr) {

        // The later subscribeOn(mainThread) moves only the subscription step, so showLodaing runs
        // on the main thread while the request runs on io.
        RetrofitHelper.getLifeCircleApi().setOftenToPlaceApi(parms)
                .compose(context.<AddressSetBeans>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        listenr.showLodaing();

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listenr.dismissLodaing();

                    }
                }).
                subscribe(new ErrorSubscribe<AddressSetBeans>(context) {
                    @Override
                    public void onNext(AddressSetBeans beans) {
                        if (beans.isStatus()) {
                            // position is never sent to the server. It is passed back with the
                            // saved address data.
                            listenr.succeedAddAddress(position, beans.getData());
                        } else {
                            listenr.failed(beans.getMessage());
                        }

                    }


                    // Errors are left to ErrorSubscribe's own handling. Nothing in this class
                    // calls listenr.failed for them.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    // Empty, so an error message passed to this hook makes no listener call.
                    // Loading is still hidden by doAfterTerminate.
                    @Override
                    public void getErrorMessge(String msg) {

                    }
                });
    }

    //删除地址
    public void deleteAddress(BaseActivity context, String id, final int position, final AddresListenr listenr) {

        // Deletes by id. The position argument is used only in the success callback.
        RetrofitHelper.getLifeCircleApi().deleteOftenToPlaceApi(id)
                .compose(context.<ResultBeans>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        listenr.showLodaing();

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listenr.dismissLodaing();

                    }
                }).
                subscribe(new ErrorSubscribe<ResultBeans>(context) {
                    @Override
                    public void onNext(ResultBeans beans) {
                        if (beans.isStatus()) {
                            listenr.succeedDeleteAddress(position);
                        } else {
                            listenr.failed(beans.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go only to ErrorSubscribe, and the empty hook below adds nothing,
                        // so the listener hears of them only through dismissLodaing.
                        super.onError(e);

                    }

                    @Override
                    public void getErrorMessge(String msg) {

                    }
                });
    }
}
