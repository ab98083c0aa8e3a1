/*
 * Loads a user's profile, pages through that user's reply details, and sets a remark name for
 * another user, reporting to PersonalAnswerListener or ResolvedDetailListener. The profile calls
 * only toast on failure. replyDetail keeps its own paging state across calls in pageSizeDetail and
 * isReplyDetail and drives an empty view through the numbered states 1, 2 and 3. Every request
 * runs on io, answers on the main thread and is bound to the activity lifecycle.
 */
package com.norravex.bhs.network.model;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseData;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.PersonInfoBean;
import com.norravex.bhs.beans.ReplyDetailBean;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.listener.PersonalAnswerListener;
import com.norravex.bhs.listener.ResolvedDetailListener;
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

public class PersonalAnswerModel extends LoginModel {

    /**
     * Page number for replyDetail, sent as pageNumber. It is reset to 1 at the start of a refresh
     * and raised by one after each full page of 10.
     */
    private int pageSizeDetail = 1;
    /**
     * True until the first non-empty page arrives. While it is true, the empty view shows states
     * 1, 2 or 3 instead of load-more feedback.
     */
    private boolean isReplyDetail = true;

    /**
     * Fetches a profile with the caller's query map in a BaseNewData envelope checked by isStatus.
     * A false status or null data is only toasted with the server message.
     */
    public void getPersonalInfo(BaseActivity activity,Map<String, String> maps, final PersonalAnswerListener listener) {
        RetrofitHelper.getUserApi().getPersonInfo(maps)
                .compose(activity.<BaseNewData<PersonInfoBean>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseNewData<PersonInfoBean>>() {
                    @Override
                    public void accept(BaseNewData<PersonInfoBean> personInfoBeanBaseNewData) throws Exception {
                        if(personInfoBeanBaseNewData.isStatus()){
                            if(personInfoBeanBaseNewData.getData()!=null){
                                listener.setPersonInfo(personInfoBeanBaseNewData.getData());
                            }else {
                                ToastUtils.show(personInfoBeanBaseNewData.getMessage());
                            }
                        }else {
                            ToastUtils.show(personInfoBeanBaseNewData.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(ErrorUitls.getMessage(throwable));
                    }
                });
    }

    /**
     * Same flow as getPersonalInfo but by user id, against a BaseData envelope whose success flag
     * is isSuccess rather than isStatus.
     */
    public void getMySelfInfo(BaseActivity activity,String queryUserId, final PersonalAnswerListener listener) {
        RetrofitHelper.getUserApi().getMyselfInfo(queryUserId)
                .compose(activity.<BaseData<PersonInfoBean>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseData<PersonInfoBean>>() {
                    @Override
                    public void accept(BaseData<PersonInfoBean> personInfoBeanBaseData) throws Exception {
                        if(personInfoBeanBaseData.isSuccess()){
                            if(personInfoBeanBaseData.getData()!=null){
                                listener.setPersonInfo(personInfoBeanBaseData.getData());
                            }else {
                                ToastUtils.show(personInfoBeanBaseData.getMessage());
                            }
                        }else {
                            ToastUtils.show(personInfoBeanBaseData.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(ErrorUitls.getMessage(throwable));
                    }
                });
    }


    public void replyDetail(BaseActivity activity, String uid, final ResolvedDetailListener listener, final boolean isRefresh){
        // Unlike the order and vehicle lists, the counter is reset before the request, so a
        // refresh always asks for page 1.
        if(isRefresh){
            pageSizeDetail = 1;
        }
        // The query is built here: 10 rows per page, the current page number, the user id, and the
        // ticket when a token is set.
        Map<String,String> maps = new HashMap<>();
        maps.put("pageSize", "10");
        maps.put("pageNumber", pageSizeDetail + "");
        maps.put("userId",uid);
        // The ticket key is left out entirely when ConstantUrl.Token is null or empty.
        if(!TextUtils.isEmpty(ConstantUrl.Token)){
            maps.put("ticket", ConstantUrl.Token);
        }
        RetrofitHelper.getFindApi().getReplyDetail(maps)
                .compose(activity.<BaseNewData<List<ReplyDetailBean>>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Before the first page is shown, the empty view is put in state 1 while
                        // the request runs.
                        if(isReplyDetail){
                            listener.showEmpty(true);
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
                .subscribe(new Consumer<BaseNewData<List<ReplyDetailBean>>>() {
                    @Override
                    public void accept(BaseNewData<List<ReplyDetailBean>> replyDetailBeanBaseNewData) throws Exception {
                        if(replyDetailBeanBaseNewData.isStatus()){
                            if(replyDetailBeanBaseNewData.getData()!=null&&replyDetailBeanBaseNewData.getData().size()>0){
                                isReplyDetail = false;
                                // Example: a refresh sets pageSizeDetail to 1, 10 replies come
                                // back and go to loadData, and the counter moves to 2. The next
                                // non-refresh call sends pageNumber 2 and appends. Seven replies
                                // would end paging instead.
                                if(pageSizeDetail ==1){
                                    listener.loadData(replyDetailBeanBaseNewData.getData());
                                }else {
                                    listener.loadMoreData(replyDetailBeanBaseNewData.getData());
                                }
                                if (replyDetailBeanBaseNewData.getData().size() < 10) {
                                    listener.loadNoMore(true);
                                } else {
                                    pageSizeDetail++;
                                    listener.loadMoreComplete();
                                }
                                listener.showEmpty(false);
                            }else {
                                // No replies on the first request give state 2; later, an empty
                                // page only closes the load-more.
                                if(isReplyDetail){
                                    listener.showEmptyStatus(2);
                                }else {
                                    listener.loadMoreComplete();
                                }
                                listener.loadNoMore(true);
                            }
                        }else {
                            // A false status gives state 3 before any data and otherwise closes
                            // the load-more; the message is toasted either way.
                            if(isReplyDetail){
                                listener.showEmptyStatus(3);
                            }else {
                                listener.loadMoreComplete();
                            }
                            ToastUtils.show(replyDetailBeanBaseNewData.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request failures set state 3 only before the first page, then toast the
                        // error text.
                        if(isReplyDetail){
                            listener.showEmptyStatus(3);
                        }
                        ToastUtils.show(ErrorUitls.getMessage(throwable));
                    }
                });
    }

    /**
     * Returns the page number the next non-refresh replyDetail call will send.
     */
    public int getPageSize(){
        return pageSizeDetail;
    }

    /**
     * Sets a remark name for queryUserId. isOnClick(false) when the request starts and
     * isOnClick(true) after it ends bracket the request for the listener.
     */
    public void setAlias(BaseActivity activity, String queryUserId, String alias, final PersonalAnswerListener listener) {
        RetrofitHelper.getUserApi().setRemark(queryUserId,alias)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        listener.isOnClick(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.isOnClick(true);
                    }
                })
                .subscribe(new Consumer<BaseNewData>() {
                    @Override
                    public void accept(BaseNewData baseNewData) throws Exception {
                        // On success, the listener gets isAliasSuccess followed by a fixed toast;
                        // a false status toasts the server message.
                        if(baseNewData.isStatus()){
                            listener.isAliasSuccess("");
                            ToastUtils.show("设置成功");
                        }else {
                            ToastUtils.show(baseNewData.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(ErrorUitls.getMessage(throwable));
                    }
                });
    }
}
