/*
 * Submits a reply and, when images are attached, uploads them first. The overload that takes a
 * list of file paths sends the files as one multipart upload; once the server returns at least one
 * image URL, it stores the URLs on the ReplyBean and calls the other overload to post the reply
 * itself. Each request is bound to the activity lifecycle, calls mySetLoading when subscribed and
 * calls replyDismissRefresh when it ends.
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.ImUrlDB;
import com.norravex.bhs.beans.ReplyBean;
import com.norravex.bhs.listener.NewReplyListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.util.ErrorUitls;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NewReplyModel {

   /**
    * Posts the reply bean and reports through replySuccess: true on a successful status and false
    * on a stream error; a false status only shows the server message and does not call
    * replySuccess.
    */
   public void getReplyInfo(BaseActivity activity, ReplyBean bean, NewReplyListener listener){
        RetrofitHelper.getFindApi().getReplyInfo( bean)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        listener.mySetLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.replyDismissRefresh();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseNewData>(activity) {
                    @Override
                    public void getErrorMessge(String errorMessge) {

                    }

                    @Override
                    public void onNext(BaseNewData baseNewData) {
                        if (baseNewData.isStatus()) {
                            if (baseNewData.getData() != null) {
                                // On success, any returned data is shown as a toast using its
                                // toString.
                                ToastUtils.show(baseNewData.getData().toString());
                            }
                            listener.replySuccess(baseNewData.isStatus());
                        } else {
                            ToastUtils.show(baseNewData.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After ErrorSubscribe has handled the error, the listener is told that
                        // the reply failed.
                        listener.replySuccess(false);
                    }
                });
    }

    /**
     * Each path becomes a form part named imgfile0, imgfile1 and so on, carrying the file's own
     * name; the list must not be empty, because OkHttp's MultipartBody.Builder refuses to build a
     * body without parts.
     */
    public void getReplyInfo(List<String> lists,BaseActivity context ,ReplyBean replyBean,NewReplyListener listener){
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        for (int i = 0; i < lists.size(); i++) {
            File file=new File(lists.get(i));
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("imgfile"+i, file.getName(), body);
        }

        List<MultipartBody.Part> parts = builder.build().parts();
        // The reply is posted only from this upload's success callback, so the two requests always
        // run in sequence.
        RetrofitHelper.getFileApi().uploadImage("file",parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        listener.mySetLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.replyDismissRefresh();
                    }
                })
                .subscribe(new Observer<ImUrlDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ImUrlDB imUrlDB) {
                        // The reply is posted only when the upload succeeds with a non-empty URL
                        // list; a successful upload with no URLs posts nothing and shows no
                        // message.
                        if (imUrlDB.isStatus()) {
                            if (imUrlDB.getData().size() > 0) {
                                replyBean.setImages(imUrlDB.getData());
                                // The chained request triggers its own mySetLoading and
                                // replyDismissRefresh, so the listener receives each of these once
                                // per request.
                                getReplyInfo(context, replyBean,listener);
                            }
                        } else {
                           ToastUtils.show(imUrlDB.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An upload failure only shows a toast; replySuccess is not called on this
                        // path.
                        ToastUtils.show(ErrorUitls.getMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
