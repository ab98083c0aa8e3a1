/*
 * Shows each SelectBean as a text with a check box, where the box's checked state comes from
 * isSelect on every bind.
 */
package com.norravex.bhs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.SelectBean;

public class SelectAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {

    public SelectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectBean itemBean) {
        holder.setText(R.id.tv_text, itemBean.getText());
        holder.setChecked(R.id.cb_select, itemBean.isSelect());
        // Taps on cb_select reach the base adapter's child click listener.
        holder.addOnClickListener(R.id.cb_select);

    }

    /**
     * Empty, so item click listeners are dropped.
     */
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {

    }
}
