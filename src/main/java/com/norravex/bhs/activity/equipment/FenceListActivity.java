/*
 * Shows the paged list of electronic fences for one vehicle and opens a selected fence in
 * ElectronicFenceEditActivity. initData reads the vehicle id from the intent and sets up the list,
 * which starts the first fetch. Pull-to-refresh, load-more and a successful return from the editor
 * all go through getNetData. mList is shared with the adapter, so each result is written into it
 * and the adapter is then notified. A refresh replaces the list starting from page 1, while
 * load-more appends the next page.
 */
package com.norravex.bhs.activity.equipment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.adapter.FenceListAdapter;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.FenceApi;
import com.norravex.bhs.network.model.FenceListItem;
import com.norravex.bhs.util.GPSUtil;
import com.norravex.bhs.util.RefreshUtils;
import com.norravex.bhs.utils.PageNumUtils;
import com.norravex.bhs.utils.RetrofitUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FenceListActivity extends NewBaseActivity implements FenceListAdapter.onRecyclerViewListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    private FenceListAdapter adapter;
    /**
     * Backing list shared by reference with FenceListAdapter; it must be changed in place and
     * followed by notifyDataSetChanged.
     */
    private ArrayList<FenceListItem> mList = new ArrayList<>();
    private String carID;
    @BindView(R.id.detail_loading)
    FrameLayout detail_loading;
    /**
     * Also the end-of-data threshold: a page shorter than this marks the list as fully loaded.
     */
    private int pageSize =10;//每一页展示多少条数据

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fence_list;
    }


    @Override
    public void initData() {
        setTitle(getLanguageString("a_car_map_electro_tips3"));
        carID = getIntent().getStringExtra("id");
        // A missing id becomes an empty string, so the request map never carries a null vehicleId.
        if(carID==null){
            carID="";
        }
        initRecyc();

    }
    private void  initRecyc() {
        RefreshUtils.getInstance().initRefresh(refreshlayout,this);//初始化刷新控件
        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as the row listener, so taps on a fence arrive in onClickMessage.
        adapter = new FenceListAdapter(this, mList, this);
        recyclerView.setAdapter(adapter);
        // The full-screen loader is shown for the first load and for reloads after an edit;
        // pull-to-refresh and load-more rely on the refresh layout's own indicators.
        detail_loading.setVisibility(View.VISIBLE);
        getNetData(true);

    }

    @Override
    public void onClickMessage(FenceListItem item) {

        Intent intent = new Intent(this, ElectronicFenceEditActivity.class);
        // From this screen type is always 2, sent together with the fence id and its current
        // values.
        intent.putExtra("type", 2);
        // The circle centre is passed through GPSUtil.gcj02_To_Bd09 twice, taking index 0 of the
        // returned array as latitude and index 1 as longitude.
        double lat = GPSUtil.gcj02_To_Bd09(item.getCircle().getLat(), item.getCircle().getLng())[0];
        double lng = GPSUtil.gcj02_To_Bd09(item.getCircle().getLat(), item.getCircle().getLng())[1];
        intent.putExtra("lat", lat);
        intent.putExtra("long", lng);
        intent.putExtra("vehicleId",carID);
        intent.putExtra("id", item.getId());
        intent.putExtra("name", item.getName());
        // The stored radius is multiplied by 1000.0 before sending, so 0.5 goes out as 500.0.
        intent.putExtra("radius", item.getCircle().getRadius()*1000.0);
        intent.putExtra("leave", item.isAlarmOut());
        intent.putExtra("timeRange", item.getTimeRange());
        // Request code 1 is matched in onActivityResult to reload the list after the editor
        // finishes.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for this request code reloads; any other result leaves the list as it is.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            detail_loading.setVisibility(View.VISIBLE);
            getNetData(true);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getNetData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

      getNetData(false);
    }

    private void getNetData(boolean isRefresh) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("vehicleId", carID);
        // A refresh always asks for page 1; load-more sends the index PageNumUtils computes from
        // mList and pageSize.
        map.put("index", isRefresh?1: PageNumUtils.getNowPageNum(mList ,pageSize));
        map.put("size", pageSize);
        RequestBody requestBody = RetrofitUtil.createJsonRequest(map);
        // A new Retrofit instance is built for every request, using the client from
        // RetrofitHelper.getOkHttpClientHaveAcbHeader and Gson conversion of the JSON reply.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://fence-api.example/gpsefapi/api/")
                .client(RetrofitHelper.getOkHttpClientHaveAcbHeader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(FenceApi.class)
                .listVehicle(requestBody).enqueue(new Callback<BaseNewData<List<FenceListItem>>>() {
            @Override
            public void onResponse(Call<BaseNewData<List<FenceListItem>>> call, Response<BaseNewData<List<FenceListItem>>> response) {
                // detail_loading is null-checked because unbind() clears it and the reply can
                // arrive later.
                if(detail_loading!=null){
                    detail_loading.setVisibility(View.GONE);
                }
                // The indicator that matches the request type is stopped on every reply, whether
                // or not it succeeded.
                if(isRefresh){
                    refreshlayout.finishRefresh();
                }else {
                    refreshlayout.finishLoadMore();
                }
                BaseNewData<List<FenceListItem>> body = response.body();
                // HTTP 错误时没有响应体
                if (body == null) {
                    ToastUtils.show(""+response.message());
                    return;
                }
                if (body.isStatus()) {
                    List<FenceListItem> data = body.getData();
                    if (data != null) {
                        // The list is cleared only on a refresh that returned a successful status
                        // with data, so a failed reload keeps the old rows visible.
                        if(isRefresh){
                            mList.clear();
                        }
                        // A short page ends paging: with pageSize 10, a reply of 7 items is
                        // appended and further load-more is switched off. A reply of exactly 10
                        // leaves load-more on, so the next call may return an empty page.
                        if(data.size()<pageSize){
                            refreshlayout.finishLoadMoreWithNoMoreData();
                        }
                        mList.addAll(data);
                        adapter.notifyDataSetChanged();
                    }else{
                        // A successful status with null data is treated as the end of the list and
                        // changes no rows.
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // A false status only shows the server message; mList is left untouched.
                    ToastUtils.show(""+body.getMessage());

                }
            }

            @Override
            public void onFailure(Call<BaseNewData<List<FenceListItem>>> call, Throwable t) {
                if(detail_loading!=null){
                    detail_loading.setVisibility(View.GONE);
                }
                if(isRefresh){
                    refreshlayout.finishRefresh();
                }else {
                    refreshlayout.finishLoadMore();
                }
                // Network or conversion failures show the throwable's message, and the list keeps
                // its previous contents.
                ToastUtils.show(""+t.getMessage());

            }
        });
    }
}
