/*
 * Callbacks for a best, a list and a head item: whether each is good and whether its good control
 * is enabled, plus a failure signal and a success flag.
 */
package com.norravex.bhs.listener;

public interface ReplyListener {

    void failed();

    void bestGood(boolean isGood);
    void listGood(boolean isGood , int position);
    void headGood(boolean isGood);

    void bestGoodEnable(boolean enable);
    void listGoodEnable(boolean enable,int position);
    void headGoodEnable(boolean enable);

    void isSuccess(boolean isTrue);


}
