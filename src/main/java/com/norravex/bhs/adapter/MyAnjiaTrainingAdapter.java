package com.norravex.bhs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.model.CompanyEvents;

public class MyAnjiaTrainingAdapter extends BaseQuickAdapter<CompanyEvents, BaseViewHolder> {


    public MyAnjiaTrainingAdapter() {
        super(R.layout.my_anjia_training_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyEvents item) {
        ImageView imageView = helper.getView(R.id.anjia_banner);
        Glide.with(mContext).load(item.getThumb()).error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar).into(imageView);
        TextView anjia_title = helper.getView(R.id.anjia_title);
        // Null and "" both hide the view. Visibility is set again on the other branch because rows
        // are recycled and may still be hidden from an earlier item.
        if (item.getTitle() != null && !item.getTitle().equals("")) {
            anjia_title.setVisibility(View.VISIBLE);
            anjia_title.setText("" + item.getTitle());
        } else anjia_title.setVisibility(View.GONE);
        TextView anjia_content = helper.getView(R.id.anjia_content);
        // Follows the same rule as the title; a null brief gives GONE, so the card collapses that
        // line.
        if (item.getBrief() != null && !item.getBrief().equals("")) {
            anjia_content.setVisibility(View.VISIBLE);
            anjia_content.setText("" + item.getBrief());
        } else anjia_content.setVisibility(View.GONE);

    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
    }
}
