/*
 * Exposes no data; the type of the posted object is the whole signal.
 */
package com.norravex.bhs.event;

public class LoginOutEvent {
    private boolean login;
}
