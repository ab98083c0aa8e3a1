/*
 * Shows a three-page month picker: the intent's "data" list goes to three DateFragment pages in a
 * ViewPager. tvDate shows the label from TimeHelpUtils.minusMonth for the current page, from
 * offset -2 on page 0 up to offset 0 on page 2. The first page is picked by matching the intent's
 * "type" timestamp against those three labels. Swiping and the tv_font and tv_next buttons both
 * keep myPosition and tvDate in step. Tapping ll_background or receiving a DatePopupWindowEvent
 * closes the activity.
 */
package com.norravex.bhs.activity.carset;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.CalendarDB;
import com.norravex.bhs.event.DatePopupWindowEvent;
import com.norravex.bhs.fragment.DateFragment;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.TimeHelpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PopupWindowDateActvity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.line_)
    LinearLayout line;
    /**
     * Holds the three pages in order; the adapter reads from it, so it must be filled before the
     * adapter is set.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.tv_font)
    TextView tvFont;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.vp_date)
    ViewPager vpDate;
    /**
     * Index of the page shown, 0 to 2; starts at 0 and is updated by onPageSelected and by the two
     * buttons.
     */
    private int myPosition;
    private ArrayList<CalendarDB.DataBean> list;
    /**
     * Timestamp from the "type" extra, 0 when absent; used only to choose the first page.
     */
    private long time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popupwindow_date);
        ButterKnife.bind(this);
        tvFont.setText(NowLanguage.getLanguageString("a_car_map_tac_tips8"));
        tvNext.setText(NowLanguage.getLanguageString("a_car_map_tac_tips9"));

        //接收数据
        list = getIntent().getParcelableArrayListExtra("data");
        time = getIntent().getLongExtra("type",0);
        // Label for page 0 (offset -2); it is replaced if the pager later moves to another page.
        tvDate.setText(TimeHelpUtils.minusMonth(PopupWindowDateActvity.this,-2));

        //添加数据
        DateFragment dateFragment_1 = new DateFragment();
        Bundle bundle_1 = new Bundle();
        bundle_1.putParcelableArrayList("data",list);
        // Each page gets the same list and its own index, 0, 1 or 2, under "init_data".
        bundle_1.putInt("init_data",0);
        dateFragment_1.setArguments(bundle_1);
        fragmentList.add(dateFragment_1);

        DateFragment dateFragment_2 = new DateFragment();
        Bundle bundle_2 = new Bundle();
        bundle_2.putParcelableArrayList("data",list);
        bundle_2.putInt("init_data",1);
        dateFragment_2.setArguments(bundle_2);
        fragmentList.add(dateFragment_2);

        DateFragment dateFragment_3 = new DateFragment();
        Bundle bundle_3 = new Bundle();
        bundle_3.putParcelableArrayList("data",list);
        bundle_3.putInt("init_data",2);
        dateFragment_3.setArguments(bundle_3);
        fragmentList.add(dateFragment_3);

        DataFragmentViewPager dataFragmentViewPager = new DataFragmentViewPager(getSupportFragmentManager());
        vpDate.setAdapter(dataFragmentViewPager);
        // With three pages a limit of 3 keeps every page alive, so switching pages never recreates
        // a fragment.
        vpDate.setOffscreenPageLimit(3);

        vpDate.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Worked: selecting page 1 gives offset 1 - 2 = -1, page 2 gives offset 0.
                myPosition = position;
                tvDate.setText(TimeHelpUtils.minusMonth(PopupWindowDateActvity.this,myPosition - 2));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the listener is attached, so a move to page 1 or 2 also updates myPosition
        // and tvDate.
        vpDate.setCurrentItem(getData(time));

    }

    /**
     * Single handler for the three clickable views wired up in the binding class.
     */
    @OnClick({R.id.tv_font, R.id.tv_next,R.id.ll_background})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_background:
                this.finish();
                break;
            case R.id.tv_font:
                // Tentatively steps back; at page 0 the step is undone and a toast is shown
                // instead, so myPosition never drops below 0.
                myPosition -= 1;
                if (myPosition < 0) {
                    myPosition += 1;
                    ToastUtils.show(NowLanguage.getLanguageString("a_web_tips18"));
                } else {
                    tvDate.setText(TimeHelpUtils.minusMonth(PopupWindowDateActvity.this, myPosition - 2));
                    // setCurrentItem also fires onPageSelected, which writes the same label again.
                    vpDate.setCurrentItem(myPosition);
                }

                break;
            case R.id.tv_next:
                // Same as the back button for the upper end: from page 2 the step is undone and a
                // toast is shown, so myPosition stays at most 2.
                myPosition += 1;
                if (myPosition > 2) {
                    myPosition -= 1;
                    ToastUtils.show(NowLanguage.getLanguageString("a_web_tips17"));
                } else {
                    tvDate.setText(TimeHelpUtils.minusMonth(PopupWindowDateActvity.this, myPosition - 2));
                    vpDate.setCurrentItem(myPosition);
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Serves the pages of fragmentList in order; the count is the list size, 3 here.
     */
    public class DataFragmentViewPager extends FragmentPagerAdapter {

        public DataFragmentViewPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList != null ? fragmentList.get(i) : new Fragment();
        }

        @Override
        public int getCount() {
            return fragmentList != null ? fragmentList.size() : 0;
        }

    }
    /**
     * EventBus handler on the main thread: any DatePopupWindowEvent closes the picker, whatever it
     * carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(DatePopupWindowEvent data) {
        finish();
    }

    //返回时间所在月份对应的页
    public int getData(long time) {

        // Compares the timestamp's label from getTimes with the labels for offsets -2, -1 and 0 in
        // turn. Worked: if it equals minusMonth(..., -1) the result is page 1. A time matching
        // none of the three falls back to page 0.
        if (TimeHelpUtils.getTimes(PopupWindowDateActvity.this, time)
                .equals(TimeHelpUtils.minusMonth(PopupWindowDateActvity.this, -2))) {
            return 0;
        }else if (TimeHelpUtils.getTimes(PopupWindowDateActvity.this, time)
                .equals(TimeHelpUtils.minusMonth(PopupWindowDateActvity.this, -1))) {
            return 1;
        }else if (TimeHelpUtils.getTimes(PopupWindowDateActvity.this, time)
                .equals(TimeHelpUtils.minusMonth(PopupWindowDateActvity.this, 0))) {
            return 2;
        }

        return 0;
    }

}
