/*
 * Shows one shop's position on a map and helps the user get there. onCreate reads the latitude,
 * longitude and name from the intent, places a marker and centres the camera at zoom 15, shows the
 * straight-line distance when the user's position is known, and starts an asynchronous reverse
 * geocode whose result replaces the placeholder address in onRegeocodeSearched. The navigation
 * button checks that the map app is installed and that the user's position is known, then asks for
 * confirmation before passing both points to AmapUtils.navigate. The MapView's lifecycle is
 * forwarded from the activity's own callbacks.
 */
package com.norravex.bhs.activity.map;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.model.UserLocation;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.AmapUtils;
import com.norravex.bhs.widget.AlertDialog;

/**
 * The shop of a booking ("lat", "lon", "shopName") on the map, with its address looked up from the
 * position and the distance from the user's last known position. The navigation button hands the
 * route to the Gaode app.
 */
public class NaviToShopActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.poisearch_distance)
    TextView shopDistanceTv;
    @BindView(R.id.poisearch_address)
    TextView shopAddressTv;
    @BindView(R.id.navigation)
    ImageView navigation;
    @BindView(R.id.tv_shopname)
    TextView tvShopname;
    @BindView(R.id.shop_time)
    TextView shopTime;
    @BindView(R.id.call_layout)
    LinearLayout callLayout;
    @BindView(R.id.bmapView)
    MapView aMapView;

    /**
     * Shop coordinates come from the intent; a missing extra gives 0, which still places the
     * marker at 0,0 rather than failing.
     */
    private double lat;
    private double lon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navi_to_shop);
        // Views are bound before any of them is used; the MapView must then receive onCreate with
        // the saved state before getMap() is called.
        ButterKnife.bind(this);
        aMapView.onCreate(savedInstanceState);
        lat = getIntent().getDoubleExtra("lat", 0);
        lon = getIntent().getDoubleExtra("lon", 0);
        tvShopname.setText(getIntent().getStringExtra("shopName"));
        shopTime.setText(NowLanguage.getLanguageString("a_my_setting_toshop_tips1"));
        setMyIcbText(R.id.navi_to_shop_title, "a_message_shop_tips2");
        LatLng shop = new LatLng(lat, lon);
        AMap aMap = aMapView.getMap();
        // With rotation gestures off, the map stays north-up.
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.addMarker(new MarkerOptions().position(shop).title(getIntent().getStringExtra("shopName")));
        // Centres on the shop at zoom 15 with no animation.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(shop, 15));
        UserLocation location = AichebaoApplication.getUserLocation();
        // A null coordinate or a latitude of exactly 0 counts as no fix; the distance label then
        // keeps its layout text.
        if (location.getLat() != null && location.getLng() != null && location.getLat().doubleValue() != 0) {
            LatLng person = new LatLng(location.getLat().doubleValue(), location.getLng().doubleValue());
            // calculateLineDistance gives the straight-line distance in metres between the two
            // points, and getDistance turns it into display text.
            shopDistanceTv.setText(AmapUtils.getDistance(AmapUtils.calculateLineDistance(person, shop)));
        }
        // Placeholder shown until the reverse geocode answers.
        shopAddressTv.setText(NowLanguage.getLanguageString("a_my_setting_toshop_tips"));
        try {
            GeocodeSearch geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
            // Asks for the address within 100 metres of the shop, with the point given in AMap
            // coordinates; the answer arrives later in onRegeocodeSearched.
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(lat, lon), 100, GeocodeSearch.AMAP));
        } catch (AMapException e) {
            e.printStackTrace();
            // If the search object cannot be created, the fallback text replaces the placeholder
            // at once.
            shopAddressTv.setText(NowLanguage.getLanguageString("a_my_setting_toshop_tips2"));
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A code other than success, a null result or a null address all show the same fallback
        // text as a failed search setup.
        if (i == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            shopAddressTv.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
        } else {
            shopAddressTv.setText(NowLanguage.getLanguageString("a_my_setting_toshop_tips2"));
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @OnClick({R.id.navigation, R.id.call_layout, R.id.back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.call_layout:
                // The booking record carries no shop phone.
                ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_toshop_tips3"));
                break;
            case R.id.navigation:
                // Checked before the location, so a missing app is reported first.
                if (!Utils.getInstance().checkApkExist(this, "com.autonavi.minimap")) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_message_shop_tips4"));
                    return;
                }
                // Final so that the dialog's listener can read it when the user confirms.
                final UserLocation location = AichebaoApplication.getUserLocation();
                // The same no-fix test as in onCreate: null coordinates or latitude 0 stop here
                // with a toast.
                if (location.getLat() == null || location.getLng() == null || location.getLat().doubleValue() == 0) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_find_map_tips"));
                    return;
                }
                new AlertDialog(this).builder().setTitle(NowLanguage.getLanguageString("a_message_shop_tips2"))
                        .setMsg(NowLanguage.getLanguageString("a_message_shop_tips3"))
                        .setPositiveButton(NowLanguage.getLanguageString("a_base_call_confirm"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The start is the user's stored position at the time of the
                                // click; the end is the shop's coordinates from the intent.
                                AmapUtils.navigate(NaviToShopActivity.this, location.getLat().doubleValue(), location.getLng().doubleValue(), lat, lon);
                            }
                        })
                        .setNegativeButton(NowLanguage.getLanguageString("a_base_call_cancel"), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView relies on each of these lifecycle calls being forwarded; without them it
        // would not pause, resume or release its resources with the activity.
        aMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        aMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the map's own state in the bundle that onCreate later passes back to
        // aMapView.onCreate.
        aMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        aMapView.onDestroy();
    }
}
