/*
 * Fetches the vehicles for a car id from the vehicles API and passes the whole response to a
 * CarListListener, or reports a failure without details. It uses a plain Observer instead of
 * ErrorSubscribe, so transport errors are handled here and nowhere else.
 */
package com.norravex.bhs.network.model;

import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.CarListDB;
import com.norravex.bhs.listener.CarListListener;
import com.norravex.bhs.network.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CarListModel {
    /**
     * Sends carId with the fixed arguments 1 and 20. No paging state is kept, so every call sends
     * the same arguments.
     */
    public void getCarList(final BaseActivity activity, String carId, final CarListListener listListener) {
        RetrofitHelper.getVehiclesApi()
                .getCarList(carId, 1, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<CarListDB>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on the main thread on every call, because the
                        // subscribeOn(mainThread) comes after this doOnSubscribe.
                        listListener.showLoadingView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listListener.disLoadingView();
                    }
                })
                .subscribe(new Observer<CarListDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CarListDB carListDB) {
                        // Success needs both a true status and a non-empty list. The listener then
                        // gets the whole CarListDB, not just the list.
                        if (carListDB.isStatus()) {
                            if (carListDB.getData() != null && carListDB.getData().size() > 0) {
                                listListener.succesCarList(carListDB);
                            } else {
                                // An empty list and a server rejection are reported the same way,
                                // and no server message is passed on.
                                listListener.disLoadingView();
                                listListener.filed();
                            }
                        } else {
                            listListener.disLoadingView();
                            listListener.filed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error follows the same path as the two failure cases above,
                        // so the listener cannot tell the three apart.
                        listListener.disLoadingView();
                        listListener.filed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
