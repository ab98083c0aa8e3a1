/*
 * Uploads an UpdateLocationBean to the vehicles API and reports success or a message to a
 * NewLocationListener. The request runs on an io thread and the results arrive on the main thread.
 * Unlike the activity-bound models, it is not tied to a lifecycle. A response with a false status
 * and a thrown error both reach listener.error; for a thrown error, the text comes from
 * ErrorUitls.
 */
package com.norravex.bhs.network.model;

import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.UpdateLocationBean;
import com.norravex.bhs.listener.NewLocationListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.ErrorUitls;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LocationModel {
    public void getServiceFirstBeans(UpdateLocationBean parms, final NewLocationListener listener) {
        RetrofitHelper.getVehiclesApi().upDataLocation(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // No loading state is shown for this upload.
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
                .subscribe(new Consumer<BaseNewData>() {
                               @Override
                               public void accept(BaseNewData serviceFirstBeans) throws Exception {
                                   // Only the status flag decides the outcome. No response data is
                                   // read or passed on.
                                   if (serviceFirstBeans.isStatus()) {
                                       listener.success();
                                   } else {
                                       listener.error(serviceFirstBeans.getMessage());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                listener.error(ErrorUitls.getMessage(e));
                            }
                        });
    }
}
