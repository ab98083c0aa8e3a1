package com.norravex.bhs.beans;

/**
 * One line of the confirmed traffic-violation order (ConfirmInfoResponse.details).
 */
public class ConfirmResponse {
}
