/*
 * Wraps the app's user-related network calls and reports each outcome to a caller-supplied
 * listener rather than returning values. Two styles are mixed: Rx chains from RetrofitHelper that
 * switch to the main thread and are bound to the caller's lifecycle, and one-off Retrofit
 * instances built per call on the getOkHttpClientNoheader client, whose Call is enqueued. Shared
 * state lives in ConstantUrl statics: ImLogin and ShopLogin read Token at call time, so it must be
 * set before they run, while FchLogin writes fchToken and ShopLogin writes newShopToken with its
 * timestamp.
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.base.IBaseView;
import com.norravex.bhs.beans.Activity2022PostBeans;
import com.norravex.bhs.beans.SummaryBean;
import com.norravex.bhs.beans.ThirdPlateBean;
import com.norravex.bhs.beans.ThirdPlateParms;
import com.norravex.bhs.beans.UserBeans;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.fragment.BaseFragment;
import com.norravex.bhs.listener.UserBeansListener;
import com.norravex.bhs.model.User;
import com.norravex.bhs.network.ApiConstants;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.RetryCallback;
import com.norravex.bhs.network.api.JkApi;
import com.norravex.bhs.network.api.UserApi1;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.util.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UserBeansModel {

    /**
     * Fetches the current user's profile; the listener gets succes with the data only when the
     * status flag is true and data is present, and filed for any other delivered response, with
     * the subscription bound to the activity's lifecycle.
     */
    public void getUserBeans(final BaseActivity activity, final UserBeansListener listener) {
        RetrofitHelper.getUserApi().getUserInfoApi().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new Observer<UserBeans>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserBeans userBeans) {
                        if (userBeans.isStatus() && userBeans.getData() != null) {
                            listener.succes(userBeans.getData());
                        } else {
                            listener.filed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Logs in to the partner platform with the given parameters through a freshly built Retrofit
     * instance instead of RetrofitHelper's API objects; type is passed back unchanged so one
     * listener can tell which request answered.
     */
    public void FchLogin(final IBaseView listener, ThirdPlateParms parms, final int type) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://login-service.example/main/api/")
                .client(RetrofitHelper.getOkHttpClientNoheader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        JkApi userApi = retrofit.create(JkApi.class);
        Call<BaseNewData<ThirdPlateBean>> call = userApi.loginFch( parms);
        call.enqueue(new RetryCallback<ThirdPlateBean>() {
            @Override
            public void onRequestResponse(Call<BaseNewData<ThirdPlateBean>> call, BaseNewData<ThirdPlateBean> result) {
                Utils.log("合作平台登录成功==========",101);
                ThirdPlateBean user = result.getData();
                // The token is stored globally before loadData runs, so code triggered by the
                // listener already sees the new ConstantUrl.fchToken.
                ConstantUrl.fchToken = user.getToken();
                listener.loadData(user, type);
            }

            @Override
            public void onRequestFail(Call<BaseNewData<ThirdPlateBean>> call, String error) {
                Utils.log("合作平台登录失败========="+error,101);
                listener.errorData(error);
            }
        });
    }

    /**
     * Uses the current ConstantUrl.Token, read at call time and prefixed before being passed to
     * loginIM; the resulting User is forwarded as is with the caller's type.
     */
    public void ImLogin(final IBaseView listener, final int type) {
        String fchToken = "acb " + ConstantUrl.Token;
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://app-service.example/prod-app/api/")
                .client(RetrofitHelper.getOkHttpClientNoheader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        UserApi1 userApi = retrofit.create(UserApi1.class);
        Call<BaseNewData<User>> call = userApi.loginIM(fchToken);
        call.enqueue(new RetryCallback<User>() {
            @Override
            public void onRequestResponse(Call<BaseNewData<User>> call, BaseNewData<User> result) {
                Utils.log("动态登录成功==========",101);
                listener.loadData(result.getData(), type);
            }

            @Override
            public void onRequestFail(Call<BaseNewData<User>> call, String error) {
                Utils.log("动态登录失败========="+error,101);
                listener.errorData(error);
            }

        });
    }

    /**
     * Exchanges ConstantUrl.Token for a shop token; here tag is the value handed back to loadData
     * alongside the token string.
     */
    public void ShopLogin(final IBaseView listener, final int tag) {
        String fchToken = "acb " + ConstantUrl.Token;
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ApiConstants.URLV3)
                .client(RetrofitHelper.getOkHttpClientNoheader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        JkApi userApi = retrofit.create(JkApi.class);
        Call<BaseNewData<String>> call = userApi.getShopToken(fchToken);
        call.enqueue(new RetryCallback<String>() {
            @Override
            public void onRequestResponse(Call<BaseNewData<String>> call, BaseNewData<String> result) {
                Utils.log("商城登录成功==========",101);
                // If the result or its data is null, a toast is shown and the listener's
                // errorData is called.
                if (result != null) {
                    if (result.getData() != null) {
                        // The token and its fetch time, in milliseconds since the epoch from
                        // Date.getTime, are both saved before the listener runs, so any check of
                        // the token's age sees the fresh pair.
                        ConstantUrl.newShopToken = result.getData();
                        ConstantUrl.newShopTokenTimestamp = new Date().getTime();
                        listener.loadData(result.getData(), tag);
                        Utils.log("当前获取shoptoken：值存储1："+ConstantUrl.newShopTokenTimestamp,101);
                    } else {
                        ToastUtils.show("商城登录失败:数据为null");
                        listener.errorData("商城登录失败:数据为null");
                    }
                } else {
                    ToastUtils.show("商城登录失败:null");
                    listener.errorData("商城登录失败:null");
                }
            }

            @Override
            public void onRequestFail(Call<BaseNewData<String>> call, String error) {
                listener.errorData(error);
                Utils.log("商城登录失败========="+error,101);
            }
        });
    }

    /**
     * Fetches a summary for the token the caller passes in; unlike the login methods it reads no
     * global token, and type is returned with the data.
     */
    public void getSummary(final IBaseView listener, String token,final int type) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://app-service.example/prod-app/api/")
                .client(RetrofitHelper.getOkHttpClientNoheader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        UserApi1 userApi = retrofit.create(UserApi1.class);
        Call<BaseNewData<SummaryBean>> call = userApi.getSummary(token);
        // A plain Retrofit Callback without retry. For a non-2xx response, body() is null and the
        // listener gets errorData with the response message.
        call.enqueue(new Callback<BaseNewData<SummaryBean>>() {
            @Override
            public void onResponse(Call<BaseNewData<SummaryBean>> call, Response<BaseNewData<SummaryBean>> response) {
                BaseNewData<SummaryBean> result = response.body();
                if (result != null){
                    // A body whose data is null is still treated as failure, and the listener gets
                    // the server's own message field rather than the HTTP reason phrase.
                    if (result.getData() != null){
                        listener.loadData(result.getData(),type);
                    }else{
                        listener.errorData(result.getMessage());
                    }
                } else {
                    listener.errorData(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseNewData<SummaryBean>> call, Throwable t) {
                Utils.log("getSummery error============"+t.getMessage(),101);
                // Throwable.getMessage can be null, so the listener may receive a null error
                // string here.
                listener.errorData(t.getMessage());
            }
        });
    }


    /**
     * Only the status flag decides success: when true, the untyped data of the raw BaseNewData is
     * forwarded with type, otherwise the server message goes to errorData.
     */
    public void showSecurity(final BaseFragment fragment, final IBaseView listener, final int type) {
        // Bound to the fragment's lifecycle. getErrorMessge passes transport errors to the
        // listener's errorData.
        RetrofitHelper.getUserApi().showSecurity().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .subscribe(new ErrorSubscribe<BaseNewData>() {
                    @Override
                    public void onNext(BaseNewData newData) {
                        if (newData.isStatus()) {
                            listener.loadData(newData.getData(), type);
                        }else {
                            listener.errorData(newData.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String errorMessge) {
                        listener.errorData(errorMessge);
                    }
                });
    }


    // Uploads the given client info together with the user's mobile number as client id
    public void postActivity2022(final BaseActivity fragment, final String model) {
        // The mobile number becomes the client id; a missing user, a null mobile or an empty
        // mobile leaves it as the empty string, and the post is still sent.
        UserBeans.DataBean userBean = UserBeansUtils.getInstance().getDataBean(fragment);
        String userPhone = "";
        if (userBean != null && userBean.getMobile() != null && !userBean.getMobile().equals("")) {
            userPhone = userBean.getMobile();
        }
        Activity2022PostBeans post = new Activity2022PostBeans();
        post.setClientId(userPhone);
        post.setClientInfo(model);

        // No listener is involved here; a successful status is only logged together with the model
        // string.
        RetrofitHelper.getOrderApi().postActivity2022(post).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .compose(fragment.bindToLifecycle())
                .subscribe(new Observer<BaseNewData>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNewData newData) {
                        if (newData.isStatus()) {
                            Utils.log( "postActivity2022上传成功:"+model,101);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
