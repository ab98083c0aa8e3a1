/*
 * Exposes no data; the type of the posted object is the whole signal.
 */
package com.norravex.bhs.event;

/**
 * 登录成功后刷新个人中心界面
 */
public class RefreshLoginEvent {
    private boolean login;
}
