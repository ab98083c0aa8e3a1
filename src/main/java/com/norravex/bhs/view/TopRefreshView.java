package com.norravex.bhs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The narrow "see more" label revealed at the end of the topic strip by EasyPullLayoutJ, written
 * one character per line. idle asks to keep pulling, ready to let go; after triggered it shows the
 * idle text again for the next pull.
 */
public class TopRefreshView extends AppCompatTextView {
    private static final String IDLE = "滑动查看更多";
    private static final String READY = "释放查看更多";

    public TopRefreshView(Context context) {
        this(context, null);
    }

    public TopRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEms(1);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setTextColor(0xFF8A898C);
        setText(IDLE);
    }

    public void idle() {
        setText(IDLE);
    }

    public void ready() {
        setText(READY);
    }

    public void triggered() {
        setText(IDLE);
    }
}
