/*
 * Turns a latitude and longitude into a readable address through the AMap GeocodeSearch service;
 * the start and end times are only stored and returned. The constructor sends an asynchronous
 * reverse-geocode request at once. AMap later calls onRegeocodeSearched, which fills startAddress
 * with either the formatted address or a localized fallback string, then notifies the
 * OnAddressListener if one is set. getStartAddress returns null until that result has arrived.
 */
package com.norravex.bhs.beans;

import android.content.Context;
import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.OnAddressListener;

/**
 * 逆地理编码工具类
 */
public class StartAddres implements GeocodeSearch.OnGeocodeSearchListener {
    private GeocodeSearch geocodeSearch;
    private long starttime;
    private long endtime;
    private String startAddress;
    private OnAddressListener listener;
    private Context context;
    private double lat, lon;

    public StartAddres(long starttime, long endtime, double lat, double lon, Context context) {
        this.starttime = starttime;
        this.endtime = endtime;
        this.lat = lat;
        this.lon = lon;
        this.context = context;
        try {
            geocodeSearch = new GeocodeSearch(context);
            geocodeSearch.setOnGeocodeSearchListener(this);
            LatLonPoint point = new LatLonPoint(lat, lon);
            // Asks for addresses within a 100 metre radius of the point, reading the coordinates
            // in AMap's own coordinate system.
            RegeocodeQuery query = new RegeocodeQuery(point, 100, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        } catch (Exception e) {
            Log.e("AMapError", "地理编码器初始化失败", e);
            // Any exception while creating the searcher or sending the query sets startAddress to
            // the same fallback text a failed lookup uses, so it is not left null.
            handleError();

        }
    }

    public void setListener(OnAddressListener listener) {
        this.listener = listener;
    }

    public long getStarttime() {
        return starttime;
    }

    public long getEndtime() {
        return endtime;
    }

    public String getStartAddress() {
        return startAddress;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Every other code takes the fallback text.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
               handleSuccessResult(result);
        } else {
            handleErrorResult();
        }
        // Runs after either branch has assigned startAddress, so the listener sees a filled value.
        notifyListener();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {}


    private void handleSuccessResult(RegeocodeResult result) {
        RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
        if (regeocodeAddress != null) {
            StringBuilder addressBuilder = new StringBuilder(regeocodeAddress.getFormatAddress());
            // Appends at most one label in parentheses and prefers the first business area over
            // the first POI; formatted address A with business area B gives "A(B)", and with no
            // areas or POIs the result is just "A".
            if (regeocodeAddress.getBusinessAreas() != null && regeocodeAddress.getBusinessAreas().size() > 0) {
                addressBuilder.append("(");
                addressBuilder.append(regeocodeAddress.getBusinessAreas().get(0).getName());
                addressBuilder.append(")");
            } else if (regeocodeAddress.getPois() != null && regeocodeAddress.getPois().size() > 0) {
                addressBuilder.append("(");
                addressBuilder.append(regeocodeAddress.getPois().get(0).getTitle());
                addressBuilder.append(")");
            }
            startAddress = addressBuilder.toString();
        } else {
            startAddress = NowLanguage.getLanguageString("a_car_map_driving_tips3");
        }
    }

    private void handleErrorResult() {
        startAddress = NowLanguage.getLanguageString("a_car_map_driving_tips3");
    }

    /**
     * A listener set after the result has arrived is not called for that result, but startAddress
     * still holds the value.
     */
    private void notifyListener() {
        if (listener != null) {
            listener.onRegeocodeSearched();
        }
    }


    private void handleError() {
        startAddress = NowLanguage.getLanguageString("a_car_map_driving_tips3");
        if (listener != null) {
            listener.onRegeocodeSearched();
        }
    }
}
