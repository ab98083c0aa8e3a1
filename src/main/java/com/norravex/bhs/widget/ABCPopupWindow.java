/*
 * Builds a full-screen popup around an eight-column grid of the 26 capital letters, which are
 * filled in once by the constructor and shown through ProvincePopAdapter. A tap on a cell looks up
 * the letter at that adapter position in mList, hands it to the listener if one is set, and then
 * dismisses the popup. A tap on the content view around the grid dismisses the popup without
 * choosing a letter. show centres the popup over the window of the given anchor.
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
 * The letter after the province on a plate: a full-screen grid of A to Z in the same layout as
 * ProvincePopupWindow. Picking one passes it to the listener and closes the popup.
 */
public class ABCPopupWindow extends PopupWindow {
    /**
     * Holds the letters in order, so adapter position 0 is "A" and position 25 is "Z"; the click
     * handler reads this list directly by position.
     */
    private final List<String> mList = new ArrayList<>();
    private PopupWindowListener mListener;

    public ABCPopupWindow(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_province_layout, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Counts from 'A' to 'Z' inclusive, giving 26 entries: three full rows of eight and a last
        // row of two (26 = 3 * 8 + 2).
        for (char c = 'A'; c <= 'Z'; c++) {
            mList.add(String.valueOf(c));
        }
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
        ProvincePopAdapter adapter = new ProvincePopAdapter(R.layout.item_province);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 8));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(mList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is optional; without one a tap still closes the popup.
                if (mListener != null) {
                    mListener.onPopItemClickListener(mList.get(position));
                }
                dismiss();
            }
        });
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        // PopupWindow needs a non-null background drawable for outside touches and the back key to
        // close it on older platform releases.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.popwin_anim_style);
        // Only taps that no grid cell handles reach the content view, so these close the popup
        // without a pick.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setListener(PopupWindowListener listener) {
        this.mListener = listener;
    }

    public interface PopupWindowListener {
        void onPopItemClickListener(String item);
    }

    /**
     * The anchor only supplies the window; the popup is centred with no offset.
     */
    public void show(View view) {
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
