/*
 * Pull-to-reveal container. Touch interception decides when a drag becomes a pull, onTouchEvent
 * follows it at half the finger's travel, and setOffset moves every child by the same translation
 * and reports progress. direction is the shared state: -1 means idle, any other value is the edge
 * being pulled. It returns to -1 only when an animation back to zero finishes, so a triggered pull
 * stays held until stop().
 */
package com.norravex.bhs.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the content be pulled past its end to reveal an edge view. The first child is the content;
 * each later child is an edge view, on the side its layout_gravity names (left/start, top,
 * bottom, otherwise right). A pull starts only when the content (or a view in it) cannot scroll
 * further that way. While pulling, onPull reports the direction and the pulled share of the edge
 * view (1 when fully shown); letting go at 1 calls onTriggered and holds the pull until stop(),
 * otherwise it springs back.
 */
public class EasyPullLayoutJ extends FrameLayout {
    public static final int TYPE_EDGE_LEFT = 0;
    public static final int TYPE_EDGE_TOP = 1;
    public static final int TYPE_EDGE_RIGHT = 2;
    public static final int TYPE_EDGE_BOTTOM = 3;

    private final List<OnPullListenerAdapter> listeners = new ArrayList<>();
    private final View[] edges = new View[4];
    private final int touchSlop;
    private View content;
    private int direction = -1;
    /**
     * downX/downY are where the gesture began, for the slop checks; lastPos is the last coordinate
     * on the pull axis; offset is the current translation of all children.
     */
    private float downX, downY, lastPos, offset;
    private ValueAnimator animator;

    public EasyPullLayoutJ(Context context) {
        this(context, null);
    }

    public EasyPullLayoutJ(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Absolute gravity turns start and end into left and right for the current layout
            // direction, so start maps to left in LTR and to right in RTL.
            int gravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection());
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (horizontal == Gravity.LEFT) {
                edges[TYPE_EDGE_LEFT] = child;
            } else if (vertical == Gravity.TOP && horizontal != Gravity.RIGHT) {
                edges[TYPE_EDGE_TOP] = child;
            } else if (vertical == Gravity.BOTTOM && horizontal != Gravity.RIGHT) {
                edges[TYPE_EDGE_BOTTOM] = child;
            } else {
                edges[TYPE_EDGE_RIGHT] = child;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Edge views wait just outside the bounds and slide in with the content.
        place(edges[TYPE_EDGE_LEFT], -edgeSize(TYPE_EDGE_LEFT), 0);
        place(edges[TYPE_EDGE_RIGHT], getWidth(), 0);
        place(edges[TYPE_EDGE_TOP], 0, -edgeSize(TYPE_EDGE_TOP));
        place(edges[TYPE_EDGE_BOTTOM], 0, getHeight());
    }

    private void place(View edge, int x, int y) {
        if (edge == null) {
            return;
        }
        // Horizontal edges keep their vertical position from the FrameLayout pass and get only x;
        // vertical edges keep their left and get only y.
        boolean horizontal = edge == edges[TYPE_EDGE_LEFT] || edge == edges[TYPE_EDGE_RIGHT];
        int l = horizontal ? x : edge.getLeft();
        int t = horizontal ? edge.getTop() : y;
        edge.layout(l, t, l + edge.getMeasuredWidth(), t + edge.getMeasuredHeight());
    }

    private int edgeSize(int type) {
        View edge = edges[type];
        if (edge == null) {
            return 0;
        }
        // At least 1, so setOffset's division by the edge size never divides by zero for an edge
        // measured at zero width or height.
        return Math.max(1, type == TYPE_EDGE_LEFT || type == TYPE_EDGE_RIGHT ? edge.getMeasuredWidth() : edge.getMeasuredHeight());
    }

    public void addOnPullListenerAdapter(OnPullListenerAdapter listener) {
        listeners.add(listener);
    }

    /**
     * Springs a held or running pull back to rest.
     */
    public void stop() {
        if (direction >= 0) {
            animateTo(0, null);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return startPull(ev);
        }
        return false;
    }

