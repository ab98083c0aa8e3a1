/*
 * Fetches four kinds of remote data: renewal entries, store pass flags, the language version and
 * the language package. Each method wraps a Retrofit call in an RxJava chain that runs the request
 * on the io scheduler, delivers the result on the Android main thread and is bound to the calling
 * activity's lifecycle. Results go out through listener callbacks, or into the SpCarset setting
 * for the pass flags. The class holds no state, so the methods can be called in any order and side
 * by side.
 */
package com.norravex.bhs.network.model;

import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.RenewInfoBeans;
import com.norravex.bhs.language.bean.LanguageBeans;
import com.norravex.bhs.language.bean.LanguageVersionBeans;
import com.norravex.bhs.language.listener.LanguageBagListener;
import com.norravex.bhs.language.listener.LanguageVersionListener;
import com.norravex.bhs.listener.RenewInfoListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.netbeans.PassBeans;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.sputils.SpCarset;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RenewInfoModel  {



    public void getRenewInfo(BaseActivity mContext,RenewInfoListener listener) {

        // bindToLifecycle ties the subscription to the activity's lifecycle, so it is disposed at
        // the matching lifecycle event and no callback reaches a screen that has ended.
        RetrofitHelper.getUserApi().renewInfo().compose(mContext.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscribe<BaseNewData<List<RenewInfoBeans>>>( ) {


                    @Override
                    public void onNext(BaseNewData<List<RenewInfoBeans>> data) {
                        // The listener is called only when the status flag is true and the list is
                        // non-null. Any other response, including a failed status, gives no
                        // callback, so a caller must not wait for one.
                        if (data.isStatus()){
                            if (data.getData() != null) {
                                listener.succesRenewInfo(data.getData());
                            }
                        }

                    }

                    @Override
                    public void getErrorMessge(String message) {

                    }

                });
    }

    public void getPass(BaseActivity baseActivity, int ptype) {

        RetrofitHelper.getCommunityApi().getPass().compose(baseActivity.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscribe<PassBeans>() {
        

                    @Override
                    public void onNext(PassBeans beans) {
                        // A null body leaves the stored setting as it was.
                        if (beans != null) {
                            // ptype selects which store's pass flag applies; unknown types always show
                            if (ptype == 0) {
                                // Each branch writes the chosen boolean to the same SpCarset
                                // setting. For example, ptype 1 with a response whose Hw_pass is
                                // false stores false even when the pass field is true.
                                SpCarset.setShowCheyou(baseActivity, beans.isPass());

                            } else if (ptype == 1) {
                                SpCarset.setShowCheyou(baseActivity, beans.isHw_pass());

                            } else if (ptype == 2) {
                                SpCarset.setShowCheyou(baseActivity, beans.isOppo_pass());

                            } else {
                                SpCarset.setShowCheyou(baseActivity,true);

                            }
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {

                    }


                });
    }

    public void getLanguageVersion(BaseActivity mContext,LanguageVersionListener listener) {

        RetrofitHelper.getLanguageApi().getVersion().compose(mContext.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscribe<LanguageVersionBeans>( ) {


                    @Override
                    public void onNext(LanguageVersionBeans beans) {
                        if (beans != null) {
                            // Only the version value is forwarded, not the whole bean. A null body
                            // gives no callback.
                            listener.getVersion(beans.getVersion());
                        }

                    }

                    @Override
                    public void getErrorMessge(String message) {

                    }

                });
    }
    public void getLanguageBag(BaseActivity mContext,LanguageBagListener listener) {

        RetrofitHelper.getLanguageApi().getVersionBag().compose(mContext.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscribe<LanguageBeans>( ) {


                    @Override
                    public void onNext(LanguageBeans beans) {
                        if (beans != null) {
                            // The whole bean is handed over, unlike getLanguageVersion, which
                            // passes only its version.
                            listener.updateBag(beans);
                        }

                    }

                    @Override
                    public void getErrorMessge(String message) {

                    }

                });
    }
}
