package com.norravex.bhs.beans;

/**
 * Reply to creating a service order.
 */
public class CreatOrderDB {
}
