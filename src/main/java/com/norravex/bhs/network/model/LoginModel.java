/*
 * Guards an action behind a login check. With a token present, it passes the company id to the
 * listener; otherwise it opens the login screen.
 */
package com.norravex.bhs.network.model;

import android.content.Intent;

import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.account.NewLoginActivity;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.listener.LoginListener;

/**
 * 登录
 */
public class LoginModel {

    /**
     * A null ConstantUrl.Token is the only condition tested. In that case the listener is never
     * called.
     */
    public void login(BaseActivity activity, LoginListener listener, int companyid) {
        if (ConstantUrl.Token != null)
            listener.requestListener(companyid);
        else
            activity.startActivity(new Intent(activity, NewLoginActivity.class));
    }
}
