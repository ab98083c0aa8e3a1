/*
 * Loads one order by the id passed in the launching intent and shows its status, times, price,
 * plate and contract details. The user can cancel or pay the order while it is unpaid. initData
 * reads the id and starts the fetch through OrderInfoModel, and the activity receives the results
 * as its own listener. A successful fetch goes through changStatus, which calls initLayout to set
 * up the screen for the order state and then setView to fill in the values. After a successful
 * cancel the order is fetched again, so the screen always shows what the server returns. orderId
 * is shared by every request and by the pay intent; payMoney is set by setView and read by the pay
 * button.
 */
package com.norravex.bhs.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.activity.pay.PayActivity;
import com.norravex.bhs.beans.OrderInfoBeans;
import com.norravex.bhs.event.GoodDetailFinishEvent;
import com.norravex.bhs.listener.CancleOrderLister;
import com.norravex.bhs.listener.OrderInfoListener;
import com.norravex.bhs.network.model.OrderInfoModel;
import com.norravex.bhs.network.model.OrderListModel;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.widget.EmptyView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity passes itself as the listener to both models: OrderInfoListener carries the fetch
 * callbacks (success, setError, setLoading, dismissLoading) and CancleOrderLister carries the
 * cancel result.
 */
public class OrderInfoRenewActivity extends NewBaseActivity implements OrderInfoListener, CancleOrderLister {

