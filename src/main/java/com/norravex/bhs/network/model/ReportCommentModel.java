/*
 * Sends a status change for one comment reply to the server and reports the outcome, keyed by list
 * position, through ReportCommentListener. The request carries the token stored under "Token1" in
 * PrefUtils. It runs on the io scheduler, delivers on the main thread and is bound to the activity
 * lifecycle.
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseData;
import com.norravex.bhs.listener.ReportCommentListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.util.PrefUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ReportCommentModel extends NewReplyModel {

    public void isComment(BaseActivity baseActivity, String commentId, int replyId, int status, ReportCommentListener reportCommentListener,int position) {
        // commentId, replyId and status go to the API as given. The token is read from PrefUtils
        // on each call, so a token saved later is used by the next request.
        RetrofitHelper.getFindApi().isComment(commentId, replyId, status, PrefUtils.getSingleton().getString("Token1")).compose(baseActivity.bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread()).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {
            }
        }).subscribe(new ErrorSubscribe<BaseData>(baseActivity) {

            @Override
            public void onNext(BaseData baseData) {
                // Success returns both the position and the replyId. A failed status returns only
                // the position and shows the server message as a toast.
                if (baseData.isSuccess()){
                    reportCommentListener.success(position,replyId);
                }else {
                    reportCommentListener.error(position);
                    ToastUtils.show(baseData.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first so the base subscriber's own error handling still
                // applies. The listener then gets the same error callback as for a failed status,
                // so the caller handles both failure kinds in one place.
                super.onError(e);
                reportCommentListener.error(position);

            }

            @Override
            public void getErrorMessge(String message) {

            }
        });
    }
}
