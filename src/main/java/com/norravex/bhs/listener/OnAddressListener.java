/*
 * Single callback with no arguments, so it carries no result data.
 */
package com.norravex.bhs.listener;

public interface OnAddressListener {
    void onRegeocodeSearched();
}
