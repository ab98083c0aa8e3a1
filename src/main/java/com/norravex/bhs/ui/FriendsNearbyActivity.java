/*
 * Shows a paged list of nearby users, fetched only after the device position has been read once
 * through the AMap location client. onCreate asks the server for the current visibility status,
 * wires pull-to-refresh and load-more to getData, and ends by requesting fine-location permission.
 * Once permission is granted, activate starts a single location request. The listener stores the
 * fix application-wide and, on the first fix, calls initData. getData converts the stored
 * coordinates and posts them with the page number, then replaces or appends the adapter's items.
 * The isOpened flag is shared by doQuery, yinshen and the bottom sheet behind the toolbar menu,
 * which toggles visibility on the server.
 */
package com.norravex.bhs.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.NearbyUser;
import com.norravex.bhs.model.User;
import com.norravex.bhs.model.UserLocation;
import com.norravex.bhs.ui.adapter.FriendsNearbyListsAdapter;
import com.norravex.bhs.util.GPSUtil;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.view.RecyclerViewEmptySupport;
import com.norravex.bhs.widget.dialog.BaseNiceDialog;
import com.norravex.bhs.widget.dialog.NiceDialog;
import com.norravex.bhs.widget.dialog.ViewConvertListener;
import com.norravex.bhs.widget.dialog.ViewHolder;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public class FriendsNearbyActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerViewEmptySupport recyclerView;
    private FriendsNearbyListsAdapter friendsNearbyListsAdapter;

    /**
     * One-based page number sent as pageNum. Refresh resets it to 1, load-more increments it
     * before the request, and onError rolls it back when above 1, so a failed load-more retries
     * the same page.
     */
    private int page = 1;
    /**
     * A response shorter than this is taken as the last page.
     */
    private int pageSize = 10;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_function_left)
    ImageView mIvFunctionLeft;


    /**
     * Starts true. doQuery sets it from the server ("1" gives false), and yinshen flips it after a
     * successful change. openOrHiding reads it to pick the sheet texts and the status value to
     * send.
     */
    private boolean isOpened = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_nearby);
        ButterKnife.bind(this);

        mTvTitle.setText(NowLanguage.getLanguageString("a_message_friend_tab_near"));
        // The status query runs before the list is set up, because its callbacks only touch
        // isOpened and dialogs.
        doQuery();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts at the first page, so getData replaces the adapter data
                // instead of appending to it.
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is bumped before the request, and onError undoes this on failure.
                page++;
                getData();
            }
        });
        friendsNearbyListsAdapter = new FriendsNearbyListsAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(friendsNearbyListsAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter2, View view, int position) {
                // The item at the clicked position supplies the user id that is passed to the
                // detail screen.
                User user = (User) adapter2.getData().get(position);
                Intent intent = new Intent(FriendsNearbyActivity.this, FriendsDetailActivity.class);
                intent.putExtra("user_id",user.getUserId());
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter2, View view, int position) {
                super.onItemChildClick(adapter2, view, position);
            }
        });

        mIvFunctionLeft.setImageResource(R.mipmap.back_icon);
        mToolbar.inflateMenu(R.menu.menu_nearby);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Only the share item opens the visibility sheet. Every click returns true, so all
                // menu clicks are consumed.
                if (menuItem.getItemId() == R.id.action_share) {
                    openOrHiding(isOpened);
                }
                return true;
            }
        });
        // Permission is requested last, so location, and with it the first data load, can only
        // start after the user answers.
        RequestPermission();
    }

    private void initData() {
        // The progress dialog is dismissed in both getData callbacks. The zero-latitude early
        // return, however, does not dismiss it.
        MProgressDialog.showProgress(this, NowLanguage.getLanguageString("a_base_loading1"));
        page = 1;
        getData();
    }

    /**
     * A latitude of exactly 0 means no position has been stored yet. In that case it shows a tip,
     * stops both indicators and marks the list as having no more data, which disables load-more
     * until a refresh.
     */
    private void getData() {
        if (AichebaoApplication.getUserLocation().getLat().doubleValue() == 0) {
            ToastUtils.show(NowLanguage.getLanguageString("a_message_friend_tips3"));
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        // bd09_To_Gcj02 returns the converted pair as an array: index 0 is latitude and index 1 is
        // longitude. It is called once for each component.
        double lat = GPSUtil.bd09_To_Gcj02(AichebaoApplication.getUserLocation().getLat().doubleValue(),
                        AichebaoApplication.getUserLocation().getLng().doubleValue())[0];
        double lng = GPSUtil.bd09_To_Gcj02(AichebaoApplication.getUserLocation().getLat().doubleValue(),
                AichebaoApplication.getUserLocation().getLng().doubleValue())[1];
        // LinkedHashMap keeps the form fields in insertion order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("lat", String.valueOf(lat));
        params.put("lng", String.valueOf(lng));
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));

        OkHttpUtils
                .post()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .params(params)
                .url("https://app.example/prod-app/api/friends/nearby")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        MProgressDialog.dismissProgress();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore(false);
                        if (page > 1) {
                            page--;
                        }
                        ToastUtils.show(NowLanguage.getLanguageString("a_message_net_error"));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MProgressDialog.dismissProgress();
                        BaseResponse<ArrayList<NearbyUser>> nearbyUser = JsonUtils.fromJson(response, new TypeToken<BaseResponse<ArrayList<NearbyUser>>>() {
                        }.getType());
                        // Only code 200 counts as success. Any other code falls to the else branch
                        // below.
                        if (nearbyUser.getCode() == 200) {
                            refreshLayout.finishRefresh(true);
                            ArrayList<NearbyUser> data = nearbyUser.getData();
                            // Page 1 replaces the list, and later pages append to it.
                            if (page == 1) {
                                friendsNearbyListsAdapter.setNewData(data);
                            } else {
                                friendsNearbyListsAdapter.addData(data);
                            }

                            // With pageSize 10, a reply of 7 items (or an empty one) ends paging,
                            // while exactly 10 keeps load-more enabled.
                            if (data.size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore(true);
                            }
                        } else {
                            // A non-200 reply keeps the current list but stops both indicators and
                            // disables further loading.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void RequestPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe((Permission permission) -> {
                    // A denial only shows a toast, so no location is read and the list stays
                    // empty.
                    if (permission.granted) {
                        activate();
                    } else {
                        showToast(NowLanguage.getLanguageString("a_event_address_poi_tips"));
                    }
                });
    }

    /**
     * Lets only the first successful fix trigger the initial load. Later fixes only update the
     * stored location.
     */
    private boolean isFirstLoc = true;


    /**
     * Reuses the client if one exists and applies a fresh option on each call: high accuracy, a
     * single fix, address included, mock locations disabled and a 20000 ms HTTP timeout. Any
     * exception is printed and swallowed, so no data load follows.
     */
    public void activate() {
        try {
            if (null == mLocationClient) {
                mLocationClient = new AMapLocationClient(this);
                mLocationClient.setLocationListener(new MyLocationListener());
            }
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setOnceLocation(true);// 单次定位
            locationOption.setNeedAddress(true);//设置是否返回地址信息（默认返回地址信息）

            locationOption.setMockEnable(false);
            locationOption.setHttpTimeOut(20000);
            mLocationClient.setLocationOption(locationOption);
            mLocationClient.startLocation();// 定位请求

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Created lazily in activate. It is released and set to null after a fix with a city, or in
     * onDestroy, so a later activate builds a new one.
     */
    private AMapLocationClient mLocationClient;


    class MyLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // Only a non-null fix with error code 0 is used. Otherwise nothing is stored and no
            // load is started.
            if (null != loc && loc.getErrorCode() == 0) {
                // A fix without a city is not stored. isFirstLoc still triggers initData, which
                // then uses whatever location the application already holds and may show the
                // zero-latitude tip.
                if (loc.getCity() != null) {
                    UserLocation userLocation = new UserLocation();
                    userLocation.setProvince(loc.getProvince());


                    userLocation.setLat(BigDecimal.valueOf(loc.getLatitude()));
                    userLocation.setLng(BigDecimal.valueOf(loc.getLongitude()));
                    userLocation.setAddress(loc.getAddress());
                    userLocation.setCity(loc.getCity());
                    userLocation.setDistrict(loc.getDistrict());
                    // The display name is the city.
                    userLocation.setName(loc.getCity());

                    AichebaoApplication.setUserLocation(userLocation);
                    // The client is stopped and released as soon as a usable fix is stored,
                    // because only one position is needed.
                    if (null != mLocationClient) {
                        mLocationClient.stopLocation();
                        mLocationClient.onDestroy();
                        mLocationClient = null;
                    }
                }

                if (isFirstLoc) {
                    isFirstLoc = false;

                    initData();
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the client if no usable fix arrived before the screen closed.
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * GETs the current visibility status. When the server returns code 200, data "1" sets isOpened
     * to false and shows the info dialog, and any other value sets it to true. A non-200 code
     * leaves the flag unchanged, and network errors are only logged.
     */
    private void doQuery() {
        OkHttpUtils
                .get().addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .url("https://app.example/prod-app/api/friends/find").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MProgressDialog.dismissProgress();
                        Utils.log("find error===============" + e.getMessage(), 101);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.log("find response===============" + response, 101);
                        MProgressDialog.dismissProgress();
                        // The raw BaseResponse is used, and its data is cast to String before
                        // being compared with "1".
                        BaseResponse status = JsonUtils.fromJson(response, new TypeToken<BaseResponse>() {
                        }.getType());


                        if (status.getCode() == 200) {
                            if ("1".equals((String) status.getData())) {
                                isOpened = false;
                                showDialog();
                            } else {
                                isOpened = true;
                            }
                        }

                    }
                });

    }

    /**
     * Posts the chosen status ("1" or "0") and always shows the server's message. On code 200 it
     * inverts isOpened instead of setting it from the sent value, so the flag stays correct only
     * while it matched the server beforehand.
     */
    private void yinshen(String status) {

        Map<String, String> params = new LinkedHashMap<>();
        params.put("status", status);
        Utils.log("status==========" + status, 101);
        OkHttpUtils
                .post()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .params(params)
                .url("https://app.example/prod-app/api/friends/status")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        MProgressDialog.dismissProgress();
                        Utils.log("status==========" + e.getMessage(), 101);
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MProgressDialog.dismissProgress();
                        BaseResponse<String> status = JsonUtils.fromJson(response, new TypeToken<BaseResponse>() {
                        }.getType());
                        showToast(status.getMsg());
                        if (status.getCode() == 200) {
                            isOpened = !isOpened;
                        }

                    }
                });

    }


    /**
     * When open is true, the sheet shows tips7/tips8 and confirming sends "1". When it is false,
     * it shows tips5/tips6 and sends "0".
     */
    private void openOrHiding(boolean open) {
        View contentView = this.getLayoutInflater().inflate(R.layout.hiding_dialog_layout, null);
        TextView cancle_layout = (TextView) contentView.findViewById(R.id.cancle_layout);
        TextView openTv = (TextView) contentView.findViewById(R.id.openTv);
        TextView contentTv = (TextView) contentView.findViewById(R.id.contentTv);
        // This looks up the same id as cancle_layout, so the cancel label and the cancel click
        // land on one view.
        TextView cancle_layout2 = (TextView) contentView.findViewById(R.id.cancle_layout);
        if (open == false) {
            contentTv.setText(NowLanguage.getLanguageString("a_message_friend_tips5"));
            openTv.setText(NowLanguage.getLanguageString("a_message_friend_tips6"));
        } else {
            contentTv.setText(NowLanguage.getLanguageString("a_message_friend_tips7"));
            openTv.setText(NowLanguage.getLanguageString("a_message_friend_tips8"));
        }
        cancle_layout2.setText(NowLanguage.getLanguageString("a_base_call_cancel"));
        final BottomSheetDialog navigationDialog = new BottomSheetDialog(this);
        navigationDialog.setContentView(contentView);
        // Touching outside the sheet dismisses it without sending anything.
        navigationDialog.setCanceledOnTouchOutside(true);
        navigationDialog.show();
        cancle_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationDialog.cancel();
            }
        });
        openTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationDialog.cancel();
                // open is the value captured when the sheet was built, not the current isOpened.
                if (open) {
                    yinshen("1");
                } else {
                    yinshen("0");
                }

            }
        });
    }

    /**
     * Bound to the back button's container, and finishes the screen.
     */
    @OnClick(R.id.rl_iv_function_left)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_iv_function_left) {
            finish();
        }
    }


    /**
     * A single-button info dialog: centred, 40 margin, cancellable from outside, with a confirm
     * button that only dismisses it.
     */
    private void showDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.confirm_dialog_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                        holder.setText(R.id.confirm_title, NowLanguage.getLanguageString("a_sy_index_zhuxiu_title"));
                        holder.setText(R.id.contentTv, NowLanguage.getLanguageString("a_message_friend_tips9"));
                        holder.setText(R.id.confirmTv, NowLanguage.getLanguageString("a_message_friend_tips10"));
                        holder.setOnClickListener(R.id.confirmTv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setShowBottom(false)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }
}
