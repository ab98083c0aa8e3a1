/*
 * Single-method callback; requestCamera takes no arguments and returns nothing.
 */
package com.ypx.imagepicker;

public interface TakePhotoListener {
    void requestCamera();
}
