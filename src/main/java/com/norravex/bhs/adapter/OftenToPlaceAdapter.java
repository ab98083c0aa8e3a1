package com.norravex.bhs.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.OftenToPlaceBeans;
import com.norravex.bhs.util.TextEmptyUtils;

/*
 * 常去的地方
 */
public class OftenToPlaceAdapter extends BaseQuickAdapter<OftenToPlaceBeans.DataBean.DestListBean, BaseViewHolder> {


    /**
     * Layout-only constructor. Each row shows one destination's address.
     */
    public OftenToPlaceAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Only the listener-class overload is overridden here and it drops its listener; the row
     * listener a screen registers (BaseQuickAdapter.OnItemClickListener) is kept and fires.
     */
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
        // 忽略传入的监听，不做任何处理
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OftenToPlaceBeans.DataBean.DestListBean oftenToPlaceBeans) {
        baseViewHolder.setText(R.id.tv_name, TextEmptyUtils.isEmpty(oftenToPlaceBeans.getAddress()));
    }

}
