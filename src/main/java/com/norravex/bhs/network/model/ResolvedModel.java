/*
 * Loads three paged lists of answers, ten items per page: resolved, unresolved, and one user's
 * answers. It drives a ResolvedListener through loading, empty, error and load-more states. Each
 * list keeps its own page counter and first-load flag in this instance, so one ResolvedModel must
 * be reused across the refresh and load-more calls of a screen; a new instance starts every list
 * at page 1 again. All three methods follow the same flow: reset the page on refresh, build the
 * query map, show status 1 before any data has arrived, then on a response pick loadData,
 * loadMoreData, empty status 2 or error status 3, and finally dismiss the refresh indicator.
 */
package com.norravex.bhs.network.model;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseData;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.AnserBean;
import com.norravex.bhs.beans.HeadBean;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.listener.ResolvedListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.ErrorUitls;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResolvedModel {

    // next page number to request for each list
    private int pageSize = 1;
    /**
     * Used only by UnResolvedInfo.
     */
    private int pageSizeUnResolved = 1;
    /**
     * Used only by PersonInfoAnswer.
     */
    private int personPageSize = 1;
    // true until the list has received its first non-empty page
    private boolean isResolved = true;
    /**
     * None of the three flags is reset on refresh. After the first non-empty page, a refresh that
     * fails calls loadMoreComplete instead of showing error status 3.
     */
    private boolean isUnResolved = true;
    private boolean isPersonInfo = true;



    /**
     * Requests the current resolved page, or page 1 when isRefresh is true. userId is added only
     * when non-empty, so a null or empty id leaves the parameter out.
     */
    public void ResolvedInfo(BaseActivity mContext, String userId,ResolvedListener listener,  boolean isRefresh) {
        if (isRefresh) {
            pageSize = 1;
        }
        Map<String,String> map = new HashMap<>();
        map.put("pageSize","10");
        // pageNumber is the counter as it stands now. It advances only after a full page arrives,
        // so a failed or short request asks for the same page next time.
        map.put("pageNumber",""+pageSize);
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId",userId);
        }
        // The later subscribeOn(mainThread) makes the doOnSubscribe callback run on the main
        // thread. The request itself still runs on io, because the first subscribeOn, nearest the
        // source, decides where the network call is subscribed.
        RetrofitHelper.getFindApi().getAnswerResolvedInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mContext.bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Status 1 is shown only while no page has arrived yet, so load-more calls
                        // and later refreshes don't put the loading state over a visible list.
                        if (isResolved) {
                            listener.showEmptyStatus(1);
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                            // Runs after both success and error, so the refresh indicator is
                            // hidden whichever branch ran.
                            listener.dismissRefresh();

                    }
                })
                .subscribe(new Consumer<BaseData<AnserBean>>() {
                    @Override
                    public void accept(BaseData<AnserBean> data) throws Exception {

                        if (data.isSuccess()) {
                                // A null data object, a null list and zero items all count as
                                // empty. A load-more that gets nothing (not the first load, not a
                                // refresh) just ends the load-more. A first load or a refresh
                                // shows empty status 2 instead. Either way, loadNoMore(true) stops
                                // further paging.
                                if (data.getData() == null || data.getData().getQuestList() == null || data.getData().getQuestList().size() <= 0) {
                                    if (!isResolved && !isRefresh) {
                                        listener.loadMoreComplete();
                                    } else {
                                        listener.showEmptyStatus(2);
                                    }
                                    listener.loadNoMore(true);

                                } else {
                                    isResolved = false;
                                    // Page 1 replaces the list and later pages append to it. A
                                    // refresh resets pageSize to 1, so its result goes to loadData
                                    // even when earlier pages were loaded.
                                    if (pageSize == 1) {
                                        listener.loadData(data.getData().getQuestList());

                                    } else {
                                        listener.loadMoreData(data.getData().getQuestList());

                                    }

                                    // A page shorter than 10 counts as the last one. With 7 items,
                                    // loadNoMore(true) is called and pageSize stays as it is. With
                                    // 10 items, pageSize moves from 1 to 2 for the next call. A
                                    // final page of exactly 10 takes one more request, which then
                                    // comes back empty.
                                    if(data.getData().getQuestList().size() < 10){
                                        listener.loadNoMore(true);
                                    }else {
                                        pageSize ++;
                                        listener.loadMoreComplete();
                                    }
                                    listener.showEmpty(false);

                                }

                        } else {
                            // A failure before any data was shown uses status 3. With a list
                            // already shown, it only ends the load-more and leaves the list in
                            // place. The server message is shown as a toast in both cases.
                            if (isResolved) {
                                listener.showEmptyStatus(3);
                            }else {
                                listener.loadMoreComplete();
                            }
                            ToastUtils.show(data.getMessage());
                        }


                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport and parsing errors follow the same rule, with the text taken
                        // from ErrorUitls.
                        if (isResolved) {
                            listener.showEmptyStatus(3);
                        }else {
                            listener.loadMoreComplete();
                        }
                        ToastUtils.show(ErrorUitls.getMessage(throwable));

                    }
                });
    }

    /**
     * Same flow as ResolvedInfo for the unresolved list, with its own counter and flag, requested
     * through getAnswerUnResolvedInfo.
     */
    public void UnResolvedInfo(BaseActivity mContext, String userId, ResolvedListener  listener, boolean isRefresh) {
        if (isRefresh) {
            pageSizeUnResolved = 1;
        }
        Map<String,String> map = new HashMap<>();
        map.put("pageSize","10");
        map.put("pageNumber",""+pageSizeUnResolved);
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId",userId);

        }
        RetrofitHelper.getFindApi().getAnswerUnResolvedInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isUnResolved) {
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
                .subscribe(new Consumer<BaseData<AnserBean>>() {
                    @Override
                    public void accept(BaseData<AnserBean> data) throws Exception {

                        if (data.isSuccess()) {

                                if (data.getData() == null || data.getData().getQuestList() == null || data.getData().getQuestList().size() <= 0) {
                                    // Unlike ResolvedInfo, the empty case looks only at the flag,
                                    // not at isRefresh. Once a page has arrived, a refresh that
                                    // comes back empty ends the load-more instead of showing empty
                                    // status 2.
                                    if (isUnResolved) {
                                        listener.showEmptyStatus(2);
                                    } else {
                                        listener.loadMoreComplete();
                                    }
                                    listener.loadNoMore(true);

                                } else {
                                    isUnResolved = false;

                                    if (pageSizeUnResolved == 1) {
                                        listener.loadData(data.getData().getQuestList());

                                    } else {
                                        listener.loadMoreData(data.getData().getQuestList());

                                    }
                                    // Same last-page rule: fewer than 10 items stops paging, and
                                    // exactly 10 advances pageSizeUnResolved by one.
                                    if(data.getData().getQuestList().size() < 10){
                                        listener.loadNoMore(true);
                                    }else {
                                        pageSizeUnResolved ++;
                                        listener.loadMoreComplete();
                                    }
                                    listener.showEmpty(false);

                                }

                        } else {
                            if (isUnResolved) {
                                listener.showEmptyStatus(3);
                            }else {
                                listener.loadMoreComplete();
                            }
                            ToastUtils.show(data.getMessage());
                        }


                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isUnResolved) {
                            listener.showEmptyStatus(3);
                        }else {
                            listener.loadMoreComplete();
                        }
                        ToastUtils.show(ErrorUitls.getMessage(throwable));

                    }
                });
    }

    /**
     * Loads one user's answers. userId is always added, even when null or empty. A ticket is added
     * from ConstantUrl.Token only when that token is non-empty.
     */
    public void PersonInfoAnswer(BaseActivity mContext, String userId, ResolvedListener listener,  boolean isRefresh) {
        if (isRefresh) {
            personPageSize = 1;
        }
        Map<String,String> map = new HashMap<>();
        map.put("pageSize","10");
        map.put("pageNumber",""+personPageSize);
        map.put("userId",userId);
        if (!TextUtils.isEmpty(ConstantUrl.Token)){
            map.put("ticket",ConstantUrl.Token);

        }
        RetrofitHelper.getFindApi().getAnswerDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mContext.bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isPersonInfo) {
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
                .subscribe(new Consumer<BaseNewData<List<HeadBean>>>() {
                    @Override
                    public void accept(BaseNewData<List<HeadBean>>  data) throws Exception {

                        // This endpoint returns BaseNewData holding the list directly, so success
                        // is read from isStatus and the items from getData rather than from a
                        // nested quest list.
                        if (data.isStatus()) {
                                if (data.getData() == null || data.getData()== null || data.getData().size() <= 0) {
                                    if (isPersonInfo) {
                                        listener.showEmptyStatus(2);
                                    } else {
                                        listener.loadMoreComplete();
                                    }
                                    listener.loadNoMore(true);

                                } else {
                                    isPersonInfo = false;

                                    // As with the other lists, page 1 replaces the list and later
                                    // pages append. The same 10-item rule decides whether
                                    // personPageSize advances.
                                    if (1 == personPageSize ) {
                                        listener.loadData(data.getData());

                                    } else {
                                        listener.loadMoreData(data.getData());

                                    }

                                    if(data.getData().size() < 10){
                                        listener.loadNoMore(true);
                                    }else {
                                        personPageSize ++;
                                        listener.loadMoreComplete();
                                    }
                                    listener.showEmpty(false);

                                }

                        } else {
                            if (isPersonInfo) {
                                listener.showEmptyStatus(3);
                            }else {
                                listener.loadMoreComplete();
                            }
                            ToastUtils.show(data.getMessage());
                        }


                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isPersonInfo) {
                            listener.showEmptyStatus(3);
                        }else {
                            listener.loadMoreComplete();
                        }
                        ToastUtils.show(ErrorUitls.getMessage(throwable));

                    }
                });
    }

    /**
     * Returns only the resolved list's next page number; the unresolved and per-user counters have
     * no getter.
     */
    public int getPage() {
        return pageSize;
    }
}
