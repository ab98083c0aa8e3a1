/*
 * Shows a paged, pull-to-refresh list of CompanyEvents fetched for companyId 31, plus a status
 * line and a block whose visibility follows a saved guanggao flag. initView sets up the adapter
 * and the SmartRefreshLayout listeners, then loads page 1. onRefresh and onLoadMore both go
 * through getList, whose async callback fills or extends the adapter and ends the spinners through
 * finishLoading. EventBus handlers run on the main thread: they reload after login, clear the list
 * after logout and update the guanggao views. The binding's unbind nulls the bound views, so
 * callbacks check them before use.
 */
package com.norravex.bhs.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.event.BaseEvent;
import com.norravex.bhs.event.GuanggaoSetEvent;
import com.norravex.bhs.event.LoginOutEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.CompanyEvents;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.CompanyApi;
import com.norravex.bhs.ui.adapter.CompanyEventsAdapter;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.PageNumUtils;
import com.norravex.bhs.utils.SpUtilsCarsetFirst;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FindFragment3 extends BaseFragment implements OnRefreshListener,OnLoadMoreListener {
    @BindView(R.id.recyclerview)
    protected RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;
    @BindView(R.id.findFragment1_loading)
    protected FrameLayout findFragment1_loading;
    @BindView(R.id.now_guanggao_state)
    TextView nowGuanggaoState;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_finds1;
    }

    @BindView(R.id.f0_rootview)
    RelativeLayout f0_rootview;

    //分页
    private int pageSize = 10;
    /**
     * Created in initView. getList reads its current rows to work out the next page number, so
     * initView must run before any load.
     */
    private CompanyEventsAdapter adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        adapter = new CompanyEventsAdapter(2,7);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Rows are shown in a vertical list, and mNodataView appears whenever the adapter holds no
        // rows, for example after the logout handler clears it.
        adapter.setEmptyView(mNodataView);
        recyclerView.addOnItemTouchListener(new OnItemClickListener(){
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data as it is at click time, so the clicked row
                // is read from the live list rather than from a copy taken earlier.
                CompanyEvents lowerEvents = (CompanyEvents)adapter.getData().get(position);
                Reveal.getReveal().startReadEssayWebView(lowerEvents.getLinkUrl(),lowerEvents.getThumb(),lowerEvents.getTitle(),1,0,true,lowerEvents.getExternalLink());
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The full-screen loading frame is shown before the first request, and finishLoading hides
        // it again in every outcome, including the early return when there is no token.
        findFragment1_loading.setVisibility(View.VISIBLE);
        getList(true);

        // When the saved flag is on, the status line reads the tip text followed by the on text
        // and the block is visible. When it is off, only the off text is shown, with no tip
        // prefix, and the block is gone.
        boolean guanggao = SpUtilsCarsetFirst.getGuanggao(getContext());
        String a_sy_index_adver_tip = NowLanguage.getLanguageString("a_sy_index_adver_tip");
        nowGuanggaoState.setText(guanggao ? a_sy_index_adver_tip + NowLanguage.getLanguageString("a_sy_index_adver_on") : NowLanguage.getLanguageString("a_sy_index_adver_off"));
        f0_rootview.setVisibility(guanggao?View.VISIBLE:View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(GuanggaoSetEvent event){
        // The views are null after the binding's unbind, so an event that arrives once the view is
        // gone is ignored. Text and visibility follow the same rule as initView, driven by
        // event.isOpen() instead of the saved flag.
        if (nowGuanggaoState != null && f0_rootview != null) {
            String a_sy_index_adver_tip = NowLanguage.getLanguageString("a_sy_index_adver_tip");
            nowGuanggaoState.setText(event.isOpen() ? a_sy_index_adver_tip + NowLanguage.getLanguageString("a_sy_index_adver_on") : NowLanguage.getLanguageString("a_sy_index_adver_off"));
            f0_rootview.setVisibility(event.isOpen() ? View.VISIBLE : View.GONE);
        }
    }

    //授权成功通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(BaseEvent event){
        // Only the login tag triggers a reload, and the reload always restarts at page 1. Other
        // BaseEvent tags are ignored.
        if("ImLoginedTag".equals(event.getTag())){
            findFragment1_loading.setVisibility(View.VISIBLE);
            getList(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(LoginOutEvent event){
        // Clears the backing list in place and notifies the adapter, so the empty view shows. No
        // request is made, and the list stays empty until a later load refills it.
        if(adapter != null){
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList(false);
    }

    /**
     * Ends whichever indicator the request started: finishRefresh for page 1 and finishLoadMore
     * for later pages. It also hides the loading frame. Once unbind has nulled the views, it does
     * nothing.
     */
    private void finishLoading(boolean isFresh){
        if (findFragment1_loading == null || refreshLayout == null) {
            return;
        }
        findFragment1_loading.setVisibility(View.GONE);
        if(isFresh) {
            refreshLayout.finishRefresh();
        }else{
            refreshLayout.finishLoadMore();
        }
    }

    protected boolean isDestroy(Activity mActivity) {
        if(mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }

    public void getList(final boolean isFresh){
        // Without a token no request is sent. The indicators are still closed, because otherwise
        // the refresh header or load-more footer would stay open.
        if(TextUtils.isEmpty(AichebaoApplication.getInstance().getToken())){
            finishLoading(isFresh);
            return;
        }
        //公司id
        Map<String, Object> maps = new LinkedHashMap<>();
        maps.put("companyId", 31);
        // A refresh always asks for page 1. Load-more asks PageNumUtils for a page number derived
        // from the rows already in the adapter and pageSize.
        maps.put("pageNum", isFresh ? 1 : PageNumUtils.getNowPageNum(adapter.getData(),pageSize));
        maps.put("pageSize",pageSize);
        // A new Retrofit instance is built on every call, using the client from RetrofitHelper and
        // Gson to parse the body into BaseResponse.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/prod-app/api/")
                .client(RetrofitHelper.getOkHttpClientHaveBearerheader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CompanyApi companyApi = retrofit.create(CompanyApi.class);
        Call<BaseResponse<ArrayList<CompanyEvents>>> call = companyApi.companyEvents(maps);
        call.enqueue(new Callback<BaseResponse<ArrayList<CompanyEvents>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<CompanyEvents>>> call, Response<BaseResponse<ArrayList<CompanyEvents>>> response) {
                // The indicators are closed before the body is examined, so they stop even when
                // the reply is an error.
                finishLoading(isFresh);
                if(response.isSuccessful()){
                    // Only code 200 with non-null data changes the list. Code 500 is dropped
                    // without a message, and any other code shows the server's msg.
                    if(response.body().getCode() == 200 && response.body().getData() != null){
                        List<CompanyEvents> data = response.body().getData();
                        // A refresh replaces all rows; load-more appends to them.
                        if(isFresh){
                            adapter.setNewData(data);
                        }else{
                            adapter.addData(data);
                        }
                        // Fewer than 10 rows marks the last page. For example, 7 rows turns off
                        // further load-more, while exactly 10 leaves it on.
                        if(data.size() < 10 && refreshLayout != null)
                            refreshLayout.finishLoadMoreWithNoMoreData();
                    }else if(response.body().getCode() != 500){
                        ToastUtils.show(response.body().getMsg());
                    }
                }else{
                    // A non-2xx HTTP status shows the HTTP status message; the body is not read.
                    ToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<CompanyEvents>>> call, Throwable t) {
                // On a network or parsing failure, the message is logged and shown, then the
                // indicators are closed. The list is left unchanged.
                Utils.log("onFailure============" + t.getMessage(),101);
                ToastUtils.show(t.getMessage());
                finishLoading(isFresh);
            }
        });
    }
}
