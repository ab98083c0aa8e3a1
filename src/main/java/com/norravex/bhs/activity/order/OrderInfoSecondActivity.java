/*
 * Shows the details of one order, whose id arrives as the "data" intent extra, and lets the user
 * cancel or pay for it. OrderInfoModel loads the order and reports back through the listener
 * methods here: setLoading and dismissLoading swap the EmptyView with the main layout, setError
 * shows the failure, and success hands the data to changStatus. changStatus stores the pay URL,
 * lets initLayout pick the visible rows and labels from the numeric state, then has setView fill
 * in the values. Cancelling goes through OrderListModel; on success the order is fetched again so
 * the screen moves to its new state.
 */
package com.norravex.bhs.activity.order;

import android.content.Intent;
import android.text.TextUtils;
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
import com.norravex.bhs.activity.webview.PaymentWebViewActivity;
import com.norravex.bhs.beans.OrderInfoBeans;
import com.norravex.bhs.listener.CancleOrderLister;
import com.norravex.bhs.listener.OrderInfoListener;
import com.norravex.bhs.network.model.OrderInfoModel;
import com.norravex.bhs.network.model.OrderListModel;
import com.norravex.bhs.util.MathUtils;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.widget.EmptyView;

/**
 * Implements both listener interfaces and passes itself as the callback to both models, so every
 * load and cancel result comes back to methods of this activity.
 */
