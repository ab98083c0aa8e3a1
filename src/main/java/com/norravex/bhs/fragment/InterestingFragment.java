/*
 * Lists StoryData with pull-to-refresh and paging, using the same InterModel request and
 * InterListener callbacks as the interactive list. Here the message type is fixed at 6 and every
 * request sets the cache flag. Requests start from loadData(), a pull-down and the adapter's
 * load-more trigger. The callbacks replace the adapter's list, append pages, end paging, or clear
 * the list behind a no-data, error or loading view. Tapping a row opens NewQuestionActivity with
 * that story's id and status.
 */
package com.norravex.bhs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.find.NewQuestionActivity;
import com.norravex.bhs.adapter.InterestingAdapter;
import com.norravex.bhs.beans.StoryData;
import com.norravex.bhs.event.RefreshMsgNumber;
import com.norravex.bhs.listener.InterListener;
import com.norravex.bhs.network.model.InterModel;
import com.norravex.bhs.util.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InterestingFragment extends BaseFragment implements InterListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    private TextView twNodata;
    private View nodataView;

    private RecyclerView.LayoutManager mLayoutManager;
    private InterModel mInterModel;
    /**
     * Created in initRecyerView; every callback writes into it, so none may run before initView.
     */
    private InterestingAdapter mInterestingAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        // initModel runs first so the model exists before any listener installed below can send a
        // request.
        initModel();
        initRecyerView();
        initRefresh();
        initNodata();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interactive;
    }

    public void initModel() {
        mInterModel = new InterModel();
    }

    public void initNodata() {
        nodataView = LayoutInflater.from(getActivity()).inflate(R.layout.include_nodata, null, false);
        twNodata = nodataView.findViewById(R.id.tv_nodata);
    }

    public void initRefresh() {
        RefreshUtils.getInstance().initRefresh(mRefresh, getActivity());
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down reloads the list with both the swipe flag and the cache flag true.
                initRequest(true, true);
            }
        });
    }

    public void initRequest(boolean isSwipeRefresh, boolean isCache) {
        // Type 6 is fixed here rather than read from arguments, and the host must be a
        // BaseActivity for the cast to hold.
        mInterModel.getInterInfo((BaseActivity) getActivity(), 6, isSwipeRefresh, isCache,this);
    }

    public void initRecyerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mInterestingAdapter = new InterestingAdapter(R.layout.item_interactive_message);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mInterestingAdapter);
        mInterestingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), NewQuestionActivity.class);
                // Reads the id and status of the StoryData at the tapped position in the adapter's
                // data list.
                intent.putExtra("story_id", mInterestingAdapter.getData().get(position).getId());
                intent.putExtra("status",mInterestingAdapter.getData().get(position).getStatus());
                startActivity(intent);
            }
        });
        mInterestingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Next page: swipe flag false, cache flag still true.
                initRequest(false, true);
            }
        }, mRecyclerView);
    }

    @Override
    protected void loadData() {
        // The first load uses the same flags as a pull-down refresh.
        initRequest(true, true);
    }

    @Override
    public void dismissRefresh() {
        // Ends the refresh header's spinner.
        mRefresh.finishRefresh();
    }

    @Override
    public void loadData(List<StoryData> storyData) {
        //发送能修改消息数量的标示
        EventBus.getDefault().post(new RefreshMsgNumber());
        // Here the event is posted before the list is replaced; both steps happen in the same
        // call.
        mInterestingAdapter.setNewData(storyData);
    }

    @Override
    public void loadMoreData(List<StoryData> storyData) {
        mInterestingAdapter.addData(storyData);
    }

    @Override
    public void loadNoMore(boolean isNine) {
        // The flag goes unchanged to the adapter's loadMoreEnd.
        mInterestingAdapter.loadMoreEnd(isNine);
    }

    @Override
    public void loadMoreComplete() {
        mInterestingAdapter.loadMoreComplete();
    }

    @Override
    public void setNodata() {
        mInterestingAdapter.setNewData(new ArrayList<>());
        // Reuses the view inflated in initNodata, so initView must have run.
        twNodata.setText("暂无可用数据");
        mInterestingAdapter.setEmptyView(nodataView);
    }

    @Override
    public void setError(String error) {
        mInterestingAdapter.setNewData(new ArrayList<>());
        // The error view and tv_error are inherited from BaseFragment.
        mInterestingAdapter.setEmptyView(mErrorView);
        tv_error.setText(error);
    }

    @Override
    public void setLoading() {
        mInterestingAdapter.setNewData(new ArrayList<>());
        mInterestingAdapter.setEmptyView(R.layout.include_loading);
    }
}
