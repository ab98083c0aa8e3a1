/*
 * Binds goods-order rows with the remark, creation time and points spent, shown as a negative
 * amount followed by a localized suffix.
 */
package com.norravex.bhs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.OrderInfo;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;

/**
 * 商品订单列表
 */
public class GoodsRecordListAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {

    public GoodsRecordListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo item) {
        helper.setText(R.id.tv_content, TextEmptyUtils.isEmpty(item.getRemark()));
        // Time text is set only when createTime is non-null; otherwise tv_time keeps whatever it
        // already showed.
        if (item.getCreateTime()!=null) {
            helper.setText(R.id.tv_time, TimeHelpUtils.stampToDate(item.getCreateTime().longValue()));
        }
        helper.setText(R.id.tv_sore,"-"+item.getIntergal()+ NowLanguage.getLanguageString("a_my_setting_good_list_tips2"));
    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
    }
}
