/*
 * Loads a paged list of InfoData 10 at a time and applies each page to an InfomationListener. A
 * refresh resets the page counter on the instance to 1 before the request, and a full page
 * advances it. isFirst limits the loading and error views to the period before the first non-empty
 * page. Unlike the other paged models, failures here end load-more with loadNoMore(true) rather
 * than loadMoreComplete.
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.InfoData;
import com.norravex.bhs.listener.InfomationListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InformationModel {

    /**
     * Page number sent with the next request. It resets to 1 on refresh and goes up after a page
     * of 10 or more items.
     */
    private int pageSize = 1;//加载更多

    /**
     * Cleared by the first non-empty successful page and never set back to true.
     */
    private boolean isFirst = true;

    public void getInfomationInfo(BaseActivity mContext, final boolean isRefresh,
                              final InfomationListener listener) {
        if(isRefresh){
            pageSize = 1;
        }
        // The first argument, 3, is passed to the API as it stands; the page comes from the
        // counter and the size is fixed at 10.
        RetrofitHelper.getMessageApi().getActivityInfo(3, pageSize, 10)
                .compose(mContext.<BaseNewData<List<InfoData>>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if(isFirst) {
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
                .subscribe(new ErrorSubscribe<BaseNewData<List<InfoData>>>(mContext) {
                    @Override
                    public void onNext(BaseNewData<List<InfoData>> calendarInfo) {
                        if (calendarInfo.isStatus()) {
                            if (calendarInfo.getData() != null && calendarInfo.getData().size() > 0) {
                                isFirst = false;
                                if(pageSize == 1) {
                                    listener.loadData(calendarInfo.getData());
                                }else {
                                    listener.loadMoreData(calendarInfo.getData());
                                }
                                // With 10 items, the counter moves from 1 to 2 and load-more stays
                                // open. With 4 items, loadNoMore(true) is sent and the counter
                                // stays the same.
                                if(calendarInfo.getData().size() < 10 ) {
                                    listener.loadNoMore(true);
                                }else {
                                    pageSize++;
                                    listener.loadMoreComplete();
                                }
                            } else {
                                // An empty result shows the no-data view on the first load or on a
                                // refresh. An empty later page only stops load-more.
                                if(isFirst||isRefresh) {
                                    listener.setNodata();
                                }
                                listener.loadNoMore(true);
                            }
                        } else {
                            // A failure reported by the server shows the error view only before
                            // the first data, always stops load-more and shows the message as a
                            // toast.
                            if(isFirst) {
                                listener.setError(calendarInfo.getMessage());
                            }
                            listener.loadNoMore(true);
                            ToastUtils.show(calendarInfo.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {
                        // Failures passed through getErrorMessge follow the same rule without a
                        // toast, so one failed later page turns load-more off.
                        if(isFirst) {
                            listener.setError(message);
                        }
                        listener.loadNoMore(true);
                    }
                });
    }
}
