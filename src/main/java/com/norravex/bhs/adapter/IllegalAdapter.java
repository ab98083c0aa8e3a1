/*
 * Binds IllegalNewInfo.ListBean records into item_illegal_query rows with address, time,
 * description and three amounts, and lets the user pick one record or open a popup for a record.
 * The isFinsh flag, fixed at construction, decides whether the overdue fee and the handling label
 * show. Selection is single-choice: a checkbox click clears every bean's selected flag, marks one
 * bean, redraws, then calls the listener given to setListener. The popup listener is read at tap
 * time, so setPopupWindowListener affects every popup opened after it.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norravex.bhs.R;
import com.norravex.bhs.beans.IllegalNewInfo;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.OnRecyItemClickListener;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.widget.IllegalPopWindow;

import java.util.ArrayList;
import java.util.List;

public class IllegalAdapter extends RecyclerView.Adapter<IllegalAdapter.MyViewHolder> {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list, so selection flags written
     * here land in the caller's beans.
     */
    private List<IllegalNewInfo.ListBean> list = new ArrayList<>();
    private OnRecyItemClickListener listener;
    /**
     * True hides the overdue fee and the handling label, and the value is passed on to each popup.
     */
    private boolean isFinsh;
    private IllegalPopWindow.PopupWindowListener mPopupWindowListener;

    public IllegalAdapter(Context context, List<IllegalNewInfo.ListBean> list, boolean isFinsh) {
        this.context = context;
        this.list = list;
        this.isFinsh = isFinsh;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_illegal_query, parent, false));
        return holder;
    }

    public void setListener(OnRecyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final IllegalNewInfo.ListBean bean = list.get(position);
        // City and address are joined with no separator.
        holder.tvAddress.setText(bean.getCity() + bean.getAddress());
        // A time of 0 is treated as absent and hides the date row.
        if (bean.getTime() != 0) {
            holder.dateTv.setVisibility(View.VISIBLE);
            holder.dateTv.setText(TextEmptyUtils.isEmpty(TimeHelpUtils.stampToDateWithoutS(bean.getTime())));
        } else {
            holder.dateTv.setVisibility(View.GONE);
        }
        holder.tvContent.setText(TextEmptyUtils.isEmpty(bean.getAction()));
        holder.tvIntegral.setText(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips8") + bean.getScore());
        holder.tvFine.setText(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips9") + bean.getMoney());
        holder.tvOverdueFine.setText(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips10") + bean.getServiceFee());

        // imMore is visible in both branches; only the overdue fee and the handling label depend
        // on isFinsh.
        if (isFinsh) {
            holder.tvOverdueFine.setVisibility(View.GONE);
            holder.tvCanChoose.setVisibility(View.GONE);
            holder.imMore.setVisibility(View.VISIBLE);
        } else {
            holder.tvOverdueFine.setVisibility(View.VISIBLE);
            holder.tvCanChoose.setVisibility(View.VISIBLE);
            holder.imMore.setVisibility(View.VISIBLE);

        }
        if (bean.isCanHandle()) {
            holder.tvCanChoose.setTextColor(ContextCompat.getColor(context, R.color.color_387CF8));
            // Only state 0 gets a visible, clickable checkbox; states 1 and 2 hide it but keep its
            // space with INVISIBLE. Any other state matches no case, so only the text color is
            // set, and label, background and checkbox keep what this holder last showed.
            switch (bean.getState()) {
                case 0:
                    holder.tvCanChoose.setText(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips11"));
                    holder.tvCanChoose.setBackgroundResource(R.drawable.shape_round_80acfc);
                    holder.checkbox.setClickable(true);
                    holder.checkbox.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    holder.tvCanChoose.setText(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips12"));
                    holder.tvCanChoose.setBackgroundResource(R.drawable.shape_round_80acfc);
                    holder.checkbox.setClickable(false);
                    holder.checkbox.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    holder.tvCanChoose.setText(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips13"));
                    holder.tvCanChoose.setBackgroundResource(R.drawable.shape_round_80acfc);
                    holder.checkbox.setClickable(false);
                    holder.checkbox.setVisibility(View.INVISIBLE);
                    break;
            }
        } else {
            // Records that cannot be handled get a grey label and an invisible, unclickable
            // checkbox, whatever their state.
            holder.tvCanChoose.setTextColor(ContextCompat.getColor(context, R.color.color_8A898C));
            holder.tvCanChoose.setText(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips14"));
            holder.tvCanChoose.setBackgroundResource(R.drawable.shape_rounde_e5e5e5);
            holder.checkbox.setClickable(false);
            holder.checkbox.setVisibility(View.INVISIBLE);
        }
        // The status comes from state alone, apart from canHandle: 1 and 2 reuse the tips12 and
        // tips13 strings, and any other value falls back to tips16.
        if (bean.getState() == 1) {
            holder.tvStatus.setText(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips12"));
        } else if (bean.getState() == 2) {
            holder.tvStatus.setText(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips13"));
        } else {
            holder.tvStatus.setText(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips16"));
        }
        // Restores each recycled checkbox to its bean's flag before the new click listener is
        // attached.
        holder.checkbox.setChecked(bean.isSelected());

        //每个checkbox监听事件时传入当前条目的position（标号）
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先设置所有的selected都为false，这样就保证同时只能有一个条目被选中
                for (IllegalNewInfo.ListBean mdl : list) {
                    mdl.setSelected(false);
                }
                // 然后再将当前条目的selected设为true表示选中了
                list.get(position).setSelected(true);
                // A full redraw makes every row's checkbox show the cleared flags. For example,
                // with rows 0 to 2 and row 0 selected, tapping row 2 leaves only row 2 checked.
                notifyDataSetChanged();
                // position is the one captured at this bind, not the holder's current position.
                listener.onItemClick(position);
            }
        });
        holder.imMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new popup from the record id and isFinsh. The listener is
                // attached after the popup is shown, using whatever setPopupWindowListener last
                // stored.
                IllegalPopWindow mIllegalPopWindow = new IllegalPopWindow(context, list.get(position).getId(), isFinsh);
                mIllegalPopWindow.showAsDropDown(holder.imMore);
                mIllegalPopWindow.setListener(mPopupWindowListener);
            }
        });
    }

    public void setPopupWindowListener(IllegalPopWindow.PopupWindowListener mPopupWindowListener) {
        this.mPopupWindowListener = mPopupWindowListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.tv_can_choose)
        TextView tvCanChoose;
        @BindView(R.id.im_more)
        ImageView imMore;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_integral)
        TextView tvIntegral;
        @BindView(R.id.tv_fine)
        TextView tvFine;
        @BindView(R.id.tv_overdue_fine)
        TextView tvOverdueFine;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        /**
         * ButterKnife.bind fills the annotated fields from view, so every id above must exist in
         * item_illegal_query.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
