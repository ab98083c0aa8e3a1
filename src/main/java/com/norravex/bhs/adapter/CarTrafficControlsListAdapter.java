/*
 * Lists traffic-limit entries, one per row, showing each plate number. TextEmptyUtils.isEmpty is
 * given a fixed Chinese fallback text as its second argument. setOnItemClickListener is an empty
 * override, so rows get no click handling through it.
 */
package com.norravex.bhs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.LimitsBeans;
import com.norravex.bhs.util.TextEmptyUtils;

public class CarTrafficControlsListAdapter extends BaseQuickAdapter<LimitsBeans.DataBean, BaseViewHolder> {

    public CarTrafficControlsListAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, LimitsBeans.DataBean item) {
        helper.setText(R.id.tv_plant_number, TextEmptyUtils.isEmpty(item.getPlateNumber(),"暂未设置车牌"));
    }


    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
    }


}
