/*
 * Shows service types as radio buttons with labels and keeps one choice in mSelectedItem. Each
 * bind checks only the row at that position and sets the button background from the item's key. A
 * click on a different row stores it, rebinds all rows so the earlier button unchecks, and reports
 * the position to the listener from setListener. Clicking the row already chosen does nothing and
 * reports nothing.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.R;
import com.norravex.bhs.beans.OneKeyDB;
import com.norravex.bhs.listener.OnRecyItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BespeakOnLineAdapter extends RecyclerView.Adapter<BespeakOnLineAdapter.MyViewHolder> {


    private Context context;
    private List<OneKeyDB.DataBean.ServiceTypeBean> list;
    /**
     * -1 means no row is chosen, so every button starts unchecked.
     */
    private int mSelectedItem = -1;//点击的第几个Item
    private OnRecyItemClickListener listener;
    public BespeakOnLineAdapter(Context context, List<OneKeyDB.DataBean.ServiceTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    private List<Boolean> mRadioButtonStatusList=new ArrayList<>();

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bespeak_kind, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.textView.setText(list.get(position).getValue());
        setImage(holder.radioButton,list.get(position).getKey());

        // Set on every bind, because recycled holders keep their old checked state.
        holder.radioButton.setChecked(mSelectedItem == position);
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //判断当前的item和上次点击的不同则选中
                if (position != mSelectedItem) {
                    holder.radioButton.setChecked(true);
                    //更新点击的条目
                    mSelectedItem = position;


                    //局部更新数据
                    notifyItemRangeChanged(0, list.size());
                    // The listener is called only when the choice changes, and it must be set by
                    // then.
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setListener(OnRecyItemClickListener listener) {
        this.listener = listener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        RadioButton radioButton;
        TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            radioButton = (RadioButton) itemView.findViewById(R.id.item_bespeak_kind_rb);
            textView = (TextView) itemView.findViewById(R.id.item_bespeak_kind_tv);

        }
    }

    /**
     * Picks a background drawable by key; the key must match a listed value exactly, and any other
     * key gets the same rb_qita background as 0x100.
     */
    private void setImage(RadioButton radioButton,int key){
        switch (key){
            case 0x1:
                radioButton.setBackgroundResource(R.drawable.rb_baoyang);
                break;
            case 0x2:
                radioButton.setBackgroundResource(R.drawable.rb_meirong);
                break;
            case 0x8:
                radioButton.setBackgroundResource(R.drawable.rb_xiche);
                break;
            case 0x10:
                radioButton.setBackgroundResource(R.drawable.rb_weixiu);
                break;
            case 0x20:
                radioButton.setBackgroundResource(R.drawable.rb_jiazhuang);
                break;
            case 0x40:
                radioButton.setBackgroundResource(R.drawable.rb_nianshen);
                break;
            case 0x100:
                radioButton.setBackgroundResource(R.drawable.rb_qita);
                break;
            default:
                radioButton.setBackgroundResource(R.drawable.rb_qita);
                break;
        }
    }

}
