/*
 * Shows and edits the alarm settings of one vehicle. ininView reads the vehicle id, plate, logo,
 * alias, type flags and coordinates from the launching Intent and hides rows that do not apply to
 * motorcycles or battery cars. initModel then asks CarRemindSetModel for the current status, and
 * the model reports back through the CarRemindSetListener methods below. Toggle clicks send a
 * CarRemindParmas at once. Row clicks open sub-screens whose results refresh labels or reload the
 * status. The fields time, speed and bean hold the last known values that later requests and
 * sub-screens reuse, and status decides whether a success also posts a LimitsEvent.
 */
package com.norravex.bhs.activity.carset;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.activity.equipment.ElectronicFenceActivity;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.beans.CarRemindParmas;
import com.norravex.bhs.beans.SetStatusDB;
import com.norravex.bhs.beans.StatusData;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.event.CarInfoEvent;
import com.norravex.bhs.event.LimitsEvent;
import com.norravex.bhs.listener.CarRemindSetListener;
import com.norravex.bhs.network.model.CarRemindSetModel;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.CommonUtils;
import com.norravex.bhs.widget.EmptyView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车辆提醒设置activity
 */
public class CarRemindSetActivity extends NewBaseActivity implements CarRemindSetListener {
    @BindView(R.id.toggle_fortification)
    ToggleButton toggleFortification;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.my_car_icon)
    CircleImageView my_car_icon;
    @BindView(R.id.layout_choose_car)
    RelativeLayout layoutChooseCar;
    @BindView(R.id.tv_burglar_alarm_time)
    TextView alarmTimeTv;
    @BindView(R.id.toggle_traffic_controls)
    ToggleButton toggleTrafficControls;
    @BindView(R.id.layout_traffic_controls)
    RelativeLayout trafficLayout;
    @BindView(R.id.toggle_speed_alarm)
    ToggleButton toggleSpeedAlarm;
    @BindView(R.id.layout_driving)
    RelativeLayout layoutDriving;
    @BindView(R.id.layout_collision)
    RelativeLayout layoutCollision;
    @BindView(R.id.toggle_power_off_alarm)
    ToggleButton togglePowerOffAlarm;
    @BindView(R.id.layout_power_off)
    RelativeLayout layoutPowerOff;
    @BindView(R.id.alarm_speed_layout)
    RelativeLayout alarmSpeedLayout;
    @BindView(R.id.alarm_speed_tv)
    TextView alarmSpeedTv;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.layout_displacement_alarm)
    LinearLayout layoutDisplacementAlarm;
    @BindView(R.id.speed_alarm)
    TextView speedAlarm;
    @BindView(R.id.separation_alarmLayout)
    RelativeLayout separationLayout;
    @BindView(R.id.plant_number)
    TextView plantNumber;
    @BindView(R.id.plant_alias)
    TextView plant_alias;
    @BindView(R.id.wechat_noty_layout)
    RelativeLayout wechat_noty_layout;
    @BindView(R.id.electronic_fence_setLayout)
    LinearLayout electronic_fence_setLayout;

    /**
     * Raw timing text from the last status or from the time-setting screen. It is passed to
     * WarningTimeSetActivity and sent with the fortification toggle, and stays null until either
     * source sets it.
     */
    private String time;
    private String speed;
    private SVProgressHUD progressHUD;
    private CarRemindSetModel model;
    private String carID,carNum;
    /**
     * Set to 1 only by the electronic fence toggle, so that setSucces posts a LimitsEvent for
     * fence changes alone. Click cases that do not assign it keep the earlier value.
     */
    private int status=0;
    /**
     * First entry of the last status response, or null before one arrives. The separation, low
     * power and vibration screens get their bundle only when this is non-null.
     */
    private StatusData bean;
    private String carLogo;
    private boolean isMotorcycle,isBatteryCar;
    private String carAlias;
    private double carLat,carLong;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_car_remind_set;
    }

    /**
     * Starts the "C25" stay timer, which onDestroy ends. It fills the labels from language keys
     * (tips18 is used for two views), then runs ininView before initModel because the status
     * request needs the carID that ininView reads.
     */
    @Override
    public void initData() {
        //统计页面停留时长
        StatService.onEventStart(this, "C25","stay");
        setMyIcbText(R.id.car_setting_tips,"a_car_map_setting_tips1");
        setMyIcbText(R.id.car_setting_tips1,"a_car_map_setting_tips2");
        setMyIcbText(R.id.car_setting_tips2,"a_car_map_setting_tips3");
        setMyIcbText(R.id.car_setting_tips3,"a_car_map_setting_tips4");
        setMyIcbText(R.id.car_setting_tips4,"a_car_map_setting_tips5");
        setMyIcbText(R.id.car_setting_tips5,"a_car_map_setting_tips6");
        setMyIcbText(R.id.car_setting_tips6,"a_car_map_setting_tips7");
        setMyIcbText(R.id.car_setting_tips7,"a_car_map_setting_tips8");
        alarmTimeTv.setText(getLanguageString("a_car_map_setting_tips9"));
        setMyIcbText(R.id.car_setting_tips8,"a_car_map_setting_tips10");
        setMyIcbText(R.id.driving_alarm,"a_car_map_setting_tips11");
        setMyIcbText(R.id.car_setting_tips9,"a_car_map_setting_tips12");
        setMyIcbText(R.id.collision_alarm,"a_car_map_setting_tips13");
        setMyIcbText(R.id.car_setting_tips10,"a_car_map_setting_tips14");
        setMyIcbText(R.id.car_setting_tips11,"a_car_map_setting_tips15");
        setMyIcbText(R.id.car_setting_tips12,"a_car_map_setting_tips16");
        setMyIcbText(R.id.speed_alarm,"a_car_map_setting_tips17");
        setMyIcbText(R.id.car_setting_tips13,"a_car_map_setting_tips18");
        setMyIcbText(R.id.car_setting_tips14,"a_car_map_setting_tips19");
        setMyIcbText(R.id.car_setting_tips15,"a_car_map_setting_tips18");
        setMyIcbText(R.id.power_off_alarm,"a_car_map_setting_tips20");
        setMyIcbText(R.id.car_setting_tips16,"a_car_map_setting_tips21");
        setMyIcbText(R.id.separationTv,"a_car_map_setting_tips22");
        setMyIcbText(R.id.car_setting_tips17,"a_car_map_setting_tips23");
        setMyIcbText(R.id.car_setting_tips18,"a_car_map_setting_tips24");
        ininView();
        initModel();

    }

    /**
     * A missing string extra gives null, which the ""+ concatenations below show as the text
     * "null". Missing booleans default to false and missing coordinates to 0.0.
     */
    private void ininView() {
        //获取车辆的id,车牌号
        carID = getIntent().getStringExtra("id");
        carNum = getIntent().getStringExtra("data");
        carLogo = getIntent().getStringExtra("logo");
        carAlias = getIntent().getStringExtra("alias");
        isMotorcycle = getIntent().getBooleanExtra("isMotorcycle",false);
        isBatteryCar = getIntent().getBooleanExtra("isBatteryCar",false);
        carLat = getIntent().getDoubleExtra("carLat",0.0);
        carLong = getIntent().getDoubleExtra("carLong",0.0);
        Utils.log("isMotorcycle============="+isMotorcycle,101);

        //摩托车或电动车显示的和其他车不一样
        if (isMotorcycle||isBatteryCar){
            separationLayout.setVisibility(View.VISIBLE);
            trafficLayout.setVisibility(View.GONE);
            layoutDisplacementAlarm.setVisibility(View.GONE);//位移告警
            layoutDriving.setVisibility(View.GONE);//行驶告警
            layoutPowerOff.setVisibility(View.VISIBLE);//断电告警
        }else {
            separationLayout.setVisibility(View.GONE);
        }
        setTitle(getLanguageString("a_car_map_setting_tips"));
        plantNumber.setText(""+carNum);
        plant_alias.setText(""+carAlias);
        progressHUD = new SVProgressHUD(this);
        //点击重试
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击重试
                initModel();
            }
        });
        // Only the placeholder image differs by vehicle type. The logo URL is the same in both
        // branches.
        if (isMotorcycle||isBatteryCar) {
            Utils.getInstance().loadImage(carLogo, my_car_icon, R.mipmap.motocar_icon, 4);
        }else {
            Utils.getInstance().loadImage(carLogo, my_car_icon, R.mipmap.car_im, 4);
        }
    }

    /**
     * 获取车辆最新的状态
     */
    private void initModel() {
        // The model is created once and reused by retry, car changes and activity results.
        if (model==null){
            model = new CarRemindSetModel();
        }
        model.getCarStatus(this, carID,this);
    }

    /**
     * 点击事件
     * @param view
     */
    @Override
    @OnClick({R.id.separation_alarmLayout,R.id.alarm_speed_layout,R.id.layout_burglar_alarm,R.id.toggle_traffic_controls,R.id.toggle_speed_alarm,R.id.toggle_power_off_alarm,R.id.toggle_fortification,R.id.layout_choose_car,R.id.low_power_off,R.id.vibration_alarm_setLayout,R.id.wechat_noty_layout,R.id.electronic_fence_setLayout})
    public void onClick(View view) {
        //演示账号不允许修改设置
        if (PrefUtils.getSingleton().getString("demo","").equals("demo")){
            ToastUtils.show(getLanguageString("a_my_setting_order_service_tips9"));
            return;
        }
        // Built for every click, but only the toggle cases fill and send it.
        CarRemindParmas parmas = new CarRemindParmas();
        parmas.setVehicleId(carID);//车辆id
        switch (view.getId()) {
            //切换车辆
            case R.id.layout_choose_car:
                status=0;
                // Opened with startActivity, so no result comes back here. A newly chosen car
                // reaches this screen through changeCar.
                Intent carIntent = new Intent(this, CarListActivity.class);
                carIntent.putExtra("status",7);
                startActivity(carIntent);
                break;
            case R.id.alarm_speed_layout://超速速度设置
                status=0;
                Intent speedIntent = new Intent(this,CarSpeedSetActivity.class);
                speedIntent.putExtra("id",carID);
                startActivityForResult(speedIntent,10002);
                break;
            case R.id.separation_alarmLayout://分离告警
                Intent intent4 = new Intent(this,SeparationAlarmActivity.class);
                Bundle bundle1 = new Bundle();
                if (bean!=null){
                    bundle1.putBoolean("segregate",bean.isSegregate());//分离告警
                    bundle1.putInt("distance",bean.getDistance());//距离设置
                    bundle1.putString("carId",carID);//车辆id
                    intent4.putExtra("bundle",bundle1);
                }
                // Without a bean the Intent carries no "bundle" extra, and the screen is still
                // opened.
                startActivityForResult(intent4,10004);
                break;
            case R.id.layout_burglar_alarm://设防时间段
                status=0;
                Intent intent2 = new Intent(this,WarningTimeSetActivity.class);
                intent2.putExtra("id",carID);
                intent2.putExtra("timing",time);
                startActivityForResult(intent2,10001);
                break;
            case R.id.toggle_traffic_controls://电子围栏告警
                status=1;
                // By the time onClick runs, the ToggleButton has already switched, so isChecked is
                // the new state. It is sent as the string "true" or "false".
                parmas.setElectronicFence(""+ toggleTrafficControls.isChecked());
                model.setToggle(this,parmas,this, toggleTrafficControls);
                break;
            case R.id.toggle_power_off_alarm://断电告警
                status=0;
                parmas.setDuandian(""+ togglePowerOffAlarm.isChecked());
                model.setToggle(this,parmas,this, togglePowerOffAlarm);
                break;
            // One switch sends the same value for three flags and also sends the current time
            // range, which is null if no status or time result has arrived yet.
            case R.id.toggle_fortification://一键设防，时间段一并发送
                status=0;
                parmas.setShefang(""+ toggleFortification.isChecked());
                parmas.setRunning(""+ toggleFortification.isChecked());
                parmas.setFangdao(""+ toggleFortification.isChecked());
                parmas.setTiming(time);
                model.setToggle(this,parmas,this,toggleFortification);
                break;
            case R.id.toggle_speed_alarm://超速告警
                status=0;
                parmas.setChaosu(""+ toggleSpeedAlarm.isChecked());
                // speed is the overspeed value from the last car status or speed setting result.
                // It is null before the first status arrives.
                parmas.setOverspeed(speed);
                model.setToggle(this,parmas,this, toggleSpeedAlarm);
                break;
            case R.id.low_power_off://电池电压告警
                Intent powerIntent = new Intent(this, LowPowerActivity.class);
                Bundle bundle = new Bundle();
                if (bean!=null){
                    bundle.putBoolean("batteryVoltageLow",bean.isBatteryVoltageLow());//电池电压告警
                    bundle.putInt("batteryLevel",bean.getBatteryLevel());//电量等级
                    bundle.putString("carId",carID);//车辆id
                    powerIntent.putExtra("bundle",bundle);
                }
                startActivityForResult(powerIntent,10005);
                break;
            case R.id.vibration_alarm_setLayout://震动告警
                Bundle bundle2 = new Bundle();
                Intent vibrationIntent = new Intent(this,VibrationAlarmSetActivity.class);
                if (bean!=null){
                    bundle2.putBoolean("shock",bean.isShock());//震动告警
                    bundle2.putInt("level",bean.getLevel());//等级
                    bundle2.putString("carId",carID);//车辆id
                    vibrationIntent.putExtra("bundle",bundle2);
                }
                startActivityForResult(vibrationIntent,10003);
                break;
            // Only this case and the demo check do nothing local; binding is delegated to Reveal.
            case R.id.wechat_noty_layout://绑定服务号
                Reveal.getReveal().startBindWxActivity();
                break;
            case R.id.electronic_fence_setLayout://电子围栏
                Intent intent1 = new Intent(this, ElectronicFenceActivity.class);
                intent1.putExtra("id",carID);
                intent1.putExtra("data",carNum);
                intent1.putExtra("isMotorcycle",isMotorcycle);
                intent1.putExtra("carLat",carLat);
                intent1.putExtra("carLong",carLong);
                startActivity(intent1);
                break;

        }

    }

    /**
     * 显示车辆的状态
     * @param bean
     */
    private void showCarStatus(StatusData bean) {
        String groupName = bean.getGroupName();
        if ("OBD".equals(groupName)) {

        }else if ("GV25".equals(groupName)){
            layoutDriving.setVisibility(View.GONE);
        }else if (isMotorcycle&&"EV25".equals(groupName)){

        }else if ("KM-08".equals(groupName)||"KM-02".equals(groupName)) {
            layoutDisplacementAlarm.setVisibility(View.GONE);//位移告警
            layoutDriving.setVisibility(View.GONE);//行驶告警
        }

        toggleFortification.setChecked(bean.isShefang());
        //时间段
        alarmTimeTv.setText(getTimeRangeString(bean.getTiming(),true));
        toggleSpeedAlarm.setChecked(bean.isChaosu());
        //速度
        alarmSpeedTv.setText(bean.getOverspeed()+"KM/H");
        //电子围栏
        toggleTrafficControls.setChecked(bean.isElectronicFence());
        //断电告警
        togglePowerOffAlarm.setChecked(bean.isDuandian());
        // These copies are what the fortification and overspeed toggles later send with their
        // requests.
        time =bean.getTiming();
        speed = bean.getOverspeed() + "";//速度
        // The separation distance is kept both in the global ConstantUrl.DISTANCE and in
        // preferences under "DISTANCE".
        ConstantUrl.DISTANCE =bean.getDistance();//距离
        PrefUtils.getSingleton().set("DISTANCE",bean.getDistance());//缓存该值
    }

    /**
     * 处理设置页面返回的结果
     * @param requestCode
     * @param resultCode
     * @param data
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case treats data as present whenever resultCode is RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10001://告警时间
                // Any other result leaves the page as it is.
                if (resultCode == RESULT_OK) {
                    String time_return = data.getStringExtra("time_return");
                    alarmTimeTv.setText(getTimeRangeString(time_return, true));//便于显示
                    time = time_return;//设置时间
                    //设置时间后开启设防
                    toggleFortification.setChecked(true);
                }
                break;
            case 10002://超速速度
                if (resultCode == RESULT_OK) {
                    // Only the label, the stored speed and the toggle change here. As with 10001,
                    // no request is sent.
                    speed = data.getStringExtra("data");
                    alarmSpeedTv.setText(data.getStringExtra("data")+"KM/H");
                    toggleSpeedAlarm.setChecked(true);
                }
                break;
            // Only the plate and id are updated here. Alias and logo stay as they were until the
            // reloaded status and later events change them.
            case 1008://车辆选择页面
                if (resultCode == RESULT_OK) {
                    String carnumber = data.getStringExtra("carnumber");
                    plantNumber.setText(carnumber);
                    carID = data.getStringExtra("carid");
                    //重新获取车辆状态
                    initModel();
                }
                break;
            // These three sub-screens save their own settings, so on success this screen reloads
            // the status to refresh bean and the toggles.
            case 10003:
            case 10004:
            case 10005:
                if (resultCode==RESULT_OK){
                    //重新获取车辆状态
                    initModel();
                }
                break;
        }
    }
    /**
     * Runs on the main thread when a CarInfoEvent is delivered. It always uses the car_im
     * placeholder, and isMotorcycle and isBatteryCar stay as read from the Intent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCar(CarInfoEvent carBean) {
        plantNumber.setText(carBean.getCarNumber() + "");
        plant_alias.setText(carBean.getAlias() + "");
        carID = carBean.getCarId();
        carLogo = carBean.getLogo();
        Utils.getInstance().loadImage(carLogo, my_car_icon, R.mipmap.car_im, 4);
        //重新获取车辆状态
        initModel();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the page stay timer that initData started under the same event id and label.
        StatService.onEventEnd(this, "C25","stay");
    }

    /**
     * Only the first list entry is used. A null entry leaves the previous bean cleared and the
     * screen unchanged.
     */
    @Override
    public void setCarStatus(SetStatusDB setStatusDB) {
        //获取车辆状态
        bean = setStatusDB.getData().get(0);
        if (bean!=null){
            showCarStatus(bean);
        }
    }


    @Override
    public void setError(String msg) {
        // Error type 3 with the ic_wu image. The text falls back to the tips25 message when msg is
        // empty, but the toast shows msg as given.
        emptyView.setErrorType(3);
        emptyView.setErrorImag(R.mipmap.ic_wu);
        emptyView.setErrorContent(TextUtils.isEmpty(msg) ? getLanguageString("a_car_map_setting_tips25") : msg);
        ToastUtils.show(msg);
    }

    /**
     * Swaps the content for the empty view in loading mode (type 1). dismissLoading reverses the
     * swap.
     */
    @Override
    public void setLoading() {
        scrollView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setErrorType(1);
    }

    @Override
    public void dismissLoading() {
        scrollView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void setProgress() {
        // Uses the HUD created in ininView, so it must not run before ininView.
        progressHUD.showWithStatus(getLanguageString("a_my_setting_carlist_tips1"));
    }

    @Override
    public void dismissProgress() {
        progressHUD.dismiss();
    }

    /**
     * Inverts whatever state the passed toggle has now, the opposite of the change the user's
     * click made.
     */
    @Override
    public void setToggleButton(ToggleButton toggleButton) {
        //重新设置状态
        toggleButton.setChecked(!toggleButton.isChecked());
    }

    @Override
    public void setSucces() {
        //设置成功提示
        ToastUtils.show(getLanguageString("a_my_mycar_info_tips11"));
        // Only an electronic fence change posts a LimitsEvent, with an empty string.
        if (status==1){
            EventBus.getDefault().post(new LimitsEvent(""));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field. All view access in this class depends on it.
        ButterKnife.bind(this);
    }

    //获取对比的时间段
    private String getTimeRangeString(String time, boolean hasGap) {
        String beginTime = "07:00";
        String endTime = "21:00";
        List<String> timeList = CommonUtils.getRegEx(time,"\\d+:\\d+");
        if (!CommonUtils.isNull(timeList) && timeList.size() >= 2) {
            beginTime = CommonUtils.getRegEx(time,"\\d+:\\d+").get(0);
            endTime = CommonUtils.getRegEx(time,"\\d+:\\d+").get(1);
        }
        long beginTimeNumber = getTimeForHour(beginTime);
        long endTimeNumber = getTimeForHour(endTime);
        String value = "";
        if (hasGap) {
            value=" -";
            if (beginTimeNumber>endTimeNumber){
                value=" -"+getLanguageString("a_car_map_setting_tips26");
            }
        } else {
            value = "-";
        }
        return beginTime + value + endTime;
    }

    private long getTimeForHour(String time) {
        // Parses the time as a clock time on the format's base date in the default time zone. Only
        // the order of two results matters here. SimpleDateFormat is lenient by default, so a
        // value like 25:00 rolls over into the next day instead of failing.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }
}
