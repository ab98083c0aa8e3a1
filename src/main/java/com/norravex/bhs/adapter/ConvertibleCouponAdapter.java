/*
 * Binds a list of ConvertibleCouponDB.DataBean entries into item_coupons rows and fills each row
 * by position. Each row is styled by coupon type and shows the usage condition, shop restriction,
 * name and credit cost. onCreateViewHolder inflates the row, and the holder switches the row into
 * its score and redeem form. onBindViewHolder then fills the texts and backgrounds. A tap on the
 * redeem view reports the row position to the listener passed to setListener, so that listener
 * must be set before any row can be tapped.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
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
import com.norravex.bhs.beans.ConvertibleCouponDB;
import com.norravex.bhs.listener.OnRecyItemClickListener;

import java.util.List;

/**
 * 积分优惠券
 */
public class ConvertibleCouponAdapter extends RecyclerView.Adapter<ConvertibleCouponAdapter.MyViewHolder> {

    private Context context;
    /**
     * The caller's list is stored as given, not copied. getItemCount and onBindViewHolder both
     * read it directly, so any later change to that list changes what the adapter shows.
     */
    private List<ConvertibleCouponDB.DataBean> list;
    private OnRecyItemClickListener listener;


    public ConvertibleCouponAdapter(Context context, List<ConvertibleCouponDB.DataBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coupons, parent, false));
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Type 1 shows a whole-yuan amount. The int cast truncates the price, so a price of 12.8
        // is shown as "12".
        if (list.get(position).getCouponType() == 1) {
            holder.couponsPriceLayout.setBackground(ContextCompat.getDrawable(context, R.mipmap.bgshang));
            holder.tvCouponsType.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_yellow));
            holder.tvCouponsType.setText("满减券");
            holder.tvPrice.setText(1 * (int) list.get(position).getPrice() + "");
            holder.tvPriceType.setText("元");

        }
        if (list.get(position).getCouponType() == 2) {
            holder.couponsPriceLayout.setBackground(ContextCompat.getDrawable(context, R.mipmap.bglan));
            holder.tvCouponsType.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_blue));
            holder.tvCouponsType.setText("折扣券");
            // A zero remainder modulo 1.0 marks a whole discount. A discount of 8.0 is cast and
            // shown as "8", while 8.5 keeps its fraction and shows as "8.5".
            if (list.get(position).getDiscount() % 1.0 == 0) {
                holder.tvPrice.setText(1 * (int) list.get(position).getDiscount() + "");
            } else{
                holder.tvPrice.setText(1 * list.get(position).getDiscount() + "");
            }
            holder.tvPriceType.setText("折");


        }

        // Only usedCondition values 1, 2 and 4 write a hint here. Value 1 means no condition, 2
        // builds a spend-and-reduce sentence, and 4 states the maximum deduction.
        switch (list.get(position).getUsedCondition()) {
            case 1:
                holder.tvPriceHint.setText("无限制条件");
                break;
            case 2:
                // The threshold and the truncated price are joined into one sentence. For example,
                // fullCoupon 100 and price 20.0 give "满100减20元".
                holder.tvPriceHint.setText("满" + (list.get(position).getFullCoupon()) + "减" + (int) list.get(position).getPrice() + "元");
                break;
            case 4:
                holder.tvPriceHint.setText("最高抵扣" + (list.get(position).getMaxDiscountPrice()) + "元");

                break;
        }


        holder.tvCouponsLimitShop.setText("仅限" + list.get(position).getUnitName() + "使用");
        holder.tvCouponsTypeName.setText(list.get(position).getCouponName());


        holder.tvScore.setText(list.get(position).getStoreCredit() + "");
        // The position used here is the one captured when the row was bound, and it is handed to
        // the listener on tap.
        holder.tvRedeemNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout couponsPriceLayout;
        RelativeLayout couponsInfoLayout;

        TextView tvCouponsType, tvPrice, tvPriceType, tvPriceHint, tvCouponsTypeName,
                tvCouponsLimitShop, tvCouponsLimitTime;
        TextView tvScore, tvScoreType, tvRedeemNow;
        ImageView seleteIm;

        /**
         * The score, score title and redeem views are made visible, and the time limit is hidden,
         * once per holder. onBindViewHolder never changes these visibilities afterwards.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            couponsPriceLayout = itemView.findViewById(R.id.item_coupons_price_layout);

            tvPrice = itemView.findViewById(R.id.item_coupons_price);
            tvPriceType = itemView.findViewById(R.id.item_coupons_price_type);
            tvPriceHint = itemView.findViewById(R.id.item_coupons_price_hint);

            couponsInfoLayout = itemView.findViewById(R.id.item_coupons_info_layout);
            tvCouponsType = itemView.findViewById(R.id.item_coupons_type);
            tvCouponsTypeName = itemView.findViewById(R.id.item_coupons_type_name);
            tvCouponsLimitShop = itemView.findViewById(R.id.item_limit_shop);
            tvCouponsLimitTime = itemView.findViewById(R.id.item_limit_time);
            tvScore = itemView.findViewById(R.id.item_score);
            tvScoreType = itemView.findViewById(R.id.item_score_title);
            tvRedeemNow = itemView.findViewById(R.id.item_redeem_now);

            seleteIm = itemView.findViewById(R.id.item_coupons_selected);

            tvScore.setVisibility(View.VISIBLE);
            tvScoreType.setVisibility(View.VISIBLE);
            tvRedeemNow.setVisibility(View.VISIBLE);
            tvCouponsLimitTime.setVisibility(View.GONE);
        }
    }

    public void setListener(OnRecyItemClickListener listener) {
        this.listener = listener;
    }
}
