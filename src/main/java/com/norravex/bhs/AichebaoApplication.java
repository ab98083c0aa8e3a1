package com.norravex.bhs;

import android.content.Context;

import com.norravex.bhs.model.User;
import com.norravex.bhs.model.UserLocation;

/**
 * The application class named in the manifest: MyApplication's start-up plus the community/IM
 * session (the logged-in IM user, its Bearer token and the user's last location).
 */
public class AichebaoApplication extends MyApplication {

    private static AichebaoApplication instance;
    private static User loginUser;
    private static UserLocation userLocation = new UserLocation();
    private String token;

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

    public static AichebaoApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static User getLoginUser() {
        return loginUser;
    }

    public static void setLoginUser(User user) {
        loginUser = user;
    }

    public static UserLocation getUserLocation() {
        return userLocation;
    }

    public static void setUserLocation(UserLocation location) {
        userLocation = location;
    }
}
