package com.norravex.bhs.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.util.Utils;

/**
 * Horizontal spacing: 5dp on inner sides gives 10dp between items, with no space at the outer ends.
 */
public class SpaceItemDecoration7 extends RecyclerView.ItemDecoration {

    private int space5;

    public SpaceItemDecoration7(Context context) {
        this.space5 = Utils.dip2px(context, 5.0f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int index = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();
        outRect.left = index == 0 ? 0 : space5;
        outRect.right = index == count - 1 ? 0 : space5;
    }
}
