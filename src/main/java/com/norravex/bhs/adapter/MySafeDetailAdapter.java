/*
 * Shows a list of plain strings, writing each one into tv_text of the layout given to the
 * constructor.
 */
package com.norravex.bhs.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;

public class MySafeDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MySafeDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text, item);
    }

    /**
     * Empty override: a listener passed here is dropped, so rows report no item clicks.
     */
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {

    }
}
