/*
 * Full-screen popup that lists province abbreviations in an eight-column grid and reports the one
 * tapped. init inflates the layout, finds the RecyclerView and fills it from a fixed list built
 * once in initData. A tap passes the entry at that position to the listener and dismisses. Tapping
 * the root view also dismisses.
 */
package com.norravex.bhs.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.R;
import com.norravex.bhs.adapter.ProvincePopAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部地区省份
 */
public class ProvincePopupWindow extends PopupWindow {
    private RecyclerView mRecyclerView;
    private Context context;
    private ProvincePopAdapter mAdapter;
    /**
     * Built once by initData and shared by the adapter and the click handler, so a grid position
     * maps directly to an index here.
     */
    private List<String> mList;
    private PopupWindowListener mListener;

    public ProvincePopupWindow(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_province_layout, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The RecyclerView must be looked up before initRecy, which uses mRecyclerView.
        initByid(contentView);
        initRecy();
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.popwin_anim_style);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initByid(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerview);
    }

    private void initRecy() {
        // Eight columns: the 31 entries fill three full rows of 8 and a fourth row of 7.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 8);
        mAdapter = new ProvincePopAdapter(R.layout.item_province);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Fills mList first so the adapter receives the complete list.
        initData();
        mAdapter.setNewData(mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is called without a check, so it must be set before the grid can be
                // tapped.
                mListener.onPopItemClickListener(mList.get(position));
                dismiss();
            }
        });
    }

    public void setListener(PopupWindowListener listener) {
        this.mListener = listener;
    }

    public interface PopupWindowListener {
        void onPopItemClickListener(String provinceName);
    }

    /**
     * The order here is the grid order, row by row; adding or removing entries changes the row
     * count.
     */
    private void initData() {
        mList = new ArrayList<>();
        mList.add("京");
        mList.add("沪");
        mList.add("浙");
        mList.add("苏");
        mList.add("粤");
        mList.add("鲁");
        mList.add("晋");
        mList.add("冀");
        mList.add("豫");
        mList.add("川");
        mList.add("渝");
        mList.add("辽");
        mList.add("吉");
        mList.add("黑");
        mList.add("皖");
        mList.add("鄂");
        mList.add("湘");
        mList.add("赣");
        mList.add("闽");
        mList.add("陕");
        mList.add("甘");
        mList.add("宁");
        mList.add("蒙");
        mList.add("津");
        mList.add("贵");
        mList.add("云");
        mList.add("桂");
        mList.add("琼");
        mList.add("青");
        mList.add("新");
        mList.add("藏");
    }

    public void show(View view) {
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }


}
