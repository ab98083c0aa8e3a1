/*
 * Binds shop rows: name, a rating bar whose star count comes from the shop's level, address,
 * distance and a shop button with localized text. Each row also gets a horizontal strip of labels
 * built from the shop's voucher and coupon flags. The inner list gets a new layout manager and
 * LableAdapter on every bind, so the mLableAdapter and mLayoutManager fields hold only those of
 * the last row bound.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.RecommendShopBean;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.PriceUtil;
import com.norravex.bhs.util.TextEmptyUtils;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ShopAdapter extends BaseQuickAdapter<RecommendShopBean, BaseViewHolder> {

    private Context mContext;
    private LableAdapter mLableAdapter;
    private LinearLayoutManager mLayoutManager;

    public ShopAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendShopBean item) {
        helper.setText(R.id.tv_title, TextEmptyUtils.isEmpty(item.getName()));
        MaterialRatingBar ratingBar = helper.getView(R.id.ratingbar);
        // The level sets how many stars are drawn, so a level of 3 draws three stars. The rating
        // value itself is not set here.
        ratingBar.setNumStars(item.getLevel());
        helper.setText(R.id.tv_address, TextEmptyUtils.isEmpty(item.getAddrDesc(), NowLanguage.getLanguageString("a_my_mycar_garage_tips18")));
        helper.setText(R.id.tv_distance, PriceUtil.getMiInfo(item.getDistance()));
        // Registering tv_shop as a child view sends its taps to the adapter's child click listener
        // rather than the item click listener.
        helper.addOnClickListener(R.id.tv_shop);
        helper.setText(R.id.tv_shop, NowLanguage.getLanguageString("a_my_mycar_garage_tips17"));
        helper.setText(R.id.shopadapter_tips, NowLanguage.getLanguageString("a_my_mycar_garage_tips21"));

        RecyclerView mReList = helper.getView(R.id.rw_list);

        // The inner list is horizontal so the labels sit side by side in one row.
        mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mReList.setLayoutManager(mLayoutManager);
        mLableAdapter = new LableAdapter(R.layout.item_lable);
        mReList.setAdapter(mLableAdapter);
        List<String> urls = new ArrayList<>();
        // Labels keep a fixed order, voucher before coupon. A shop with both flags gets two
        // labels, and one with neither hides the strip.
        if (item.isIsVoucher()) {
            urls.add(NowLanguage.getLanguageString("a_my_mycar_garage_tips19"));
        }
        if (item.isIsCoupon()) {
            urls.add(NowLanguage.getLanguageString("a_my_mycar_garage_tips20"));

        }
        // With no labels, the new empty LableAdapter is left as it is and the strip is hidden.
        if (urls.size() > 0) {
            mLableAdapter.setNewData(urls);
            mReList.setVisibility(View.VISIBLE);
        } else {
            mReList.setVisibility(View.GONE);
        }
    }

    /**
     * The override drops the listener, so item clicks set through this method do nothing.
     */
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
    }

}
