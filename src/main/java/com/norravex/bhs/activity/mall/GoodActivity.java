/*
 * Runs a goods screen with a banner header, a total from MallBean and a pull-to-refresh list of
 * goods, each filled by GoodsModel through the GoodsListener callbacks here. onCreate binds the
 * views before anything uses them, sets up refresh and the list, creates the model, and then asks
 * for the goods list and the header info as two separate requests. Pulling down sends both
 * requests again. A row opens GoodsDetailActivity with its id, a banner slide opens its link in a
 * web view, and each of the three subscribed event types closes the screen.
 */
package com.norravex.bhs.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.webview.WebViewActivity;
import com.norravex.bhs.activity.webview.WebViewJsActivity;
import com.norravex.bhs.adapter.GoodsAdapter;
import com.norravex.bhs.beans.GoodsBean;
import com.norravex.bhs.beans.MallBean;
import com.norravex.bhs.event.ChooseServiceEvent;
import com.norravex.bhs.event.NewsEvent;
import com.norravex.bhs.event.QuestionNewEvent;
import com.norravex.bhs.listener.GoodsListener;
import com.norravex.bhs.network.model.GoodsModel;
import com.norravex.bhs.other.BannerImageLoader;
import com.norravex.bhs.util.InitUtils;
import com.norravex.bhs.util.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodActivity extends BaseActivity implements GoodsListener, OnRefreshListener {

    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rw_list)
    RecyclerView mRwList;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_side_title)
    TextView mRightSideTitle;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.rl_list)
    RelativeLayout mRlList;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_sore)
    TextView mTvSore;


    private GoodsModel mGoodsModel;
    private GoodsAdapter mGoodsAdapter;//适配器
    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good);
        // Binding must come before the setText below, which uses mTitle.
        ButterKnife.bind(this);
        mTitle.setText(getResources().getString(R.string.small_sore));
        initRefresh();
        initRecyView();
        initModel();
        // Passes isFresh to the model; onRefresh also passes true.
        refresh(true);
        refreshHead();
    }

    public void initRefresh(){
        RefreshUtils.getInstance().initRefresh(mRefresh, this);
        mRefresh.setOnRefreshListener(this);
    }

    public void initModel(){
        mGoodsModel=new GoodsModel();
    }

    public void refreshHead(){
        mGoodsModel.getMallInfo(this,this);
    }

    public void refresh(boolean isFresh){
        mGoodsModel.getDetailInfo(this,isFresh, this);
    }

    public void initRecyView() {
        // Turning off focus and nested scrolling leaves scrolling to an enclosing view and keeps
        // the list from taking focus.
        mRwList.setFocusable(false);
        mRwList.setNestedScrollingEnabled(false);
        mGoodsAdapter = new GoodsAdapter(R.layout.item_good,this);
        mLayoutManager = new LinearLayoutManager(this);
        mRwList.setLayoutManager(mLayoutManager);
        mRwList.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(GoodActivity.this,GoodsDetailActivity.class);
                intent.putExtra("id",mGoodsAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        mGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        },mRwList);
    }

    /**
     * img and link are parallel lists of the same length, as setData builds them, so the clicked
     * position indexes both. A slide with a null list or an empty link does nothing when clicked.
     */
    public  void initBanner(List<String> img,List<String> link){
        mBanner.addBannerLifecycleObserver(this)
                .setAdapter(new BannerImageLoader(img,1))
                .setIndicator(new CircleIndicator(this));
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                if(link!=null && !TextUtils.isEmpty(link.get(position))){
                    Intent intent=new Intent(GoodActivity.this, WebViewActivity.class);
                    intent.putExtra("url",link.get(position));
                    startActivity(intent);
                }
            }
        });
        mBanner.start();
    }

    @Override
    @OnClick({R.id.back,R.id.rl_list,R.id.rl_sore})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_sore:
                Intent intent=new Intent(this, WebViewJsActivity.class);
                // Opens the JS web view at the URL taken from the shared InitUtils data.
                intent.putExtra("url",InitUtils.getData().getJifen());
                startActivity(intent);
                break;
            case R.id.rl_list:
                startActivity(new Intent(this,GoodsRecordListActivity.class));
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void loadData(List<GoodsBean> list) {
        mGoodsAdapter.setNewData(list);
    }

    @Override
    public void loadMoreData(List<GoodsBean> list) {
        // Appends the rows instead of replacing them, unlike loadData.
        mGoodsAdapter.addData(list);
    }

    @Override
    public void loadNoMore(boolean isNoMore) {
        mGoodsAdapter.loadMoreEnd(isNoMore);
    }

    @Override
    public void loadMoreComplete() {
        mGoodsAdapter.loadMoreComplete();
    }

    @Override
    public void setLoading() {
        showLoading();
    }

    @Override
    public void dismissRefresh() {
        // Hides the loading dialog shown by setLoading and ends the pull-to-refresh animation.
        dismiss();
        mRefresh.finishRefresh();
    }

    @Override
    public void setData(MallBean bean) {
        // The banner shows only when links, pictures and titles are all non-null and non-empty. It
        // gets as many slides as the shortest of the three lists; titles only limit the count and
        // are never shown. Example: 3 links, 5 pictures and 4 titles give 3 slides, pairing
        // pictures 0 to 2 with links 0 to 2.
        List<String> list=new ArrayList<>();
        List<String> listLink=new ArrayList<>();
        if(bean.getLinks()!=null && bean.getLinks().size()>0 && bean.getPictures()!=null && bean.getPictures().size()>0 && bean.getTitles()!=null && bean.getTitles().size()>0){
            int linksSize=bean.getLinks().size();
            int picSize=bean.getPictures().size();
            int maxLink=Math.min(linksSize,picSize);
            int titleSize=bean.getTitles().size();
            int maxSize=Math.min(titleSize,maxLink);
            for (int i=0;i<maxSize;i++){
                list.add(bean.getPictures().get(i));
                listLink.add(bean.getLinks().get(i));
            }
            initBanner(list,listLink);
            mBanner.setVisibility(View.VISIBLE);
        }else{
            mBanner.setVisibility(View.GONE);
        }

        // The total is shown as text whether or not the banner is visible.
        mTvSore.setText(""+bean.getTotal());
    }

    @Override
    public void setHeaderNodata() {
        mBanner.setVisibility(View.GONE);
    }

    @Override
    public void noData() {
        // Clears the rows first so the no-data view, set as the adapter's empty view, becomes
        // visible.
        mGoodsAdapter.setNewData(new ArrayList<GoodsBean>());
        mGoodsAdapter.setEmptyView(mNodataView);
        img_nodata.setImageResource(R.mipmap.icon_nodata);
        tv_nodata.setText("暂时没有商品哦");
    }

    @Override
    public void errorData(String error) {
        mGoodsAdapter.setNewData(new ArrayList<GoodsBean>());
        mGoodsAdapter.setEmptyView(mErrorView);
        // The error text comes from the model.
        tv_error.setText(error);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Fetches the header and the list again together.
        refreshHead();
        refresh(true);
    }

    /**
     * All three overloads share one name; EventBus delivers by event type on the main thread, and
     * each one closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseFragment(ChooseServiceEvent event){
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseFragment(QuestionNewEvent event){
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseFragment(NewsEvent event){
        finish();
    }
}
