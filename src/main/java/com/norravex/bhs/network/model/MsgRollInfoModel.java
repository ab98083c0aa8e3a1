/*
 * Holds three message calls. Each runs on an io thread, delivers on the main thread and is bound
 * to the activity's lifecycle. getMsgRollInfo loads the rolling message data and reports success
 * or a server message to a MsgRollListener. MsgSelf sends a MessageSelfBean and ignores the reply.
 * warnconfig sends a config string and posts the returned StatusData on the default EventBus, so
 * the result reaches subscribers of that type rather than a listener.
 */
package com.norravex.bhs.network.model;

import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseData;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.MessageRollBeans;
import com.norravex.bhs.beans.MessageSelfBean;
import com.norravex.bhs.beans.StatusData;
import com.norravex.bhs.listener.MsgRollListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class MsgRollInfoModel {

    public void getMsgRollInfo(BaseActivity activity, final MsgRollListener listener) {
        RetrofitHelper.getMessageApi().getMsgRollInfo()
                .compose(activity.<MessageRollBeans>bindToLifecycle())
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
                .subscribe(new ErrorSubscribe<MessageRollBeans>(activity) {
                    @Override
                    public void onNext(MessageRollBeans messageRollBeans) {
                        // A successful status with null data calls neither succeed nor failed, so
                        // the listener hears nothing.
                        if (messageRollBeans.isStatus()) {
                            if (messageRollBeans.getData() != null) {
                                listener.succeed(messageRollBeans);
                            }
                        } else {
                            // A failed status passes the server message to the listener without
                            // any toast.
                            listener.failed(messageRollBeans.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {
                    }

                    // This override does not call super, so ErrorSubscribe's own onError handling
                    // does not run, and a request failure is not reported to the listener.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * The reply and any failure are both ignored, so the caller gets no signal of whether the
     * MessageSelfBean was accepted.
     */
    public void MsgSelf(BaseActivity activity, MessageSelfBean selfBean) {
        RetrofitHelper.getJkApi().msgSelf(selfBean)
                .compose(activity.<BaseData>bindToLifecycle())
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
                .subscribe(new ErrorSubscribe<BaseData>(activity) {
                    @Override
                    public void onNext(BaseData baseData) {

                    }

                    @Override
                    public void getErrorMessge(String message) {
                    }
                });
    }

    /**
     * isConfig goes to the API as given, and the outcome is delivered only through EventBus.
     */
    public void warnconfig(BaseActivity activity, String isConfig) {
        RetrofitHelper.getJkApi().warnconfig(isConfig)
                .compose(activity.<BaseNewData<StatusData>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscribe<BaseNewData<StatusData>>(activity) {
                    @Override
                    public void onNext(BaseNewData<StatusData> data) {
                        StatusData data1 = data.getData();
                        // Posts only when the status succeeded and data is present. A plain post
                        // reaches only subscribers already registered for StatusData on the
                        // default bus.
                        if (data.isStatus() && data1 != null) {
                            EventBus.getDefault().post(data1);
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {
                    }
                });
    }

}
