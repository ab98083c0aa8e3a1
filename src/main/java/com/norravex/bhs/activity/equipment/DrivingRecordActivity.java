/*
 * Shows one recorded trip. It fills the summary text from Intent extras, loads the trip's track
 * points over the network, and draws them on an AMap map as a speed-coloured polyline with start,
 * end and stop markers. Clicking a stop marker opens a window whose title is filled in later by
 * reverse geocoding. Playback moves a car marker along the points on a background thread, posting
 * each map update to the main-looper handler; `status`, `nowLatLng` and `isContinueBreak`
 * coordinate the play, pause, resume and replay buttons with that thread. A bottom dialog builds a
 * share link and title from the trip's times, vehicle id and the logged-in user.
 */
package com.norravex.bhs.activity.equipment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.beans.CarMapListDB;
import com.norravex.bhs.beans.RecorderParms;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.util.WXPayUtills;
import com.norravex.bhs.widget.dialog.BaseNiceDialog;
import com.norravex.bhs.widget.dialog.NiceDialog;
import com.norravex.bhs.widget.dialog.ViewConvertListener;
import com.norravex.bhs.widget.dialog.ViewHolder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程详情（地图轨迹）
 */

public class DrivingRecordActivity extends BaseActivity implements AMap.OnMarkerClickListener, AMap.OnMapClickListener {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    private AMap aMap = null;
    @BindView(R.id.drivingrecord_time)
    TextView parkTime;
    @BindView(R.id.drivingrecord_distence)
    TextView distanceTv;
    @BindView(R.id.drivingrecord_casttime)
    TextView drivingrecordCasttime;
    @BindView(R.id.drivingrecord_staraddress_tv)
    TextView startAddressTv;
    @BindView(R.id.drivingrecord_endaddress_tv)
    TextView endAddressTv;
    @BindView(R.id.bmapView)
    MapView aMapView;
    @BindView(R.id.higt_speed)
    TextView higtSpeed;
    @BindView(R.id.average_speed)
    TextView averageSpeed;
    @BindView(R.id.im_replay)
    ImageView imReplay;
    @BindView(R.id.cb_play)
    ImageView cbPlay;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    /**
     * Trip window in the units the track API expects, read from the Intent in initView and reused
     * for the track request and the share links.
     */
    private long startDate;
    private long endDate;
    private boolean isMotorcycle;
    private boolean isBatteryCar;
    private String carID;
    private String distance;
    private WXPayUtills mWXPayUtills;
    /**
     * 用于显示地图UI的控制
     */
    private UiSettings aMapUiSettings;


