/*
 * Binds CouponsInfo items into exchange rows showing the price or face value, condition, validity,
 * redeem state and credit cost. The name text starts as the buy price and is replaced for type 1
 * and type 2 coupons. Coupons not yet received register ll_coupon as a child click, while received
 * ones lose that click. Whole-item click registration is made a no-op.
 */
package com.norravex.bhs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.CouponsInfo;
import com.norravex.bhs.util.MathUtils;
import com.norravex.bhs.util.PriceUtil;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;

public class ExchangeCouponsAdapter extends BaseQuickAdapter<CouponsInfo, BaseViewHolder> {


    public ExchangeCouponsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponsInfo item) {
        // The buy price is written first and stays shown only for types other than 1 and 2.
        helper.setText(R.id.tv_name, "￥" + item.getBuyPrice());
        if (item.getType() == 1) {
            helper.setText(R.id.tv_name, "¥" + MathUtils.decimalTwo(item.getFaceValue()) + "元");

        }
        if (item.getType() == 2) {
            // The face value is scaled by ten and formatted by PriceUtil.getTencentDouble before
            // the discount suffix is added.
            helper.setText(R.id.tv_name, PriceUtil.getTencentDouble(item.getFaceValue() * 10) + "折");
        }
            helper.setText(R.id.tv_condition, TextEmptyUtils.isEmpty(item.getRemark(),"无限制条件"));
        // Validity is picked in order, with null or zero treated as unset: a day count first, then
        // a complete begin-end pair, and otherwise long-term validity.
        if (item.getEffectiveDay()!=null&&item.getEffectiveDay()!=0){
            helper.setText(R.id.tv_time,  "领取之后" + item.getEffectiveDay() + "天内有效");

        }else if (item.getEffectiveBegin()!=null&&item.getEffectiveBegin()!=0&&item.getEffectiveEnd()!=null&&item.getEffectiveEnd()!=0){
            helper.setText(R.id.tv_time, "有效期：" + TimeHelpUtils.myStampToDate(item.getEffectiveBegin()) + "至" + TimeHelpUtils.myStampToDate(item.getEffectiveEnd()));
        }else {
            helper.setText(R.id.tv_time,  "长期有效");

        }
        if (item.isReceive()) {
            helper.setText(R.id.tv_info_name, mContext.getString(R.string.already_received));
            // Removing the listener stops a recycled row from keeping a click attached while it
            // shows a received coupon.
            helper.getView(R.id.ll_coupon).setOnClickListener(null);

        } else {
            helper.setText(R.id.tv_info_name, mContext.getString(R.string.score_exchange));
            // The row is registered as a child click only while the coupon is still unclaimed, so
            // exchange taps reach the child click listener.
            helper.addOnClickListener(R.id.ll_coupon);
        }
        helper.setText(R.id.tv_score, "" + item.getBuyCredit());
    }

    /**
     * Item click listeners are ignored by this adapter.
     *
     * @param listener
     */
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {

    }
}
