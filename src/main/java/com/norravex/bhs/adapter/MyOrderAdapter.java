/*
 * Binds each maintenance order in the list to an item_order row showing unit name, remark, price,
 * image and a set of status labels and buttons that depends on the order status.
 * onCreateViewHolder inflates the row, and MyViewHolder looks up its views once. onBindViewHolder
 * then fills them from the DataBean at that position. The order status decides which of the two
 * status labels, the delete icon and the left and right buttons show, and what they say. Taps on
 * the delete icon, the left button and the right button go to the single listener from setListener
 * as its first, second and third callback, each with the bound position.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.OrderInfoDB;
import com.norravex.bhs.listener.OnRecyThreeItemClickListener;

import java.util.List;

/**
 * 我的维保订单适配器
 */
public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.MyViewHolder> {

    /**
     * Backing data, read by position on every bind and for the item count. The adapter keeps this
     * reference, so later changes to the list need a notify call before they show.
     */
    private List<OrderInfoDB.DataBean> list;
    /**
     * Used to inflate rows, load images with Glide and read strings and colors.
     */
    private Context context;

    public MyOrderAdapter(Context context, List<OrderInfoDB.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyOrderAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent still supplies the layout params.
        return new MyViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyOrderAdapter.MyViewHolder holder, final int position) {
        holder.shopName.setText(list.get(position).getUnitName());
        holder.serviceName.setText(list.get(position).getRemark());
        // The remainder of % 1 is zero only for a whole amount. So 25.0 shows as ￥25 through the
        // int cast, while 25.5 keeps its decimals as ￥25.5.
        if (list.get(position).getReceiptsPrice() % 1 == 0) {
            holder.prices.setText("￥" + (int) (list.get(position).getReceiptsPrice()));
        } else {
            holder.prices.setText("￥" + list.get(position).getReceiptsPrice());
        }
        // Glide shows error_im when the image URL fails to load.
        Glide.with(context).load(list.get(position).getImgUrl())
                .error(R.mipmap.error_im).
                into(holder.imageView);
        // Holders are recycled, so every handled status sets the visibility of both status labels,
        // the delete icon and both buttons, and the right button's colors. This keeps an earlier
        // row's state from carrying over.
        switch (list.get(position).getOrderStatus()) {
            // Pending payment: the left button offers cancelling, and the right button, in red,
            // offers paying.
            case 1://待支付
                holder.orderStatus1.setVisibility(View.VISIBLE);
                holder.orderStatus.setVisibility(View.GONE);
                holder.deleteIm.setVisibility(View.GONE);
                holder.orderStatus1.setText(context.getString(R.string.to_be_paid));
                holder.leftTv.setVisibility(View.VISIBLE);
                holder.leftTv.setText(context.getString(R.string.canceled_order));
                holder.rightTv.setVisibility(View.VISIBLE);
                holder.rightTv.setTextColor(ContextCompat.getColor(context, R.color.colorRedDark));
                holder.rightTv.setBackgroundResource(R.drawable.shape_round_red);
                holder.rightTv.setText(context.getString(R.string.to_pay));
                break;
            case 2:  //未处理  //待预约
                holder.orderStatus1.setVisibility(View.VISIBLE);
                holder.orderStatus.setVisibility(View.GONE);
                holder.deleteIm.setVisibility(View.GONE);
                holder.orderStatus1.setText(context.getString(R.string.untreated));
                holder.leftTv.setVisibility(View.GONE);
                holder.rightTv.setTextColor(ContextCompat.getColor(context, R.color.colorRedDark));
                holder.rightTv.setBackgroundResource(R.drawable.shape_round_red);
                holder.rightTv.setVisibility(View.VISIBLE);
                // A bespokeStatus of 0 labels the right button for booking now; any other value
                // labels it for booking details.
                if (list.get(position).getBespokeStatus() == 0) {
                    holder.rightTv.setText("立即预约");
                } else {
                    holder.rightTv.setText("预约详情");
                }
                break;
            // Completed and cancelled rows differ only in the status text and its color. Both show
            // the delete icon and a gray buy-again button.
            case 4://  完成
                holder.orderStatus1.setVisibility(View.GONE);
                holder.orderStatus.setVisibility(View.VISIBLE);
                holder.deleteIm.setVisibility(View.VISIBLE);
                holder.orderStatus.setText(context.getString(R.string.completed));
                holder.orderStatus.setTextColor(ContextCompat.getColor(context, R.color.colorBlack3));
                holder.rightTv.setTextColor(ContextCompat.getColor(context, R.color.colorBlack5));
                holder.rightTv.setBackgroundResource(R.drawable.shape_round_gray7);
                holder.leftTv.setVisibility(View.GONE);
                holder.rightTv.setVisibility(View.VISIBLE);
                holder.rightTv.setText(context.getString(R.string.buy_again));
                break;
            case 8://已取消
                holder.orderStatus1.setVisibility(View.GONE);
                holder.orderStatus.setVisibility(View.VISIBLE);
                holder.deleteIm.setVisibility(View.VISIBLE);
                holder.orderStatus.setText(context.getString(R.string.canceled));
                holder.orderStatus.setTextColor(ContextCompat.getColor(context, R.color.colorBlack8));
                holder.rightTv.setTextColor(ContextCompat.getColor(context, R.color.colorBlack5));
                holder.rightTv.setBackgroundResource(R.drawable.shape_round_gray7);
                holder.leftTv.setVisibility(View.GONE);
                holder.rightTv.setVisibility(View.VISIBLE);
                holder.rightTv.setText(context.getString(R.string.buy_again));
                break;
        }
        // Each listener captures the position passed to this bind, so a click reports that index.
        // setListener must be called before any click, because the listener is used without a null
        // check.
        holder.deleteIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOneItemViewClick(position);
            }
        });
        // Reports to the second callback; only pending-payment rows show this button.
        holder.leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTwoItemViewClick(position);
            }
        });
        // The right button shows for every handled status, so the third callback must look up the
        // order at the reported position to know which action was meant.
        holder.rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onThreeItemViewClick(position);

            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds one row's views, found once per inflated row so that each bind avoids repeating
     * findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView, deleteIm;
        TextView shopName, orderStatus1, orderStatus, serviceName, prices, rightTv, leftTv;

        public MyViewHolder(View view) {
            super(view);

            shopName = (TextView) view.findViewById(R.id.shop_name);
            orderStatus = (TextView) view.findViewById(R.id.order_status);
            orderStatus1 = (TextView) view.findViewById(R.id.order_status1);
            // tv_title receives the order remark during bind.
            serviceName = (TextView) view.findViewById(R.id.tv_title);
            prices = (TextView) view.findViewById(R.id.price_tv);
            rightTv = (TextView) view.findViewById(R.id.right_side_tv);
            leftTv = (TextView) view.findViewById(R.id.left_side_tv);
            imageView = (ImageView) view.findViewById(R.id.im_title);
            deleteIm = (ImageView) view.findViewById(R.id.delete_im);
        }
    }

    /**
     * The one click target for all three buttons; each setListener call replaces it.
     */
    private OnRecyThreeItemClickListener listener;

    public void setListener(OnRecyThreeItemClickListener listener) {
        this.listener = listener;
    }

}
