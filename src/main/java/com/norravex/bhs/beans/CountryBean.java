package com.norravex.bhs.beans;

/**
 * A country (team) in a match guess (ScheduleBean).
 */
public class CountryBean {
}
