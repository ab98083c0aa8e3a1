/*
 * Single callback delivering a like state as an int value.
 */
package com.norravex.bhs.listener;

public interface Likelistener {
    void setLikeData(int isLike);
}
