/*
 * Spaces a vertical list with 10dp between neighbours, 5dp from each side. The first item gets
 * 10dp above it and the last item gets 10dp below it.
 */
package com.norravex.bhs.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.util.Utils;

public class SpaceItemDecoration3 extends RecyclerView.ItemDecoration {

    private int space5;
    private Context context;

    public SpaceItemDecoration3(Context context) {
        this.space5 = Utils.dip2px(context, 5.0f);
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int index = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();
        // A lone item takes this branch and gets 10dp top and 5dp bottom.
        if (index == 0) {
            outRect.top = space5 * 2;
            outRect.bottom = space5;
        } else if (index == count - 1) {
            outRect.top = space5;
            outRect.bottom = space5 * 2;
        } else {
            outRect.top = space5;
            outRect.bottom = space5;
        }
    }
}
