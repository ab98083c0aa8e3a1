/*
 * Shows one vehicle's driving log for a day picked on a week calendar. A month-mileage request
 * fills the calendar's per-day mileage marks, and each calendar change or pull-to-refresh asks
 * TachographModel for that day's trips. The model answers through the TachographListener
 * callbacks, which switch among the data, no-data and error panels and drive the loading dialog
 * and refresh animation. Trips become paired StartAddres/EndAddres entries kept in two parallel
 * lists shared with the adapter, and tapping a row opens DrivingRecordActivity with that trip's
 * details. The selected date can also come from the intent's "day" extra or from a
 * DatePopupWindowEvent.
 */
package com.norravex.bhs.activity.carset;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.baidu.mobstat.StatService;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.equipment.DrivingRecordActivity;
import com.norravex.bhs.adapter.TachographAdapter;
import com.norravex.bhs.beans.CalendarDB;
import com.norravex.bhs.beans.EndAddres;
import com.norravex.bhs.beans.RecorderDB;
import com.norravex.bhs.beans.StartAddres;
import com.norravex.bhs.event.DatePopupWindowEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.OnAddressListener;
import com.norravex.bhs.listener.OnRecyItemClickListener;
import com.norravex.bhs.listener.TachographListener;
import com.norravex.bhs.network.model.TachographModel;
import com.norravex.bhs.util.DataUtils;
import com.norravex.bhs.util.DisplayUtils;
import com.norravex.bhs.util.MathUtils;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.RefreshUtils;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.util.Utils;
import com.necer.ncalendar.calendar.WeekCalendar;
import com.necer.ncalendar.listener.OnWeekCalendarChangedListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * 行车日志页面
 */
public class TachographActivity extends BaseActivity implements TachographListener ,OnRefreshListener{

    @BindView(R.id.msg_icon)
    TextView mMsgIcon;//显示日期
    @BindView(R.id.right_side_title)
    RelativeLayout mRightSideTitle;
    @BindView(R.id.main_title)
    RelativeLayout mMainTitle;
    @BindView(R.id.main_title_bg)
    LinearLayout mMainTitleBg;
    @BindView(R.id.weekCalendar)
    WeekCalendar mWeekCalendar;
    @BindView(R.id.rw_list)
    RecyclerView mRwList;//页面展示
    @BindView(R.id.tv_time)
    TextView mTvTime;//行驶时间
    @BindView(R.id.tv_max_sudu)
    TextView mTvMaxSudu;//最高车速
    @BindView(R.id.tv_avg_sudu)
    TextView mTvAvgSudu;//平均车速
    @BindView(R.id.tv_distance)
    TextView mTvDistance;//里程
    @BindView(R.id.ll_data)
    LinearLayout mLlData;//数据页面
    @BindView(R.id.ll_nodata)
    LinearLayout mRlNodata;//没有数据页面
    @BindView(R.id.ll_error)
    LinearLayout mRlError;//无法获取数据页面
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    private TachographAdapter mTachographAdapter;
    private TachographModel model;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Milliseconds of the selected day. initRequest seeds it from the current time and the
     * calendar listener replaces it. It is sent with every recorder request and handed to the date
     * popup as "type".
     */
    private long time;
    /**
     * Parallel lists: index i of startAddresList and endAddresList describe the same trip, because
     * setAddress adds to both or to neither. The adapter and the row-click handler read both lists
     * with one position.
     */
    private List<StartAddres> startAddresList = new ArrayList<>();
    private List<EndAddres> endAddresList = new ArrayList<>();
    /**
     * Comes from the "data" extra; initRequest falls back to the "defaultcar" preference when it
     * is empty.
     */
    private String carId;

