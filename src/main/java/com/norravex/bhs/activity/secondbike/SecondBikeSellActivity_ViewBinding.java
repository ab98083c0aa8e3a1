/*
 * Looks up the sell screen's views under a root view and stores them in SecondBikeSellActivity's
 * fields. Clicks on five of them, back, publish, car_fromcity, car_registTime and car_inLocation,
 * all go to the activity's single OnClick. unbind clears every field, detaches those five
 * listeners, and may be called only once.
 */
package com.norravex.bhs.activity.secondbike;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravex.bhs.R;
import com.norravex.bhs.widget.LiumRadioGroup;

public class SecondBikeSellActivity_ViewBinding implements Unbinder {
    private SecondBikeSellActivity target;

    /**
     * One field per clickable view, held only so unbind can remove its click listener.
     */
    private View viewBack;

    private View viewPublish;

    private View viewFromCity;

    private View viewRegistTime;

    private View viewInLocation;

    /**
     * Uses the activity window's decor view as the root, so it is only valid after the activity's
     * content view has been set.
     */
    public SecondBikeSellActivity_ViewBinding(SecondBikeSellActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SecondBikeSellActivity_ViewBinding(final SecondBikeSellActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method when the id is absent,
        // so every id here must exist in the sell screen's layout.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
        viewBack = view;
        // Debounced, so a quick second tap is ignored instead of running OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        // Views with no click binding are just looked up and cast to the field's type; a view of
        // another type makes the cast fail.
        target.second_bike_agreen = Utils.findRequiredViewAsType(source, R.id.second_bike_agreen, "field 'second_bike_agreen'", TextView.class);
        target.car_check = Utils.findRequiredViewAsType(source, R.id.car_check, "field 'car_check'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.publish, "field 'publish' and method 'OnClick'");
        target.publish = Utils.castView(view, R.id.publish, "field 'publish'", TextView.class);
        viewPublish = view;
        // Publish is debounced like back, so a fast double tap does not call OnClick twice for it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        // Plain input fields and the label beside car_content; this class only assigns them, and
        // reading or writing their text is left to the activity.
        target.car_content = Utils.findRequiredViewAsType(source, R.id.car_content, "field 'car_content'", EditText.class);
        target.car_content_count = Utils.findRequiredViewAsType(source, R.id.car_content_count, "field 'car_content_count'", TextView.class);
        target.car_type = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'car_type'", EditText.class);
        // car_fromcity, car_registTime and car_inLocation are text views that take clicks, all
        // feeding the same OnClick.
        view = Utils.findRequiredView(source, R.id.car_fromcity, "field 'car_fromcity' and method 'OnClick'");
        target.car_fromcity = Utils.castView(view, R.id.car_fromcity, "field 'car_fromcity'", TextView.class);
        viewFromCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.car_registTime, "field 'car_registTime' and method 'OnClick'");
        target.car_registTime = Utils.castView(view, R.id.car_registTime, "field 'car_registTime'", TextView.class);
        viewRegistTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.car_mileage = Utils.findRequiredViewAsType(source, R.id.car_mileage, "field 'car_mileage'", EditText.class);
        view = Utils.findRequiredView(source, R.id.car_inLocation, "field 'car_inLocation' and method 'OnClick'");
        target.car_inLocation = Utils.castView(view, R.id.car_inLocation, "field 'car_inLocation'", TextView.class);
        viewInLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        // The LiumRadioGroup and its four buttons are bound as separate fields with no listener
        // here.
        target.radio_root = Utils.findRequiredViewAsType(source, R.id.radio_root, "field 'radio_root'", LiumRadioGroup.class);
        target.radio_0 = Utils.findRequiredViewAsType(source, R.id.radio_0, "field 'radio_0'", RadioButton.class);
        target.radio_1 = Utils.findRequiredViewAsType(source, R.id.radio_1, "field 'radio_1'", RadioButton.class);
        target.radio_2 = Utils.findRequiredViewAsType(source, R.id.radio_2, "field 'radio_2'", RadioButton.class);
        target.radio_3 = Utils.findRequiredViewAsType(source, R.id.radio_3, "field 'radio_3'", RadioButton.class);
        target.car_price = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'car_price'", EditText.class);
        // Only the RecyclerView itself is bound; no adapter or layout manager is set in this
        // class.
        target.image_lists = Utils.findRequiredViewAsType(source, R.id.image_lists, "field 'image_lists'", RecyclerView.class);
        // The video widgets (container, thumbnail, delete, play and duration) are bound without
        // click handlers here.
        target.video_container = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'video_container'", FrameLayout.class);
        target.video_image = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'video_image'", ImageView.class);
        target.video_delete = Utils.findRequiredViewAsType(source, R.id.video_delete, "field 'video_delete'", ImageView.class);
        target.video_play = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'video_play'", ImageView.class);
        target.video_duration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'video_duration'", TextView.class);
        target.agreement_root = Utils.findRequiredViewAsType(source, R.id.agreement_root, "field 'agreement_root'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SecondBikeSellActivity target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the activity no longer holds the views after unbinding.
        target.back = null;
        target.second_bike_agreen = null;
        target.car_check = null;
        target.publish = null;
        target.car_content = null;
        target.car_content_count = null;
        target.car_type = null;
        target.car_fromcity = null;
        target.car_registTime = null;
        target.car_mileage = null;
        target.car_inLocation = null;
        target.radio_root = null;
        target.radio_0 = null;
        target.radio_1 = null;
        target.radio_2 = null;
        target.radio_3 = null;
        target.car_price = null;
        target.image_lists = null;
        target.video_container = null;
        target.video_image = null;
        target.video_delete = null;
        target.video_play = null;
        target.video_duration = null;
        target.agreement_root = null;
        target.titleTv = null;

        // Detaches the five click listeners, which refer to target and would otherwise keep it
        // reachable from the views.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewPublish.setOnClickListener(null);
        viewPublish = null;
        viewFromCity.setOnClickListener(null);
        viewFromCity = null;
        viewRegistTime.setOnClickListener(null);
        viewRegistTime = null;
        viewInLocation.setOnClickListener(null);
        viewInLocation = null;
    }
}
