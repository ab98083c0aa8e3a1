/*
 * Lets the user pick a booking date and a time slot for the shop given in the "shopID" extra, and
 * returns the choice to the caller. A seven-column date grid turns each tap into a day offset for
 * initModel, which starts a ChooseTimeModel request. The model reports back through the
 * ChooseTimeListener callbacks, and setData fills the morning and afternoon slot grids. orderTime
 * and day are set before each request because the callbacks read them when the response arrives.
 * Tapping a slot sends its description, orderTime and its time value back with RESULT_OK and
 * closes the screen.
 */
package com.norravex.bhs.activity.shopservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.ChooseDateAdapter;
import com.norravex.bhs.adapter.TimeAdapter;
import com.norravex.bhs.beans.ChooseTimeBeans;
import com.norravex.bhs.event.OrderTime;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.ChooseTimeListener;
import com.norravex.bhs.listener.OnRecyItemClickListener;
import com.norravex.bhs.network.model.ChooseTimeModel;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.widget.EmptyView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class ChooseTimeActivity extends BaseActivity implements ChooseTimeListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.choose_data_recy)
    RecyclerView chooseDataRecy;
    @BindView(R.id.choosetime_avi)
    AVLoadingIndicatorView choosetimeAvi;
    @BindView(R.id.choose_morning_recy)
    RecyclerView chooseMorningRecy;
    @BindView(R.id.choose_afternoon_recy)
    RecyclerView chooseAfternoonRecy;
    @BindView(R.id.recycler_lin)
    LinearLayout recyclerLin;
    @BindView(R.id.choosetime_scrollview)
    ScrollView scrollview;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    private List<OrderTime> morningList = new ArrayList<>();
    private List<OrderTime> afterList = new ArrayList<>();
    private ChooseDateAdapter dateAdapter;
    private TimeAdapter morningAdapter;
    private TimeAdapter afterAdapter;
    private ChooseTimeModel model;
    /**
     * Day offset of the last requested date; the retry handler on emptyView requests it again.
     */
    private int day = 1;
    /**
     * Offset of the first selectable date: 1 before 17:00 and 2 from then on. The date grid and
     * every requested offset are built from it.
     */
    private int plusDay=1;
    /**
     * Date string for the requested offset. It is sent back as the "date" extra and compared with
     * defaultDate when slots arrive.
     */
    private String orderTime;
    /**
     * Previous choice from the "date" and "time" extras, used only to preselect a slot; either may
     * be null.
     */
    private String defaultDate;
    private String defaultTime;
    private String shopId;
    /**
     * Set by showErrorView and cleared when the next request starts, so the disLoadingView that
     * follows every response leaves the error and its retry on screen.
     */
    private boolean showError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_time);
        ButterKnife.bind(this);
        defaultDate = getIntent().getStringExtra("date");
        defaultTime = getIntent().getStringExtra("time");
        // From 17:00 on, the first selectable day moves one day further out
        if(TimeHelpUtils.isCurrentInTimeScope(17, 0, 23, 59)) {
            plusDay = 2;
        } else {
            plusDay = 1;
        }

        shopId = getIntent().getStringExtra("shopID");
        initView();
    }

    private void initView() {
        title.setText(NowLanguage.getLanguageString("a_my_setting_orderonline_tips17"));

        dateAdapter = new ChooseDateAdapter(this, "", plusDay);

        // A tap on grid position p requests offset plusDay + p; for example, at 18:00 plusDay is
        // 2, so position 3 requests offset 5. orderTime is set first because setData reads it when
        // the response comes back. If plusMonthAndDay throws, the rest of the block is skipped, so
        // no request is sent and day keeps its old value.
        dateAdapter.setListener(new OnRecyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    orderTime = TimeHelpUtils.plusMonthAndDay(plusDay+position);
                    morningList.clear();
                    afterList.clear();
                    day = plusDay+position;
                    initModel(plusDay+position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Seven columns for the date cells; both slot grids below use four columns.
        chooseDataRecy.setLayoutManager(new GridLayoutManager(this, 7));
        chooseDataRecy.setAdapter(dateAdapter);
        chooseMorningRecy.setLayoutManager(new GridLayoutManager(this, 4));
        chooseAfternoonRecy.setLayoutManager(new GridLayoutManager(this, 4));
        day = plusDay;
        try {
            // If this throws, orderTime stays null, setData passes null as the date, and no slot
            // can be preselected.
            orderTime = TimeHelpUtils.plusMonthAndDay(plusDay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Retry requests day, the date last tapped, or the first selectable day if none was
        // tapped.
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initModel(day);
            }
        });

        initModel(plusDay);
    }

    private void initModel(int day) {
        // A new model is made for each request; this activity is passed both as the context and as
        // the listener that receives the callbacks.
        model = new ChooseTimeModel();
        model.getChooseTime(this, shopId, day, this);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    private void showOrderTime(ChooseTimeBeans.DataBean timeHoursBeen, String data) {
        morningList.clear();
        afterList.clear();

        // getList1 fills the morning grid and getList2 the afternoon grid; each item is copied
        // into an OrderTime with its time, description, enabled flag and full flag.
        for (int i = 0; i < timeHoursBeen.getList1().size(); i++) {
            morningList.add(new OrderTime(timeHoursBeen.getList1().get(i).getTime(), timeHoursBeen.getList1().get(i).getDesc(), timeHoursBeen.getList1().get(i).isIsEnable(), timeHoursBeen.getList1().get(i).isIsFull()));
        }
        for (int j = 0; j < timeHoursBeen.getList2().size(); j++) {
            afterList.add(new OrderTime(timeHoursBeen.getList2().get(j).getTime(), timeHoursBeen.getList2().get(j).getDesc(), timeHoursBeen.getList2().get(j).isIsEnable(), timeHoursBeen.getList2().get(j).isIsFull()));
        }

        // Preselect the previously chosen time only on its own date
        if (!TextUtils.isEmpty(defaultDate) && defaultDate.equals(data)) {
            morningAdapter = new TimeAdapter(this, morningList, data,defaultTime);
            afterAdapter = new TimeAdapter(this, afterList, data,defaultTime);
        } else {
            morningAdapter = new TimeAdapter(this, morningList, data, null);
            afterAdapter = new TimeAdapter(this, afterList, data, null);
        }
        // The adapters are rebuilt for every response, and the click handlers read morningList or
        // afterList at tap time. A tap therefore returns the slot from the latest response
        // together with the current orderTime.
        morningAdapter.setListener(new OnRecyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("time", morningList.get(position).getDesc());
                intent.putExtra("date", orderTime);
                intent.putExtra("timelong", morningList.get(position).getTime());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        afterAdapter.setListener(new OnRecyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("time", afterList.get(position).getDesc());
                intent.putExtra("date", orderTime);
                intent.putExtra("timelong", afterList.get(position).getTime());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        chooseMorningRecy.setAdapter(morningAdapter);
        chooseAfternoonRecy.setAdapter(afterAdapter);
    }

    @Override
    public void setData(ChooseTimeBeans.DataBean data) {
        showOrderTime(data, orderTime);
    }

    @Override
    public void showLoadingView() {
        // Clearing the flag here lets the disLoadingView after a successful response show the slot
        // grids again.
        showError = false;
        emptyView.setVisibility(View.VISIBLE);
        // Type 1 is the state shown while a request is running; the slot grids stay hidden until
        // disLoadingView.
        emptyView.setErrorType(1);
        scrollview.setVisibility(View.GONE);
    }

    @Override
    public void disLoadingView() {
        if (showError) {
            return;
        }
        emptyView.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView(String error) {
        showError = true;
        emptyView.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);
        // Type 3 with the error text; the retry listener set in initView stays on emptyView.
        emptyView.setErrorType(3);
        emptyView.setErrorContent(error);
    }
}
