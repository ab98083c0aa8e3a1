/*
 * Screen for creating or editing a circular fence around a fixed point. The intent supplies the
 * center, radius, name, alarm switch state and time range, and a map shows the circle drawn at
 * that center. The radius is held in meters in nowRadius and can be changed by typing into
 * radius_edit or with the plus and minus buttons; a text watcher on that field keeps the label,
 * the circle and the zoom level in step. The time range is shown in a display form and turned back
 * into a plain start-end string before it is sent. Update and delete close the screen with
 * RESULT_OK on success, while create shows a result dialog whose dismissal does so.
 */
package com.norravex.bhs.activity.equipment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.FenceCreatePushBean;
import com.norravex.bhs.beans.FenceEditPushBean;
import com.norravex.bhs.beans.FenceRadius;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.FenceApi;
import com.norravex.bhs.util.GPSUtil;
import com.norravex.bhs.utils.CommonUtils;
import com.norravex.bhs.widget.dialog.FenceEditDeleteDialog;
import com.norravex.bhs.widget.dialog.FenceEditUpdateDialog;
import com.norravex.bhs.widget.dialog.TimeRangePickerDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 编辑和新建围栏
 */
public class ElectronicFenceEditActivity extends BaseActivity {

    /**
     * Map controller taken from amapView in initMap; moveMap uses it, so it must be set before the
     * radius watcher can fire.
     */
    private AMap aMap;
	private GPSUtil gpsUtil;
	
    @BindView(R.id.bmapView)
    MapView amapView;

    @BindView(R.id.back)
    LinearLayout back;

    @BindView(R.id.fromaddress)
    EditText fromaddress;


    @BindView(R.id.layout_add)
    LinearLayout layout_add;
	
	@BindView(R.id.edit_btn)
    ImageView editbtn;

    @BindView(R.id.radius_edit)
    EditText radius_edit;

    @BindView(R.id.lin_save)
    LinearLayout lin_save;

    @BindView(R.id.lin_delete)
    LinearLayout lin_delete;

    @BindView(R.id.right_side_title)
    LinearLayout rightSideTitle;

    @BindView(R.id.title)
    TextView title;

	@BindView(R.id.next)
    TextView next;

    @BindView(R.id.leaveSwitch)
    Switch leaveSwitch;

    @BindView(R.id.time_picker)
    TextView time_picker;

    @BindView(R.id.radius_text)
    TextView radius_text;

    @BindView(R.id.radius_add)
    ImageView radius_add;

    @BindView(R.id.radius_delete)
    ImageView radius_delete;

    /**
     * Read from the "type" extra, default 1; only the value 2 reveals layout_add. Whether a fence
     * is created or updated is decided by which button is tapped, not by this field.
     */
    private int type;//编辑1或新建2
    /**
     * Fence center from the intent, default 0 when the extra is absent; it is never reassigned
     * here, so every camera move and every request uses it.
     */
    private double initLat;
    private double initLong;
    private String vehicleId;
    private String initName;
    /**
     * Radius in meters from the intent, default 1000; it is truncated to an int when copied into
     * nowRadius.
     */
    private double initRadius;
    private boolean initLeave;
    private String initTimeRange;

    /**
     * Current radius in meters. The plus and minus buttons keep it within 1000 to 100000 in steps
     * of 100, but typed input is not bounded here; createFence and updateFence check the range
     * before sending.
     */
    private int nowRadius=1000;
    /**
     * Fence id from the intent, sent by update and delete; null when the extra is absent.
     */
    private String id;

    /**
     * Circle overlay added in initMap; the radius watcher resizes it in place instead of drawing a
     * new one.
     */
    private Circle mCircle;

