/*
 * Binds CouponBeans.DataBean items into the layout chosen by the caller and ticks the checkbox of
 * the item whose id equals the id given at construction. Type 1 items show a yen face value and
 * type 2 items show the face value scaled by ten with a localized suffix. The validity text
 * prefers a day count, then a begin-end range, then a localized fallback. Because
 * setOnItemClickListener is overridden to do nothing, whole-item click listeners registered
 * through it have no effect.
 */
package com.norravex.bhs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.CouponBeans;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;

public class CouponListAdapter extends BaseQuickAdapter<CouponBeans.DataBean, BaseViewHolder> {
    /**
     * Holds the id of the coupon to show as selected. Each row compares its own id against it with
     * equals.
     */
    private String id;

    public CouponListAdapter(int layoutResId, String id) {
        super(layoutResId);
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBeans.DataBean item) {
        helper.setChecked(R.id.checkbox, item.getId().equals(id));
        if (item.getType() == 1) {
            helper.setBackgroundRes(R.id.laoyout, R.mipmap.bg_mj);
            helper.setText(R.id.tv_name, "¥" + item.getFaceValue());

        }
        if (item.getType() == 2) {
            helper.setBackgroundRes(R.id.laoyout, R.mipmap.bg_zq);
            // The face value is multiplied by ten before the localized suffix from NowLanguage is
            // appended.
            helper.setText(R.id.tv_name, item.getFaceValue() * 10 + NowLanguage.getLanguageString("a_my_setting_order_service_tips29"));
        }
        helper.setText(R.id.tv_conditions, TextEmptyUtils.isEmpty(item.getRemark(),NowLanguage.getLanguageString("a_my_setting_order_service_tips30")));

    // Validity is chosen in a fixed order, and null or zero counts as unset for each field. A
    // nonzero day count wins first. Otherwise both begin and end must be nonzero to show a range.
    // If neither applies, the fallback text is used.
    if (item.getEffectiveDay()!=null&&item.getEffectiveDay()!=0){
        helper.setText(R.id.tv_time, String.format(NowLanguage.getLanguageString("a_my_setting_order_service_tips31"),item.getEffectiveDay().toString()));

    }else if (item.getEffectiveBegin()!=null&&item.getEffectiveBegin()!=0&&item.getEffectiveEnd()!=null&&item.getEffectiveEnd()!=0){
      // Both timestamps are converted by myStampToDate and placed into a localized format string
      // that has two slots. A localized label and a full-width colon are put in front of the
      // result.
      helper.setText(R.id.tv_time, NowLanguage.getLanguageString("a_my_setting_order_service_tips32") + "："+ String.format(NowLanguage.getLanguageString("a_my_setting_order_renew_tips10"),   TimeHelpUtils.myStampToDate(item.getEffectiveBegin()),TimeHelpUtils.myStampToDate(item.getEffectiveEnd())));
    }else {
        helper.setText(R.id.tv_time, NowLanguage.getLanguageString("a_my_setting_order_service_tips33"));

    }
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
