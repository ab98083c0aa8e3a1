/*
 * Marks one vehicle as the default by id and reports success, or the server's failure message,
 * through SetDefalutCarListener. A loading view is shown while the request runs.
 */
package com.norravex.bhs.network.model;

import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.listener.SetDefalutCarListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SetDefalutCarModel {


    public void setDefaultCar(BaseActivity baseActivity, String  carId, SetDefalutCarListener listener) {

        // The second subscribeOn(mainThread) makes showLoadingView run on the main thread, while
        // the network call still runs on io.
        RetrofitHelper.getVehiclesApi().setDefalutCar(carId).compose(baseActivity.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        listener.showLoadingView();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Hides the loading view after success and after error alike, once the
                        // chain terminates.
                        listener.disLoadingView();
                    }
                })
                .subscribe(new ErrorSubscribe<ResultBeans>(baseActivity) {
                    @Override
                    public void onNext(ResultBeans beans) {

                        // Only the status flag decides the outcome. The message is passed to
                        // failed as it is, and no toast is shown here.
                        if (beans.isStatus()) {
                            listener.succesd();
                        } else {
                            listener.failed(beans.getMessage());
                        }

                    }

                    @Override
                    public void getErrorMessge(String message) {

                    }


                });
    }
}
