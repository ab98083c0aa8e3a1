/*
 * Loads one page of online-service history, 20 entries at a time, and drives an
 * OnLineServiceListener's progress view, refresh flag and result callbacks on the main thread.
 */
package com.norravex.bhs.network.model;

import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.OnlineServiceBeans;
import com.norravex.bhs.listener.OnLineServiceListener;
import com.norravex.bhs.network.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OnlineServiceModel {
    /**
     * Treats pageNum 1 as a fresh load that shows the progress view; other page numbers load
     * silently.
     */
    public void getOnlinHistory(BaseActivity activity, final int pageNum, final OnLineServiceListener listener){
        RetrofitHelper.getFindApi().getOnlineService(pageNum, 20)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Only the first page shows the progress view and turns isCanRefresh off
                        // until the response decides.
                        if(pageNum==1){
                            listener.showProgressView();
                            listener.isCanRefresh(false);
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after both completion and error, so the progress view and the
                        // refresh indicator close either way.
                        listener.dismissProgressView();
                        listener.finshRefresh();
                    }
                })
                .subscribe(new Observer<BaseNewData<List<OnlineServiceBeans>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNewData<List<OnlineServiceBeans>> listBaseNewData) {
                        if(listBaseNewData.isStatus()){
                            if(listBaseNewData.getData()!=null && listBaseNewData.getData().size()>0){
                                listener.succesHistory(listBaseNewData.getData());
                                // A full page of 20 turns isCanRefresh back on, taking it as a
                                // sign that more may follow; a shorter page leaves the value as it
                                // was, which after page 1 is the false set in doOnSubscribe. For
                                // example, 20 entries give true, while 13 entries on page 1 leave
                                // it false.
                                if(listBaseNewData.getData().size()==20){
                                    listener.isCanRefresh(true);
                                }
                            }else {
                                // An empty list and a false status are handled the same way:
                                // fialedHistory, with refresh turned off.
                                listener.fialedHistory();
                                listener.isCanRefresh(false);
                            }

                        }else {
                            listener.fialedHistory();
                            listener.isCanRefresh(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, the indicators are closed here and again in doAfterTerminate,
                        // which runs after this method returns.
                        listener.fialedHistory();
                        listener.isCanRefresh(false);
                        listener.dismissProgressView();
                        listener.finshRefresh();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
