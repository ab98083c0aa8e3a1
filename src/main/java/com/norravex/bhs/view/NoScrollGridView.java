package com.norravex.bhs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * A GridView that shows all its rows (for use inside a scrolling list) and lets the owner decide
 * about touches that start on no cell: with a listener set, such a gesture is not handled by the
 * grid and the listener's answer is returned, so false passes it on to the row underneath.
 */
public class NoScrollGridView extends GridView {
    private OnTouchInvalidPositionListener mListener;
    private boolean touchOnNoCell;

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expand = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expand);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Decided once per gesture, on the down.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchOnNoCell = mListener != null && pointToPosition((int) ev.getX(), (int) ev.getY()) == INVALID_POSITION;
        }
        if (touchOnNoCell) {
            return mListener.onTouchInvalidPosition(ev.getActionMasked());
        }
        return super.onTouchEvent(ev);
    }

    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        this.mListener = listener;
    }

    public interface OnTouchInvalidPositionListener {
        /**
         * action is the touch's masked action; return true to consume the touch.
         */
        boolean onTouchInvalidPosition(int action);
    }
}
