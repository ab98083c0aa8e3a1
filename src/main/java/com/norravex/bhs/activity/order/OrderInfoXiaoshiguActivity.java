/*
 * Shows one order's details, loaded by id, and redraws the screen from the order's numeric state.
 * initData sets the localized labels and reads the order id from the intent's "data" extra, then
 * asks OrderInfoModel to fetch the order with this activity as its OrderInfoListener. The listener
 * callbacks switch between the EmptyView and the main layout. A successful fetch goes through
 * changStatus: initLayout sets the progress indicators, labels and the bottom bar for the state,
 * and setView fills the amounts, vehicle fields and timestamps. The bottom button opens
 * PayActivity with the order id and the amount from the last load. A GoodDetailFinishEvent
 * delivered on the main thread closes the screen.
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

import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.activity.pay.PayActivity;
import com.norravex.bhs.beans.OrderInfoBeans;
import com.norravex.bhs.event.GoodDetailFinishEvent;
import com.norravex.bhs.listener.OrderInfoListener;
import com.norravex.bhs.network.model.OrderInfoModel;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.widget.EmptyView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own OrderInfoListener: success, setError, setLoading and dismissLoading are how the
 * model reports back.
 */
public class OrderInfoXiaoshiguActivity extends NewBaseActivity implements OrderInfoListener {

