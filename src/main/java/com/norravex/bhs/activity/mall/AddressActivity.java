/*
 * Shows the user's saved receiving addresses in a pull-to-refresh list and lets a row be picked,
 * edited, deleted or made the default. AddressModel does the network work and answers through the
 * AddressListener callbacks implemented here, which replace the adapter's rows or show the
 * loading, no-data or error view in their place. Default and delete requests store the tapped
 * row's id in a pending map keyed by position, and the matching success callback turns that id
 * back into the row's current index. Tapping a row returns it to the caller as the "data" extra
 * and closes the screen. Adding or editing opens ManagerAddressActivity, and the list reloads when
 * that screen returns.
 */
package com.norravex.bhs.activity.mall;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.adapter.AddressAdapter;
import com.norravex.bhs.beans.ReceivingBean;
import com.norravex.bhs.listener.AddressListener;
import com.norravex.bhs.network.model.AddressModel;
import com.norravex.bhs.util.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressActivity extends NewBaseActivity implements AddressListener, OnRefreshListener {



    @BindView(R.id.rw_base)
    RecyclerView mRwBase;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.ll_recyclerview)
    LinearLayout mLlRecyclerview;
    @BindView(R.id.tv_address)
    TextView mTvAddress;


    private AddressAdapter mAddressAdapter;//适配器
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Request code used for both the add and the edit launch; onActivityResult reloads the list
     * only for this code.
     */
    private static final int CODE=101;

    private AddressModel mAddressModel;
    /**
     * Read from the launching intent's "id" extra and passed on unchanged as "addrId" when
     * editing; it stays null if the caller gave none.
     */
    private String id;
    /**
     * Maps a tapped position to the row id waiting on a setDefaultAddress reply (this map) or a
     * deleteAddress reply (the next one); setSuccess and deleteSuccess remove their entry.
     */
    private final Map<Integer, String> mPendingDefault = new HashMap<>();
    private final Map<Integer, String> mPendingDelete = new HashMap<>();

    /**
     * Returns the current index of the row whose id, as a String, equals rowId, or -1 if there is
     * none. A null rowId matches no row, and remove gives null when nothing is pending for a
     * position, so the callers treat that case like a row that is gone.
     */
    private int indexOfId(String rowId) {
        List<ReceivingBean> data = mAddressAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (String.valueOf(data.get(i).getId()).equals(rowId)) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_address;
    }

    @Override
    public void initData() {
        setTitle(R.string.manager_add_address);
        mAddressAdapter = new AddressAdapter(R.layout.item_address);
        mLayoutManager = new LinearLayoutManager(this);
        mRwBase.setLayoutManager(mLayoutManager);
        mRwBase.setAdapter(mAddressAdapter);
        mAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.cb_defualt:
                        // The row id is kept per position so that setSuccess and deleteSuccess
                        // can find the same row even if the list changes before the reply
                        // arrives.
                        mPendingDefault.put(position, String.valueOf(mAddressAdapter.getData().get(position).getId()));
                        // The position travels with the request so the reply can say which pending
                        // entry it answers.
                        mAddressModel.setDefaultAddress(AddressActivity.this,mAddressAdapter.getData().get(position).getId(),position,AddressActivity.this);
                        break;
                    case R.id.tv_delete:
                        mPendingDelete.put(position, String.valueOf(mAddressAdapter.getData().get(position).getId()));
                        mAddressModel.deleteAddress(AddressActivity.this,mAddressAdapter.getData().get(position).getId(),position,AddressActivity.this);
                        break;
                    case R.id.tv_edit:
                       editAddress(position);
                        break;
                }
            }
        });

        // Picking a row hands its ReceivingBean back with RESULT_OK; the cast needs the bean to be
        // Serializable.
        mAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent();
                intent.putExtra("data", (Serializable) mAddressAdapter.getData().get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        // Load-more is registered with no action; only noMore changes the end-of-list footer.
        mAddressAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        },mRwBase);
        initModel();
        getAddress();
        initRefreshUtils();
        id=getIntent().getStringExtra("id");
    }

    public void  initRefreshUtils(){
        // Applies the shared refresh setup, then sends pull-down to onRefresh, which fetches
        // again.
        RefreshUtils.getInstance().initRefresh(mRefresh,this);
        mRefresh.setOnRefreshListener(this);
    }

    public  void  initModel(){
        mAddressModel=new AddressModel();
    }

    public void getAddress(){
        mAddressModel.getAddressInfo(this,this);
    }



    @Override
    @OnClick({R.id.tv_address})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_address:
                // Opens the editor in add mode; when it returns, onActivityResult reloads the
                // list.
                Intent intent=new Intent(this,ManagerAddressActivity.class);
                intent.putExtra("is_new_add",true);
                startActivityForResult(intent,CODE);
                break;
        }
    }

    /**
     * 编辑用户收货地址
     */
    public void editAddress(int position){
        Intent intent=new Intent(this,ManagerAddressActivity.class);
        intent.putExtra("is_new_add",false);
        intent.putExtra("position",position);
        // Copies the row's fields into extras so the editor opens already filled in; "defaultcar"
        // carries the row's state flag.
        ReceivingBean bean=mAddressAdapter.getData().get(position);
        intent.putExtra("defaultcar",bean.getState());
        intent.putExtra("servicename",bean.getReceivingName());
        intent.putExtra("mobile",bean.getReceivingMobile());
        intent.putExtra("city",bean.getAddress());
        intent.putExtra("detail",bean.getReceivingAddress());
        intent.putExtra("id",bean.getId());
        intent.putExtra("addrId",id);
        startActivityForResult(intent,CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the result code is, so a cancelled add or edit also fetches again.
        if(requestCode==CODE){
            getAddress();
        }
    }

    @Override
    public void loadData(List<ReceivingBean> list) {
        mAddressAdapter.setNewData(list);

    }

    @Override
    public void noData() {
        // Clears the rows first so the adapter shows the empty view instead of old addresses.
        mAddressAdapter.setNewData(new ArrayList<ReceivingBean>());
        mAddressAdapter.setEmptyView(mNodataView);
        tv_nodata.setText("暂无收货地址");
    }

    @Override
    public void error() {
        mAddressAdapter.setNewData(new ArrayList<ReceivingBean>());
        mAddressAdapter.setEmptyView(mErrorView);
    }

    @Override
    public void setSuccess(int position) {
        // Finds the row id saved at tap time, then that row's current index. clearCheck runs
        // before the chosen row's state is set to 1, and then the whole list redraws. Example: tap
        // at position 2 on id 17; if a reload moved id 17 to index 0, index 0 gets state 1, and if
        // id 17 is gone nothing changes.
        int index = indexOfId(mPendingDefault.remove(position));
        if (index < 0) {
            return;
        }
        mAddressAdapter.clearCheck();
        mAddressAdapter.getData().get(index).setState(1);
        mAddressAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError() {

    }

    @Override
    public void deleteSuccess(int position) {
        // Removes the row by its current index, not by the reported position. Example: delete
        // tapped at position 1 on id 9; if id 9 now sits at index 0, index 0 is removed. If that
        // was the last row, a fresh empty list and the no-data view replace it; otherwise a full
        // redraw shows the removal.
        int index = indexOfId(mPendingDelete.remove(position));
        if (index < 0) {
            return;
        }
        mAddressAdapter.getData().remove(index);
        if(mAddressAdapter.getData().size()==0){
            mAddressAdapter.setNewData(new ArrayList<ReceivingBean>());
            mAddressAdapter.setEmptyView(mNodataView);
        }else{
            mAddressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteError() {

    }



    @Override
    public void dismissRefresh() {
        mRefresh.finishRefresh();
    }

    @Override
    public void loading() {
        // Empties the list so the loading view shows as the adapter's empty view.
        mAddressAdapter.setNewData(new ArrayList<ReceivingBean>());
        mAddressAdapter.setEmptyView(mLoadView);
    }

    @Override
    public void noMore(boolean b) {
        // Passes b to the adapter's end-of-list state.
        mAddressAdapter.loadMoreEnd(b);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getAddress();
    }
}