    /**
     * Root of the order content; setLoading and dismissLoading swap it with emptyLayout.
     */
    @BindView(R.id.layout_all)
    RelativeLayout layoutAll;
    @BindView(R.id.im_status1)
    ImageView imStatus1;
    @BindView(R.id.im_status2)
    ImageView imStatus2;
    @BindView(R.id.im_status3)
    ImageView imStatus3;
    @BindView(R.id.tv_status1)
    TextView tvStatus1;
    @BindView(R.id.tv_status2)
    TextView tvStatus2;
    @BindView(R.id.tv_status3)
    TextView tvStatus3;
    /**
     * Row with the three progress steps; it is hidden for states -200 and -100, where tvCloseOrder
     * is shown instead.
     */
    @BindView(R.id.layout_status)
    LinearLayout layoutStatus;
    @BindView(R.id.tv_line_hint)
    TextView tvLineHint;
    @BindView(R.id.im_line1)
    ImageView imLine1;
    @BindView(R.id.im_line2)
    ImageView imLine2;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_time1_title)
    TextView tvTime1Title;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    /**
     * Second time row; initLayout shows it only for -200 and hides it for 0 and -100, so in states
     * 1, 10 and 20 it keeps the visibility it already had.
     */
    @BindView(R.id.layout_time2)
    LinearLayout layoutTime2;
    @BindView(R.id.tv_time2_title)
    TextView tvTime2Title;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    /**
     * Third time row; initLayout hides it for 0, 1, -200 and -100 and leaves it unchanged for 10
     * and 20.
     */
    @BindView(R.id.layout_time3)
    LinearLayout layoutTime3;
    @BindView(R.id.tv_time3_title)
    TextView tvTime3Title;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.tv_car_plate)
    TextView tvCarPlate;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_close_order)
    TextView tvCloseOrder;
    @BindView(R.id.btn_bottom_left)
    Button btnBottomLeft;
    @BindView(R.id.btn_bottom_right)
    Button btnBottomRight;
    /**
     * Holds the cancel (left) and pay (right) buttons; it is made visible only in state 0 and
     * hidden in every other handled state.
     */
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    /**
     * Loading and error placeholder; initEmptyView makes a tap on it retry the fetch.
     */
    @BindView(R.id.empty_layout)
    EmptyView emptyLayout;
    @BindView(R.id.layout_prices)
    LinearLayout layoutPrices;
    @BindView(R.id.tv_prices)
    TextView tvPrices;
    @BindView(R.id.tv_service_title)
    TextView tvServiceTitle;
    @BindView(R.id.layout_insurance_code)
    LinearLayout layoutInsuranceCode;
    @BindView(R.id.tv_insurance_code)
    TextView tvInsuranceCode;
    @BindView(R.id.layout_beneficiary)
    LinearLayout layoutBeneficiary;
    @BindView(R.id.tv_beneficiary)
    TextView tvBeneficiary;
    @BindView(R.id.layout_guarantee_time_limit)
    LinearLayout layoutGuaranteeTimeLimit;
    @BindView(R.id.tv_guarantee_time_limit)
    TextView tvGuaranteeTimeLimit;
    @BindView(R.id.layout_guarantee_date)
    LinearLayout layoutGuaranteeDate;
    @BindView(R.id.tv_guarantee_date)
    TextView tvGuaranteeDate;
    /**
     * Its bottom margin is set to 0 by setScrollView in each handled state except 0, which are
     * exactly the states that hide layoutBottom.
     */
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.layout_service)
    LinearLayout layoutService;
    @BindView(R.id.tv_service_time_limit)
    TextView tvServiceTimeLimit;
    @BindView(R.id.tv_service_date)
    TextView tvServiceDate;
    @BindView(R.id.layout_guarantee)
    LinearLayout layoutGuarantee;

    /**
     * Fetches the order details; it is used for the first load, for retries from the placeholder
     * and for the refresh after a cancel.
     */
    private OrderInfoModel model;
    /**
     * Used only to send the cancel request.
     */
    private OrderListModel orderListModel;
    /**
     * Read from the intent extra "data"; it is passed unchanged to every request and to
     * PayActivity under "id".
     */
    private String orderId;
    /**
     * Amount as a string, without the currency sign; it stays null until the first successful load
     * runs setView.
     */
    private String payMoney;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_info_renew;
    }

    @Override
    public void initData() {
        // Every label on this screen comes from a language lookup by key, so texts follow the
        // app's language tables and not the layout's own strings.
        setTitle(getLanguageString("a_my_setting_orderlist_tips8"));
        tvHint.setText(getLanguageString("a_my_setting_good_list_tips8"));
        tvLineHint.setText(getLanguageString("a_my_setting_orderlist_tips26"));
        setMyIcbText(R.id.tv_service_title,"a_message_web_title");
        setMyIcbText(R.id.order_info_tips,"a_my_setting_order_renew_tips");
        setMyIcbText(R.id.order_info_tips1,"a_my_setting_order_renew_tips1");
        setMyIcbText(R.id.order_info_tips2,"a_my_setting_order_renew_tips2");
        setMyIcbText(R.id.order_info_tips3,"a_my_setting_order_renew_tips3");
        setMyIcbText(R.id.order_info_tips4,"a_my_setting_order_renew_tips4");
        setMyIcbText(R.id.order_info_tips5,"a_my_setting_order_renew_tips5");
        setMyIcbText(R.id.order_info_tips6,"a_my_setting_order_renew_tips6");
        setMyIcbText(R.id.order_info_tips7,"a_my_setting_order_renew_tips7");
        setMyIcbText(R.id.order_info_tips8,"a_my_setting_order_renew_tips8");
        // This screen receives the order id under "data", while PayActivity receives it under
        // "id".
        orderId = getIntent().getStringExtra("data");
        // initModel runs first because the retry listener set by initEmptyView uses model, which
        // must not be null when the placeholder is tapped.
        this.initModel();
        this.initEmptyView();
    }

    private void initModel() {
        model = new OrderInfoModel();
        orderListModel = new OrderListModel();
        // The activity is both the context and the OrderInfoListener, so loading, error and
        // success all come back to the callbacks below.
        model.getOrderInfo(this, orderId, this);
    }

    private void initEmptyView() {
        // The retry repeats the same request with the same orderId, and its result arrives through
        // the same callbacks.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.getOrderInfo(OrderInfoRenewActivity.this, orderId, OrderInfoRenewActivity.this);
            }
        });
    }


    @OnClick({R.id.btn_bottom_left, R.id.btn_bottom_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bottom_left://取消订单
                // The cancel request is sent immediately, with no confirmation step; its result
                // arrives in cancleSucceed or cancleFailed.
                orderListModel.cancleOrder(OrderInfoRenewActivity.this, orderId, OrderInfoRenewActivity.this);
                break;
            case R.id.btn_bottom_right://支付
                // The pay screen gets the order id, type 2, the amount string held in payMoney and
                // the code "00".
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("id", orderId);
                intent.putExtra("type", 2);
                intent.putExtra("data", payMoney);
                intent.putExtra("code", "00");
                startActivity(intent);
                break;
        }
    }

    /**
     * initLayout must run before setView, because setView fills in views whose visibility and
     * titles initLayout has just set for this state.
     */
    private void changStatus(OrderInfoBeans.DataBean data) {
        int status = data.getState();
        initLayout(status);
        setView(data);
    }

    /**
     * Each case sets the step icons, the line colours, the labels, which time rows appear and
     * whether the bottom bar shows. Any state other than 0, 1, 10, 20, -200 and -100 matches no
     * case and leaves the layout as it was.
     */
    private void initLayout(int status) {
        switch (status) {
            case 0://未支付
                // Unpaid: both connecting lines are grey and steps 2 and 3 are plain circles; only
                // the creation time row and the bottom bar with pay and cancel are shown.
                imLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_8A898C));
                imLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_8A898C));
                imStatus2.setImageResource(R.drawable.shape_circle_blue);
                imStatus3.setImageResource(R.drawable.shape_circle_blue);
                tvStatus1.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvStatus2.setText(getLanguageString("a_my_setting_orderlist_tips2"));
                tvStatus3.setText(getLanguageString("a_my_setting_orderlist_tips3"));
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvLineHint.setVisibility(View.GONE);
                tvHint.setVisibility(View.GONE);
                tvTime1Title.setText(getLanguageString("a_my_setting_orderlist_tips16"));
                layoutTime3.setVisibility(View.GONE);
                layoutTime2.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.VISIBLE);
                btnBottomRight.setText(getLanguageString("a_my_setting_orderlist_tips19"));
                btnBottomLeft.setText(getLanguageString("a_my_setting_orderlist_tips20"));
                break;
            case 1://已付款
                imLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_8A898C));
                imStatus2.setImageResource(R.mipmap.icon_order_status);
                imStatus3.setImageResource(R.drawable.shape_circle_blue);
                // This status hint is a literal string, not a language key, so it is not
                // translated like the other labels.
                tvLineHint.setText("处理中");
                tvLineHint.setTextColor(ContextCompat.getColor(this, R.color.color_387CF8));
                tvLineHint.setVisibility(View.VISIBLE);
                tvHint.setVisibility(View.VISIBLE);
                tvStatus1.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvStatus2.setText(getLanguageString("a_my_setting_orderlist_tips2"));
                tvStatus3.setText(getLanguageString("a_my_setting_orderlist_tips3"));
                tvStatus2.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips2"));
                tvTime1Title.setText(getLanguageString("a_my_setting_orderlist_tips16"));
                tvTime2Title.setText(getLanguageString("a_my_setting_orderlist_tips21"));
                layoutTime3.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                // The bottom bar is hidden in this state, so the space kept for it under the
                // scroll view is removed.
                setScrollView();
                break;
            case 10://已完成
                // Completed: both lines turn blue and steps 2 and 3 are marked. Three time titles
                // are set, but the visibility of the time rows is not touched here.
                imLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imStatus2.setImageResource(R.mipmap.icon_order_status);
                imStatus3.setImageResource(R.mipmap.icon_order_status);
                tvLineHint.setVisibility(View.GONE);
                tvHint.setVisibility(View.GONE);
                tvStatus1.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvStatus2.setText(getLanguageString("a_my_setting_orderlist_tips2"));
                tvStatus3.setText(getLanguageString("a_my_setting_orderlist_tips3"));
                tvStatus2.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvStatus3.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips3"));
                tvTime1Title.setText(getLanguageString("a_my_setting_orderlist_tips16"));
                tvTime2Title.setText(getLanguageString("a_my_setting_orderlist_tips21"));
                tvTime3Title.setText(getLanguageString("a_my_setting_orderlist_tips23"));
                layoutBottom.setVisibility(View.GONE);
                setScrollView();
                break;
            case 20://退款成功
                // Refunded: the steps look the same as completed, but step 3, the status text and
                // the third time title use the refund keys, and the line hint is grey.
                imLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imStatus2.setImageResource(R.mipmap.icon_order_status);
                imStatus3.setImageResource(R.mipmap.icon_order_status);
                tvLineHint.setVisibility(View.VISIBLE);
                tvHint.setVisibility(View.GONE);
                tvLineHint.setText(getLanguageString("a_my_setting_good_list_tips5"));
                tvLineHint.setTextColor(ContextCompat.getColor(this, R.color.color_8A898C));
                tvStatus1.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvStatus2.setText(getLanguageString("a_my_setting_orderlist_tips2"));
                tvStatus3.setText(getLanguageString("a_my_setting_orderlist_tips27"));
                tvStatus2.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvStatus3.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips27"));
                tvTime1Title.setText(getLanguageString("a_my_setting_orderlist_tips16"));
                tvTime2Title.setText(getLanguageString("a_my_setting_orderlist_tips21"));
                tvTime3Title.setText(getLanguageString("a_my_setting_orderlist_tips29"));
                layoutBottom.setVisibility(View.GONE);
                setScrollView();
                break;
            case -200://已取消
                // Cancelled: the progress row is replaced by tvCloseOrder, and the second time row
                // is shown to hold the cancel time.
                layoutStatus.setVisibility(View.GONE);
                tvCloseOrder.setVisibility(View.VISIBLE);
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips30"));
                tvTime1Title.setText(getLanguageString("a_my_setting_orderlist_tips16"));
                tvTime2Title.setText(getLanguageString("a_my_setting_orderlist_tips32"));
                layoutTime2.setVisibility(View.VISIBLE);
                layoutTime3.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                tvHint.setVisibility(View.GONE);
                setScrollView();
                break;
            case -100://已关闭
                // Closed: this shows the same status text as cancelled (key tips30), but only the
                // creation time row.
                layoutStatus.setVisibility(View.GONE);
                tvCloseOrder.setVisibility(View.VISIBLE);
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips30"));
                tvTime1Title.setText(getLanguageString("a_my_setting_orderlist_tips16"));
                layoutTime2.setVisibility(View.GONE);
                layoutTime3.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                tvHint.setVisibility(View.GONE);
                setScrollView();
                break;
        }
    }

    /**
     * Fills in the values shared by every state, then the panel for the contract type, then the
     * time rows for the state.
     */
    private void setView(OrderInfoBeans.DataBean data) {
        // The amount is joined after the yuan sign exactly as its string form appears, with no
        // number formatting.
        tvPrices.setText("¥" + data.getAmount());
        tvOrderId.setText(TextEmptyUtils.isEmpty(data.getNumber()));
        tvTime1.setText(TimeHelpUtils.stampToDateWithoutS(data.getCreateTime()));
        tvCarPlate.setText(TextEmptyUtils.isEmpty(data.getPlateNumber()));
        // Saved so the pay button can send the same amount shown in tvPrices, without the sign.
        payMoney = data.getAmount() + "";
        // Contract types 0 and 2 show the guarantee panel and type 1 shows the service panel; the
        // two checks cannot both match. Any other type changes neither panel and leaves both as
        // they were.
        if (data.getContractType() == 2 || data.getContractType() == 0) {
            tvServiceTitle.setText(getLanguageString("a_my_setting_order_renew_tips9"));
            layoutGuarantee.setVisibility(View.VISIBLE);
            layoutInsuranceCode.setVisibility(View.VISIBLE);
            layoutService.setVisibility(View.GONE);
            tvInsuranceCode.setText(TextEmptyUtils.isEmpty(data.getPolicyNumber()));
            tvBeneficiary.setText(TextEmptyUtils.isEmpty(data.getBeneficiary()));
            // The tips10 template is formatted with the start date first and the end date second,
            // both converted by myStampToDate.
            tvGuaranteeTimeLimit.setText(String.format(getLanguageString("a_my_setting_order_renew_tips10"), TimeHelpUtils.myStampToDate(data.getServiceStart()), TimeHelpUtils.myStampToDate(data.getServiceEnd())));
            tvGuaranteeDate.setText(data.getInsuranceYear() + getLanguageString("a_base_time_year"));
            tvHint.setText(getLanguageString("a_my_setting_order_renew_tips11"));
            // For order type 10, the title set just above is replaced by the remark, or by the
            // a_message_web_title text when the remark is empty.
            if (data.getType() == 10) {
                tvServiceTitle.setText(TextEmptyUtils.isEmpty(data.getRemark(),getLanguageString("a_message_web_title")));
            }
        }
        if (data.getContractType() == 1) {
            tvServiceTitle.setText(getLanguageString("a_my_setting_order_renew_tips11"));
            layoutInsuranceCode.setVisibility(View.GONE);
            layoutGuarantee.setVisibility(View.GONE);
            layoutService.setVisibility(View.VISIBLE);
            tvServiceDate.setText(String.format(getLanguageString("a_my_setting_order_renew_tips10"), TimeHelpUtils.myStampToDate(data.getServiceStart()), TimeHelpUtils.myStampToDate(data.getServiceEnd())));
            tvServiceTimeLimit.setText((int) data.getInsuranceYear() + getLanguageString("a_base_time_year"));
            // Only the text of tvHint is set here; initLayout decides whether it is visible, which
            // among the handled states is true only for state 1.
            tvHint.setText(getLanguageString("a_my_setting_order_renew_tips12"));
        }
        // States 0 and -100 have only the creation time, so they match no case here. A missing
        // timestamp shows the tips1 text instead of a date.
        switch (data.getState()) {
            case 1://已付款
            case 10://已完成
                if (data.getPayedTime() != null) {
                    tvTime2.setText(TimeHelpUtils.stampToDateWithoutS(data.getPayedTime()));
                } else
                    tvTime2.setText(getLanguageString("a_my_setting_order_tips1"));
                // In state 1 the third time row is hidden by initLayout, but its text is still
                // filled in.
                if (data.getFinishedTime() != null) {
                    tvTime3.setText(TimeHelpUtils.stampToDateWithoutS(data.getFinishedTime()));
                } else
                    tvTime3.setText(getLanguageString("a_my_setting_order_tips1"));
                break;
            case 20://退款成功
                if (data.getPayedTime() != null) {
                    tvTime2.setText(TimeHelpUtils.stampToDateWithoutS(data.getPayedTime()));
                } else
                    tvTime2.setText(getLanguageString("a_my_setting_order_tips1"));
                if (data.getRefundFinishedTime() != null) {
                    // For a refund the third time comes from the refund finish time, not from
                    // finishedTime.
                    tvTime3.setText(TimeHelpUtils.stampToDateWithoutS(data.getRefundFinishedTime()));
                } else
                    tvTime3.setText(getLanguageString("a_my_setting_order_tips1"));
                break;
            case -200://已取消
                if (data.getCancelTime() != null) {
                    tvTime2.setText(TimeHelpUtils.stampToDateWithoutS(data.getCancelTime()));
                } else
                    tvTime2.setText(getLanguageString("a_my_setting_order_tips1"));
                break;
        }
    }

    private void setScrollView() {
        // The cast needs scrollView's parent to be a RelativeLayout; otherwise it throws
        // ClassCastException. Nothing in this code sets the margin back, so after a reload it
        // stays 0.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        layoutParams.bottomMargin = 0;
        scrollView.setLayoutParams(layoutParams);
    }


    @Override
    public void success(OrderInfoBeans.DataBean dataBean) {
        // Every fetch result, including retries and the refresh after a cancel, re-renders the
        // whole screen through changStatus.
        changStatus(dataBean);
    }

    @Override
    public void setError(String error) {
        // Puts the placeholder into its error appearance (type 3) with the message from the
        // request; tapping it then retries.
        emptyLayout.setErrorType(3);
        emptyLayout.setErrorContent(error);
    }

    @Override
    public void setLoading() {
        // While loading, the placeholder replaces the order content.
        emptyLayout.setVisibility(View.VISIBLE);
        layoutAll.setVisibility(View.GONE);
    }

    @Override
    public void dismissLoading() {
        emptyLayout.setVisibility(View.GONE);
        layoutAll.setVisibility(View.VISIBLE);
        // Resets the placeholder to type 1 so the error look does not carry over to the next load.
        emptyLayout.setErrorType(1);
    }

    @Override
    public void cancleSucceed() {
        // The screen is not changed locally after a cancel; the order is fetched again, so the new
        // state comes from the server.
        model.getOrderInfo(OrderInfoRenewActivity.this, orderId, OrderInfoRenewActivity.this);
    }

    @Override
    public void cancleFailed(String msg) {
        // On failure only a toast is shown, and the screen keeps its current state.
        ToastUtils.show(msg);
    }

    @Override
    public void showLoadingView() {
        // Shows the base activity's progressHUD with the tips7 text until disLoadingView dismisses
        // it.
        progressHUD.showWithStatus(getLanguageString("a_my_setting_orderlist_tips7"));
    }

    @Override
    public void disLoadingView() {
        progressHUD.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(GoodDetailFinishEvent event) {
        finish();
    }
}
