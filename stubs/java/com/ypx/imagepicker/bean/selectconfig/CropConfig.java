// Small working replacement for the unserved image picker library, written from the app's callers.
package com.ypx.imagepicker.bean.selectconfig;

import java.io.Serializable;

/**
 * How a picked or captured image is cropped: to the ratio, centred, optionally as a circle whose
 * outside takes the gap colour. There is no interactive crop frame, so margin and style are kept
 * only as given.
 */
public class CropConfig implements Serializable {
    private int ratioX = 1;
    private int ratioY = 1;
    private int cropRectMargin;
    private boolean saveInDCIM;
    private boolean circle;
    private int cropStyle;
    private int cropGapBackgroundColor;

    public void setCropRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
    }

    public void setCropRectMargin(int margin) {
        cropRectMargin = margin;
    }

    public void saveInDCIM(boolean saveInDCIM) {
        this.saveInDCIM = saveInDCIM;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    public void setCropStyle(int cropStyle) {
        this.cropStyle = cropStyle;
    }

    public void setCropGapBackgroundColor(int color) {
        cropGapBackgroundColor = color;
    }

    public int getRatioX() {
        return ratioX;
    }

    public int getRatioY() {
        return ratioY;
    }

    public boolean isSaveInDCIM() {
        return saveInDCIM;
    }

    public boolean isCircle() {
        return circle;
    }

    public int getCropGapBackgroundColor() {
        return cropGapBackgroundColor;
    }
}
