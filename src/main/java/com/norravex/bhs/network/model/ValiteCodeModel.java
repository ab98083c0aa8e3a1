/*
 * Sends account-verification requests (checking a code, sending a code, changing a password and
 * resetting it) and reports results through one ValidateCodeListener. All four methods share one
 * pipeline: the request runs on the io scheduler, results arrive on the main thread, setLoading
 * fires when the subscription starts and dismissRefresh after the stream terminates, and the chain
 * is bound to the activity's lifecycle. Each method has its own success and error pair on the
 * listener, and a false status flag is also shown as a toast with the server message. The class
 * holds no state.
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.CodeSendBean;
import com.norravex.bhs.beans.ModifyPasswordBean;
import com.norravex.bhs.beans.ResetPassword;
import com.norravex.bhs.beans.ValidateCodeBean;
import com.norravex.bhs.listener.ValidateCodeListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ValiteCodeModel {
    /**
     * Verifies a code; a transport error reaches error without the toast that a rejected code
     * gets.
     */
    public void valiteCodeInfo(BaseActivity mActivity, ValidateCodeBean mValidateCodeBean, final ValidateCodeListener mListener) {
        // The first subscribeOn, nearest the source, decides where the request runs (io); the
        // later subscribeOn(mainThread) only moves the subscription step, so setLoading in
        // doOnSubscribe runs on the main thread.
        RetrofitHelper.getAccountApi().getVcodeInfo(mValidateCodeBean)
                .compose(mActivity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mListener.setLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mListener.dismissRefresh();
                    }
                }).subscribe(new ErrorSubscribe<BaseNewData>(mActivity) {
            @Override
            public void onNext(BaseNewData mValidateCodeBeans) {
                // isStatus is the server's verdict; a delivered response with a false status
                // counts as failure and its message is both passed to the listener and toasted.
                if (mValidateCodeBeans.isStatus()) {
                    mListener.success();
                } else {
                    mListener.error(mValidateCodeBeans.getMessage());
                    ToastUtils.show(mValidateCodeBeans.getMessage());
                }

            }

            @Override
            public void getErrorMessge(String errorMessage) {
                mListener.error(errorMessage);
            }
        });
    }

    /**
     * Requests a code to be sent; both outcomes are toasted here, a fixed confirmation on success
     * and the server or transport message on failure.
     */
    public void sendCodeInfo(BaseActivity mActivity, CodeSendBean mValidateCodeBean, final ValidateCodeListener mListener) {
        RetrofitHelper.getAccountApi().getVcodeSendInfo(mValidateCodeBean)
                .compose(mActivity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mListener.setLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mListener.dismissRefresh();
                    }
                }).subscribe(new ErrorSubscribe<BaseNewData>(mActivity) {
            @Override
            public void onNext(BaseNewData mValidateCodeBeans) {
                if (mValidateCodeBeans.isStatus()) {
                    mListener.sendSuccess();
                    ToastUtils.show("验证码发送成功");
                } else {
                    mListener.sendError(mValidateCodeBeans.getMessage());
                    ToastUtils.show(mValidateCodeBeans.getMessage());
                }

            }

            @Override
            public void getErrorMessge(String errorMessage) {
                mListener.sendError(errorMessage);
                ToastUtils.show(errorMessage);
            }
        });
    }

    /**
     * Changes the password; as in valiteCodeInfo, transport errors go to passwordError without a
     * toast, while a false status is toasted.
     */
    public void passwordUpdate(BaseActivity mActivity, ModifyPasswordBean mModifyPasswordBean, final ValidateCodeListener mListener) {
        RetrofitHelper.getAccountApi().getPasswordUpdate(mModifyPasswordBean)
                .compose(mActivity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mListener.setLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mListener.dismissRefresh();
                    }
                }).subscribe(new ErrorSubscribe<BaseNewData>(mActivity) {
            @Override
            public void onNext(BaseNewData mValidateCodeBeans) {
                if (mValidateCodeBeans.isStatus()) {
                    mListener.passwordSuccess();
                } else {
                    mListener.passwordError(mValidateCodeBeans.getMessage());
                    ToastUtils.show(mValidateCodeBeans.getMessage());
                }

            }

            @Override
            public void getErrorMessge(String errorMessage) {
                mListener.passwordError(errorMessage);
            }
        });
    }

    /**
     * Resets the password; as in sendCodeInfo, every failure, whether a false status or a
     * transport error, is both reported through resetError and toasted.
     */
    public void resetPassword(BaseActivity mActivity, ResetPassword mModifyPasswordBean, final ValidateCodeListener mListener) {
        RetrofitHelper.getAccountApi().getResetPassword(mModifyPasswordBean)
                .compose(mActivity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mListener.setLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mListener.dismissRefresh();
                    }
                }).subscribe(new ErrorSubscribe<BaseNewData>(mActivity) {
            @Override
            public void onNext(BaseNewData mValidateCodeBeans) {
                if (mValidateCodeBeans.isStatus()) {
                    mListener.resetSuccess();
                } else {
                    mListener.resetError(mValidateCodeBeans.getMessage());
                    ToastUtils.show(mValidateCodeBeans.getMessage());
                }

            }

            @Override
            public void getErrorMessge(String errorMessage) {
                mListener.resetError(errorMessage);
                ToastUtils.show(errorMessage);
            }
        });
    }


}
