/*
 * Plain holder pairing a plate string with a balance and a recharge flag; it has only getters and
 * setters.
 */
package com.norravex.bhs.beans;

public class CreditsBalanceBean {
    private String plate;
    /**
     * A primitive boolean, so an instance that was never set reads false.
     */
    private boolean recharge;
    private double balance;

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public boolean isRecharge() {
        return recharge;
    }

    public void setRecharge(boolean recharge) {
        this.recharge = recharge;
    }
}
