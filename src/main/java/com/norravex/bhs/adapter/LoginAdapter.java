package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.R;
import com.norravex.bhs.listener.OnRecyTwoItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LoginAdapter extends RecyclerView.Adapter<LoginAdapter.MyViewHolder> {
    private Context context;
    private OnRecyTwoItemClickListener listener;
    /**
     * The constructor replaces this with the caller's list reference, so the adapter reads that
     * list directly and changes to it appear after a notify call.
     */
    private List<String> list = new ArrayList<>();


    public LoginAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_name, parent, false));
    }

    /**
     * Click handlers capture the position from bind time. listener is dereferenced without a null
     * check, so setListener must run before any row or icon is clicked.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.userName.setText(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
        holder.deleteIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemViewClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the name text and the delete icon once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView userName;
        ImageView deleteIm;

        public MyViewHolder(View itemView) {
            super(itemView);
            userName = (TextView) itemView.findViewById(R.id.item_username);
            deleteIm = (ImageView) itemView.findViewById(R.id.item_username_delete);

        }
    }


    public void setListener(OnRecyTwoItemClickListener listener) {
        this.listener = listener;
    }
}
