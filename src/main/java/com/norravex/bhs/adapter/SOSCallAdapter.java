/*
 * Lists emergency call entries, each row showing a name, a number and one of three controls chosen
 * by two flags fixed at construction: a call icon, a cancel label or a confirm label. Row taps are
 * forwarded by position to a listener supplied through setListener.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.R;
import com.norravex.bhs.listener.OnRecyItemClickListener;

import java.util.List;

public class SOSCallAdapter extends RecyclerView.Adapter<SOSCallAdapter.MyViewHolder> {
    private Context context;
    /**
     * Parallel to callnumberList by index; it must be at least as long, since getItemCount counts
     * numbers while onBindViewHolder reads both lists at the same position.
     */
    private List<String> callnameList;
    private List<String> callnumberList;
    private boolean isEditor;
    private boolean isComcommonUse;
    private OnRecyItemClickListener listener;

    public SOSCallAdapter(Context context, List<String> callnames, List<String> callnumbers, boolean isEditor, boolean isComcommonUse) {
        this.context = context;
        this.callnameList = callnames;
        this.callnumberList = callnumbers;
        this.isEditor = isEditor;
        this.isComcommonUse = isComcommonUse;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sos_call, parent, false));
    }

    @Override
    public int getItemCount() {
        return callnumberList.size();
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // With both flags true, rows 0 and 1 show the call icon and later rows the cancel label;
        // with isComcommonUse false and isEditor true, only the confirm label shows; every other
        // case shows only the call icon. Example: both true with four entries gives icons on rows
        // 0 and 1 and cancel labels on rows 2 and 3.
        if (isComcommonUse) {//添加过常用联系人
            if (isEditor) {//编辑模式
                if (position < 2) {
                    holder.confirmCommonTv.setVisibility(View.GONE);
                    holder.cancelCommonTv.setVisibility(View.GONE);
                    holder.callIm.setVisibility(View.VISIBLE);
                } else {
                    holder.confirmCommonTv.setVisibility(View.GONE);
                    holder.cancelCommonTv.setVisibility(View.VISIBLE);
                    holder.callIm.setVisibility(View.GONE);
                }
            } else {//普通模式
                holder.confirmCommonTv.setVisibility(View.GONE);
                holder.cancelCommonTv.setVisibility(View.GONE);
                holder.callIm.setVisibility(View.VISIBLE);
            }
        } else {//没添加过常用联系人
            if (isEditor) {
                holder.confirmCommonTv.setVisibility(View.VISIBLE);
                holder.cancelCommonTv.setVisibility(View.GONE);
                holder.callIm.setVisibility(View.GONE);
            } else {
                holder.confirmCommonTv.setVisibility(View.GONE);
                holder.cancelCommonTv.setVisibility(View.GONE);
                holder.callIm.setVisibility(View.VISIBLE);
            }
        }

        // position is captured at bind time and the handler is replaced on each rebind, so a
        // recycled row reports its new position; setListener must be called before the first tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
        holder.callNumber.setText(callnumberList.get(position));
        holder.callName.setText(callnameList.get(position));
    }

    public void setListener(OnRecyItemClickListener listener) {
        this.listener = listener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView callName;
        TextView callNumber;
        ImageView callIm;
        TextView cancelCommonTv;
        TextView confirmCommonTv;

        public MyViewHolder(View view) {
            super(view);
            callName = view.findViewById(R.id.call_name);
            callNumber = view.findViewById(R.id.call_number);
            callIm = view.findViewById(R.id.im_call);
            cancelCommonTv = view.findViewById(R.id.cancel_common);
            confirmCommonTv = view.findViewById(R.id.confirm_common);
        }
    }
}