    /**
     * Month mileage data from setData. It stays null until that callback arrives, so the date
     * button does nothing before then.
     */
    private ArrayList<CalendarDB.DataBean> mCalendarDBs;
    /**
     * Optional date string from the intent; when set, setData selects it instead of
     * DataUtils.getData().
     */
    private String day;
    private boolean isMotorcycle;
    private boolean isBatteryCar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tachograph);
        ButterKnife.bind(this);
        //设置当前语言文字
        setMyIcbText(R.id.tac_tips, "a_car_map_tac_tips");
        setMyIcbText(R.id.tac_tips1, "a_car_map_cal_tips");
        setMyIcbText(R.id.tac_tips2, "a_car_map_cal_tips1");
        setMyIcbText(R.id.tac_tips3, "a_car_map_cal_tips2");
        setMyIcbText(R.id.tac_tips4, "a_car_map_cal_tips3");
        setMyIcbText(R.id.tac_tips5, "a_car_map_cal_tips4");
        setMyIcbText(R.id.tac_tips6, "a_car_map_cal_tips5");
        setMyIcbText(R.id.tac_tips7, "a_car_map_cal_tips6");
        setMyIcbText(R.id.tac_item1_tips, "a_car_map_tac_tips1");
        setMyIcbText(R.id.tac_item1_tips1, "a_car_map_tac_tips2");
        setMyIcbText(R.id.tac_item1_tips2, "a_car_map_tac_tips3");
        setMyIcbText(R.id.tac_item1_tips3, "a_car_map_tac_tips4");
        setMyIcbText(R.id.tac_tips8, "a_car_map_tac_tips5");
        setMyIcbText(R.id.tac_tips9, "a_car_map_tac_tips6");

        // baidu mobstat
        StatService.onEventStart(this, "C24", "stay");

        initView();
        RefreshUtils.getInstance().initRefresh(mRefresh, this);
        mRefresh.setOnRefreshListener(this);
        carId = getIntent().getStringExtra("data");
        isMotorcycle = getIntent().getBooleanExtra("isMotorcycle", false);
        isBatteryCar = getIntent().getBooleanExtra("isBatteryCar", false);
        day = getIntent().getStringExtra("day");
        // setData applies this same interval again after it installs the mileage map.
        mWeekCalendar.setDateInterval(DataUtils.getThreeMonthAgo(), DataUtils.getCurrentMonthAgo());
        mWeekCalendar.setOnWeekCalendarChangedListener(new OnWeekCalendarChangedListener() {
            // Writes the header as year-month with an unpadded month from getMonthOfYear, then
            // loads that day's trips with the refresh flag false.
            @Override
            public void onWeekCalendarChanged(DateTime dateTime) {
                mMsgIcon.setText(dateTime.getYear() + "-" + dateTime.getMonthOfYear());
                time = dateTime.getMillis();
                // model is only created in initRequest, which runs after this listener is
                // registered, so this relies on no change being reported before that call.
                model.getRecorder(TachographActivity.this, time, carId, false, TachographActivity.this);
            }
        });
        initRecyclerView();
        // Creates model and starts only the month-mileage request; trips are loaded only from the
        // calendar listener or from onRefresh.
        initRequest();
    }

    /**
     * 沉浸式状态栏
     */
    private void initView() {
        // The status-bar changes apply only on API 23 and above; older devices keep the default
        // bar and title position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //将状态栏设置为透明，并且不占位置
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // This second call replaces the flags set just above, so the final flags are
            // LAYOUT_FULLSCREEN and LIGHT_STATUS_BAR, without LAYOUT_STABLE.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            //标题栏下移状态栏的高度
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mMainTitle.getLayoutParams();
            // Content now draws under the transparent status bar, so the title is pushed down by
            // the bar's height.
            layoutParams.topMargin = DisplayUtils.getStatusBarHeight(this);
            mMainTitle.setLayoutParams(layoutParams);
        }

        // Today's date stays in the header until the calendar listener overwrites it with
        // year-month.
        mMsgIcon.setText(Utils.stampToDate(System.currentTimeMillis()));
    }

    /**
     * 初始化数据
     */
    public void initRequest() {
        model = new TachographModel();
        // A null or empty carId falls back to the stored default car. If that is empty too, no
        // mileage request is made, so the calendar gets no map and mCalendarDBs stays null.
        if (TextUtils.isEmpty(carId)) {
            carId = PrefUtils.getSingleton().getString("defaultcar", "");
        }
        if (!TextUtils.isEmpty(carId)) {
            model.getMounthMileages(this, carId, this);
        }
        // The local day shadows the field of the same name; only time is changed here.
        long day = System.currentTimeMillis();
        time = TimeHelpUtils.getLongTimes(day);
    }

    /**
     * 展示数据
     */
    public void initRecyclerView() {
        mTachographAdapter = new TachographAdapter(TachographActivity.this, startAddresList, endAddresList);
        mTachographAdapter.setOnRecyItemClickListener(new OnRecyItemClickListener() {
            @Override
            public void onItemClick(int position) {//进入详细行程页面
                TachographActivity tachographActivity = TachographActivity.this;
                Intent intent = new Intent(TachographActivity.this, DrivingRecordActivity.class);
                intent.putExtra("carID", carId);
                intent.putExtra("startDate", startAddresList.get(position).getStarttime());//行驶开始时间
                intent.putExtra("endDate", startAddresList.get(position).getEndtime());//行驶结束时间
                intent.putExtra("startAddress", startAddresList.get(position).getStartAddress());//起点
                intent.putExtra("endAddress", endAddresList.get(position).getEndAddres());//终点
                // Distance is rounded to one decimal by MathUtils.decimalOne, while avg and
                // maxspeed are truncated by the int cast; an average of 45.8 is sent as "45KM/H".
                intent.putExtra("distance", MathUtils.decimalOne(endAddresList.get(position).getMileage()).toString());
                intent.putExtra("avg", (int) (endAddresList.get(position).getAvg()) + "KM/H");
                intent.putExtra("maxspeed", (int) (endAddresList.get(position).getMaxSpeed()) + "KM/H");//最高车速
                intent.putExtra("isMotorcycle", isMotorcycle);
                intent.putExtra("isBatteryCar" , isBatteryCar);
                // startTime is added only for a non-zero start. It is formatted as the date, three
                // spaces, then start time "-" end time.
                if (startAddresList.get(position).getStarttime() != 0) {
                    intent.putExtra("startTime", TimeHelpUtils.myStampToDate(startAddresList.get(position).getStarttime()) + "   " + TimeHelpUtils.myStampToTime(startAddresList.get(position).getStarttime()) + "-" + TimeHelpUtils.myStampToTime(startAddresList.get(position).getEndtime()));
                }
                intent.putExtra("parkTime", TimeHelpUtils.mintohour(tachographActivity, endAddresList.get(position).getDuration()));//停车时长
                intent.putExtra("isAllDay", endAddresList.get(position).isAllDay());
                startActivity(intent);
            }
        });
        mLayoutManager = new LinearLayoutManager(TachographActivity.this);
        mRwList.setLayoutManager(mLayoutManager);
        mRwList.setAdapter(mTachographAdapter);
    }

    @OnClick({R.id.msg_icon, R.id.rl_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msg_icon:
                // The popup opens only once month data has arrived; it receives that list and the
                // selected day's time.
                if (mCalendarDBs != null) {
                    Intent intent = new Intent(this, PopupWindowDateActvity.class);
                    intent.putParcelableArrayListExtra("data", mCalendarDBs);
                    intent.putExtra("type", time);
                    startActivity(intent);
                    break;
                } else {
                    break;
                }
            case R.id.rl_back://返回
                finish();
                break;
        }

    }

    /**
     * Builds a month key to (day to mileage string) map for exactly three months. Element 0 is
     * keyed by myMinusMonth(-2), element 1 by -1 and element 2 by 0. The list needs at least three
     * entries, or get throws. Mileage is truncated before it becomes a string (12.7 gives "12"),
     * and a repeated day in one month keeps its last value.
     */
    public static Map<Integer, Map<Integer, String>> getMap(List<CalendarDB.DataBean> dataBeanList) {
        Map<Integer, Map<Integer, String>> map = new HashMap<>();

        Map<Integer, String> map1 = new HashMap<>();

        for (int i = 0; i < dataBeanList.get(0).getMileages().size(); i++) {
            map1.put(dataBeanList.get(0).getMileages().get(i).getDay(), (int) dataBeanList.get(0).getMileages().get(i).getMileage() + "");
        }
        map.put(TimeHelpUtils.myMinusMonth(-2), map1);

        Map<Integer, String> map2 = new HashMap<>();

        for (int i = 0; i < dataBeanList.get(1).getMileages().size(); i++) {
            map2.put(dataBeanList.get(1).getMileages().get(i).getDay(), (int) dataBeanList.get(1).getMileages().get(i).getMileage() + "");
        }
        map.put(TimeHelpUtils.myMinusMonth(-1), map2);

        Map<Integer, String> map3 = new HashMap<>();

        for (int i = 0; i < dataBeanList.get(2).getMileages().size(); i++) {
            map3.put(dataBeanList.get(2).getMileages().get(i).getDay(), (int) dataBeanList.get(2).getMileages().get(i).getMileage() + "");
        }
        map.put(TimeHelpUtils.myMinusMonth(0), map3);

        return map;
    }

    @Override
    public void setData(List<CalendarDB.DataBean> dataBeanList) {
        // The cast needs the model to hand over an ArrayList, which is what
        // putParcelableArrayListExtra later requires.
        mCalendarDBs = (ArrayList<CalendarDB.DataBean>) dataBeanList;
        mWeekCalendar.setMap(getMap(dataBeanList));
        mWeekCalendar.setDateInterval(DataUtils.getThreeMonthAgo(), DataUtils.getCurrentMonthAgo());
        // post runs the date selection after the map and interval changes above, on the view's
        // message queue.
        mWeekCalendar.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(day)) {
                    // With no "day" extra it selects DataUtils.getData(). Any exception from that
                    // path shows a localized toast instead of ending the activity.
                    try {
                        mWeekCalendar.setDate(DataUtils.getData());
                    } catch (Exception e) {
                        ToastUtils.show(NowLanguage.getLanguageString("a_car_map_tac_tips7"));
                    }
                } else {
                    Utils.log("当前选中日期：设置日期,intent:" + day, 101);
                    mWeekCalendar.setDate(day);
                }
            }
        });
    }

    @Override
    public void setDatas(List<RecorderDB.DataBean> dataBeanList) throws AMapException {
        // The summary panel uses only element 0, so the list must be non-empty. The whole list,
        // element 0 included, then goes to setAddress.
        showData();
        mTvTime.setText(TimeHelpUtils.mintohour(this, dataBeanList.get(0).getDuration()));//行驶时长
        mTvDistance.setText((int) (dataBeanList.get(0).getMileage()) + "KM");//行驶里程
        mTvAvgSudu.setText((int) (dataBeanList.get(0).getSpeedAvg()) + "KM/H");//平均车速
        mTvMaxSudu.setText((int) (dataBeanList.get(0).getMaxSpeed()) + "KM/H");//最高车速
        setAddress(dataBeanList, mTachographAdapter);

    }

    @Override
    public void setNodata() {
        showNodata();
    }


    @Override
    public void setError() {
        showError();
    }


    @Override
    public void showDialog() {
        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_base_loading"));
    }

    @Override
    public void dismissDialog() {
        // Hides the HUD after a 300 ms delay, and skips dismiss if it is already hidden by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressHUD.isShowing()) {
                    progressHUD.dismiss();
                }
            }
        }, 300);
    }

    @Override
    public void refreshDismiss() {
        // Ends the pull-to-refresh animation started for onRefresh.
        mRefresh.finishRefresh();
    }

    /**
     * 输入起点和终点地址
     */
    public void setAddress(List<RecorderDB.DataBean> dataBeanList, final TachographAdapter adapter) throws AMapException {
        // Both lists are cleared first, so each load replaces the previous day's trips rather than
        // appending.
        startAddresList.clear();
        endAddresList.clear();
        for (int i = 0; i < dataBeanList.size(); i++) {
            // A trip is skipped if any of its four coordinates is exactly 0, so it gets no row in
            // either list. The non-short-circuit | evaluates all four getters.
            if ((dataBeanList.get(i).getStartLat() == 0) | (dataBeanList.get(i).getStartLon() == 0) | (dataBeanList.get(i).getEndLat() == 0) | (dataBeanList.get(i).getEndLon() == 0)) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                continue;
            }
            // Each side keeps its own listener, so the list refreshes again whenever either
            // address reports back.
            final StartAddres startAddres = new StartAddres(dataBeanList.get(i).getStartTime(), dataBeanList.get(i).getEndTime(), dataBeanList.get(i).getStartLat(), dataBeanList.get(i).getStartLon(), this);
            startAddresList.add(startAddres);
            startAddres.setListener(new OnAddressListener() {
                @Override
                public void onRegeocodeSearched() {
                    //地址处理成功，刷新列表
                    if (adapter != null) adapter.notifyDataSetChanged();
                }
            });
            final EndAddres endAddres = new EndAddres(dataBeanList.get(i).getEndLat(), dataBeanList.get(i).getEndLon(), dataBeanList.get(i).getDuration(), dataBeanList.get(i).isIsAllDay(), dataBeanList.get(i).getMileage(), dataBeanList.get(i).getSpeedAvg(), dataBeanList.get(i).getMaxSpeed(), this);
            endAddresList.add(endAddres);
            endAddres.setListener(new OnAddressListener() {
                @Override
                public void onRegeocodeSearched() {
                    //地址处理成功，刷新列表
                    if (adapter != null) adapter.notifyDataSetChanged();

                }
            });
        }
        // Shows the rebuilt lists now; the listener callbacks above refresh them again when
        // addresses are reported.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Each of these three methods leaves exactly one of the data, no-data and error panels
     * visible.
     */
    public void showData() {
        mLlData.setVisibility(View.VISIBLE);
        mRlNodata.setVisibility(View.GONE);
        mRlError.setVisibility(View.GONE);
    }

    public void showNodata() {
        mLlData.setVisibility(View.GONE);
        mRlNodata.setVisibility(View.VISIBLE);
        mRlError.setVisibility(View.GONE);
    }

    public void showError() {
        mLlData.setVisibility(View.GONE);
        mRlNodata.setVisibility(View.GONE);
        mRlError.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // baidu mobstat
        StatService.onEventEnd(this, "C24", "stay");
    }

    /**
     * Delivered on the main thread; the event's date string goes unchanged to setDate after any
     * pending calendar work.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(final DatePopupWindowEvent event) {
        mWeekCalendar.post(new Runnable() {
            @Override
            public void run() {
                Utils.log("当前选中日期：设置日期event:" + event.getDate(), 101);
                mWeekCalendar.setDate(event.getDate());
            }
        });

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

        // Reloads the currently selected day with the fourth argument true, where calendar changes
        // pass false; refreshDismiss ends the animation.
        model.getRecorder(this, time, carId, true, this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // baidu mobstat
        StatService.onPageStart(this, "页面_行车记录");
    }

    @Override
    public void onPause() {
        super.onPause();
        // baidu mobstat
        StatService.onPageEnd(this, "页面_行车记录");
    }
}
