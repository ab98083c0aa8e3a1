/*
 * Renders one order row. It fills the shop and service names, picks the secondary text line from
 * the order type and shows the paid amount. It then uses the order state, refined by type, to set
 * the status label and to decide which of the left, right and delete buttons appear and what they
 * say. Every bind starts by hiding all three buttons, so a recycled row never keeps buttons from
 * an earlier order, and each state branch re-shows only what it needs. Button taps arrive as child
 * clicks identified by view id, while whole-row clicks are swallowed.
 */
package com.norravex.bhs.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.OrderListBeans;
import com.norravex.bhs.util.MathUtils;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBeans.DataBean,BaseViewHolder> {
    public OrderListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListBeans.DataBean item) {
        // All three buttons are registered on every bind, even when hidden, so the child-click
        // handler must tell them apart by view id, and the same button can carry different labels
        // depending on state.
        holder.addOnClickListener(R.id.btn_right)
                .addOnClickListener(R.id.btn_left).addOnClickListener(R.id.btn_delete);

        // The reset matters for states missing from the switch below: for those, all buttons stay
        // hidden and tv_order_status is not written at all.
        holder.setVisible(R.id.btn_delete,false);
        holder.setVisible(R.id.btn_left,false);
        holder.setVisible(R.id.btn_right,false);

        holder.setText(R.id.tv_shop_name, TextEmptyUtils.isEmpty(item.getSeller(),"4S店"));

        holder.setText(R.id.tv_service_name, TextEmptyUtils.isEmpty(item.getProductName(),"精品服务"));


        // The type decides what tv_book_time shows. Types 4, 7 and any unlisted type overwrite it
        // as well, so a reused row never keeps an earlier row's text.
        switch (item.getType()){
            case 1:
                if (item.getBespokeTime() == null)
                    holder.setText(R.id.tv_book_time,"预约时间：" + "暂未预约");
                else
                    holder.setText(R.id.tv_book_time,"预约时间" + TimeHelpUtils.stampToDateWithoutS(item.getBespokeTime()));
                break;
            // The text is built from whichever penalty parts are present. For example, fine 200,
            // service fee 0, late fee 10 and score 3 give "罚款¥ 200 滞纳金¥ 10 扣 3分". With everything
            // zero the line becomes empty.
            case 3:
                String tos = "";
                if (!MathUtils.isZero(item.getFineFee()))
                    tos += "罚款¥ " + item.getFineFee() + " ";
                if (!MathUtils.isZero(item.getServiceFee()))
                    tos += "服务费¥ " + item.getServiceFee() + " ";
                if (!MathUtils.isZero(item.getLateFee()))
                    tos += "滞纳金¥ " + item.getLateFee() + " ";
                if (item.getScore() != 0)
                    tos += "扣 " + item.getScore() + "分";
                holder.setText(R.id.tv_book_time, tos);
                break;
            case 4:
                holder.setText(R.id.tv_book_time,"");
                break;
            case 7:
                holder.setText(R.id.tv_book_time,TextEmptyUtils.isEmpty(item.getPlateNumber(),""));
                break;
            default:
                holder.setText(R.id.tv_book_time,"");
                break;
        }


        // The amount is concatenated exactly as the getter returns it, with no rounding or
        // formatting.
        holder.setText(R.id.tv_pay_money,"实付款：¥ " + item.getAmount());

        switch (item.getState()){

            // State 10 shows "已完成". The delete button appears for every type except 9. Type 1 then
            // branches on tasteId: an empty one offers re-buy and evaluate, a present one shows
            // "已评价" with re-buy only.
            case 10:
                if (item.getType() == 9){
                    holder.setVisible(R.id.btn_delete,false);
                }else {
                    holder.setVisible(R.id.btn_delete,true);
                }
                holder.setText(R.id.tv_order_status,"已完成");
                if (item.getType() == 1){
                    if (TextUtils.isEmpty(item.getTasteId())){
                        holder.setText(R.id.tv_order_status,"已完成");
                        holder.setText(R.id.btn_left,"再次购买");
                        holder.setText(R.id.btn_right,"去评价");
                        holder.setVisible(R.id.btn_left,true);
                        holder.setVisible(R.id.btn_right,true);
                    }else {
                        holder.setText(R.id.tv_order_status,"已评价");
                        holder.setText(R.id.btn_left,"再次购买");
                        holder.setVisible(R.id.btn_left,true);
                        holder.setVisible(R.id.btn_right,false);
                    }
                }
                // The non-short-circuit | evaluates every comparison but yields the same result as
                // ||. For these types both action buttons end up hidden, so only the delete button
                // can remain.
                boolean mst = item.getType() == 3|item.getType() == 4|item.getType() == 7|item.getType() == 9;
                if (mst){
                    holder.setText(R.id.tv_order_status,"已完成");
                    holder.setVisible(R.id.btn_left,false);
                    holder.setVisible(R.id.btn_right,false);
                }
                break;

            // State 20 always offers a details button. Delete follows the same type-9 exclusion as
            // state 10.
            case 20:
                holder.setText(R.id.tv_order_status,"退款完成");
                holder.setText(R.id.btn_right,"查看详情");
                holder.setVisible(R.id.btn_left,false);
                holder.setVisible(R.id.btn_right,true);
                if (item.getType() == 9){
                    holder.setVisible(R.id.btn_delete,false);
                }else {
                    holder.setVisible(R.id.btn_delete,true);
                }
                break;


            // State 0 offers pay and cancel, but type 9 gets no cancel button, and delete is never
            // shown for an unpaid order.
            case 0:
                holder.setText(R.id.tv_order_status,"待支付");
                holder.setText(R.id.btn_right,"去付款");
                holder.setText(R.id.btn_left,"取消订单");
                holder.setVisible(R.id.btn_right,true);
                if (item.getType() == 9)
                holder.setVisible(R.id.btn_left,false);
                else
                holder.setVisible(R.id.btn_left,true);
                holder.setVisible(R.id.btn_delete,false);
                break;

            case 1:
                holder.setText(R.id.tv_order_status,"已支付");
                holder.setText(R.id.btn_right,"查看详情");
                holder.setVisible(R.id.btn_left,false);
                holder.setVisible(R.id.btn_right,true);
                holder.setVisible(R.id.btn_delete,false);
                break;

            case -100:
                holder.setText(R.id.tv_order_status,"已关闭");
                holder.setVisible(R.id.btn_left,false);
                holder.setVisible(R.id.btn_right,false);
                holder.setVisible(R.id.btn_delete,false);
                break;

            // In state -200, type 9 shows "已作废" without delete, and all other types show "已取消"
            // with delete. Type 1 gets re-buy. Types 3, 4, 7, 9 and 10 get details only. Type 10
            // appears in this list but not in the state-10 list above.
            case -200:
                if (item.getType() == 9){
                    holder.setText(R.id.tv_order_status,"已作废");
                    holder.setVisible(R.id.btn_delete,false);
                }else {
                    holder.setText(R.id.tv_order_status,"已取消");
                    holder.setVisible(R.id.btn_delete,true);
                }

                if (item.getType() == 1) {
                    holder.setText(R.id.btn_left,"再次购买");
                    holder.setVisible(R.id.btn_right,false);
                    holder.setVisible(R.id.btn_left,true);
                }

                boolean m1 = item.getType() == 3|item.getType() == 4|item.getType() == 7|item.getType() == 9|item.getType() == 10;

                if (m1){
                    holder.setText(R.id.btn_right,"查看详情");
                    holder.setVisible(R.id.btn_right,true);
                    holder.setVisible(R.id.btn_left,false);
                }
                break;

        }


    }

    // Item clicks are ignored; only child views are clickable
    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {}

}
