package com.norravex.bhs.beans;

/**
 * One step of a rescue order, from RescueApi.getRescueProgressList. No caller reads a field of it yet.
 */
public class RescueProcessBeans {
}
