/*
 * Shows a paged list of reply records for the user whose id arrives in the "user_id" argument.
 * initView wires up the refresh layout, adapter and empty view, then setRequest creates a
 * PersonalAnswerModel and asks it for data. The model answers through the ResolvedDetailListener
 * callbacks, and only the list, paging, empty-state and refresh ones do anything here.
 * Pull-to-refresh, tapping the empty view and the first request all pass true to replyDetail,
 * while load-more passes false. Tapping a row opens a detail screen chosen by its columnsStatus.
 */
package com.norravex.bhs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.find.NewConsulationActivity;
import com.norravex.bhs.activity.find.NewQuestionActivity;
import com.norravex.bhs.adapter.QuizAdapter;
import com.norravex.bhs.beans.NewQuestionDetailBean;
import com.norravex.bhs.beans.ReplyDetailBean;
import com.norravex.bhs.listener.ResolvedDetailListener;
import com.norravex.bhs.network.model.PersonalAnswerModel;
import com.norravex.bhs.util.RefreshUtils;
import com.norravex.bhs.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AnswerFragment extends BaseFragment implements ResolvedDetailListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, QuizAdapter.NameListener{

    @BindView(R.id.rv_resolved)
    RecyclerView mRvResolved;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.emptyview)
    EmptyView mEmptyview;

    /**
     * Stays null until setRequest runs at the end of initView. The refresh, load-more and
     * empty-view handlers all call it, so they work only after that point.
     */
    private PersonalAnswerModel mPersonalAnswerModel;
    private RecyclerView.LayoutManager mLayoutManager;
    private QuizAdapter mQuizAdapter;
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_resolved;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RefreshUtils.getInstance().initRefresh(mRefresh, getActivity());
        mRefresh.setOnRefreshListener(this);
        // The fragment must be created with an arguments bundle. If "user_id" is missing, userId
        // is null and is passed to the model as it is.
        userId = getArguments().getString("user_id");
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRvResolved.setLayoutManager(mLayoutManager);
        mQuizAdapter = new QuizAdapter(R.layout.item_answer, getActivity());
        mRvResolved.setAdapter(mQuizAdapter);
        // The adapter calls onLoadMoreRequested, which asks the model for the next page with
        // false.
        mQuizAdapter.setOnLoadMoreListener(this);
        mQuizAdapter.setListener(this);
        mQuizAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // columnsStatus 1 opens NewConsulationActivity with only story_id. Status 2 opens
                // NewQuestionActivity with story_id and status. Status 0 opens
                // NewConsulationActivity with the item type under "status", title 0, url and show.
                // Any other value only shows a toast.
                int columnsStatus = mQuizAdapter.getData().get(position).getColumnsStatus();
                if(columnsStatus == 1) {
                    Intent intent = new Intent(getActivity(), NewConsulationActivity.class);
                    intent.putExtra("story_id", mQuizAdapter.getData().get(position).getStoryId());
                    startActivity(intent);
                } else if(columnsStatus == 2) {
                    Intent intent = new Intent(getActivity(), NewQuestionActivity.class);
                    intent.putExtra("story_id", mQuizAdapter.getData().get(position).getStoryId());
                    intent.putExtra("status", mQuizAdapter.getData().get(position).getStatus());
                    startActivity(intent);
                } else {
                    if(columnsStatus == 0){
                        Intent intent = new Intent(getActivity(), NewConsulationActivity.class);
                        intent.putExtra("story_id", mQuizAdapter.getData().get(position).getStoryId());
                        intent.putExtra("status", mQuizAdapter.getData().get(position).getItemType());
                        intent.putExtra("title",0);
                        // A null link becomes "", so the "url" extra is never null.
                        intent.putExtra("url", mQuizAdapter.getData().get(position).getLink() != null ? mQuizAdapter.getData().get(position).getLink() : "");
                        intent.putExtra("show", mQuizAdapter.getData().get(position).getFileAndLink());
                        startActivity(intent);
                    }else {
                        ToastUtils.show("正在开发中...");
                    }
                }
            }
        });
        mEmptyview.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the empty view makes the same call as pull-to-refresh.
                mPersonalAnswerModel.replyDetail((BaseActivity) getActivity(), userId, AnswerFragment.this, true);
            }
        });
        setRequest();

    }

    /**
     * Creates a fresh model each time it is called, replacing any earlier one.
     */
    public void setRequest() {
        mPersonalAnswerModel = new PersonalAnswerModel();
        mPersonalAnswerModel.replyDetail((BaseActivity) getActivity(), userId, this, true);
    }

    @Override
    public void loadHeadData(NewQuestionDetailBean headerResponse) {

    }

    @Override
    public void headGood(boolean data) {

    }

    @Override
    public void headGoodEnable(boolean enable) {

    }

    @Override
    public void showBestData() {

    }

    @Override
    public void hideBestData() {

    }

    @Override
    public void loadBestData(ReplyDetailBean replyDetailBean) {

    }

    @Override
    public void bestGood(boolean data) {

    }

    @Override
    public void bestGoodEnable(boolean enable) {

    }

    @Override
    public void loadNoMore(boolean data) {
        mQuizAdapter.loadMoreEnd(data);
    }

    @Override
    public void loadData(List<ReplyDetailBean> data) {
        // setNewData replaces the whole list, while loadMoreData below appends to it with addData.
        mQuizAdapter.setNewData(data);
    }

    @Override
    public void loadMoreData(List<ReplyDetailBean> data) {
        mQuizAdapter.addData(data);
    }

    @Override
    public void loadMoreComplete() {
        mQuizAdapter.loadMoreComplete();
    }

    @Override
    public void listGood(boolean data, int position) {

    }

    @Override
    public void listGoodEnable(boolean enable, int position) {

    }

    @Override
    public void showEmpty(boolean data) {
        // Exactly one of the empty view and the list is visible at a time.
        mEmptyview.setVisibility(data? View.VISIBLE: View.GONE);
        mRvResolved.setVisibility(data? View.GONE: View.VISIBLE);
    }

    @Override
    public void showEmptyStatus(int type) {
        showEmpty(true);
        // Only type 2 swaps in the reply-specific no-data text. Other types keep whatever text the
        // empty view already has before setErrorType applies the type.
        if(type == 2){
            mEmptyview.setNoDataContent(getResources().getString(R.string.reply_nodata));
        }
        mEmptyview.setErrorType(type);
    }

    @Override
    public void dismissRefresh() {
        mRefresh.finishRefresh();
    }

    @Override
    public void hideHead() {

    }

    @Override
    public void isSuccess(boolean success) {

    }

    @Override
    public void adoptSuccess(boolean success) {

    }

    @Override
    public void setId(String id) {

    }

    @Override
    public void failed() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPersonalAnswerModel.replyDetail((BaseActivity) getActivity(), userId, AnswerFragment.this, true);
    }

    @Override
    public void onLoadMoreRequested() {
        // false here and true in onRefresh are the only difference between paging and reloading.
        mPersonalAnswerModel.replyDetail((BaseActivity) getActivity(), userId, AnswerFragment.this, false);
    }
}
