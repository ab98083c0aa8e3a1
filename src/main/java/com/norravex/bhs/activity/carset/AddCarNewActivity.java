/*
 * Screen for adding a new car or editing an existing one. getData reads the mode flag and the car
 * bean from the intent. initView fills the title, plate, engine and VIN fields and builds two
 * popups. onClick routes taps to brand choice, province choice, the help popups or submit. submit
 * validates the fields in a fixed order and hands an add or edit request to AddOrEditModel, which
 * reports back through the AddOrEditListener callbacks on this activity. A brand chosen elsewhere
 * arrives as a CarConfigEvent, whose config id later decides what succesWithEdit does, and every
 * plate sent or posted is the tvProvince prefix followed by the uppercased number field.
 */
package com.norravex.bhs.activity.carset;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.shopservice.ShopActivity;
import com.norravex.bhs.activity.webview.WebViewActivity;
import com.norravex.bhs.beans.AddCarParms;
import com.norravex.bhs.beans.CarNewListBean;
import com.norravex.bhs.beans.EditCarParms;
import com.norravex.bhs.event.BindShopEvent;
import com.norravex.bhs.event.CarConfigEvent;
import com.norravex.bhs.event.FreshListEvent;
import com.norravex.bhs.event.PlantNumberEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.AddOrEditListener;
import com.norravex.bhs.network.model.AddOrEditModel;
import com.norravex.bhs.util.UpperCaseTransform;
import com.norravex.bhs.widget.DriversLicensePopupWindow;
import com.norravex.bhs.widget.ProvincePopupWindow;
import com.norravex.bhs.widget.dialog.BaseNiceDialog;
import com.norravex.bhs.widget.dialog.NiceDialog;
import com.norravex.bhs.widget.dialog.ViewConvertListener;
import com.norravex.bhs.widget.dialog.ViewHolder;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AddOrEditListener so the model's progress, success and failure callbacks land
 * directly on this screen; succesWithDelete stays empty because this screen only issues add and
 * edit calls.
 */
