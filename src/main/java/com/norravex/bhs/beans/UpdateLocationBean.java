package com.norravex.bhs.beans;

/**
 * Body of VehiclesApi.upDataLocation. No caller sets a field of it yet.
 */
public class UpdateLocationBean {
}
