/*
 * Assigns fifteen views of the trip detail screen to the activity's fields by id. It then gives
 * each of the four ids in CLICKS its own debouncing listener that calls the activity's single
 * onClick with the tapped view, so onClick has to tell the buttons apart by the view it receives.
 * The click views are kept in clickViews, indexed like CLICKS, so that unbind can detach every
 * listener after clearing the fields; a second unbind throws.
 */
package com.norravex.bhs.activity.equipment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norravex.bhs.R;

/**
 * Binds the trip detail's views by id and routes clicks on back, play, replay and share to onClick.
 */
public class DrivingRecordActivity_ViewBinding implements Unbinder {
    /**
     * Adding a clickable view only needs its id added here, because the array's length sizes
     * clickViews and bounds both loops.
     */
    private static final int[] CLICKS = {R.id.back, R.id.cb_play, R.id.im_replay, R.id.right_side_im};
    private DrivingRecordActivity target;
    private final View[] clickViews = new View[CLICKS.length];

    public DrivingRecordActivity_ViewBinding(DrivingRecordActivity target) {
        // Binds against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public DrivingRecordActivity_ViewBinding(final DrivingRecordActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is not of the given class, so the
        // layout must hold all of these views.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.parkTime = Utils.findRequiredViewAsType(source, R.id.drivingrecord_time, "field 'parkTime'", TextView.class);
        target.distanceTv = Utils.findRequiredViewAsType(source, R.id.drivingrecord_distence, "field 'distanceTv'", TextView.class);
        target.drivingrecordCasttime = Utils.findRequiredViewAsType(source, R.id.drivingrecord_casttime, "field 'drivingrecordCasttime'", TextView.class);
        target.startAddressTv = Utils.findRequiredViewAsType(source, R.id.drivingrecord_staraddress_tv, "field 'startAddressTv'", TextView.class);
        target.endAddressTv = Utils.findRequiredViewAsType(source, R.id.drivingrecord_endaddress_tv, "field 'endAddressTv'", TextView.class);
        target.aMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'aMapView'", MapView.class);
        target.higtSpeed = Utils.findRequiredViewAsType(source, R.id.higt_speed, "field 'higtSpeed'", TextView.class);
        target.averageSpeed = Utils.findRequiredViewAsType(source, R.id.average_speed, "field 'averageSpeed'", TextView.class);
        target.imReplay = Utils.findRequiredViewAsType(source, R.id.im_replay, "field 'imReplay'", ImageView.class);
        target.cbPlay = Utils.findRequiredViewAsType(source, R.id.cb_play, "field 'cbPlay'", ImageView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
        target.drivingStatus = Utils.findRequiredViewAsType(source, R.id.driving_status, "field 'drivingStatus'", TextView.class);
        // back, imReplay, cbPlay and right_side_im are found again by the loop below, and both
        // lookups return the same view, so the fields and the click targets match.
        target.right_side_im = Utils.findRequiredViewAsType(source, R.id.right_side_im, "field 'right_side_im'", ImageView.class);
        for (int i = 0; i < CLICKS.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onClick'");
            // Each view gets a new listener of its own, and each listener drops taps that come too
            // quickly after another.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }
    }

    @Override
    public void unbind() {
        DrivingRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.back = null;
        target.title = null;
        target.parkTime = null;
        target.distanceTv = null;
        target.drivingrecordCasttime = null;
        target.startAddressTv = null;
        target.endAddressTv = null;
        target.aMapView = null;
        target.higtSpeed = null;
        target.averageSpeed = null;
        target.imReplay = null;
        target.cbPlay = null;
        target.bottomLayout = null;
        target.drivingStatus = null;
        target.right_side_im = null;
        // Clearing the listeners drops their hold on the target, and nulling the slots releases
        // the views.
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
