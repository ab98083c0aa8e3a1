/*
 * Shows the first page of appraisals for the product id passed as "shopID". initView runs its
 * steps in a fixed order. initModel and initData come first, so initRequest can fill the page,
 * size and productId map. initRecyerView then sets the adapter and fires the request. The model
 * reports back through AppraiseListener. On success loadData shows the list with a footer that
 * opens AppraiseActivity. setError and setNodata hide the list and show a message instead.
 */
package com.norravex.bhs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.shopservice.AppraiseActivity;
import com.norravex.bhs.adapter.ReputationAdapter;
import com.norravex.bhs.beans.AppraiseBean;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.AppraiseListener;
import com.norravex.bhs.network.model.AppraiseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppraiseFragment extends BaseFragment implements AppraiseListener {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.rl_name)
    RelativeLayout mRlName;
    @BindView(R.id.tv_name)
    TextView mTvName;

    private View footer;
    private AppraiseModel mAppraiseModel;
    private String shopId;
    private ReputationAdapter reputationAdapter;
    /**
     * Holds the request parameters, filled once by initRequest and handed to getAppraiseInfo.
     */
    private Map<String, String> requestMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appraise;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initModel();
        initData();
        // Must follow initData, since shopId is null until initData reads it.
        initRequest(shopId);
        initRecyerView();

        // BaseFragment sets allView before calling initView, so this text lookup takes effect.
        setMyIcbText(R.id.appraise_tips, "a_my_setting_service_detail_tips8");
    }

    public void initFooter() {
        // Inflated with a null parent. The footer click passes the same shopId on as "id".
        footer = LayoutInflater.from(getActivity()).inflate(R.layout.footer_appraise, null, false);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AppraiseActivity.class);
                intent.putExtra("id", shopId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setView(View view) {

    }

    @Override
    public void loadData(List<AppraiseBean> dataBeans) {
        mRecycler.setVisibility(View.VISIBLE);
        mRlName.setVisibility(View.GONE);
        // A new footer is built and attached before the data is set.
        initFooter();
        reputationAdapter.addFooterView(footer);
        reputationAdapter.setNewData(dataBeans);
    }

    @Override
    public void loadMoreData(List<AppraiseBean> dataBeans) {

    }

    @Override
    public void setLoading() {

    }

    @Override
    public void showEmpty(boolean show) {

    }

    @Override
    public void setError(String message) {
        mRecycler.setVisibility(View.GONE);
        mRlName.setVisibility(View.VISIBLE);
        mTvName.setText(message);
    }

    @Override
    public void setNodata() {
        mRecycler.setVisibility(View.GONE);
        mRlName.setVisibility(View.VISIBLE);
        mTvName.setText(NowLanguage.getLanguageString("a_my_setting_service_detail_tips9"));
    }

    @Override
    public void loadMoreComplete() {

    }

    @Override
    public void dismissRefresh() {

    }

    @Override
    public void loadNoMore(boolean dataBeans) {

    }

    public void initModel() {
        mAppraiseModel = new AppraiseModel();
    }

    public void initData() {
        Bundle bundle = getArguments();
        // Fails if the fragment was created without arguments.
        shopId = bundle.getString("shopID");
    }

    public void initRequest(String id) {
        requestMap.put("page", "1");
        // Requests page 1 with five items per page.
        requestMap.put("size", "5");
        requestMap.put("productId", id);
    }

    public void initRecyerView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        reputationAdapter = new ReputationAdapter(R.layout.item_reputation, getActivity());
        mRecycler.setAdapter(reputationAdapter);
        // Fires only after the adapter is attached, because the callbacks write into
        // reputationAdapter.
        mAppraiseModel.getAppraiseInfo((BaseActivity) getActivity(), requestMap, true, true, this);
    }
}
