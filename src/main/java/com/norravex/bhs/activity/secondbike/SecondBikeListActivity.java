/*
 * Shows a paged list of second-hand bike listings and lets the user refresh, page through, open,
 * play, edit, delete or add them. onCreate binds the views, initView wires the refresh layout,
 * adapter callbacks and list, and initData starts the first load. Every load goes through getData,
 * which builds a query from the app's stored location and the page, and whose callbacks stop the
 * spinner through finishLoading before touching the adapter. Editing and selling open
 * SecondBikeSellActivity for a result, and onActivityResult either reloads from page one or swaps
 * the edited item into place. Deletion passes through a confirmation dialog before the network
 * call.
 */
package com.norravex.bhs.activity.secondbike;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.SecondBikeListAdapter;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.controller.NetworkController;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.StackViewTouchListener;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.EventsApi;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.PageNumUtils;
import com.norravex.bhs.utils.SpaceItemDecoration3;
import com.kongzue.dialog.v3.MessageDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SecondBikeListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sell_car)
    ImageView sell_car;
    @BindView(R.id.detail_loading)
    FrameLayout detail_loading;

    /**
     * Adapter owning the rows; getData also reads its current data to work out which page to
     * request next.
     */
    private SecondBikeListAdapter mySecondHandBikeAdapter;
    /**
     * Rows requested per page; a page shorter than this ends load-more, e.g. 7 rows back from a
     * request for 10.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_bike_list);
        // ButterKnife fills the @BindView fields and the @OnClick handler here, so it must run
        // before initView, which uses refreshLayout, recyclerView and sell_car.
        ButterKnife.bind(this);
        initView();
        initData();
        if (AichebaoApplication.getUserLocation()!=null && AichebaoApplication.getUserLocation().getLat()!=null){
            double lat= AichebaoApplication.getUserLocation().getLat();
        }
    }

    public void initView(){
        // 刷新操作
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // sell_car gets this touch listener as well as the click handler bound to OnClick.
        sell_car.setOnTouchListener(new StackViewTouchListener(this, sell_car));

        mySecondHandBikeAdapter = new SecondBikeListAdapter(this);
        mySecondHandBikeAdapter.setCallBack(new SecondBikeListAdapter.CallBack() {
            @Override
            public void playVideo(String videoUrl,int pos) {
                // Strings starting with http are played as they are; any other string is first
                // sent to the server by getVideo, which plays what comes back.
                if (videoUrl.startsWith("http")||videoUrl.startsWith("https")){
                    Reveal.getReveal().playVideo(videoUrl);
                }else {
                    getVideo(videoUrl,pos);
                }

            }

            @Override
            public void delete(long id, int position) {
                doDelete(id, position);
            }

            @Override
            public void update(Events secondBike,int pos) {
                // Opens the sell screen with type 1, the row and its position; request code 2
                // makes onActivityResult put the returned item back at that position.
                Intent intent=new Intent(SecondBikeListActivity.this, SecondBikeSellActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("position",pos);
                intent.putExtra("events",secondBike);
                startActivityForResult(intent,2);
            }
        });
        // mNodataView comes from BaseActivity and is what the adapter shows while it has no rows.
        mySecondHandBikeAdapter.setEmptyView(mNodataView);
        mySecondHandBikeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The id comes from the adapter's current data at the clicked position, so it matches
            // the row as shown after any paging or removal.
            Events events = ((List<Events>) adapter.getData()).get(position);
            Reveal.getReveal().startSecondBikeDetailActivity(events.getId());
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(mySecondHandBikeAdapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration3(this));
    }

    public void initData(){
        // The full-screen overlay is shown only for this first load; finishLoading hides it at the
        // end of every load.
        detail_loading.setVisibility(View.VISIBLE);
        getData(true);
    }

    @OnClick({R.id.back, R.id.sell_car})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sell_car:
                // Request code 1: a successful return from the sell screen reloads the list from
                // page one.
                startActivityForResult(new Intent(this, SecondBikeSellActivity.class), 1);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        getData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        getData(false);
    }

    /**
     * Ends whichever indicator the load started and hides the overlay; both the success and the
     * failure callback call it, so no spinner is left running.
     */
    private void finishLoading(boolean isRefresh){
        detail_loading.setVisibility(View.GONE);
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * With isRefresh true it asks for page 1 and replaces the adapter's rows; with false it asks
     * for the page PageNumUtils works out from the rows already shown, and appends.
     */
    private void getData(boolean isRefresh) {
        Map<String,Object> params=new LinkedHashMap<String,Object>();
        // Coordinates are sent only when the app has a stored location; otherwise the query
        // carries just paging and t.
        if (AichebaoApplication.getUserLocation()!=null){
            params.put("lat",String.valueOf(AichebaoApplication.getUserLocation().getLat()));
            params.put("lng",String.valueOf(AichebaoApplication.getUserLocation().getLng()));
        }
        int page= isRefresh?1: PageNumUtils.getNowPageNum(mySecondHandBikeAdapter.getData(),pageSize);
        params.put("pageNum",page);
        params.put("pageSize",pageSize);
        params.put("t",2);

        // A Retrofit instance is built for each request on the client from RetrofitHelper, with
        // Gson turning the JSON body into BaseResponse<List<Events>>.
        OkHttpClient client=RetrofitHelper.getOkHttpClientHaveBearerheader();
        Retrofit retrofit=new Retrofit.Builder().baseUrl("https://api.example/prod-app/api/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).build();
        EventsApi api=retrofit.create(EventsApi.class);
        Call<BaseResponse<List<Events>>> call=api.eventsList(params);
        call.enqueue(new Callback<BaseResponse<List<Events>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<Events>>> call, Response<BaseResponse<List<Events>>> response) {
                // Runs first so the refresh or load-more indicator stops whatever the response
                // holds.
                finishLoading(isRefresh);
                if (response.isSuccessful()){
                    List<Events> datas=response.body().getData();
                    // A null or empty list leaves the adapter unchanged, even on refresh, so the
                    // previous rows stay in view.
                    if (datas!=null && datas.size()>0){
                        // Fewer rows than pageSize marks the last page; with pageSize 10, a reply
                        // of 7 rows turns off further load-more.
                        if (datas.size()<pageSize){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        if (isRefresh){
                            mySecondHandBikeAdapter.setNewData(datas);
                        }else {
                            mySecondHandBikeAdapter.addData(datas);
                        }
                        mySecondHandBikeAdapter.notifyDataSetChanged();
                    }
                }else {
                    // For a non-2xx HTTP status only the HTTP reason phrase is shown.
                    ToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<Events>>> call, Throwable t) {
                ToastUtils.show(t.getMessage());
                finishLoading(isRefresh);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 (sell_car) reloads from page one; request 2 (update) needs the returned intent
        // to replace a single row.
        if (resultCode==RESULT_OK && requestCode==1){
            getData(true);
        }else if (requestCode==2  && resultCode==RESULT_OK && data!=null){
            Events event=(Events) data.getSerializableExtra("events");
            // The position falls back to 0 when the extra is missing.
            int position=data.getIntExtra("position",0);
            if (mySecondHandBikeAdapter!=null){
                mySecondHandBikeAdapter.setData(position,event);
            }
        }
    }

    /**
     * Sends a stored video path to the server; the reply is parsed as BaseResponse and, on code
     * 200, its data is cast to String and played, otherwise its message is shown.
     */
    private void getVideo(String videoUrl,int pos){
        NetworkController.getVideo(videoUrl, new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {

                // Clears the shared progress dialog before reporting the error.
                MProgressDialog.dismissProgress();
                Utils.log("getVideo error===========" + e.getMessage(), 101);
                ToastUtils.show(e.getMessage());
            }
            @Override
            public void onResponse(String response, int id) {
                Utils.log("getVideo response===========" + response, 119);
                BaseResponse returnmodel = (BaseResponse) JsonUtils.fromJson(response, new TypeToken<BaseResponse>() {}.getType());
                if (returnmodel.getCode()==200){
                    String datas=(String) returnmodel.getData();
                    Reveal.getReveal().playVideo(datas);
                }else {
                    ToastUtils.show(returnmodel.getMsg());
                }

            }
        });
    }

    /**
     * Asks for confirmation with localized title, message and button texts; only the OK button
     * goes on to delete, with the same id and row position.
     */
    public void doDelete(long id,int position){
        MessageDialog.show(SecondBikeListActivity.this, NowLanguage.getLanguageString("a_sy_index_zhuxiu_title"),
                NowLanguage.getLanguageString("a_sy_index_event_delete"),
                NowLanguage.getLanguageString("a_base_call_confirm1"),
                NowLanguage.getLanguageString("a_base_call_cancel"))
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    Utils.log("doDelete===========" + position, 101);
                    delete(id, position);
                    return false;
                });
    }

    /**
     * Shows a progress dialog, deletes the listing by id sent as a string and, on an accepted body
     * code, removes the row at position from the adapter.
     */
    private void delete(long id,int position){
        Utils.log("delete===========" + position, 101);
        MProgressDialog.showProgress(this,NowLanguage.getLanguageString("a_base_submit"));
        OkHttpClient client=RetrofitHelper.getOkHttpClientHaveBearerheader();
        Retrofit retrofit=new Retrofit.Builder().baseUrl("https://api.example/prod-app/api/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).build();
        EventsApi api=retrofit.create(EventsApi.class);
        Call<BaseResponse> call=api.deleteEventsById(id+"");
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // The dialog is dismissed in every branch of both callbacks, so it closes whatever
                // the outcome.
                MProgressDialog.dismissProgress();
                if (response.isSuccessful()){
                    if (response.body()!=null){
                        if (response.body().getCode()==200 || response.body().getCode()==500){

                            mySecondHandBikeAdapter.remove(position);
                        }else {
                            ToastUtils.show(response.body().getMsg());
                        }
                    }else {
                        // A 2xx reply with no body shows the literal text "null".
                        ToastUtils.show("null");
                    }
                }else {
                    ToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                ToastUtils.show(t.getMessage());
                MProgressDialog.dismissProgress();
            }
        });
    }


}
