/*
 * Lists coupons available to the user, one card per entry, styled by coupon type and showing its
 * value, use condition, shop, expiry and name. The couponId fixed at construction marks the card
 * whose user coupon id matches it with a selected icon. A tap on a card reports its position to
 * the listener from setListener, which has to be set before any tap.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.norravex.bhs.beans.AvailableCouponDB;
import com.norravex.bhs.listener.OnRecyItemClickListener;

import java.util.List;

public class AvailableCouponAdapter extends RecyclerView.Adapter<AvailableCouponAdapter.MyViewHolder> {


    private Context context;
    private List<AvailableCouponDB.DataBean> list;
    private OnRecyItemClickListener listener;
    /**
     * User coupon id of the coupon already chosen; it is compared with TextUtils.equals, so a null
     * here matches only an entry whose id is also null.
     */
    private String couponId;

    public AvailableCouponAdapter(Context context, List<AvailableCouponDB.DataBean> list, String couponId) {
        this.context = context;
        this.list = list;
        this.couponId = couponId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coupons, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The position is captured at bind time, so the reported index is the one the row had when
        // it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });

        //优惠类型 1-满减 2-折扣
        if (list.get(position).getCoupon().getCouponType() == 1) {
            // Each type sets both the price block background and the type label background, so a
            // recycled card takes on the colours of its new type.
            holder.couponsPriceLayout.setBackground(ContextCompat.getDrawable(context, R.mipmap.bgshang));
            holder.tvCouponsType.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_yellow));
            holder.tvCouponsType.setText("满减券");
            // The price is cast to int, which drops any fraction: 10.9 shows as 10.
            holder.tvPrice.setText((int) list.get(position).getCoupon().getPrice() + "");
            holder.tvPriceType.setText("元");
        }
        if (list.get(position).getCoupon().getCouponType() == 2) {
            holder.couponsPriceLayout.setBackground(ContextCompat.getDrawable(context, R.mipmap.bglan));
            holder.tvCouponsType.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_blue));
            holder.tvCouponsType.setText("折扣券");
            //没有小数时按整数显示
            if (list.get(position).getCoupon().getDiscount()%1==0){
                holder.tvPrice.setText((int)list.get(position).getCoupon().getDiscount()+"");
            }else {
                holder.tvPrice.setText(list.get(position).getCoupon().getDiscount() + "");
            }
            holder.tvPriceType.setText("折");
        }

        //优惠券使用条件 1-无限制 2-满金额 4-最多抵扣金额
        switch (list.get(position).getCoupon().getUsedCondition()) {
            case 1:
                holder.tvPriceHint.setText("无限制条件");
                break;
            case 2:
                // Only the deducted price is cast to int; the threshold is appended exactly as its
                // getter returns it.
                holder.tvPriceHint.setText("满" + list.get(position).getCoupon().getFullCoupon() + "减" + ((int)list.get(position).getCoupon().getPrice()) + "元");
                break;
            case 4:
                holder.tvPriceHint.setText("最高抵扣" + list.get(position).getCoupon().getMaxDiscountPrice() + "元");
                break;
        }

        holder.tvCouponsLimitShop.setText("仅限" + list.get(position).getCoupon().getUnitName() + "使用");

        // TextUtils.isEmpty treats both null and "" as no expiry, so either one shows the
        // long-term text.
        if (TextUtils.isEmpty(list.get(position).getCoupon().getExpiredDate())) {
            holder.tvCouponsLimitTime.setText("长期有效");
        } else {
            holder.tvCouponsLimitTime.setText(list.get(position).getCoupon().getExpiredDate());
        }

        //标记当前已选中的优惠券
        if (TextUtils.equals(couponId, list.get(position).getUserCouponId())){
            holder.seleteIm.setVisibility(View.VISIBLE);
        }else {
            holder.seleteIm.setVisibility(View.GONE);
        }

        holder.tvCouponsTypeName.setText(list.get(position).getCoupon().getCouponName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setListener(OnRecyItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up every view of a coupon card once per holder, so binds do not repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout couponsPriceLayout;
        TextView tvPrice, tvPriceType, tvPriceHint, tvCouponsType, tvCouponsTypeName, tvCouponsLimitShop, tvCouponsLimitTime, tvScore, tvScoreType, tvRedeemNow;
        RelativeLayout couponsInfoLayout;
        ImageView seleteIm;

        public MyViewHolder(View itemView) {
            super(itemView);
            couponsPriceLayout = (LinearLayout) itemView.findViewById(R.id.item_coupons_price_layout);
            tvPrice = (TextView) itemView.findViewById(R.id.item_coupons_price);
            tvPriceType = (TextView) itemView.findViewById(R.id.item_coupons_price_type);
            tvPriceHint = (TextView) itemView.findViewById(R.id.item_coupons_price_hint);
            couponsInfoLayout = (RelativeLayout) itemView.findViewById(R.id.item_coupons_info_layout);
            tvCouponsType = (TextView) itemView.findViewById(R.id.item_coupons_type);
            tvCouponsTypeName = (TextView) itemView.findViewById(R.id.item_coupons_type_name);
            tvCouponsLimitShop = (TextView) itemView.findViewById(R.id.item_limit_shop);
            tvCouponsLimitTime = (TextView) itemView.findViewById(R.id.item_limit_time);
            tvScore = (TextView) itemView.findViewById(R.id.item_score);
            tvScoreType = (TextView) itemView.findViewById(R.id.item_score_title);
            tvRedeemNow = (TextView) itemView.findViewById(R.id.item_redeem_now);
            seleteIm=(ImageView) itemView.findViewById(R.id.item_coupons_selected);
        }
    }
}
