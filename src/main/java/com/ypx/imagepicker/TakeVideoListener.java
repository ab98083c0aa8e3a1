/*
 * Same shape as TakePhotoListener: one no-argument requestCamera callback.
 */
package com.ypx.imagepicker;

public interface TakeVideoListener {

    void requestCamera();
}
