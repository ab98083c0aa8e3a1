/*
 * Shows a pull-to-refresh, paged list of StoryData for one message type, fetched through
 * InterModel, and opens NewQuestionActivity when a row is tapped. The fragment passes itself to
 * InterModel.getInterInfo as the InterListener. Requests start from loadData(), from a pull-down
 * and from the adapter's load-more trigger. The results come back through the listener callbacks,
 * which replace or append the adapter's list, end paging, or clear the list behind a no-data,
 * error or loading view. The message type is read once from the arguments and is shared by every
 * request and by the adapter, and every request passes false for the cache flag.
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
import com.norravex.bhs.adapter.InteractiveAdapter;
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

public class InteractiveFragment extends BaseFragment implements InterListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    private TextView twNodata;
    private View nodataView;

    private RecyclerView.LayoutManager mLayoutManager;
    private InterModel mInterModel;
    private InteractiveAdapter mInteractiveAdapter;
    /**
     * Message type from the "type" argument; it is sent with each request and given to the
     * adapter.
     */
    private int messageType;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Order matters: messageType must be read before initRecyerView hands it to the adapter,
        // and the model must exist before any refresh or load-more listener can send a request.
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
        // Expects the fragment to have an arguments bundle; a bundle without the "type" key gives
        // type 6.
        messageType = getArguments().getInt("type", 6);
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
                // Pull-down reloads the list with the swipe flag true and the cache flag false.
                initRequest(true, false);
            }
        });
    }

    public void initRequest(boolean isSwipeRefresh, boolean isCache) {
        // The host is cast to BaseActivity, so this fragment must live in one; the fragment itself
        // receives the results as the listener.
        mInterModel.getInterInfo((BaseActivity) getActivity(), messageType, isSwipeRefresh, isCache,this);
    }

    public void initRecyerView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mInteractiveAdapter = new InteractiveAdapter(R.layout.item_interactive_message);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mInteractiveAdapter);
        mInteractiveAdapter.setType(messageType);
        mInteractiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), NewQuestionActivity.class);
                // position indexes the adapter's current data list, so id and status come from the
                // StoryData shown in the tapped row.
                intent.putExtra("story_id", mInteractiveAdapter.getData().get(position).getId());
                intent.putExtra("status",mInteractiveAdapter.getData().get(position).getStatus());
                startActivity(intent);
            }
        });
        mInteractiveAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Reaching the end of the list asks for the next page with both flags false; the
                // answer arrives in loadMoreData, loadNoMore or loadMoreComplete.
                initRequest(false, false);
            }
        }, mRecyclerView);
    }

    @Override
    protected void loadData() {
        initRequest(true, false);
    }

    @Override
    public void dismissRefresh() {
        mRefresh.finishRefresh();
    }

    @Override
    public void loadData(List<StoryData> storyData) {
        // Replaces the whole list with the returned page.
        mInteractiveAdapter.setNewData(storyData);
        //发送能修改消息数量的标示
        EventBus.getDefault().post(new RefreshMsgNumber());
    }

    @Override
    public void loadMoreData(List<StoryData> storyData) {
        // Appends the returned page after the rows already shown.
        mInteractiveAdapter.addData(storyData);
    }

    @Override
    public void loadNoMore(boolean isNine) {
        // Passes the flag unchanged to the adapter to end its load-more state.
        mInteractiveAdapter.loadMoreEnd(isNine);
    }

    @Override
    public void loadMoreComplete() {
        mInteractiveAdapter.loadMoreComplete();
    }

    @Override
    public void setNodata() {
        // Clearing the list first lets the adapter show the empty view in place of old rows;
        // nodataView comes from initNodata, so initView must have run.
        mInteractiveAdapter.setNewData(new ArrayList<>());
        twNodata.setText("暂无可用数据");
        mInteractiveAdapter.setEmptyView(nodataView);
    }

    @Override
    public void setError(String error) {
        mInteractiveAdapter.setNewData(new ArrayList<>());
        // mErrorView and tv_error are fields inherited from BaseFragment.
        mInteractiveAdapter.setEmptyView(mErrorView);
        tv_error.setText(error);
    }

    @Override
    public void setLoading() {
        mInteractiveAdapter.setNewData(new ArrayList<>());
        // An empty list makes the loading layout visible as the empty view.
        mInteractiveAdapter.setEmptyView(R.layout.include_loading);
    }
}
