/*
 * Shows nearby users as avatar markers on an AMap map, with a detail bar for the one tapped.
 * initData builds the map and a location client. The first location fix stores latLng and starts a
 * paged POST whose results pile up in userArrayList until a short page ends the loop and
 * addUserMarker draws them. Each marker's snippet holds the user id, which onMarkerClick parses to
 * find the user, fill the bar and enable the chat button. The find menu item clears everything and
 * reloads from page 1.
 */
package com.norravex.bhs.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.NearbyUser;
import com.norravex.bhs.model.User;
import com.norravex.bhs.model.UserLocation;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.StringUtils;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Registers itself in initMap as the map's marker click listener, so every marker tap reaches
 * onMarkerClick.
 */
public class FriendsFindActivity extends NewBaseActivity implements AMap.OnMarkerClickListener {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.user_bar)
    LinearLayout user_bar;

    @BindView(R.id.avatar)
    CircleImageView avatar;

    @BindView(R.id.nickName)
    TextView nickName;

    @BindView(R.id.distance)
    TextView distance;

    @BindView(R.id.update_time)
    TextView update_time;

    @BindView(R.id.sex_bg)
    LinearLayout sex_bg;

    @BindView(R.id.sex)
    ImageView sex;

    @BindView(R.id.age)
    TextView age;

    @BindView(R.id.member_grade)
    TextView member_grade;

    @BindView(R.id.signature)
    TextView signature;

    private AMap aMap;
    private UiSettings uiSettings;
    private Marker myMarker;
    /**
     * Device position from the first location fix only. It is null until then, and while it is
     * null getData, toLocation and the find action do not load or move anything.
     */
    private LatLng latLng;


    @BindView(R.id.bmapView)
    MapView aMapView;

    private LocationSource.OnLocationChangedListener mListener;

    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Sent to the server as the page size and also used as the stop threshold: a page holding
     * fewer items than this is treated as the last one.
     */
    private int pageSize = 500;

    /**
     * Holds users from all pages of one search. It is cleared before each new search and read by
     * addUserMarker and getCheyouUser.
     */
    private ArrayList<User> userArrayList = new ArrayList<>();

    /**
     * Makes the first location fix do its one-time work (store latLng, move the camera, load
     * users), so later fixes never reload.
     */
    boolean isFirstLoc = true;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_friends_find;
    }

    @Override
    public void initData() {

    }

    /**
     * The MapView must get onCreate with the saved state before initMap calls getMap. Refresh and
     * load-more are turned off so the layout never starts a load; loading starts only from the
     * location fix or the find menu.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setTitle(getLanguageString("a_message_friend_tab_match"));


        aMapView.onCreate(savedInstanceState);

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        initMap();
    }

    /**
     * Shows a fixed centre at zoom 11 until a fix arrives, turns on the location layer, and sets
     * the client to high accuracy with a 2000 ms interval, address lookup and Wi-Fi scan, with
     * mock locations off. The client is only started in onResume. If its construction throws,
     * mlocationClient stays null and every lifecycle method skips it.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = aMapView.getMap();
        }
        uiSettings = aMap.getUiSettings();

        //关闭地图方向旋转手势
        uiSettings.setRotateGesturesEnabled(false);
        //北京市中心点
        LatLng latLng = new LatLng(39.915071, 116.403907);

        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11));
        aMap.setOnMarkerClickListener(FriendsFindActivity.this);

        //自定义主题
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(4);
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);


        try {
            //初始化client
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(new FriendsFindActivity.MyLocationListenner());
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(2000);
            mLocationOption.setNeedAddress(true);
            mLocationOption.setWifiScan(true);
            mLocationOption.setMockEnable(false);
            //给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If fine location is refused, only a toast is shown, no fix arrives and no users load
        // until the find action asks again.
        RequestPermission();
    }


    private void RequestPermission() {
        new RxPermissions(this)
                .requestEachCombined("android.permission.ACCESS_FINE_LOCATION")
                .subscribe(permission -> {
                    if (!permission.granted) {
                        showToast(getLanguageString("a_event_address_poi_tips"));
                    }
                });
    }

    /**
     * Fetches one page and recurses for the next. Example: page 1 returns 500, so page 2 is
     * requested; page 2 returns 120, which is under 500, so paging stops and 620 users are drawn.
     * Nothing is sent while latLng is null, which leaves the progress dialog to whoever showed it.
     */
    private void getData(int page) {

        if (latLng != null) {

            Map<String, String> params = new LinkedHashMap<>();
            params.put("lat", String.valueOf(latLng.latitude));
            params.put("lng", String.valueOf(latLng.longitude));
            params.put("pageNum", String.valueOf(page));
            params.put("pageSize", String.valueOf(pageSize));


            OkHttpUtils
                    .post()
                    .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                    .params(params)
                    .url("https://app.example/prod-app/api/friends/explore")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                            // On a network error, users from earlier pages are still drawn.
                            MProgressDialog.dismissProgress();
                            ToastUtils.show(getLanguageString("a_message_net_error"));
                            addUserMarker();
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            BaseResponse<ArrayList<NearbyUser>> responseData = JsonUtils.fromJson(response, new TypeToken<BaseResponse<ArrayList<NearbyUser>>>() {
                            }.getType());
                            // A page counts only if it parses, has code 200 and holds a non-empty
                            // list. Anything else, including an empty page after a full one, ends
                            // the search with a toast and draws what was collected.
                            if (responseData != null && responseData.getCode() == 200 && responseData.getData().size() > 0) {
                                userArrayList.addAll(responseData.getData());

                                Utils.log("retrofitBack当前的数据个数：" + responseData.getData().size(), 101);

                                if (responseData.getData().size() < pageSize) {
                                    MProgressDialog.dismissProgress();
                                    addUserMarker();
                                } else {
                                    getData(page + 1);
                                }

                            } else {
                                showToast(getLanguageString("a_message_friend_tips11"));
                                MProgressDialog.dismissProgress();
                                addUserMarker();
                            }


                        }
                    });
        }
    }

    /**
     * 添加车友显示标记
     */
    private void addUserMarker() {

        Utils.log("当前车友的个数：" + userArrayList.size(), 101);


        //runOnUiThread 在UI 线程中运行。
        if (aMap != null) {
            // Removes every existing marker before the whole list is redrawn.
            aMap.clear();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (userArrayList != null && userArrayList.size() > 0) {

                        List<LatLng> latLngs = new ArrayList<>();
                        for (int i = 0; i < userArrayList.size(); i++) {

                            final User item = userArrayList.get(i);

                            // Users with latitude 0 or below get no marker and are left out of the
                            // camera bounds.
                            if (item.getLat() > 0) {
                                final MarkerOptions markerOptions = new MarkerOptions();
                                LatLng mLatLng = new LatLng(item.getLat(), item.getLng());
                                markerOptions.position(mLatLng);
                                latLngs.add(mLatLng);
                                // The localized title tags this as a user marker for
                                // onMarkerClick. The snippet stores the id as text so a tap can
                                // find the user again.
                                markerOptions.title(getLanguageString("a_sy_tab_cy"));
                                markerOptions.snippet(String.valueOf(item.getUserId().longValue()));

                                // A new view is inflated for each user, so each marker icon is
                                // drawn from its own avatar.
                                View view = LayoutInflater.from(FriendsFindActivity.this).inflate(R.layout.view_friends_find_user_marker, null);

                                final CircleImageView user_avatar = view.findViewById(R.id.avatar);
                                // The marker is added only once Glide delivers the avatar. Markers
                                // therefore appear asynchronously, in any order, after this loop
                                // has finished.
                                Glide.with(FriendsFindActivity.this)
                                        .load(item.getAvatar())
                                        .error(R.mipmap.default_avatar)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                //设置头像
                                                user_avatar.setImageDrawable(resource);
                                                markerOptions.icon(BitmapDescriptorFactory.fromView(view));
                                                Marker curMarker = aMap.addMarker(markerOptions);
                                                //设置锚点
                                                curMarker.setAnchor(0.5f, 0.5f);
                                                curMarker.setDraggable(true);
                                            }

                                            @Override
                                            public void onLoadFailed(Drawable errorDrawable) {
                                                // A failed load passes the error drawable through
                                                // the same path, so the user still gets a marker.
                                                onResourceReady(errorDrawable, null);
                                            }
                                        });
                            }
                        }

                        // Bounds come from the positions gathered in the loop, so the camera fits
                        // all located users with 50 px padding even before their markers appear.
                        if (!latLngs.isEmpty()) {
                            //以所有的点为中心点设置缩放等级
                            LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
                            for (LatLng point : latLngs) {
                                boundsBuilder.include(point);
                            }

                            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 50));
                        }

                    }
                }
            });

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.friends_find, menu);
        // Returning true makes the find menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        if (id == R.id.action_find) {

            if (latLng != null){

                // Clearing the chosen user and hiding the bar stops the chat button from opening a
                // user who is no longer in the list.
                user = null;

                user_bar.setVisibility(View.GONE);

                userArrayList.clear();

                MProgressDialog.showProgress(this, getLanguageString("a_message_friend_tips4"));
                getData(1);
            }else {
                ToastUtils.show(getLanguageString("a_event_address_poi_tips1"));
                // With no fix yet, location permission is requested again.
                RequestPermission();
            }
        }

        return true;
    }

    /**
     * 底部展开用户信息
     */
    private User user;

    /**
     * Opens the detail screen for the user chosen in onMarkerClick, passing their id. It does
     * nothing until a marker has been tapped.
     */
    @OnClick(R.id.btn_chat)
    public void showUserDetail() {
        if (user != null) {
            Intent intent = new Intent(this, FriendsDetailActivity.class);
            intent.putExtra("user_id", user.getUserId());
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * 定位
     */
    @OnClick(R.id.btn_location)
    public void toLocation() {

        // Zooms to the first fix at level 15, closer than the starting 11, and does nothing before
        // a fix.
        if (latLng != null) {

            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));

        }

    }


    /**
     * 定位结果监听
     */
    class MyLocationListenner implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // aMapView is set to null in onDestroy, so fixes that come late are ignored.
            if (location == null || aMapView == null) {
                return;
            }

            if (mListener != null) {
                mListener.onLocationChanged(location);// 显示系统小蓝点
            }

            // Only the first fix sets latLng and starts the user load. Later fixes leave latLng
            // unchanged.
            if (isFirstLoc) {
                isFirstLoc = false;

                latLng = new LatLng(location.getLatitude(), location.getLongitude());

                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11));

                //加载地图数据
                userArrayList.clear();
                MProgressDialog.showProgress(FriendsFindActivity.this, getLanguageString("a_message_friend_tips4"));
                getData(1);
            }

            // When a fix includes a city, it is stored app-wide as a UserLocation, and the client
            // is stopped, destroyed and set to null. No more fixes then arrive, and onResume stops
            // restarting it. A fix without a city keeps the client running.
            if (location.getCity() != null) {
                UserLocation userLocation = new UserLocation();
                userLocation.setProvince(location.getProvince());
                userLocation.setLat(BigDecimal.valueOf(location.getLatitude()));
                userLocation.setLng(BigDecimal.valueOf(location.getLongitude()));
                userLocation.setAddress(location.getAddress());
                userLocation.setCity(location.getCity());
                userLocation.setDistrict(location.getDistrict());
                userLocation.setName(location.getCity());
                AichebaoApplication.setUserLocation(userLocation);

                if (mlocationClient != null) {
                    mlocationClient.stopLocation();
                    mlocationClient.onDestroy();
                    mlocationClient = null;
                }

            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行MapView.onSaveInstanceState (Bundle outState)，保存地图当前的状态。
        if (aMapView != null) {
            // Forwards the state so the map can restore itself from the Bundle that initData
            // passes to aMapView.onCreate.
            aMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //重新绘制加载地图
        if (aMapView != null) {
            aMapView.onResume();
        }

        if (mlocationClient != null) {
            // Starts or resumes updates. This is the only place the client is started.
            mlocationClient.startLocation();//启动定位
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停地图的绘制
        if (aMapView != null) {
            aMapView.onPause();
        }

        if (mlocationClient != null) {
            // Stops updates while the screen is hidden, and onResume starts them again.
            mlocationClient.stopLocation();//停止定位后，本地定位服务
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mlocationClient != null) {
            mlocationClient.stopLocation();//停止定位后，本地定位服务
            mlocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
        }

        if (aMap != null) {
            aMap.setMyLocationEnabled(false);// 禁用定位蓝点
        }

        // Setting aMapView to null here is what the listener's null check relies on.
        if (aMapView != null) {
            aMapView.onDestroy();//销毁地图
            aMapView = null;
        }
    }

    /**
     * Handles only markers whose title equals the localized user title. The snippet is parsed back
     * to an id, and a bad number is caught and printed. Returning true consumes every tap, so the
     * map's default marker handling never runs.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        String title = marker.getTitle();
        String snippet = marker.getSnippet();
        if (title != null && !title.isEmpty()) {
            if (title.equals(getLanguageString("a_sy_tab_cy"))) {
                try {
                    long userID = Long.parseLong(snippet);
                    // An id of 0 is treated as no user.
                    if (userID != 0) {
                        user = getCheyouUser(userID);
                        if (user != null) {

                            Glide.with(this)
                                    .load(user.getAvatar())
                                    .placeholder(R.mipmap.default_avatar)
                                    .error(R.mipmap.default_avatar)
                                    .into(avatar);
                            // Nickname and signature are shown as HTML.
                            nickName.setText(Html.fromHtml(user.getNickName()));

                            if (StringUtils.isNotEmpty(user.getSignature())) {
                                signature.setText(Html.fromHtml(user.getSignature()));
                                signature.setVisibility(View.VISIBLE);
                            } else {
                                signature.setVisibility(View.GONE);
                            }

                            if (StringUtils.isNotEmpty(user.getMemberGrade())) {
                                member_grade.setText(user.getMemberGrade());
                                member_grade.setVisibility(View.VISIBLE);
                            } else {
                                member_grade.setVisibility(View.GONE);
                            }

                            // A sex value of "0" picks the first icon and background; any other
                            // value picks the second.
                            if (user.getSex().equals("0")) {
                                sex.setImageResource(R.mipmap.social_user_sex_0);
                                sex_bg.setBackgroundResource(R.drawable.bg_event_sex_bg);
                            } else {
                                sex.setImageResource(R.mipmap.social_user_sex_1);
                                sex_bg.setBackgroundResource(R.drawable.bg_event_sex_bg_1);
                            }

                            if (StringUtils.isNotEmpty(user.getAge())) {
                                age.setText(user.getAge());
                            } else {
                                age.setText(getLanguageString("a_cy_motosell_age_null"));
                            }

                            // The bar is shown only after every field has been filled, so it never
                            // shows a mix of the previous user's data.
                            user_bar.setVisibility(View.VISIBLE);

                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        return true;
    }

    /**
     * Linear search returning the first user with a matching id, or null. Example: a snippet "42"
     * parsed to 42 matches the user whose getUserId() unboxes to 42.
     */
    private User getCheyouUser(long userID) {
        for (int i = 0; i < userArrayList.size(); i++) {
            User item = userArrayList.get(i);
            if (item.getUserId() == userID) {
                return item;
            }
        }
        return null;
    }
}
