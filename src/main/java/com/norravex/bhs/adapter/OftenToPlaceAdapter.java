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
     * Any listener passed here is dropped, so item clicks registered through this method never
     * fire.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        // 忽略传入的监听，不做任何处理
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OftenToPlaceBeans.DataBean.DestListBean oftenToPlaceBeans) {
        baseViewHolder.setText(R.id.tv_name, TextEmptyUtils.isEmpty(oftenToPlaceBeans.getAddress()));
    }

}
