/*
 * Wraps a Retrofit callback so that a request whose response body or data is null, or that fails
 * outright, is sent again after a delay until the retry limit runs out. onResponse and onFailure
 * share one retry counter. Each retry clones the call in a Timer task and enqueues the copy with
 * this same callback, so only the final outcome reaches the subclass through onRequestResponse or
 * onRequestFail.
 */
package com.norravex.bhs.network;

import android.text.TextUtils;

import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.Utils;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 调用框架进行网络请求时，对发生错误的调用进行重试
 */
public abstract class RetryCallback<T> implements Callback<BaseNewData<T>> {
    /**
     * Holds the latest clone; a Retrofit Call can run only once, so every retry needs a new copy.
     */
    private Call<BaseNewData<T>> mCall;
    /**
     * 默认重试次数
     */
    private int mRetryCount = 3;

    /**
     * 当前重试次数
     */
    private int mCurrentRetryCount;

    /**
     * 默认重试时间间隔 500ms
     */
    private long mRetryInterval = 500;
    private Timer timer = new Timer();

    @Override
    public void onResponse(Call<BaseNewData<T>> call, final Response<BaseNewData<T>> response) {
        BaseNewData<T> r = response.body();
        if(r != null && r.getData() != null) {
            timer.cancel();
            onRequestResponse(call, r);
        } else {
            // With the limit of 3, counts 1 to 3 give three retries after the first try, and the
            // fourth failure goes to onRequestFail.
            if (mCurrentRetryCount < mRetryCount) {
                mCurrentRetryCount++;
                retryRequest(call);
            } else {
                // The message is getMessage if non-empty, else getMsg if non-empty, else empty; a
                // null body also gives an empty message.
                onRequestFail(call, r != null ? (TextUtils.isEmpty(r.getMessage()) ? (!TextUtils.isEmpty(r.getMsg())?r.getMsg():""):r.getMessage()) : "");
                cancelCall();
            }
        }
    }

    @Override
    public void onFailure(Call<BaseNewData<T>> call, Throwable t) {
        if (mCurrentRetryCount < mRetryCount) {
            mCurrentRetryCount++;
            retryRequest(call);
        } else {
            onRequestFail(call, t.getMessage());
            cancelCall();
        }
    }

    private void retryRequest(final Call<BaseNewData<T>> call) {
        Utils.log("retryRequest============" + TextEmptyUtils.isEmpty(call.request().url().url().toString()), 101);

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                mCall = call.clone();
                mCall.enqueue(RetryCallback.this);
            }
        };

        timer.schedule(task, mRetryInterval);
    }

    public abstract void onRequestResponse(Call<BaseNewData<T>> call, BaseNewData<T> data);

    public abstract void onRequestFail(Call<BaseNewData<T>> call, String msg);

    public void cancelCall() {
        timer.cancel();
    }

}
