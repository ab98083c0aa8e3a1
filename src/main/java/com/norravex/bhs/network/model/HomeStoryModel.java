/*
 * Sends a vehicle's new total mileage and reports the outcome to a CarListener on the main thread.
 * The request runs on an io thread and is tied to the activity's lifecycle. A dialog is shown when
 * the call is subscribed and dismissed after it ends.
 */
package com.norravex.bhs.network.model;

import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.SetDB;
import com.norravex.bhs.beans.SetMileageBean;
import com.norravex.bhs.listener.CarListener;
import com.norravex.bhs.network.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HomeStoryModel {

    /**
     * Sets the car's total mileage; units is not sent, only handed back to modifySuccess.
     */
    public void modifyMileage(BaseActivity activity, String vehicleId, final String mlg, final int units, final CarListener listener) {
        SetMileageBean bean = new SetMileageBean();
        bean.setVehicleId(vehicleId);
        bean.setTotalMileage(mlg);
        RetrofitHelper.getVehicleApi().getMileageSet(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<SetDB>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // This runs on the main thread because of the subscribeOn(mainThread) that
                        // follows it, while the earlier subscribeOn(io) still keeps the request
                        // itself on an io thread.
                        listener.showNewDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // This runs after onError or onComplete has reached the observer below, so
                        // the dialog closes only once the result callback has run.
                        listener.newDismiss();
                    }
                })
                .subscribe(new Observer<SetDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SetDB setDB) {
                        // A reply whose status is false is handled like a network failure: both
                        // call modifyError with no detail.
                        if (setDB.isStatus()) {
                            // mlg and units are echoed from the arguments, not read from the
                            // reply.
                            listener.modifySuccess(mlg, units);
                        } else {
                            listener.modifyError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.modifyError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
