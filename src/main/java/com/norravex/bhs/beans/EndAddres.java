/*
 * Holds the summary numbers of one drive and resolves its end coordinate to an address through
 * AMap reverse geocoding. The constructor starts the lookup asynchronously. onRegeocodeSearched
 * later fills endAddress, with a localized fallback text when needed, and then notifies the
 * OnAddressListener. Callers should register the listener right after construction and read
 * getEndAddres only once it has been notified.
 */
package com.norravex.bhs.beans;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.OnAddressListener;

public class EndAddres implements GeocodeSearch.OnGeocodeSearchListener {
    private Double lat, lon;
    private double mileage, avg, maxSpeed;
    private Context context;
    private GeocodeSearch geocodeSearch;
    private String endAddress;
    private OnAddressListener listener;
    private int duration;
    private boolean isAllDay;

    /**
     * Stores the trip values and starts the lookup straight away, using a 100-unit search radius
     * and AMap coordinates. The AMapException in the signature is there because GeocodeSearch is
     * built inside this constructor.
     */
    public EndAddres(Double lat, Double lon,int ducation,boolean isAllDay, double mileage, double avg, double maxSpeed, Context context) throws AMapException {
        this.lat = lat;
        this.lon = lon;
        this.context = context;
        this.mileage = mileage;
        this.avg = avg;
        this.maxSpeed = maxSpeed;
        this.duration = ducation;
        this.isAllDay = isAllDay;
        geocodeSearch = new GeocodeSearch(context);
        // The listener is attached before the query is sent, so the result cannot arrive with no
        // handler in place.
        geocodeSearch.setOnGeocodeSearchListener(this);
        LatLonPoint latLonPoint = new LatLonPoint(lat, lon);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint,
                100, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * Returns null until onRegeocodeSearched has run.
     */
    public String getEndAddres() {
        return endAddress;
    }

    /**
     * If the listener is set after the search has already completed, no notification is delivered.
     */
    public void setListener(OnAddressListener listener) {
        this.listener = listener;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isAllDay() {
        return isAllDay;
    }

    public double getMileage() {
        return mileage;
    }

    public double getAvg() {
        return avg;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    /**
     * Only reverse geocoding is ever requested, so this forward-geocode callback is left empty.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Any other code, a null result or a null address all fall
        // back to the a_car_map_driving_tips3 text.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null) {
                RegeocodeAddress ad = regeocodeResult.getRegeocodeAddress();
                if (ad != null) {
                    endAddress = ad.getFormatAddress();
                } else {
                    endAddress = NowLanguage.getLanguageString("a_car_map_driving_tips3");
                }

            } else {
                endAddress = NowLanguage.getLanguageString("a_car_map_driving_tips3");
            }
        } else {
            endAddress = NowLanguage.getLanguageString("a_car_map_driving_tips3");
        }
        // Runs only after endAddress has been assigned, so a listener that calls getEndAddres sees
        // the final value.
        if (listener != null) {
            listener.onRegeocodeSearched();
        }
        // Drops the GeocodeSearch reference once the single lookup is done.
        if (geocodeSearch != null) {
            geocodeSearch = null;
        }
    }
}
