/*
 * Lets the user choose a destination and either hands it to the AMap navigation app (or its web
 * page) or previews start and end as markers on the embedded map. initData reads the intent extras
 * and lays the screen out by status: 0 for direct navigation, 1 for route preview with saved
 * home/company addresses and frequent places fetched from the server. It then creates the address
 * model and sets up the map. Search results arrive as SearchResultEvent and are applied according
 * to type. Saving or deleting an address goes through AddresModel, which reports back through the
 * AddresListenr callbacks using request codes 0 (home) and 1 (company).
 */
package com.norravex.bhs.activity.map;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.adapter.OftenToPlaceAdapter;
import com.norravex.bhs.beans.AddressParms;
import com.norravex.bhs.beans.OftenToPlaceBeans;
import com.norravex.bhs.event.SearchResultEvent;
import com.norravex.bhs.listener.AddresListenr;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.model.AddresModel;
import com.norravex.bhs.util.MathUtils;
import com.norravex.bhs.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

/**
 * 设置导航模块
 */

public class SetNaviActivity extends NewBaseActivity implements AddresListenr {
    @BindView(R.id.edit_input_location)
    TextView editInputLocation;
    @BindView(R.id.edit_person_location)
    TextView editPersonLocation;
    @BindView(R.id.im_change)
    ImageView imChange;
    @BindView(R.id.tv_purlieu)
    TextView tvPurlieu;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_set_address)
    LinearLayout layoutSetAddress;


    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rb_driver)
    RadioButton rbDriver;
    @BindView(R.id.rb_walk)
    RadioButton rbWalk;
    @BindView(R.id.rb_driver_ride)
    RadioButton rbDriverRide;


    @BindView(R.id.tv_home_address)
    TextView tvHomeAddress;
    @BindView(R.id.layout_home_address)
    RelativeLayout layoutHomeAddress;
    @BindView(R.id.im_hm)
    ImageView imHm;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.layout_company_address)
    RelativeLayout layoutCompanyAddress;
    @BindView(R.id.im_gs)
    ImageView imGs;

    @BindView(R.id.btn_routing)
    Button btnRouting;
    @BindView(R.id.btn_start_navi)
    Button btnStartNavi;
    @BindView(R.id.bmapView)
    MapView mapView;



    /**
     * Created only in the status 1 branch of initView, which is also the only path that leads to
     * setOftenToPlace using it.
     */
    private OftenToPlaceAdapter adapter;
    private AMap aMap;

    private String carId;
    private int status;

    /**
     * Missing intent extras leave these at 0, and openNavi and routing treat a zero end coordinate
     * as "no destination".
     */
    private double startLat;
    private double startLon;
    private String startAddress;
    private double endLat;
    private double endLon;
    private String endAddress;

    private String homeAddress;
    private double homeLat;
    private double homeLon;
    private String homeAddressId;

    private String companyAddress;
    private double companyLat;
    private double companyLon;
    private String companyAddressId;

    private AddresModel model;

    /**
     * The swap only exchanges the two displayed labels. The coordinates are left alone, so
     * navigation still targets endLat/endLon.
     */
    private int changeStatus = 0;//切换0正常 1 切换

    /**
     * Selects what a search result fills in: the destination (0), the saved home address (1) or
     * the saved company address (2).
     */
    private int type = 0; //0 终点地址  1 家庭地址 2公司地址

    @Override
    public int getLayoutResId() {
        return R.layout.activity_set_navi;
    }

    @Override
    public void initData() {
        setTitle(getLanguageString("a_car_map_tips1"));
        editInputLocation.setText(getLanguageString("a_car_map_tips3"));
        rbDriver.setText(getLanguageString("a_car_map_tips4"));
        rbWalk.setText(getLanguageString("a_car_map_tips5"));
        rbDriverRide.setText(getLanguageString("a_car_map_tips6"));
        btnStartNavi.setText(getLanguageString("a_car_map_tips7"));

        // getData runs before initModel. Nothing in getData uses the model, which is only needed
        // later by click and event handlers.
        getData();
        initModel();

        initMapView();
    }

    private void initMapView() {
        // Passing null means no saved map state is restored. The map view must get onCreate before
        // getMap and the later lifecycle forwarding.
        mapView.onCreate(null);
        aMap = mapView.getMap();
        if (aMap != null) {
            aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏缩放按钮
            aMap.getUiSettings().setCompassEnabled(true);//显示指南针
            aMap.getUiSettings().setScaleControlsEnabled(true);//显示比例尺
        }
    }

    private void getData() {
        Intent intent = getIntent();
        carId = intent.getStringExtra("id");
        // Without extras, status defaults to 0 and the start label is always the localized start
        // text, not an address taken from the intent.
        status = intent.getIntExtra("status", 0);
        startAddress = getLanguageString("a_car_map_tips2");
        startLat = intent.getDoubleExtra("startlat", 0);
        startLon = intent.getDoubleExtra("startlon", 0);
        endLat = intent.getDoubleExtra("endlat", 0);
        endLon = intent.getDoubleExtra("endlon", 0);
        endAddress = intent.getStringExtra("endAddress");
        // A null or empty endAddress is replaced by a localized placeholder. The swap button and
        // the navigation URI always get non-null text.
        if (endAddress != null && !endAddress.equals("")) {
            editInputLocation.setText(endAddress);
        } else {
            endAddress = getLanguageString("a_daohang_tips1");
            editInputLocation.setText(endAddress);
        }

        initView(status);


        editPersonLocation.setText(startAddress);

        // The home delete icon shows only while the home label has text. For example, clearing it
        // from im_hm hides the icon straight away.
        tvHomeAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    imHm.setVisibility(View.VISIBLE);
                } else {
                    imHm.setVisibility(View.GONE);
                }
            }
        });

        tvCompanyAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    imGs.setVisibility(View.VISIBLE);
                } else {
                    imGs.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initView(int status) {
        // Driving is checked on every start, so openNavi uses car mode unless the user picks
        // another option.
        radioGroup.check(R.id.rb_driver);
        switch (status) {
            // Direct-navigation layout: the swap button, search entry, saved-address panel and
            // route button are all hidden. Status values other than 0 and 1 keep the layout as
            // inflated.
            case 0:
                imChange.setVisibility(View.GONE);
                tvSearch.setVisibility(View.GONE);
                layoutSetAddress.setVisibility(View.GONE);
                tvSearch.setEnabled(true);
                btnRouting.setVisibility(View.GONE);

                break;
            // Route-preview layout: the route button replaces the start-navigation button and the
            // mode group is hidden. Saved places are fetched only when a Token1 preference is
            // stored.
            case 1:
                btnRouting.setVisibility(View.VISIBLE);
                btnStartNavi.setVisibility(View.GONE);
                radioGroup.setVisibility(View.GONE);

                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                adapter = new OftenToPlaceAdapter(R.layout.item_ofen_toplace);
                recyclerView.setAdapter(adapter);
                if (!TextUtils.isEmpty(PrefUtils.getSingleton().getString("Token1", ""))) {
                    getOftenPlace();
                }
                break;

        }
    }

    private void initModel() {
        model = new AddresModel();
    }

    @OnClick({R.id.im_change, R.id.layout_home_address, R.id.layout_company_address, R.id.tv_search,
            R.id.btn_start_navi, R.id.edit_person_location, R.id.edit_input_location, R.id.im_hm,
            R.id.im_gs, R.id.btn_routing})
    @Override
    public void onClick(View v) {
        // The home and company row cases match a click but do nothing.
        switch (v.getId()) {
            case R.id.layout_home_address:
                break;
            case R.id.layout_company_address:
                break;
            case R.id.tv_search:
                startActivity(new Intent(SetNaviActivity.this, PoiAroundSearchActivity.class));
                break;
            case R.id.im_hm:
                // The label is cleared at once without waiting for the result. Request code 0 also
                // makes succeedDeleteAddress clear the home label again on success.
                model.deleteAddress(SetNaviActivity.this, homeAddressId, 0, this);
                tvHomeAddress.setText("");
                break;
            case R.id.im_gs:
                model.deleteAddress(SetNaviActivity.this, companyAddressId, 1, this);
                tvCompanyAddress.setText("");
                break;
            case R.id.im_change:
                // Each press toggles changeStatus and exchanges the texts of the two labels. It
                // only acts when the destination label has text.
                if (editInputLocation.getText().length() > 0) {
                    if (changeStatus == 0) {
                        changeStatus = 1;
                        editInputLocation.setText(startAddress);
                        editPersonLocation.setText(endAddress);
                    } else {
                        changeStatus = 0;
                        editInputLocation.setText(endAddress);
                        editPersonLocation.setText(startAddress);
                    }
                }
                break;
            case R.id.btn_start_navi:
                openNavi();
                break;
            case R.id.btn_routing:
                routing();
                break;

        }
    }

    /**
     * 高德地图打开导航
     */
    private void openNavi() {
        // If either end coordinate is exactly 0, the destination counts as unset and a toast is
        // shown.
        if (endLon != 0 && endLat != 0) {
            // The checked radio button is mapped to a mode word, and the ride button maps to
            // "bike". getModeCode later turns the word into the app's numeric code.
            int checkedId = radioGroup.getCheckedRadioButtonId();
            String mode = "car"; // 默认驾车
            switch (checkedId) {
                case R.id.rb_walk:
                    mode = "walk";
                    break;
                case R.id.rb_driver_ride:
                    mode = "bike";
                    break;
            }

            // 构造高德地图导航URI
            String uri = String.format(Locale.US, "amapuri://route/plan/?dlat=%f&dlon=%f&dname=%s&dev=0&t=%s",
                    endLat,
                    endLon,
                    Uri.encode(endAddress != null && !endAddress.isEmpty() ? endAddress : "目的地"),
                    getModeCode(mode)); // 转换为高德地图接受的模式代码

            // 创建Intent
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // Restricting the intent to the AMap app package makes resolveActivity return null
            // when that app is not installed. In that case the web form is opened instead.
            intent.setPackage("com.autonavi.minimap");

            // 尝试启动高德地图App
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                // 未安装高德地图时跳转至网页版
                String webUri = String.format(Locale.US, "https://uri.amap.com/navigation?to=%f,%f,%s&mode=%s",
                        endLat,
                        endLon,
                   "目的地",
                        mode);
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUri));
                startActivity(webIntent);
            }
        } else {
            ToastUtils.show(getLanguageString("a_car_map_tips8"));
        }
    }

    /**
     * 根据交通方式返回相应的模式代码
     *
     * @param mode 交通方式
     * @return 对应的模式代码
     */
    private String getModeCode(String mode) {
        // bike gives "1" and walk gives "2". "car" and any other value fall through to "0".
        switch (mode) {
            case "bike":
                return "1"; // 骑行
            case "walk":
                return "2"; // 步行
            case "car":
            default:
                return "0"; // 驾车（默认）
        }
    }

    /**
     * 起初位置规划
     */
    private void routing() {
        // No route is computed. The map is cleared, start and end markers are added, and the
        // camera is animated to the bounds of both points with 100 px of padding.
        if (endLon != 0 && endLat != 0) {
            if (aMap != null) {
                aMap.clear();
                // 起点坐标
                LatLng startPoint = new LatLng(startLat, startLon);
                LatLng endPoint = new LatLng(endLat, endLon);

                // 添加起点Marker
                aMap.addMarker(new MarkerOptions().position(startPoint).title("起点"));
                // 添加终点Marker
                aMap.addMarker(new MarkerOptions().position(endPoint).title("终点"));

                // 移动镜头以同时显示起点和终点
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
                        LatLngBounds.builder().include(startPoint).include(endPoint).build(), 100));
            }
        } else {
            ToastUtils.show(getLanguageString("a_car_map_tips8"));
        }
    }


    private void getOftenPlace() {
        // The request is tied to the activity lifecycle and runs on the io scheduler, with results
        // handled on the main thread. The later subscribeOn(main) makes the doOnSubscribe that
        // shows the HUD run on the main thread. doAfterTerminate dismisses the HUD after success
        // or error.
        RetrofitHelper.getLifeCircleApi().getOftenToPlaceApi()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progressHUD.showWithStatus(getLanguageString("a_base_loading")))
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> progressHUD.dismiss())
                .subscribe(new Observer<OftenToPlaceBeans>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OftenToPlaceBeans beans) {
                        // Only a response with a true status and non-null data is applied. An
                        // error produces no message, only the HUD dismissal.
                        if (beans.isStatus()) {
                            if (beans.getData() != null) {
                                setOftenToPlace(beans.getData());
                            }


                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Home and company fields are overwritten only when the response contains them. The delete
     * icons then follow the stored address strings, even if a value was kept from earlier.
     */
    private void setOftenToPlace(OftenToPlaceBeans.DataBean dataBean) {
        if (dataBean.getHome() != null) {
            homeAddress = dataBean.getHome().getAddress();
            tvHomeAddress.setText(homeAddress);
            homeLat = dataBean.getHome().getLat();
            homeLon = dataBean.getHome().getLon();
            homeAddressId = dataBean.getHome().getId();
        }
        if (dataBean.getCompany() != null) {
            companyAddress = dataBean.getCompany().getAddress();
            tvCompanyAddress.setText(companyAddress);
            companyLat = dataBean.getCompany().getLat();
            companyLon = dataBean.getCompany().getLon();
            companyAddressId = dataBean.getCompany().getId();
        }
        imHm.setVisibility(!TextUtils.isEmpty(homeAddress) ? View.VISIBLE : View.GONE);
        imGs.setVisibility(!TextUtils.isEmpty(companyAddress) ? View.VISIBLE : View.GONE);
        // The frequent-places list and its header are shown only for a non-empty list and hidden
        // otherwise.
        if (dataBean.getDestList() != null && dataBean.getDestList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            tvPurlieu.setVisibility(View.VISIBLE);

            adapter.setNewData(dataBean.getDestList());
            // A new item listener is set on every response and replaces the previous one.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                OftenToPlaceBeans.DataBean.DestListBean bean = (OftenToPlaceBeans.DataBean.DestListBean) adapter1.getData().get(position);
                // Both the start point and the tapped place must have non-zero coordinates, as
                // judged by MathUtils.isZero.
                if (!MathUtils.isZero(startLat) && !MathUtils.isZero(startLon) && !MathUtils.isZero(bean.getLat()) && !MathUtils.isZero(bean.getLon())) {
                    // 构造高德地图导航URI
                    String uri = String.format(Locale.US, "amapuri://route/plan/?dlat=%f&dlon=%f&dname=%s&dev=0&t=0",
                            bean.getLat(),
                            bean.getLon(),
                            Uri.encode(bean.getName()));

                    // 创建Intent
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    intent.setPackage("com.autonavi.minimap");

                    // 尝试启动高德地图App
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        // 未安装高德地图时提示用户安装
                        ToastUtils.show("请先安装高德地图APP");
                    }
                } else {
                    ToastUtils.show(getLanguageString("a_car_map_tips8"));
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
            tvPurlieu.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeMileages(SearchResultEvent event) {
        PoiItem item = event.getPoiItem();
        if (item == null) return;
        switch (type) {
            case 0:
                // The new destination title goes to whichever label currently shows the
                // destination: the input label normally, or the person label after a swap.
                endAddress = item.getTitle();
                if (changeStatus == 0) {
                    editInputLocation.setText(endAddress);
                } else {
                    editPersonLocation.setText(endAddress);
                }
                endLat = item.getLatLonPoint().getLatitude();
                endLon = item.getLatLonPoint().getLongitude();
                break;
            case 1:
                homeAddress = item.getTitle();
                homeLat = item.getLatLonPoint().getLatitude();
                homeLon = item.getLatLonPoint().getLongitude();

                // The home label is not updated here. succeedAddAddress sets it once the server
                // accepts the save under request code 0.
                AddressParms parms = new AddressParms();
                parms.setAddress(homeAddress);
                parms.setLat(homeLat);
                parms.setLon(homeLon);
                parms.setType(2);
                model.setAddres(SetNaviActivity.this, parms, 0, this);
                break;
            case 2:
                companyAddress = item.getTitle();
                companyLat = item.getLatLonPoint().getLatitude();
                companyLon = item.getLatLonPoint().getLongitude();

                // Same save flow as home, but with request code 1, so the company label and id are
                // updated on success.
                AddressParms parms1 = new AddressParms();
                parms1.setAddress(companyAddress);
                parms1.setLat(companyLat);
                parms1.setLon(companyLon);
                parms1.setType(4);
                model.setAddres(SetNaviActivity.this, parms1, 1, this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs the activity's resume, pause and destroy calls forwarded to it to
        // manage its rendering.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void showLodaing() {
        progressHUD.showWithStatus(getLanguageString("a_base_loading"));
    }

    @Override
    public void dismissLodaing() {
        progressHUD.dismiss();
    }

    @Override
    public void succeedAddAddress(int status, String response) {
        switch (status) {
            case 0:
                tvHomeAddress.setText(homeAddress);
                homeAddressId = response;
                break;
            case 1:
                tvCompanyAddress.setText(companyAddress);
                companyAddressId = response;
                break;
        }
    }

    @Override
    public void succeedDeleteAddress(int status) {
        switch (status) {
            case 0:
                tvHomeAddress.setText("");
                break;
            case 1:
                tvCompanyAddress.setText("");
                break;
        }
    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
    }

}
