/*
 * Each method builds an RxJava chain that runs the request on an IO thread, delivers callbacks on
 * the main thread and is tied to the caller's lifecycle. getCarStatus and the activity overload of
 * setToggle drive a CarRemindSetListener's loading or progress views. They report either the
 * server's message or text obtained from ErrorUitls. The class keeps no state between calls, so
 * calls can be made in any order.
 */
package com.norravex.bhs.network.model;

import android.widget.ToggleButton;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.CarRemindParmas;
import com.norravex.bhs.beans.SetDB;
import com.norravex.bhs.beans.SetStatusDB;
import com.norravex.bhs.fragment.BaseFragment;
import com.norravex.bhs.listener.CarRemindSetListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.ErrorUitls;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads a vehicle's fortification status and changes it. The activity overload reports back to a
 * listener; the fragment overload shows a failure as a toast.
 */
public class CarRemindSetModel {
    /**
     * 拿到车辆设防状态
     *
     * @param activity
     * @param carId
     * @param listener
     */
    public void getCarStatus(final BaseActivity activity, String carId, final CarRemindSetListener listener) {
        // Shows the loading view on every call, not only on the first one.
        RetrofitHelper.getVehicleApi()
                .getCarStatus(carId)
                .compose(activity.<SetStatusDB>bindToLifecycle())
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
                .subscribe(new Observer<SetStatusDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SetStatusDB setStatusDB) {
                        // Success needs a true status and a non-empty list, and then the whole
                        // SetStatusDB is passed on. An empty list is reported through setError
                        // with the server's message even when the status is true.
                        if (setStatusDB.isStatus()) {
                            if (setStatusDB.getData() != null && setStatusDB.getData().size() > 0) {
                                listener.setCarStatus(setStatusDB);
                            } else {
                                listener.setError(setStatusDB.getMessage());
                            }
                        } else {
                            listener.setError(setStatusDB.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Because this is a plain Observer, no base class sees the error first;
                        // ErrorUitls.getMessage turns the Throwable into the text passed to
                        // setError.
                        listener.setError(ErrorUitls.getMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 设置而防代码块
     */
    public void setToggle(final BaseActivity activity, CarRemindParmas parmas, final CarRemindSetListener listener, final ToggleButton toggleButton) {
        // toggleButton is never changed here; it is only handed to setToggleButton after a
        // rejection or a transport error.
        RetrofitHelper.getVehicleApi()
                .setFortification(parmas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<SetDB>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        listener.setProgress();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.dismissProgress();
                    }
                })
                .subscribe(new Observer<SetDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SetDB setDB) {
                        // The progress view is closed as soon as a response arrives, before
                        // success or failure is reported.
                        listener.dismissProgress();
                        if (setDB.isStatus()) {
                            listener.setSucces();
                        } else {
                            // A rejection shows a fixed failure text instead of the server's
                            // message, and the button is handed back after the error text.
                            listener.setError("设置失败");
                            listener.setToggleButton(toggleButton);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport error, the button is handed back before the error text,
                        // the reverse of the order used for a rejection.
                        listener.setToggleButton(toggleButton);
                        listener.setError(ErrorUitls.getMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 设置而防代码块 fragment
     */
    public void setToggle(final BaseFragment activity, CarRemindParmas parmas) {
        // Only a failure is reported, with the same texts as the activity overload. The request
        // is bound to the fragment's lifecycle.
        RetrofitHelper.getVehicleApi()
                .setFortification(parmas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<SetDB>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new Observer<SetDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // A true status gives no feedback at all, and nothing is shown while the
                    // request runs.
                    @Override
                    public void onNext(SetDB setDB) {
                        if (!setDB.isStatus()) {
                            ToastUtils.show("设置失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(ErrorUitls.getMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
