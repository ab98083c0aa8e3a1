/*
 * Shows one vehicle's driving records for a single chosen day and lets the user delete them by
 * swiping a row. initView sets today and tomorrow as the range, builds the date picker and
 * requests the records; each later picked date requests the day from that date to the next one.
 * showRecorder turns the response into four index-aligned lists: start addresses, end addresses,
 * start times and end times. The adapter displays the two address lists, and the two time lists
 * supply the range sent when a row's swipe-menu delete is tapped. After a successful delete the
 * row's index is removed from all four lists, or the address lists are emptied for an all-day
 * record.
 */
package com.norravex.bhs.activity.carset;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.DrivingRecordAdapter;
import com.norravex.bhs.beans.EndAddres;
import com.norravex.bhs.beans.RecorderDB;
import com.norravex.bhs.beans.RecorderParms;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.beans.StartAddres;
import com.norravex.bhs.listener.OnAddressListener;
import com.norravex.bhs.listener.OnRecyItemClickListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.widget.EmptyView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 行驶记录中用来对数据批量删除
 */
public class DeleteDrivingRecordActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.no_info)
    TextView noInfoTv;
    private DrivingRecordAdapter adapter;

    /**
     * Parallel to endAddresList, startTimeList and endTimeList: index i in each list describes the
     * same kept record, so additions and removals are made at the same index in each.
     */
    private List<StartAddres> startAddresList = new ArrayList<>();
    private List<EndAddres> endAddresList = new ArrayList<>();
    //选中的日期
    private String startTime, endTime, currenttime;
    private List<Long> startTimeList = new ArrayList<>();
    private List<Long> endTimeList = new ArrayList<>();
    private SVProgressHUD progressHUD;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_driving_record);
        ButterKnife.bind(this);
        initView();


    }

    /**
     * Vehicle id from the "id" intent extra, sent with both the load and the delete requests; it
     * is null if the extra is absent.
     */
    private String carID;

    private void initView() {
        carID = getIntent().getStringExtra("id");
        progressHUD = new SVProgressHUD(this);
        //获取当天时间
        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd ");
        Date now = new Date();
        startTime = sdfs.format(now);
        currenttime = sdfs.format(now);
        dateTv.setText(startTime);
        //当天加一天
        Calendar cal = Calendar.getInstance();
        // Adding one to the day field relies on Calendar's lenient normalisation: on the 31st of a
        // 31-day month, day 32 becomes the 1st of the next month, so endTime is always the
        // following calendar day.
        cal.set(Calendar.DATE, (cal.get(Calendar.DATE) + 1));
        Date tomorrow = cal.getTime();
        endTime = sdfs.format(tomorrow);

        // The picker must exist before any tap on choose_date_layout, because onClick calls
        // pvTime.show() without a null check.
        initTimePicker();
        getRecorder(startTime, endTime);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
    }


    @Override
    @OnClick({R.id.back, R.id.choose_date_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.choose_date_layout:
                // pvTime is built in initView, so it is set by the time a click can arrive.
                pvTime.show();
                break;
        }
    }

    /**
     * 获取行驶记录
     */
    private void getRecorder(String beginDate, String endDate) {
        RecorderParms parms = new RecorderParms();
        parms.setVehicleId(carID);
        try {
            // Both bounds are midnight of their day, so the range covers one whole day; on
            // ParseException the trace is printed and the request is still sent with whatever
            // times were set.
            parms.setBeginTime(TimeHelpUtils.dateToStamps(beginDate + " 00:00"));
            parms.setEndTime(TimeHelpUtils.dateToStamps(endDate + " 00:00"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        RetrofitHelper.getJkApi()
                .getRecorder(parms)
                .compose(this.<RecorderDB>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        recyclerView.setVisibility(View.GONE);
                        noInfoTv.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setErrorType(1);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecorderDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RecorderDB recorderDB) {
                        // The loading view is hidden before the response is parsed; an
                        // AMapException from showRecorder is only printed, leaving whatever
                        // showRecorder had already set.
                        emptyView.setVisibility(View.GONE);
                        try {
                            showRecorder(recorderDB);
                        } catch (AMapException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list stays hidden and the empty view stays visible, now
                        // showing the error text.
                        emptyView.setErrorContent(ErrorUitls.getMessage(e));
                        emptyView.setErrorType(3);
                        Log.e("cxb", "错误" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 展示行驶记录
     *
     * @param recorderDB
     */
    private void showRecorder(RecorderDB recorderDB) throws AMapException {
        // All four lists are cleared before rebuilding, so indices restart at 0 and match the new
        // adapter's positions.
        startAddresList.clear();
        endAddresList.clear();
        startTimeList.clear();
        endTimeList.clear();
        if (recorderDB.isStatus() && recorderDB.getData().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            for (int j = 0; j < recorderDB.getData().size(); j++) {
                boolean isZero;
                // A record is skipped when any one of its four coordinates is exactly 0.0; `|`
                // evaluates every comparison but gives the same result as `||`. Skipped records
                // add to no list, so positions count only kept records: with three records where
                // the second has a zero start latitude, positions 0 and 1 refer to records 0 and
                // 2.
                isZero = recorderDB.getData().get(j).getStartLat() == 0.0
                        |
                        recorderDB.getData().get(j).getStartLon() == 0.0
                        |
                        recorderDB.getData().get(j).getEndLat() == 0.0
                        |
                        recorderDB.getData().get(j).getEndLon() == 0.0;
                if (!isZero) {
                    //开始位置信息
                    final StartAddres startAddres = new StartAddres(recorderDB.getData().get(j).getStartTime(),
                            recorderDB.getData().get(j).getEndTime(),
                            recorderDB.getData().get(j).getStartLat(),
                            recorderDB.getData().get(j).getStartLon(), this);
                    startAddresList.add(startAddres);
                    // When reverse geocoding for this address finishes, the whole list is redrawn;
                    // the null check covers a callback that arrives before the adapter is created
                    // below.
                    startAddres.setListener(new OnAddressListener() {
                        @Override
                        public void onRegeocodeSearched() {
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    //结束位置信息
                    final EndAddres endAddres = new EndAddres(recorderDB.getData().get(j).getEndLat(),
                            recorderDB.getData().get(j).getEndLon(),
                            recorderDB.getData().get(j).getDuration(),
                            recorderDB.getData().get(j).isIsAllDay(),
                            recorderDB.getData().get(j).getMileage(), 0, 0, this);
                    endAddresList.add(endAddres);
                    endAddres.setListener(new OnAddressListener() {
                        @Override
                        public void onRegeocodeSearched() {
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    startTimeList.add(recorderDB.getData().get(j).getStartTime());
                    endTimeList.add(recorderDB.getData().get(j).getEndTime());
                }
            }
            // A new adapter is built on every successful load and given the two address lists that
            // the delete path later shrinks.
            adapter = new DrivingRecordAdapter(this, startAddresList, endAddresList);
            recyclerView.setAdapter(adapter);
            adapter.setListener(new OnRecyItemClickListener() {
                @Override
                public void onItemClick(int position) {

                }
            });
        } else {
            // Reached when the status is false or the data is empty; the list stays hidden from
            // the doOnSubscribe step.
            noInfoTv.setVisibility(View.VISIBLE);
        }
    }

    private TimePickerView pvTime;

    //初始化时间选择器
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String chooseTime = getTime(date);
                // A result of 1 is treated as the picked date being later than today, which is
                // rejected with a toast and triggers no request.
                int CompareResult = TimeHelpUtils.compare_date(chooseTime, currenttime);
                if (CompareResult == 1) {
                    ToastUtils.show("时间不能大于当前系统时间");
                } else {
                    dateTv.setText(getTime(date));
                    String plusdate = null;
                    try {
                        // The end bound is the day after the picked date; if plusDay throws, null
                        // is passed on as the end date.
                        plusdate = TimeHelpUtils.plusDay(chooseTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getRecorder(chooseTime, plusdate);
                }
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setSubmitColor(Color.parseColor("#2b7bf2"))
                .setCancelColor(Color.parseColor("#2b7bf2"))
                .setTitleBgColor(Color.parseColor("#FFFFFFFF"))
                .setBgColor(Color.parseColor("#FFFFFFFF"))
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .isDialog(false)
                .build();
    }

    /**
     * Unlike the pattern in initView, this one has no trailing space, so picked dates are
     * formatted without it.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Every row gets the same single red "delete" item, 180 pixels wide and as tall as the row, on
     * its right side.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // 各种文字和图标属性设置。
            SwipeMenuItem deleteItem = new SwipeMenuItem(DeleteDrivingRecordActivity.this)
                    .setBackground(R.color.colorRed)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(180)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧菜单。
        }
    };
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed first so the row is back in place before the list may change.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            final int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) { // 右侧菜单：删除
                //删除行驶数据
                progressHUD.showWithStatus("删除中...");
                // The all-day flag of the end address at the same position decides whether a
                // successful delete empties the list or removes just this row; both send that
                // row's stored start and end times.
                if (endAddresList.get(adapterPosition).isAllDay()) {//全天记录，删除后清空列表
                    deleteRecorder(startTimeList.get(adapterPosition), endTimeList.get(adapterPosition), true, adapterPosition);
                } else {
                    deleteRecorder(startTimeList.get(adapterPosition), endTimeList.get(adapterPosition), false, adapterPosition);
                }
            }
        }
    };


    /**
     * 删除行驶记录
     */
    private void deleteRecorder(long beginTime, long finishTime, final boolean isclearAll, final int adapterPosition) {
        // beginTime and finishTime are the raw stamps taken from startTimeList and endTimeList,
        // not day boundaries, so only that record's range is sent.
        RecorderParms parms = new RecorderParms();
        parms.setVehicleId(carID);
        parms.setBeginTime(beginTime);
        parms.setEndTime(finishTime);
        RetrofitHelper.getJkApi()
                .DeleteRecorder(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResultBeans>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressHUD.showWithStatus("删除中...");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultBeans>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultBeans resultBeans) {
                        if (resultBeans.isStatus()) {
                            // For an all-day record the address lists are cleared and the "no
                            // info" text replaces the list; the time lists are left as they are.
                            if (isclearAll) {
                                startAddresList.clear();
                                endAddresList.clear();
                                recyclerView.setVisibility(View.GONE);
                                noInfoTv.setVisibility(View.VISIBLE);
                            } else {
                                // Removing the same index from all four lists keeps them aligned:
                                // deleting position 1 of 3 moves the record at 2 down to 1 in
                                // every list, matching the adapter after notifyItemRemoved.
                                startAddresList.remove(adapterPosition);
                                endAddresList.remove(adapterPosition);
                                adapter.notifyItemRemoved(adapterPosition);
                                startTimeList.remove(adapterPosition);
                                endTimeList.remove(adapterPosition);
                            }
                        } else {
                            // On a false status nothing is removed, and the progress HUD is closed
                            // by onComplete.
                            ToastUtils.show("删除失败");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The HUD is also dismissed here because an Rx stream that ends in onError
                        // never calls onComplete.
                        ToastUtils.show(ErrorUitls.getMessage(e));
                        progressHUD.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        progressHUD.dismiss();
                    }
                });
    }
}
