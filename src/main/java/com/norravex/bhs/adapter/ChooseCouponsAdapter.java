/*
 * Always reports six rows built from item_coupons. Binding sets nothing, so every row shows what
 * its holder's constructor set. That is a fixed price text with the number enlarged and a fixed
 * score text with the number red and enlarged. The rows therefore do not vary by position.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.R;

public class ChooseCouponsAdapter extends RecyclerView.Adapter<ChooseCouponsAdapter.MyViewHolder> {
    private Context context;
    public ChooseCouponsAdapter(Context context) {
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coupons, parent,false));
    }


    /**
     * Empty bind, so the fixed texts set in the holder constructor stay as they are for every
     * position.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed at 6 and does not depend on any data.
        return 6;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout couponsPriceLayout;
        TextView tvPrice,tvPriceHint,tvCouponsType,tvCouponsTypeName,tvCouponsLimitShop,tvCouponsLimitTime,tvScore,tvRedeemNow;
        RelativeLayout couponsInfoLayout;
        ImageView seleteIm;
        public MyViewHolder(View itemView) {
            super(itemView);
            couponsPriceLayout=itemView.findViewById(R.id.item_coupons_price_layout);
            tvPrice=itemView.findViewById(R.id.item_coupons_price);
            tvPriceHint=itemView.findViewById(R.id.item_coupons_price_hint);
            couponsInfoLayout=itemView.findViewById(R.id.item_coupons_info_layout);
            tvCouponsType=itemView.findViewById(R.id.item_coupons_type);
            tvCouponsTypeName=itemView.findViewById(R.id.item_coupons_type_name);
            tvCouponsLimitShop=itemView.findViewById(R.id.item_limit_shop);
            tvCouponsLimitTime=itemView.findViewById(R.id.item_limit_time);
            tvScore=itemView.findViewById(R.id.item_score);
            tvRedeemNow=itemView.findViewById(R.id.item_redeem_now);
            seleteIm=itemView.findViewById(R.id.item_coupons_selected);

            // Indices 0 to 2 cover the two digits "50", drawn three times larger. The space and
            // the unit after them keep the normal size.
            SpannableString sStringPrice1 = new SpannableString("50 元");
            // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the span's start would take the
            // span, while text inserted at its end would not.
            sStringPrice1.setSpan(new RelativeSizeSpan(3), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPrice.setText(sStringPrice1);

            // Indices 0 to 3 cover "100", which is colored colorRed and scaled 1.3 times. The two
            // spaces and the suffix keep the default style.
            SpannableString sStringPrice3 = new SpannableString("100  积分");
            sStringPrice3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.colorRed)), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sStringPrice3.setSpan(new RelativeSizeSpan(1.3f), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvScore.setText(sStringPrice3);
        }
    }
}
