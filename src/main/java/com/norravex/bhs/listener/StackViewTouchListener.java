/*
 * Lets the user drag a view freely with one finger, then glides it to the screen edge nearer the
 * release point. ACTION_DOWN stores the offset between view and finger and the parent height.
 * ACTION_MOVE sets x and y from that offset, clamped to the screen width and to the parent height
 * or a screen-based estimate. ACTION_UP and ACTION_CANCEL start a 500 ms edge animation, and UP
 * also clicks if the finger was still near the down point at the last move.
 */
package com.norravex.bhs.listener;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

import com.norravex.bhs.util.DisplayUtils;
import com.norravex.bhs.util.Utils;

/**
 * 一个视图移动方法。只允许在设置move的时候，根据屏幕动态计算视图宽高来获取 移动最大位置。这个功能仅仅是自由移动.
 */
public class StackViewTouchListener implements View.OnTouchListener {
    private View stackView;   // 视图
    private boolean isClickState; //点击状态
    private float downX;
    private float downY;
    /**
     * Offset from the finger's raw position to the view's x and y, taken at ACTION_DOWN so the
     * view keeps its grab point while dragging.
     */
    private float dx, dy = 0;
    /**
     * Replaced in the constructor by 44dp; with mainBottom (50dp) it is used only in the fallback
     * vertical limit.
     */
    private int mainTop = 100;   //默认标题高度
    private int mainBottom = 100;
    private int screenWtdth = 1080;
    private int screenHeight = 2080;
    /**
     * Read at each ACTION_DOWN; kept from before when there is no parent, and 0 if reading it
     * throws.
     */
    private int parentHeight = 0;
    /**
     * A quarter of 28dp; moves shorter than this on both axes from the down point still count as a
     * click.
     */
    private int clickLimitValue; //点击上下限
    private Context context;

    /**
     * 构造
     *
     * @param context   上下文
     * @param stackView 移动视图
     */
    public StackViewTouchListener(Context context, View stackView) {
        int touchSlop = Utils.dip2px(context, 28);
        this.context = context;
        this.stackView = stackView;

        clickLimitValue = touchSlop / 4;
        // Screen size is read once here, so a later rotation does not change the horizontal limit
        // or the fallback vertical limit.
        screenWtdth = DisplayUtils.getScreenWidth(context);
        screenHeight = DisplayUtils.getScreenHeight(context);
        mainTop = Utils.dip2px(context, 44);
        mainBottom = Utils.dip2px(context, 50);
    }

    /**
     * 触发拖拽事件
     */
    private void attemptClaimDrag() {
        // Stops ancestors from intercepting the rest of this gesture, so a scrolling container
        // cannot take over the drag.
        ViewParent parent = stackView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }


    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen coordinates are used because coordinates relative to the view would shift as
        // the view moves.
        final float x = event.getRawX();
        final float y = event.getRawY();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isClickState = true;
                try {
                    ViewGroup parent = (ViewGroup) stackView.getParent();
                    if (parent != null) {
                        parent.getWidth();
                        parentHeight = parent.getHeight();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    parentHeight = 0;
                }

                downX = x;
                downY = y;
                // Example: view at x 300 and finger at raw x 350 give dx -50; moving the finger to
                // 500 later puts the view at 450.
                dx = stackView.getX() - event.getRawX();
                dy = stackView.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                isClickState = false;
                float mx = event.getRawX() + dx;
                float my = event.getRawY() + dy;

                // Example: screen width 1080 and view width 200 give maxX 880, so x is kept within
                // 0 to 880.
                int maxX = screenWtdth - stackView.getWidth();   // 最大x 位置
                if (mx < 0) {
                    stackView.setX(0);
                } else if (mx >= 0 && mx <= maxX) {
                    stackView.setX(mx);
                } else {
                    stackView.setX(maxX);
                }
                // 最大y 位置
                int maxY = parentHeight > 100 ? parentHeight - stackView.getHeight() : screenHeight - stackView.getHeight() - mainTop - mainBottom - (100);

                // maxY is parent height minus view height when the parent is taller than 100 px,
                // e.g. 1800 - 200 = 1600. Otherwise it is screen height minus view height,
                // mainTop, mainBottom and another 100.
                if (my < 0) {
                    stackView.setY(0);
                } else if (my >= 0 && my <= maxY) {
                    stackView.setY(my);
                } else {
                    stackView.setY(maxY);
                }
                // Any move clears the click state, but this restores it while the finger stays
                // within clickLimitValue of the down point.
                if (Math.abs(x - downX) < clickLimitValue && Math.abs(y - downY) < clickLimitValue) {
                    isClickState = true;
                }
                attemptClaimDrag();
                return true;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // UP and CANCEL both end the gesture with a snap; only UP also fires a click if
                // the finger stayed within the limit.
                if (isClickState && action == MotionEvent.ACTION_UP) {
                    stackView.performClick();
                }
                // The side is chosen from the finger's release x, not the view's position.
                moveHide((int) x);

                return true;

            default:
                // Other actions are not consumed.
                return false;
        }


        // Reached from ACTION_DOWN; returning true there is what makes this listener receive the
        // following move and up events.
        return true;
    }

    /**
     * xBy takes a relative distance, so the current x is subtracted to end 15dp from the right or
     * left edge. Example: screen 1080, view width 200 at x 700, released at 800: 800 ≥ 540, so it
     * moves by 1080 - 200 - 700 - 15dp.
     */
    private void moveHide(int x) {

        if (x >= screenWtdth / 2) {
            stackView.animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(screenWtdth - stackView.getWidth() - stackView.getX() - Utils.dip2px(context, 15)).start();
        } else {
            stackView.animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(0 - stackView.getX() + Utils.dip2px(context, 15)).start();
        }

    }

    public boolean dispatchTouchEvent(MotionEvent event) {

        return false;
    }

    public boolean onInterceptTouchEvent(MotionEvent e) {
        return true;
    }

    public void onTouchEvent(MotionEvent e) {

    }
}
