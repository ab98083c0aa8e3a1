/*
 * Draws the index letters evenly over the view's height and maps touch positions back to the same
 * slots. setIndexText replaces the letters and clears the highlight; touching highlights the slot
 * under the finger and tints the background until the finger lifts or the gesture is cancelled.
 */
package com.norravex.bhs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norravex.bhs.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Letter index bar beside the brand list. setIndexText gives the letters, top to bottom; touching
 * or sliding over one reports it to the listener, once per change of letter.
 */
public class MyCarListView extends View {
    private final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * Index of the highlighted letter, -1 for none.
     */
    private int choose = -1;

    public MyCarListView(Context context) {
        this(context, null);
    }

    public MyCarListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DisplayUtils.dp2px(context, 12));
    }

    public void setIndexText(List<Character> indexChar) {
        letters.clear();
        for (Character c : indexChar) {
            letters.add(String.valueOf(c));
        }
        choose = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        float slot = (float) getHeight() / letters.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == choose ? 0xFF387CF8 : 0xFF666666);
            paint.setFakeBoldText(i == choose);
            // Each letter gets height/size pixels, and the baseline is shifted by half of ascent
            // plus descent so the glyph's middle sits on the slot's middle. Example: height 520
            // with 26 letters gives slots of 20, so letter 0 is centred at y 10.
            float baseline = slot * i + slot / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            // Returning false with no letters declines the gesture, so none of its later events
            // arrive.
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            setBackgroundColor(0x00000000);
            invalidate();
            // Lifting clears the highlight without a callback.
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            setBackgroundColor(0x22000000);
        }
        // Same slot maths as drawing: y 105 in a 520 px bar with 26 letters gives 5.25, cast to 5.
        // The cast truncates toward zero, so a finger less than one slot above the top still maps
        // to 0; indexes outside the list are ignored.
        int index = (int) (event.getY() / getHeight() * letters.size());
        if (index >= 0 && index < letters.size() && index != choose) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(letters.get(index));
            }
            invalidate();
        }
        // Returning true keeps the gesture's move events coming, so sliding updates the letter.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
