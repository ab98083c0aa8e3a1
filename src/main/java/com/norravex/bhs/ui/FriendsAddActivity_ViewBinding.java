/*
 * Finds the keyword EditText under a root view and stores it in FriendsAddActivity, using the
 * window's decor view when no root is given. unbind clears that field once and throws if called a
 * second time.
 */
package com.norravex.bhs.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class FriendsAddActivity_ViewBinding implements Unbinder {
    private FriendsAddActivity target;

    public FriendsAddActivity_ViewBinding(FriendsAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FriendsAddActivity_ViewBinding(FriendsAddActivity target, View source) {
        this.target = target;

        // Throws with a message naming field 'keyword' if the layout lacks this id or the view is
        // not an EditText.
        target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", EditText.class);
    }

    @Override
    public void unbind() {
        FriendsAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.keyword = null;
    }
}
