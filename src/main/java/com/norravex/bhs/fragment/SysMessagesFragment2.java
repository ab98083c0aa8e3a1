/*
 * Shows a paged, pull-to-refresh list of alarm messages and lets the user view or delete each one.
 * initView wires the refresh callbacks and the adapter, and loadData shows the loading overlay and
 * fetches page 1. getData either replaces mList (refresh) or appends to it (load more), and
 * network callbacks null-check the bound views because unbinding sets them to null. Tapping an
 * item opens NoticeSysSecurityActivity with request code 1, and a returned position removes that
 * row. A long-press style dialog confirms a delete request, which removes the row at the given
 * position on success.
 */
package com.norravex.bhs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.AlarmInfo;
import com.norravex.bhs.network.ApiConstants;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.FenceApi;
import com.norravex.bhs.ui.NoticeSysSecurityActivity;
import com.norravex.bhs.ui.adapter.SysUserCarAdapter;
import com.norravex.bhs.utils.PageNumUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SysMessagesFragment2 extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, SysUserCarAdapter.onRecyclerViewListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sys_loading)
    FrameLayout sys_loading;
    /**
     * The adapter receives this same list instance, so every change to mList is followed by an
     * adapter notify call.
     */
    private List<AlarmInfo> mList = new ArrayList<>();
    /**
     * Used both as the requested page size and as the cut-off that marks the last page.
     */
    private int pageSize = 10;
    private SysUserCarAdapter sysUserCarAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_message0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getArguments().getInt("type");
        // This fragment is both the refresh listener and the load-more listener, and they differ
        // only in the isRefresh flag passed to getData.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // mList is cleared before the adapter is built, so the view starts empty if it is
        // recreated while the fragment instance survives.
        mList.clear();
        sysUserCarAdapter = new SysUserCarAdapter(getContext(), mList);
        sysUserCarAdapter.setOnRecyclerViewListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(sysUserCarAdapter);
    }

    @Override
    protected void loadData() {
        initData();
    }

    private void initData() {
        sys_loading.setVisibility(View.VISIBLE);
        getData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData(false);
    }

    private void getData(final boolean isRefresh) {
        // Refresh always asks for page 1, and load more derives the next page number from the
        // current list size and pageSize through PageNumUtils.
        int startPage = isRefresh ? 1 : PageNumUtils.getNowPageNum(mList, pageSize);
        // A new Retrofit instance is built on every request, with a fixed base URL here and
        // ApiConstants.URLV3 in deleteMessage.
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl("https://iapp.example/")
                .client(RetrofitHelper.getOkHttpClientHaveAcbHeader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        FenceApi fenceApi = mRetrofit.create(FenceApi.class);
        fenceApi.getAlarmList(-1, startPage, pageSize).enqueue(new Callback<BaseNewData<List<AlarmInfo>>>() {
            @Override
            public void onResponse(Call<BaseNewData<List<AlarmInfo>>> call, Response<BaseNewData<List<AlarmInfo>>> response) {
                // The response can arrive after the view is unbound, when the bound fields are
                // null, so each view is checked before use.
                if (null != sys_loading) {
                    sys_loading.setVisibility(View.GONE);
                }
                // Once the layout is gone, the response is dropped without touching mList or the
                // adapter.
                if (null == refreshLayout) {
                    return;
                }
                // The refresh or load-more spinner that started this request is stopped even when
                // the payload turns out to be an error.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                BaseNewData<List<AlarmInfo>> baseData = response.body();
                if (null != baseData && baseData.isStatus()) {
                    List<AlarmInfo> list = baseData.getData();
                    if (null != list) {
                        // Only a refresh discards old rows, and load more appends to them.
                        if (isRefresh) {
                            mList.clear();
                        }
                        // A short page means the server has run out. For example, 7 items with
                        // pageSize 10 disables further load more.
                        if (list.size() < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        mList.addAll(list);
                        sysUserCarAdapter.notifyDataSetChanged();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // The server's message is preferred when a body exists, and otherwise the HTTP
                    // reason phrase is used. Concatenating with "" turns a null into the text
                    // "null".
                    ToastUtils.show("" + (null != baseData ? baseData.getMessage() : response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseNewData<List<AlarmInfo>>> call, Throwable t) {
                if (null != sys_loading) {
                    sys_loading.setVisibility(View.GONE);
                }
                if (null != refreshLayout) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                ToastUtils.show("" + t.getMessage());
            }
        });
    }

    @Override
    public void onLookMessage(AlarmInfo alarmInfo, int pos) {
        Intent intent = new Intent(getActivity(), NoticeSysSecurityActivity.class);
        intent.putExtra("data", alarmInfo);
        intent.putExtra("position", pos);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //接收查看之后处理的结果
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                if (null != data) {
                    // A missing extra yields -1 and removes nothing. For example, a returned 3
                    // removes index 3, and notifyItemRangeChanged(3, size - 3) rebinds the rows
                    // after it so that their positions stay current.
                    int position = data.getIntExtra("position", -1);
                    if (position >= 0) {
                        //删除的代码
                        mList.remove(position);
                        sysUserCarAdapter.notifyItemRemoved(position);
                        sysUserCarAdapter.notifyItemRangeChanged(position, mList.size() - position);
                    }
                }
            }
        }
    }

    @Override
    public void onShowDialog(AlarmInfo alarmInfo, int pos) {
        View dialogView = getLayoutInflater().inflate(R.layout.jubao_item_layout, null);

        TextView contentTv = (TextView) dialogView.findViewById(R.id.contentTv);
        contentTv.setText("是否删除该提醒");

        TextView cancle_layout = (TextView) dialogView.findViewById(R.id.cancle_layout);
        TextView jubaoTv = (TextView) dialogView.findViewById(R.id.jubaoTv);
        BottomSheetDialog navigationDialog = new BottomSheetDialog(getContext());
        navigationDialog.setContentView(dialogView);
        navigationDialog.setCanceledOnTouchOutside(true);
        navigationDialog.show();
        cancle_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationDialog.cancel();
            }
        });
        jubaoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationDialog.cancel();
                deleteMessage(alarmInfo, pos);
            }
        });
    }

    /**
     * Shows the loading overlay, asks the server to delete the alarm by id, and on success removes
     * the row at pos the same way onActivityResult does.
     */
    public void deleteMessage(AlarmInfo alarmInfo, final int pos) {

        sys_loading.setVisibility(View.VISIBLE);
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.URLV3)
                .client(RetrofitHelper.getOkHttpClientHaveAcbHeader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        FenceApi fenceApi = mRetrofit.create(FenceApi.class);
        fenceApi.deleteAlarmById(alarmInfo.getId()).enqueue(new Callback<BaseNewData>() {
            @Override
            public void onResponse(Call<BaseNewData> call, Response<BaseNewData> response) {
                if (null != sys_loading) {
                    sys_loading.setVisibility(View.GONE);
                }
                // Only an HTTP 200 response reads the body. Any other code shows the HTTP message
                // and leaves the list unchanged.
                if (response.code() == 200) {
                    BaseNewData baseData = response.body();
                    if (baseData.isStatus()) {
                        mList.remove(pos);
                        sysUserCarAdapter.notifyItemRemoved(pos);
                        sysUserCarAdapter.notifyItemRangeChanged(pos, mList.size() - pos);
                    } else {
                        ToastUtils.show("" + baseData.getMessage());
                    }
                } else {
                    ToastUtils.show("" + response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseNewData> call, Throwable t) {
                // A network failure only hides the overlay and shows the error text, so the row
                // stays in the list.
                if (null != sys_loading) {
                    sys_loading.setVisibility(View.GONE);
                }
                ToastUtils.show("" + t.getMessage());
            }
        });

    }
}
