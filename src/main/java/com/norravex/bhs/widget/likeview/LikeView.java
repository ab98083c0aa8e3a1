/*
 * Lays out an 18dp icon and a 12sp count in a row. show() redraws both from hasLike and likeCount
 * after every change, and the constructor calls it once so the not-liked, zero state is visible at
 * once. Only setAnimal adjusts the count itself. The two setters replace the values as given.
 */
package com.norravex.bhs.widget.likeview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.DisplayUtils;

/**
 * Thumb icon with the like count. A tap only asks the listener (with the current state); the
 * owner sends the request and, once it succeeds, calls setAnimal with the new state, which moves
 * the count by one and pops the icon. setHasLike and setLikeCount set the shown values directly.
 */
public class LikeView extends LinearLayout {
    private final ImageView icon;
    private final TextView count;
    private boolean hasLike;
    private int likeCount;
    private OnLikeListeners mListener;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        icon = new ImageView(context);
        int size = DisplayUtils.dp2px(context, 18);
        addView(icon, new LayoutParams(size, size));
        count = new TextView(context);
        count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        count.setPadding(DisplayUtils.dp2px(context, 4), 0, 0, 0);
        addView(count);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Passes the current state, not the toggled one, so the listener decides
                    // between liking and unliking.
                    mListener.like(hasLike);
                }
            }
        });
        show();
    }

    public void setHasLike(boolean hasLike) {
        this.hasLike = hasLike;
        show();
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
        show();
    }

    public void setAnimal(boolean like) {
        hasLike = like;
        // The count never drops below zero. Unliking at 0 stays 0, and liking at 4 gives 5.
        likeCount = Math.max(0, likeCount + (like ? 1 : -1));
        show();
        // Grows to 1.4 times its size around the icon's centre in 150 ms, then reverses once,
        // about 300 ms in all.
        ScaleAnimation pop = new ScaleAnimation(1f, 1.4f, 1f, 1.4f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        pop.setDuration(150);
        pop.setRepeatCount(1);
        pop.setRepeatMode(ScaleAnimation.REVERSE);
        icon.startAnimation(pop);
    }

    private void show() {
        icon.setImageResource(hasLike ? R.mipmap.social_events_liked : R.mipmap.social_events_like);
        count.setTextColor(hasLike ? 0xFF387CF8 : 0xFF8A898C);
        // A zero count shows the localized label instead of "0".
        count.setText(likeCount > 0 ? String.valueOf(likeCount) : NowLanguage.getLanguageString("a_event_like"));
    }

    public void setOnLikeListeners(OnLikeListeners listener) {
        this.mListener = listener;
    }

    public interface OnLikeListeners {
        void like(boolean like);
    }
}