    /**
     * Starts a pull once the finger has moved past the touch slop towards an edge view whose side
     * the content cannot scroll to any further.
     */
    private boolean startPull(MotionEvent ev) {
        // No new pull starts while a spring-back or settle animation is running, or before
        // inflation has found the content.
        if (animator != null && animator.isRunning() || content == null) {
            return false;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        int type = -1;
        // The larger axis wins and must exceed the slop. For example, dx = -20 and dy = 5 with a
        // slop of 8 picks the right edge, since dragging left reveals what lies to the right.
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            type = dx < 0 ? TYPE_EDGE_RIGHT : TYPE_EDGE_LEFT;
        } else if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
            type = dy < 0 ? TYPE_EDGE_BOTTOM : TYPE_EDGE_TOP;
        }
        // canScroll asks whether the content could still move toward that edge; only when it
        // cannot does the gesture become a pull.
        if (type >= 0 && edges[type] != null && !canScroll(content, type)) {
            direction = type;
            lastPos = horizontal() ? ev.getX() : ev.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (direction < 0) {
            // No child took the touch: follow it here, so a pull can still start.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                downY = ev.getY();
                // Claiming the down event is what lets later moves reach this method at all when
                // no child consumed it.
                return content != null;
            }
            return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startPull(ev) || super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float pos = horizontal() ? ev.getX() : ev.getY();
                // Half the finger's travel, so a 100px drag moves the content 50px and the pull
                // feels resistant.
                float next = offset + (pos - lastPos) / 2;
                lastPos = pos;
                // Right and bottom pulls move the content to negative offsets.
                int sign = direction == TYPE_EDGE_RIGHT || direction == TYPE_EDGE_BOTTOM ? -1 : 1;
                // sign makes one clamp serve both directions. With a 60px bottom edge, next = -120
                // gives -min(120, 90) = -90, and a positive value clamps to 0, so the content
                // never passes rest or 1.5 times the edge size.
                next = sign * Math.max(0, Math.min(sign * next, edgeSize(direction) * 1.5f));
                setOffset(next, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                final int pulled = direction;
                final int size = edgeSize(pulled);
                // Released at or past the full edge size: settle exactly at the edge, keeping the
                // sign, and notify. Otherwise, spring back to rest.
                if (Math.abs(offset) >= size) {
                    animateTo(Math.signum(offset) * size, new Runnable() {
                        @Override
                        public void run() {
                            for (OnPullListenerAdapter listener : new ArrayList<>(listeners)) {
                                listener.onTriggered(pulled);
                            }
                        }
                    });
                } else {
                    animateTo(0, null);
                }
                return true;
            default:
                return true;
        }
    }

    private boolean horizontal() {
        return direction == TYPE_EDGE_LEFT || direction == TYPE_EDGE_RIGHT;
    }

    private boolean canScroll(View view, int type) {
        boolean result;
        if (type == TYPE_EDGE_LEFT || type == TYPE_EDGE_RIGHT) {
            result = view.canScrollHorizontally(type == TYPE_EDGE_RIGHT ? 1 : -1);
        } else {
            result = view.canScrollVertically(type == TYPE_EDGE_BOTTOM ? 1 : -1);
        }
        // Descends into children, so a scrollable view nested inside the content still blocks the
        // pull while it can scroll.
        if (!result && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount() && !result; i++) {
                result = canScroll(group.getChildAt(i), type);
            }
        }
        return result;
    }

    private void setOffset(float value, boolean scroll) {
        offset = value;
        // Every child moves together, edge views included, so the edge appears to slide in
        // attached to the content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (horizontal()) {
                child.setTranslationX(value);
            } else {
                child.setTranslationY(value);
            }
        }
        // The shown share of the edge, capped at 1 even though the offset may reach 1.5 times the
        // edge size.
        float scale = Math.min(1f, Math.abs(value) / edgeSize(direction));
        for (OnPullListenerAdapter listener : new ArrayList<>(listeners)) {
            listener.onPull(direction, scale, scroll);
        }
    }

    private void animateTo(final float target, final Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (direction < 0) {
                    return;
                }
                setOffset((float) animation.getAnimatedValue(), false);
                // Completion is detected on the last update frame rather than by an end listener.
                // Reaching 0 ends the pull; reaching the edge keeps direction set, so the pull
                // stays held.
                if (animation.getAnimatedFraction() >= 1f) {
                    if (target == 0) {
                        direction = -1;
                    }
                    if (end != null) {
                        end.run();
                    }
                }
            }
        });
        animator.start();
    }

    /**
     * Empty callbacks; override the ones needed.
     */
    public abstract static class OnPullListenerAdapter {
        public void onPull(int direction, float scale, boolean scroll) {
        }

        public void onTriggered(int direction) {
        }
    }
}
