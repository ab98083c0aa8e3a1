/*
 * Fetches driving-record data for a TachographListener: mileage data for the month in dateString,
 * and the records of one vehicle over one day. Both requests run on an io thread and answer on the
 * main thread, bound to the activity's lifecycle. getMounthMileages passes only non-empty
 * successes to the listener and shows everything else as toasts. getRecorder drives a dialog, a
 * refresh indicator and the no-data and error states.
 */
package com.norravex.bhs.network.model;

import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.CalendarDB;
import com.norravex.bhs.beans.RecorderDB;
import com.norravex.bhs.beans.RecorderParms;
import com.norravex.bhs.listener.TachographListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.ErrorUitls;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 行车记录
 */
public class TachographModel {

    /**
     * The subscribe and terminate hooks do nothing, so no progress UI is shown for this request.
     * Non-empty data goes to setData; an empty list or a false status only shows a toast.
     */
    public void getMounthMileages(BaseActivity activity, String dateString, final TachographListener listener) {
        RetrofitHelper.getJkApi().getMounthMileages(dateString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<CalendarDB>bindToLifecycle())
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
                .subscribe(new Observer<CalendarDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CalendarDB value) {
                        if(value.isStatus()){
                            if(value.getData()!=null&&value.getData().size()>0){
                                listener.setData(value.getData());
                            }else {
                                ToastUtils.show("数据为空");
                            }
                        }else {
                            ToastUtils.show(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error message is shown as a toast. The listener gets no
                        // callback on failure.
                        ToastUtils.show(ErrorUitls.getMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A refresh skips showDialog, but dismissDialog runs after every ending and refreshDismiss
     * runs as soon as the observer subscribes, before any result arrives.
     */
    public void getRecorder(BaseActivity activity, long startT, String vehicleId, final boolean refresh, final TachographListener listener){
        RecorderParms recorderParms=new RecorderParms();
        recorderParms.setVehicleId(vehicleId);
        recorderParms.setBeginTime(startT);
        // The window is one day from startT, in milliseconds: 24*3600*1000L is 86,400,000, so a
        // startT of 0 gives an end time of 86,400,000. The last factor is long, so the product
        // becomes long before it is added to startT.
        recorderParms.setEndTime(startT+24*3600*1000L);
        RetrofitHelper.getJkApi().getRecorder(recorderParms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<RecorderDB>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if(!refresh){
                            listener.showDialog();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.dismissDialog();
                    }
                })
                .subscribe(new Observer<RecorderDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.refreshDismiss();
                    }

                    @Override
                    public void onNext(RecorderDB value) {
                        // A null or empty list calls setNodata. A false status calls setError and
                        // also shows the server message as a toast.
                        if(value.isStatus()){
                            if(value.getData()==null||value.getData().size()<=0){
                                listener.setNodata();
                            }else{
                                // A failure from setDatas is printed and the listener
                                // gets setError in that case.
                                try {
                                    listener.setDatas(value.getData());
                                } catch (AMapException e) {
                                    e.printStackTrace();
                                    listener.setError();
                                }
                            }
                        }else {
                            listener.setError();
                            ToastUtils.show(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is logged, puts the listener into its error state and is shown
                        // as a toast; dismissDialog still follows from doAfterTerminate.
                        Log.e("cxb", "错误"+e.toString());
                        listener.setError();
                        ToastUtils.show(ErrorUitls.getMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


}
