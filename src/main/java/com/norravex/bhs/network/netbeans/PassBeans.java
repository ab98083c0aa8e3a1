/*
 * Plain holder for three boolean flags, pass, hw_pass and oppo_pass, each read and written through
 * its own getter and setter and false until set.
 */
package com.norravex.bhs.network.netbeans;

public class PassBeans  {

    boolean pass;
    boolean hw_pass;
    boolean oppo_pass;

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public boolean isHw_pass() {
        return hw_pass;
    }

    public void setHw_pass(boolean hw_pass) {
        this.hw_pass = hw_pass;
    }

    public boolean isOppo_pass() {
        return oppo_pass;
    }

    public void setOppo_pass(boolean oppo_pass) {
        this.oppo_pass = oppo_pass;
    }
}
