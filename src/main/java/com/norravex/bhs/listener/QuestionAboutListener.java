/*
 * Callbacks for add, delete and image actions on a list item, each identified by its position.
 */
package com.norravex.bhs.listener;

public interface QuestionAboutListener {

    void onItemAdd(int position);
    void onItemDelete(int position);
    void onItemImage(int position);

}
