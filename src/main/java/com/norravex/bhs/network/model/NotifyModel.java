/*
 * Fetches an advert and three kinds of rescue data, and hands each result to an IBaseView together
 * with the caller's requestTag, so one view can tell which request answered. The advert request
 * goes through RxJava with lifecycle binding. Each rescue request builds its own Retrofit instance
 * against ApiConstants.URLV3 with the header-adding OkHttp client and runs asynchronously through
 * Retrofit's enqueue. Each failure path of the rescue requests and of the advert request's
 * response handling ends in errorData, some with an empty message.
 */
package com.norravex.bhs.network.model;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.base.IBaseView;
import com.norravex.bhs.beans.AdverBean;
import com.norravex.bhs.beans.RescueBeans;
import com.norravex.bhs.beans.RescueProcessBeans;
import com.norravex.bhs.network.ApiConstants;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.RescueApi;
import com.norravex.bhs.other.ErrorSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NotifyModel {
    /**
     * Only the first advert of the returned list is passed to loadData; an empty or null list, or
     * a false status, reports the server message through errorData.
     */
    public void getAdvers1024(BaseActivity activity, IBaseView listener, int requestTag){
        RetrofitHelper.getJkApi().getAdvers1024()
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscribe<BaseNewData<List<AdverBean>>>() {
                    @Override
                    public void getErrorMessge(String errorMessge) {
                        // A failure passed on by ErrorSubscribe goes straight to errorData with
                        // its message.
                        listener.errorData(errorMessge);
                    }

                    @Override
                    public void onNext(BaseNewData<List<AdverBean>> advertsData) {
                        if (advertsData.isStatus()) {
                            List<AdverBean> adverBeans = advertsData.getData();
                            if (adverBeans != null && adverBeans.size() > 0) {
                                listener.loadData(adverBeans.get(0), requestTag);
                            }else {
                                listener.errorData(advertsData.getMessage());
                            }
                        }else {
                            listener.errorData(advertsData.getMessage());
                        }
                    }
                });
    }

    /**
     * Builds a Retrofit instance on each call with Gson conversion, so the JSON is mapped into
     * BaseNewData holding a list of RescueBeans; enqueue runs the call off the main thread, and on
     * Android Retrofit delivers the callback on the main thread.
     */
    public void getRescueVehicles(BaseActivity activity, IBaseView listener, int requestTag) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.URLV3)
                .client(RetrofitHelper.getOkHttpClientHaveAcbHeader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RescueApi rescueApi = retrofit.create(RescueApi.class);
        rescueApi.getRescueVehicles().enqueue(new Callback<BaseNewData<List<RescueBeans>>>() {
            @Override
            public void onResponse(Call<BaseNewData<List<RescueBeans>>> call, Response<BaseNewData<List<RescueBeans>>> response) {
                // isSuccessful covers HTTP 2xx codes only; any other code reports the HTTP status
                // message instead of a message from the body.
                if (response.isSuccessful()) {
                    List<RescueBeans> rescueBeansList = response.body().getData();
                    // A null data list is reported with an empty message, while an empty list
                    // still goes to loadData.
                    if (rescueBeansList != null) {
                        listener.loadData(rescueBeansList, requestTag);
                    } else {
                        listener.errorData("");
                    }
                } else {
                    listener.errorData(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseNewData<List<RescueBeans>>> call, Throwable t) {
                // Network and conversion failures arrive here with the throwable's message, which
                // can be null.
                listener.errorData(t.getMessage());
            }
        });
    }

    /**
     * Follows the same pattern as getRescueVehicles for the progress entries of one VIN, but each
     * failure also shows a toast, using the body's message when data is null.
     */
    public void getRescueVinProcess(String vin, IBaseView listener, int requestTag) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.URLV3)
                .client(RetrofitHelper.getOkHttpClientHaveAcbHeader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RescueApi rescueApi = retrofit.create(RescueApi.class);
        rescueApi.getRescueProgressList(vin).enqueue(new Callback<BaseNewData<List<RescueProcessBeans>>>() {
            @Override
            public void onResponse(Call<BaseNewData<List<RescueProcessBeans>>> call, Response<BaseNewData<List<RescueProcessBeans>>> response) {
                if (response.isSuccessful()) {
                    List<RescueProcessBeans> processBeansList = response.body().getData();
                    if (processBeansList != null) {
                        listener.loadData(processBeansList, requestTag);
                    } else {
                        ToastUtils.show(response.body().getMessage());
                        listener.errorData("");
                    }
                } else {
                    ToastUtils.show(response.message());
                    listener.errorData(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseNewData<List<RescueProcessBeans>>> call, Throwable t) {
                ToastUtils.show(t.getMessage());
                listener.errorData(t.getMessage());
            }
        });
    }

    /**
     * Follows the same pattern for the service letter of one VIN, delivered as a single string.
     */
    public void getRescueServiceLetter(String vin, IBaseView listener, int requestTag) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.URLV3)
                .client(RetrofitHelper.getOkHttpClientHaveAcbHeader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RescueApi rescueApi = retrofit.create(RescueApi.class);
        rescueApi.getRescueServiceLetter(vin).enqueue(new Callback<BaseNewData<String>>() {
            @Override
            public void onResponse(Call<BaseNewData<String>> call, Response<BaseNewData<String>> response) {
                if (response.isSuccessful()) {
                    String serviceLetterStr = response.body().getData();
                    // Any non-null string goes to loadData, including an empty one; only null is
                    // treated as a failure.
                    if (serviceLetterStr != null) {
                        listener.loadData(serviceLetterStr, requestTag);
                    } else {
                        ToastUtils.show(response.body().getMessage());
                        listener.errorData("");
                    }
                } else {
                    ToastUtils.show(response.message());
                    listener.errorData(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseNewData<String>> call, Throwable t) {
                ToastUtils.show(t.getMessage());
                listener.errorData(t.getMessage());
            }
        });
    }
}
