/*
 * Shows the MySafeInfo entries whose VIN matches the intent's data extra, each with its CardInfo
 * items, as expandable groups in a RecyclerView with pull-to-refresh. MySafeModel does the loading
 * and reports back through the MySafeListener callbacks this activity implements. showData, nodata
 * and error switch between the list and a shared no-data panel, setData fills the adapter, and
 * dismiss ends the refresh animation. The same getSafeInfo request runs at start, on
 * pull-to-refresh and on a FreshListEvent. getId forwards an id and sign to the model, and setUrl
 * opens a list of images in a full-screen preview.
 */
package com.norravex.bhs.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.carset.AddCarActivity;
import com.norravex.bhs.adapter.MySafeguardAdapter;
import com.norravex.bhs.beans.CardInfo;
import com.norravex.bhs.beans.MySafeInfo;
import com.norravex.bhs.event.FreshListEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.MySafeListener;
import com.norravex.bhs.network.model.MySafeModel;
import com.norravex.bhs.util.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySafeguardActivity extends BaseActivity implements MySafeListener, OnRefreshListener, MySafeguardAdapter.OnUrlListener {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_side_title)
    TextView mRightSideTitle;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.rw_mysafeguard)
    RecyclerView mRwMysafeguard;
    @BindView(R.id.tv_add_car)
    TextView mTvAddCar;
    @BindView(R.id.ll_mysafe_nodata)
    LinearLayout mLlMysafeNodata;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    private RecyclerView.LayoutManager mLayoutManager;
    private MySafeguardAdapter mMySafeguardAdapter;
    private MySafeModel mMySafeModel;
    /**
     * VIN read from the intent in initTitle; setData keeps only the entries that match it.
     */
    private String vinNumber;
    /**
     * Empty starting data for the adapter; setData later replaces the adapter's data with a new
     * list.
     */
    List<MultiItemEntity> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysafeguard);
        ButterKnife.bind(this);
        // Order matters: initTitle sets vinNumber and initAdapter creates the adapter before
        // initRequest starts loading, because setData needs both.
        initTitle();
        initAdapter();
        initRequest();
        initRefresh();
    }

    public void initRequest() {
        mMySafeModel = new MySafeModel();
        mMySafeModel.getSafeInfo(MySafeguardActivity.this, MySafeguardActivity.this);
    }

    public void initTitle(){
        mTitle.setText(NowLanguage.getLanguageString("a_my_safe_tips"));
        vinNumber = getIntent().getStringExtra("data");
    }

    public void initRefresh() {
        RefreshUtils.getInstance().initRefresh(mRefresh, this);
        mRefresh.setOnRefreshListener(this);
    }

    @Override
    public void nodata() {
        mLlMysafeNodata.setVisibility(View.VISIBLE);
        mRwMysafeguard.setVisibility(View.GONE);
        setNodata();
    }

    @Override
    public void showData() {
        mLlMysafeNodata.setVisibility(View.GONE);
        mRwMysafeguard.setVisibility(View.VISIBLE);
    }

    @Override
    public void setData(List<MySafeInfo> list) {
        List<MultiItemEntity> listnew = new ArrayList<>();
        for(int i  = 0;i<list.size();i++){
            if(list.get(i).getVinNumber().equals(vinNumber)){
                MySafeInfo mList = list.get(i);
                for(int i1 = 0;i1<list.get(i).getSecurity().size();i1++){
                    CardInfo cardInfo = list.get(i).getSecurity().get(i1);
                    mList.addSubItem(cardInfo);
                }
                listnew.add(mList);
            }
        }

        if(listnew.size() == 0){
            nodata();
        }else{
            mMySafeguardAdapter.setNewData(listnew);
            // 默认展开所有子项
            for (int i = mMySafeguardAdapter.getData().size() - 1; i >= 0 + mMySafeguardAdapter.getHeaderLayoutCount(); i--) {
                mMySafeguardAdapter.expandAll(i, false, false);
            }
        }


    }
    /**
     * Error and no-data share one panel. Error shows the tips8 text without the info line, no-data
     * shows tips9 with it, and the add-car button is hidden in both.
     */
    public void setError(){
        mTvTitle.setText(NowLanguage.getLanguageString("a_my_safe_tips8"));
        mTvInfo.setVisibility(View.GONE);
        mTvAddCar.setVisibility(View.GONE);
    }
    public void setNodata(){
        mTvTitle.setText(NowLanguage.getLanguageString("a_my_safe_tips9"));
        mTvInfo.setVisibility(View.VISIBLE);
        mTvAddCar.setVisibility(View.GONE);
    }
    @Override
    public void error() {
        mLlMysafeNodata.setVisibility(View.VISIBLE);
        mRwMysafeguard.setVisibility(View.GONE);
        setError();
    }

    @Override
    public void dismiss() {
        // Ends the pull-to-refresh animation.
        mRefresh.finishRefresh();
    }

    @Override
    public void setUrl(List<ImageInfo> imageUrl) {
        // Opens the given images starting at the first one, with a download button, loading the
        // original images.
        ImagePreview
                .getInstance()
                .setContext(this)
                .setIndex(0)
                .setImageInfoList(imageUrl)
                .setShowDownButton(true)
                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                .start();
    }

    @Override
    @OnClick({R.id.tv_add_car, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_car:  // 添加车辆
                Intent intent = new Intent(this, AddCarActivity.class);
                intent.putExtra("isAddCar", true);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redreshList(FreshListEvent event) {
        mMySafeModel.getSafeInfo(MySafeguardActivity.this, MySafeguardActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reruns the starting request; the animation is stopped in dismiss.
        mMySafeModel.getSafeInfo(MySafeguardActivity.this, MySafeguardActivity.this);
    }

    @Override
    public void getId(String id, String sign) {
        // Passes the id and sign on to the model's getInfo1, with this activity as the callback.
        mMySafeModel.getInfo1(MySafeguardActivity.this, id, sign, MySafeguardActivity.this);
    }

    private void initAdapter() {
        mLayoutManager = new LinearLayoutManager(this);
        // This activity is passed twice as the adapter's listeners; the adapter starts on the
        // empty list field.
        mMySafeguardAdapter = new MySafeguardAdapter(list, MySafeguardActivity.this, MySafeguardActivity.this);
        mRwMysafeguard.setAdapter(mMySafeguardAdapter);
        mRwMysafeguard.setLayoutManager(mLayoutManager);
    }
}
