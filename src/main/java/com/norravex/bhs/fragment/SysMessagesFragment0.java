package com.norravex.bhs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.SysInteractBean;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.UserApi1;
import com.norravex.bhs.ui.EventsDetailActivity;
import com.norravex.bhs.ui.adapter.SysInteractListsAdapter;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.JsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lists interaction events with pull-to-refresh and load-more. Tapping an item opens
 * EventsDetailActivity.
 */
public class SysMessagesFragment0 extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, SysInteractListsAdapter.onRecyclerViewListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sys_loading)
    FrameLayout sys_loading;
    /**
     * page is 1-based: refresh resets it to 1 and load-more increments it. page == 1 decides
     * whether a response replaces the list or appends to it.
     */
    private int page = 1;
    private List<SysInteractBean> mList;
    /**
     * A response with fewer items than this is treated as the last page.
     */
    private int pageSize = 10;
    SysInteractListsAdapter sysInteractListsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_message0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The value is read and then discarded.
        getArguments().getInt("type");

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        mList = new ArrayList<>();
        sysInteractListsAdapter = new SysInteractListsAdapter(getContext(), mList);
        sysInteractListsAdapter.setOnRecyclerViewListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(sysInteractListsAdapter);

        // The first fetch and the unread-clear request run here, because loadData is empty.
        initData();
        getClearUn();
    }

    @Override
    protected void loadData() {

    }

    private void initData() {
        page = 1;
        getData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData(true);
    }

    /**
     * isReflush chooses which indicator is finished: refresh when true, load-more when false.
     */
    private void getData(boolean isReflush) {
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils
                .get()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .params(params)
                .url("https://api.example/prod-app/api/events/interact")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Utils.log("eventsInteract onError===========" + e.getMessage(), 119);
                        // The indicator must be finished on failure too, or its spinner keeps
                        // running.
                        if (null != refreshLayout) {
                            if (isReflush) {
                                refreshLayout.finishRefresh(false);
                            } else {
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                        // unbind() sets this view to null, so a callback arriving afterwards has
                        // to check it.
                        if (null != sys_loading) {
                            sys_loading.setVisibility(View.GONE);
                        }
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.log("eventsInteract response===========" + response, 119);
                        if (null == refreshLayout) {
                            return;
                        }
                        if (isReflush) {
                            refreshLayout.finishRefresh(true);
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                        if (null != sys_loading) {
                            sys_loading.setVisibility(View.GONE);
                        }
                        // A null or empty body leaves the list unchanged.
                        if (null != response && !response.equals("")) {
                            BaseResponse baseResponse = (BaseResponse) JsonUtils.fromJson(response, new TypeToken<BaseResponse<ArrayList<SysInteractBean>>>() {
                            }.getType());
                            if (null != baseResponse) {
                                // Only code 200 updates the list. Code 500 only stops load-more,
                                // and any other code is ignored.
                                if (baseResponse.getCode() == 200) {
                                    ArrayList<SysInteractBean> list = (ArrayList<SysInteractBean>) baseResponse.getData();
                                    if (null != list) {
                                        // Page 1 replaces the list and later pages append to it.
                                        // With pageSize 10, a page of 7 items marks the end.
                                        if (page == 1) {
                                            mList.clear();
                                            mList.addAll(list);
                                        } else {
                                            mList.addAll(list);
                                        }
                                        sysInteractListsAdapter.notifyDataSetChanged();

                                        if (list.size() < pageSize) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else if (baseResponse.getCode() == 500) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                    }
                });
    }

    private void getClearUn() {
        // Copies MessageFragment.MessageFragmentIndexList in order. An empty list sends an empty
        // array.
        String[] params = new String[MessageFragment.MessageFragmentIndexList.size()];
        for (int i = 0; i < MessageFragment.MessageFragmentIndexList.size(); i++) {
            params[i] = MessageFragment.MessageFragmentIndexList.get(i);
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/prod-app/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(RetrofitHelper.getOkHttpClientNoheader())
                .build();
        UserApi1 userApi = retrofit.create(UserApi1.class);

        // Both callbacks are empty, so this request's result never reaches the UI.
        userApi.getMessageCancel(String.format("Bearer %s", AichebaoApplication.getInstance().getToken()), params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(retrofit2.Call<JSONObject> call, Response<JSONObject> response) {
            }

            @Override
            public void onFailure(retrofit2.Call<JSONObject> call, Throwable t) {
            }
        });

    }

    @Override
    public void onLookMessage(int pos, int id) {
        Intent intent = new Intent(getContext(), EventsDetailActivity.class);
        // Only the event id is passed on, under "event_id". pos is not used.
        intent.putExtra("event_id", id);
        startActivity(intent);
    }

}