    //下面的状态是播放轨迹用的
    private Handler mHandler;
    /**
     * Vehicle icon that playback moves; it is created in initCar at the first track point and is
     * not clickable.
     */
    private Marker mMoveMarker;
    private Polyline currentPolyline;
    /**
     * Milliseconds the playback thread sleeps between two interpolated positions.
     */
    private static final int TIME_INTERVAL = 80;
    /**
     * Length, in degrees, of one interpolated step along a segment. At 80 ms per step, a due-north
     * segment of 0.002 degrees takes about 10 steps, or roughly 800 ms.
     */
    private static final double DISTANCE = 0.0002;
    private SVProgressHUD progressHUD;
    private Marker cunrrentMarker; //停留点
    private Marker currentMarker; //当前点击的停留点

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driving_record);
        ButterKnife.bind(this);
        // Share helper used by shareWechat both to check that the client is installed and to send
        // the link.
        mWXPayUtills = new WXPayUtills(this);
        //加载地图UI
        aMapView.onCreate(savedInstanceState);
        //加载地图
        AMap map = aMapView.getMap();
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setLogoPosition(2);
        initView(); //初始化UI
        // An AMapException from creating the GeocodeSearch is only printed, so the activity still
        // goes on to request the track.
        try {
            initMap();
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // Runs after initView because startDate, endDate and carID are read from the Intent there.
        getmapList( startDate, endDate); //请求位置点
    }

    private void initView() {
        // Bound to the main looper so the playback thread can post marker moves and UI resets
        // through it.
        mHandler = new Handler(Looper.getMainLooper());
        title.setText(NowLanguage.getLanguageString("a_car_map_driving_tips")); //行程记录详情
        // right_side_im is the share button that onClick routes to forwordDetail.
        right_side_im.setImageResource(R.mipmap.forward_btn_icon);
        progressHUD = new SVProgressHUD(this);
        Intent intent = getIntent();
        carID = intent.getStringExtra("carID");
        startDate = intent.getLongExtra("startDate", 0);
        endDate = intent.getLongExtra("endDate", 0);
        distance = intent.getStringExtra("distance");
        isMotorcycle = intent.getBooleanExtra("isMotorcycle", false);
        isBatteryCar = intent.getBooleanExtra("isBatteryCar",  false);
        parkTime.setText(intent.getStringExtra("startTime"));
        distanceTv.setText(distance + "KM");
        drivingrecordCasttime.setText(intent.getStringExtra("parkTime"));
        startAddressTv.setText(intent.getStringExtra("startAddress"));
        endAddressTv.setText(intent.getStringExtra("endAddress"));
        averageSpeed.setText(intent.getStringExtra("avg"));
        higtSpeed.setText(intent.getStringExtra("maxspeed"));
        // The driving_status line shows one of two localized texts, chosen by the isAllDay extra,
        // which defaults to false.
        if (intent.getBooleanExtra("isAllDay", false)) {
            drivingStatus.setText(NowLanguage.getLanguageString("a_car_map_driving_tips1")); //全天开启
        } else {
            drivingStatus.setText(NowLanguage.getLanguageString("a_car_map_driving_tips2")); //全天关闭
        }
    }

    @BindView(R.id.driving_status)
    TextView drivingStatus;
    @BindView(R.id.right_side_im)
    ImageView right_side_im;
    /**
     * TextView of the most recently built stop info window; getInfoContents sets it and the
     * reverse-geocode callback writes the address into it.
     */
    TextView titleUi;
    /**
     * 初始化地图对象
     *
     * @throws AMapException
     */
    private void initMap() throws AMapException {
        // The GeocodeSearch and its listener are created only once, so later calls reuse the same
        // listener.
        if (geocodeSearch == null) {
            //逆地理编码设置监听类的初始化
            geocodeSearch = new GeocodeSearch(this);
            //设置逆地理编码的监听对象
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    // Any other code shows the failure text.
                    if (i == AMapException.CODE_AMAP_SUCCESS) {
                        // The result goes to whichever window view was built last, because the
                        // query is sent from getInfoContents right after titleUi is set.
                        if (titleUi != null) {
                            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                            String addr = regeocodeAddress.getFormatAddress();
                            String addr2 = "";
                            // The formatted address gets the first area-of-interest name appended
                            // when there is one, separated by a space.
                            if (regeocodeAddress.getAois().size() > 0) {
                                addr2 = regeocodeAddress.getAois().get(0).getAoiName();
                            }
                            titleUi.setText(addr + " " + addr2);
                        }
                    } else {
                        if (titleUi != null) {
                            titleUi.setText(NowLanguage.getLanguageString("a_car_map_driving_tips3"));   //解析失败
                        }
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });
        }
        // Reuses the map already taken from aMapView when one is set.
        if (aMap == null) {
            aMap = aMapView.getMap();
        }
        // Turns off rotate gestures, starts the camera at a fixed centre at zoom 12, and registers
        // this activity for map and marker clicks.
        aMap.getUiSettings().setRotateGesturesEnabled(false); //是否支持旋转
        LatLng gaodeLatLng = new LatLng(39.915071, 116.403907);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(gaodeLatLng, 12)); //设置地图级别
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
    }

    /**
     * Handles back, play/pause, replay and share.
     */
    @OnClick({R.id.back, R.id.cb_play, R.id.im_replay, R.id.right_side_im})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: //返回
                finish();
                break;
            case R.id.cb_play: //播放
                playCar();
                break;
            case R.id.im_replay: //重播
                // Setting status to 3 first makes playCar take the replay branch, whatever state
                // playback was in.
                status = 3;
                playCar();
                break;
            case R.id.right_side_im: //分享
                forwordDetail();
                break;
        }
    }

    /**
     * Sends the vehicle id and the time window to the track-point API and passes the reply to
     * showPolyline.
     */
    private void getmapList(long startTime, long endTime) {
        RecorderParms mRecorderParms = new RecorderParms();
        mRecorderParms.setVehicleId(carID);
        mRecorderParms.setBeginTime(startTime);
        mRecorderParms.setEndTime(endTime);
        // The request runs on the io scheduler and results arrive on the main thread. The later
        // subscribeOn(mainThread) makes the doOnSubscribe that shows the progress HUD run on the
        // main thread.
        RetrofitHelper.getJkApi().getCarTrackPoint(mRecorderParms)
                .compose(this.<CarMapListDB>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_car_map_driving_tips4")); //正在获取行程记录
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CarMapListDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CarMapListDB carMarkerData) {
                        // The HUD is dismissed on success and on error. onComplete does nothing.
                        progressHUD.dismiss();
                        showPolyline(carMarkerData);
                        Log.e("track", "信息" + carMarkerData.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only show a toast built by ErrorUitls; nothing is drawn.
                        ToastUtils.show(ErrorUitls.getMessage(e));
                        progressHUD.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 在地图上显示轨迹
     */
    private void showPolyline(CarMapListDB carMarkerData) {
        // Needs a true status and at least two points, since a single point gives no segment. A
        // null list, an empty list or a one-point list shows the localized "no track" toast.
        if (carMarkerData.isStatus() && carMarkerData.getData() != null && carMarkerData.getData().size() > 1) {
            addGaodePolyline(carMarkerData.getData());
        } else {
            ToastUtils.show(NowLanguage.getLanguageString("a_car_map_driving_tips5"));
        }
    }


    /**
     * Converted track points in order. They are shared by initCar, moveLooper and playCar and
     * replaced on each load.
     */
    private List<LatLng> mPois = new ArrayList<>();

    /**
     * Converts the points, then draws the coloured line, the moving car at the first point, fixed
     * end and start markers, and the stop markers. Last it fits the camera to every point.
     */
    private void addGaodePolyline(List<CarMapListDB.DataBean> data) {
        mPois.clear();
        for (int i = 0; i < data.size(); i++) {
            // Each point goes through CoordinateConverter.wgs84ToGcj02 before it is drawn; initP
            // converts stop positions the same way.
            LatLng latLng = CoordinateConverter.wgs84ToGcj02(data.get(i).getLat(), data.get(i).getLon());
            mPois.add(latLng);
        }
        //画折线
        initLine(mPois, data);
        initCar(mPois); //车心位置
        // The end and start markers are made non-clickable, so onMarkerClick only ever sees stop
        // markers and the car marker is never clickable either.
        LatLng endLatLng = mPois.get(mPois.size() - 1);
        Marker endMarker = aMap.addMarker(new MarkerOptions().position(endLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.end)));
        endMarker.setClickable(false);//不响应点击事件
        endMarker.setAnchor(0.5f, 0.5f);

        LatLng startLatLng = mPois.get(0);
        Marker startMarker = aMap.addMarker(new MarkerOptions().position(startLatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.start)));
        startMarker.setClickable(false);//不响应点击事件
        startMarker.setAnchor(0.5f, 0.5f);
        // The bounds cover every converted point, so the whole trip fits with 150 px of padding.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng latLng : mPois) {
            builder.include(latLng);
        }

        initP(data);

        // A Handler made on the main thread runs the camera animation one second later.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 150));
        }, 1000);
    }

    /**
     * These four asset textures are recycled in onDestroy; initLine builds its own textures from
     * mipmap resources.
     */
    private BitmapDescriptor mGreenTexture = BitmapDescriptorFactory.fromAsset("Icon_road_green_arrow.png"); //绿色虚线
    private BitmapDescriptor mBlueTexture = BitmapDescriptorFactory.fromAsset("Icon_road_blue_arrow.png"); //蓝色虚线
    private BitmapDescriptor mRedTexture = BitmapDescriptorFactory.fromAsset("Icon_road_red_arrow.png"); //红色虚线
    private BitmapDescriptor mGreyTexture = BitmapDescriptorFactory.fromAsset("Icon_road_gray_arrow.png");

    /**
     * Picks one texture index per point and attaches the list to a single polyline. Any previous
     * polyline is removed first, so only one track line is on the map.
     */
    private void initLine(List<LatLng> los, List<CarMapListDB.DataBean> data) {

        if (currentPolyline != null) {
            currentPolyline.remove();
        }
        // Texture order fixes the indices used below: 0 green, 1 blue, 2 red, 3 grey.
        List<BitmapDescriptor> textures = new ArrayList<>();
        textures.add(BitmapDescriptorFactory.fromResource(R.mipmap.green)); //绿色
        textures.add(BitmapDescriptorFactory.fromResource(R.mipmap.blue));   //蓝色
        textures.add(BitmapDescriptorFactory.fromResource(R.mipmap.red));  //红色
        textures.add(BitmapDescriptorFactory.fromResource(R.mipmap.grey)); //灰色
        //设置每段线条的纹理
        List<Integer> indexList = new ArrayList<>();
        // A time gap above rangeTime from the previous point, for i of 2 or more, selects grey.
        // Otherwise the speed decides: under 60 is green, under 120 is blue, and anything else is
        // red. For example, speed 85 with a short gap gives index 1, blue.
        for (int i = 0; i < data.size(); i++) {
            if (i > 1 && (data.get(i).getTime() - data.get(i - 1).getTime() > rangeTime)) {
                indexList.add(3);
            } else if (data.get(i).getSpeed() < 60) {
                indexList.add(0);
            } else if (data.get(i).getSpeed() < 120) {
                indexList.add(1);
            } else {
                indexList.add(2);
            }
        }
        // Width is 20 and gradient is on, so colours blend between neighbouring segments.
        currentPolyline = aMap.addPolyline(new PolylineOptions()
                .addAll(los)
                .width(20)
                .setCustomTextureList(textures) //设置路线分段对应的纹理类
                .setCustomTextureIndex(indexList) //设置路线每段对应的纹理
                .useGradient(true)); //设置路线为渐变色

    }

    /**
     * Places one moving icon at the first point. The motorcycle icon is used when isMotorcycle or
     * isBatteryCar is set, otherwise the car icon; an older icon is removed first.
     */
    private void initCar(List<LatLng> mPois) {
        if (mPois == null || mPois.isEmpty()) {
            return;
        }
        if (mMoveMarker != null) {
            mMoveMarker.remove();
            mMoveMarker = null;
        }
        mMoveMarker = aMap.addMarker(new MarkerOptions()
                .position(mPois.get(0))
                .icon(BitmapDescriptorFactory.fromResource(isMotorcycle || isBatteryCar ? R.mipmap.move_moto : R.mipmap.move_car))
                .anchor(0.5f, 0.5f)
        );
        if (mMoveMarker != null) {
            mMoveMarker.setClickable(false);//不响应点击事件
        }
    }

    /**
     * Every stop marker created by initP. moveLooper uses this list to reset their icons and hide
     * their windows before playback.
     */
    private List<Marker> stopMakersLists = new ArrayList<>();

    /**
     * Adds a clickable parking marker for each point that has stop data.
     */
    private void initP(List<CarMapListDB.DataBean> data) {
        for (CarMapListDB.DataBean datas : data) {
            if (datas.getStop() != null) {
                String time = TimeHelpUtils.secondstohour(this, datas.getStop().getDuration());
                LatLng latLng = CoordinateConverter.wgs84ToGcj02(datas.getLat(), datas.getLon());
                Marker marker1 = aMap.addMarker(new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.parkingpoint)));
                // The formatted stop duration is stored as the marker's object; onMarkerClick uses
                // a non-empty String object to recognise stop markers and shows it as the window
                // content.
                marker1.setObject(time);
                marker1.setClickable(true);
                stopMakersLists.add(marker1);
            }
        }
    }


    /**
     * Playback state: 0 idle, 1 playing, 2 paused, 3 replay requested by the replay button.
     */
    private int status = 0;

    /**
     * Moves playback from one state to the next according to status; only the playback thread sets
     * status back to 0 when it reaches the last point.
     */
    private void playCar() {
        switch (status) {
            // Starting from idle always restarts at segment 0.
            case 0:
                status = 1; //播放中
                cbPlay.setImageResource(R.mipmap.pause);
                isContinueBreak = false;
                nowLatLng = 0;
                moveLooper(); //开始移动
                break;
            // Pausing sets isContinueBreak; the playback thread sees it at its next step and
            // returns without resetting status. Both buttons stay disabled for one second so the
            // thread can stop before another press.
            case 1: //播放中，点击暂停
                status = 2; //暂停
                cbPlay.setImageResource(R.mipmap.play);
                isContinueBreak = true;
                cbPlay.setClickable(false);
                imReplay.setClickable(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cbPlay.setClickable(true);
                        imReplay.setClickable(true);
                    }
                }, 1000);
                break;
            // Resume restarts moveLooper at segment nowLatLng, and the car starts again from that
            // segment's first point.
            case 2: //继续播放
                status = 1;
                cbPlay.setImageResource(R.mipmap.pause);
                isContinueBreak = false;
                // Resume continues from any segment of the track. Otherwise the
                // car jumps to the last point and playback goes back to idle.
                if (nowLatLng >= 0 && nowLatLng < mPois.size() - 1) {
                    moveLooper();
                } else {
                    // The map view is null after onDestroy, and returning here leaves status at 1.
                    if (aMapView == null) {
                        return;
                    }
                    if (mPois.size() > 0) {
                        mMoveMarker.setPosition(mPois.get(mPois.size() - 1));
                    }
                    imReplay.setVisibility(View.VISIBLE);
                    cbPlay.setImageResource(R.mipmap.play);
                    status = 0;
                }
                break;
            // Replay first stops any running thread, waits one second so that thread can see
            // isContinueBreak and return, then restarts from segment 0 in the playing state.
            case 3:
                isContinueBreak = true;
                cbPlay.setClickable(false);
                imReplay.setClickable(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cbPlay.setClickable(true);
                        imReplay.setClickable(true);
                        status = 1;
                        cbPlay.setImageResource(R.mipmap.pause);
                        isContinueBreak = false;
                        nowLatLng = 0;
                        moveLooper();
                    }
                }, 1000);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (aMapView != null) {
            aMapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (aMapView != null) {
            aMapView.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (aMapView != null) {
            aMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Stops playback and drops pending handler posts before the map is cleared and destroyed.
     * Runnables that still run check aMapView for null, which is set below.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The playback thread checks this flag on each step and returns when it is set.
        isContinueBreak = true;
        mHandler.removeCallbacksAndMessages(null);
        if (mGreenTexture != null) {
            mGreenTexture.recycle();
        }
        if (mBlueTexture != null) {
            mBlueTexture.recycle();
        }
        if (mRedTexture != null) {
            mRedTexture.recycle();
        }
        if (mGreyTexture != null) {
            mGreyTexture.recycle();
        }
        if (aMap != null) {
            aMap.clear();
        }
        if (aMapView != null) {
            aMapView.onDestroy();
            aMapView = null;
        }
        geocodeSearch = null;
    }

    public void onMapPoiClick(Marker marker) {

    }


    /**
     * Only markers whose object is a non-empty String are handled, which in this activity are the
     * stop markers. Returning false for any other marker leaves the click to the map's default
     * handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Object object = marker.getObject();
        if (!(object instanceof String)) {
            return false;
        }
        String time = (String) object;
        if (TextUtils.isEmpty(time)) {
            return false;
        }
        // Highlights the clicked stop, then builds its window view, which also starts the
        // reverse-geocode query for the stop position.
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.parkingpointc));
        final View infoWindowView = getInfoContents(time, marker.getPosition());
        marker.setInfoWindowEnable(true);
        // The adapter is set on the whole map and replaced on every click; getInfoWindow returns
        // the prebuilt view, so it is used as the entire window.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return infoWindowView;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });

        marker.showInfoWindow();
        // Only one stop stays selected. A different previous marker gets its plain icon back and
        // its window hidden, while a repeat click on the same marker keeps it highlighted.
        if (currentMarker != null && !currentMarker.equals(marker)) {
            currentMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.parkingpoint));
            currentMarker.hideInfoWindow();
        }
        currentMarker = marker;
        return true;
    }

    private GeocodeSearch geocodeSearch = null;

    /**
     * A tap on empty map clears the selected stop.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (currentMarker != null) {
            currentMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.parkingpoint));
            currentMarker.hideInfoWindow();
            currentMarker = null;
        }
    }

    /**
     * Inflates the stop window, shows the duration as content and a localized "loading" title. The
     * title is replaced when the reverse-geocode result for this position arrives.
     */
    public View getInfoContents(String data, LatLng latLng) {
        View view = getLayoutInflater().inflate(R.layout.park_info_window, null);
        TextView titles = (TextView) view.findViewById(R.id.title);
        titleUi = titles;
        TextView contents = (TextView) view.findViewById(R.id.content);
        titles.setText(NowLanguage.getLanguageString("a_car_map_driving_tips4"));
        contents.setText(data);
        if (geocodeSearch != null) {
            // Searches a 100 m radius around the stop, using the AMap coordinate type to match the
            // converted positions.
            geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 100, GeocodeSearch.AMAP));
        }
        return view;
    }


    /**
     * Shows a bottom dialog with share options; each option dismisses the dialog first.
     */
    private void forwordDetail() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_forword_detail)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView forwordTitle = holder.getView(R.id.forword_title);
                        TextView forwordPengyouquan = holder.getView(R.id.forword_wechat_pyq);
                        TextView forwordHaoyou = holder.getView(R.id.forword_wechat_hy);
                        TextView forwordJuban = holder.getView(R.id.forword_wechat_icb);
                        TextView forwordCancel = holder.getView(R.id.forword_cancel);
                        forwordTitle.setText(NowLanguage.getLanguageString("a_dialog_forword_title"));  //分享给小伙伴
                        forwordPengyouquan.setText(NowLanguage.getLanguageString("a_dialog_forword_pengyouquan"));
                        forwordHaoyou.setText(NowLanguage.getLanguageString("a_dialog_forword_haoyou"));
                        forwordJuban.setText(NowLanguage.getLanguageString("a_dialog_forword_icb"));
                        forwordCancel.setText(NowLanguage.getLanguageString("a_base_call_cancel"));  //取消
                        holder.setOnClickListener(R.id.forword_wechat, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Link and title stay empty when no user is logged in; otherwise
                                // both use the trip window, vehicle id, distance and the user's
                                // nickname and avatar.
                                String shareLink = "";
                                String shareTitle = "";
                                if (AichebaoApplication.getLoginUser() != null) {
                                     shareLink = "http://share.example/track/#/Motor/motorTrackShare?beginTime="+ startDate +"&endTime="+ endDate +"&vehicleId="+ carID +"&avatar="+ AichebaoApplication.getLoginUser().getAvatar()+"&nickname=" + AichebaoApplication.getLoginUser().getNickName();
                                     shareTitle = AichebaoApplication.getLoginUser().getNickName() + "分享了一段" + distance + "公里的的行车记录" ;
                                }
                                // This option passes 1 as isTimeline, while the session option
                                // below passes 0.
                                shareWechat(shareLink, shareTitle,1);
                            }
                        });
                        holder.setOnClickListener(R.id.forword_wechat_session, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                String shareLink = "";
                                String shareTitle = "";
                                if (AichebaoApplication.getLoginUser() != null) {
                                     shareLink = "http://share.example/track/#/Motor/motorTrackShare?beginTime="+ startDate +"&endTime="+ endDate +"&vehicleId="+ carID +"&avatar="+ AichebaoApplication.getLoginUser().getAvatar()+"&nickname=" + AichebaoApplication.getLoginUser().getNickName();
                                     shareTitle = AichebaoApplication.getLoginUser().getNickName() + "分享了一段" + distance + "公里的的行车记录" ;
                                }
                                shareWechat(shareLink, shareTitle, 0);

                            }
                        });
                        holder.setOnClickListener(R.id.forword_im, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                String shareLink = "";
                                String shareTitle = "";
                                if (AichebaoApplication.getLoginUser() != null) {
                                    shareLink = "http://share.example/track/#/Motor/motorTrackShare?beginTime="+ startDate +"&endTime="+ endDate +"&vehicleId="+ carID +"&avatar="+ AichebaoApplication.getLoginUser().getAvatar()+"&nickname=" + AichebaoApplication.getLoginUser().getNickName();
                                    shareTitle = AichebaoApplication.getLoginUser().getNickName() + "分享了一段" + distance + "公里的的行车记录";
                                }

                                // This option hands the same link and title to
                                // Reveal.startSharePublishActivity instead of the external client.
                                Reveal.getReveal().startSharePublishActivity(shareLink,"",shareTitle,2,0,"");
                            }
                        });
                        holder.setOnClickListener(R.id.forword_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) { //取消
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(0)
                .setShowBottom(true)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    /**
     * 分享到微信
     */
    public void shareWechat(String link, String share_text, int isTimeline) {
        // Stops with a localized toast when the client is not installed. Otherwise it loads a
        // fixed thumbnail through Glide before sharing.
        if (!mWXPayUtills.isInstallWx()) {
            ToastUtils.show(NowLanguage.getLanguageString("a_webview_tips")); //“未安装微信客户端”
            return;
        }
        showLoading();
        Glide.with(this)
                .asBitmap()
                .load(R.mipmap.wheel_path_video_icon)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The loading indicator is dismissed before the share is sent.
                        dismiss();
                        mWXPayUtills.shareWxUrl(link, share_text, resource, isTimeline);
                    }

                    // If the thumbnail fails to load, the share is still sent, with a null bitmap.
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        dismiss();
                        mWXPayUtills.shareWxUrl(link, share_text, null, isTimeline);
                    }
                });
    }

    /**
     * 根据点获取图标转的角度
     */
    private double getAngle(LatLng fromLatLng, LatLng toLatLng) {
        // Returns the marker rotation in degrees for travel from one point to the next. Due north
        // gives 0 and due south 180; due east gives -90 and due west 90. Otherwise the angle is
        // atan(slope) in degrees minus 90, plus 180 when the latitude change and the slope have
        // opposite signs. For example (0,0) to (1,1) has slope 1 and gives 45 - 90 = -45, while
        // (0,0) to (-1,-1) gives 45 + 180 - 90 = 135.
        double slope = getSlope(fromLatLng, toLatLng);
        if (slope == Double.MAX_VALUE) {
            if (toLatLng.latitude > fromLatLng.latitude) {
                return 0;
            } else {
                return 180;
            }
        }
        if (slope == 0) {
            if (toLatLng.longitude > fromLatLng.longitude) {
                return -90;
            } else {
                return 90;
            }
        }
        float deltAngle = 0;
        if ((toLatLng.latitude - fromLatLng.latitude) * slope < 0) {
            deltAngle = 180;
        }
        double radio = Math.atan(slope);
        double angle = 180 * (radio / Math.PI) + deltAngle - 90;
        return angle;
    }

    /**
     * 根据两点算取斜率
     */
    private double getSlope(LatLng fromLatLng, LatLng toLatLng) {
        // Latitude change over longitude change. Equal longitudes return Double.MAX_VALUE, which
        // callers treat as a vertical segment.
        if (toLatLng.longitude == fromLatLng.longitude) {
            return Double.MAX_VALUE;
        }
        double slope = ((toLatLng.latitude - fromLatLng.latitude) / (toLatLng.longitude - fromLatLng.longitude));
        return slope;

    }

    /**
     * 根据点和斜率算取截距
     */
    private double getInterception(double slope, LatLng latLng) {

        // Intercept b of the line lat = slope * lng + b through the point. moveLooper solves it
        // back for longitude as (lat - b) / slope.
        double interception = latLng.latitude - slope * latLng.longitude;
        return interception;
    }

    /**
     * 算取X轴匀速运动一个轨迹点移动的距离
     */
    private double getXMoveDistance(double slope) {
        // Longitude part of one DISTANCE-long step along the slope, which works out to DISTANCE /
        // sqrt(1 + slope²) in absolute value. Slope 1 gives about 0.000141. Vertical and
        // horizontal segments return the full DISTANCE.
        if (slope == Double.MAX_VALUE || slope == 0) {
            return DISTANCE;
        }
        return Math.abs((DISTANCE * 1 / (slope * Math.sqrt(1 + 1 / (slope * slope)))));
    }

    /**
     * 算取Y轴匀速运动一个轨迹点移动的距离
     */

    private double getYMoveDistance(double slope) {
        if (slope == Double.MAX_VALUE || slope == 0) {
            return DISTANCE;
        }
        // Latitude part of the same step, |DISTANCE * slope / sqrt(1 + slope²)|, so the two parts
        // make a step of length DISTANCE. Slope 1 also gives about 0.000141.
        return Math.abs((DISTANCE * slope / Math.sqrt(1 + slope * slope)));
    }


    /**
     * Largest time difference between consecutive points that still counts as continuous driving;
     * initLine turns larger gaps grey.
     */
    private int rangeTime = 300000; //5分钟
    /**
     * Written on the main thread and read by the playback thread; true makes the thread return at
     * its next step.
     */
    private boolean isContinueBreak = false; //是否暂停
    /**
     * Index of the segment being animated. The playback thread updates it, and resume and replay
     * read or reset it.
     */
    private int nowLatLng = 0;

    /**
     * Animates the car from segment nowLatLng to the last point on a new thread. Stop markers are
     * reset first so no stop window stays open during playback.
     */
    public void moveLooper() {
        if (mMoveMarker == null || mPois.size() < 1) {
            return;
        }
        for (int i = 0; i < stopMakersLists.size(); i++) {
            stopMakersLists.get(i).hideInfoWindow();
            stopMakersLists.get(i).setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.parkingpoint)));
        }

        new Thread() {
            @Override
            public void run() {
                // Segments before nowLatLng are skipped, which is how resume restarts at the
                // paused segment.
                for (int j = 0; j < mPois.size() - 1; j++) {
                    if (j < nowLatLng) {
                        continue;
                    }
                    nowLatLng = j;
                    final LatLng startPoint = mPois.get(j);
                    final LatLng endPoint = mPois.get(j + 1);
                    // Each segment starts with the car at its first point; the rotation toward the
                    // segment's end is posted to the main thread.
                    mMoveMarker.setPosition(startPoint);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (aMapView == null) {
                                return;
                            }
                            mMoveMarker.setRotateAngle((float) getAngle(startPoint, endPoint));
                        }
                    });
                    double slope = getSlope(startPoint, endPoint);
                    boolean isRever = (startPoint.latitude > endPoint.latitude);
                    boolean isRevser = (startPoint.longitude > endPoint.longitude);
                    double intercept = getInterception(slope, startPoint);
                    // The sign of each step follows the direction of travel. When the segment
                    // heads south or west the step is positive and is subtracted, and when it
                    // heads north or east it is negative, so subtracting moves the car forward.
                    double xMoveDistance = isRevser ? getXMoveDistance(slope) : -1 * getXMoveDistance(slope);
                    double yMoveDistance = isRever ? getYMoveDistance(slope) : -1 * getYMoveDistance(slope);
                    LatLng endPoint2 = endPoint;
                    double startLat = startPoint.latitude;
                    double staratLng = startPoint.longitude;
                    // Keeps stepping while the current position has not passed the end point on
                    // either axis in the direction of travel. For sloped and vertical segments
                    // only latitude changes, so latitude ends the loop; horizontal segments end on
                    // longitude.
                    while (!((startLat > endPoint2.latitude) ^ isRever) && !((staratLng > endPoint2.longitude) ^ isRevser)) {
                        LatLng moveLatLng = null;
                        // Vertical segments change only latitude, and horizontal ones only
                        // longitude.
                        if (slope == Double.MAX_VALUE) {
                            moveLatLng = new LatLng(startLat, staratLng);
                            startLat -= yMoveDistance;
                        } else if (slope == 0) {
                            moveLatLng = new LatLng(startLat, staratLng -= xMoveDistance);
                        } else {
                            // Sloped segments step latitude and take longitude from the line
                            // through the segment's start.
                            moveLatLng = new LatLng(startLat, ((startLat - intercept) / slope));
                            startLat -= yMoveDistance;
                        }
                        if (moveLatLng.latitude == 0 && moveLatLng.longitude == 0) {
                            continue;
                        }

                        // Checked after each step is computed, so a pause or destroy stops at most
                        // one step later and skips the final reset post.
                        if (isContinueBreak) {
                            return;
                        }

                        final LatLng finalLatLng = moveLatLng;
                        // The marker is moved on the main thread; an open window on the car is
                        // hidden and shown again so it follows the marker.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (aMapView == null || mMoveMarker == null) {
                                    return;
                                }
                                mMoveMarker.setPosition(finalLatLng);
                                if (mMoveMarker.isInfoWindowShown()) {
                                    mMoveMarker.hideInfoWindow();
                                    mMoveMarker.showInfoWindow();
                                }

                            }
                        });
                        try {
                            Thread.sleep(TIME_INTERVAL);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // After the last segment, playback returns to idle and shows the replay button;
                // the next play starts from segment 0.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        imReplay.setVisibility(View.VISIBLE);
                        cbPlay.setImageResource(R.mipmap.play);
                        status = 0;
                    }
                });
            }
        }.start();
    }


}
