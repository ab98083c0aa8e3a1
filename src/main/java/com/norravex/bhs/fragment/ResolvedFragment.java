/*
 * Lists questions of one kind, chosen by the "status" argument, with pull-to-refresh and
 * load-more. initView sets up the views, and loadData creates ResolvedModel through requestData.
 * Each fetch goes through setRefesh or onLoadMoreRequested, which pick the model method from the
 * status. The model's results come back through the ResolvedListener callbacks, and two EventBus
 * events trigger reloads. Page statistics start in onResume and end in onPause under the same
 * label.
 */
package com.norravex.bhs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.find.NewQuestionActivity;
import com.norravex.bhs.adapter.ResolvedAdapter;
import com.norravex.bhs.beans.HeadBean;
import com.norravex.bhs.event.RefreshResolevdEvent;
import com.norravex.bhs.event.ReplyEvent;
import com.norravex.bhs.listener.ResolvedListener;
import com.norravex.bhs.network.model.ResolvedModel;
import com.norravex.bhs.util.RefreshUtils;
import com.norravex.bhs.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已解决问题
 */

public class ResolvedFragment extends BaseFragment implements OnRefreshListener, ResolvedListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_resolved)
    RecyclerView mRvResolved;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.emptyview)
    EmptyView mEmptyView;
    private ResolvedAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private int status;//列表类型：9 已解决，17 未解决，13 他人回答
    /**
     * Sent only with the status-13 request; the 9 and 17 requests pass an empty string.
     */
    private String userId;
    /**
     * Created in requestData, so setRefesh and onLoadMoreRequested need loadData to have run
     * first.
     */
    private ResolvedModel mResolvedModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_resolved;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RefreshUtils.getInstance().initRefresh(mRefresh, getActivity());
        mRefresh.setOnRefreshListener(this);
        // Defaults to 9 when the argument is missing; a value other than 9, 17 or 13 makes every
        // fetch do nothing.
        status = getArguments().getInt("status", 9);
        userId = getArguments().getString("user_id");
        mAdapter = new ResolvedAdapter(R.layout.item_resolved, getActivity(), status);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRvResolved.setLayoutManager(mLayoutManager);
        mRvResolved.setAdapter(mAdapter);
        // Tapping a row's ll_item opens NewQuestionActivity with that row's status and id.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        Intent intent = new Intent(getActivity(), NewQuestionActivity.class);
                        intent.putExtra("status", mAdapter.getData().get(position).getStatus());
                        intent.putExtra("story_id", mAdapter.getData().get(position).getId());
                        startActivity(intent);
                        break;
                }
            }
        });
        mAdapter.setOnLoadMoreListener(this, mRvResolved);
        // Tapping the empty view retries the fetch with the loading indicator on.
        mEmptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRefesh(true);
            }
        });
    }

    @Override
    protected void loadData() {
        requestData();
    }

    /**
     * Replaces the model on every call, then fetches with isLoading true.
     */
    public void requestData() {
        mResolvedModel = new ResolvedModel();
        setRefesh(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        setRefesh(true);
    }

    /**
     * Uses the same status dispatch as onLoadMoreRequested but passes on the caller's isLoading.
     * Example: status 13 calls PersonInfoAnswer with userId.
     */
    public void setRefesh(boolean isLoading) {
        if (status == 9) {
            mResolvedModel.ResolvedInfo((BaseActivity) getActivity(), "", this, isLoading);
        } else if (status == 17) {
            mResolvedModel.UnResolvedInfo((BaseActivity) getActivity(), "", this, isLoading);
        } else if (status == 13) {
            mResolvedModel.PersonInfoAnswer((BaseActivity) getActivity(), userId, this, isLoading);
        }
    }

    @Override
    public void loadNoMore(boolean b) {
        mAdapter.loadMoreEnd(b);
    }

    @Override
    public void loadData(List<HeadBean> mDatas) {
        mAdapter.setNewData(mDatas);
    }

    @Override
    public void loadMoreData(List<HeadBean> mDatas) {
        mAdapter.addData(mDatas);
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void showEmpty(boolean isEmpty) {
        // The empty view and the list are always shown one at a time, never both.
        mEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mRvResolved.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showEmptyStatus(int errorType) {
        // Always shows the empty view and passes errorType on. Only errorType 2 changes the
        // no-data text, and status 13 reuses the unsolved text used for 17.
        showEmpty(true);
        if (errorType == 2) {
            if (status == 9) {
                mEmptyView.setNoDataContent(getResources().getString(R.string.find_solved_nodata));
            } else if (status == 17) {
                mEmptyView.setNoDataContent(getResources().getString(R.string.find_unsolved_nodata));
            } else if (status == 13) {
                mEmptyView.setNoDataContent(getResources().getString(R.string.find_unsolved_nodata));
            }
        }
        mEmptyView.setErrorType(errorType);
    }

    @Override
    public void dismissRefresh() {
        mRefresh.finishRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more always passes isLoading false.
        if (status == 9) {
            mResolvedModel.ResolvedInfo((BaseActivity) getActivity(), "", this, false);
        } else if (status == 17) {
            mResolvedModel.UnResolvedInfo((BaseActivity) getActivity(), "", this, false);
        } else if (status == 13) {
            mResolvedModel.PersonInfoAnswer((BaseActivity) getActivity(), userId, this, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUI(RefreshResolevdEvent event) {
        // RefreshResolevdEvent reloads without the loading indicator, while ReplyEvent reloads
        // with it.
        setRefesh(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replyRefreshUI(ReplyEvent event) {
        setRefesh(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPageEnd call in onPause, which uses the same label.
        StatService.onPageStart(getContext(),"页面_问答已解决");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getContext(),"页面_问答已解决");
    }
}
