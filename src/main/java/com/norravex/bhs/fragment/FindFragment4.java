/*
 * Lists Events entries in a pull-to-refresh, paged RecyclerView and lets the user edit or delete
 * rows and open a sell screen. initView wires SecondBikeListAdapter, whose callbacks open
 * SecondBikeSellActivity for editing or ask to confirm a delete, and then loads page 1. getData is
 * the single loading path for the first load, refresh, load-more, login and a successful return
 * from the sell button's screen. Results from SecondBikeSellActivity come back through
 * onActivityResult: request code 1 is the sell button's launch and 2 is an edit. A delete goes
 * from the dialog to delete and then to a server call, whose reply removes the row by id.
 */
package com.norravex.bhs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.secondbike.SecondBikeSellActivity;
import com.norravex.bhs.adapter.SecondBikeListAdapter;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.event.BaseEvent;
import com.norravex.bhs.event.GuanggaoSetEvent;
import com.norravex.bhs.event.LoginOutEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.StackViewTouchListener;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.EventsApi;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.PageNumUtils;
import com.norravex.bhs.utils.SpaceItemDecoration3;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FindFragment4 extends BaseFragment implements OnRefreshListener,OnLoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sell_car)
    ImageView sell_car;
    @BindView(R.id.detail_loading)
    FrameLayout detail_loading;

    /**
     * Created in initView and used by getData, indexOfId and the result handlers, so all of them
     * depend on initView having run.
     */
    private SecondBikeListAdapter mySecondHandBikeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_second_bike_list;
    }

    @BindView(R.id.now_guanggao_state)
    TextView nowGuanggaoState;

    @BindView(R.id.f0_rootview)
    RelativeLayout f0_rootview;

    private int pageSize = 10;
    @Override
    public void initView(Bundle savedInstanceState) {

        double lat = AichebaoApplication.getUserLocation() != null ? AichebaoApplication.getUserLocation().getLat() : 0;

        sell_car.setOnTouchListener(new StackViewTouchListener(getContext(),sell_car));
        mySecondHandBikeAdapter = new SecondBikeListAdapter(getContext());
        // The adapter calls back into the fragment: delete asks for confirmation first, and update
        // opens the edit screen.
        mySecondHandBikeAdapter.setCallBack(new SecondBikeListAdapter.CallBack() {
            @Override
            public void delete(long id, int position) {
                doDelete(id,position);
            }

            @Override
            public void playVideo(String url, int position) {
            }

            @Override
            public void update(Events events,int position) {
                // The edit screen receives the row and its position. Both come back in
                // onActivityResult under request code 2, where the returned events replaces the
                // row at that position.
                Intent intent = new Intent(getContext(), SecondBikeSellActivity.class);
                intent.putExtra("type",1);//1代表是修改
                intent.putExtra("position",position);
                intent.putExtra("events",events);
                startActivityForResult(intent,2);
            }
        });
        mySecondHandBikeAdapter.setEmptyView(mNodataView);
        // A row tap opens the detail screen for that row's id, read from the adapter's current
        // data.
        mySecondHandBikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Events events = (Events)adapter.getData().get(position);
                Reveal.getReveal().startSecondBikeDetailActivity(events.getId());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(mySecondHandBikeAdapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration3(getContext()));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The loading frame is shown before the first request, and every getData outcome hides it
        // through finishLoading.
        detail_loading.setVisibility(View.VISIBLE);
        getData(true);
    }


    /**
     * Reached through the binding's debounced click listener. Request code 1 makes
     * onActivityResult reload page 1 when the screen returns RESULT_OK.
     */
    @OnClick({R.id.sell_car})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.sell_car:
                Intent intent = new Intent(getContext(), SecondBikeSellActivity.class);
                startActivityForResult(intent,1);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(GuanggaoSetEvent event){

    }

    //授权成功通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(BaseEvent event){
        // Only the login tag reloads, and the list restarts at page 1.
        if("ImLoginedTag".equals(event.getTag())){
            detail_loading.setVisibility(View.VISIBLE);
            getData(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(LoginOutEvent event){
        // Empties the backing list in place so the empty view shows. No request is made.
        if(mySecondHandBikeAdapter != null){
            mySecondHandBikeAdapter.getData().clear();
            mySecondHandBikeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData(false);
    }

    /**
     * Closes the indicator that matches the request type and hides the loading frame. Once unbind
     * has nulled the views it does nothing, so late callbacks don't touch cleared views.
     */
    private void finishLoading(boolean isFresh){
        if (detail_loading == null || refreshLayout == null) {
            return;
        }
        detail_loading.setVisibility(View.GONE);
        if(isFresh) {
            refreshLayout.finishRefresh();
        }else{
            refreshLayout.finishLoadMore();
        }
    }

    protected boolean isDestroy(Activity mActivity) {
        if(mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }


    public void getData(final boolean isFresh){
        // Without a token nothing is requested, but the indicators are closed so that refresh or
        // load-more does not stay open.
        if(TextUtils.isEmpty(AichebaoApplication.getInstance().getToken())){
            finishLoading(isFresh);
            return;
        }

        Map<String, Object> maps = new LinkedHashMap<>();
        // Location is sent as strings only when it is known; otherwise the request goes out
        // without lat and lng. The fixed t value is sent with every page.
        if(AichebaoApplication.getUserLocation() != null) {
            maps.put("lat", String.valueOf(AichebaoApplication.getUserLocation().getLat()));
            maps.put("lng", String.valueOf(AichebaoApplication.getUserLocation().getLng()));
        }
        // A refresh always requests page 1. Load-more asks PageNumUtils for a page number derived
        // from the rows already loaded and pageSize.
        maps.put("pageNum", isFresh ? 1 : PageNumUtils.getNowPageNum(mySecondHandBikeAdapter.getData(),pageSize));
        maps.put("pageSize",pageSize);
        maps.put("t", 2);
        // A fresh Retrofit instance is built for each request, with RetrofitHelper's client and
        // Gson conversion. delete builds its own in the same way.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/prod-app/api/")
                .client(RetrofitHelper.getOkHttpClientHaveBearerheader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        EventsApi eventsApi = retrofit.create(EventsApi.class);
        Call<BaseResponse<List<Events>>> call = eventsApi.eventsList(maps);
        call.enqueue(new Callback<BaseResponse<List<Events>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<Events>>> call, Response<BaseResponse<List<Events>>> response) {
                // The indicators are closed first, whatever the body turns out to hold.
                finishLoading(isFresh);
                if(response.isSuccessful()){
                    List<Events> data = response.body().getData();
                    // An empty page clears the list on refresh and ends load-more otherwise; a null
                    // page leaves both untouched.
                    if(data != null && data.size() > 0) {
                        // A short page marks the end. With pageSize 10, a page of 4 rows turns off
                        // load-more, while a full page of 10 leaves it on. This check runs before
                        // the rows are applied.
                        if (data.size() < pageSize && refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // A refresh replaces all rows; load-more appends to those already shown.
                        if (isFresh) {
                            mySecondHandBikeAdapter.setNewData(data);
                        } else {
                            mySecondHandBikeAdapter.addData(data);
                        }
                        mySecondHandBikeAdapter.notifyDataSetChanged();
                    } else if (data != null && isFresh) {
                        mySecondHandBikeAdapter.setNewData(data);
                        mySecondHandBikeAdapter.notifyDataSetChanged();
                    } else if (data != null && refreshLayout != null) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else{
                    // A non-2xx status shows the HTTP message, and the body is not read.
                    ToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<Events>>> call, Throwable t) {
                // On a network or parsing failure, the error message is shown and the indicators
                // are closed. The list is unchanged.
                ToastUtils.show(t.getMessage());
                finishLoading(isFresh);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An entry added through the sell screen is not inserted locally. Instead, the whole list
        // is reloaded from page 1.
        if(resultCode == Activity.RESULT_OK && requestCode == 1){
            getData(true);
        }

        if(requestCode == 2 && resultCode == Activity.RESULT_OK && data != null){
            //更新
            Events events = (Events) data.getSerializableExtra("events");
            // position defaults to 0 when the extra is missing. setData puts the edited events at
            // that index, so the list must still be in the order it had when the edit screen
            // opened.
            int position = data.getIntExtra("position",0);
            if(mySecondHandBikeAdapter != null){
                mySecondHandBikeAdapter.setData(position,events);
            }
        }
    }

    /**
     * Shows a confirm/cancel dialog and calls delete only on confirm. getContext() must be an
     * AppCompatActivity, because it is cast for the dialog.
     */
    public void doDelete(final long id, final int position){
        MessageDialog.show((AppCompatActivity) getContext(), NowLanguage.getLanguageString("a_sy_index_zhuxiu_title"), NowLanguage.getLanguageString("a_sy_index_event_delete"), NowLanguage.getLanguageString("a_base_call_confirm"), NowLanguage.getLanguageString("a_base_call_cancel"))
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        Utils.log("doDelete===========" + position,101);
                        delete(id,position);
                        return false;
                    }
                });
    }

    /**
     * Scans the adapter's current rows in order, skipping null items, and returns the index of the
     * first item with this id, or -1 if none matches.
     */
    private int indexOfId(long id){
        for(int i = 0; i < mySecondHandBikeAdapter.getData().size(); i++){
            Events item = mySecondHandBikeAdapter.getData().get(i);
            if(item != null && item.getId() == id){
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows a progress dialog, sends the delete for id and dismisses the dialog in every outcome.
     * position is only logged; the row to remove is found again by id.
     */
    private void delete(final long id, final int position){
        Utils.log("delete===========" + position,101);
        MProgressDialog.showProgress(getContext(), NowLanguage.getLanguageString("a_base_submit"));
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/prod-app/api/")
                .client(RetrofitHelper.getOkHttpClientHaveBearerheader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        EventsApi eventsApi = retrofit.create(EventsApi.class);
        Call<BaseResponse> call = eventsApi.deleteEventsById(id + "");
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                MProgressDialog.dismissProgress();
                if(response.isSuccessful()){
                    if(response.body() != null) {
                        // Both 200 and 500 count as deleted and remove the row that currently
                        // holds the deleted id. Other codes show the server message.
                        if(response.body().getCode() == 200 || response.body().getCode() == 500) {
                            // For example, if the row was at index 3 when the delete was confirmed
                            // and a refresh has since moved it to 5, index 5 is removed. If a
                            // refresh dropped the row, the result is -1 and the list is left
                            // alone.
                            int index = indexOfId(id);
                            if(index >= 0) {
                                mySecondHandBikeAdapter.remove(index);
                            }
                        }else {
                            ToastUtils.show(response.body().getMsg());
                        }
                    }else{
                        // A 2xx reply with no body shows the literal text "null".
                        ToastUtils.show("null");
                    }
                }else{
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
