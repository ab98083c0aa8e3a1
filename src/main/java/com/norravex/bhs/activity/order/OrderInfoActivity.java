/*
 * Shows the details of one order. The order id comes from the launching intent, an OrderInfoModel
 * fetches the order, and its callbacks switch between a loading or error view and the page itself.
 * On success, changStatus maps the order's server state to a local status number kept in a field.
 * initLayout styles the progress steps, labels and bottom bar for that number, and setView fills
 * in the order's values. The bottom buttons read the same status field to open PayActivity,
 * BespeakOnLineActivity or ToAppraiseActivity, or to cancel through OrderListModel; a cancel or a
 * refresh event fetches the order again.
 */
package com.norravex.bhs.activity.order;

import android.content.Intent;
import android.graphics.Paint;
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

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.activity.pay.PayActivity;
import com.norravex.bhs.activity.shopservice.BespeakOnLineActivity;
import com.norravex.bhs.beans.ConsigneeAddress;
import com.norravex.bhs.beans.OrderInfoBeans;
import com.norravex.bhs.event.RefreshOrderInfoEvent;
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
 * 订单详情
 */

public class OrderInfoActivity extends NewBaseActivity implements OrderInfoListener, CancleOrderLister {
    /**
     * Fetches the order. initModel replaces it with a new instance on each call, so the empty-view
     * retry and cancleSucceed always use the latest one.
     */
    private OrderInfoModel model;

    /**
     * Sets the page's fixed texts through getLanguageString, then starts the first load. Both
     * bottom buttons get the same placeholder text here; initLayout overwrites it once the order's
     * status is known. progressHUD is created here, so showLoadingView and disLoadingView depend
     * on initData having run first.
     */
    @Override
    public void initData() {
        setTitle(getLanguageString("a_my_setting_orderlist_tips8"));
        setMyIcbText(R.id.order_info_tips, "a_my_setting_orderlist_tips9");
        setMyIcbText(R.id.order_info_tips1, "a_my_setting_orderlist_tips10");
        setMyIcbText(R.id.order_info_tips2, "a_my_setting_orderlist_tips11");
        setMyIcbText(R.id.order_info_tips3, "a_my_setting_orderlist_tips12");
        setMyIcbText(R.id.order_info_tips4, "a_my_setting_orderlist_tips13");
        setMyIcbText(R.id.order_info_tips5, "a_my_setting_orderlist_tips14");
        setMyIcbText(R.id.order_info_tips6, "a_my_setting_orderlist_tips15");
        setMyIcbText(R.id.order_info_tips7, "a_my_setting_orderlist_tips16");
        btnBottomLeft.setText(getLanguageString("a_my_setting_orderlist_tips17"));
        btnBottomRight.setText(getLanguageString("a_my_setting_orderlist_tips17"));
        // The order id must be read before initModel, because the first request is sent with it. A
        // missing "data" extra leaves orderId null, and that null is then passed to every request
        // and every extra built from it.
        orderId = getIntent().getStringExtra("data");
        progressHUD = new SVProgressHUD(this);
        initModel();
        initEmptyView();
    }

    private String orderId;

    /**
     * Builds fresh models and starts the order request. This activity is passed as both context
     * and OrderInfoListener, so the result arrives in success or setError. refreshInfo calls this
     * again, which also replaces orderListModel.
     */
    private void initModel() {
        model = new OrderInfoModel();
        orderListModel = new OrderListModel();
        model.getOrderInfo(this, orderId, this);
    }

