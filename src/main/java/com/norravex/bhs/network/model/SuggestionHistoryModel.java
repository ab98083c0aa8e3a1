/*
 * Fetches feedback entries ten per page and moves a SuggestionListener through loading, empty,
 * error and list states. The page counter and the isHistory flag persist between calls on the same
 * instance. While isHistory is true and showStatus is set, results go to the status view through
 * showEmptyStatus; after the first non-empty page, empty pages and failures only finish the
 * pending load-more.
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.SuggestionBean;
import com.norravex.bhs.listener.SuggestionListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.ErrorUitls;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 意见反馈model
 */
public class SuggestionHistoryModel {
    /**
     * Never set back to true once false, even by a refresh, so the status view is used only until
     * the first data arrives.
     */
    private boolean isHistory=true;
    /**
     * Page number for the next request. It is 1 after a refresh and goes up only when a page of 10
     * entries arrives.
     */
    private int pageSize=1;

    /**
     * When showStatus is false, showEmptyStatus is never called, and the listener gets only list
     * callbacks and toasts.
     */
    public void getOpinionList(BaseActivity activity, final SuggestionListener listener, final boolean showStatus,boolean isRefresh) {
        if(isRefresh){
            pageSize=1;
        }
        RetrofitHelper.getFindApi().opinionList(10,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<SuggestionBean>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if(isHistory&&showStatus){
                            // 1: loading
                            listener.showEmptyStatus(1);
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
                .subscribe(new Consumer<SuggestionBean>() {
                    @Override
                    public void accept(SuggestionBean suggestionBean) throws Exception {
                        if(suggestionBean.isStatus()){
                            // Example: page 1 with 10 entries calls loadData, moves pageSize to 2
                            // and calls loadMoreComplete. A following page with 3 entries calls
                            // loadMoreData and loadNoMore(true). showEmpty(false) then hides any
                            // empty view.
                            if(suggestionBean.getData()!=null&&suggestionBean.getData().size()>0){
                                isHistory=false;
                                if(pageSize==1){
                                    listener.loadData(suggestionBean.getData());
                                }else{
                                    listener.loadMoreData(suggestionBean.getData());
                                }
                                if(suggestionBean.getData().size()<10){
                                    listener.loadNoMore(true);
                                }else {
                                    pageSize++;
                                    listener.loadMoreComplete();
                                }
                                listener.showEmpty(false);
                            }else {
                                // When a page has no entries after data has loaded,
                                // loadMoreComplete first finishes the pending load-more, then
                                // loadNoMore(true) ends paging.
                                if(isHistory&&showStatus){
                                    // 2: no data
                                    listener.showEmptyStatus(2);
                                }else {
                                    listener.loadMoreComplete();
                                }
                                listener.loadNoMore(true);
                            }
                        }else {
                            // A false status does not call loadNoMore, so a later load-more asks
                            // for the same page again.
                            if(isHistory&&showStatus){
                                // 3: error
                                listener.showEmptyStatus(3);
                            }else {
                                listener.loadMoreComplete();
                            }
                            ToastUtils.show(suggestionBean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // On a request failure after data has loaded, loadMoreComplete is called but
                    // not loadNoMore. dismissRefresh still runs from doAfterTerminate.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(isHistory&&showStatus){
                            listener.showEmptyStatus(3);
                        }else {
                            listener.loadMoreComplete();
                        }
                        ToastUtils.show(ErrorUitls.getMessage(throwable));
                    }
                });
    }
}
