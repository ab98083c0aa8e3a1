/*
 * ButterKnife binding for FindFragment3. The constructor finds five required views in the inflated
 * layout and assigns them to the fragment's fields, and unbind clears those fields again. After
 * unbind the fragment sees nulls, which its own null checks rely on.
 */
package com.norravex.bhs.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindFragment3_ViewBinding implements Unbinder {
    private FindFragment3 target;

    public FindFragment3_ViewBinding(FindFragment3 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type. The
        // quoted field name goes into that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.findFragment1_loading = Utils.findRequiredViewAsType(source, R.id.findFragment1_loading, "field 'findFragment1_loading'", FrameLayout.class);
        target.nowGuanggaoState = Utils.findRequiredViewAsType(source, R.id.now_guanggao_state, "field 'nowGuanggaoState'", TextView.class);
        target.f0_rootview = Utils.findRequiredViewAsType(source, R.id.f0_rootview, "field 'f0_rootview'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FindFragment3 target = this.target;
        // unbind may run only once. A second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.findFragment1_loading = null;
        target.nowGuanggaoState = null;
        target.f0_rootview = null;
    }
}
