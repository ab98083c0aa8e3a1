/*
 * Renders one bottom-bar tab in code: a vertical icon-over-title box filling the item, with a
 * small red dot layered over it. The checked flag is stored so that initialize and the colour
 * setters redraw with the current state, while setChecked and setHasMessage override BaseTabItem.
 */
package com.norravex.bhs.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravex.bhs.util.DisplayUtils;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * One tab of MainActivity's bottom bar: an icon over a title, with a red dot for new messages.
 * The checked state swaps icon and title colour.
 */
public class MainTabItemView extends BaseTabItem {
    private final ImageView icon;
    private final TextView title;
    private final View dot;
    private int defaultDrawable, checkedDrawable;
    /**
     * Grey for unchecked and red for checked apply until setTextDefaultColor or
     * setTextCheckedColor replace them.
     */
    private int defaultTextColor = 0xFF484848, checkedTextColor = 0xFFF14A42;
    /**
     * Remembered so the setters below reapply the current state instead of resetting the tab to
     * unchecked.
     */
    private boolean checked;

    public MainTabItemView(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        box.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setGravity(Gravity.CENTER);
        box.addView(title);
        addView(box, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        dot = new View(context);
        GradientDrawable red = new GradientDrawable();
        red.setShape(GradientDrawable.OVAL);
        red.setColor(0xFFF44336);
        dot.setBackground(red);
        dot.setVisibility(GONE);
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dp(8), dp(8), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        dotParams.topMargin = dp(4);
        // With horizontal centring the left margin moves the dot 14 dp right of centre, so its 8
        // dp span covers centre+10 to centre+18 dp and overlaps the last 2 dp of the 24 dp icon,
        // which ends 12 dp right of centre.
        dotParams.leftMargin = dp(14);
        addView(dot, dotParams);
    }

    private int dp(float dp) {
        return DisplayUtils.dp2px(getContext(), dp);
    }

    /**
     * Until this runs both drawable ids are 0; it reapplies the stored checked state, so
     * initializing a tab that is already checked shows the checked icon.
     */
    public void initialize(int drawable, int checkedDrawable, String text) {
        this.defaultDrawable = drawable;
        this.checkedDrawable = checkedDrawable;
        title.setText(text);
        setChecked(checked);
    }

    public void setTextDefaultColor(int color) {
        defaultTextColor = color;
        setChecked(checked);
    }

    public void setTextCheckedColor(int color) {
        checkedTextColor = color;
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        icon.setImageResource(checked ? checkedDrawable : defaultDrawable);
        title.setTextColor(checked ? checkedTextColor : defaultTextColor);
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        dot.setVisibility(hasMessage ? VISIBLE : GONE);
    }
}
