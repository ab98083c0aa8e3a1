/*
 * Fetches system messages ten per page for a SystemListener and keeps the page counter and a
 * first-load flag across calls. The request runs on an io thread and the results arrive on the
 * main thread, with dismissRefresh after both success and failure. Until the first non-empty page
 * arrives, the listener shows loading, error and no-data states; after that, failures and empty
 * pages only end paging.
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.SystemBean;
import com.norravex.bhs.listener.SystemListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 系统消息信息请求
 */
public class SysytemMessageModel {

    /**
     * Page number passed as the second request argument. A refresh resets it to 1, and it goes up
     * only after a page of 10 messages.
     */
    private int pageSize=1;

    /**
     * The first non-empty page sets this to false, and a refresh does not set it back.
     */
    private boolean isFirst=true;

    public void getSystemInfo(BaseActivity activity,boolean isRefresh,SystemListener listener){
        if(isRefresh){
            pageSize=1;
        }
        RetrofitHelper.getMessageApi().getSystemInfo(1,pageSize,10)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if(isFirst){
                            listener.setLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.dismissRefresh();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseNewData<List<SystemBean>>>(activity) {
                    // A request error calls setError only before data has loaded, but it always
                    // calls loadNoMore(true), so paging stops after any error.
                    @Override
                    public void getErrorMessge(String errorMessge) {
                        if(isFirst){
                            listener.setError(errorMessge);
                        }
                        listener.loadNoMore(true);
                    }

                    @Override
                    public void onNext(BaseNewData<List<SystemBean>> systemBeanResult) {
                        if(systemBeanResult.isStatus()){
                            // An empty page calls setNodata on the first load or on a refresh, so
                            // refreshing a list that has become empty shows the no-data state.
                            if(systemBeanResult.getData()==null||systemBeanResult.getData().size()<=0){
                                if(isFirst||isRefresh){
                                    listener.setNodata();
                                }
                                listener.loadNoMore(true);
                            }else {
                                isFirst=false;
                                // Example: 10 messages on page 1 call loadData, raise pageSize to
                                // 2 and call loadMoreComplete. Then 7 messages on page 2 call
                                // loadMoreData and loadNoMore(true), and pageSize stays at 2.
                                if(pageSize==1){
                                    listener.loadData(systemBeanResult.getData());
                                } else {
                                    listener.loadMoreData(systemBeanResult.getData());
                                }
                                if(systemBeanResult.getData().size() < 10){
                                    listener.loadNoMore(true);
                                } else {
                                    pageSize++;
                                    listener.loadMoreComplete();
                                }
                            }
                        }else {
                            if(isFirst){
                                listener.setError(systemBeanResult.getMessage());
                            }
                            listener.loadNoMore(true);
                            ToastUtils.show(systemBeanResult.getMessage());
                        }
                    }
                });
    }

}
