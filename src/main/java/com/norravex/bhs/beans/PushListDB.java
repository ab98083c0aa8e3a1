package com.norravex.bhs.beans;

/**
 * Only PushListDB.DataBean is named, as the element type of an unused list.
 */
public class PushListDB {

    public static class DataBean {
    }
}
