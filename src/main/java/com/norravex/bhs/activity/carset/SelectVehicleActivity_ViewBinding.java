/*
 * Binds the recyclerview id to SelectVehicleActivity.recyclerView, looked up in the decor view or
 * in a given source view. unbind nulls that field once; a second unbind throws
 * IllegalStateException.
 */
package com.norravex.bhs.activity.carset;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;

public class SelectVehicleActivity_ViewBinding implements Unbinder {

    private SelectVehicleActivity target;

    public SelectVehicleActivity_ViewBinding(SelectVehicleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectVehicleActivity_ViewBinding(SelectVehicleActivity target, View source) {
        this.target = target;

        // Fails if the layout has no view with this id or if that view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectVehicleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
    }
}
