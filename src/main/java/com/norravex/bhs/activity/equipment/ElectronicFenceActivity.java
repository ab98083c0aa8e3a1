package com.norravex.bhs.activity.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.util.GPSUtil;

/**
 * 电子围栏 of one car ("id", plate in "data"): the map opens on the car ("carLat", "carLong") with a
 * fixed centre pin. "新增电子围栏" creates a fence around the pin in ElectronicFenceEditActivity; the
 * right button opens the fence list.
 */
public class ElectronicFenceActivity extends NewBaseActivity {

    @BindView(R.id.bmapView)
    MapView mapView;
    @BindView(R.id.fence_car_number)
    TextView carNumberTv;
    @BindView(R.id.fence_add)
    TextView fenceAddTv;

    private AMap aMap;
    private String carID;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_electronic_fence;
    }

    @Override
    public void initData() {
        setTitle(getLanguageString("a_car_map_electro_tips"));
        setTvRight(getLanguageString("a_car_map_electro_tips1"));
        setMyIcbText(R.id.fence_center_tips, "a_car_map_electro_tips9");
        fenceAddTv.setText(getLanguageString("a_car_map_electro_tips2"));
        carID = getIntent().getStringExtra("id");
        carNumberTv.setText(getIntent().getStringExtra("data"));
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ElectronicFenceActivity.this, FenceListActivity.class);
                intent.putExtra("id", carID);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        double carLat = getIntent().getDoubleExtra("carLat", 0.0);
        double carLong = getIntent().getDoubleExtra("carLong", 0.0);
        // Without a car position the map keeps its default view.
        if (carLat != 0 && carLong != 0) {
            LatLng car = new LatLng(carLat, carLong);
            aMap.addMarker(new MarkerOptions().position(car));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(car, 15));
        }
    }

    @OnClick(R.id.fence_add)
    @Override
    public void onClick(View v) {
        // The edit screen works in BD-09, as the fence list hands it, and converts back when saving.
        LatLng center = aMap.getCameraPosition().target;
        double[] bd = GPSUtil.gcj02_To_Bd09(center.latitude, center.longitude);
        Intent intent = new Intent(this, ElectronicFenceEditActivity.class);
        // 2 is the editor's create mode (its layout_add holds the create button)
        intent.putExtra("type", 2);
        intent.putExtra("lat", bd[0]);
        intent.putExtra("long", bd[1]);
        intent.putExtra("vehicleId", carID);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
