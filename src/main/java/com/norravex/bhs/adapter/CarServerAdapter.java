/*
 * Fills BespeakInfo rows through BaseQuickAdapter. convert hands every item to setTwoData, which
 * sets the title and content through TextEmptyUtils.isEmpty and sets the creation time formatted
 * by TimeHelpUtils.stampToDate. setOnItemClickListener is overridden with an empty body, so a
 * listener passed to it is not registered.
 */
package com.norravex.bhs.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.BespeakInfo;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;

public class CarServerAdapter extends BaseQuickAdapter<BespeakInfo, BaseViewHolder> {
    private Context mContext;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    public CarServerAdapter(int layoutResId,  Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BespeakInfo item) {

            setTwoData(helper, item);

    }

    /**
     * getCreateTime returns a boxed number, which is why it is checked for null before longValue
     * unboxes it.
     */
    public void setTwoData(BaseViewHolder helper, BespeakInfo item) {

        helper.setText(R.id.tv_car_title, TextEmptyUtils.isEmpty(item.getTitle()));
        // With no creation time the time view is cleared.
        if (item.getCreateTime() != null) {
            helper.setText(R.id.tv_new_title, TimeHelpUtils.stampToDate(item.getCreateTime().longValue()));
        } else {
            helper.setText(R.id.tv_new_title, "");
        }
        helper.setText(R.id.tv_new_content,TextEmptyUtils.isEmpty(item.getContent()));
    }

    /**
     * Empty override, so calling this has no effect on the rows.
     */
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
    }


}
