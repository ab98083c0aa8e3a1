/*
 * Binds each AppraiseBean to one row of a review list: avatar, nickname, vehicle tag, time, text,
 * star score, two price lines, an optional three-column photo grid and an optional reply block.
 * Each bind builds a fresh grid adapter for the row's photos, and tapping a photo opens a
 * full-screen pager over that same list.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.AppraiseBean;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.ImageUtils;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;

import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ReputationAdapter extends BaseQuickAdapter<AppraiseBean, BaseViewHolder> {
    /**
     * Context given at construction, used for Glide and the photo grid; the photo tap handler
     * instead uses the base adapter's inherited mContext.
     */
    private Context context;
    public ReputationAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final AppraiseBean item) {
        ImageView imageView = helper.getView(R.id.im_head);
        // TextUtils.isEmpty treats null and "" alike, so both show the default icon with no Glide
        // request; a pending or failed load also shows that icon.
        if (!TextUtils.isEmpty(item.getUserHead()))
            Glide.with(context).load(item.getUserHead()).error(R.mipmap.icon_default).placeholder(R.mipmap.icon_default)
                    .into((ImageView) helper.convertView.findViewById(R.id.im_head));
        else
            imageView.setImageResource(R.mipmap.icon_default);
        // An empty nickname is replaced by a localized string looked up by key.
        helper.setText(R.id.tv_user_name, TextEmptyUtils.isEmpty(item.getUserNick(), NowLanguage.getLanguageString("a_my_setting_orderpraise_tips2")));
        helper.setText(R.id.tv_tag, TextEmptyUtils.isEmpty(item.getVehicleDesc()));
        helper.setText(R.id.tv_time, TimeHelpUtils.stampToDateWithoutS(item.getTime()));
        helper.setText(R.id.tv_content, TextEmptyUtils.isEmpty(item.getRemark()));
        MaterialRatingBar ratingBar = helper.getView(R.id.ratingbar);
        ratingBar.setRating(item.getScore());
        // Joins product name, a localized label, a colon, the yuan sign and getAmountShis; e.g.
        // product "Wash" with amount 50 gives "Wash" + label + ":¥50".
        helper.setText(R.id.tv_service_name, TextEmptyUtils.isEmpty(item.getProductName()) + NowLanguage.getLanguageString("a_my_setting_service_detail_tips10") + ":" + "¥" + item.getAmountShis());
        helper.setText(R.id.tv_money, "（" + NowLanguage.getLanguageString("a_my_setting_service_detail_tips11") + "+" + item.getAmountYouh() + ")");

        RecyclerView rw = helper.getView(R.id.recycler_view);
        // A new layout manager and image adapter are made on every bind, so a recycled row never
        // keeps the previous row's photos or tap handler.
        rw.setLayoutManager(new GridLayoutManager(context, 3));
        final ImageAdapter mAdapter = new ImageAdapter(R.layout.item_image, context);
        rw.setAdapter(mAdapter);

        if (item.getPictures() != null && item.getPictures().size() > 0) {
            mAdapter.setNewData(item.getPictures());
            rw.setVisibility(View.VISIBLE);

        } else {
            rw.setVisibility(View.GONE);
        }

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast needs getPictures to return an ArrayList at runtime, or a tap throws
                // ClassCastException; the tapped cell's position becomes the pager's start index.
                ImageUtils.showViewPagerForImgs(mContext, position, (ArrayList<String>) item.getPictures(), false);
            }
        });
        if (TextUtils.isEmpty(item.getReplyContent())) {
            helper.setVisible(R.id.layout_reply, false);
        } else {
            helper.setVisible(R.id.layout_reply, true);
            helper.setText(R.id.tv_reply, NowLanguage.getLanguageString("a_my_setting_service_detail_tips12") + item.getReplyContent());
        }
    }

    /**
     * Empty override: a listener passed through this overload is neither stored nor called.
     */
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {

    }
}