    /**
     * Lets the user retry a failed load by tapping the empty view. The retry reuses the current
     * model and orderId rather than rebuilding them.
     */
    private void initEmptyView() {
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model.getOrderInfo(OrderInfoActivity.this, orderId, OrderInfoActivity.this);
            }
        });
    }

    /**
     * Local page status chosen by changStatus from the server state. It stays 0 until the first
     * successful load, and in that state onClick does nothing. initLayout and onClick both switch
     * on it, so the two must agree on what each number means.
     */
    private int status = 0;
    /**
     * Filled by setView from the last loaded order and null before it. shopId and shopName go into
     * the extras for BespeakOnLineActivity and ToAppraiseActivity, and payMoney goes to
     * PayActivity.
     */
    private String serviceName;
    private String shopId;
    private String shopName;
    private String payMoney;
    /**
     * Views bound by id from activity_order_info. imStatus1–4, tvStatus1–4 and imLine1–3 form a
     * four-step progress row that initLayout colours for each status.
     */
    @BindView(R.id.im_status1)
    ImageView imStatus1;
    @BindView(R.id.tv_status1)
    TextView tvStatus1;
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
    @BindView(R.id.tv_status3)
    TextView tvStatus3;
    @BindView(R.id.im_line3)
    ImageView imLine3;
    @BindView(R.id.im_status4)
    ImageView imStatus4;
    @BindView(R.id.tv_status4)
    TextView tvStatus4;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_prices)
    TextView tvPrices;
    @BindView(R.id.layout_prices)
    LinearLayout layoutPrices;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.layout_code)
    LinearLayout layoutCode;
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.tv_service_count)
    TextView tvServiceCount;
    @BindView(R.id.tv_service_old_prices)
    TextView tvServiceOldPrices;
    @BindView(R.id.tv_book_time)
    TextView tvBookTime;
    @BindView(R.id.layout_book_time)
    LinearLayout layoutBookTime;
    @BindView(R.id.tv_time1_name)
    TextView tvTime1Name;
    @BindView(R.id.tv_time2_name)
    TextView tvTime2Name;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_shopname)
    TextView tvShopname;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_shop_call)
    TextView tvShopCall;
    @BindView(R.id.layout_time1)
    LinearLayout layoutTime1;
    @BindView(R.id.layout_time2)
    LinearLayout layoutTime2;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_commit_time)
    TextView tvCommitTime;
    @BindView(R.id.tv_close_order)
    TextView tvCloseOrder;
    @BindView(R.id.layout_status)
    LinearLayout layoutStatus;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.btn_bottom_right)
    Button btnBottomRight;
    @BindView(R.id.btn_bottom_left)
    Button btnBottomLeft;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.layout_all)
    RelativeLayout layoutAll;
    @BindView(R.id.empty_layout)
    EmptyView emptyLayout;

    /**
     * Consignee block. setView shows and fills it only when the order carries an address.
     */
    @BindView(R.id.addressLayout)
    LinearLayout addressLayout;
    @BindView(R.id.consigneeTv)
    TextView consigneeTv;
    @BindView(R.id.consigneeMobileTv)
    TextView consigneeMobileTv;
    @BindView(R.id.consigneeDetailAddress)
    TextView consigneeDetailAddress;

    /**
     * Maps bean.getState() to a status number, draws that status through initLayout, and then
     * fills in values with setView. For example, state 1 with no bespoke time gives status 3, and
     * with a bespoke time status 2. State 10 gives 4 when the taste id is empty and 5 otherwise. A
     * state that no case matches leaves status and the layout as they were, but setView still
     * runs.
     */
    private void changStatus(OrderInfoBeans.DataBean bean) {
        switch (bean.getState()) {
            case 0:
                status = 1;
                initLayout(status);
                break;
            // Status 10 shows a closed order with both time rows hidden, so no timestamp is
            // written here.
            case -100:
                status = 10;
                initLayout(status);
                break;
            case 1:
                if (bean.getBespokeTime() == null) {
                    status = 3;
                    initLayout(status);
                } else {
                    status = 2;
                    initLayout(status);
                }
                // tvTime1 is written after initLayout, which only sets the row's label. A null
                // timestamp leaves whatever text the view already had.
                if (bean.getPayedTime() != null)
                    tvTime1.setText(TimeHelpUtils.stampToDate(bean.getPayedTime()));
                break;
            case 10:
                if (TextUtils.isEmpty(bean.getTasteId())) {
                    status = 4;
                    initLayout(status);
                } else {
                    status = 5;
                    initLayout(status);
                }
                if (bean.getPayedTime() != null)
                    tvTime1.setText(TimeHelpUtils.stampToDate(bean.getPayedTime()));
                break;
            // Status 7 hides the progress row and shows only the first time row, which gets the
            // cancel time here.
            case -200:
                status = 7;
                initLayout(status);
                if (bean.getCancelTime() != null)
                    tvTime1.setText(TimeHelpUtils.stampToDate(bean.getCancelTime()));
                break;
            // Status 6 labels both time rows, so the first gets the refund send time and the
            // second the refund finished time.
            case 20:
                status = 6;
                initLayout(status);
                if (bean.getRefundSendTime() != null)
                    tvTime1.setText(TimeHelpUtils.stampToDate(bean.getRefundSendTime()));
                if (bean.getRefundFinishedTime() != null)
                    tvTime2.setText(TimeHelpUtils.stampToDate(bean.getRefundFinishedTime()));
                break;

        }
        setView(bean);
    }

    /**
     * Applies the look for one status: which progress steps and lines are active, the step and
     * header texts, the time-row labels, and the bottom bar's visibility and button texts. Each
     * case sets only the views it names. Any view it leaves out keeps what the layout or an
     * earlier call gave it, which matters when the page is redrawn after a cancel or refresh
     * event. A number outside 1 to 10 changes nothing but the strike-through.
     */
    private void initLayout(int status) {
        // setFlags is given the paint's current flags plus strike-through, so the other flags are
        // kept.
        tvServiceOldPrices.getPaint().setFlags(tvServiceOldPrices.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        switch (status) {
            // Status 1: only the first step is active and both time rows are hidden. The bottom
            // bar shows both buttons, which onClick maps to paying (right) and cancelling (left).
            case 1:
                imLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_8A898C));
                imLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_8A898C));
                imLine3.setBackgroundColor(ContextCompat.getColor(this, R.color.color_8A898C));
                imStatus2.setImageResource(R.drawable.shape_circle_blue);
                imStatus3.setImageResource(R.drawable.shape_circle_blue);
                imStatus4.setImageResource(R.drawable.shape_circle_blue);
                tvStatus1.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvStatus2.setText(getLanguageString("a_my_setting_orderlist_tips2"));
                tvStatus3.setText(getLanguageString("a_my_setting_orderlist_tips3"));
                tvStatus4.setText(getLanguageString("a_my_setting_orderlist_tips18"));
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvPrices.setTextColor(ContextCompat.getColor(this, R.color.color_8A898C));
                layoutCode.setVisibility(View.GONE);
                layoutTime1.setVisibility(View.GONE);
                layoutTime2.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.VISIBLE);
                btnBottomRight.setText(getLanguageString("a_my_setting_orderlist_tips19"));
                btnBottomLeft.setText(getLanguageString("a_my_setting_orderlist_tips20"));
                break;
            // Status 2: the first two steps are active. The bottom bar stays visible, but both
            // buttons are hidden and onClick has no action for this status. The left button's text
            // is still set, although the button is hidden.
            case 2:
                imLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_8A898C));
                imLine3.setBackgroundColor(ContextCompat.getColor(this, R.color.color_8A898C));
                imStatus2.setImageResource(R.mipmap.icon_order_status);
                imStatus3.setImageResource(R.drawable.shape_circle_blue);
                imStatus4.setImageResource(R.drawable.shape_circle_blue);
                tvStatus1.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvStatus2.setText(getLanguageString("a_my_setting_orderlist_tips2"));
                tvStatus3.setText(getLanguageString("a_my_setting_orderlist_tips3"));
                tvStatus4.setText(getLanguageString("a_my_setting_orderlist_tips18"));
                tvStatus2.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips2"));
                tvTime1Name.setText(getLanguageString("a_my_setting_orderlist_tips21"));
                layoutTime2.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.VISIBLE);
                btnBottomLeft.setText(getLanguageString("a_my_setting_orderlist_tips22"));
                btnBottomRight.setVisibility(View.GONE);
                btnBottomLeft.setVisibility(View.GONE);
                break;
            // Status 3 draws the same steps as status 2, but relabels the right button, which
            // onClick uses to open BespeakOnLineActivity. The right button's visibility is not set
            // in this case, so it keeps its current state.
            case 3:
                imLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_8A898C));
                imLine3.setBackgroundColor(ContextCompat.getColor(this, R.color.color_8A898C));
                imStatus2.setImageResource(R.mipmap.icon_order_status);
                imStatus3.setImageResource(R.drawable.shape_circle_blue);
                imStatus4.setImageResource(R.drawable.shape_circle_blue);
                tvStatus1.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvStatus2.setText(getLanguageString("a_my_setting_orderlist_tips2"));
                tvStatus3.setText(getLanguageString("a_my_setting_orderlist_tips3"));
                tvStatus4.setText(getLanguageString("a_my_setting_orderlist_tips18"));
                tvStatus2.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips2"));
                tvTime1Name.setText(getLanguageString("a_my_setting_orderlist_tips21"));
                layoutTime2.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.VISIBLE);
                btnBottomLeft.setText(getLanguageString("a_my_setting_orderlist_tips22"));
                btnBottomLeft.setVisibility(View.GONE);
                btnBottomRight.setText(getLanguageString("a_my_setting_orderlist_tips24"));
                break;
            // Status 4: the first three steps are active, and the code is greyed and struck
            // through. Both time labels are set, but neither time row's visibility nor
            // layoutBottom is touched. The relabelled right button opens ToAppraiseActivity.
            case 4:
                imLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imLine3.setBackgroundColor(ContextCompat.getColor(this, R.color.color_8A898C));
                imStatus2.setImageResource(R.mipmap.icon_order_status);
                imStatus3.setImageResource(R.mipmap.icon_order_status);
                imStatus4.setImageResource(R.drawable.shape_circle_blue);
                tvStatus1.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvStatus2.setText(getLanguageString("a_my_setting_orderlist_tips2"));
                tvStatus3.setText(getLanguageString("a_my_setting_orderlist_tips3"));
                tvStatus4.setText(getLanguageString("a_my_setting_orderlist_tips18"));
                tvStatus2.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvStatus3.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips3"));
                tvCode.setTextColor(ContextCompat.getColor(this, R.color.color_8A898C));
                // The flag is only ever added to tvCode, never cleared. Once a status has struck
                // the code through, it stays struck after a reload.
                tvCode.getPaint().setFlags(tvCode.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvTime1Name.setText(getLanguageString("a_my_setting_orderlist_tips21"));
                tvTime2Name.setText(getLanguageString("a_my_setting_orderlist_tips23"));
                btnBottomRight.setText(getLanguageString("a_my_setting_orderlist_tips25"));
                btnBottomLeft.setVisibility(View.GONE);
                break;
            // Status 5: all four steps are active. The bottom bar is hidden, and setScrollView
            // drops the scroll view's bottom margin.
            case 5:
                imLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imLine3.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imStatus2.setImageResource(R.mipmap.icon_order_status);
                imStatus3.setImageResource(R.mipmap.icon_order_status);
                imStatus4.setImageResource(R.mipmap.icon_order_status);
                tvStatus1.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvStatus2.setText(getLanguageString("a_my_setting_orderlist_tips2"));
                tvStatus3.setText(getLanguageString("a_my_setting_orderlist_tips3"));
                tvStatus4.setText(getLanguageString("a_my_setting_orderlist_tips18"));
                tvStatus2.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvStatus3.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvStatus4.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips3"));
                tvCode.setTextColor(ContextCompat.getColor(this, R.color.color_8A898C));
                tvCode.getPaint().setFlags(tvCode.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvTime1Name.setText(getLanguageString("a_my_setting_orderlist_tips21"));
                tvTime2Name.setText(getLanguageString("a_my_setting_orderlist_tips23"));
                layoutBottom.setVisibility(View.GONE);
                setScrollView();
                break;
            // Status 6: steps 3 and 4 use other texts, and the header uses the last step's text.
            // Both time rows get labels for the two times changStatus writes for state 20.
            case 6:
                imLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imLine3.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imStatus2.setImageResource(R.mipmap.icon_order_status);
                imStatus3.setImageResource(R.mipmap.icon_order_status);
                imStatus4.setImageResource(R.mipmap.icon_order_status);
                tvStatus1.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvStatus2.setText(getLanguageString("a_my_setting_orderlist_tips2"));
                tvStatus3.setText(getLanguageString("a_my_setting_orderlist_tips26"));
                tvStatus4.setText(getLanguageString("a_my_setting_orderlist_tips27"));
                tvStatus2.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvStatus3.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvStatus4.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips27"));
                tvCode.setTextColor(ContextCompat.getColor(this, R.color.color_8A898C));
                tvCode.getPaint().setFlags(tvCode.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvTime1Name.setText(getLanguageString("a_my_setting_orderlist_tips28"));
                tvTime2Name.setText(getLanguageString("a_my_setting_orderlist_tips29"));
                layoutBottom.setVisibility(View.GONE);
                setScrollView();
                break;
            // Status 7: hides the progress row, shows tvCloseOrder, and shows the first time row,
            // which changStatus fills with the cancel time.
            case 7:
                layoutStatus.setVisibility(View.GONE);
                tvCloseOrder.setVisibility(View.VISIBLE);
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips30"));
                layoutCode.setVisibility(View.GONE);
                tvTime1Name.setText(getLanguageString("a_my_setting_orderlist_tips32"));
                layoutTime1.setVisibility(View.VISIBLE);
                layoutTime2.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                setScrollView();
                break;
            // Status 8 uses the same texts as status 6, but the last step and line stay inactive.
            // The header uses the third step's text, and only the first time row is labelled.
            case 8:
                imLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imLine3.setBackgroundColor(ContextCompat.getColor(this, R.color.color_8A898C));
                imStatus2.setImageResource(R.mipmap.icon_order_status);
                imStatus3.setImageResource(R.mipmap.icon_order_status);
                imStatus4.setImageResource(R.drawable.shape_circle_blue);
                tvStatus1.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvStatus2.setText(getLanguageString("a_my_setting_orderlist_tips2"));
                tvStatus3.setText(getLanguageString("a_my_setting_orderlist_tips26"));
                tvStatus4.setText(getLanguageString("a_my_setting_orderlist_tips27"));
                tvStatus2.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvStatus3.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvStatus4.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips26"));
                tvCode.setTextColor(ContextCompat.getColor(this, R.color.color_8A898C));
                tvCode.getPaint().setFlags(tvCode.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvTime1Name.setText(getLanguageString("a_my_setting_orderlist_tips28"));
                layoutTime2.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                setScrollView();
                break;
            // Status 9 is like status 6 with a different last-step and header text and a different
            // label on the second time row.
            case 9:
                imLine1.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imLine2.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imLine3.setBackgroundColor(ContextCompat.getColor(this, R.color.color_387CF8));
                imStatus2.setImageResource(R.mipmap.icon_order_status);
                imStatus3.setImageResource(R.mipmap.icon_order_status);
                imStatus4.setImageResource(R.mipmap.icon_order_status);
                tvStatus1.setText(getLanguageString("a_my_setting_orderlist_tips1"));
                tvStatus2.setText(getLanguageString("a_my_setting_orderlist_tips2"));
                tvStatus3.setText(getLanguageString("a_my_setting_orderlist_tips26"));
                tvStatus4.setText(getLanguageString("a_my_setting_orderlist_tips31"));
                tvStatus2.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvStatus3.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvStatus4.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips31"));
                tvCode.setTextColor(ContextCompat.getColor(this, R.color.color_8A898C));
                tvCode.getPaint().setFlags(tvCode.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvTime1Name.setText(getLanguageString("a_my_setting_orderlist_tips28"));
                tvTime2Name.setText(getLanguageString("a_my_setting_orderlist_tips32"));
                layoutBottom.setVisibility(View.GONE);
                setScrollView();
                break;
            // Status 10 is the same as status 7, except that the first time row is hidden too.
            case 10:
                layoutStatus.setVisibility(View.GONE);
                tvCloseOrder.setVisibility(View.VISIBLE);
                tvOrderStatus.setText(getLanguageString("a_my_setting_orderlist_tips30"));
                layoutCode.setVisibility(View.GONE);
                layoutTime1.setVisibility(View.GONE);
                layoutTime2.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                setScrollView();
                break;
        }

    }

    /**
     * Writes the order's values into the views and keeps the ones onClick needs. It runs after
     * initLayout in changStatus, so the status layout never overwrites text set here. Amounts are
     * appended to the ¥ sign as they come. For example, an amount of 25 shows "¥25" and sets
     * payMoney to "25".
     */
    private void setView(OrderInfoBeans.DataBean bean) {
        tvPrices.setText("¥" + bean.getAmount());
        payMoney = bean.getAmount() + "";
        tvCode.setText(TextEmptyUtils.isEmpty(bean.getCode()));
        tvServiceName.setText(TextEmptyUtils.isEmpty(bean.getProductName()));
        // The count is always shown as X1, whatever the order holds.
        tvServiceCount.setText("X1");
        tvServiceOldPrices.setText("¥" + bean.getProductObsoletePrice());
        // The booking-time row is shown only when the order has a bespoke time. This row and the
        // commit time use stampToDateWithoutS, while the times changStatus writes use stampToDate.
        if (bean.getBespokeTime() != null) {
            tvBookTime.setText(TimeHelpUtils.stampToDateWithoutS(bean.getBespokeTime()));
            layoutBookTime.setVisibility(View.VISIBLE);
        } else {
            layoutBookTime.setVisibility(View.GONE);
        }
        tvShopname.setText(TextEmptyUtils.isEmpty(bean.getSeller()));
        tvShopAddress.setText(TextEmptyUtils.isEmpty(bean.getShopAddr(), getLanguageString("a_cy_motosell_age_null")));
        tvShopCall.setText(TextEmptyUtils.isEmpty(bean.getShopTel1(), getLanguageString("a_cy_motosell_age_null")));
        tvOrderId.setText(TextEmptyUtils.isEmpty(bean.getNumber()));
        if (bean.getCreateTime() != null)
            tvCommitTime.setText(TimeHelpUtils.stampToDateWithoutS(bean.getCreateTime()));
        // Kept for onClick: shopId and shopName are sent to the booking and review screens.
        shopId = bean.getAscriptionId();
        serviceName = TextEmptyUtils.isEmpty(bean.getProductName(), getLanguageString("a_my_setting_orderlist_tips33"));
        shopName = TextEmptyUtils.isEmpty(bean.getSeller(), getLanguageString("a_cy_motosell_age_null"));

        ConsigneeAddress address = bean.getAddress();
        // A null address leaves addressLayout's visibility as the layout or a previous load set
        // it. The four parts are joined with no separator, so province "P", city "C", area "A" and
        // desc "D" give "PCAD".
        if (address != null) {
            addressLayout.setVisibility(View.VISIBLE);
            consigneeTv.setText(TextEmptyUtils.isEmpty(address.getConsignee()));
            consigneeMobileTv.setText(TextEmptyUtils.isEmpty(address.getConsigneeMobile()));
            String province = TextEmptyUtils.isEmpty(address.getProvinceName());
            String city = TextEmptyUtils.isEmpty(address.getCityName());
            String area = TextEmptyUtils.isEmpty(address.getAreaName());
            String desc = TextEmptyUtils.isEmpty(address.getDesc());
            consigneeDetailAddress.setText(province + city + area + desc);
        }

    }

    /**
     * Sets the scroll view's bottom margin to 0. The cast needs RelativeLayout.LayoutParams, so
     * moving the scroll view out of a RelativeLayout parent would throw ClassCastException.
     * initLayout calls this only in cases that also hide layoutBottom.
     */
    private void setScrollView() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        layoutParams.bottomMargin = 0;
        scrollView.setLayoutParams(layoutParams);
    }

    /**
     * Dispatches on the clicked view and then on the status field, so the action matches what
     * initLayout last drew. On the right button, status 1 opens PayActivity with the order id and
     * payMoney. Status 3 opens BespeakOnLineActivity with status 0 plus the order id, shop name
     * and shop id. Status 4 opens ToAppraiseActivity with the shop id and order id. The left
     * button cancels only in status 1, and other combinations do nothing.
     */
    @Override
    @OnClick({R.id.layout_prices, R.id.btn_bottom_left, R.id.btn_bottom_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bottom_right:
                switch (status) {
                    case 1:
                        Intent payIntent = new Intent(this, PayActivity.class);
                        payIntent.putExtra("id", orderId);
                        payIntent.putExtra("data", payMoney);
                        startActivity(payIntent);
                        break;
                    case 3:
                        Intent bespeakIntent = new Intent(this, BespeakOnLineActivity.class);
                        bespeakIntent.putExtra("status", 0);
                        bespeakIntent.putExtra("order_id", orderId);
                        bespeakIntent.putExtra("data", shopName);
                        bespeakIntent.putExtra("id", shopId);
                        startActivity(bespeakIntent);
                        break;
                    case 4:
                        Intent toIntent = new Intent(this, ToAppraiseActivity.class);
                        toIntent.putExtra("shopID", shopId);
                        toIntent.putExtra("SwordId", orderId);
                        startActivity(toIntent);
                        break;
                }
                break;
            case R.id.btn_bottom_left:
                switch (status) {
                    case 1:
                        // This activity is passed as the CancleOrderLister, so the result comes
                        // back through cancleSucceed or cancleFailed.
                        orderListModel.cancleOrder(this, orderId, this);
                        break;
                }
                break;
        }
    }

    /**
     * Last order received by success.
     */
    private OrderInfoBeans.DataBean dataBean;

    /**
     * Keeps the bean and draws it. changStatus runs the status layout before setView.
     */
    @Override
    public void success(OrderInfoBeans.DataBean bean) {
        dataBean = bean;
        changStatus(bean);
    }

    /**
     * Puts the empty view into error type 3 with the message; tapping it then retries through the
     * listener from initEmptyView. This method does not change visibility, so the empty view shows
     * only because setLoading made it visible.
     */
    @Override
    public void setError(String errorMessage) {
        emptyLayout.setErrorType(3);
        emptyLayout.setErrorContent(errorMessage);
    }

    /**
     * Swaps the whole page out for the empty view while a request runs.
     */
    @Override
    public void setLoading() {
        emptyLayout.setVisibility(View.VISIBLE);
        layoutAll.setVisibility(View.GONE);
    }

    /**
     * Restores the page and resets the empty view to type 1. A later load then starts from that
     * type rather than error type 3 left by setError.
     */
    @Override
    public void dismissLoading() {
        emptyLayout.setVisibility(View.GONE);
        layoutAll.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(1);
    }

    /**
     * EventBus handler run on the main thread, because it leads to view updates. On a
     * RefreshOrderInfoEvent it rebuilds both models and reloads the order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshInfo(RefreshOrderInfoEvent event) {
        initModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_info;
    }

    private OrderListModel orderListModel;

    /**
     * After a cancel, reloads the order so changStatus can redraw from the new server state.
     * status keeps its old value until that load succeeds.
     */
    @Override
    public void cancleSucceed() {
        model.getOrderInfo(this, orderId, this);
    }

    /**
     * Shows the failure message as a toast and leaves the page and status unchanged.
     */
    @Override
    public void cancleFailed(String errorMessage) {
        ToastUtils.show(errorMessage);
    }

    /**
     * Shows the progress HUD created in initData, with a localized loading text.
     */
    @Override
    public void showLoadingView() {
        progressHUD.showWithStatus(getLanguageString("a_my_setting_orderlist_tips7"));
    }

    /**
     * Hides the same progress HUD that showLoadingView opened.
     */
    @Override
    public void disLoadingView() {
        progressHUD.dismiss();
    }
}