public class OrderInfoSecondActivity extends NewBaseActivity implements OrderInfoListener, CancleOrderLister {
    @BindView(R.id.im_line1)
    ImageView imLine1;
    @BindView(R.id.im_status2)
    ImageView imStatus2;
    @BindView(R.id.tv_status2)
    TextView tvStatus2;
    @BindView(R.id.im_line2)
    ImageView imLine2;
    @BindView(R.id.im_status3)
    ImageView imStatus3;
    @BindView(R.id.tv_status1)
    TextView tvStatus1;
    @BindView(R.id.tv_status3)
    TextView tvStatus3;
    @BindView(R.id.im_status1)
    ImageView imStatus1;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_refundreason)
    TextView tvRefundreason;
    @BindView(R.id.layout_status)
    LinearLayout layoutStatus;
    @BindView(R.id.tv_close_order)
    TextView tvCloseOrder;
    @BindView(R.id.tv_time1_title)
    TextView tvTime1Title;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.layout_time2)
    LinearLayout layoutTime2;
    @BindView(R.id.layout_time3)
    LinearLayout layoutTime3;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tv_time3_title)
    TextView tvTime3Title;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_line_hint)
    TextView tvLineHint;
    @BindView(R.id.tv_time2_title)
    TextView tvTime2Title;
    @BindView(R.id.tv_prices)
    TextView tvPrices;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_prices)
    LinearLayout layoutPrices;
    @BindView(R.id.btn_bottom_left)
    Button btnBottomLeft;
    @BindView(R.id.btn_bottom_right)
    Button btnBottomRight;
    @BindView(R.id.empty_layout)
    EmptyView emptyLayout;
    @BindView(R.id.layout_all)
    RelativeLayout layoutAll;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Read once in initData and reused by every reload, the cancel request and the payment intent;
     * a missing extra leaves it null and it is passed on as is.
     */
    private String orderId;
    /**
     * Created in initModel; the empty-view retry and cancleSucceed both call it, so initModel must
     * have run before either can fire.
     */
    private OrderInfoModel model;
    private OrderListModel orderListModel;
    /**
     * Replaced on each successful load; while it is null or empty, for example before the first
     * load finishes, the pay button does nothing.
     */
    private String payUrl;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_info_second;
    }

    @Override
    public void initData() {
        // These texts are only starting values; initLayout overwrites many of them, such as the
        // step labels and time titles, according to the loaded state.
        setTitle(getLanguageString("a_my_setting_orderlist_tips8"));
        tvStatus1.setText(getLanguageString("a_my_setting_orderlist_tips1"));
        tvStatus2.setText(getLanguageString("a_my_setting_orderlist_tips1"));
        tvStatus3.setText(getLanguageString("a_my_setting_orderlist_tips1"));
        tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips2"));
        tvRefundreason.setText(getLanguageString("a_message_web_title"));
        setMyIcbText(R.id.order_info_tips,"a_my_setting_orderlist_tips15");
        tvTime1Title.setText(getLanguageString("a_my_setting_good_list_tips3"));
        tvTime2Title.setText(getLanguageString("a_my_setting_good_list_tips3"));
        tvTime3Title.setText(getLanguageString("a_my_setting_good_list_tips3"));
        btnBottomLeft.setText(getLanguageString("a_my_setting_orderlist_tips11"));
        btnBottomRight.setText(getLanguageString("a_my_setting_orderlist_tips11"));
        tvLineHint.setText(getLanguageString("a_my_setting_orderlist_tips26"));

        // Must be read before initModel, because the first request is sent with this id.
        orderId = getIntent().getStringExtra("data");
        initModel();
        initEmptyView();
    }

    private void initModel() {
        model = new OrderInfoModel();
        orderListModel = new OrderListModel();
        // The activity is both the context and the listener, so the result arrives in success or
        // setError below.
        model.getOrderInfo(this, orderId, this);
    }

    private void initEmptyView() {
        // A tap on the empty view, such as after an error, repeats the same request for the same
        // orderId.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.getOrderInfo(OrderInfoSecondActivity.this, orderId, OrderInfoSecondActivity.this);
            }
        });
    }

    /**
     * ButterKnife routes clicks on both bottom buttons here; the bar holding them is visible only
     * in state 0.
     */
    @OnClick({R.id.btn_bottom_left, R.id.btn_bottom_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bottom_left:
                //取消订单
                orderListModel.cancleOrder(this, orderId, this);
                break;
            case R.id.btn_bottom_right:
                //去支付
                if (!TextUtils.isEmpty(payUrl)){
                    Intent intent = new Intent(this, PaymentWebViewActivity.class);
                    intent.putExtra("url",payUrl);
                    intent.putExtra("title","");
                    intent.putExtra("id",orderId);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Order matters: payUrl is stored first, then initLayout sets titles and visibility, and only
     * then does setView write the values into those rows.
     */
    private void changStatus(OrderInfoBeans.DataBean dataBean) {
        payUrl = dataBean.getPayUrl();
        initLayout(dataBean.getState());

        // 设置界面
        setView(dataBean);
    }

    /**
     * 布局显示
     */
    private void initLayout(int state) {
        // Each case sets only the views it names, and an unlisted state changes nothing. Any view
        // a case leaves alone keeps its value from the layout, from initData, or from an earlier
        // load of this screen.
        switch (state) {
            // State -200: the step bar is hidden, the close notice is shown, and two time rows
            // appear; setView fills the second one from the cancel time.
            case -200:
                layoutStatus.setVisibility(View.GONE);
                tvCloseOrder.setVisibility(View.VISIBLE);
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips20"));
                tvTime1Title.setText(getLanguageString("a_my_setting_orderlist_tips16"));
                tvTime2Title.setText(getLanguageString("a_my_setting_orderlist_tips32"));
                layoutTime2.setVisibility(View.VISIBLE);
                layoutTime3.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                setScrollView();
                break;
            // State -100: the same closed look as -200 but with only the creation time row.
            case -100:
                layoutStatus.setVisibility(View.GONE);
                tvCloseOrder.setVisibility(View.VISIBLE);
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips20"));
                tvTime1Title.setText(getLanguageString("a_my_setting_orderlist_tips16"));
                layoutTime2.setVisibility(View.GONE);
                layoutTime3.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                setScrollView();
                break;
            // State 0: both lines are grey and steps two and three use the circle shape. This is
            // the only case that shows the bottom cancel and pay buttons, and it does not call
            // setScrollView, so the scroll view keeps its layout bottom margin while the bar is
            // shown.
            case 0:
                imLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_8A898C));
                imLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_8A898C));
                imStatus2.setImageResource(R.drawable.shape_circle_blue);
                imStatus3.setImageResource(R.drawable.shape_circle_blue);

                tvStatus1.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvStatus2.setText(getLanguageString("a_my_setting_orderlist_tips2"));
                tvStatus3.setText(getLanguageString("a_my_setting_orderlist_tips3"));

                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvLineHint.setVisibility(View.GONE);
                tvTime1Title.setText(getLanguageString("a_my_setting_orderlist_tips16"));
                layoutTime3.setVisibility(View.GONE);
                layoutTime2.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.VISIBLE);
                btnBottomRight.setText(getLanguageString("a_my_setting_orderlist_tips19"));
                btnBottomLeft.setText(getLanguageString("a_my_setting_orderlist_tips20"));
                break;
            // State 10: both lines and all three steps use the highlight colour and icon, and all
            // three time rows get titles.
            case 10:
                imLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imStatus2.setImageResource(R.mipmap.icon_order_status);
                imStatus3.setImageResource(R.mipmap.icon_order_status);
                tvLineHint.setVisibility(View.GONE);
                tvStatus1.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvStatus2.setText(getLanguageString("a_my_setting_orderlist_tips2"));
                tvStatus3.setText(getLanguageString("a_my_setting_orderlist_tips3"));
                tvStatus2.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvStatus3.setTextColor(ContextCompat.getColor(this, R.color.color_000000));

                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips3"));
                tvTime1Title.setText(getLanguageString("a_my_setting_orderlist_tips16"));
                tvTime2Title.setText(getLanguageString("a_my_setting_orderlist_tips21"));
                layoutBottom.setVisibility(View.GONE);
                tvTime3Title.setText(getLanguageString("a_my_setting_orderlist_tips23"));
                setScrollView();
                break;
            // State 1: only the first line and step two are highlighted. The hint text is shown in
            // the highlight colour and the third time row is hidden.
            case 1:
                imLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_8A898C));
                imStatus2.setImageResource(R.mipmap.icon_order_status);
                imStatus3.setImageResource(R.drawable.shape_circle_blue);
                tvLineHint.setVisibility(View.VISIBLE);
                tvLineHint.setText(getLanguageString("a_my_setting_good_list_tips4"));
                tvLineHint.setTextColor(ContextCompat.getColor(this, R.color.color_387CF8));
                tvStatus1.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvStatus2.setText(getLanguageString("a_my_setting_orderlist_tips2"));
                tvStatus3.setText(getLanguageString("a_my_setting_orderlist_tips3"));
                tvStatus2.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips2"));
                tvTime1Title.setText(getLanguageString("a_my_setting_orderlist_tips16"));
                tvTime2Title.setText(getLanguageString("a_my_setting_orderlist_tips21"));
                layoutTime3.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                setScrollView();
                break;
            // State 20: fully highlighted like 10, but step three and the third time row use their
            // own labels and the hint is shown in grey.
            case 20:
                imLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imStatus2.setImageResource(R.mipmap.icon_order_status);
                imStatus3.setImageResource(R.mipmap.icon_order_status);
                tvLineHint.setVisibility(View.VISIBLE);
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
        }
    }

    /**
     * Fills the values for whichever rows initLayout made visible; the time switch below follows
     * the same state codes.
     */
    private void setView(OrderInfoBeans.DataBean dataBean) {
        // The amount is appended in whatever string form getAmount gives, e.g. 12.5 shows as
        // "¥12.5".
        tvPrices.setText("¥" + dataBean.getAmount());
        tvTitle.setText(TextEmptyUtils.isEmpty(dataBean.getProductName()));
        tvOrderId.setText(TextEmptyUtils.isEmpty(dataBean.getNumber()));
        // TextUtils.isEmpty treats null as empty, so a missing refund reason hides the row.
        if (TextUtils.isEmpty(dataBean.getRefundReason())) {
            tvRefundreason.setVisibility(View.GONE);
        } else {
            tvRefundreason.setVisibility(View.VISIBLE);
            tvRefundreason.setText(dataBean.getRefundReason());

        }
        // Fee parts are added only when non-zero, each followed by a space. For example, fine 100,
        // service fee 0, late fee 5 and score 3 give "<fine label>¥ 100 <late label>¥ 5 <score
        // label>3".
        String content = "";
        if (!MathUtils.isZero(dataBean.getFineFee())) {
            content = content + getLanguageString("a_my_setting_weizhangchaxun_tips3") + "¥ " + dataBean.getFineFee() + " ";
        }

        if (!MathUtils.isZero(dataBean.getServiceFee())) {
            content = content + getLanguageString("a_my_setting_weizhangchaxun_tips41") + "¥ " + dataBean.getServiceFee() + " ";
        }

        if (!MathUtils.isZero(dataBean.getLateFee())) {
            content = content + getLanguageString("a_my_setting_good_list_tips6") + "¥ " + dataBean.getLateFee() + " ";

        }

        // Unlike the fees, the score is compared with 0 directly and has no currency sign or
        // trailing space.
        if (dataBean.getScore() != 0) {
            content = content + getLanguageString("a_my_setting_weizhangchaxun_tips8") + dataBean.getScore();
        }
        tvContent.setText(content);

        // The creation time is set for every state; states -100 and 0 fill no other time row.
        tvTime1.setText(TimeHelpUtils.stampToDateWithoutS(dataBean.getCreateTime()));
        int state = dataBean.getState();
        // For each state below, a null timestamp shows a fallback text instead of a date.
        switch (state) {
            case -200:
                if (dataBean.getCancelTime() != null){
                    tvTime2.setText(TimeHelpUtils.stampToDateWithoutS(dataBean.getCancelTime()));
                }else {
                    tvTime2.setText(getLanguageString("a_my_setting_order_tips1"));
                }
                break;
            // States 1 and 10 show the pay time and finish time. For state 1, initLayout hides the
            // third row, so its text is set but not seen.
            case 1:
            case 10:
                if (dataBean.getPayedTime() != null) {
                    tvTime2.setText(TimeHelpUtils.stampToDateWithoutS(dataBean.getPayedTime()));
                } else {
                    tvTime2.setText(getLanguageString("a_my_setting_order_tips1"));
                }
                if (dataBean.getFinishedTime() != null) {
                    tvTime3.setText(TimeHelpUtils.stampToDateWithoutS(dataBean.getFinishedTime()));
                } else {
                    tvTime3.setText(getLanguageString("a_my_setting_order_tips1"));
                }
                break;
            // State 20 puts the refund finished time in the third row in place of the finish time.
            case 20:
                if (dataBean.getPayedTime() != null) {
                    tvTime2.setText(TimeHelpUtils.stampToDateWithoutS(dataBean.getPayedTime()));
                } else {
                    tvTime2.setText(getLanguageString("a_my_setting_order_tips1"));
                }
                if (dataBean.getRefundFinishedTime() != null) {
                    tvTime3.setText(TimeHelpUtils.stampToDateWithoutS(dataBean.getRefundFinishedTime()));
                } else {
                    tvTime3.setText(getLanguageString("a_my_setting_order_tips1"));
                }
                break;
        }
    }

    /**
     * Clears the scroll view's bottom margin; every listed state except 0 calls it because the
     * bottom bar is hidden. The cast requires the scroll view's parent to be a RelativeLayout.
     */
    private void setScrollView() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        layoutParams.bottomMargin = 0;
        scrollView.setLayoutParams(layoutParams);
    }

    @Override
    public void success(OrderInfoBeans.DataBean dataBean) {
        changStatus(dataBean);
    }

    @Override
    public void setError(String error) {
        // Switches the empty view to error type 3 with the given message; tapping it then triggers
        // the retry set up in initEmptyView.
        emptyLayout.setErrorType(3);
        emptyLayout.setErrorContent(error);
    }

    @Override
    public void setLoading() {
        // While loading, the whole content is hidden and only the empty view is shown.
        emptyLayout.setVisibility(View.VISIBLE);
        layoutAll.setVisibility(View.GONE);
    }

    @Override
    public void dismissLoading() {
        // Restores the content and resets the empty view to type 1, so a later load does not start
        // in the error look.
        emptyLayout.setVisibility(View.GONE);
        layoutAll.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(1);
    }

    @Override
    public void cancleSucceed() {
        // Reloads instead of editing views locally, so the new state and payUrl both come from the
        // server.
        model.getOrderInfo(this, orderId, this);
    }

    @Override
    public void cancleFailed(String error) {
        // A failed cancel leaves the screen unchanged and only shows the message as a toast.
        ToastUtils.show(error);
    }

    @Override
    public void showLoadingView() {
        // Shows the inherited progressHUD with a localized status text; disLoadingView below
        // dismisses it.
        progressHUD.showWithStatus(getLanguageString("a_my_setting_orderlist_tips7"));
    }

    @Override
    public void disLoadingView() {
        progressHUD.dismiss();
    }
}
