/*
 * Sends the app's home page, moto insurance and web container requests to several back ends.
 * Network methods either use RetrofitHelper's shared JkApi or build a fresh Retrofit for one of
 * the fixed base addresses. They enqueue asynchronously and pass the reply to a callback picked by
 * its wrapper type: retry() for BaseNewData, V2Callback for BaseDataV2 (status flag) and
 * ShopCallback for BaseGPSData (body code 200). A few use RxJava instead, running on the io
 * scheduler and delivering on the main thread. Most end in one loadData or errorData call carrying
 * the caller's int type. The delete and video upload paths report through the adapter, toasts or a
 * Handler instead.
 */
package com.norravex.bhs.network.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.SecondBikeListAdapter;
import com.norravex.bhs.base.BaseGPSData;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.base.IBaseView;
import com.norravex.bhs.beans.AdvertBean;
import com.norravex.bhs.beans.AdvertBody;
import com.norravex.bhs.beans.AuthorizedLinkBean;
import com.norravex.bhs.beans.BaseDataV2;
import com.norravex.bhs.beans.CreditsBalanceBean;
import com.norravex.bhs.beans.GetThirdKeyBean;
import com.norravex.bhs.beans.GetTokenBean;
import com.norravex.bhs.beans.HotProductBean;
import com.norravex.bhs.beans.IsReveiveBean;
import com.norravex.bhs.beans.MotoJQXConfigBean;
import com.norravex.bhs.beans.MotoJQXCountBean;
import com.norravex.bhs.beans.MotoJQXDialogBean;
import com.norravex.bhs.beans.MotoJQXOrderTipsBean;
import com.norravex.bhs.beans.MotoJQXTokenBean;
import com.norravex.bhs.beans.MotoJQXTokenParms;
import com.norravex.bhs.beans.MyButtonBean;
import com.norravex.bhs.beans.OssTokenBean;
import com.norravex.bhs.beans.PowerChargeBean;
import com.norravex.bhs.beans.ResultBean;
import com.norravex.bhs.beans.ShopUserBean;
import com.norravex.bhs.beans.TaoyoubaoBody;
import com.norravex.bhs.beans.ThirdGetTokenBody;
import com.norravex.bhs.beans.UploadBean;
import com.norravex.bhs.beans.VipMessageBean;
import com.norravex.bhs.beans.YiJiaYouBody;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.fragment.BaseFragment;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.CompanyEvents;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.network.ApiConstants;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.RetryCallback;
import com.norravex.bhs.network.api.CompanyApi;
import com.norravex.bhs.network.api.EventsApi;
import com.norravex.bhs.network.api.JkApi;
import com.norravex.bhs.network.api.MotoJQXApi;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.OssUtils;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Requests of the home page, the web containers and the fuel zone. Each reports through the
 * IBaseView it is given and passes its int type back unchanged.
 */
public class HomeModel {

    /**
     * Fixed base addresses for the extra Retrofit instances. Each ends in a slash, as Retrofit's
     * baseUrl requires for relative endpoint paths.
     */
    private static final String FCH_URL = "https://login-service.example/main/api/";
    private static final String SHOP_URL = "https://mall.example/api/";
    private static final String IM_URL = "https://api.example/prod-app/api/";
    private static final String MOTO_URL = "https://insure.example/";

