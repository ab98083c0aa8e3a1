/*
 * Builds a circular fence for a car, with alarms on and a time range that crosses midnight, and
 * posts it synchronously to the fence API through a Retrofit instance made for this one call.
 */
package com.norravex.bhs.activity.equipment;

import com.norravex.bhs.beans.FenceCreatePushBean;
import com.norravex.bhs.beans.FenceRadius;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.FenceApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** A fence made through the app's fence API, as the fence editor sends it. */
final class Fences {

    /**
     * Static helpers only, so it is never instantiated.
     */
    private Fences() {
    }

    /**
     * radiusKm goes into the circle unchanged. The call blocks until the server answers and drops
     * the response, so an HTTP error status does not throw, while a network failure does.
     */
    static void create(String car, String name, double lat, double lng, double radiusKm) throws Exception {
        FenceCreatePushBean f = new FenceCreatePushBean();
        f.setVehicleId(car);
        f.setName(name);
        f.setFenceType(1);
        f.setAlarmOut(true);
        f.setTimeRange("21:00-7:00");
        FenceRadius c = new FenceRadius();
        c.setLat(lat);
        c.setLng(lng);
        c.setRadius(radiusKm);
        f.setCircle(c);
        // A new Retrofit is built on each call, using the OkHttp client that RetrofitHelper
        // supplies.
        new Retrofit.Builder().baseUrl("https://api.example/gpsefapi/api/")
                .client(RetrofitHelper.getOkHttpClientHaveAcbHeader())
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(FenceApi.class).createVehicle(f).execute();
    }
}
