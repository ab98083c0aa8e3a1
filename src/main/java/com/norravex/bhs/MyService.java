/*
 * Runs the three sign-ins as soon as the service is created, and hands each binder the running
 * instance so a bound caller can call login() again later. Every request goes through the one
 * shared UserBeansModel. Only the IM reply is read, and it fills the application-wide session
 * before the event goes out.
 */
package com.norravex.bhs;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.norravex.bhs.base.IBaseView;
import com.norravex.bhs.beans.ThirdPlateParms;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.event.BaseEvent;
import com.norravex.bhs.model.User;
import com.norravex.bhs.network.model.UserBeansModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Bound by MainActivity: signs the logged-in user in to the partner platform, the shop and the IM
 * service. A finished IM login is announced with BaseEvent("ImLoginedTag").
 */
public class MyService extends Service {

    private final MyBinder binder = new MyBinder();
    private final UserBeansModel model = new UserBeansModel();

    /**
     * Lets a client bound in the same process reach this instance and its login methods.
     */
    public class MyBinder extends Binder {
        public MyService getService() {
            return MyService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        login();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** All three logins, for a user who has an app token. */
    public void login() {
        // A null or empty app token stops all three calls, so a logged-out user sends nothing.
        if (TextUtils.isEmpty(ConstantUrl.Token)) {
            return;
        }
        fchLogin();
        shopLogin();
        ImLogin();
    }

    public void fchLogin() {
        ThirdPlateParms parms = new ThirdPlateParms();
        parms.setToken(ConstantUrl.Token);
        model.FchLogin(new Listener<Object>(), parms, 0);
    }

    public void shopLogin() {
        model.ShopLogin(new Listener<Object>(), 0);
    }

    public void ImLogin() {
        model.ImLogin(new Listener<User>() {
            @Override
            public void loadData(User user, int type) {
                // The user and its token are stored before the event is posted, so subscribers
                // that read the session find them already set.
                AichebaoApplication.setLoginUser(user);
                AichebaoApplication.getInstance().setToken(user.getToken());
                EventBus.getDefault().post(new BaseEvent("ImLoginedTag"));
            }
        }, 0);
    }

    /**
     * Ignores every callback; it is used where the reply is not needed, so failures of these
     * logins go unreported.
     */
    private static class Listener<T> implements IBaseView<T> {
        @Override
        public void setLoading() {
        }

        @Override
        public void loadData(T t, int type) {
        }

        @Override
        public void errorData(String err) {
        }

        @Override
        public void hideLodaing() {
        }
    }
}
