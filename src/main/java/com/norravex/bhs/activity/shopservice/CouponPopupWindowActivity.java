/*
 * Shows a list of coupons the user can claim, with their point balance above it, and hands the
 * claimed coupon back to the caller. The list, an optional product bean and the balance all come
 * from the launching intent in onCreate. Tapping a coupon row runs login, vehicle and shop checks,
 * then asks CouponsModel to claim it. The model reports back through the CouponsListener methods.
 * isSuccess marks the coupon received, returns it with the whole list as the activity result and
 * closes the screen.
 */
package com.norravex.bhs.activity.shopservice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.norravex.bhs.adapter.ExchangeCouponsAdapter;
import com.norravex.bhs.beans.CouponsFollowBean;
import com.norravex.bhs.beans.CouponsInfo;
import com.norravex.bhs.beans.ProductDetailBean;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.CouponsListener;
import com.norravex.bhs.network.model.CouponsModel;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.UserBeansUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponPopupWindowActivity extends BaseActivity implements CouponsListener {


    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_coupon)
    RelativeLayout mRlCoupon;
    private ArrayList<CouponsInfo> couponsInfo;
    private ExchangeCouponsAdapter adapter;
    /**
     * Point balance shown in mTvScore, read from the "sore" extra and later replaced by
     * setBalance.
     */
    private int sore;
    private ProductDetailBean data;
    private CouponsModel mCouponsModel;
    private String couponId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView, because the bound views only exist once
        // the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_exchange_coupons);
        ButterKnife.bind(this);
        setMyIcbText(R.id.cou_tips,"a_my_setting_order_service_tips12");


        // The model is created before the list is wired, so its click handler always has a model
        // to call.
        initModel();
        initData();
        initRecyerView();
    }


    public void initModel() {
        mCouponsModel = new CouponsModel();
    }

    public void initData() {

        // Stays null when the caller passes no "data" list, and the adapter then gets null as its
        // data.
        couponsInfo = getIntent().<CouponsInfo>getParcelableArrayListExtra("data");
        data = getIntent().<ProductDetailBean>getParcelableExtra("beans");
        // Falls back to 0 when the caller sends no balance, so the label then reads 0.
        sore = getIntent().getIntExtra("sore", 0);
        mTvScore.setText(NowLanguage.getLanguageString("a_my_setting_order_service_tips13")+ "："+sore);
    }

    public void initRecyerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExchangeCouponsAdapter(R.layout.item_exchange_coupon);
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(couponsInfo);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_coupon:
                        if (UserBeansUtils.getInstance().hasDataBeans(CouponPopupWindowActivity.this)) {
                            // The checks run in order, and each failure shows its own toast. With
                            // no stored user, tips6 is shown. A user with no default vehicle gets
                            // tips4. A shop id that is empty or equal to the fixed id gets tips5.
                            // Only a user who passes all three reaches the claim request.
                            if (TextUtils.isEmpty(UserBeansUtils.getInstance().getDataBean(CouponPopupWindowActivity.this).getDefaultVehicleId())) {
                                ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_order_service_tips4"));
                            }else if (UserBeansUtils.getInstance().getDataBean(CouponPopupWindowActivity.this) != null && !TextUtils.isEmpty(UserBeansUtils.getInstance().getDataBean(CouponPopupWindowActivity.this).getShopId())
                                    && !UserBeansUtils.getInstance().getDataBean(CouponPopupWindowActivity.this).getShopId().equals("1514814a05534c1cb1a1147a13e0cbad")) {
                                CouponsFollowBean couponsFollowBean = new CouponsFollowBean();
                                CouponsInfo couponsInfo = CouponPopupWindowActivity.this.adapter.getData().get(position);

                                couponsFollowBean.setCouponId(TextEmptyUtils.isEmpty(couponsInfo.getId()));
                                couponsFollowBean.setCouponName(TextEmptyUtils.isEmpty(couponsInfo.getName()));
                                if(data != null){
                                    couponsFollowBean.setShopId(TextEmptyUtils.isEmpty(data.getShopId()));
                                }

                                // The coupon id is read again from the adapter. The position goes
                                // along with it so that isSuccess can find the same row when the
                                // model reports success.
                                mCouponsModel.couponsIsSuccess(CouponPopupWindowActivity.this, CouponPopupWindowActivity.this.adapter.getData().get(position).getId(), CouponPopupWindowActivity.this, position);

                            } else {
                                ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_order_service_tips5"));
                            }
                        } else {
                            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_order_service_tips6"));
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void isSuccess(int pos) {
       // This is the same object that the next line marks as received, so the "data" extra already
       // carries the flag.
       CouponsInfo couponsInfo = adapter.getData().get(pos);

        adapter.getData().get(pos).setReceive(true);
        Intent intent = new Intent();
        intent.putExtra("data", couponsInfo);
        // The full list goes back with the claimed coupon marked, so the result holds the updated
        // state of every row.
        intent.putExtra("init_data", ((ArrayList<CouponsInfo>) adapter.getData()));
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void loadData(List<CouponsInfo> result) {

    }

    @Override
    public void loading() {
        // The model's progress callbacks are bridged to the loading indicator from BaseActivity.
        showLoading();
    }

    @Override
    public void dismissRefresh() {
        dismiss();
    }

    @Override
    public void setNodata() {

    }

    @Override
    public void setError(String e) {

    }

    @Override
    public void setBalance(int availableBalance) {
        // Builds the label the same way initData does, so a balance pushed by the model replaces
        // the one from the intent.
        mTvScore.setText(NowLanguage.getLanguageString("a_my_setting_order_service_tips13")+"："+availableBalance);
    }

    @Override
    @OnClick(R.id.rl_coupon)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_coupon:
                // Closes without calling setResult, so the caller gets the default cancelled
                // result and no coupon.
                finish();
                break;
        }
    }
}
