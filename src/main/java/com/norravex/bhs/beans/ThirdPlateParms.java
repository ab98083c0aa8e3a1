package com.norravex.bhs.beans;

/**
 * Body of JkApi.loginFch. Callers send it empty.
 */
public class ThirdPlateParms {
}