    /**
     * Both dialogs are created lazily on first use and reused afterwards.
     */
    private FenceEditDeleteDialog deleteDialog;
    private FenceEditUpdateDialog updateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic_fence_edit);
        ButterKnife.bind(this);
        initUiText();
        // The map view must receive onCreate before getMap is used in overlayConfigs and initMap.
        // initView runs before initMap so that the center and nowRadius are already read when the
        // camera and circle are set up.
        amapView.onCreate(savedInstanceState);
        overlayConfigs();
        initView();
        initMap();
    }

    /**
     * Title, hint and button texts come from NowLanguage keys; the remaining labels are set
     * through setMyIcbText with a view id and a key.
     */
    private void  initUiText(){

       title.setText(NowLanguage.getLanguageString("a_car_map_electro_tips10"));

       setMyIcbText(R.id.name_title,"a_car_map_electro_tips11");

       fromaddress.setHint(NowLanguage.getLanguageString("a_car_map_electro_tips12"));
	   
	   setMyIcbText(R.id.fence_tips,"a_car_map_electro_tips8");

       setMyIcbText(R.id.fence_tips1,"a_car_map_electro_tips13");

       setMyIcbText(R.id.fence_tips2,"a_car_map_electro_tips14");

       setMyIcbText(R.id.fence_tips3,"a_car_map_electro_tips15");

       next.setText(NowLanguage.getLanguageString("a_my_quick_login_tips7"));
    }

    /**
     * Reads the intent extras, fills the name, switch, time and radius views, and only then
     * attaches the radius watcher.
     */
    private void initView() {
        type = getIntent().getIntExtra("type",1);
        initLat = getIntent().getDoubleExtra("lat",0);
        initLong = getIntent().getDoubleExtra("long",0);
        vehicleId = getIntent().getStringExtra("vehicleId");
        id = getIntent().getStringExtra("id");
        initName = getIntent().getStringExtra("name");
        initRadius = getIntent().getDoubleExtra("radius",1000);
        initLeave = getIntent().getBooleanExtra("leave",true);
        initTimeRange = getIntent().getStringExtra("timeRange");
        if (type==2) {
            layout_add.setVisibility(View.VISIBLE);
        }
        if (initName!=null){
            fromaddress.setText(initName);
            // Places the cursor after the name so typing appends to it.
            fromaddress.setSelection(initName.length());
        }

        leaveSwitch.setChecked(initLeave);
        if (initTimeRange!=null){
            // The displayed range uses the needAdd form, which may include the next-day suffix;
            // the fallback "21:00-7:00" becomes "21:00 -", then that suffix, then "7:00".
            time_picker.setText(getTimeRangeString(initTimeRange,true));
        }else {
            time_picker.setText(getTimeRangeString("21:00-7:00",true));
        }
        // The cast truncates, e.g. 1500.9 becomes 1500.
        nowRadius = (int) initRadius;
        radius_text.setText(setRadiusKm(nowRadius));
        // This setText runs before the watcher is attached, so it does not reach moveMap while
        // aMap is still null; initMap has not run yet at this point.
        radius_edit.setText(String.valueOf(nowRadius));

        radius_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removes k and m letters so a label such as "1500m" reads as 1500; the rest is
                // parsed as a double and truncated, so "2.7" gives 2.
                String s_radius = s.toString().trim().replaceAll("k","").replaceAll("m","");
                if (s_radius.isEmpty()){
                    // An empty field falls back to 1000 meters without rewriting the text.
                    nowRadius = 1000;
                }else {
                    nowRadius = (int) Double.parseDouble(s_radius);
                }
                radius_text.setText(setRadiusKm(nowRadius));
                if (mCircle!=null){
                    mCircle.setRadius(nowRadius);
                }
                moveMap(nowRadius);
            }
        });
    }

    /**
     * Gets the map once, turns off rotation, places the camera at the center with the zoom chosen
     * for nowRadius, and draws the fence circle.
     */
    private void initMap() {
        //类似于初始化配置，初始化地图的一些设置，在导入amapView后默认设置一个AMap对象用于操作地图
        if (aMap == null) {
            aMap = amapView.getMap();
        }
        aMap.getUiSettings().setRotateGesturesEnabled(false);//禁止双指旋转

        CameraUpdate mUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(initLat,initLong), getZoomLevel(nowRadius));
        // The first placement is instant; later radius changes animate through moveMap.
        aMap.moveCamera(mUpdate);
        //实例化一个圆对象
        CircleOptions mCircleOptions = new CircleOptions();
        //为圆形设置圆点经纬度
        mCircleOptions.center(new LatLng(initLat, initLong));
        // The circle radius is in meters, the same unit as nowRadius.
        mCircleOptions.radius(nowRadius);
        mCircleOptions.fillColor(0x6697AFEC); //填充颜色，格式为：0xAARRGGBB。
        mCircleOptions.strokeColor(0xFF4B6FF5); //边框颜色，格式为：0xAARRGGBB。
        mCircleOptions.strokeWidth(2); //边框尺寸

        mCircle = aMap.addCircle(mCircleOptions);
    }

    /**
     * 根据输入的范围，移动地图
     */
    private void moveMap(int radius){
        float level = getZoomLevel(radius);
        CameraUpdate mUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(initLat, initLong), level);
        aMap.animateCamera(mUpdate);
    }

    /**
     * 隐藏地图缩放按钮
     */
    private void overlayConfigs(){
        amapView.getMap().getUiSettings().setZoomControlsEnabled(false);
    }



    @OnClick({R.id.back,R.id.right_side_title,R.id.edit_btn,R.id.radius_add,R.id.radius_delete,R.id.time_picker,
                R.id.next,R.id.lin_delete,R.id.lin_save})
    @Override
    public void onClick(View view) {
        // Routes taps by view id. next creates a fence and lin_save updates one, regardless of
        // type.
        switch (view.getId()) {
            case R.id.back://退出
                finish();
                break;
            case R.id.edit_btn://编辑名称
                fromaddress.selectAll();
                fromaddress.requestFocus();
                break;
            case R.id.radius_add://增加半径
                // Upper bound: a step that would pass 100000 m shows a toast and leaves the radius
                // unchanged.
                if (nowRadius + 100 > 100000) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_car_map_electro_tips16"));
                }else {
                    nowRadius += 100;
                    radius_text.setText(setRadiusKm(nowRadius));
                    // Setting the field text triggers the watcher, which recomputes nowRadius from
                    // that text and updates the circle and camera.
                    radius_edit.setText(String.valueOf(nowRadius));
                }
                break;
            case R.id.radius_delete://减少半径
                // Lower bound: a step below 1000 m is refused, so 1000 is the smallest value this
                // button can reach.
                if (nowRadius - 100 < 1000) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_car_map_electro_tips17"));
                }else {
                    nowRadius -= 100;
                    radius_text.setText(setRadiusKm(nowRadius));
                    radius_edit.setText(String.valueOf(nowRadius));
                }
                break;
            case R.id.time_picker://选择时间
                showTimeRangePicker();
                break;
            case R.id.next://新建
                createFence();
                break;
            case R.id.lin_save://保存
                updateFence();
                break;
            case R.id.lin_delete://删除
                showDeleteDialog();
                break;
        }
    }



    /**
     * Opens the picker seeded with the current display text. Confirming rebuilds the display
     * string from the chosen start and end, so getTimeRangeString adds the next-day suffix when
     * the start is later than the end; cancelling leaves the text as it was.
     */
    private void showTimeRangePicker(){
        TimeRangePickerDialog d = new TimeRangePickerDialog(ElectronicFenceEditActivity.this,
                time_picker.getText().toString(), new TimeRangePickerDialog.ConfirmAction() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick(String startStr, String endStr, boolean suffixTomorrow) {
                time_picker.setText(getTimeRangeString(startStr + "-" + endStr,true));
            }
        });

        d.show();
    }

    /**
     * Validates before sending: an empty trimmed name, or a radius outside 1000 to 100000 m, shows
     * a toast and stops. The center sent is the one from the intent.
     */
    private void createFence(){
        String fenceName = fromaddress.getText().toString().trim();
        if (fenceName.isEmpty()){
            ToastUtils.show(NowLanguage.getLanguageString("a_car_map_electro_tips18"));
            return;
        }
        if (nowRadius>100000 || nowRadius<1000){
            ToastUtils.show(NowLanguage.getLanguageString("a_car_map_electro_tips19"));
            return;
        }
        createVehicle(fromaddress.getText().toString().trim(),vehicleId,leaveSwitch.isChecked(), time_picker.getText().toString().trim(),
                initLat,initLong,nowRadius);
    }

    /**
     * Applies the same checks as createFence, then sends the fence id together with the edited
     * values.
     */
    private void updateFence(){
        String fenceName = fromaddress.getText().toString().trim();
        if (fenceName.isEmpty()){
            ToastUtils.show(NowLanguage.getLanguageString("a_car_map_electro_tips18"));
            return;
        }
        if (nowRadius>100000 || nowRadius<1000){
            ToastUtils.show(NowLanguage.getLanguageString("a_car_map_electro_tips19"));
            return;
        }
        updateVehicle(id, fromaddress.getText().toString().trim(),
                vehicleId,leaveSwitch.isChecked(),time_picker.getText().toString().trim(),initLat,initLong,nowRadius);
    }

    /**
     * The confirm callback deletes the fence with id; the isShowing check keeps repeated taps from
     * showing the dialog again.
     */
    private void showDeleteDialog(){
        if (deleteDialog == null){
            deleteDialog = new FenceEditDeleteDialog(this, () -> {
                deleteVehicle(id);
            });
        }
        if (!deleteDialog.isShowing()){
            deleteDialog.show();
        }
    }
    
    
    /**
     * Formats meters for the label: 1000 and above as kilometers with one decimal, e.g. 1500 gives
     * "1.5km"; below 1000 as whole meters, e.g. 800.0 gives "800m". DecimalFormat uses the default
     * locale's symbols.
     */
    public String setRadiusKm(double meter){
        if(meter>=1000){
            DecimalFormat    df   = new DecimalFormat("0.0");
            return df.format(meter/1000)+"km";
        }else {
            return (int) meter +"m";
        }
    }

    /**
     * The map view has to receive the activity's pause, resume, save and destroy calls so it can
     * manage its own rendering and state.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (null != amapView) {
            amapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != amapView) {
            amapView.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != amapView) {
            amapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != amapView) {
            amapView.onDestroy();
        }
    }

    /**
     * 创建电子围栏
     */
    private void createVehicle(String name, String vehicleId, boolean alarmOut, String timeRange, double lat, double lng, double radius) {
        // Shows the loading indicator and builds the create request with fence type 1, the entry
        // alarm off and the exit alarm taken from the switch; the display time range is turned
        // back into plain "start-end" form.
        showLoading();
        FenceCreatePushBean fenceCreatePushBean = new FenceCreatePushBean();
        fenceCreatePushBean.setName(name);
        fenceCreatePushBean.setFenceType(1);
        fenceCreatePushBean.setAlarmIn(false);
        fenceCreatePushBean.setAlarmOut(alarmOut);
        fenceCreatePushBean.setVehicleId(vehicleId);
        fenceCreatePushBean.setTimeRange(getTimeRangeString(timeRange,false));
        // The intent center is passed through GPSUtil.bd09_To_Gcj02, called once for each
        // component; element 0 is used as latitude and element 1 as longitude.
        double lat1 = GPSUtil.bd09_To_Gcj02(lat,lng)[0];
        double lng1 = GPSUtil.bd09_To_Gcj02(lat,lng)[1];
        FenceRadius fenceRadius = new FenceRadius();
        fenceRadius.setLat(lat1);
        fenceRadius.setLng(lng1);
        // Meters are sent as kilometers rounded half up to one decimal, e.g. 1250 m gives 1.25 and
        // then 1.3, and 1000 m gives 1.0.
        fenceRadius.setRadius(new BigDecimal(radius/1000.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
        fenceCreatePushBean.setCircle(fenceRadius);
        // A new Retrofit client is built for each request, using the header-bearing OkHttp client
        // from RetrofitHelper and Gson conversion.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/gpsefapi/api/")
                .client(RetrofitHelper.getOkHttpClientHaveAcbHeader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        FenceApi dataApi = retrofit.create(FenceApi.class);
        retrofit2.Call<BaseNewData> call = dataApi.createVehicle(fenceCreatePushBean);
        call.enqueue(new Callback<BaseNewData>() {
            @Override
            public void onResponse(retrofit2.Call<BaseNewData> call, Response<BaseNewData> response) {
                // The loading indicator is dismissed in both callbacks.
                dismiss();
                BaseNewData baseNewData = response.body();
                String cause = NowLanguage.getLanguageString("a_car_map_electro_tips21");
                String msg = NowLanguage.getLanguageString("a_car_map_electro_tips23");
                // A null body or a false status counts as failure; the message is the server's
                // text, or the HTTP status message when there is no body.
                if (baseNewData == null || !baseNewData.isStatus()){
                    cause = NowLanguage.getLanguageString("a_car_map_electro_tips22");
                    msg = "" + (baseNewData != null ? baseNewData.getMessage() : response.message());
                }
                // The result dialog is created once. Its dismiss listener sets RESULT_OK and
                // closes the screen whatever the outcome.
                if (updateDialog == null){
                    updateDialog = new FenceEditUpdateDialog(ElectronicFenceEditActivity.this);
                    updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                }
                if (updateDialog.isShowing()){
                    updateDialog.update(cause,msg);
                }else {
                    // update is called after show, so the content is set whether or not the dialog
                    // was already open.
                    updateDialog.show();
                    updateDialog.update(cause,msg);
                }
            }

            @Override
            public void onFailure(Call<BaseNewData> call, Throwable t) {
                dismiss();
                // A network failure only toasts the error and keeps the screen open; appending ""
                // turns a null message into the text "null".
                ToastUtils.show(t.getMessage()+"");
            }
        });
    }

    /**
     * Normalizes a range string. The first two H:mm matches become start and end; otherwise the
     * defaults 07:00 and 21:00 are used. With needAdd the display form "start -end" is built;
     * without it the plain "start-end" form is returned for requests.
     */
    private String getTimeRangeString(String init_timeRange,boolean needAdd) {
        String start = "07:00";
        String end = "21:00";
        List<String> regEx = CommonUtils.getRegEx(init_timeRange,"\\d+:\\d+");
        if (!CommonUtils.isNull(regEx) && regEx.size()>=2){
            start = regEx.get(0);
            end = regEx.get(1);
        }
        long timeForStart = getTimeForHour(start);
        long timeForEnd = getTimeForHour(end);
        String separator;
        if (needAdd){
            separator = " -";
           // Example: "21:00-7:00" gives start 21:00 and end 7:00; 21:00 compares as later than
           // 7:00, so the next-day suffix is added, while "07:00-21:00" gets none.
           if (timeForStart>timeForEnd){
               separator = " -" + NowLanguage.getLanguageString("a_car_map_setting_tips26");
           }
        }else {
            separator = "-";
        }
        return start + separator + end;
    }

    /**
     * Deletes the fence by id. On success it toasts, returns RESULT_OK and closes; any other body
     * shows the server or HTTP message and the screen stays open.
     */
    private void deleteVehicle(String id){
        showLoading();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/gpsefapi/api/")
                .client(RetrofitHelper.getOkHttpClientHaveAcbHeader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        FenceApi dataApi = retrofit.create(FenceApi.class);
        retrofit2.Call<BaseNewData> call = dataApi.deleteVehicle(id);
        call.enqueue(new Callback<BaseNewData>() {
            @Override
            public void onResponse(retrofit2.Call<BaseNewData> call, Response<BaseNewData> response) {
                dismiss();
                BaseNewData baseNewData = response.body();
                if (baseNewData != null && baseNewData.isStatus()){
                    ToastUtils.show(NowLanguage.getLanguageString("a_car_map_electro_tips24"));
                    setResult(RESULT_OK);
                    finish();
                }else {
                    ToastUtils.show("" + (baseNewData != null ? baseNewData.getMessage() : response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseNewData> call, Throwable t) {
                dismiss();
                ToastUtils.show(t.getMessage()+"");
            }
        });
    }

    private  void  updateVehicle(String id, String name, String vehicleId, boolean alarmOut, String timeRange, double lat, double lng, double radius) {
        // Builds the edit request much like createVehicle but without a fence type, with the entry
        // alarm off and the exit alarm taken from the switch.
        showLoading();
        FenceEditPushBean fenceEditPushBean = new FenceEditPushBean();
        fenceEditPushBean.setName(name);
        fenceEditPushBean.setAlarmIn(false);
        fenceEditPushBean.setAlarmOut(alarmOut);
        fenceEditPushBean.setId(vehicleId);
        fenceEditPushBean.setTimeRange(getTimeRangeString(timeRange,false));
        fenceEditPushBean.setId(id);
        double lat1 = GPSUtil.bd09_To_Gcj02(lat,lng)[0];
        double lng1 = GPSUtil.bd09_To_Gcj02(lat,lng)[1];
        FenceRadius fenceRadius = new FenceRadius();
        fenceRadius.setLat(lat1);
        fenceRadius.setLng(lng1);
        // Uses the same meter-to-kilometer rounding as createVehicle, e.g. 2350 m is sent as 2.4.
        fenceRadius.setRadius(new BigDecimal(radius/1000.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
        fenceEditPushBean.setCircle(fenceRadius);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/gpsefapi/api/")
                .client(RetrofitHelper.getOkHttpClientHaveAcbHeader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        FenceApi dataApi = retrofit.create(FenceApi.class);
        retrofit2.Call<BaseNewData> call = dataApi.editVehicle(fenceEditPushBean);
        call.enqueue(new Callback<BaseNewData>() {
            @Override
            public void onResponse(retrofit2.Call<BaseNewData> call, Response<BaseNewData> response) {
                dismiss();
                BaseNewData baseNewData = response.body();
                // On success it toasts a saved message, returns RESULT_OK and closes; otherwise
                // the screen stays open and shows the error message.
                if (baseNewData != null && baseNewData.isStatus()){
                    ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_tips30"));
                    setResult(RESULT_OK);
                    finish();
                }else {
                    ToastUtils.show("" + (baseNewData != null ? baseNewData.getMessage() : response.message()));
                }
            }

            @Override
            public void onFailure(Call<BaseNewData> call, Throwable t) {
                dismiss();
                ToastUtils.show(t.getMessage()+"");
            }
        });
    }

    //将时间转换为时间戳
    private long getTimeForHour(String stringTime){
        // Parses an H:mm or HH:mm text into epoch milliseconds on the base date in the default
        // time zone. The value only serves to compare start and end, e.g. 21:00 is greater than
        // 07:00.
        long time = 0;
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {
            date =sdf.parse(stringTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        time = date.getTime();
        return time;
    }


    //设置缩放比例
    private float getZoomLevel(int radius) {
        // Picks a larger zoom for a smaller radius by upper bounds in meters: up to 500 gives 18,
        // up to 1000 gives 17, 2000 gives 16, 5000 gives 15, 10000 gives 14, 20000 gives 13, 50000
        // gives 12, and anything larger gives 11. Example: 1500 falls in the 2000 band, giving
        // level 16, and the 100000 m maximum gives 11.
        float zoom = 18;
        if(radius<=500){
            zoom = 18;
        }else if(radius<=1000){
            zoom = 17;
        }else if(radius<=2000){
            zoom = 16;
        }else if(radius<=5000){
            zoom = 15;
        }else if(radius<=10000){
            zoom = 14;
        }else if(radius<=20000){
            zoom = 13;
        }else if(radius<=50000){
            zoom = 12;
        }else {
            zoom = 11;
        }
        return zoom;
    }

}
