/*
 * Shows a bottom-anchored dialog that pages through rescue progress, one page per vehicle in the
 * serialized list passed as arguments. onCreateView reads the "list", "type" and "now" arguments
 * and sizes the content area from "type". It builds one RescueProgressFragment per entry, passing
 * that entry's vin, and hands the pages to a ViewPager. Page selections are forwarded to an
 * optional OnChangeListener. onStart then styles the window as a dimmed, full-width sheet, and
 * show() adds the dialog under a tag made from the current time.
 */
package com.norravex.bhs.activity.rescue.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.rescue.adapter.Fragment3Adapter;
import com.norravex.bhs.activity.rescue.fragment.RescueProgressFragment;
import com.norravex.bhs.beans.RescueBeans;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class RescueProgressDialog extends DialogFragment {


    /**
     * Filled only from the "list" argument; it stays null when the dialog has no arguments.
     */
    private List<RescueBeans> list;
    private ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private Fragment3Adapter fragment3Adapter;
    private OnChangeListener onChangeListener;
    /**
     * 0 gives the content area 3/5 of the screen height; any other value gives 7/8.
     */
    private int type = 0;
    /**
     * Index of the page to open first, taken from the "now" argument.
     */
    private int nowFragment = 0;

    /**
     * Receives the index of the page the user has just selected.
     */
    public interface OnChangeListener {
        void onChange(int i);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NiceDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set here rather than in onCreate because the dialog and its window
        // already exist by onStart.
        initParams();
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        View rootView = inflater.inflate(R.layout.dialog_rescue_progress, container, false);
        TextView closeBtn = rootView.findViewById(R.id.closeBtn);


        ((TextView) rootView.findViewById(R.id.rescue_pro_tips)).setText(NowLanguage.getLanguageString("a_car_map_wuyou_tips18"));
        ((TextView) rootView.findViewById(R.id.rescue_pro_tips1)).setText(NowLanguage.getLanguageString("a_car_map_wuyou_tips19"));
        closeBtn.setText(NowLanguage.getLanguageString("a_car_map_wuyou_tips20"));


        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RescueProgressDialog.this.dismiss();
            }
        });


        // With no arguments, only the texts and the close button are set up, and the pager gets no
        // adapter.
        Bundle argument = getArguments();


        if (argument != null) {

            list = (List<RescueBeans>) argument.getSerializable("list");
            type = argument.getInt("type", 0);
            nowFragment = argument.getInt("now", 0);


            LinearLayout content_root = rootView.findViewById(R.id.content_root);
            LinearLayout.LayoutParams content_rootlp = (LinearLayout.LayoutParams) content_root.getLayoutParams();
            if(type==0) {

                    // The multiply comes before the divide to keep integer precision: a 1920 px
                    // screen gives 1920*3/5 = 1152 px here, and 1920*7/8 = 1680 px in the other
                    // branch.
                    content_rootlp.height = (DisplayUtils.getScreenHeight(getContext())  * 3) / 5;


            }else {
                    content_rootlp.height = (DisplayUtils.getScreenHeight(getContext())  * 7) / 8;

            }
            content_root.setLayoutParams(content_rootlp);

            viewPager = rootView.findViewById(R.id.viewPager);


            //切换Fragment
            fragments.clear();
            for (int i = 0; i < list.size(); i++) {
                RescueProgressFragment rescueProgressFragment = new RescueProgressFragment();
                Bundle bundle1 = new Bundle();
                // Each page gets only its vehicle's vin and loads its own data.
                bundle1.putString("vin", list.get(i).getVin());
                rescueProgressFragment.setArguments(bundle1);
                fragments.add(rescueProgressFragment);
            }

            fragment3Adapter = new Fragment3Adapter(getContext(), getChildFragmentManager(), fragments);
            viewPager.setAdapter(fragment3Adapter);
            // Keeps every page alive so that switching vehicles doesn't reload. With 3 vehicles
            // the limit is 2; with one vehicle it is 0, which ViewPager raises to its minimum of
            // 1.
            viewPager.setOffscreenPageLimit(list.size() - 1);

            // ViewPager clamps an out-of-range index into 0..count-1.
            viewPager.setCurrentItem(nowFragment);


            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    if (onChangeListener != null) {
                        // The listener is optional, so page changes are silently ignored when none
                        // is set.
                        onChangeListener.onChange(i);
                    }

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

        }


        return rootView;
    }

    private void initParams() {

        Window window = getDialog().getWindow();
        if (window != null) {
            // A colour of 0 is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.5f;
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // WRAP_CONTENT lets the height set on content_root in onCreateView decide how tall the
            // sheet is.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setWindowAnimations(R.style.DefaultAnimation);
            window.setAttributes(params);
        }
        setCancelable(true);
    }

    public RescueProgressDialog show(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (this.isAdded()) {
            transaction.remove(this).commit();
        }
        // A time-based tag differs on each call. commitAllowingStateLoss avoids an exception after
        // state is saved, at the risk of the add being lost.
        transaction.add(this, String.valueOf(System.currentTimeMillis()));
        transaction.commitAllowingStateLoss();
        return this;
    }

}
