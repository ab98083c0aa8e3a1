/*
 * Shows a paged two-column grid of topic items for one topic type, topped by a header built from
 * the launching intent's extras. onCreate reads the extras, builds the header bean, wires the
 * adapter over the shared mList and starts the first load. Pull-to-refresh and load-more both call
 * getList, which posts a page request and, on reply, either replaces or extends mList before
 * notifying the adapter. A successful publish screen result reloads from page one, while a
 * successful child-detail result removes items whose id matches the returned one. finishLoading
 * hides the spinner and ends whichever refresh-layout gesture started the request.
 */
package com.norravex.bhs.activity.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.TopicItemDetailAdapter;
import com.norravex.bhs.beans.TopicItemBeans;
import com.norravex.bhs.beans.TopicListHeadDataBean;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.TopicApi;
import com.norravex.bhs.utils.PageNumUtils;
import com.norravex.bhs.utils.RetrofitUtil;
import com.norravex.bhs.utils.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TopicTypeListActivity extends BaseActivity implements TopicItemDetailAdapter.onRecyclerViewListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Request codes that onActivityResult uses to tell a publish result from a child-detail
     * result.
     */
    public static final int PUBLISH_TOPIC = 103;
    public static final int Child_TOPIC = 104;
    /**
     * The adapter holds this same list, so the grid shows whatever is in it after
     * notifyDataSetChanged; its size also drives the next page number.
     */
    private List<TopicItemBeans> mList = new ArrayList<>();
    private TopicItemDetailAdapter adapter;
    /**
     * Sent as the page size and passed with mList to PageNumUtils to work out which page load-more
     * asks for.
     */
    private int pageSize = 10;
    private int topic_id;
    private String topic_title, topic_content, topic_img;
    private int topic_count;
    private TopicListHeadDataBean headDataBean;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    private FrameLayout topic_detail_loading;
    private ImageView topic_back;
    private TextView publishIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        setMyIcbText(R.id.list_topic_title, "a_topic_list_title");
        topic_id = getIntent().getIntExtra("topic_id", 0);
        // Concatenating with an empty string means a missing extra becomes the text null rather
        // than a null reference.
        topic_title = "" + getIntent().getStringExtra("topic_title");
        topic_content = "" + getIntent().getStringExtra("topic_content");
        topic_count = getIntent().getIntExtra("topic_count", 0);
        topic_img = "" + getIntent().getStringExtra("topic_img");
        // Must run after the extras are read, because setDataHeader copies these fields; run
        // earlier, it would copy 0 and null.
        headDataBean = setDataHeader();
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        topic_detail_loading = findViewById(R.id.topic_detail_loading);
        publishIv = findViewById(R.id.publishIv);
        publishIv.setText(NowLanguage.getLanguageString("a_topic_list_publish"));
        topic_back = findViewById(R.id.topic_back);
        topic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new TopicItemDetailAdapter(this, headDataBean, mList, this);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not move items between columns to fill
        // gaps, so cards keep their column while scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, 2));
        recyclerView.setAdapter(adapter);

        publishIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startTopic = new Intent(TopicTypeListActivity.this, TopicPublishlActivity.class);
                startActivityForResult(startTopic, PUBLISH_TOPIC);
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The spinner stays visible until finishLoading hides it after the first reply or failure.
        topic_detail_loading.setVisibility(View.VISIBLE);
        getList(true);
    }

    public TopicListHeadDataBean setDataHeader() {
        TopicListHeadDataBean topHead = new TopicListHeadDataBean();
        topHead.setHeadId(topic_id);
        topHead.setHeadTitle(topic_title);
        topHead.setHeadContent(topic_content);
        topHead.setHeadCounts(topic_count);
        topHead.setHeadImg(topic_img);
        return topHead;
    }

    @Override
    public void onLookTopicChild(int position, String title) {
        Intent topicDetail = new Intent(this, TopicDetailActivity.class);
        topicDetail.putExtra("topic_id", position);
        topicDetail.putExtra("topic_title", title);
        startActivityForResult(topicDetail, Child_TOPIC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PUBLISH_TOPIC && resultCode == Activity.RESULT_OK) {
            // An earlier short page may have set the no-more-data state; without this reset,
            // load-more would stay disabled after the reload.
            refreshLayout.resetNoMoreData();
            topic_detail_loading.setVisibility(View.VISIBLE);
            getList(true);
            return;
        }
        if (requestCode == Child_TOPIC && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Defaults to 0 when the extra is absent, so then only items with id 0 are
                // removed.
                int topicId = data.getIntExtra("topicId", 0);
                // Removing through the iterator avoids a ConcurrentModificationException, and the
                // loop removes every matching item, not just the first.
                Iterator<TopicItemBeans> iterator = mList.iterator();
                while (iterator.hasNext()) {
                    TopicItemBeans item = iterator.next();
                    if (item.getId() == topicId) {
                        iterator.remove();
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getList(false);
    }

    /**
     * Posted to the UI thread; isRefresh selects whether the refresh or the load-more gesture is
     * ended.
     */
    private void finishLoading(final boolean isRefresh) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                topic_detail_loading.setVisibility(View.GONE);
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    public void getList(final boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        // A refresh always asks for page 1; load-more derives the page from the current list size
        // and pageSize.
        map.put("pageNum", isRefresh ? 1 : PageNumUtils.getNowPageNum(mList, pageSize));
        map.put("pageSize", pageSize);
        map.put("topicTypesId", topic_id);
        RequestBody body = RetrofitUtil.createJsonRequest(map);

        // A new Retrofit instance is built on every call, using the OkHttp client returned by
        // RetrofitHelper and Gson for JSON conversion.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/prod-app/api/")
                .client(RetrofitHelper.getOkHttpClientHaveBearerheader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        TopicApi api = retrofit.create(TopicApi.class);
        Call<BaseResponse<List<TopicItemBeans>>> call = api.getTopicByIdList(body);
        call.enqueue(new Callback<BaseResponse<List<TopicItemBeans>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<TopicItemBeans>>> call, Response<BaseResponse<List<TopicItemBeans>>> response) {
                // Called before the response is examined, so the spinner and gesture end whatever
                // the outcome.
                finishLoading(isRefresh);
                if (response.isSuccessful()) {
                    List<TopicItemBeans> list = response.body().getData();
                    // A null or empty page leaves mList untouched, even on refresh, so the old
                    // items stay on screen.
                    if (list != null && list.size() > 0) {
                        if (isRefresh) {
                            // Clearing only after data arrives keeps the old items visible until
                            // their replacement is ready.
                            mList.clear();
                        }
                        mList.addAll(list);
                        // A page shorter than 10 marks the end; for example, 7 items disable
                        // load-more until resetNoMoreData is called.
                        if (list.size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // For a non-2xx reply, the HTTP status message is shown as a toast and mList
                    // is not changed.
                    ToastUtils.show(response.message());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<BaseResponse<List<TopicItemBeans>>> call, Throwable t) {
                // On a network or conversion failure the list is left as it was; only the error
                // text is shown and the gesture is ended.
                ToastUtils.show(t.getMessage());
                finishLoading(isRefresh);
            }
        });
    }
}
