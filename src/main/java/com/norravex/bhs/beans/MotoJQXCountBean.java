package com.norravex.bhs.beans;

/**
 * Reply of MotoJQXApi.getMotoOrderCount. No caller reads a field of it yet.
 */
public class MotoJQXCountBean {
}
