/*
 * Spaces a vertical list with 20dp between neighbours, 10dp from each side, and no outer margin
 * above the first item or below the last.
 */
package com.norravex.bhs.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.util.Utils;

public class SpaceItemDecoration5 extends RecyclerView.ItemDecoration {

    private int space5;
    private Context context;

    public SpaceItemDecoration5(Context context) {
        this.space5 = Utils.dip2px(context, 5.0f);
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int index = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();
        // A lone item takes this branch and gets 0 top and 10dp bottom.
        if (index == 0) {
            outRect.top = 0;
            outRect.bottom = space5 * 2;
        } else if (index == count - 1) {
            outRect.top = space5 * 2;
            outRect.bottom = 0;
        } else {
            outRect.top = space5 * 2;
            outRect.bottom = space5 * 2;
        }
    }
}
