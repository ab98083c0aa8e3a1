/*
 * Pairs the user's credit balance, an int that reads 0 when unset, with a list of CouponsInfo
 * entries that stays null until setList is called.
 */
package com.norravex.bhs.beans;

import java.util.List;

/**
 * A page of coupons with the user's credit balance.
 */
public class CouponsBeans {
    private int balance;
    private List<CouponsInfo> list;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public List<CouponsInfo> getList() {
        return list;
    }

    public void setList(List<CouponsInfo> list) {
        this.list = list;
    }
}
