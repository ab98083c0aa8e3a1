/*
 * Shows a vertical list of topic types fetched from the server and hands the one the user taps
 * back to the calling activity as its result. onCreate wires the views and adapter, shows the
 * full-screen loading overlay and calls getTitleList(true). Pull-to-refresh clears mList and
 * fetches again; load-more fetches again without clearing. Each request callback first calls
 * finishLoading to hide the overlay and end whichever gesture started the request. It then appends
 * the returned items to mList, the list the adapter renders.
 */
package com.norravex.bhs.activity.topic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.TopichotAdapter;
import com.norravex.bhs.beans.Find1DataHeadBean;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.TopicApi;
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

public class TopicHotlActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    /**
     * The adapter is built over this same instance, so it is changed in place and the adapter is
     * notified; assigning a new list here would leave the adapter showing the old one.
     */
    private List<Find1DataHeadBean> mList = new ArrayList<>();
    private TopichotAdapter adapter;
    private ImageView topic_back;
    private FrameLayout topic_child_loading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_hotl);
        setMyIcbText(R.id.topic_hot_title, "a_topic_hot_title");
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        topic_child_loading = findViewById(R.id.topic_child_loading);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        topic_back = findViewById(R.id.topic_back);
        topic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A tap ends this screen with RESULT_OK and an intent holding the id, title, content,
        // count and img extras. The calling activity reads these keys by name, so renaming any of
        // them breaks it.
        adapter = new TopichotAdapter(this, mList, new TopichotAdapter.onRecyclerViewListener() {
            @Override
            public void onLookTopic(int id, String title, String content, int number, String img) {
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("title", title);
                intent.putExtra("content", content);
                intent.putExtra("count", number);
                intent.putExtra("img", img);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // 设置适配器
        recyclerView.setAdapter(adapter);
        // 设置刷新和加载监听器
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The overlay stays visible until the first response or failure reaches finishLoading.
        mList.clear();
        topic_child_loading.setVisibility(View.VISIBLE);
        getTitleList(true);
    }

    //获取话题类型列表
    public void getTitleList(boolean isRefresh) {
        // Refresh and load-more send the same body, a JSON object with isRecommend set to "0",
        // with no page or offset parameter.
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("isRecommend", "0");
        RequestBody requestBody = RetrofitUtil.createJsonRequest(jsonMap);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://topics.example/prod-app/api/")
                .client(RetrofitHelper.getOkHttpClientHaveBearerheader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        TopicApi find1Api = retrofit.create(TopicApi.class);
        find1Api.getTopicType(requestBody).enqueue(new Callback<BaseResponse<List<Find1DataHeadBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<Find1DataHeadBean>>> call, Response<BaseResponse<List<Find1DataHeadBean>>> response) {
                // This runs before the success check, so the overlay and spinner also stop on HTTP
                // error responses.
                finishLoading(isRefresh);
                if (response.isSuccessful()) {
                    List<Find1DataHeadBean> list = response.body().getData();
                    // A null or empty data list returns here, leaving the items already shown
                    // untouched.
                    if (list == null || list.size() <= 0) {
                        return;
                    }
                    // Any non-empty response marks load-more as having no further data.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    mList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<Find1DataHeadBean>>> call, Throwable t) {
                ToastUtils.show(t.getMessage());
                finishLoading(isRefresh);
            }
        });
    }

    //刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The list is cleared and the adapter notified before the refetch, so old rows disappear
        // while the request is running.
        mList.clear();
        adapter.notifyDataSetChanged();
        getTitleList(true);
    }

    //加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getTitleList(false);
    }

    private void finishLoading(boolean isRefresh) {
        // The view updates are posted to the UI thread, so this method can be called from any
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                topic_child_loading.setVisibility(View.GONE);
                // true covers the first load and pull-to-refresh, and false covers load-more;
                // ending the wrong one would leave the other spinner running.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }


}
