/*
 * Adds gutters around the cards of a staggered grid, but only for the content holders of two
 * adapters; every other row keeps zero offsets. Each card gets a top gap, and its side insets
 * depend on its column. The first column gets a wide outer edge and a narrow inner edge, and the
 * other columns get the reverse.
 */
package com.norravex.bhs.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norravex.bhs.adapter.Find1Adapter;
import com.norravex.bhs.adapter.TopicItemDetailAdapter;
import com.norravex.bhs.util.Utils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = SpaceItemDecoration.class.getName();
    private int spanCount;
    /**
     * The spacing values are converted from dp to pixels once, when the decoration is constructed.
     */
    private int space12;
    private int space10;
    private int space5;
    private Context context;

    public SpaceItemDecoration(Context context, int spanCount) {
        this.space12 = Utils.dip2px(context, 12.0f);
        this.space10 = Utils.dip2px(context, 10.0f);
        this.space5 = Utils.dip2px(context, 5.0f);
        this.context = context;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base implementation zeroes the rect, which is what rows outside the listed holder
        // types end up with.
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildViewHolder(view) instanceof Find1Adapter.ContentTopHolder ||
                parent.getChildViewHolder(view) instanceof Find1Adapter.ContentOtherHolder ||
                parent.getChildViewHolder(view) instanceof TopicItemDetailAdapter.TopicContentOtherHolder) {
            // The cast requires a StaggeredGridLayoutManager; under any other layout manager it
            // throws ClassCastException.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            outRect.top = space10;
            // With spanCount 2, column 0 gets 12dp left and 5dp right, and column 1 gets 5dp left
            // and 12dp right. The gap between columns is then 10dp, matching the top gap.
            if (layoutParams.getSpanIndex() % spanCount == 0) {
                outRect.left = space12;
                outRect.right = space5;
            } else {
                outRect.left = space5;
                outRect.right = space12;
            }
        }
    }
}
