/*
 * Renders SelectBeans rows with a label and a tick. Each bean's select flag sets the text colour
 * and whether the tick shows, and setUnSelect clears every flag in the adapter's data. The
 * listener-class setOnItemClickListener overload is overridden with an empty body and no super
 * call, so a listener passed through it is never stored.
 */
package com.norravex.bhs.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.SelectBeans;
import com.norravex.bhs.util.TextEmptyUtils;

public class NewSelectAdapter extends BaseQuickAdapter<SelectBeans, BaseViewHolder> {


    private Context mContext;
    public NewSelectAdapter(@LayoutRes int layoutResId,Context context) {
        super(layoutResId);
        this.mContext=context;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        // 忽略传入的监听，不做任何处理
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SelectBeans selectBeans) {

        // Both branches set the colour and the tick, so a recycled row never keeps the look of the
        // bean it showed before.
        if (selectBeans.isSelect()){
            //选中
            baseViewHolder.setTextColor(R.id.tv_names,ContextCompat.getColor(mContext, R.color.color_387CF8));
            baseViewHolder.setVisible(R.id.img_tick,true);
        }else{
            baseViewHolder.setTextColor(R.id.tv_names,ContextCompat.getColor(mContext, R.color.color_333333));
            baseViewHolder.setVisible(R.id.img_tick,false);
        }

        baseViewHolder.setText(R.id.tv_names, TextEmptyUtils.isEmpty(selectBeans.getKey()));
    }

    /*
     * 全部置为未选中
     */
    public void setUnSelect(){
        // Only the beans' flags change here and no notify call is made, so the caller must refresh
        // the adapter before visible rows drop their ticks.
        if (getData() != null && getData().size() > 0) {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setSelect(false);
            }
        }
    }

}
