/*
 * Three position callbacks, one for each distinct clickable view within an item.
 */
package com.norravex.bhs.listener;

public interface OnRecyThreeItemClickListener {

    void onOneItemViewClick(int position);

    void onTwoItemViewClick(int position);

    void onThreeItemViewClick(int position);
}