    @BindView(R.id.layout_all)
    RelativeLayout layoutAll;
    @BindView(R.id.im_status1)
    ImageView imStatus1;
    @BindView(R.id.im_line1)
    ImageView imLine1;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_status3)
    TextView tvStatus3;
    @BindView(R.id.im_status3)
    ImageView imStatus3;
    @BindView(R.id.tv_status1)
    TextView tvStatus1;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_prices)
    TextView tvPrices;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_time1_title)
    TextView tvTime1Title;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2_title)
    TextView tvTime2Title;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3_title)
    TextView tvTime3Title;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.layout_time2)
    LinearLayout layoutTime2;
    @BindView(R.id.layout_time3)
    LinearLayout layoutTime3;

    @BindView(R.id.btn_bottom_right)
    Button btnBottomRight;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.empty_layout)
    EmptyView emptyLayout;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tv_car_id)
    TextView tvCarId;
    @BindView(R.id.tv_car_plate)
    TextView tvCarPlate;
    @BindView(R.id.tv_car_owner)
    TextView tvCarOwner;
    @BindView(R.id.tv_car_plan)
    TextView tvCarPlan;
    @BindView(R.id.tv_car_money)
    TextView tvCarMoney;


    /**
     * Created in initModel and reused by the empty view's retry click. That listener relies on
     * initModel having run first.
     */
    private OrderInfoModel model;

    /**
     * Read once from the intent. It is reused for retries and passed to PayActivity as "id", and
     * it is null if the extra is missing.
     */
    private String orderId;
    /**
     * Holds the amount as text and is filled only in setView. A tap on the pay button before the
     * first successful load sends null as "data".
     */
    private String payMoney;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_info_xiaoshigu;
    }
    @Override
    public void initData() {
        setTitle(getLanguageString("a_my_setting_orderlist_tips8"));
        tvHint.setText(getLanguageString("a_my_setting_good_list_tips8"));
        setMyIcbText(R.id.tv_service_title, "a_my_setting_order_xiaoshigu_tips");
        setMyIcbText(R.id.order_info_tips, "a_my_setting_order_renew_tips");
        setMyIcbText(R.id.order_info_tips1, "a_my_setting_order_xiaoshigu_tips1");
        setMyIcbText(R.id.order_info_tips2, "a_my_setting_order_tips6");
        setMyIcbText(R.id.order_info_tips3, "a_my_setting_order_xiaoshigu_tips2");
        setMyIcbText(R.id.order_info_tips4, "a_my_setting_order_xiaoshigu_tips3");
        setMyIcbText(R.id.order_info_tips5, "a_my_setting_orderlist_tips15");
        setMyIcbText(R.id.order_info_tips6, "a_my_setting_order_renew_tips8");
        btnBottomRight.setText(getLanguageString("a_my_setting_order_xiaoshigu_tips4"));
        orderId = getIntent().getStringExtra("data");
        // Starts the request before the retry listener is attached. That is harmless because the
        // listener only reacts to later clicks on the empty view.
        initModel();
        initEmptyView();
    }

    private void initModel() {
        model = new OrderInfoModel();
        model.getOrderInfo(this, orderId, this);
    }

    private void initEmptyView() {
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry repeats the same request with the same order id and callback, so a success
                // after an error redraws the whole screen through success.
                model.getOrderInfo(OrderInfoXiaoshiguActivity.this, orderId, OrderInfoXiaoshiguActivity.this);
            }
        });
    }

    @OnClick({R.id.btn_bottom_right})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.btn_bottom_right) {
            // Any other id falls through with no action. Pay requests carry the order id, a fixed
            // type of 3, the stored amount text and a fixed code of "00".
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("id", orderId);
            intent.putExtra("type", 3);
            intent.putExtra("data", payMoney);
            intent.putExtra("code", "00");
            startActivity(intent);
        }
    }

    //改变订单的状态
    private void changStatus(OrderInfoBeans.DataBean data) {
        // The layout runs before the data because initLayout decides which time rows are visible
        // and how they are titled, while setView only fills their values.
        initLayout(data.getState());
        setView(data);
    }
    //根据订单状态——改变界面
    private void initLayout(int status) {
        // Handled states are 1, 0, -200, 20, 10 and -100. Any other value leaves the views exactly
        // as the XML or an earlier load set them. Only state 0 shows the bottom bar, and it is the
        // only state that does not call setScrollView.
        switch (status) {
            case 1:
                imLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imStatus3.setImageResource(R.mipmap.icon_order_status);
                tvHint.setVisibility(View.VISIBLE);
                tvStatus1.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvStatus3.setText(getLanguageString("a_my_setting_orderlist_tips2"));
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips2"));
                tvStatus3.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                //下单时间
                tvTime1Title.setText(getLanguageString("a_my_setting_orderlist_tips16"));
                tvTime2Title.setText(getLanguageString("a_my_setting_orderlist_tips21"));
                layoutTime3.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                setScrollView();
                break;
            // Hides both extra time rows and shows the bottom pay bar. setView has no branch for
            // 0, so tvTime2 and tvTime3 stay unfilled, but they are hidden here. The hint is
            // hidden in this state.
            case 0:
                imLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_8A898C));
                imStatus3.setImageResource(R.drawable.shape_circle_blue);
                tvStatus1.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvStatus3.setText(getLanguageString("a_my_setting_orderlist_tips3"));
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvHint.setVisibility(View.GONE);
                tvTime1Title.setText(getLanguageString("a_my_setting_orderlist_tips16"));
                // Because nothing here makes layoutTime2 visible again, a later load in state 1,
                // 20, 10 or -100 after a state-0 load would leave that row hidden.
                layoutTime2.setVisibility(View.GONE);
                layoutTime3.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.VISIBLE);
                btnBottomRight.setText(getLanguageString("a_my_setting_order_xiaoshigu_tips4"));
                break;
            // Shows only the first two time rows. setView fills the second one from getCancelTime
            // for this state.
            case -200:
                imLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imStatus3.setImageResource(R.mipmap.icon_order_status);
                tvStatus1.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvStatus3.setText(getLanguageString("a_my_setting_order_xiaoshigu_tips5"));
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips30"));
                tvStatus3.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvHint.setVisibility(View.GONE);
                //下单时间
                tvTime1Title.setText(getLanguageString("a_my_setting_orderlist_tips16"));
                tvTime2Title.setText(getLanguageString("a_my_setting_order_xiaoshigu_tips6"));
                layoutTime3.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                setScrollView();
                break;
            // Shows all three time rows, and setView fills them with the created, paid and
            // refund-finished times.
            case 20:
                imLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imStatus3.setImageResource(R.mipmap.icon_order_status);
                tvHint.setVisibility(View.GONE);
                tvStatus1.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvStatus3.setText(getLanguageString("a_my_setting_orderlist_tips27"));
                tvStatus3.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips27"));
                //下单时间
                tvTime1Title.setText(getLanguageString("a_my_setting_orderlist_tips16"));
                tvTime2Title.setText(getLanguageString("a_my_setting_orderlist_tips21"));
                // Only tvTime3Title is set here. layoutTime3's visibility is not touched, so it
                // keeps whatever an earlier state or the layout gave it.
                tvTime3Title.setText(getLanguageString("a_my_setting_order_xiaoshigu_tips7"));
                layoutBottom.setVisibility(View.GONE);
                setScrollView();
                break;
            case 10:
                imLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imStatus3.setImageResource(R.mipmap.icon_order_status);
                tvHint.setVisibility(View.GONE);
                tvStatus1.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvStatus3.setText(getLanguageString("a_my_setting_orderlist_tips3"));
                tvStatus3.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips3"));
                //下单时间
                tvTime1Title.setText(getLanguageString("a_my_setting_orderlist_tips16"));
                tvTime2Title.setText(getLanguageString("a_my_setting_orderlist_tips21"));
                tvTime3Title.setText(getLanguageString("a_my_setting_orderlist_tips23"));
                layoutBottom.setVisibility(View.GONE);
                setScrollView();
                break;
            // tvHint is hidden twice in this branch; the second call changes nothing. Time row
            // three is later filled from getCancelTime.
            case -100:
                imLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imStatus3.setImageResource(R.mipmap.icon_order_status);
                tvStatus1.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvStatus3.setText(getLanguageString("a_my_setting_tips18"));
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips30"));
                tvStatus3.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvHint.setVisibility(View.GONE);
                //下单时间
                tvTime1Title.setText(getLanguageString("a_my_setting_orderlist_tips16"));
                tvTime2Title.setText(getLanguageString("a_my_setting_orderlist_tips21"));
                tvTime3Title.setText(getLanguageString("a_my_setting_order_xiaoshigu_tips8"));
                layoutBottom.setVisibility(View.GONE);
                tvHint.setVisibility(View.GONE);
                setScrollView();
                break;
        }
    }

    /**
     * Common fields are filled for every state, and the switch then chooses which timestamps go
     * into rows two and three. Each timestamp that is null shows the localized
     * "a_my_setting_order_tips1" text instead of a formatted date.
     */
    private void setView(OrderInfoBeans.DataBean data) {
        // The amount is concatenated as is, so its formatting comes from getAmount's type. The
        // same text appears in tvCarMoney.
        tvPrices.setText("¥" + data.getAmount());
        // TextEmptyUtils.isEmpty supplies the displayed text for the number, plate, VIN, owner and
        // product fields.
        tvOrderId.setText(TextEmptyUtils.isEmpty(data.getNumber()));
        tvTime1.setText(TimeHelpUtils.stampToDateWithoutS(data.getCreateTime()));

        tvCarPlate.setText(TextEmptyUtils.isEmpty(data.getPlateNumber()));

        // Stored as a string so that onViewClicked can pass it straight into the PayActivity
        // intent.
        payMoney = "" + data.getAmount();
        tvHint.setText(getLanguageString("a_my_setting_good_list_tips8"));
        tvCarId.setText(""+TextEmptyUtils.isEmpty(data.getVin()));
        tvCarOwner.setText(""+TextEmptyUtils.isEmpty(data.getOwnerName()));
        tvCarPlan.setText(""+TextEmptyUtils.isEmpty(data.getProductName()));
        tvCarMoney.setText("¥" + data.getAmount());
        // Row one (creation time) is already set above for every state. Here row two and row three
        // get state-specific times: -200 sets only row two to the cancel time, while -100, 20, 1
        // and 10 set both rows.
        switch (data.getState()) {
            case -200:
                //取消时间
                if(data.getCancelTime() != null) {
                    tvTime2.setText(TimeHelpUtils.stampToDateWithoutS(data.getCancelTime()));
                }else {
                    tvTime2.setText(getLanguageString("a_my_setting_order_tips1"));
                }
                break;
            case -100:
                //支付时间
                if(data.getPayedTime() != null) {
                    tvTime2.setText(TimeHelpUtils.stampToDateWithoutS(data.getPayedTime()));
                }else {
                    tvTime2.setText(getLanguageString("a_my_setting_order_tips1"));
                }
                //取消时间
                if(data.getCancelTime() != null) {
                    tvTime3.setText(TimeHelpUtils.stampToDateWithoutS(data.getCancelTime()));
                }else {
                    tvTime3.setText(getLanguageString("a_my_setting_order_tips1"));
                }
                break;
            case 20:

                //下单时间 & 支付时间 & 退款时间
                //支付时间
                if(data.getPayedTime() != null) {
                    tvTime2.setText(TimeHelpUtils.stampToDateWithoutS(data.getPayedTime()));
                }else {
                    tvTime2.setText(getLanguageString("a_my_setting_order_tips1"));
                }
                //退款时间
                if(data.getRefundFinishedTime() != null) {
                    tvTime3.setText(TimeHelpUtils.stampToDateWithoutS(data.getRefundFinishedTime()));
                }else {
                    tvTime3.setText(getLanguageString("a_my_setting_order_tips1"));
                }
                break;
            // States 1 and 10 share the same fill: the paid time in row two and the finished time
            // in row three. The row titles still differ per state in initLayout.
            case 1:
            case 10:

                //下单时间 & 支付时间 & 完成时间
                //支付时间
                if(data.getPayedTime() != null) {
                    tvTime2.setText(TimeHelpUtils.stampToDateWithoutS(data.getPayedTime()));
                }else {
                    tvTime2.setText(getLanguageString("a_my_setting_order_tips1"));
                }
                //完成时间
                if(data.getFinishedTime() != null) {
                    tvTime3.setText(TimeHelpUtils.stampToDateWithoutS(data.getFinishedTime()));
                }else {
                    tvTime3.setText(getLanguageString("a_my_setting_order_tips1"));
                }
                break;
        }
    }

    /**
     * Used in every initLayout branch that hides layoutBottom, so the scroll area reaches down
     * into the space the bar took. The cast assumes the scroll view's parent is a RelativeLayout;
     * otherwise getLayoutParams would not be RelativeLayout.LayoutParams and a ClassCastException
     * follows.
     */
    private void setScrollView() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        // Only ever set to zero here. Once a load has cleared the margin, a later state-0 load
        // that shows the bar again does not restore it.
        layoutParams.bottomMargin = 0;
        scrollView.setLayoutParams(layoutParams);
    }

    @Override
    public void success(OrderInfoBeans.DataBean data) {
        // The data is applied without a null check, so a null DataBean would fail in initLayout's
        // data.getState call.
        changStatus(data);
    }

    @Override
    public void setError(String msg) {
        // The empty view is left as it is, so the error content appears only if setLoading made it
        // visible and no dismissLoading came after.
        emptyLayout.setErrorType(3);
        emptyLayout.setErrorContent(msg);
    }

    @Override
    public void setLoading() {
        // The empty view and the main layout are swapped, so one of them is shown and the other
        // hidden. dismissLoading does the reverse.
        emptyLayout.setVisibility(View.VISIBLE);
        layoutAll.setVisibility(View.GONE);
    }

    @Override
    public void dismissLoading() {
        emptyLayout.setVisibility(View.GONE);
        layoutAll.setVisibility(View.VISIBLE);
        // The error type is reset to 1 here. If the empty view is shown again for a retry, it
        // starts from type 1 rather than the error type 3 that setError set.
        emptyLayout.setErrorType(1);
    }


    /**
     * MAIN thread mode means finish runs on the UI thread, whichever thread posted the event. It
     * closes this screen whatever the event's contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(GoodDetailFinishEvent event) {
        finish();
    }
}
