/*
 * Keeps single selection across RadioButtons at any depth by attaching one shared check listener
 * to each button it finds and recording the checked button's id in checkedId. When a button
 * reports being checked, setCheckedId unchecks the previous one through findViewById, which
 * searches nested layouts too, and then tells the group's listener. getCheckedRadioButtonId
 * returns View.NO_ID until a button is checked.
 */
package com.norravex.bhs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit inside nested layouts (rows of buttons), not only as
 * direct children. Checking one unchecks the others and reports the new id.
 */
public class LiumRadioGroup extends LinearLayout {
    private int checkedId = View.NO_ID;
    /**
     * True only while setCheckedId unchecks the old button, so the child listener ignores that
     * change.
     */
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener mListener;
    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            setCheckedId(buttonView.getId());
        }
    };

    public LiumRadioGroup(Context context) {
        super(context);
    }

    public LiumRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This walks the whole tree again after inflation; resetting the same listener changes
        // nothing, and the checkedId test in bind skips a button already recorded.
        bind(this);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only views added directly to this group are seen here, with whatever they contain at
        // that moment; buttons added later inside a nested layout get no listener.
        bind(child);
    }

    private void bind(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // Buttons without an id get a generated one, since checkedId and findViewById
                // identify buttons only by id.
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(childListener);
            if (button.isChecked() && checkedId != button.getId()) {
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bind(group.getChildAt(i));
            }
        }
    }

    private void setCheckedId(int id) {
        int old = checkedId;
        checkedId = id;
        // Example: A is checked and the user taps B; old is A, so A is unchecked and the listener
        // gets B. Reporting the current id again does nothing.
        if (old != View.NO_ID && old != id) {
            View oldButton = findViewById(old);
            if (oldButton instanceof RadioButton) {
                protectFromCheckedChange = true;
                ((RadioButton) oldButton).setChecked(false);
                protectFromCheckedChange = false;
            }
        }
        if (mListener != null && old != id) {
            mListener.onCheckedChanged(this, id);
        }
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(LiumRadioGroup group, int checkedId);
    }
}
