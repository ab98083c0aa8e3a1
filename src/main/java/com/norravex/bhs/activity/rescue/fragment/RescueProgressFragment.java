/*
 * Shows the rescue progress records for one vehicle in a pull-to-refresh list. initView reads the
 * vin, attaches an adapter over contentList, shows the loading overlay and requests data, and each
 * pull-to-refresh repeats the same request. getData sends the request asynchronously. On any
 * answer it clears the overlay and the refresh indicator, then either replaces the list contents
 * or shows the returned message as a toast.
 */
package com.norravex.bhs.activity.rescue.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.rescue.adapter.RescueProgressAdapter;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.RescueProcessBeans;
import com.norravex.bhs.fragment.BaseFragment;
import com.norravex.bhs.network.ApiConstants;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.RescueApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RescueProgressFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.recyclerview)
    protected RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;
    @BindView(R.id.rescue_loading)
    protected FrameLayout rescue_loading;

    private RescueProgressAdapter adapter;
    /**
     * Shared with the adapter and changed only in place, never reassigned, so notifyDataSetChanged
     * shows the new rows.
     */
    private List<RescueProcessBeans> contentList = new ArrayList<RescueProcessBeans>();
    /**
     * Keeps "" when there are no arguments; Bundle.getString yields null if the "vin" key is
     * absent.
     */
    private String vin = "";


    @Override
    public int getLayoutId() {
        return R.layout.fragment_rescue_progress;
    }

    /**
     * Left empty because loading starts from initView and onRefresh instead.
     */
    @Override
    protected void loadData() {
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            vin = getArguments().getString("vin");
        }


        refreshLayout.setOnRefreshListener(this);
        //初始化adapter
        adapter = new RescueProgressAdapter(getContext(), contentList);

        //布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        //设置adapter
        recyclerView.setAdapter(adapter);
        // The overlay stays up until finishLoading runs in either callback.
        rescue_loading.setVisibility(View.VISIBLE);
        getData(vin);
    }


    /*加载*/
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always re-queries the vin read in initView.
        getData(vin);
    }


    private void finishLoading() {
        rescue_loading.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
    }


    public void getData(String vin) {


        // A new Retrofit instance and API proxy are built on every load or refresh.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.URLV3)
                .client(RetrofitHelper.getOkHttpClientHaveAcbHeader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RescueApi rescueApi = retrofit.create(RescueApi.class);
        Call<BaseNewData<List<RescueProcessBeans>>> dataCall = rescueApi.getRescueProgressList(vin);


        dataCall.enqueue(new Callback<BaseNewData<List<RescueProcessBeans>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseNewData<List<RescueProcessBeans>>> call, @NonNull Response<BaseNewData<List<RescueProcessBeans>>> response) {

                // Called before the result is checked, so the overlay and spinner clear on both
                // good and error responses.
                finishLoading();

                if (response.isSuccessful()) {
                    List<RescueProcessBeans> beans = response.body().getData();
                    // Null data leaves the current rows untouched and shows the server's message
                    // instead.
                    if (beans != null) {
                        contentList.clear();
                        contentList.addAll(beans);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(response.body().getMessage());
                    }
                } else {
                    // On an HTTP error status, the toast shows the status message.
                    ToastUtils.show(response.message());
                }

            }

            @Override
            public void onFailure(@NonNull Call<BaseNewData<List<RescueProcessBeans>>> call, @NonNull Throwable t) {
                ToastUtils.show(t.getMessage());
                // On a network or conversion failure, the toast shows the exception text and
                // loading ends the same way.
                finishLoading();
            }
        });
    }
}
