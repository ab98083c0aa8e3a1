/*
 * Fetches the user's score on an io thread and hands its data to the listener on the main thread,
 * with the call tied to the activity's lifecycle.
 */
package com.norravex.bhs.network.model;

import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.UserScoreBeans;
import com.norravex.bhs.listener.UserScoreListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserScoreModel {

    public void getUserScore(BaseActivity activity, final UserScoreListener listener) {
        RetrofitHelper.getFindApi().getUserScoreApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<UserScoreBeans>bindToLifecycle())
                .subscribe(new ErrorSubscribe<UserScoreBeans>() {
                    @Override
                    public void onNext(UserScoreBeans beans) {
                        // Only a reply with status true reaches the listener; a false status leads
                        // to no listener call at all.
                        if (beans.isStatus()) {
                            listener.succesUserScore(beans.getData());
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {

                    }
                });
    }
}
