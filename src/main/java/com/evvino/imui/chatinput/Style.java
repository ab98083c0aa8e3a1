/*
 * Abstract base for input-view styles that keeps the context, attribute set and resources passed
 * at construction, and gives subclasses final helpers that turn resource ids into pixel sizes,
 * colors and drawables.
 */
package com.evvino.imui.chatinput;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

public abstract class Style {

    protected Context mContext;
    protected AttributeSet attrs;
    protected Resources resources;

    protected Style(Context context, AttributeSet attrs) {
        this.mContext = context;
        this.attrs = attrs;
        resources = mContext.getResources();
    }

    protected final int getDimension(int id) {
        return resources.getDimensionPixelSize(id);
    }

    protected final int getColor(int id) {
        return ContextCompat.getColor(mContext, id);
    }

    protected final Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(mContext, id);
    }

    /**
     * Unlike getDrawable above, this loads through Resources.getDrawable without passing a theme.
     */
    protected final Drawable getVectorDrawable(int id) {
        return resources.getDrawable(id);
    }

}
