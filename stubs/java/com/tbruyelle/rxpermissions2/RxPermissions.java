// Small working replacement for the unserved RxPermissions library: runtime permission requests as RxJava 2 Observables.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return requestEachCombined(permissions).map(permission -> permission.granted);
    }

    public Observable<Permission> requestEach(String... permissions) {
        return Observable.create(emitter -> ask(permissions, results -> {
            for (Permission p : results) {
                emitter.onNext(p);
            }
            emitter.onComplete();
        }));
    }

    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.create(emitter -> ask(permissions, results -> {
            List<String> names = new ArrayList<>();
            boolean granted = true;
            boolean rationale = false;
            for (Permission p : results) {
                names.add(p.name);
                granted &= p.granted;
                rationale |= p.shouldShowRequestPermissionRationale;
            }
            emitter.onNext(new Permission(TextUtils.join(", ", names), granted, rationale));
            emitter.onComplete();
        }));
    }

    private interface Results {
        void deliver(List<Permission> results);
    }

    /**
     * Empty input is not rejected here: nothing is missing, so requestEach completes with no
     * items, while request and requestEachCombined report granted; the RxPermissions library
     * throws IllegalArgumentException when given no permissions.
     */
    private void ask(String[] permissions, Results results) {
        Set<String> missing = new LinkedHashSet<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            results.deliver(collect(permissions, new HashMap<>()));
            return;
        }
        fragment().request(missing.toArray(new String[0]), (asked, grantResults) -> {
            Map<String, Boolean> answers = new HashMap<>();
            for (int i = 0; i < asked.length; i++) {
                answers.put(asked[i], i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
            for (String p : missing) {
                if (!answers.containsKey(p)) {
                    answers.put(p, false);
                }
            }
            results.deliver(collect(permissions, answers));
        });
    }

    // Permissions absent from answers were granted before asking.
    private List<Permission> collect(String[] permissions, Map<String, Boolean> answers) {
        List<Permission> list = new ArrayList<>();
        for (String p : permissions) {
            boolean granted = !answers.containsKey(p) || answers.get(p);
            list.add(new Permission(p, granted,
                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, p)));
        }
        return list;
    }

    private RxPermissionsFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }
}
