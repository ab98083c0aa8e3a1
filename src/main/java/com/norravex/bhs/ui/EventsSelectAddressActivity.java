/*
 * Lets the user pick a place near their current position by keyword search, and hands it back to
 * the caller. onCreate binds the views, sets up the list, refresh and text listeners, then asks
 * for fine-location permission. Once permission is granted, a one-shot location fix sets
 * currentLocation and also stores the position app-wide through
 * AichebaoApplication.setUserLocation. Each keyword edit, pull-to-refresh or load-more calls
 * poiSearch, which sends an asynchronous query for 10 results within a 5000 radius of that point.
 * onPoiSearched then replaces or extends the list depending on page, and tapping a row returns
 * that place as a UserLocation with RESULT_OK.
 */
package com.norravex.bhs.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.model.UserLocation;
import com.norravex.bhs.ui.adapter.PoiAddressListsAdapter;
import com.norravex.bhs.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.math.BigDecimal;
import java.util.List;

public class EventsSelectAddressActivity  extends BaseActivity implements PoiSearch.OnPoiSearchListener{

    @BindView(R.id.keyword)
    TextView keyword;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows are filled from onPoiSearched, and item clicks cast its data back to PoiItem.
     */
    private PoiAddressListsAdapter poiAddressListsAdapter;
    /**
     * Zero-based page counter; the search is sent page + 1 because its pages start at one. It is
     * reset to 0 on refresh and on each keyword edit,
     * and raised by load-more.
     */
    private int page =0;
    /**
     * Always the most recent search; onPoiSearched compares its query with each reply's query to
     * drop stale replies.
     */
    private PoiSearch mPoiSearch;
    /**
     * Stays null until a location fix succeeds; poiSearch refuses to search while it is null.
     */
    private LatLonPoint currentLocation;
    /**
     * Created in startLocation only after permission is granted, so it can be null when onDestroy
     * runs.
     */
    private AMapLocationClient mLocationClient;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norravex.bhs.R.layout.activity_events_select_address);
        ButterKnife.bind(this);
        keyword.setHint(NowLanguage.getLanguageString("a_event_address_poi_title"));
        initData();
        // Location is requested after the listeners are set up; until a fix arrives, every search
        // attempt shows a tip instead of running.
        requestPermission();
    }

    private void initData() {
        poiAddressListsAdapter =  new PoiAddressListsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(poiAddressListsAdapter);
        refreshLayout.setOnRefreshListener(refreshLayout1 ->  {
            // Refresh restarts at the first page, so onPoiSearched replaces the list rather than
            // appending to it.
            page =0;
            try {
                poiSearch();
            } catch (AMapException e) {
                e.printStackTrace();
            }
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout1 ->  {
            // Load-more raises the page before searching; poiSearch (missing fix) or onPoiSearched
            // (failed result code) lowers it again, so a retry asks for the same page.
            page++;
            try {
                poiSearch();
            } catch (AMapException e) {
                e.printStackTrace();
            }
        });
        keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each edit with a non-empty trimmed keyword starts a new search from page 0, and
                // onPoiSearched ignores replies to the earlier keystrokes; clearing the box
                // empties the list without sending a request.
                if (!StringUtils.isEmpty(keyword.getText().toString().trim())){
                    page =0;
                    try {
                        poiSearch();
                    } catch (AMapException e) {
                        e.printStackTrace();
                    }
                }else {
                    poiAddressListsAdapter.setNewData(null);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The touched position indexes the adapter's data, which onPoiSearched fills with
                // PoiItem lists.
                PoiItem poiItem  = (PoiItem) baseQuickAdapter.getData().get(i);
                UserLocation userLocation = new UserLocation();
                userLocation.setName(poiItem.getTitle());
                // BigDecimal.valueOf goes through the double's shortest decimal string, so a
                // latitude such as 31.2304 stays 31.2304 instead of its full binary expansion.
                userLocation.setLat(BigDecimal.valueOf(poiItem.getLatLonPoint().getLatitude()));
                userLocation.setLng(BigDecimal.valueOf(poiItem.getLatLonPoint().getLongitude()));
                userLocation.setAddress(poiItem.getSnippet());
                userLocation.setCity(poiItem.getCityName());
                userLocation.setProvince(poiItem.getProvinceName());
                userLocation.setDistrict(poiItem.getAdName());
                Intent intent = new Intent();
                // The caller reads the chosen place from the "location" extra when this activity
                // returns RESULT_OK.
                intent.putExtra("location", userLocation);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }


    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // A single combined result covers the requested permission; if it is denied, no fix is
        // taken, so every later search stops at the tip in poiSearch.
        rxPermissions.requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(permission -> {
                    if (permission.granted){
                        startLocation();
                      //定位
                    }else {
                        ToastUtils.show(NowLanguage.getLanguageString("a_event_address_poi_tips"));
                    }
                });
    }


    private void startLocation() {
        try {
            mLocationClient = new AMapLocationClient(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Only one fix is taken; the listener sets currentLocation once, and onDestroy
            // releases the client.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // Error code 0 means success; on a null or failed fix, currentLocation keeps
                    // its previous value, which is null before the first success.
                    if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                       currentLocation = new LatLonPoint(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                        UserLocation userLocation =  new UserLocation();
                        userLocation.setProvince(aMapLocation.getProvince());
                        userLocation.setLat(BigDecimal.valueOf(aMapLocation.getLatitude()));
                        userLocation.setLng(BigDecimal.valueOf(aMapLocation.getLongitude()));
                        userLocation.setAddress(aMapLocation.getAddress());
                        userLocation.setCity(aMapLocation.getCity());
                        userLocation.setDistrict(aMapLocation.getDistrict());
                        // The city also serves as the name of the app-wide location.
                        userLocation.setName(aMapLocation.getCity());
                        AichebaoApplication.setUserLocation(userLocation);
                    }
                }

            });
            mLocationClient.startLocation();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void poiSearch() throws AMapException {
        if (currentLocation == null){
            //当前用户定位信息未成功
            ToastUtils.show(NowLanguage.getLanguageString("a_event_address_poi_tips1"));
            // Undoes the load-more increment so the next attempt requests the same page; both
            // spinners are ended here because no reply will come.
            if (page > 0) {
                page--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        String searchKey = keyword.getText().toString().trim();
        // An empty keyword ends the spinners and sends no request.
        if (StringUtils.isEmpty(searchKey)){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        PoiSearch.Query query = new PoiSearch.Query(searchKey, "");
        // Page size 10 pairs with the size check in onPoiSearched that marks the last page.
        query.setPageSize(10);
        // Example: after two load-mores page is 2, so page 3 is requested, which is results 21 to
        // 30.
        query.setPageNum(page + 1);
        // Replacing the previous PoiSearch makes this query the only one whose reply onPoiSearched
        // accepts.
        mPoiSearch = new PoiSearch(this, query);
        PoiSearch.SearchBound bound = new PoiSearch.SearchBound(currentLocation, 5000);
        mPoiSearch.setBound(bound);
        mPoiSearch.setOnPoiSearchListener(this);
        mPoiSearch.searchPOIAsyn();

    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int rcode) {
        // Results for an older query are dropped; the latest request ends the spinners.
        if (poiResult != null && mPoiSearch != null && !mPoiSearch.getQuery().equals(poiResult.getQuery())) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // On any other code the list is left unchanged.
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getPois() != null) {
                List<PoiItem> poiItems =  poiResult.getPois();
                // Page 0 replaces the list and later pages append, e.g. 10 rows from page 0 plus 4
                // from page 1 gives 14 rows.
                if (page ==0){
                    poiAddressListsAdapter.setNewData(poiItems);
                }else {
                    poiAddressListsAdapter.addData(poiItems);
                }
                // A short page, such as those 4 rows, tells the layout that load-more has no more
                // data to fetch.
                if (poiItems.size()<10){
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else if (page > 0) {
            // A failed load-more lowers the page back so that a retry requests the same page; a
            // failed first page leaves page at 0.
            page--;
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only when permission was granted and startLocation got past
        // construction.
        if (mLocationClient != null){
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (mPoiSearch !=null){
            mPoiSearch = null;
        }
    }
}
