/*
 * Shows the details of a renewal order passed in as a Parcelable "data" extra and lets the user
 * pay for it. onCreate binds the views, reads the extra into mRenewInfoBeans and, when it is
 * present, initView copies its fields into the text views and picks one of two layouts by contract
 * type. Clicks go through onViewClicked: back finishes, pay opens PayActivity with the order id
 * and paid amount, and the right title calls the inherited requestPermissionsCall. A
 * GoodDetailFinishEvent received through EventBus also closes the screen.
 */
package com.norravex.bhs.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.pay.PayActivity;
import com.norravex.bhs.beans.RenewInfoBeans;
import com.norravex.bhs.event.GoodDetailFinishEvent;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RenewIcbActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_card_no)
    TextView tvIdCardNo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_car_plate)
    TextView tvCarPlate;
    @BindView(R.id.tv_car_kind)
    TextView tvCarKind;
    @BindView(R.id.tv_car_engine)
    TextView tvCarEngine;
    @BindView(R.id.tv_car_vin)
    TextView tvCarVin;
    @BindView(R.id.tv_car_buy_date)
    TextView tvCarBuyDate;
    @BindView(R.id.tv_second_title)
    TextView tvSecondTitle;

    //服务保
    @BindView(R.id.tv_service_date)
    TextView tvServiceDate;
    @BindView(R.id.tv_service_time_limit)
    TextView tvServiceTimeLimit;
    @BindView(R.id.layout_service)
    LinearLayout layoutService;
    @BindView(R.id.tv_guarantee_date)
    TextView tvGuaranteeDate;
    @BindView(R.id.tv_guarantee_time_limit)
    TextView tvGuaranteeTimeLimit;
    @BindView(R.id.tv_beneficiary)
    TextView tvBeneficiary;
    @BindView(R.id.tv_old_prices)
    TextView tvOldPrices;
    @BindView(R.id.tv_now_prices)
    TextView tvNowPrices;
    @BindView(R.id.tv_guarantee_amount)
    TextView tvGuaranteeAmount;
    @BindView(R.id.layout_guarantee)
    LinearLayout layoutGuarantee;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.noticeTv)
    TextView noticeTv;

    /**
     * Order shown on screen; the pay click also reads its order id and paid amount from here.
     */
    private RenewInfoBeans mRenewInfoBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renew_icb);
        // Binding must come before initView, because initView writes into the @BindView fields
        // that ButterKnife.bind fills.
        ButterKnife.bind(this);
        mRenewInfoBeans = getIntent().getParcelableExtra("data");
        // initView reads mRenewInfoBeans on nearly every line, so it runs only when the extra was
        // present; otherwise every view keeps its layout text.
        if (mRenewInfoBeans != null) {
            initView();
        }
    }

    @OnClick({R.id.back, R.id.btn_pay,R.id.tv_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_pay:
                // PayActivity receives four extras: type 2, the order id, the paid amount and an
                // empty code.
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("id", mRenewInfoBeans.getOrderId());
                // Concatenating with "" turns the amount into a String, so this extra arrives as
                // text rather than as a number.
                intent.putExtra("data", "" + mRenewInfoBeans.getPaidAmount());
                intent.putExtra("code","");
                startActivity(intent);
                break;
            case R.id.tv_right_title:
                // The right title does no work of its own here; it only calls the inherited
                // requestPermissionsCall.
                requestPermissionsCall();
                break;
            default:
        }
    }



    private void initView() {

        tvName.setText(TextEmptyUtils.isEmpty(mRenewInfoBeans.getOwnerName(), "匿名"));
        // The ID number is masked only when it is longer than 6 characters: the first 5, then ten
        // asterisks, then the last 2, so "ABCDEFGHIJ" shows as "ABCDE**********IJ". A null or
        // shorter value leaves the view's layout text unchanged.
        if (mRenewInfoBeans.getCardNumber() != null &&
                mRenewInfoBeans.getCardNumber().length() > 6) {
            tvIdCardNo.setText(mRenewInfoBeans.getCardNumber().substring(0, 5)
                    + "**********" +
                    mRenewInfoBeans.getCardNumber().substring(mRenewInfoBeans.getCardNumber().length() - 2));
        }
        tvPhone.setText(TextEmptyUtils.isEmpty(mRenewInfoBeans.getMoblie()));
        tvCarPlate.setText(TextEmptyUtils.isEmpty(mRenewInfoBeans.getPlateNumber()));
        tvCarKind.setText(TextEmptyUtils.isEmpty(mRenewInfoBeans.getFactoryNumber()));
        tvCarEngine.setText(TextEmptyUtils.isEmpty(mRenewInfoBeans.getEngineNumber()));
        tvCarVin.setText(TextEmptyUtils.isEmpty(mRenewInfoBeans.getVin()));
        tvCarBuyDate.setText(TextEmptyUtils.isEmpty(mRenewInfoBeans.getCreateTimeDesc()));

        // Contract type 0 shows the guarantee section with its dates, term, beneficiary and three
        // amounts and hides the service section; type 1 does the reverse. Any other value sets
        // neither the title nor the visibilities, so the layout defaults stay.
        if (mRenewInfoBeans.getContractType() == 0) {
            title.setText(getString(R.string.icb_renewal_details));
            tvSecondTitle.setText("关于保障");
            // The start and end timestamps are each formatted as yyyy-MM-dd by
            // TimeHelpUtils.stampToDate and joined with "至".
            tvGuaranteeDate.setText(TimeHelpUtils.stampToDate(mRenewInfoBeans.getServiceStart(), "yyyy-MM-dd") + "至" + TimeHelpUtils.stampToDate(mRenewInfoBeans.getServiceEnd(), "yyyy-MM-dd"));
            // The (int) cast drops any fractional part of the year count before "年" is appended.
            tvGuaranteeTimeLimit.setText((int) mRenewInfoBeans.getYear() + "年");
            tvBeneficiary.setText(TextEmptyUtils.isEmpty(mRenewInfoBeans.getBeneficiary()));
            tvOldPrices.setText(mRenewInfoBeans.getTotalAmount() + "元");
            tvNowPrices.setText(mRenewInfoBeans.getDepreciationAmount() + "元");
            tvGuaranteeAmount.setText(mRenewInfoBeans.getInsuredAmount() + "元");
            layoutService.setVisibility(View.GONE);
            layoutGuarantee.setVisibility(View.VISIBLE);
            noticeTv.setVisibility(View.VISIBLE);
        }
        // Written as a separate if, but 0 and 1 cannot both match, so at most one branch runs.
        if (mRenewInfoBeans.getContractType() == 1) {
            title.setText(getString(R.string.app_servicer_renewal_details));
            tvSecondTitle.setText("关于APP服务");
            tvServiceDate.setText(TimeHelpUtils.stampToDate(mRenewInfoBeans.getServiceStart(), "yyyy-MM-dd") + "至" + TimeHelpUtils.stampToDate(mRenewInfoBeans.getServiceEnd(), "yyyy-MM-dd"));
            tvServiceTimeLimit.setText((int) mRenewInfoBeans.getYear() + "年");
            layoutService.setVisibility(View.VISIBLE);
            layoutGuarantee.setVisibility(View.GONE);
            noticeTv.setVisibility(View.GONE);
        }
        // The amount to pay is set for every contract type, between "¥" and "元".
        tvPayMoney.setText("¥" + mRenewInfoBeans.getPaidAmount() + "元");
    }


    /**
     * EventBus delivers this on the main thread, so finish() runs on the UI thread whichever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(GoodDetailFinishEvent message) {
       finish();
    }

}
