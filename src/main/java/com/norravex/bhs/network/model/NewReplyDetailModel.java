/*
 * Loads a consultation question header and then pages through its replies, reporting to a
 * NewConsulationListener on the main thread. getQuestionDetail fetches the header and, when it has
 * data, calls getDetailInfo with isRefresh true for the first reply page; further pages come from
 * getDetailInfo with isRefresh false. The instance keeps the next page number in pageSize and, in
 * isQuest, whether the header has loaded yet, which decides between the full loading or error view
 * and the lighter load-more handling.
 */
package com.norravex.bhs.network.model;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.NewQuestionDetailBean;
import com.norravex.bhs.beans.ReplyInfoBean;
import com.norravex.bhs.listener.NewConsulationListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.util.PrefUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class NewReplyDetailModel {
    /**
     * Holds the next reply page to request; it is reset to 1 on refresh and incremented only after
     * a page of at least 10 replies.
     */
    private int pageSize = 1;
    /**
     * Stays true until a header with data arrives, then stays false for the life of the instance.
     */
    private boolean isQuest = true;

    public void getQuestionDetail(BaseActivity context, String storyId, NewConsulationListener listener, String ticket) {
        Map<String,String> map=new HashMap<>();
        map.put("storyId",storyId);
        if(!TextUtils.isEmpty(ticket))
            map.put("ticket",ticket);
        RetrofitHelper.getFindApi().getQuestionDetail(storyId)
                .compose(context.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Only the load before any header has arrived shows the full loading view.
                        if(isQuest){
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
                .subscribe(new ErrorSubscribe<BaseNewData<NewQuestionDetailBean>>(context) {
                    @Override
                    public void onNext(BaseNewData<NewQuestionDetailBean> newQuestionDetailBeanBaseNewData) {
                        if (newQuestionDetailBeanBaseNewData.isStatus()) {
                            if (newQuestionDetailBeanBaseNewData.getData() != null) {
                                // From here on, failures no longer replace the screen with the
                                // error view.
                                isQuest = false;
                                listener.loadHeadData(newQuestionDetailBeanBaseNewData.getData());

                                Map<String, String> hashmap = new ArrayMap();
                                hashmap.put("storyId", storyId);
                                // The reply status is copied directly from the header's getStatus
                                // value; getDetailInfo then adds the page number, the page size
                                // and the ticket.
                                hashmap.put("status", "" + newQuestionDetailBeanBaseNewData.getData().getStatus());
                                getDetailInfo(context, hashmap, true, listener);

                            } else {
                                listener.setNodata();
                            }
                        } else {
                            // Before any header has loaded, a failure shows the error view; after
                            // that it only closes the load-more indicator, so the content already
                            // shown stays.
                            if(isQuest)
                                listener.setError(newQuestionDetailBeanBaseNewData.getMessage());
                            else
                                listener.loadMoreComplete();
                            ToastUtils.show(newQuestionDetailBeanBaseNewData.getMessage());
                            listener.dismissRefresh();
                        }
                    }

                    @Override
                    public void getErrorMessge(String errorMessge) {
                        if(isQuest)
                            listener.setError(errorMessge);
                        listener.dismissRefresh();
                    }
                });
    }

    /**
     * Adds pageNumber, a fixed pageSize of 10 and, when one is stored, the ticket to the caller's
     * map, so the map is changed in place and must be mutable.
     */
    public void getDetailInfo(BaseActivity activity, Map<String, String> map, boolean isRefresh, NewConsulationListener listener){
        if (isRefresh) {
            pageSize = 1;
        }
        map.put("pageNumber", pageSize + "");
        map.put("pageSize", "10");
        // The ticket comes from the "Token1" preference; a null or empty value is left out of the
        // request.
        String token = PrefUtils.getSingleton().getString("Token1");
        if (!TextUtils.isEmpty(token))
            map.put("ticket", token);
        RetrofitHelper.getFindApi().getReplyList( map)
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
                        listener.loadMoreComplete();
                    }

                    @Override
                    public void onNext(BaseNewData<ReplyInfoBean> replyInfoBeanBaseNewData) {
                        if (replyInfoBeanBaseNewData.isStatus()) {
                            if (replyInfoBeanBaseNewData.getData() != null && replyInfoBeanBaseNewData.getData().getReplyList() != null&&replyInfoBeanBaseNewData.getData().getReplyList().getList().size()>0) {
                                // count is taken before the best reply is inserted, so it counts
                                // only the server's replies. 10 replies plus a best reply give a
                                // count of 10 and move pageSize to 2, while 6 replies end paging.
                                int count = replyInfoBeanBaseNewData.getData().getReplyList().getList().size();
                                // On page 1 the best reply goes to the front of the returned list,
                                // changing that list before loadData receives it.
                                if (pageSize == 1) {
                                    if (replyInfoBeanBaseNewData.getData().getBestReply() != null) {
                                        replyInfoBeanBaseNewData.getData().getReplyList().getList().add(0,replyInfoBeanBaseNewData.getData().getBestReply());
                                        listener.loadData(replyInfoBeanBaseNewData.getData().getReplyList().getList());
                                    }
                                    else
                                        listener.loadData(replyInfoBeanBaseNewData.getData().getReplyList().getList());
                                } else {
                                    listener.loadMoreData(replyInfoBeanBaseNewData.getData().getReplyList().getList());
                                }
                                if (count < 10) {
                                    listener.loadNoMore(true);
                                } else {
                                    pageSize++;
                                    listener.loadMoreComplete();
                                }
                            } else {
                                // An empty list ends paging even on page 1, so a best reply is not
                                // shown on its own.
                                listener.loadNoMore(true);
                            }
                        } else {
                            // A false status closes the load-more indicator and shows the message
                            // without ending paging, so loading more can be tried again.
                            listener.loadMoreComplete();
                            ToastUtils.show(replyInfoBeanBaseNewData.getMessage());
                        }
                    }

                });
    }
}
