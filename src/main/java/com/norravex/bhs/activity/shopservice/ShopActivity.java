/*
 * Shows a pull-to-refresh, paged list of shops for one vehicle and lets the user bind the vehicle
 * to one of them. initData reads the vehicle id and a stored location, then initRequest asks
 * ShopModel for a page. ShopModel answers through the ShopListener callbacks here, which fill,
 * extend or empty the adapter's list or mark its end. Tapping a row's shop button asks ShopModel
 * to bind the car, and the success callback opens a confirm dialog. The dialog button and the
 * toolbar back arrow both post EventBus events and close the screen, and the "status" flag the
 * activity was started with decides which events.
 */
package com.norravex.bhs.activity.shopservice;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.adapter.ShopAdapter;
import com.norravex.bhs.beans.NewHeadBean;
import com.norravex.bhs.beans.RecommendShopBean;
import com.norravex.bhs.event.BindShopEvent;
import com.norravex.bhs.event.BingShopChangeEvent;
import com.norravex.bhs.event.FreshListEvent;
import com.norravex.bhs.listener.ShopListener;
import com.norravex.bhs.network.model.ShopModel;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.RefreshUtils;
import com.norravex.bhs.widget.dialog.BaseNiceDialog;
import com.norravex.bhs.widget.dialog.NiceDialog;
import com.norravex.bhs.widget.dialog.ViewConvertListener;
import com.norravex.bhs.widget.dialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShopActivity extends NewBaseActivity implements ShopListener, OnRefreshListener {
    private RecyclerView.LayoutManager mLayoutManager;
    private ShopAdapter mShopAdapter;

    @BindView(R.id.rw_new_list)
    RecyclerView mRwNewList;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    private ShopModel mShopModel;
    /**
     * Read from the "card_id" intent extra and sent with every page request and every bind call.
     */
    private String carId;
    private Map<String, String> map = new HashMap<>();
    private String lon, lat;
    /**
     * From the "status" extra; when true, leaving posts a BindShopEvent, and when false, it posts
     * FreshListEvent and BingShopChangeEvent.
     */
    private boolean isBackService = false;

    @Override
    public void initData() {
        mTvTitle.setText(getLanguageString("a_my_mycar_garage_tips13"));
        // The model, refresh layout and adapter must exist before initRequest runs at the end,
        // because the model's callbacks write into the adapter and the refresh layout.
        initModel();
        initRefresh();
        initRecyclerView();
        carId = getIntent().getStringExtra("card_id");

        isBackService = getIntent().getBooleanExtra("status", false);
        map.put("vehicleId", carId);

        // Each coordinate falls back to "0" when none has been stored, so the request still goes
        // out without a saved location.
        lon = PrefUtils.getSingleton().getString("personlon", "0");
        lat = PrefUtils.getSingleton().getString("personlat", "0");
        initRequest(true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_4s_shop;
    }

    public void initModel() {
        mShopModel = new ShopModel();
    }

    /**
     * isRefresh is passed straight to ShopModel; this activity passes true on first load, on
     * pull-down and on error retry, and false only when the adapter asks for more.
     */
    public void initRequest(boolean isRefresh) {
        mShopModel.getShopInfo(this, carId, lon, lat, isRefresh, this);
    }

    /**
     * 设置刷新
     */
    public void initRefresh() {
        RefreshUtils.getInstance().initRefresh(mRefresh, this);
        mRefresh.setOnRefreshListener(this);
    }

    /**
     * 初始化RecyclerView
     */
    public void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(this);

        mShopAdapter = new ShopAdapter(R.layout.item_4s_shop, this);
        mRwNewList.setLayoutManager(mLayoutManager);
        mRwNewList.setAdapter(mShopAdapter);
        // The adapter calls this when the list is scrolled to its end; its loading footer stays
        // until loadMoreComplete or loadNoMore is called.
        mShopAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initRequest(false);
            }
        }, mRwNewList);

        mShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_shop:
                        // position indexes the adapter's current data, so the shop id comes from
                        // the same list shown on screen; clicks on other child views fall through
                        // the switch and do nothing.
                        mShopModel.bindCar(ShopActivity.this, carId, mShopAdapter.getData().get(position).getId(), ShopActivity.this);
                        break;
                }
            }
        });
    }

    public List<NewHeadBean> getDatas() {
        List<NewHeadBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new NewHeadBean());
        }
        return list;
    }

    @Override
    public void loadData(List<RecommendShopBean> list) {
        mShopAdapter.setNewData(list);
    }

    @Override
    public void loadMoreData(List<RecommendShopBean> list) {
        mShopAdapter.addData(list);
    }

    @Override
    public void loadMoreComplete() {
        mShopAdapter.loadMoreComplete();
    }

    @Override
    public void setNodata() {
        // The list is emptied first because the adapter shows its empty view only when it holds no
        // items.
        mShopAdapter.setNewData(new ArrayList<>());
        mShopAdapter.setEmptyView(mNodataView);
        img_nodata.setImageResource(R.mipmap.icon_nodata);
        tv_nodata.setText(getLanguageString("a_my_mycar_garage_tips14"));
    }

    @Override
    public void setError(String errorText) {
        mShopAdapter.setNewData(new ArrayList<>());
        mShopAdapter.setEmptyView(mErrorView);
        img_error.setImageResource(R.mipmap.icon_nodata);
        // Tapping the error view retries from the first page.
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initRequest(true);
            }
        });
    }

    @Override
    public void setLoading() {
        showLoading();
    }

    @Override
    public void dismissRefresh() {
        // Called when a request ends, so it hides the indicator shown by setLoading and also stops
        // the pull-down animation if one is running.
        dismiss();
        mRefresh.finishRefresh();
    }

    @Override
    public void loadNoMore(boolean noMore) {
        mShopAdapter.loadMoreEnd(noMore);
    }

    @Override
    public void success(String shopId) {
        createNewDialog(shopId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initRequest(true);
    }

    /**
     * Opens a one-button dialog after a successful bind. Touching outside closes it without
     * posting anything, while the button posts events and finishes the activity. For example, with
     * status true and shop id "12" the button posts BindShopEvent("12"); with status false it
     * posts FreshListEvent and then BingShopChangeEvent.
     */
    public void createNewDialog(String shopId) {
        NiceDialog.init().
                setLayoutId(R.layout.dialog_onebtn_layout).
                setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.dialog_title, getLanguageString("a_my_mycar_garage_tips16"));
                        if (isBackService) {
                            holder.setText(R.id.dialog_btn, getLanguageString("a_my_mycar_garage_tips15"));
                        } else {
                            holder.setText(R.id.dialog_btn, getLanguageString("a_base_call_confirm1"));
                        }
                        holder.setOnClickListener(R.id.dialog_btn, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                                if (isBackService) {
                                    EventBus.getDefault().post(new BindShopEvent(shopId));
                                    finish();
                                } else {
                                    EventBus.getDefault().post(new FreshListEvent());
                                    EventBus.getDefault().post(new BingShopChangeEvent());
                                    finish();
                                }
                            }
                        });
                    }
                })
                .setMargin(40)
                .setShowBottom(false)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    @Override
    public void setLeft() {
        // Replaces the toolbar's left button so that leaving by the arrow posts the same events as
        // the dialog button, except that BindShopEvent carries an empty id in place of a shop id.
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.icon_back));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBackService) {
                    EventBus.getDefault().post(new BindShopEvent(""));
                    finish();
                } else {
                    EventBus.getDefault().post(new FreshListEvent());
                    EventBus.getDefault().post(new BingShopChangeEvent());
                    finish();
                }
            }
        });
    }
}
