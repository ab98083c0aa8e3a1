/*
 * Shows topics in a two-column staggered grid. On setup, on pull-to-refresh and on a login event,
 * it first requests topic categories. Only a non-empty category list clears the adapter, passes
 * the categories to it and requests the first page of topics; load-more requests later pages
 * directly. Each page is appended to contentList, which was passed to the adapter's constructor,
 * and the code then relies on notifyDataSetChanged alone to show the change. Adapter clicks open
 * topic screens, and their results either open a category or drop a deleted topic from
 * contentList.
 */
package com.norravex.bhs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.topic.TopicDetailActivity;
import com.norravex.bhs.activity.topic.TopicHotlActivity;
import com.norravex.bhs.activity.topic.TopicTypeListActivity;
import com.norravex.bhs.adapter.Find1Adapter;
import com.norravex.bhs.beans.Find1DataHeadBean;
import com.norravex.bhs.beans.TopicItemBeans;
import com.norravex.bhs.event.BaseEvent;
import com.norravex.bhs.event.LoginOutEvent;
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

import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts both as the adapter's click listener and as the refresh layout's refresh and load-more
 * listener, so the layout's gestures drive getHeadList and getList.
 */
public class FindFragment5 extends BaseFragment implements Find1Adapter.onRecyclerViewListener , OnRefreshListener, OnLoadMoreListener {


    /**
     * Set and cleared by FindFragment5_ViewBinding. Because unbind can null them while a request
     * is in flight, the network callbacks test refreshLayout and the loading frame before touching
     * any view.
     */
    @BindView(R.id.recyclerview)
    protected RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;

    /**
     * Overlay shown before a fetch starts and hidden on every way a fetch can end, except when the
     * callbacks find the views already unbound.
     */
    @BindView(R.id.findFragment1_loading)
    protected FrameLayout findFragment1_loading;
    private Find1Adapter adapter;
    /**
     * Items shown by the adapter. It only grows by whole pages here or shrinks by deletion, and it
     * is the input for the next page number.
     */
    private List<TopicItemBeans> contentList = new ArrayList<>();
    /**
     * Sent with every list request, and also used as the end-of-data test: a page of 7 items
     * against a size of 10 stops further load-more.
     */
    private int pageSize = 10;

