/*
 * Shows a list of strings, one per row, in tv_province. It adds no child click targets and ignores
 * item-click listeners.
 */
package com.norravex.bhs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;

public class ProvincePopAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public ProvincePopAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The string is written unchanged, so an empty entry produces an empty row.
     */
    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // item就是省的名字
        holder.setText(R.id.tv_province,item);
    }

    // Item clicks are ignored
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {}
}
