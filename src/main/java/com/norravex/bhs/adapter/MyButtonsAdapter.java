package com.norravex.bhs.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.MyButtonBean;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.Utils;

public class MyButtonsAdapter extends BaseQuickAdapter<MyButtonBean, BaseViewHolder> {

    public MyButtonsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyButtonBean item) {
        ImageView imageIv = helper.getView(R.id.imageIv);
        TextView nameTv = helper.getView(R.id.nameTv);
        TextView titleTv = helper.getView(R.id.titleTv);
        nameTv.setText(TextEmptyUtils.isEmpty(item.getName()));

        // The entry whose name equals this exact literal uses a bundled icon. Every other entry
        // loads its icon through Utils, with 0 passed as the placeholder argument.
        if ("全部应用".equals(item.getName())) {
            imageIv.setImageResource(R.mipmap.all_application_icon);
        } else {
            Utils.getInstance().loadImage(item.getIcon(), imageIv, 0);
        }
        // TextUtils.isEmpty treats null and "" alike, so both hide the title. The visible branch
        // is needed to undo hiding left on a recycled row.
        if (!TextUtils.isEmpty(item.getTitle())) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(item.getTitle());
        } else {
            titleTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {

    }
}
