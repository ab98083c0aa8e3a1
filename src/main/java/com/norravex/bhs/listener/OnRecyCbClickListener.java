/*
 * Item click callback carrying the position and a checked flag.
 */
package com.norravex.bhs.listener;

public interface OnRecyCbClickListener {
    void onItemClick(int postion, boolean isChecked);
}
