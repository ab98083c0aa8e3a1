// Small working replacement for the unserved image picker library, written from the app's callers.
package com.ypx.imagepicker.bean;

import android.net.Uri;

/**
 * Where a copied file ended up; both fields are null when the copy failed.
 */
public class UriPathInfo {
    public Uri uri;
    public String absolutePath;

    public UriPathInfo(Uri uri, String absolutePath) {
        this.uri = uri;
        this.absolutePath = absolutePath;
    }
}
