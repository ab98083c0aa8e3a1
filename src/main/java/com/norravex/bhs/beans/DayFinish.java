/*
 * Immutable-by-convention pair of a day number and a finish string; both fields are public, and
 * toString prints them for debugging.
 */
package com.norravex.bhs.beans;

public class DayFinish {
    public int day;
    public String finish;

    public DayFinish(int day, String finish) {
        this.day = day;
        this.finish = finish;
    }

    @Override
    public String toString() {
        return "DayFinish{" +
                "day=" + day +
                ", finish='" + finish + '\'' +
                '}';
    }
}
