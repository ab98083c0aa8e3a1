/*
 * Acts as the factory for Retrofit service interfaces. A static initializer runs init() once to
 * build one shared OkHttpClient and one lenient Gson. Each getter then passes its interface class
 * and a base URL to createApi, which builds a fresh Retrofit around those shared objects. Most
 * base URLs come from ApiConstants, so that class is loaded and its values fixed when the first
 * such getter runs. Three further methods build separate clients, each with a different
 * interceptor in place of LoginInterceptor.
 */
package com.norravex.bhs.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norravex.bhs.network.api.AccountApi;
import com.norravex.bhs.network.api.BespokeApi;
import com.norravex.bhs.network.api.CommunityApi;
import com.norravex.bhs.network.api.CouponsApi;
import com.norravex.bhs.network.api.FileApi;
import com.norravex.bhs.network.api.FindApi;
import com.norravex.bhs.network.api.InitApi;
import com.norravex.bhs.network.api.JkApi;
import com.norravex.bhs.network.api.LanguageApi;
import com.norravex.bhs.network.api.LifeCircleApi;
import com.norravex.bhs.network.api.MessageApi;
import com.norravex.bhs.network.api.OrderApi;
import com.norravex.bhs.network.api.PayApi;
import com.norravex.bhs.network.api.ProductApi;
import com.norravex.bhs.network.api.ReportApi;
import com.norravex.bhs.network.api.ShopServicesAPI;
import com.norravex.bhs.network.api.SwordApi;
import com.norravex.bhs.network.api.UserApi;
import com.norravex.bhs.network.api.VehicleApi;
import com.norravex.bhs.network.api.VehiclesApi;
import com.norravex.bhs.other.LogInterceptor;
import com.norravex.bhs.other.LogInterceptor1;
import com.norravex.bhs.other.LogInterceptor2;
import com.norravex.bhs.other.LoginInterceptor;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.Utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    /**
     * Every service made by createApi uses this one client, so all of them share its interceptors,
     * 45-second timeouts and connection pool; it is only assigned in init.
     */
    private static OkHttpClient mOkHttpClient;
    /**
     * Lenient Gson behind the converter for every service; lenient mode accepts some malformed
     * JSON that strict parsing would reject.
     */
    private static Gson gson;

    static {
        // Runs once when the class loads, before any getter, so mOkHttpClient and gson are already
        // non-null when createApi reads them.
        init();
    }



    /**
     * Like every getter here, this builds a new Retrofit and a new service proxy on each call
     * instead of caching one; only the client and Gson underneath are shared.
     */
    public static ReportApi getReportApi() {
        return createApi(ReportApi.class,ApiConstants.URLV3);
    }

    public static OrderApi getOrderApi() {
        return createApi(OrderApi.class, ApiConstants.URLV3);
    }

    public static VehicleApi getVehicleApi() {
        return createApi(VehicleApi.class, ApiConstants.URLV3);
    }
    public static VehiclesApi getVehiclesApi() {
        return createApi(VehiclesApi.class, ApiConstants.URLV3);
    }

    public static JkApi getJkApi() {
        return createApi(JkApi.class, ApiConstants.URLV3);
    }

    public static AccountApi getAccountApi() {
        return createApi(AccountApi.class, ApiConstants.URLV3);
    }

    /**
     * The only service bound to URLV2 rather than URLV3.
     */
    public static ShopServicesAPI getShopServicesApi() {
        return createApi(ShopServicesAPI.class, ApiConstants.URLV2);
    }


    public static LifeCircleApi getLifeCircleApi() {
        return createApi(LifeCircleApi.class, ApiConstants.URLV3);
    }

    /**
     * Bound to URLFILE; when that is "", createApi falls back to BASE_URL.
     */
    public static FileApi getFileApi() {
        return createApi(FileApi.class, ApiConstants.URLFILE);
    }

    public static FindApi getFindApi() {
        return createApi(FindApi.class, ApiConstants.URLV3);
    }

    public static UserApi getUserApi() {
        return createApi(UserApi.class, ApiConstants.URLV3);
    }

    /**
     * Named without the get prefix that the other factories use, and based on the constant
     * INIT_URL rather than on a value read from configuration.
     */
    public static InitApi InitApi() {
        return createApi(InitApi.class, ApiConstants.INIT_URL);
    }
    public static PayApi getPayApi() {
        return createApi(PayApi.class, ApiConstants.URLV3);
    }

    public static SwordApi getSwordApi() {
        return createApi(SwordApi.class, ApiConstants.URLV3);
    }

    public static ProductApi getProductApi() {
        return createApi(ProductApi.class, ApiConstants.URLV3);
    }
    //优惠券
    public static CouponsApi getCouponsApi() {
        return createApi(CouponsApi.class, ApiConstants.URLV3);
    }

    public static BespokeApi getBespokeApi() {
        return createApi(BespokeApi.class, ApiConstants.URLV3);
    }



    public static MessageApi getMessageApi() {
        return createApi(MessageApi.class, ApiConstants.URLV3);
    }

    public static LanguageApi getLanguageApi() {
        return createApi(LanguageApi.class, ApiConstants.URLV3);
    }

    public static CommunityApi getCommunityApi() {
        // Uses a fixed host instead of a configured one; Retrofit accepts a bare host without a
        // trailing "/" because its path is just "/".
        return createApi(CommunityApi.class, "https://storage.example");
    }

    // Falls back to BASE_URL when the given url is empty
    private static <T> T createApi(Class<T> clazz, String url) {
        // Retrofit.Builder.baseUrl throws IllegalArgumentException when the URL's path does not
        // end in "/", which is why ApiConstants appends one to the configured URLs.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(TextEmptyUtils.isEmpty(url,CommonUrl.BASE_URL))
                .client(mOkHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        // Returns a dynamic proxy of the interface; each call on it sends its request through the
        // shared mOkHttpClient.
        return retrofit.create(clazz);
    }

    /**
     * Being synchronized and null-guarded, a second call keeps the existing client and Gson; the
     * logging interceptor is still created each time but is only used on the first build.
     */
    private synchronized static void init() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Utils.log("retrofitBack=====" + message,119);
            }
        });
        // BODY level logs request and response lines, headers and full bodies for every call.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        if (mOkHttpClient == null) {
            // LoginInterceptor runs once per call as an application interceptor, while the logging
            // network interceptor runs for each network attempt, including retries and redirects,
            // and sees the request as it is actually sent.
            mOkHttpClient =
                    new OkHttpClient.Builder()
                            .addNetworkInterceptor(loggingInterceptor)
                            .addInterceptor(new LoginInterceptor())
                            .retryOnConnectionFailure(true)
                            .connectTimeout(45, TimeUnit.SECONDS)
                            .writeTimeout(45, TimeUnit.SECONDS)
                            .readTimeout(45, TimeUnit.SECONDS)
                            .build();
        }
        if (gson==null){
            gson=new GsonBuilder()
                    .setLenient()
                    .create();
        }
    }

    /**
     * Builds a new client on every call, with LogInterceptor as its application interceptor; each
     * returned client has its own connection pool and dispatcher, so repeated calls share no
     * connections.
     */
    public static OkHttpClient getOkHttpClientHaveAcbHeader() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Utils.log("retrofitBack=====" + message,119);
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        return        new OkHttpClient.Builder()
                .addNetworkInterceptor(loggingInterceptor)
                .addInterceptor(new LogInterceptor())
                .retryOnConnectionFailure(true)
                .connectTimeout(45, TimeUnit.SECONDS)
                .writeTimeout(45, TimeUnit.SECONDS)
                .readTimeout(45, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Same construction as above, but with LogInterceptor1 as the application interceptor.
     */
    public static OkHttpClient getOkHttpClientNoheader() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Utils.log("retrofitBack=====" + message,119);
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        return        new OkHttpClient.Builder()
                .addNetworkInterceptor(loggingInterceptor)
                .addInterceptor(new LogInterceptor1())
                .retryOnConnectionFailure(true)
                .connectTimeout(45, TimeUnit.SECONDS)
                .writeTimeout(45, TimeUnit.SECONDS)
                .readTimeout(45, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Same construction again, but with LogInterceptor2 as the application interceptor.
     */
    public static OkHttpClient getOkHttpClientHaveBearerheader() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Utils.log("retrofitBack=====" + message,119);
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        return        new OkHttpClient.Builder()
                .addNetworkInterceptor(loggingInterceptor)
                .addInterceptor(new LogInterceptor2())
                .retryOnConnectionFailure(true)
                .connectTimeout(45, TimeUnit.SECONDS)
                .writeTimeout(45, TimeUnit.SECONDS)
                .readTimeout(45, TimeUnit.SECONDS)
                .build();
    }



}
