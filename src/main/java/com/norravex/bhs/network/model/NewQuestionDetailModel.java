/*
 * Loads a question's detail and its paged replies, and posts the adoption of a reply, reporting
 * each outcome to a NewQuestionListener on the main thread. getQuestionDetail fetches the question
 * header first and, only when the header has data, starts getDetailInfo for the first page of
 * replies; later pages come from calling getDetailInfo again with isRefresh false. The instance
 * keeps the next page number in pageSize and a first-load flag in isResolved, which getAdopt also
 * reads, so one instance belongs to one question screen. Each request is bound to the activity
 * lifecycle, runs on the io scheduler and delivers its results on the main thread.
 */
package com.norravex.bhs.network.model;

import android.util.ArrayMap;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.NewQuestionDetailBean;
import com.norravex.bhs.beans.ReplyDetailInfo;
import com.norravex.bhs.beans.ReplyInfoBean;
import com.norravex.bhs.listener.NewQuestionListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.StatusUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewQuestionDetailModel {
    /**
     * Holds the next reply page number to request, not a page length; it is reset to 1 on refresh
     * and raised by one only after a full page of 10 replies.
     */
    private int pageSize=1;
    /**
     * Stays true until the first question detail arrives with data; while it is true,
     * getQuestionDetail and getAdopt show the full loading view, and afterwards they rely on the
     * refresh indicator alone.
     */
    private boolean isResolved=true;
    /**
     * No code in this class reassigns it, so both error paths of getQuestionDetail call setError.
     */
    private boolean isQuestionDetail =true;
    /**
     * Writes the current page number into the caller's map, so that map is changed in place and
     * must be mutable; it is expected to carry storyId, status and pageSize already, as
     * getQuestionDetail supplies them.
     */
    public void getDetailInfo(BaseActivity activity, Map<String,String> map,
                              boolean isRefresh, NewQuestionListener listener){
        // A refresh restarts from page 1; otherwise the page number left by the last full page is
        // used.
        if (isRefresh) {
            pageSize = 1;
        }
        map.put("pageNumber", pageSize + "");
        RetrofitHelper.getFindApi().myGetReplyDetail( map)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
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
                .subscribe(new ErrorSubscribe<BaseNewData<ReplyInfoBean>>(activity) {
                    @Override
                    public void getErrorMessge(String errorMessge) {
                        listener.dismissRefresh();
                        listener.loadMoreComplete();
                    }

                    @Override
                    public void onNext(BaseNewData<ReplyInfoBean> replyInfoBeanBaseNewData) {
                        if (replyInfoBeanBaseNewData.isStatus()) {
                            // Proceeds only when the response holds a non-empty reply list; a null
                            // at any level falls through to the else branch.
                            if (replyInfoBeanBaseNewData.getData() != null && replyInfoBeanBaseNewData.getData().getReplyList() != null && replyInfoBeanBaseNewData.getData().getReplyList().getList() != null && replyInfoBeanBaseNewData.getData().getReplyList().getList().size() > 0) {
                                // On the first page the best reply is put at index 0 of the
                                // returned list, which changes that list before the listener
                                // receives it; later pages are appended through loadMoreData
                                // without it.
                                if (pageSize == 1) {
                                    if (replyInfoBeanBaseNewData.getData().getBestReply() != null) {
                                        replyInfoBeanBaseNewData.getData().getReplyList().getList().add(0, replyInfoBeanBaseNewData.getData().getBestReply());
                                        listener.loadData(replyInfoBeanBaseNewData.getData().getReplyList().getList());
                                    } else
                                        listener.loadData(replyInfoBeanBaseNewData.getData().getReplyList().getList());
                                } else {
                                    listener.loadMoreData(replyInfoBeanBaseNewData.getData().getReplyList().getList());
                                }
                                // The best reply inserted on page 1 is subtracted so that only
                                // server replies are counted. Page 1 with 10 replies plus a best
                                // reply gives 11 - 1 = 10, which is not below 10, so pageSize
                                // becomes 2. Page 1 with 7 replies plus a best reply gives 7,
                                // which ends paging.
                                if (replyInfoBeanBaseNewData.getData().getReplyList().getList().size() - (pageSize == 1 && replyInfoBeanBaseNewData.getData().getBestReply() != null ? 1 : 0) < 10) {
                                    listener.loadNoMore(true);
                                } else {
                                    pageSize++;
                                    listener.loadMoreComplete();
                                }
                            } else {
                                // An empty first page can still show the best reply alone as a
                                // one-item list; on later pages an empty list just ends paging.
                                if(replyInfoBeanBaseNewData.getData() != null && replyInfoBeanBaseNewData.getData().getBestReply() != null && pageSize==1){
                                    List<ReplyDetailInfo> infos=new ArrayList<>();
                                    infos.add(replyInfoBeanBaseNewData.getData().getBestReply());
                                    listener.loadData(infos);
                                    listener.loadNoMore(true);
                                }else
                                listener.loadNoMore(true);
                            }
                        } else {
                            // A false status ends paging and shows the server's message.
                            listener.loadNoMore(true);
                            ToastUtils.show(replyInfoBeanBaseNewData.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    public void getQuestionDetail(BaseActivity context, String storyId, NewQuestionListener listener, int status) {
        Map<String,String> map=new HashMap<>();
        map.put("storyId",storyId);
        RetrofitHelper.getFindApi().getQuestionDetail(storyId)
                .compose(context.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Only the load before any detail has arrived shows the full loading view;
                        // after isResolved drops to false, reloads stay on the refresh indicator.
                        if(isResolved){
                            listener.setLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after both success and error, so the refresh indicator closes in
                        // either case.
                        listener.dismissRefresh();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseNewData<NewQuestionDetailBean>>(context) {
                    @Override
                    public void onNext(BaseNewData<NewQuestionDetailBean> newQuestionDetailBeanBaseNewData) {
                        if (newQuestionDetailBeanBaseNewData.isStatus()) {
                            if (newQuestionDetailBeanBaseNewData.getData() != null) {
                                isResolved = false;
                                listener.showEmpty(false);
                                listener.loadHeadData(newQuestionDetailBeanBaseNewData.getData());

                                // The first reply page is requested only after the header arrives,
                                // because its status is derived from the question's statusName: 8
                                // when StatusUtils.isStatusInfo returns 1, otherwise 16. The
                                // pageNumber set here is overwritten by getDetailInfo, which
                                // resets pageSize to 1 for this refresh.
                                Map<String, String> hashmap = new ArrayMap();
                                hashmap.put("pageSize", "" + 10);
                                hashmap.put("pageNumber", 1+"");
                                hashmap.put("storyId", storyId);
                                hashmap.put("status", "" + (StatusUtils.isStatusInfo(newQuestionDetailBeanBaseNewData.getData().getStatusName()) == 1 ? 8 : 16));
                                getDetailInfo(context, hashmap, true, listener);

                            } else {
                                // A successful response without data shows the no-data view, and
                                // no reply request is made.
                                listener.setNodata();
                            }
                        } else {
                            // The error view replaces the screen with the server message, which is
                            // also shown as a toast.
                            if(isQuestionDetail)
                                listener.setError(newQuestionDetailBeanBaseNewData.getMessage());
                            ToastUtils.show(newQuestionDetailBeanBaseNewData.getMessage());
                            listener.dismissRefresh();
                        }
                    }

                    @Override
                    public void getErrorMessge(String errorMessge) {
                        if(isQuestionDetail)
                            listener.setError(errorMessge);
                        listener.dismissRefresh();
                    }
                });
    }

    /**
     * Posts the adoption of one reply of the story, with the given ticket and type, and reports
     * the outcome through adoptSuccess as true or false.
     */
    public void getAdopt(BaseActivity activity, String storyId, String storyReplyId, String ticket, int type, String status, NewQuestionListener listener){
        RetrofitHelper.getFindApi().adoptInfo(storyId,storyReplyId, ticket, type)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Reads the same isResolved flag as getQuestionDetail, so the loading view
                        // appears only if no question detail has loaded yet.
                        if (isResolved) {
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
                .subscribe(new Consumer<BaseNewData>() {
                    @Override
                    public void accept(BaseNewData baseNewData) throws Exception {
                        if(baseNewData.isStatus())
                            listener.adoptSuccess(true);
                        else{
                            ToastUtils.show(baseNewData.getMessage());
                            listener.adoptSuccess(false);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(ErrorUitls.getMessage(throwable));
                        listener.adoptSuccess(false);
                    }
                });
    }

    /**
     * Returns the next page number that getDetailInfo will request: 1 after a refresh, one higher
     * after each full page.
     */
    public int getPageSize() {
        return pageSize;
    }

}
