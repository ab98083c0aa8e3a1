/*
 * Shows the user's cars as a pull-to-refresh, load-more list and lets them set a default car,
 * delete a car that has no device, or open a car's details. When started with the "chooseVehicle"
 * extra, it instead returns the tapped car over EventBus. The activity passes itself as the
 * listener to three models, so each request's result comes back here through callbacks such as
 * loadData, succesd or succesWithDelete. mList mirrors the rows handed to the adapter and is what
 * the click handlers index by position, so every callback that loads rows updates both.
 */
package com.norravex.bhs.activity.carset;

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
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.GarageListAdapter;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.CarNewListBean;
import com.norravex.bhs.event.DeleteCarEvent;
import com.norravex.bhs.event.FreshListEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.AddOrEditListener;
import com.norravex.bhs.listener.GarageListListener;
import com.norravex.bhs.listener.SetDefalutCarListener;
import com.norravex.bhs.network.model.AddOrEditModel;
import com.norravex.bhs.network.model.GarageListModel;
import com.norravex.bhs.network.model.SetDefalutCarModel;
import com.norravex.bhs.util.RefreshUtils;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.widget.dialog.BaseNiceDialog;
import com.norravex.bhs.widget.dialog.NiceDialog;
import com.norravex.bhs.widget.dialog.ViewConvertListener;
import com.norravex.bhs.widget.dialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GarageListActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemLongClickListener,GarageListListener,SetDefalutCarListener,AddOrEditListener {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_side_title)
    TextView rightSideTitle;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * Kept in step with the adapter's rows: loadData replaces its contents and loadMoreData
     * appends, so adapter position 3 and mList.get(3) name the same car.
     */
    private List<CarNewListBean> mList = new ArrayList<>();
    private GarageListAdapter mAdapter ;
    /** 车辆model*/
    private GarageListModel mGarageModel;
    /** 设置默认车辆*/
    private SetDefalutCarModel mSetDefalutCarModel;
    /** 添加或者修改车辆*/
    private AddOrEditModel mAddOrEditModel;
    /**
     * Row of the last tapped default checkbox. It is set in onItemChildClick before changeDefault
     * sends the request and is read again in succesd when the answer arrives, so it must not
     * change in between for the right row to be passed to the adapter.
     */
    private int position = 0;
    /** 选择车辆模式*/
    private String chooseVehicle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garage_list);
        ButterKnife.bind(this);
        // initView must run before initModel, because initModel starts the first request whose
        // callbacks write into mAdapter.
        initView();
        initModel();
    }

    private void initView() {
        chooseVehicle = getIntent().getStringExtra("chooseVehicle");
        title.setText(NowLanguage.getLanguageString("a_my_garage"));
        rightSideTitle.setText(NowLanguage.getLanguageString("a_my_mycar_tips"));
        RefreshUtils.getInstance().initRefresh(refreshlayout,this);
        refreshlayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GarageListAdapter(R.layout.item_garage_list,this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(new ArrayList<>());
        // BaseQuickAdapter calls onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this,recyclerView);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
    }

    private void initModel() {
        mGarageModel = new GarageListModel();
        mSetDefalutCarModel = new SetDefalutCarModel();
        mAddOrEditModel = new AddOrEditModel();
        // The first request passes 1 and false. onRefresh, the error view and FreshListEvent pass
        // 1 and true, while onLoadMoreRequested passes mGarageModel.getPageSize() in place of 1.
        mGarageModel.getGarageList(this,1,false,this);
    }


    @OnClick({R.id.back,R.id.right_side_title})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.back:
                finish();
                break;
            case R.id.right_side_title:
                startActivity(new Intent(this, AddCarForScanActivity.class));
                break;
        }
    }

    /**
     * 更改默认车的
     * */
    private void changeDefault(CarNewListBean bean){
        // Two rules decide whether the default may change: if the user's vip value is above 0, the
        // car must have a device; otherwise it must carry a non-empty shop id. For example, vip 0
        // with shopId "" only toasts tips2 and sends nothing. The request reads
        // mList.get(position), the same element onItemChildClick passed in as bean.
        if (UserBeansUtils.getInstance().getDataBean(this).getVip()>0){
            if (bean.isHasDevice()){
                mSetDefalutCarModel.setDefaultCar(this,mList.get(position).getId(),GarageListActivity.this);
            }else {
                ToastUtils.show(NowLanguage.getLanguageString("a_my_mycar_tips1"));
            }
        }else {
            if (TextUtils.isEmpty(bean.getShopId())){
                ToastUtils.show(NowLanguage.getLanguageString("a_my_mycar_tips2"));
            }else {
                mSetDefalutCarModel.setDefaultCar(this,mList.get(position).getId(),GarageListActivity.this);
            }
        }
    }



    /**
     *删除车辆弹窗
     */
    private void dialogDelete(final String carId) {
        // The left button only closes the dialog, and the right one closes it and then calls
        // deleteCar with the carId captured when the dialog was built.
        NiceDialog.init().setLayoutId(R.layout.dialog_base_layout).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                ((TextView) holder.getView(R.id.dialog_second_title)).setVisibility(View.GONE);
                ((TextView) holder.getView(R.id.dialog_title)).setText(NowLanguage.getLanguageString("a_my_mycar_tips3"));
                ((TextView) holder.getView(R.id.dialog_tv_left)).setText(NowLanguage.getLanguageString("a_base_call_cancel"));
                ((TextView) holder.getView(R.id.dialog_tv_right)).setText(NowLanguage.getLanguageString("a_base_call_confirm1"));

                holder.setOnClickListener(R.id.dialog_tv_left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.dialog_tv_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        deleteCar(carId);
                    }
                });
            }
        }).setMargin(40).setShowBottom(false).setOutCancel(true)
                .show(GarageListActivity.this.getSupportFragmentManager());

    }

    /**
     * 删除车辆
     * */
    private void  deleteCar(String carId){
        mAddOrEditModel.deleteCar(carId,this,GarageListActivity.this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull to refresh asks again with the flag true; dismissRefresh is the callback that stops
        // the pull indicator.
        mGarageModel.getGarageList(this,1,true,this);
    }

    @Override
    public void onLoadMoreRequested() {
        // The value returned by getPageSize() is passed where the other requests pass 1.
        mGarageModel.getGarageList(this,mGarageModel.getPageSize(),false,this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Utils.log("onItemClick=================",101);
        // The constant comes first in equals, so a null extra falls through to details mode
        // without an exception.
        if ("chooseVehicle".equals(chooseVehicle)){
            CarNewListBean bean = mAdapter.getItem(position);
            // In choose mode, the tapped bean is tagged "chooseCar", posted on the default
            // EventBus, and the screen closes.
            bean.setTag("chooseCar");
            EventBus.getDefault().post(bean);
            finish();
        }else {
            Intent intent = new Intent(this,GarageActivity.class);
            // putExtra needs CarNewListBean to be Serializable or Parcelable; GarageActivity reads
            // it under the key "data".
            intent.putExtra("data",mList.get(position));
            startActivity(intent);
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.layout_cb:
                this.position =position;
                changeDefault(mList.get(position));
                break;
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Only cars with no device may be deleted; for a car that has one, the tips4 toast is
        // shown and no dialog opens.
        if (!mList.get(position).isHasDevice()){
            dialogDelete(mList.get(position).getId());
        }else {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_mycar_tips4"));
        }
        // Returns true, so the long press is reported as consumed.
        return true;
    }

    @Override
    public void loadNoMore(boolean adpterEnd) {
        // Forwards the model's flag unchanged to the adapter's loadMoreEnd, which stops further
        // load-more requests.
        mAdapter.loadMoreEnd(adpterEnd);
    }

    @Override
    public void loadData(BaseNewData<List<CarNewListBean>> listBaseNewData) {
        // Clearing mList before adding keeps its positions aligned with the adapter's replaced
        // rows.
        mList.clear();
        mList.addAll(listBaseNewData.getData());
        mAdapter.setNewData(listBaseNewData.getData());
    }

    @Override
    public void loadMoreData(BaseNewData<List<CarNewListBean>> listBaseNewData) {
        // The same list is appended to both, so positions past the old end still match.
        mList.addAll(listBaseNewData.getData());
        mAdapter.addData(listBaseNewData.getData());
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void dismissRefresh() {
        refreshlayout.finishRefresh();
    }

    @Override
    public void setNodata() {
        // setNodata, setError and setLoading all empty the adapter before setting an empty view,
        // because BaseQuickAdapter shows its empty view only when there are no rows.
        mAdapter.setNewData(new ArrayList<CarNewListBean>());
        tv_nodata.setText(NowLanguage.getLanguageString("a_my_mycar_tips5"));
        mAdapter.setEmptyView(mNodataView);
    }

    @Override
    public void setError(String errorMsg) {
        mAdapter.setNewData(new ArrayList<CarNewListBean>());
        tv_error.setText(errorMsg);
        mAdapter.setEmptyView(mErrorView);
        // Tapping the error view retries with the refresh arguments, 1 and true.
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mGarageModel.getGarageList(GarageListActivity.this,1,true,GarageListActivity.this);
            }
        });
    }

    @Override
    public void setLoading() {
        mAdapter.setNewData(new ArrayList<CarNewListBean>());
        mAdapter.setEmptyView(mLoadView);
    }

    @Override
    public void succesd() {
        // Passes the position stored by onItemChildClick to setCbFalse and redraws every row. It
        // then posts a DeleteCarEvent on the default EventBus.
        mAdapter.setCbFalse(position);
        mAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new DeleteCarEvent());
    }

    @Override
    public void failed(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showLoadingView() {
        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_carlist_tips1"));
    }

    @Override
    public void disLoadingView() {
        progressHUD.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(FreshListEvent e){
        mGarageModel.getGarageList(GarageListActivity.this,1,true,this);
    }

    @Override
    public void showProgressLoading(String loadingMsg) {
        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_mycar_tips6"));
    }

    @Override
    public void dismissProgressLoading() {
        progressHUD.dismiss();
    }

    @Override
    public void succesWithDelete() {
        // After a delete, the list is reloaded with the refresh arguments, and the same
        // DeleteCarEvent that succesd sends is posted.
        mGarageModel.getGarageList(GarageListActivity.this,1,true,this);
        EventBus.getDefault().post(new DeleteCarEvent());
    }

    @Override
    public void filedMsg(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showEmpty(boolean isEmpty) {

    }

    @Override
    public void succesWithAdd(String carId) {

    }

    @Override
    public void succesWithEdit() {

    }
}
