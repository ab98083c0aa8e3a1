// Small working replacement for the unserved RxPermissions library: headless fragment that asks for permissions
// and hands the system's answer back.
package com.tbruyelle.rxpermissions2;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

public class RxPermissionsFragment extends Fragment {

    interface ResultListener {
        void onResult(String[] permissions, int[] grantResults);
    }

    private final SparseArray<ResultListener> pending = new SparseArray<>();
    private int nextCode = 1;

    void request(String[] permissions, ResultListener listener) {
        int code = nextCode;
        // Request codes cycle from 1 to 200 so that overlapping requests keep separate listeners;
        // the library's fragment uses one fixed code.
        nextCode = nextCode % 200 + 1;
        pending.put(code, listener);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ResultListener listener = pending.get(requestCode);
        if (listener != null) {
            pending.remove(requestCode);
            listener.onResult(permissions, grantResults);
        }
    }
}
