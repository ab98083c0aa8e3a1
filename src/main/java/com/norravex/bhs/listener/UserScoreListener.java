/*
 * Single callback passing an int score through succesUserScore.
 */
package com.norravex.bhs.listener;

public interface UserScoreListener {


    public void succesUserScore(int score);

}
