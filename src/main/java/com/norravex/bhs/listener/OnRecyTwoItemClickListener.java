/*
 * Separates a click on a whole item from a click on one view inside it.
 */
package com.norravex.bhs.listener;

public interface OnRecyTwoItemClickListener {
    void onItemClick(int posistion);

    void onItemViewClick(int posistion);
}
