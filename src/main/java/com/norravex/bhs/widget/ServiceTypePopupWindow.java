/*
 * Full-screen popup that shows a service name, a price and a three-column grid of entries, and
 * reports which entry was picked. The constructor stores its inputs and calls init, which inflates
 * the layout, finds the views and wires the close and confirm buttons, builds the grid and its
 * adapter, then fills in the name and the first entry's price. Taps in the grid update the shown
 * price and the stored position in type. The confirm button hands that position to the listener
 * registered through setCarTypeList, so that call must come before the user can confirm.
 */
package com.norravex.bhs.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.R;
import com.norravex.bhs.adapter.CarTpyeAdapter;
import com.norravex.bhs.beans.NamesInfo;
import com.norravex.bhs.listener.OnRecyCbClickListener;

import java.util.List;

/**
 * 车辆维修服务选择项目
 */
public class ServiceTypePopupWindow extends PopupWindow {
    private Context context;
    private ImageView mImClose;
    private TextView mTvName;
    private TextView mTvPrice;
    private RecyclerView mRecyclerView;
    private Button mButton;
    private List<NamesInfo> carTypeList;
    private CarTpyeAdapter mAdapter;

    /**
     * Shown as the title; set once in the constructor and never changed afterwards.
     */
    private String serviceName;
    // 当前选中条目的位置，未选中时为 -1
    private int type = 0;

    /**
     * carTypeList needs at least one entry, because setData reads index 0. The same list object is
     * read by the span lookup and passed to the adapter.
     */
    public ServiceTypePopupWindow(Context context, List<NamesInfo> carTypeList, String serviceName) {
        this.context = context;
        this.carTypeList = carTypeList;
        this.serviceName = serviceName;
        init();
    }

    private void init() {
        // Inflated with no parent, so the root's own layout params are not resolved against one;
        // the popup's size is set explicitly on the next lines instead.
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_service_type, null);
        setContentView(inflate);
        //设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);


        // The views must be found first, because initRecy and setData use mRecyclerView, mTvName
        // and mTvPrice.
        initByid(inflate);
        initRecy();
        setData();

        //是否外部点击
        setOutsideTouchable(true);
        //是否点击
        setTouchable(true);
        // A focusable popup receives key events, so the back key can dismiss it.
        setFocusable(true);
        //设置点击外部消失
        setBackgroundDrawable(new BitmapDrawable());
        //设置动画
        setAnimationStyle(R.style.popwin_anim_style);

    }

    private void initByid(View inflate) {
        mImClose = inflate.findViewById(R.id.im_close);
        mTvName = inflate.findViewById(R.id.tv_service_name);
        mTvPrice = inflate.findViewById(R.id.tv_service_price);
        mRecyclerView = inflate.findViewById(R.id.recyclerview);
        mButton = inflate.findViewById(R.id.btn_confirm);

        mImClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the last checked position, or 0 if nothing was tapped. The listener must be
                // set before this button is pressed.
                mPopupWindowListener.onPopItemClickListener(type);
                dismiss();
            }
        });
    }

    private void setData() {
        mTvName.setText(serviceName);
        // Shows the first entry's price until the user taps another entry; an empty list throws
        // IndexOutOfBoundsException here.
        mTvPrice.setText("¥" + carTypeList.get(0).getPrice());
    }


    private void initRecy() {
        // Three columns; the span lookup below decides how many columns each entry takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        // 当某一个条目的spanSize返回多少  那么当前条目就占据几列
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Names shorter than 10 characters take one column, so up to three fit in a row;
                // longer names take all 3 columns. For example, a 4-character name takes 1 column
                // and a 12-character name takes a whole row. A null name throws here.
                String name = carTypeList.get(i).getName();
                if (name.length()<10) {
                    return 1;
                }
                return 3;
            }
        });

        mAdapter = new CarTpyeAdapter(context, carTypeList);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setListener(new OnRecyCbClickListener() {
            @Override
            public void onItemClick(int position, boolean isCheck) {
                // The price follows the last tapped entry.
                mTvPrice.setText("￥"+carTypeList.get(position).getPrice());
                // isCheck false means the tapped entry was unchecked, so type becomes -1 and
                // confirm would pass -1 on.
                if (isCheck) {
                    type = position;
                } else {
                    type = -1;
                }
            }
        });
    }

    public void show(View v) {
        // Centred in the window that v belongs to, with no offset; v only supplies that window.
        showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Stays null until setCarTypeList is called; the confirm button calls it without a null check.
     */
    private PopupWindowListener mPopupWindowListener;

    /**
     * Registers the confirm callback; it does not change the list.
     */
    public void setCarTypeList(PopupWindowListener popWinListener) {
        mPopupWindowListener = popWinListener;
    }

    public interface PopupWindowListener {
        /**
         * Receives the stored position: an index into the list passed to the constructor, 0 by
         * default, or -1 after an unchecking tap.
         */
        void onPopItemClickListener(int position);
    }
}
