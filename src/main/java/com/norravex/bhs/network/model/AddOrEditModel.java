/*
 * Adds, edits and deletes a vehicle through VehiclesApi and reports to an AddOrEditListener. Each
 * method shows a progress message when the request is subscribed, hides it after the request
 * terminates, and turns the reply into a success callback or a failure message. A false status
 * passes the reply's message to filedMsg, and transport or parsing errors pass the text from
 * ErrorUitls to the same callback.
 */
package com.norravex.bhs.network.model;

import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.AddCarDB;
import com.norravex.bhs.beans.AddCarParms;
import com.norravex.bhs.beans.EditCarParms;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.listener.AddOrEditListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.ErrorUitls;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddOrEditModel {

    /**
     * 添加车辆
     *
     * @param addCarParmas
     * @param context
     * @param listener
     */
    public void addCar(final AddCarParms addCarParmas, BaseActivity context, final AddOrEditListener listener) {
        // The later subscribeOn(mainThread) makes the progress callback run on the main thread,
        // while the request itself stays on io and results arrive on the main thread.
        RetrofitHelper.getVehiclesApi().addCar(addCarParmas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<AddCarDB>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        listener.showProgressLoading("添加中...");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after onNext and the terminal event, so the success or failure
                        // callback fires before the progress is hidden, on both outcomes.
                        listener.dismissProgressLoading();
                    }
                })
                .subscribe(new Observer<AddCarDB>() {
                    // The disposable is not kept, so cancelling relies only on the lifecycle
                    // binding.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddCarDB JSONObjectBaseNewData) {
                        if (JSONObjectBaseNewData.isStatus()) {
                            // Hands the created car's data from the reply to the listener.
                            listener.succesWithAdd(JSONObjectBaseNewData.getData());
                        } else {
                            listener.filedMsg(JSONObjectBaseNewData.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.filedMsg(ErrorUitls.getMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * carId fills the {id} path segment of the PUT and must be non-null; editCarParms is sent as
     * the body.
     */
    public void editCar(String carId, final EditCarParms editCarParms, BaseActivity context, final AddOrEditListener listener) {
        RetrofitHelper.getVehiclesApi().editCar(carId, editCarParms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<ResultBeans>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        listener.showProgressLoading("修改中...");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.dismissProgressLoading();
                    }
                })
                .subscribe(new Observer<ResultBeans>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultBeans JSONObjectBaseNewData) {
                        if (JSONObjectBaseNewData.isStatus()) {
                            // No payload is read from the reply; only the status decides the
                            // outcome.
                            listener.succesWithEdit();
                        } else {
                            listener.filedMsg(JSONObjectBaseNewData.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.filedMsg(ErrorUitls.getMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends carId as a query parameter of the DELETE, and success carries no data.
     */
    public void deleteCar(String carId, BaseActivity context, final AddOrEditListener listener) {
        RetrofitHelper.getVehiclesApi().deleteCar(carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.<ResultBeans>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        listener.showProgressLoading("删除中...");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.dismissProgressLoading();
                    }
                })
                .subscribe(new Observer<ResultBeans>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultBeans JSONObjectBaseNewData) {
                        if (JSONObjectBaseNewData.isStatus()) {
                            listener.succesWithDelete();
                        } else {
                            listener.filedMsg(JSONObjectBaseNewData.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.filedMsg(ErrorUitls.getMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
