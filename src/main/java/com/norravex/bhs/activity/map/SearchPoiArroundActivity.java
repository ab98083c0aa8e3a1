/*
 * Shows a map, tracks the device position and searches for points of interest within 5000 metres
 * of it, drawing each hit as a marker. onCreate binds the views and sets up the map, which uses
 * this activity as its location source. The client started in activate reports a fix every 2
 * seconds to onLocationChanged, which stores the position. On the first fix with an address it
 * also runs the search named in the launching intent. Searches finish asynchronously in
 * onPoiSearched, which replaces the markers and the shared poiItems list. Marker clicks fill a
 * detail panel and swap icons, and the stored position also feeds navigation and the results list
 * screen.
 */
package com.norravex.bhs.activity.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.model.UserLocation;
import com.norravex.bhs.utils.AmapUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 高德地图 周边附近POI搜索
 *
 */
public class SearchPoiArroundActivity extends BaseActivity implements
    PoiSearch.OnPoiSearchListener, AMap.OnMapClickListener,
    AMap.OnMarkerClickListener, LocationSource, AMapLocationListener {

  /**
   * Taken from mapView in setUpMap; every later map call assumes it is set.
   */
  private AMap aMap;
  private UiSettings uiSettings;
  private PoiSearch poiSearch;
  /**
   * Stays true until a fix with an address arrives, so the camera jump, the intent search and the
   * global location save happen only once.
   */
  private boolean isFirstLoc = true;

  // 个人当前位置
  private double personelat;
  /**
   * Both stay 0 until the first successful fix, and 0 is read elsewhere as "no position yet".
   */
  private double personelon;
  // 当前点击搜索结果的经纬度
  private double currentPoiLat;
  /**
   * Set only when a marker carrying a PoiItem is clicked; navigation refuses to start while either
   * is 0.
   */
  private double currentPoiLon;
  // 搜索返回结果
  private ArrayList<PoiItem> poiItems = new ArrayList<>();
  // 当前展示详情的marker
  private Marker detailMarker;
  // 上一次被选中的marker
  private Marker mlastMarker;
  // 当前搜索类型，用作图标数组下标
  private int type;
  // 上下文搜索title
  private String searchKey;

  //  判断权限码
  private static final int PERMISSION_LOCATION = 101;


  @BindView(R.id.poisearch_title)
  LinearLayout poisearchTitle;// 标题栏
  @BindView(R.id.poisearch_search_et)
  EditText poisearchSearchEt;

  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.tv_search)
  TextView tvSearch;
  @BindView(R.id.poisearch_name_im)
  ImageView poiSearchNameImage;
  @BindView(R.id.bmapView)
  MapView mapView;
  @BindView(R.id.poisearch_name)
  TextView resultName;// 详细地址名称
  @BindView(R.id.poisearch_address)
  TextView address;// 地址
  @BindView(R.id.poisearch_distance)
  TextView distance;// 离当前地址距离
  @BindView(R.id.poisearch_result)
  LinearLayout poiSearchResult;// 详细信息
  @BindView(R.id.navigation)
  ImageView navigation;// 导航
  @BindView(R.id.tv_bottom)
  TextView tvBottom;// 附近XXX

  /**
   * Given by the map through activate and cleared in deactivate; each fix is passed on to it to
   * draw the position layer.
   */
  private OnLocationChangedListener mListener;
  private AMapLocationClient mlocationClient;

  /**
   * Icons come in pairs: an even index is a marker's normal icon and the next odd index is its
   * selected icon, 26 entries in all, so type must be an even index up to 24. For example, type 24
   * draws icon_other, and a clicked marker switches to markers[25], icon_other_s.
   */
  private int[] markers = {
      R.mipmap.icon_maker_ms, R.mipmap.icon_maker_ms_s,
      R.mipmap.icon_jiud,
      R.mipmap.icon_jiud_s, R.mipmap.icon_gouwu, R.mipmap.icon_gouwu_s,
      R.mipmap.icon_xc,
      R.mipmap.icon_xc_s,
      R.mipmap.icon_maker_ms, R.mipmap.icon_maker_ms_s,
      R.mipmap.icon_jiud,
      R.mipmap.icon_jiud_s,
      R.mipmap.icon_gouwu, R.mipmap.icon_gouwu_s, R.mipmap.icon_xc,
      R.mipmap.icon_xc_s,
      R.mipmap.icon_mrmf, R.mipmap.icon_mrmf_s, R.mipmap.icon_yd,
      R.mipmap.icon_yd_s,
      R.mipmap.icon_yh, R.mipmap.icon_yh_s, R.mipmap.icon_jd,
      R.mipmap.icon_jd_s,
      R.mipmap.icon_other, R.mipmap.icon_other_s};
  /**
   * 详情栏图标
   */
  private int[] bottomIcons = {
      R.mipmap.icon_maker_ms_x, R.mipmap.icon_maker_ms_s,
      R.mipmap.icon_jiud_x,
      R.mipmap.icon_jiud_s, R.mipmap.icon_gouwu_x, R.mipmap.icon_gouwu_s,
      R.mipmap.icon_xc_x,
      R.mipmap.icon_xc_s,
      R.mipmap.icon_maker_ms_x, R.mipmap.icon_maker_ms_s,
      R.mipmap.icon_jiud_x,
      R.mipmap.icon_jiud_s,
      R.mipmap.icon_gouwu_x, R.mipmap.icon_gouwu_s, R.mipmap.icon_xc_x,
      R.mipmap.icon_xc_s,
      R.mipmap.icon_mrmf_x, R.mipmap.icon_mrmf_s, R.mipmap.icon_yd_x,
      R.mipmap.icon_yd_s,
      R.mipmap.icon_yh_x, R.mipmap.icon_yh_s, R.mipmap.icon_jd_x,
      R.mipmap.icon_jd_s,
      R.mipmap.icon_other_x, R.mipmap.icon_other_s};


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_poi_arround);
    // Binding must follow setContentView, because the views are looked up in the inflated layout.
    ButterKnife.bind(this);

    // 国际化文本，参数是语言包中对应字段而非某个具体值
    poisearchSearchEt.setHint(NowLanguage.getLanguageString("a_find_map_tips6"));
    setMyIcbText(R.id.tv_search, "a_find_map_tips7");
    setMyIcbText(R.id.poi_search_distance, "a_find_map_type_distance");
    // The MapView needs its own onCreate before setUpMap calls getMap; the lifecycle overrides
    // below pass on the rest of its calls.
    mapView.onCreate(savedInstanceState);
    initView();
    setUpMap();
  }

  // 初始化控件
  private void initView() {
    // The detail panel starts hidden until a marker is clicked.
    showSearchResult(false);
    poisearchSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true for the search action even when the box is empty, so the keyboard's search
        // key is always consumed; other actions fall through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 搜索
          String searchKey = poisearchSearchEt.getText().toString();
          if (!TextUtils.isEmpty(searchKey)) {
            // A typed search always uses the icon pair at index 24, whatever type the intent
            // supplied.
            type = 24;
            poiSearchNameImage.setImageResource(bottomIcons[type]);
            try {
              doSearchQuery(searchKey);
            } catch (AMapException e) {
              e.printStackTrace();
            }
            hideKeyboard();//隐藏键盘
          }
          return true;
        }
        return false;
      }
    });
  }

  // 实例化amap
  private void setUpMap() {
    if (aMap == null) {
      aMap = mapView.getMap();
    }
    uiSettings = aMap.getUiSettings();
    uiSettings.setRotateGesturesEnabled(false);// 禁止旋转手势
    // Starts at a fixed view at zoom 11; the first fix with an address later moves the camera to
    // zoom 15 on the device position.
    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
        new LatLng(39.915071, 116.403907), 11));
    aMap.setOnMapClickListener(this);// 设置点击地图监听事件
    aMap.setOnMarkerClickListener(this);// 设置点击marker监听事件
    // Enabling the position layer here leads the map to call activate, which starts the location
    // client.
    setupLocation();//初始化定位
    //启动时动态权限申请
    requestPermissionsLocation();
  }

  /*
     * 设置定位.
     */
  private void setupLocation() {
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    myLocationStyle.myLocationType(1); //定位一次，且将视角移动到地图中心点。
    myLocationStyle.interval(2000);//定位间隔2秒
    aMap.setMyLocationStyle(myLocationStyle);
    aMap.setLocationSource(this);// 设置定位监听
    aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
    aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
  }

  /**
   * Runs only from the first fix with an address, which is when doSearchQuery's latitude check can
   * pass. An intent without "type" falls back to index 24, and a missing "data" extra leaves the
   * box empty, which doSearchQuery ignores.
   */
  private void getData() throws AMapException {
    Intent intent = getIntent();
    searchKey = intent.getStringExtra("data");
    poisearchSearchEt.setText(searchKey);
    type = intent.getIntExtra("type", 24);
    doSearchQuery(poisearchSearchEt.getText().toString().trim());
  }

  // 点击事件
  @Override
  @OnClick({R.id.tv_search, R.id.back, R.id.navigation, R.id.tv_bottom})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_search: // 搜索请求
        String searchKey = poisearchSearchEt.getText().toString();
        if (!TextUtils.isEmpty(searchKey)) {
          type = 24;
          poiSearchNameImage.setImageResource(bottomIcons[type]);
          try {
            doSearchQuery(searchKey);
          } catch (AMapException e) {
            e.printStackTrace();
          }
          hideKeyboard();//隐藏键盘
        }
        break;
      case R.id.navigation: // 导航
        // A coordinate of exactly 0 is treated as missing, so navigation needs both a position fix
        // and a clicked result.
        if (personelat != 0 && personelon != 0 && currentPoiLat != 0
            && currentPoiLon != 0) {
          AmapUtils.navigate(SearchPoiArroundActivity.this,
              personelat, personelon, currentPoiLat, currentPoiLon);
        } else {
          // 定位失败
          ToastUtils.show(NowLanguage.getLanguageString("a_find_map_tips"));

        }
        break;
      case R.id.back:
        finish();
        break;
      case R.id.tv_bottom:
        // Passes the list screen the last successful search's results (possibly none), the search
        // text and the stored position.
        Intent intent = new Intent(this, PoiResultListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", poiItems);
        intent.putExtra("title", poisearchSearchEt.getText()
            .toString());
        intent.putExtra("personlat", personelat);
        intent.putExtra("personlon", personelon);
        startActivity(intent);
        break;
    }
  }

  // 是否显示结果控件
  private void showSearchResult(boolean is) {
    // navigation visible
    if (is) {
      poiSearchResult.setVisibility(View.VISIBLE);
      navigation.setVisibility(View.VISIBLE);
    } else {
      poiSearchResult.setVisibility(View.GONE);
      navigation.setVisibility(View.GONE);
    }
  }


  /**
   * 请求动态权限
   */
  private void requestPermissionsLocation() {
    // Both callbacks show the settings dialog whenever location is still not granted after the
    // request, whether it reported success or failure.
    AndPermission.with(this)
        .permission(Permission.LOCATION)
        .requestCode(PERMISSION_LOCATION)
        //申请成功或者失败的回调监听
        .callback(new PermissionListener() {
          @Override
          public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == PERMISSION_LOCATION && !AndPermission.hasPermission(SearchPoiArroundActivity.this, Permission.LOCATION)) {
              AndPermission.defaultSettingDialog(SearchPoiArroundActivity.this, PERMISSION_LOCATION)
                  .setTitle(NowLanguage.getLanguageString("a_base_request_fail"))
                  .setMessage(String.format(NowLanguage.getLanguageString("a_base_request_common"), NowLanguage.getLanguageString("a_base_request_location")))
                  .setPositiveButton(NowLanguage.getLanguageString("a_base_request_again"))
                  .show();
            }
          }
          @Override
          public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == PERMISSION_LOCATION && !AndPermission.hasPermission(SearchPoiArroundActivity.this, Permission.LOCATION)) {
              AndPermission.defaultSettingDialog(SearchPoiArroundActivity.this, PERMISSION_LOCATION)
                  .setTitle(NowLanguage.getLanguageString("a_base_request_fail"))
                  .setMessage(String.format(NowLanguage.getLanguageString("a_base_request_common"), NowLanguage.getLanguageString("a_base_request_location")))
                  .setPositiveButton(NowLanguage.getLanguageString("a_base_request_again")).show();
            }
          }
        })
        //rationale接口会在你申请某个权限前触发，你可以询问用户是否授权
        .rationale(new RationaleListener() {
          @Override
          public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // Shows the rationale dialog only while the permission is still missing.
            if (!AndPermission.hasPermission(SearchPoiArroundActivity.this, Permission.LOCATION)) {
              AndPermission.rationaleDialog(SearchPoiArroundActivity.this, rationale).show();
            }
          }
        })
        .start();
  }


  /**
   * 开始进行poi搜索.根据 关键字搜索
   */
  private void doSearchQuery(String searchKey)
      throws AMapException {
    // An empty key returns silently, without a toast.
    if (TextUtils.isEmpty(searchKey)) {
      return;
    }
    // Only latitude is tested: it stays 0 until the first fix, and until then the search is
    // refused with a toast.
    if (personelat != 0) {
      // 关键字 城市 一页显示20条数据
      PoiSearch.Query query = new PoiSearch.Query(searchKey, "", "");
      // -每页显示的条数
      query.setPageSize(20);
      // -当前页码
      query.setPageNum(0);
      // -该对象负责POI的具体搜索请求
      poiSearch = new PoiSearch(this, query);
      // -设置数据返回的监听器
      poiSearch.setOnPoiSearchListener(this);
      // 设置搜索区域为以loc的(latitude, longitude)为圆心，搜索范围为5000米内的POI。
      poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(personelat, personelon), 5000));
      // 启动搜索
      poiSearch.searchPOIAsyn();
    } else {
      ToastUtils.show(NowLanguage.getLanguageString("a_find_map_tips"));
    }
  }

  // 收起键盘
  private void hideKeyboard() {
    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
        Context.INPUT_METHOD_SERVICE);
    // The keyboard is hidden only when a view has focus and is attached to a window, since the
    // token comes from that view.
    if (inputMethodManager.isActive() && getCurrentFocus() != null) {
      if (getCurrentFocus().getWindowToken() != null) {
        inputMethodManager.hideSoftInputFromWindow(
            getCurrentFocus().getWindowToken(),
            InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
  }

  // 根据marker得到数据
  private PoiItem markGetDatabean(Marker marker) {
    // Markers added by onPoiSearched carry their PoiItem as the attached object; for any other
    // marker this returns null.
    Object ob = marker.getObject();
    if (ob instanceof PoiItem) {
      PoiItem poiItem = (PoiItem) ob;
      return poiItem;
    }
    return null;
  }

  @Override
  public void onMapClick(LatLng latLng) {
    // A tap on the bare map closes the detail panel and returns the selected marker to its normal
    // icon.
    whetherToShowDetailInfo(false);
    if (mlastMarker != null) {
      // 将之前被放大的样式恢复到样子
      resetlastmarker();
    }
  }
  @Override
  public boolean onMarkerClick(Marker marker) {
    PoiItem poiItem = markGetDatabean(marker);//获取点击时展示的数据
    if (poiItem != null) {
      whetherToShowDetailInfo(true);
      try {
        currentPoiLat = poiItem.getLatLonPoint().getLatitude();
        currentPoiLon = poiItem.getLatLonPoint().getLongitude();
        // 记录当前选中的marker
        if (mlastMarker == null) {
          mlastMarker = marker;
        } else {
          // 将之前被放大的样式恢复到样子
          resetlastmarker();
          mlastMarker = marker;
        }
        detailMarker = marker;
        // The selected icon is the odd neighbour of the normal one; for example, type 24 uses
        // markers[25].
        marker.setIcon(BitmapDescriptorFactory
            .fromBitmap(BitmapFactory.decodeResource(
                getResources(), markers[type + 1])));
        resultName.setText(poiItem.getTitle());// 地址名称
        // Straight-line distance from the stored position; before any fix it is measured from 0,0.
        float currentDistance = AmapUtils
            .calculateLineDistance(
                new LatLng(personelat, personelon),
                new LatLng(currentPoiLat, currentPoiLon));
        String distance = AmapUtils.getDistance(currentDistance);
        this.distance.setText(distance);// 离当前位置距离
        address.setText(poiItem.getSnippet());
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      // A marker without a PoiItem closes the panel and clears the selection.
      whetherToShowDetailInfo(false);
      resetlastmarker();
    }
    // Returning true tells the map the click is handled, so its default marker behaviour does not
    // run.
    return true;
  }

  /**
   * 判断是否展示坐标详细信息
   */
  private void whetherToShowDetailInfo(boolean isToShow) {
    if (isToShow) {
      poiSearchResult.setVisibility(View.VISIBLE);
      navigation.setVisibility(View.VISIBLE);
    } else {
      poiSearchResult.setVisibility(View.GONE);
      navigation.setVisibility(View.GONE);
    }
  }

  // 将之前被点击的marker置为原来的状态
  private void resetlastmarker() {
    if (mlastMarker != null) {
      // Restores the normal icon for the current type and drops the selection, so a second call
      // does nothing.
      mlastMarker
          .setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
              .decodeResource(getResources(), markers[type])));
      mlastMarker = null;
    }
  }

  /**
   * 方法必须重写
   */
  @Override
  protected void onResume() {
    super.onResume();
    mapView.onResume();
    if (null != mlocationClient) {
      // Restarts the 2-second updates that onPause stopped.
      mlocationClient.startLocation();
    }
  }

  /**
   * 方法必须重写
   */
  @Override
  protected void onPause() {
    super.onPause();
    mapView.onPause();
    if (null != mlocationClient) {
      // Stops updates while the screen is not in front.
      mlocationClient.stopLocation();
    }
  }

  /**
   * 方法必须重写
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mapView.onSaveInstanceState(outState);
  }

  /**
   * 方法必须重写
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    mapView.onDestroy();
    if (null != mlocationClient) {
      // Releases the client but leaves the field pointing at it.
      mlocationClient.onDestroy();
    }
  }

  private void showBottomText() {
    String title = poisearchSearchEt.getText().toString().trim();
    // Hides the nearby link for an empty search but still formats its text with the empty title.
    if (title.equals("")) {
      tvBottom.setVisibility(View.GONE);
    } else {
      tvBottom.setVisibility(View.VISIBLE);
    }
    tvBottom.setText(String.format(NowLanguage.getLanguageString("a_find_map_tips8"), title));
  }

  protected BitmapDescriptor getBitmapDescriptor(int type) {
    // Decodes a new bitmap on every call, so each marker drawn gets its own.
    BitmapDescriptor resultbd = BitmapDescriptorFactory
        .fromBitmap(BitmapFactory.decodeResource(getResources(),
            markers[type]));
    return resultbd;
  }

  /**
   * 返回的数据
   * PoiResult: poi返回的结果
   */

  @Override
  public void onPoiSearched(PoiResult poiResult, int i) {
    // Only the success code counts; any other code, a null result or an empty list
    // shows the same toast.
    if (i == AMapException.CODE_AMAP_SUCCESS) {
      if (poiResult != null) {
        // Clearing the map removes every earlier marker, so the old selection is reset before
        // poiItems is refilled.
        aMap.clear();
        showBottomText();
        whetherToShowDetailInfo(false);
        if (mlastMarker != null) {
          resetlastmarker();
        }
        poiItems.clear();
        if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
          poiItems.addAll(poiResult.getPois());
          // The bounds grow to cover every marker, and the camera then fits them with 50 pixels of
          // padding.
          LatLngBounds.Builder builder = new LatLngBounds.Builder();
          for (PoiItem pois : poiResult.getPois()) {
            MarkerOptions markerOption = new MarkerOptions()
                .position(
                    new LatLng(pois
                        .getLatLonPoint()
                        .getLatitude(), pois
                        .getLatLonPoint()
                        .getLongitude()))
                .icon(getBitmapDescriptor(type))
                .title(pois.getTitle())
                .snippet(pois.getSnippet());
            Marker m = aMap.addMarker(markerOption);
            // Attaching the PoiItem lets onMarkerClick recover it through markGetDatabean.
            m.setObject(pois);
            builder.include(m.getPosition());
          }
          aMap.animateCamera(CameraUpdateFactory
              .newLatLngBounds(builder.build(), 50));

        } else {
          ToastUtils.show(NowLanguage.getLanguageString("a_find_map_tips5"));
        }
      } else {
        ToastUtils.show(NowLanguage.getLanguageString("a_find_map_tips5"));
      }
    } else {
      ToastUtils.show(NowLanguage.getLanguageString("a_find_map_tips5"));
    }
  }

  @Override
  public void onPoiItemSearched(PoiItem poiItem, int i) {
    // 本页面不使用单个POI搜索
  }


  /*
   * 激活定位.
   */
  @Override
  public void activate(OnLocationChangedListener listener) {
    // The listener is kept even if the client fails to build; in that case no fixes arrive until
    // activate runs again.
    mListener = listener;
    // The client is built only when none exists; a later call while one exists only swaps the
    // listener.
    if (mlocationClient == null) {
      try {
        mlocationClient = new AMapLocationClient(SearchPoiArroundActivity.this);
      } catch (Exception e) {
        e.printStackTrace();
        return;
      }
      AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
      //设置为高精度定位模式
      mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
      //设置是否只定位一次,默认为false
      mLocationOption.setOnceLocation(false);
      //需要返回地址信息
      mLocationOption.setNeedAddress(true);
      // Continuous fixes every 2000 ms keep personelat and personelon current.
      mLocationOption.setInterval(2000);
      //设置定位参数
      mlocationClient.setLocationOption(mLocationOption);
      //设置定位监听
      mlocationClient.setLocationListener(this);
      //启动定位
      mlocationClient.startLocation();
    }
  }

  /*
   * 停止定位.
   */
  @Override
  public void deactivate() {
    // Destroys and nulls the client so that a later activate builds a fresh one.
    mListener = null;
    if (mlocationClient != null) {
      mlocationClient.stopLocation();
      mlocationClient.onDestroy();
    }
    mlocationClient = null;
  }

  /*
   * 定位成功后回调函数
   */
  @Override
  public void onLocationChanged(AMapLocation amapLocation) {
    if (amapLocation != null) {
      // Error code 0 means success; any other code shows a toast built from the code and its error
      // info.
      if (amapLocation.getErrorCode() == 0) {
        //定位成功回调信息
        if (mListener != null) {
          mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
        }
        personelat = amapLocation.getLatitude();
        personelon = amapLocation.getLongitude();
        // A fix without an address leaves isFirstLoc set, so the one-time steps retry on the next
        // fix.
        if (isFirstLoc && amapLocation.getAddress() != null) {
          isFirstLoc = false;
          aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()), 15f));
          try {
            // The position was stored just above, so the intent search passes doSearchQuery's
            // latitude check.
            getData();
          } catch (AMapException e) {
            e.printStackTrace();
          }
          // Publishes the first fix through AichebaoApplication for use outside this screen.
          UserLocation userLocation = new UserLocation();
          userLocation.setProvince(amapLocation.getProvince());
          userLocation.setLat(BigDecimal.valueOf(amapLocation.getLatitude()));
          userLocation.setLng(BigDecimal.valueOf(amapLocation.getLongitude()));
          userLocation.setAddress(amapLocation.getAddress());
          userLocation.setCity(amapLocation.getCity());
          userLocation.setDistrict(amapLocation.getDistrict());
          userLocation.setName(amapLocation.getCity());
          AichebaoApplication.setUserLocation(userLocation);

        }
      } else {
        String errText = "\u5b9a\u4f4d\u5931\u8d25\uff0c\u9519\u8bef\u7801:" + amapLocation.getErrorCode()
            + ", \u9519\u8bef\u4fe1\u606f:" + amapLocation.getErrorInfo();
        ToastUtils.show(errText);
      }
    }
  }

}
