/*
 * Requests the ChooseTimeBeans data for a date and shop id from the bespoke API and passes it to a
 * ChooseTimeListener. A loading view stays up for the whole request, and the request is tied to
 * the activity's lifecycle.
 */
package com.norravex.bhs.network.model;

import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.ChooseTimeBeans;
import com.norravex.bhs.listener.ChooseTimeListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChooseTimeModel {

    public void getChooseTime(final BaseActivity activity, String date, int shopId, final ChooseTimeListener listener) {
        RetrofitHelper.getBespokeApi()
                .bespokeTimeApi(date, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<ChooseTimeBeans>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on the main thread because the subscribeOn(mainThread) comes after
                        // both this callback and doAfterTerminate.
                        listener.showLoadingView();
                    }
                })
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after the stream ends, on the main thread chosen by observeOn,
                        // whatever the outcome.
                        listener.disLoadingView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscribe<ChooseTimeBeans>(activity) {
                    @Override
                    public void onNext(ChooseTimeBeans chooseTimeBeans) {
                        // Success needs a true status and non-null data. Data that is present but
                        // empty still goes to setData.
                        if (chooseTimeBeans.isStatus() && chooseTimeBeans.getData() != null) {
                            listener.setData(chooseTimeBeans.getData());
                        } else {
                            listener.showErrorView(chooseTimeBeans.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String messge) {
                        // The message passed in by the ErrorSubscribe base class goes to the same
                        // error view that a server rejection uses.
                        listener.showErrorView(messge);
                    }
                });
    }
}