    //初始化View
    @Override
    public void initView(Bundle savedInstanceState) {
        //设置瀑布流
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        // Stops the layout manager from shifting items between columns to close gaps, so cards
        // keep their column while scrolling.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        //创建并设置Adapter
        adapter = new Find1Adapter(getContext(), contentList,this);
        recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 2));
        recyclerView.setAdapter(adapter);

        //指定下拉监听器
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The overlay stays up across both chained requests. It is hidden by whichever one ends
        // the chain.
        findFragment1_loading.setVisibility(View.VISIBLE);
        getHeadList(true);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_finds5;
    }
    /**
     * Runs on the main thread, so it can touch views directly. Only the "ImLoginedTag" tag
     * triggers a full reload starting from categories.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(BaseEvent baseEvent) {
        if ("ImLoginedTag".equals(baseEvent.getTag())) {
            findFragment1_loading.setVisibility(View.VISIBLE);
            getHeadList(true);
        }
    }
    /**
     * Empties the adapter through clearData when the user logs out. The null check covers an event
     * that arrives before initView has built the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(LoginOutEvent baseEvent) {
        if (adapter != null) {
            adapter.clearData();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Request code for the hot-topic screen. onActivityResult matches it to reopen the chosen
     * category.
     */
    public static final int Hot_TOPIC = 105; //热门话题
    @Override
    public void onLookTopic(int topicId, String topicTitle, String topicContent, int topicCount, String topicImg) {

        Intent intent = new Intent(getContext(), TopicTypeListActivity.class);
        intent.putExtra("topic_id", topicId);
        intent.putExtra("topic_title", topicTitle);
        intent.putExtra("topic_content", topicContent);
        intent.putExtra("topic_count", topicCount);
        intent.putExtra("topic_img", topicImg);
        startActivity(intent);
    }

    @Override
    public void onLookTopicChild(int topicId,String topic_title) {


        // Uses request code 103, the same value as Delete_TOPIC, so a deletion reported by the
        // detail screen arrives in the Delete_TOPIC branch.
        Intent intent=new Intent(getContext(), TopicDetailActivity.class);
        intent.putExtra("topic_id",topicId);
        intent.putExtra("topic_title",topic_title);
        startActivityForResult(intent,103);
    }

    @Override
    public void onLeftSlide() {
        // The picked topic comes back through onActivityResult, not through this call.
        startActivityForResult(new Intent(getContext(), TopicHotlActivity.class), Hot_TOPIC);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Hot_TOPIC:
                // Only acts on RESULT_OK with data. Missing int extras become 0 and missing
                // strings become null before being forwarded to onLookTopic.
                if (resultCode == Activity.RESULT_OK && data != null)
                    onLookTopic(data.getIntExtra("id", 0), data.getStringExtra("title"),
                            data.getStringExtra("content"), data.getIntExtra("count", 0),
                            data.getStringExtra("img"));
                break;
            case Delete_TOPIC:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // If the extra is absent, 0 is used, so only items whose id is 0 would match.
                    int topicId = data.getIntExtra("topicId", 0);
                    // Iterator.remove allows removal during traversal without a
                    // ConcurrentModificationException. Every item with a matching id is removed,
                    // not just the first.
                    Iterator<TopicItemBeans> iterator_temp = contentList.iterator();
                    while (iterator_temp.hasNext()) {
                        TopicItemBeans find1DataChildBean_temp = iterator_temp.next();
                        if (find1DataChildBean_temp.getId() == topicId) {
                            iterator_temp.remove();
                        }
                    }
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
                break;
        }
    }


    /**
     * Returns true when there is no activity, or when it is finishing or already destroyed.
     */
    protected boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed())
            return true;
        else
            return false;
    }


    @Override
    protected void loadData() {

    }
    //获取热门话题
    public void getHeadList(final boolean isRefresh) {
        // Needs a stored token. Without one, it just hides the overlay and closes whichever
        // spinner isRefresh names, sending no request.
        if(TextUtils.isEmpty(AichebaoApplication.getInstance().getToken()))
        {
            findFragment1_loading.setVisibility(View.GONE);
            if (isRefresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
            return;
        }
        // The body becomes a JSON object holding isRecommend with the string value "0".
        HashMap<String,Object> maps=new HashMap<>();
        maps.put("isRecommend","0");

        RequestBody requestBody = RetrofitUtil.createJsonRequest(maps);
        // A new Retrofit instance is built on every call. It uses RetrofitHelper's OkHttp client
        // and Gson to parse the response.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://app.example/prod-app/api/").client(RetrofitHelper.getOkHttpClientHaveBearerheader()).addConverterFactory(GsonConverterFactory.create()).build();
        TopicApi api = retrofit.create(TopicApi.class);
        final Call<BaseResponse<List<Find1DataHeadBean>>> call = api.getTopicType(requestBody);

        call.enqueue(new Callback<BaseResponse<List<Find1DataHeadBean>>>() {

            @Override
            public void onResponse(Call<BaseResponse<List<Find1DataHeadBean>>> call, Response<BaseResponse<List<Find1DataHeadBean>>> response) {
                // The views are null once unbound. The callback then returns at once and leaves
                // the adapter alone.
                if (findFragment1_loading == null || refreshLayout == null) {
                    return;
                }

                if (response.isSuccessful()) {
                    List<Find1DataHeadBean> temp =response.body().getData();
                    // On this path the overlay and spinner stay open. getList closes them, and
                    // isRefresh is passed through so getList closes the right spinner and picks
                    // its page number.
                    if(null!=temp && temp.size()>0){

                        adapter.clearData();
                        adapter.updataHeadAndTop(temp);
                        getList(isRefresh);
                    }
                    else {
                        // The message text is looked up by key. The existing list and adapter stay
                        // as they were.
                        ToastUtils.show(NowLanguage.getLanguageString("a_sy_no_data1"));
                        findFragment1_loading.setVisibility(View.GONE);
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                } else {
                    // For a non-2xx reply, the HTTP status message is shown and the chain stops
                    // without calling getList.
                    ToastUtils.show(response.message());
                    findFragment1_loading.setVisibility(View.GONE);
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<Find1DataHeadBean>>> call, Throwable t) {
                if (findFragment1_loading == null || refreshLayout == null) {
                    return;
                }
                // A network or parsing failure shows the exception message and leaves the shown
                // data untouched.
                ToastUtils.show(t.getMessage());
                findFragment1_loading.setVisibility(View.GONE);
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }
    //请求列表数据
    public void getList(final boolean isRefresh) {
        HashMap<String,Object> maps=new HashMap<>();
        // A refresh always asks for page 1. Load-more takes its page number from PageNumUtils,
        // based on the current contentList and pageSize.
        maps.put("pageNum", isRefresh?1:PageNumUtils.getNowPageNum(contentList,pageSize));
        maps.put("pageSize", pageSize);
        RequestBody requestBody = RetrofitUtil.createJsonRequest(maps);
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://app.example/prod-app/api/").client(RetrofitHelper.getOkHttpClientHaveBearerheader()).addConverterFactory(GsonConverterFactory.create()).build();
        TopicApi api = retrofit.create(TopicApi.class);

        final Call<BaseResponse<List<TopicItemBeans>>> call = api.getTopicList(requestBody);

        call.enqueue(new Callback<BaseResponse<List<TopicItemBeans>>>() {

            @Override
            public void onResponse(Call<BaseResponse<List<TopicItemBeans>>> call, Response<BaseResponse<List<TopicItemBeans>>> response) {
                if (findFragment1_loading == null || refreshLayout == null) {
                    return;
                }
                // The overlay and spinner are closed before the response is inspected, so they
                // close on success and on an HTTP error alike.
                findFragment1_loading.setVisibility(View.GONE);
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }

                if (response.isSuccessful()) {

                    List<TopicItemBeans> bean = response.body().getData();
                    if (null != bean && bean.size() > 0) {
                        // New items are appended. This method itself never empties contentList,
                        // even when isRefresh is true.
                        contentList.addAll(bean);
                        if (bean.size() < pageSize) {
                            // Once set, the layout stops firing onLoadMore, so no request is made
                            // for a page past a short one.
                            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        }
                    }
                } else {
                    ToastUtils.show(response.message());

                }
                // Runs on every response, including an empty page or an error, so the adapter
                // always redraws from contentList.
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(Call<BaseResponse<List<TopicItemBeans>>> call, Throwable t) {
                if (findFragment1_loading == null || refreshLayout == null) {
                    return;
                }
                // A failed list request keeps the items already shown. It only reports the message
                // and closes the overlay and the spinner.
                ToastUtils.show(t.getMessage());
                findFragment1_loading.setVisibility(View.GONE);
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });


    }
    //删除话题的ID
    public static final int Delete_TOPIC = 103;
    /**
     * A pull-to-refresh restarts from the category request, so categories and page 1 are both
     * reloaded.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getHeadList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Load-more skips the category request and asks for the next page only.
        getList(false);

    }
}
