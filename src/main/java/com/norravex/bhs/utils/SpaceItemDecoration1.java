/*
 * Spaces a horizontal row of items by adapter position. The first item gets a 12dp start margin,
 * the last item gets a 5dp end margin, and neighbours are separated by two half-gaps of 6dp.
 */
package com.norravex.bhs.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.util.Utils;

public class SpaceItemDecoration1 extends RecyclerView.ItemDecoration {

    private int space12;
    private int space10;
    private int space5;
    private Context context;

    public SpaceItemDecoration1(Context context) {
        this.space12 = Utils.dip2px(context, 12.0f);
        this.space10 = Utils.dip2px(context, 10.0f);
        this.space5 = Utils.dip2px(context, 5.0f);
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A list with one item takes the first branch, since it is checked before the last-item
        // case.
        int index = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();
        if (index == 0) {
            outRect.left = space12;
            // Halving the pixel value uses integer division. For example, 33 px gives 16, so
            // neighbours end up 32 px apart.
            outRect.right = space12 / 2;
        } else if (index == count - 1) {
            outRect.left = space12 / 2;
            outRect.right = space5;
        } else {
            outRect.left = space12 / 2;
            outRect.right = space12 / 2;
        }
    }
}