    /**
     * Builds a new Retrofit on every call, with nothing cached. The Gson converter turns each JSON
     * reply into the bean type that the endpoint declares.
     */
    private static Retrofit retrofit(String url, OkHttpClient client) {
        return new Retrofit.Builder().baseUrl(url).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    private static JkApi fchApi() {
        // Uses the client without a preset auth header, so any token must be passed as a call
        // argument.
        return retrofit(FCH_URL, RetrofitHelper.getOkHttpClientNoheader()).create(JkApi.class);
    }

    private static JkApi shopApi() {
        return retrofit(SHOP_URL, RetrofitHelper.getOkHttpClientNoheader()).create(JkApi.class);
    }

    private static MotoJQXApi motoApi() {
        // Moto insurance endpoints return their own bean types rather than a shared wrapper, so
        // their callbacks are written out in each method.
        return retrofit(MOTO_URL, RetrofitHelper.getOkHttpClientNoheader()).create(MotoJQXApi.class);
    }

    private static String shopToken() {
        // Reads ConstantUrl.newShopToken at call time, so a token replaced later is used by the
        // next request.
        return "Bearer " + ConstantUrl.newShopToken;
    }

    /**
     * For BaseNewData replies: retried by RetryCallback, then data or the failure message.
     */
    private static <T> RetryCallback<T> retry(final IBaseView listener, final int type) {
        // Only the payload, not the wrapper, reaches loadData, tagged with the caller's type.
        // Failure text comes from RetryCallback as a ready string.
        return new RetryCallback<T>() {
            @Override
            public void onRequestResponse(Call<BaseNewData<T>> call, BaseNewData<T> data) {
                listener.loadData(data.getData(), type);
            }

            @Override
            public void onRequestFail(Call<BaseNewData<T>> call, String msg) {
                listener.errorData(msg);
            }
        };
    }

    /**
     * For BaseDataV2 replies: data when status is set and data present, else the message.
     */
    private static class V2Callback<T> implements Callback<BaseDataV2<T>> {
        /**
         * Both fields are fixed at construction, so one instance serves exactly one request.
         */
        private final IBaseView listener;
        private final int type;

        V2Callback(IBaseView listener, int type) {
            this.listener = listener;
            this.type = type;
        }

        @Override
        public void onResponse(Call<BaseDataV2<T>> call, Response<BaseDataV2<T>> response) {
            // For a non-2xx HTTP reply Retrofit leaves body() null. The HTTP status message is
            // then reported instead.
            BaseDataV2<T> result = response.body();
            // All three checks must hold. A reply with status true but no data still goes to
            // errorData with the server's message.
            if (result != null && result.isStatus() && result.getData() != null) {
                listener.loadData(result.getData(), type);
            } else {
                listener.errorData(result != null ? result.getMessage() : response.message());
            }
        }

        @Override
        public void onFailure(Call<BaseDataV2<T>> call, Throwable t) {
            // Covers transport errors and bodies that Gson could not parse. ErrorUitls turns the
            // Throwable into display text.
            listener.errorData(ErrorUitls.getMessage(t));
        }
    }

    /**
     * For shop (BaseGPSData) replies: data when code is 200, else the message.
     */
    private static class ShopCallback<T> implements Callback<BaseGPSData<T>> {
        private final IBaseView listener;
        private final int type;

        ShopCallback(IBaseView listener, int type) {
            this.listener = listener;
            this.type = type;
        }

        @Override
        public void onResponse(Call<BaseGPSData<T>> call, Response<BaseGPSData<T>> response) {
            BaseGPSData<T> result = response.body();
            // The 200 checked here is the code field inside the body, not the HTTP status. A body
            // with code 401 goes to errorData with its msg.
            if (result != null && result.getCode() == 200 && result.getData() != null) {
                listener.loadData(result.getData(), type);
            } else {
                listener.errorData(result != null ? result.getMsg() : response.message());
            }
        }

        @Override
        public void onFailure(Call<BaseGPSData<T>> call, Throwable t) {
            listener.errorData(ErrorUitls.getMessage(t));
        }
    }

    // ---------- home page ----------

    /**
     * Only a non-empty list is passed on, as callers read its first item.
     */
    public void getAdvert(BaseActivity activity, AdvertBody body, final IBaseView listener, final int type) {
        // Only success or a transport failure is reported. When status is false or the list is
        // empty, neither loadData nor errorData is called, so the view keeps its current state.
        RetrofitHelper.getJkApi().getAdvert(body).enqueue(new Callback<BaseDataV2<List<AdvertBean>>>() {
            @Override
            public void onResponse(Call<BaseDataV2<List<AdvertBean>>> call, Response<BaseDataV2<List<AdvertBean>>> response) {
                BaseDataV2<List<AdvertBean>> result = response.body();
                if (result != null && result.isStatus() && result.getData() != null && result.getData().size() > 0) {
                    listener.loadData(result.getData(), type);
                }
            }

            @Override
            public void onFailure(Call<BaseDataV2<List<AdvertBean>>> call, Throwable t) {
                listener.errorData(ErrorUitls.getMessage(t));
            }
        });
    }

    public void myButtons(HashMap<String, String> params, IBaseView listener, int type) {
        // The typed V2Callback makes loadData receive the List<MyButtonBean> payload.
        RetrofitHelper.getJkApi().myButtons(params).enqueue(new V2Callback<List<MyButtonBean>>(listener, type));
    }

    public void getRightMarket(IBaseView listener, int type) {
        // Raw V2Callback, so the payload reaches loadData with whatever type the endpoint
        // declares. ConstantUrl.fchToken is read when this call is made.
        fchApi().getRightMarket(ConstantUrl.fchToken).enqueue(new V2Callback(listener, type));
    }

    public void getVipMessage(String token, IBaseView listener, int type) {
        // The explicit type argument fixes retry's T to VipMessageBean, matching the endpoint's
        // BaseNewData type.
        RetrofitHelper.getJkApi().getVipMessage(token).enqueue(HomeModel.<VipMessageBean>retry(listener, type));
    }

    /**
     * The whole reply goes to the listener: its msg is read even when data is empty.
     */
    public void isReceive(final IBaseView listener, String token, final int type) {
        RetrofitHelper.getJkApi().isReceive(token).enqueue(new Callback<BaseNewData<IsReveiveBean>>() {
            @Override
            public void onResponse(Call<BaseNewData<IsReveiveBean>> call, Response<BaseNewData<IsReveiveBean>> response) {
                if (response.body() != null) {
                    // The wrapper itself is passed, not getData(), so the view can read the status
                    // and msg even when no data comes back.
                    listener.loadData(response.body(), type);
                } else {
                    listener.errorData(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseNewData<IsReveiveBean>> call, Throwable t) {
                listener.errorData(ErrorUitls.getMessage(t));
            }
        });
    }

    /**
     * Passes on the wash voucher page address.
     */
    public void washCarVoucher(final IBaseView listener, String token, final int type) {
        // Raw BaseNewData, so getData() is an untyped Object and the listener must cast it.
        RetrofitHelper.getJkApi().washCarVoucher(token).enqueue(new Callback<BaseNewData>() {
            @Override
            public void onResponse(Call<BaseNewData> call, Response<BaseNewData> response) {
                BaseNewData result = response.body();
                if (result != null && result.isStatus() && result.getData() != null) {
                    listener.loadData(result.getData(), type);
                } else {
                    listener.errorData(result != null ? result.getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseNewData> call, Throwable t) {
                listener.errorData(ErrorUitls.getMessage(t));
            }
        });
    }

    public void getHotProduct(BaseActivity activity, IBaseView listener, HashMap<String, String> params, int type) {
        // Goes to the shop service and is judged by ShopCallback's body code rather than a status
        // flag.
        shopApi().getHotProduct(params).enqueue(new ShopCallback<List<HotProductBean>>(listener, type));
    }

    /**
     * Passes on the shop reply code (the HTTP code when there is no body); 200 means the shop token
     * is still accepted.
     */
    public void getShopUser(final IBaseView listener, final int type) {
        shopApi().getShopUser(shopToken()).enqueue(new Callback<BaseGPSData<ShopUserBean>>() {
            @Override
            public void onResponse(Call<BaseGPSData<ShopUserBean>> call, Response<BaseGPSData<ShopUserBean>> response) {
                // Example: a non-2xx reply with no parsable body hands on its HTTP code, say 401,
                // while a body with code 200 hands on 200. The listener gets an Integer in both
                // cases, and errorData runs only on transport failure.
                listener.loadData(response.body() != null ? response.body().getCode() : response.code(), type);
            }

            @Override
            public void onFailure(Call<BaseGPSData<ShopUserBean>> call, Throwable t) {
                listener.errorData(ErrorUitls.getMessage(t));
            }
        });
    }

    public void getCredits(BaseFragment fragment, final IBaseView listener, final int type) {
        // The request runs on the io scheduler and onNext runs on the main thread, so listener
        // calls can touch views.
        RetrofitHelper.getJkApi().getCredits().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.<BaseNewData<List<CreditsBalanceBean>>>bindToLifecycle())
                .subscribe(new ErrorSubscribe<BaseNewData<List<CreditsBalanceBean>>>() {
                    @Override
                    public void onNext(BaseNewData<List<CreditsBalanceBean>> data) {
                        // A reply with status false is dropped silently. Only stream errors reach
                        // errorData, through getErrorMessge.
                        if (data.isStatus() && data.getData() != null) {
                            listener.loadData(data.getData(), type);
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {
                        listener.errorData(message);
                    }
                });
    }

    /**
     * Passes on the token the mutual-help page is opened with. Loading is shown while it runs.
     */
    public void getHuZhu(BaseActivity activity, final IBaseView listener, final int type) {
        RetrofitHelper.getJkApi().getHuZhu().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<BaseDataV2>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        listener.setLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        listener.hideLodaing();
                    }
                })
                .subscribe(new ErrorSubscribe<BaseDataV2>() {
                    @Override
                    public void onNext(BaseDataV2 data) {
                        if (data.isStatus() && data.getData() != null) {
                            listener.loadData(data.getData(), type);
                        } else {
                            listener.errorData(data.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {
                        listener.errorData(message);
                    }
                });
    }

    /**
     * Second-hand bike posts (events of t=2), 10 a page. The load-more indicator is stopped on
     * every outcome; a short page ends paging.
     */
    public void getSecondBikeTitle(final IBaseView listener, final int type, int page, final SmartRefreshLayout refreshLayout) {
        // LinkedHashMap keeps the query parameters in insertion order: pageNum, pageSize, t.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("pageNum", page);
        params.put("pageSize", 10);
        params.put("t", 2);
        // This service uses the client that adds a Bearer header, unlike the header-less clients
        // used by fchApi, shopApi and motoApi.
        EventsApi api = retrofit(IM_URL, RetrofitHelper.getOkHttpClientHaveBearerheader()).create(EventsApi.class);
        api.eventsList(params).enqueue(new Callback<BaseResponse<List<Events>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<Events>>> call, Response<BaseResponse<List<Events>>> response) {
                // Stopped before any check, so the indicator ends on error replies too.
                refreshLayout.finishLoadMore();
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    List<Events> datas = response.body().getData();
                    // With a page size of 10, a page of 7 rows calls finishLoadMoreWithNoMoreData.
                    // A full page of 10 leaves paging on, so a list ending exactly at a multiple
                    // of 10 needs one more request that comes back short.
                    if (datas.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    listener.loadData(datas, type);
                } else {
                    listener.errorData(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<Events>>> call, Throwable t) {
                refreshLayout.finishLoadMore();
                listener.errorData(ErrorUitls.getMessage(t));
            }
        });
    }

    /**
     * First page of a company's articles; typeId is the company id.
     */
    public void getCompanyEvents(final IBaseView listener, final int type, int typeId) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("companyId", typeId);
        params.put("pageNum", 1);
        params.put("pageSize", 10);
        CompanyApi api = retrofit(IM_URL, RetrofitHelper.getOkHttpClientHaveBearerheader()).create(CompanyApi.class);
        api.companyEvents(params).enqueue(new Callback<BaseResponse<ArrayList<CompanyEvents>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<CompanyEvents>>> call, Response<BaseResponse<ArrayList<CompanyEvents>>> response) {
                // Requires both HTTP success and a body code of 200. A 2xx reply with another code
                // reports the body's msg.
                if (response.isSuccessful() && response.body() != null && response.body().getCode() == 200 && response.body().getData() != null) {
                    listener.loadData(response.body().getData(), type);
                } else {
                    listener.errorData(response.body() != null ? response.body().getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<CompanyEvents>>> call, Throwable t) {
                listener.errorData(ErrorUitls.getMessage(t));
            }
        });
    }

    /**
     * Deletes a second-hand bike post; codes 200 and 500 remove its row.
     */
    public void deleteEventsSecondBike(Context context, long id, final int position, final SecondBikeListAdapter adapter) {
        // The progress dialog is shown before the request and dismissed first on every outcome, so
        // it never stays open.
        MProgressDialog.showProgress(context, NowLanguage.getLanguageString("a_base_submit"));
        EventsApi api = retrofit(IM_URL, RetrofitHelper.getOkHttpClientHaveBearerheader()).create(EventsApi.class);
        // The id is sent as its decimal string, so 42 becomes "42".
        api.deleteEventsById(id + "").enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                MProgressDialog.dismissProgress();
                if (response.isSuccessful() && response.body() != null) {
                    // A code of 500 removes the row as well as 200. Any other code leaves the list
                    // unchanged and shows the server's msg.
                    if (response.body().getCode() == 200 || response.body().getCode() == 500) {
                        // Uses the position captured when the call started. If rows move before
                        // the reply, that index is still the one removed.
                        adapter.remove(position);
                    } else {
                        ToastUtils.show(response.body().getMsg());
                    }
                } else {
                    ToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                MProgressDialog.dismissProgress();
                ToastUtils.show(t.getMessage());
            }
        });
    }

    /**
     * Report (check) of a post or user; the reply's ResultBean carries the text to show.
     */
    public void doCheck(IBaseView listener, String id, int type) {
        // Builds a Retrofit on ApiConstants.URLV3. The token is sent with the fixed prefix shown,
        // read from ConstantUrl.Token at call time.
        retrofit(ApiConstants.URLV3, RetrofitHelper.getOkHttpClientNoheader()).create(JkApi.class)
                .docheck("acb " + ConstantUrl.Token, id).enqueue(HomeModel.<ResultBean>retry(listener, type));
    }

    // ---------- moto insurance ----------

    /**
     * Signs the user in to the moto insurance service by mobile and passes on its DataBean (token).
     * hideLodaing is called when the request ends.
     */
    public void getMotoJQXToken(String mobile, final IBaseView listener, final int type) {
        // The request body carries only the mobile number.
        MotoJQXTokenParms parms = new MotoJQXTokenParms();
        parms.setMobile(mobile);
        motoApi().getMotoToken(parms).enqueue(new Callback<MotoJQXTokenBean>() {
            @Override
            public void onResponse(Call<MotoJQXTokenBean> call, Response<MotoJQXTokenBean> response) {
                // hideLodaing is called first on both paths, so the loading state ends before the
                // result or error is handled.
                listener.hideLodaing();
                MotoJQXTokenBean bean = response.body();
                if (bean != null && bean.getData() != null) {
                    listener.loadData(bean.getData(), type);
                } else {
                    // A body without data reports the service's msg. A non-2xx reply has no body
                    // and reports the HTTP message.
                    listener.errorData(bean != null ? bean.getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(Call<MotoJQXTokenBean> call, Throwable t) {
                listener.hideLodaing();
                listener.errorData(ErrorUitls.getMessage(t));
            }
        });
    }

    public void getMotoJQXConfig(final IBaseView listener, final int type) {
        motoApi().getMotoConfig().enqueue(new Callback<MotoJQXConfigBean>() {
            @Override
            public void onResponse(Call<MotoJQXConfigBean> call, Response<MotoJQXConfigBean> response) {
                // No data means no callback at all. Only a transport failure calls errorData.
                if (response.body() != null && response.body().getData() != null) {
                    listener.loadData(response.body().getData(), type);
                }
            }

            @Override
            public void onFailure(Call<MotoJQXConfigBean> call, Throwable t) {
                listener.errorData(ErrorUitls.getMessage(t));
            }
        });
    }

    /**
     * Hands hotData back when the pop-up config could be read, or null so the caller goes on
     * without the pop-up.
     */
    public void getMotoJQXDialogIsshow(final IBaseView listener, final int type, final MotoJQXConfigBean.DataBean hotData) {
        motoApi().getMotoDialogConfig().enqueue(new Callback<MotoJQXDialogBean>() {
            @Override
            public void onResponse(Call<MotoJQXDialogBean> call, Response<MotoJQXDialogBean> response) {
                // The dialog bean's contents are not examined: any parsed body passes hotData on.
                // A missing body passes null.
                listener.loadData(response.body() != null ? hotData : null, type);
            }

            @Override
            public void onFailure(Call<MotoJQXDialogBean> call, Throwable t) {
                // A failure also calls loadData with null, so this method never calls errorData
                // and the caller always gets exactly one loadData.
                listener.loadData(null, type);
            }
        });
    }

    public void getMotoOrderTips(String token, final IBaseView listener, final int type) {
        motoApi().getMotoOrderTips(token).enqueue(new Callback<MotoJQXOrderTipsBean>() {
            @Override
            public void onResponse(Call<MotoJQXOrderTipsBean> call, Response<MotoJQXOrderTipsBean> response) {
                // As with the config call, a reply without data produces no callback.
                if (response.body() != null && response.body().getData() != null) {
                    listener.loadData(response.body().getData(), type);
                }
            }

            @Override
            public void onFailure(Call<MotoJQXOrderTipsBean> call, Throwable t) {
                listener.errorData(ErrorUitls.getMessage(t));
            }
        });
    }

    public void getMotoOrderCount(String mobile, final IBaseView listener, final int type) {
        motoApi().getMotoOrderCount(mobile).enqueue(new Callback<MotoJQXCountBean>() {
            @Override
            public void onResponse(Call<MotoJQXCountBean> call, Response<MotoJQXCountBean> response) {
                // A reply without data is ignored, and only a failure reaches errorData.
                if (response.body() != null && response.body().getData() != null) {
                    listener.loadData(response.body().getData(), type);
                }
            }

            @Override
            public void onFailure(Call<MotoJQXCountBean> call, Throwable t) {
                listener.errorData(ErrorUitls.getMessage(t));
            }
        });
    }

    // ---------- web containers and fuel zone ----------

    public void getToken(ThirdGetTokenBody body, IBaseView listener, int type) {
        // The typed V2Callback passes the GetTokenBean payload on after the status check.
        RetrofitHelper.getJkApi().getToken(body).enqueue(new V2Callback<GetTokenBean>(listener, type));
    }

    public void powerCharge(String code, String token, IBaseView listener, int type) {
        // Goes to the FCH service. The code and token are passed through as the caller gave them.
        fchApi().powerCharge(code, token).enqueue(new V2Callback<PowerChargeBean>(listener, type));
    }

    public void uploadImage(IBaseView listener, RequestBody body, int type) {
        // Sends the given request body to the shop service with the shop token. The UploadBean
        // payload is handed on only when the body code is 200.
        shopApi().uploadImage(shopToken(), body).enqueue(new ShopCallback<UploadBean>(listener, type));
    }

    public void getOssToken(String token, IBaseView listener, int type) {
        // The caller supplies the token here, unlike getMyOssToken, which passes none.
        RetrofitHelper.getJkApi().getOssTokan(token).enqueue(HomeModel.<OssTokenBean>retry(listener, type));
    }

    public void getMyOssToken(IBaseView listener, int type) {
        RetrofitHelper.getJkApi().getMOssTokan().enqueue(HomeModel.<OssTokenBean>retry(listener, type));
    }

    /**
     * Uploads the token's video to OSS off the main thread. The handler gets what 1 with the video
     * address, or what 3 with a failure text.
     */
    public void uploadVideo(final BaseActivity activity, final Handler handler, final OssTokenBean token) {
        // OssUtils.UploadVideo returns its PutObjectResult directly, so the upload runs
        // synchronously on this new thread and not on the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PutObjectResult result = OssUtils.UploadVideo(activity, token.getVideoPath(), token);
                // obtainMessage ties the message to this handler, so sendMessage delivers it on
                // the handler's own thread.
                Message message = handler.obtainMessage();
                if (result != null) {
                    message.what = 1;
                    // Joins the domain and file name with no separator: domain "d/" and name
                    // "x.mp4" give "d/x.mp4", so the domain must supply any slash.
                    message.obj = String.format("%s%s", token.getVideoDomain(), token.getVideoFileName());
                } else {
                    message.what = 3;
                    // A null result is treated as failure and sends a localized text as obj.
                    message.obj = NowLanguage.getLanguageString("a_moto_publish_car_tips12");
                }
                handler.sendMessage(message);
            }
        }).start();
    }

    public void getOrderKey(BaseActivity activity, String orderId, final IBaseView listener, final int type) {
        // Same threading as getCredits, but a reply with status false reports the server's message
        // instead of being dropped.
        RetrofitHelper.getJkApi().getOrderKey(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<BaseNewData<GetThirdKeyBean>>bindToLifecycle())
                .subscribe(new ErrorSubscribe<BaseNewData<GetThirdKeyBean>>() {
                    @Override
                    public void onNext(BaseNewData<GetThirdKeyBean> data) {
                        if (data.isStatus() && data.getData() != null) {
                            listener.loadData(data.getData(), type);
                        } else {
                            listener.errorData(data.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {
                        listener.errorData(message);
                    }
                });
    }

    /**
     * Fills the bound phone into the key bean and hands the bean back.
     */
    public void getHuZhuPhone(BaseActivity activity, final GetThirdKeyBean bean, final IBaseView listener, final int type) {
        RetrofitHelper.getJkApi().getHuZhuPhone().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<BaseDataV2>bindToLifecycle())
                .subscribe(new ErrorSubscribe<BaseDataV2>() {
                    @Override
                    public void onNext(BaseDataV2 data) {
                        if (data.isStatus() && data.getData() != null) {
                            // Raw BaseDataV2, so the payload is an Object and toString() turns it
                            // into the phone text. The caller's own bean is changed in place and
                            // then handed back.
                            bean.setMobile(data.getData().toString());
                            listener.loadData(bean, type);
                        } else {
                            listener.errorData(data.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {
                        listener.errorData(message);
                    }
                });
    }

    public void getXiaoJu(String mobile, final IBaseView listener, final int type) {
        RetrofitHelper.getJkApi().getAuthorizedLink(mobile).enqueue(new Callback<AuthorizedLinkBean>() {
            @Override
            public void onResponse(Call<AuthorizedLinkBean> call, Response<AuthorizedLinkBean> response) {
                AuthorizedLinkBean bean = response.body();
                // AuthorizedLinkBean carries its own status, data and message rather than a
                // generic wrapper. The same three checks as V2Callback decide the outcome.
                if (bean != null && bean.isStatus() && bean.getData() != null) {
                    listener.loadData(bean.getData(), type);
                } else {
                    listener.errorData(bean != null ? bean.getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<AuthorizedLinkBean> call, Throwable t) {
                listener.errorData(ErrorUitls.getMessage(t));
            }
        });
    }

    public void getYiJiaYou(BaseActivity activity, YiJiaYouBody body, IBaseView listener, int type) {
        // The raw V2Callback passes the link payload on untyped. ConstantUrl.fchToken is read when
        // this call is made.
        fchApi().getYiJiaYouUrl(ConstantUrl.fchToken, body).enqueue(new V2Callback(listener, type));
    }

    public void getTaoyoubao(BaseActivity activity, TaoyoubaoBody body, IBaseView listener, int type) {
        // Unlike getYiJiaYou, no FCH token is sent; only the body goes out.
        fchApi().getTaoyoubaoUrl(body).enqueue(new V2Callback(listener, type));
    }
}
