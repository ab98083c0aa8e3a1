/*
 * Loads appraisal data for an id and passes it to a TasteGatherListener, from either an activity
 * or a fragment. The two overloads differ only in the lifecycle owner they bind to and the context
 * they give ErrorSubscribe. Both run the request on an io thread and deliver the result on the
 * main thread.
 */
package com.norravex.bhs.network.model;

import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.AppraiseGatherBeans;
import com.norravex.bhs.fragment.BaseFragment;
import com.norravex.bhs.listener.TasteGatherListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 参与评论
 */
public class TasteGatherModel {

    /**
     * Only a true status with non-null data reaches succesTasteGather. A false status, null data
     * or a request error gives the listener no callback, because the error hook is empty.
     */
    public void getTastGatherInfo(BaseActivity activity,String id,TasteGatherListener listener){
        RetrofitHelper.getProductApi().getTasteGatherApi(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<AppraiseGatherBeans>bindToLifecycle())
                .subscribe(new ErrorSubscribe<AppraiseGatherBeans>(activity) {
                    @Override
                    public void getErrorMessge(String errorMessge) {
                    }

                    @Override
                    public void onNext(AppraiseGatherBeans appraiseGatherBeans) {
                        if(appraiseGatherBeans.isStatus()&&appraiseGatherBeans.getData()!=null){
                            listener.succesTasteGather(appraiseGatherBeans.getData());
                        }
                    }
                });
    }

    /**
     * Binds to the fragment's lifecycle and builds ErrorSubscribe from fragment.getContext(). That
     * context is null while the fragment is not attached, so the fragment should be attached when
     * this is called.
     */
    public void getTastGatherInfo(BaseFragment fragment, String id,final TasteGatherListener listener){
        RetrofitHelper.getProductApi().getTasteGatherApi(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.<AppraiseGatherBeans>bindToLifecycle())
                .subscribe(new ErrorSubscribe<AppraiseGatherBeans>(fragment.getContext()) {
                    @Override
                    public void getErrorMessge(String errorMessge) {
                    }

                    @Override
                    public void onNext(AppraiseGatherBeans appraiseGatherBeans) {
                        if(appraiseGatherBeans.isStatus()&&appraiseGatherBeans.getData()!=null){
                            listener.succesTasteGather(appraiseGatherBeans.getData());
                        }
                    }
                });
    }

}
