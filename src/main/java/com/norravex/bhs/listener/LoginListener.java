/*
 * Single callback passing back an int request code.
 */
package com.norravex.bhs.listener;

public interface LoginListener {
    void requestListener(int requestCode);
}