public class AddCarNewActivity extends BaseActivity implements AddOrEditListener {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_side_title)
    TextView rightSideTitle;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    @BindView(R.id.layout_vehicle_type)
    LinearLayout layoutVehicleType;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.ed_car_number)
    EditText edCarNumber;
    @BindView(R.id.layout_engine_hint)
    LinearLayout layoutEngineHint;
    @BindView(R.id.ed_engine_number)
    EditText edEngineNumber;
    @BindView(R.id.layout_vin_hint)
    LinearLayout layoutVinHint;
    @BindView(R.id.ed_vin_number)
    EditText edVinNumber;
    @BindView(R.id.tv_binding_obd)
    TextView tvBindingObd;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.layout_binding_obd)
    LinearLayout layoutBindingObd;

    private ProvincePopupWindow mProvincePopupWindow;
    private DriversLicensePopupWindow mDriversLicensePopupWindow;

    /**
     * Initialized to true but always overwritten in getData from the "status" extra, which
     * defaults to false, so an intent without that extra opens the screen in edit mode.
     */
    private boolean isAdd = true;
    /**
     * Car being edited: initView, submit and succesWithEdit dereference it on edit paths, so any
     * edit-mode intent must carry it under "data".
     */
    private CarNewListBean mCarNewListBean;
    private AddOrEditModel mAddOrEditModel;

    /**
     * Set only by changeCarConfig when a brand is chosen, and otherwise null for the life of this
     * screen; it is sent as the config id, and succesWithEdit uses its emptiness to tell whether
     * the brand was changed.
     */
    private String carConfigID;
    /**
     * Copied from the edited bean in initView and handed to the change-brand dialog after a
     * successful edit.
     */
    private String carId;

    //编译规则
    Pattern pattern = Pattern.compile("[a-zA-Z]");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car_new);
        ButterKnife.bind(this);

        setMyIcbText(R.id.new_car_add_tips, "a_my_mycar_add_tips5");
        setMyIcbText(R.id.new_car_add_tips1, "a_my_mycar_add_tips2");
        setMyIcbText(R.id.new_car_add_tips2, "a_my_mycar_add_tips8");
        setMyIcbText(R.id.new_car_add_tips3, "a_my_mycar_garage_tips4");
        setMyIcbText(R.id.new_car_add_tips4, "a_my_mycar_garage_tips6");
        tvVehicleType.setHint(NowLanguage.getLanguageString("a_moto_chat_set_tousu_btn"));
        edCarNumber.setHint(NowLanguage.getLanguageString("a_my_mycar_add_tips3"));
        edEngineNumber.setHint(NowLanguage.getLanguageString("a_my_mycar_info_tips16"));
        edVinNumber.setHint(NowLanguage.getLanguageString("a_my_mycar_add_tips7"));
        tvBindingObd.setText(NowLanguage.getLanguageString("a_my_mycar_garage_tips8"));
        btnSave.setText(NowLanguage.getLanguageString("a_my_setting_language_save"));

        // getData must run before initView, which reads isAdd and mCarNewListBean, and initModel
        // must run before any save tap reaches submit.
        getData();
        initView();
        initModel();
        setEditext();
    }

    private void getData() {
        Intent intent = getIntent();
        isAdd = intent.getBooleanExtra("status", false);
        // The cast result is null when the extra is missing, which only add mode tolerates.
        mCarNewListBean = (CarNewListBean) intent.getSerializableExtra("data");
    }

    private void initView() {
        if (isAdd) {  //添加车辆
            title.setText(NowLanguage.getLanguageString("a_my_mycar_add_tips"));
            // Add mode starts with a fixed default prefix that the province popup can replace.
            tvProvince.setText("川");
        } else {  //修改车辆
            title.setText(NowLanguage.getLanguageString("a_my_mycar_info_tips15"));
            //装载车辆信息
            tvVehicleType.setText(mCarNewListBean.getBrandName());
            edVinNumber.setText(mCarNewListBean.getVin());
            edEngineNumber.setText(mCarNewListBean.getEngine());
            carId = mCarNewListBean.getId();
            // A stored plate longer than 6 characters is split into its first character, shown as
            // the prefix, and the rest: for example, the 7-character plate PA12345 shows P and
            // A12345. A shorter plate keeps the default prefix and goes into the field whole.
            if(mCarNewListBean!=null&&mCarNewListBean.getPlate().length()>6){
                tvProvince.setText(mCarNewListBean.getPlate().substring(0,1));
                edCarNumber.setText(mCarNewListBean.getPlate().substring(1,mCarNewListBean.getPlate().length()));
            }else {
                tvProvince.setText("川");
                edCarNumber.setText(mCarNewListBean.getPlate());
            }

            //是否绑定OBD
            if (mCarNewListBean.isHasDevice()) {
                layoutBindingObd.setVisibility(View.GONE);
                edEngineNumber.setEnabled(false);
                edVinNumber.setEnabled(false);
            } else {
                layoutBindingObd.setVisibility(View.VISIBLE);
                edEngineNumber.setEnabled(true);
                edVinNumber.setEnabled(true);
                rightSideTitle.setTextColor(ContextCompat.getColor(this, R.color.color_F04848));
            }
        }
        /** 省份选择框 */
        mProvincePopupWindow = new ProvincePopupWindow(this);
        // The chosen item replaces the prefix text that submit later puts in front of the plate
        // number.
        mProvincePopupWindow.setListener(new ProvincePopupWindow.PopupWindowListener() {
            @Override
            public void onPopItemClickListener(String content) {
                tvProvince.setText(content);
            }
        });

        // This one help popup serves both the engine hint row and the VIN hint row in onClick.
        mDriversLicensePopupWindow = new DriversLicensePopupWindow(this, NowLanguage.getLanguageString("a_my_mycar_info_tips17"),
                NowLanguage.getLanguageString("a_my_mycar_info_tips18"), R.mipmap.pic_drivers_license);
    }

    private void initModel() {
        mAddOrEditModel = new AddOrEditModel();
    }

    private void setEditext() {
        // A transformation method changes only how the text is displayed, not the stored text,
        // which is why submit calls toUpperCase again on each value it sends.
        edCarNumber.setTransformationMethod(new UpperCaseTransform());
        edEngineNumber.setTransformationMethod(new UpperCaseTransform());
        edVinNumber.setTransformationMethod(new UpperCaseTransform());
    }

    /**
     * Both popups are anchored to btnSave, and the brand choice never comes back as an activity
     * result; it reaches this screen only through changeCarConfig.
     */
    @Override
    @OnClick({R.id.back, R.id.layout_vehicle_type, R.id.tv_province, R.id.tv_binding_obd, R.id.btn_save
            , R.id.layout_engine_hint, R.id.layout_vin_hint, R.id.right_side_title})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_vehicle_type:  //选择品牌
                // No result is requested here; tvVehicleType and carConfigID are updated only when
                // a CarConfigEvent arrives.
                startActivity(new Intent(this, ChooseCarBrandActivity.class));
                break;
            case R.id.tv_province:  //选择车牌省份简称
                mProvincePopupWindow.show(btnSave);
                break;
            case R.id.tv_binding_obd:  //绑定OBD盒子
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "http://static.carservice.example/html/APPservice/index.html");
                intent.putExtra("title", NowLanguage.getLanguageString("a_my_mycar_garage_tips11"));
                this.startActivity(intent);
                break;
            case R.id.btn_save:  //保存
                submit();
                break;
            case R.id.layout_engine_hint:  //发动机号提示信息
                mDriversLicensePopupWindow.show(btnSave);
                break;
            case R.id.layout_vin_hint:  //车架号提示信息
                mDriversLicensePopupWindow.show(btnSave);
                break;
        }
    }

    /**
     * 提交数据
     */
    private void submit() {
        // Checks run in this order and stop at the first failure with a toast: brand chosen, plate
        // present, plate at least 6 characters, plate starting with a letter, engine number at
        // least 6 characters, VIN exactly 17 characters.
        if (TextUtils.isEmpty(tvVehicleType.getText().toString())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_mycar_add_tips14"));
            return;
        }

        if (TextUtils.isEmpty(edCarNumber.getText().toString())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_mycar_add_tips15"));
            return;
        }

        if (edCarNumber.getText().length() < 6) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_mycar_add_tips16"));
            return;
        }

        // Taking the first character relies on the two checks above, which guarantee at least 6
        // characters; pattern matches one ASCII letter, so A12345 passes and 123456 is rejected.
        if(!pattern.matcher(edCarNumber.getText().subSequence(0, 1)).matches()){
            ToastUtils.show(NowLanguage.getLanguageString("a_my_mycar_add_tips17"));
            return;
        }

        if (edEngineNumber.getText().length() < 6) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_mycar_add_tips18"));
            return;
        }

        // Only the length is checked: any 17 characters pass, and 16 or 18 are rejected.
        if (edVinNumber.getText().length() != 17) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_mycar_add_tips19"));
            return;
        }

        if (isAdd) {
            AddCarParms addCarParms = new AddCarParms();
            addCarParms.setConfigId(carConfigID);
            // The prefix is sent exactly as shown; only the typed part is uppercased, so a typed
            // a12345 with prefix P becomes PA12345.
            addCarParms.setPlate(tvProvince.getText().toString() + edCarNumber.getText().toString().toUpperCase());
            addCarParms.setVin(edVinNumber.getText().toString().toUpperCase());
            addCarParms.setEngine(edEngineNumber.getText().toString().toUpperCase());
            mAddOrEditModel.addCar(addCarParms, this, this);
        } else {
            // An edit needs the bean's id, which editCar takes separately from the params; an
            // empty id stops here with a toast.
            if (TextUtils.isEmpty(mCarNewListBean.getId())) {
                ToastUtils.show(NowLanguage.getLanguageString("a_my_mycar_info_tips19"));
                return;
            }

            EditCarParms editCarParms = new EditCarParms();
            editCarParms.setPlateNumber(tvProvince.getText().toString() + edCarNumber.getText().toString().toUpperCase());
            editCarParms.setConfigId(carConfigID);
            editCarParms.setEngine(edEngineNumber.getText().toString().toUpperCase());
            editCarParms.setVin(edVinNumber.getText().toString().toUpperCase());
            mAddOrEditModel.editCar(mCarNewListBean.getId(), editCarParms, this, this);
        }

    }


    @Override
    public void showProgressLoading(String msg) {
        progressHUD.showWithStatus(msg);
    }

    @Override
    public void dismissProgressLoading() {
        progressHUD.dismiss();
    }

    /**
     * After a successful add, the new car id goes to a dialog that asks whether to bind a shop.
     */
    @Override
    public void succesWithAdd(String carID) {
        dialogBindShop(carID);
    }

    /**
     * The left button posts a list refresh and closes this screen. The right button opens
     * ShopActivity for this car with status false and leaves this screen open until a
     * BindShopEvent or FreshListEvent closes it.
     */
    private void dialogBindShop(final String carId) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_base_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView dialog_title = (TextView) holder.getView(R.id.dialog_title);
                        TextView dialog_second_title = (TextView) holder.getView(R.id.dialog_second_title);
                        TextView dialog_tv_left = (TextView) holder.getView(R.id.dialog_tv_left);
                        TextView dialog_tv_right = (TextView) holder.getView(R.id.dialog_tv_right);

                        dialog_title.setText(NowLanguage.getLanguageString("a_my_mycar_add_tips22"));
                        dialog_second_title.setText(NowLanguage.getLanguageString("a_my_mycar_info_tips20"));
                        dialog_tv_left.setText(NowLanguage.getLanguageString("a_my_mycar_info_tips21"));
                        dialog_tv_right.setText(NowLanguage.getLanguageString("a_my_mycar_info_tips22"));

                        holder.setOnClickListener(R.id.dialog_tv_left, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new FreshListEvent());
                                AddCarNewActivity.this.finish();
                                dialog.dismiss();
                            }
                        });

                        holder.setOnClickListener(R.id.dialog_tv_right, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(AddCarNewActivity.this, ShopActivity.class);
                                intent.putExtra("card_id", carId);
                                intent.putExtra("status", false);
                                AddCarNewActivity.this.startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setShowBottom(false)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * An empty carConfigID means no brand was chosen on this screen, so a list refresh and the new
     * plate are posted and the screen closes. With a new brand, a car without a device gets the
     * shop dialog; a car with one takes the same refresh-and-close path.
     */
    @Override
    public void succesWithEdit() {
        if (TextUtils.isEmpty(carConfigID)) {
            EventBus.getDefault().post(new FreshListEvent());
            // The plate posted here is the prefix plus the uppercased field text, as sent in submit.
            EventBus.getDefault().post(new PlantNumberEvent(tvProvince.getText().toString() + edCarNumber.getText().toString().toUpperCase()));
            finish();
        } else {
            if (!mCarNewListBean.isHasDevice()) {
                dialogChangeCarBrand(carId);
            } else {
                EventBus.getDefault().post(new FreshListEvent());
                EventBus.getDefault().post(new PlantNumberEvent(tvProvince.getText().toString() + edCarNumber.getText().toString().toUpperCase()));
                finish();
            }
        }
    }

    /**
     * Uses the same layout as dialogBindShop with a different title. The left button also posts
     * the new plate, and the right button opens ShopActivity without a status extra.
     */
    private void dialogChangeCarBrand(final String carId) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_base_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView dialog_title = (TextView) holder.getView(R.id.dialog_title);
                        TextView dialog_second_title = (TextView) holder.getView(R.id.dialog_second_title);
                        TextView dialog_tv_left = (TextView) holder.getView(R.id.dialog_tv_left);
                        TextView dialog_tv_right = (TextView) holder.getView(R.id.dialog_tv_right);

                        dialog_title.setText(NowLanguage.getLanguageString("a_my_mycar_info_tips23"));
                        dialog_second_title.setText(NowLanguage.getLanguageString("a_my_mycar_info_tips20"));
                        dialog_tv_left.setText(NowLanguage.getLanguageString("a_my_mycar_info_tips21"));
                        dialog_tv_right.setText(NowLanguage.getLanguageString("a_my_mycar_info_tips22"));

                        holder.setOnClickListener(R.id.dialog_tv_left, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new FreshListEvent());
                                EventBus.getDefault().post(new PlantNumberEvent(tvProvince.getText().toString() + edCarNumber.getText().toString().toUpperCase()));
                                AddCarNewActivity.this.finish();
                                dialog.dismiss();
                            }
                        });

                        holder.setOnClickListener(R.id.dialog_tv_right, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(AddCarNewActivity.this, ShopActivity.class);
                                intent.putExtra("card_id", carId);
                                AddCarNewActivity.this.startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setShowBottom(false)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    public void succesWithDelete() {
    }

    /**
     * Failure text from the model is shown unchanged in a toast.
     */
    @Override
    public void filedMsg(String ErrorMessage) {
        ToastUtils.show(ErrorMessage);
    }


    /**
     * Runs on the main thread because it writes to tvVehicleType; it also stores the config id
     * that submit sends and that succesWithEdit checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCarConfig(CarConfigEvent carConfigEvent) {
        carConfigID = carConfigEvent.getConfigID();
        tvVehicleType.setText(carConfigEvent.getName());
    }

    /**
     * Any shop binding posted on the bus closes this screen, which ends the flow that either shop
     * dialog started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindShop(BindShopEvent shop) {
        finish();
    }

    /**
     * This is a second bindShop subscriber, keyed by FreshListEvent; a list refresh posted
     * anywhere, including by this screen, closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindShop(FreshListEvent listEvent) {
        finish();
    }

}
