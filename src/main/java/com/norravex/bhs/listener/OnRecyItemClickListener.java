/*
 * Item click callback carrying only the clicked position.
 */
package com.norravex.bhs.listener;

public interface OnRecyItemClickListener {
    void onItemClick(int postion);
}
