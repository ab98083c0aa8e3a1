/*
 * Shows a form that either adds a new car or edits or deletes an existing one, chosen by the
 * "isAddCar" intent extra. onCreate fills in localized labels, reads the mode extras and calls
 * initView, which sets up the form for that mode. Picking a plate or a configuration opens another
 * screen, and the chosen value comes back through the two EventBus handlers at the end. The
 * confirm button runs submit, which checks the form and then calls addCar or editCar; the delete
 * row calls deleteCar. Each request runs off the main thread, shows the progress HUD while it
 * runs, and on success posts an event and closes this screen.
 */
package com.norravex.bhs.activity.carset;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.webview.WebViewActivity;
import com.norravex.bhs.beans.AddCarDB;
import com.norravex.bhs.beans.AddCarParms;
import com.norravex.bhs.beans.EditCarParms;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.beans.SetDB;
import com.norravex.bhs.event.CarConfigEvent;
import com.norravex.bhs.event.CarIDEvent;
import com.norravex.bhs.event.CarNumberEvent;
import com.norravex.bhs.event.DeleteCarEvent;
import com.norravex.bhs.event.FreshListEvent;
import com.norravex.bhs.event.PlantNumberEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.widget.dialog.BaseNiceDialog;
import com.norravex.bhs.widget.dialog.NiceDialog;
import com.norravex.bhs.widget.dialog.ViewConvertListener;
import com.norravex.bhs.widget.dialog.ViewHolder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddCarActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_side_title)
    TextView rightSideTitle;
    @BindView(R.id.vehicle_information_tv)
    TextView vehicleInformationTv;
    @BindView(R.id.vehicle_information_layout)
    LinearLayout vehicleInformationLayout;
    @BindView(R.id.plant_number_tv)
    TextView plantNumberTv;
    @BindView(R.id.plant_number_layout)
    LinearLayout plantNumberLayout;
    @BindView(R.id.owner_name_ed)
    EditText ownerNameEd;
    @BindView(R.id.engine_number_ed)
    EditText engineNumberEd;
    @BindView(R.id.vin_number_ed)
    EditText vinNumberEd;
    @BindView(R.id.binding_obd_layout)
    LinearLayout bindingObdLayout;
    @BindView(R.id.ll_delete)
    LinearLayout mLlDelete;
    @BindView(R.id.tv_engine_number)
    TextView tvEngineNumber;
    @BindView(R.id.tv_vin_number)
    TextView tvVinNumber;
    @BindView(R.id.engine_layout)
    LinearLayout engineLayout;
    @BindView(R.id.vin_layout)
    LinearLayout vinLayout;
    private String carBrand = null;
    /**
     * Configuration id sent by addCar and editCar. In edit mode it starts from the "congfigid"
     * extra, and changeCarConfig replaces it. In add mode it stays null until a configuration is
     * chosen.
     */
    private String carConfigID = null;
    private String token;
    /**
     * True selects add mode, false selects edit mode; it is fixed once onCreate reads the extra.
     */
    private boolean isAdd = true;
    private String carNumber;
    private SVProgressHUD progressHUD;
    /**
     * Taken from the "show" extra. In edit mode true hides the engine and VIN rows, and in either
     * mode it makes submit skip the engine and VIN checks.
     */
    private boolean isHideVin = false;
    /**
     * Id of the car being edited, read from the "carID" extra in edit mode only. editCar refuses
     * to send without it, and deleteCar sends it as is.
     */
    private String carID;
    private String carOwnerName;
    private String engineNumber;
    private String vinNumber;
    private String congfigname;
    private String congfigId;
    private String number;
    /**
     * Edit mode only, from the "code" extra, defaulting to true. True shows editable engine and
     * VIN fields plus the delete and binding rows. False hides those rows and shows engine and VIN
     * as read-only text that opens a hint dialog when tapped.
     */
    private boolean flag;
    private String getEngineCode;
    private String getCarframeCode;
    /**
     * Holds the most recent dialog from showDialog so onDestroy can release it.
     */
    private NiceDialog mNiceDialog;
    private String useName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car);
        ButterKnife.bind(this);
        setMyIcbText(R.id.new_car_add_tips, "a_my_mycar_add_tips5");
        setMyIcbText(R.id.new_car_add_tips1, "a_my_mycar_add_tips2");
        setMyIcbText(R.id.new_car_add_tips2, "a_my_mycar_add_tips8");
        setMyIcbText(R.id.new_car_add_tips3,"a_my_mycar_garage_tips4");
        setMyIcbText(R.id.new_car_add_tips4,"a_my_mycar_garage_tips6");
        setMyIcbText(R.id.new_car_add_tips5,"a_my_mycar_garage_tips8");
        vehicleInformationTv.setHint(NowLanguage.getLanguageString("a_my_change_car_tips7"));
        plantNumberTv.setHint(NowLanguage.getLanguageString("a_my_change_car_tips8"));
        engineNumberEd.setHint(NowLanguage.getLanguageString("a_my_change_car_tips9"));
        vinNumberEd.setHint(NowLanguage.getLanguageString("a_my_change_car_tips10"));
        setMyIcbText(R.id.new_car_add_tips6,"a_my_change_car_tips11");
        // A missing "isAddCar" extra falls back to add mode. Both flags are read before initView
        // because initView branches on them.
        isAdd = getIntent().getBooleanExtra("isAddCar", true);
        isHideVin = getIntent().getBooleanExtra("show", false);
        initView();
    }

    /**
     * Add mode only sets the title and which rows are visible. Edit mode first copies the existing
     * car's values from intent extras into the form.
     */
    private void initView() {
        if (isAdd) {
            title.setText(NowLanguage.getLanguageString("a_my_mycar_add_tips"));
            mLlDelete.setVisibility(View.GONE);
            bindingObdLayout.setVisibility(View.VISIBLE);
        } else {
            title.setText(NowLanguage.getLanguageString("a_my_mycar_info_tips15"));
            carConfigID = getIntent().getStringExtra("congfigid");
            congfigname = getIntent().getStringExtra("congfigname");
            number = getIntent().getStringExtra("number");
            carID = getIntent().getStringExtra("carID");
            engineNumber = getIntent().getStringExtra("engineNumber");
            vinNumber = getIntent().getStringExtra("vinNumber");
            flag = getIntent().getBooleanExtra("code", true);

            if (isHideVin) {
                vinLayout.setVisibility(View.GONE);
                engineLayout.setVisibility(View.GONE);
            }
            if (flag) {
                bindingObdLayout.setVisibility(View.VISIBLE);
                mLlDelete.setVisibility(View.VISIBLE);
            } else {
                // Engine and VIN are shown read-only
                mLlDelete.setVisibility(View.GONE);
                bindingObdLayout.setVisibility(View.GONE);
                engineNumberEd.setVisibility(View.GONE);
                tvEngineNumber.setVisibility(View.VISIBLE);
                vinNumberEd.setVisibility(View.GONE);
                tvVinNumber.setVisibility(View.VISIBLE);
            }

            // Each value goes into both the EditText and its read-only TextView twin, so whichever
            // one flag left visible shows it. submit and editCar always read the EditTexts, which
            // therefore still carry the original values when they are hidden.
            vehicleInformationTv.setText(congfigname);
            plantNumberTv.setText(number);
            engineNumberEd.setText(engineNumber);
            tvEngineNumber.setText(engineNumber);
            vinNumberEd.setText(vinNumber);
            tvVinNumber.setText(vinNumber);
        }
        // The HUD and the confirm label are set up in both modes, before any tap can start a
        // request.
        progressHUD = new SVProgressHUD(this);
        rightSideTitle.setText(NowLanguage.getLanguageString("a_base_call_confirm"));
        token = PrefUtils.getSingleton().getString("Token1");
    }


    @Override
    @OnClick({R.id.back, R.id.binding_obd_layout, R.id.right_side_title, R.id.vehicle_information_layout,
            R.id.plant_number_layout,R.id.ll_delete, R.id.tv_engine_number, R.id.tv_vin_number})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.binding_obd_layout:
                // Opens a web page with a localized title; this row is visible in add mode and in
                // edit mode when flag is true.
                Intent intent = new Intent(AddCarActivity.this, WebViewActivity.class);
                intent.putExtra("url", "http://static.carservice.example/html/APPservice/index.html");
                intent.putExtra("title", NowLanguage.getLanguageString("a_my_mycar_garage_tips11"));
                startActivity(intent);
                break;
            case R.id.ll_delete:
                deleteCar();
                break;
            case R.id.plant_number_layout:
                // The demo account may not change the demo car
                useName= PrefUtils.getSingleton().getString("demo","");
                // The block needs both conditions: the "demo" preference equal to "demo" and the
                // plate label equal to the fixed demo plate text. Otherwise InputCarNumberActivity
                // opens, and the new plate is expected back through changeCarNumber.
                if (useName.equals("demo")&&plantNumberTv.getText().toString().equals("演示车")){
                    ToastUtils.show(NowLanguage.getLanguageString("a_my_change_car_tips12"));
                    break;
                }
                startActivity(new Intent(AddCarActivity.this, InputCarNumberActivity.class));
                break;
            case R.id.right_side_title:
                submit();
                break;
            case R.id.tv_engine_number:
                // These taps only do something when flag is false, that is, when engine and VIN
                // are shown read-only. The user then gets a hint dialog instead of an editor.
                if (!flag) {
                    showDialog();
                }
                break;
            case R.id.tv_vin_number:
                if (!flag) {
                    showDialog();
                }
                break;
            case R.id.vehicle_information_layout:
                // Same demo-car guard as for the plate row; otherwise ChooseCarBrandActivity
                // opens, and the chosen configuration is expected back through changeCarConfig.
                useName= PrefUtils.getSingleton().getString("demo");
                if (useName.equals("demo")&&plantNumberTv.getText().toString().equals("演示车")){
                    ToastUtils.show(NowLanguage.getLanguageString("a_my_change_car_tips12"));
                    break;
                }
                startActivity(new Intent(AddCarActivity.this, ChooseCarBrandActivity.class));
                break;
        }
    }

    /**
     * Checks stop at the first failure and show a toast, in this order: configuration, plate,
     * then, unless isHideVin, engine and VIN. For example, an engine "12345" has 5 characters and
     * fails the at-least-6 rule. A VIN of 16 characters fails the exactly-17 rule. In both cases
     * no request is sent.
     */
    private void submit() {
        if (TextUtils.isEmpty(vehicleInformationTv.getText().toString())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_mycar_add_tips14"));
            return;
        }
        if (TextUtils.isEmpty(plantNumberTv.getText().toString())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_mycar_add_tips15"));
            return;
        }

        if (!isHideVin) {
            if (TextUtils.isEmpty(engineNumberEd.getText().toString())) {
                ToastUtils.show(NowLanguage.getLanguageString("a_my_change_car_tips13"));
                return;
            }else if (engineNumberEd.getText().length()<6){
                ToastUtils.show(NowLanguage.getLanguageString("a_my_mycar_add_tips18"));
                return;
            }

            if (TextUtils.isEmpty(vinNumberEd.getText().toString())) {
                ToastUtils.show(NowLanguage.getLanguageString("a_my_change_car_tips14"));
                return;
            } else if (vinNumberEd.getText().length() != 17) {
                ToastUtils.show(NowLanguage.getLanguageString("a_my_mycar_add_tips19"));
                return;
            }
        }
        // The mode fixed at launch decides which request goes out; both read the same form fields.
        if (isAdd) {
            addCar();
        } else {
            editCar();
        }
    }

    private void addCar() {
        // Built from the current field texts plus carConfigID, which must come from
        // changeCarConfig because add mode starts it as null.
        AddCarParms addCarParms = new AddCarParms();
        addCarParms.setConfigId(carConfigID);
        addCarParms.setPlate(plantNumberTv.getText().toString());
        addCarParms.setVin(vinNumberEd.getText().toString());
        addCarParms.setEngine(engineNumberEd.getText().toString());
        // The request is subscribed on the IO scheduler and results are observed on the main
        // thread. The later subscribeOn(mainThread) makes the doOnSubscribe step, which shows the
        // HUD, run on the main thread. doAfterTerminate hides the HUD after success or error
        // alike.
        RetrofitHelper.getVehiclesApi().addCar(addCarParms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_mycar_add_tips21"));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressHUD.dismiss();
                    }
                })
                .subscribe(new Observer<AddCarDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddCarDB addCarDB) {
                        // A false status keeps the screen open and shows the server's message.
                        // Success posts FreshListEvent for listeners and then closes the screen.
                        if (addCarDB.isStatus()) {
                            EventBus.getDefault().post(new FreshListEvent());
                            finish();

                        } else {
                            ToastUtils.show(addCarDB.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures show the text from ErrorUitls; the form
                        // stays open so the user can retry.
                        ToastUtils.show(ErrorUitls.getMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the server to make carID the default car. onNext posts CarIDEvent with the id and plate
     * only when the status is true. Whichever way the call ends, doAfterTerminate posts
     * FreshListEvent and finishes the screen.
     */
    private void setDefaultCar(final String carID, final String plantNumber) {
        RetrofitHelper.getVehicleApi().setDefalutCar(carID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        EventBus.getDefault().post(new FreshListEvent());
                        finish();
                    }
                })
                .compose(bindToLifecycle())
                .subscribe(new Observer<SetDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SetDB defalutCar) {
                        if (defalutCar.isStatus()) {
                            EventBus.getDefault().post(new CarIDEvent(carID, plantNumber));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(ErrorUitls.getMessage(e));
                        EventBus.getDefault().post(new FreshListEvent());
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        finish();
                    }
                });
    }

    private void deleteCar() {
        // Sends carID from the intent extras; the delete row is visible only in edit mode with
        // flag true.
        RetrofitHelper.getVehiclesApi().deleteCar(carID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_mycar_tips6"));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressHUD.dismiss();
                    }
                })
                .subscribe(new Observer<ResultBeans>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultBeans deleteCarDb) {
                        if (deleteCarDb.isStatus()) {
                            // The result code is set before finish, so a caller that started this
                            // screen for a result receives 401. DeleteCarEvent then notifies
                            // EventBus listeners.
                            setResult(401);
                            EventBus.getDefault().post(new DeleteCarEvent());
                            finish();
                        } else {
                            ToastUtils.show(deleteCarDb.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(ErrorUitls.getMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void editCar() {
        // Without an id from the extras there is nothing to update, so the user gets a toast and
        // no request is sent.
        if (TextUtils.isEmpty(carID)) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_mycar_info_tips19"));
            return;
        }
        // Plate and configuration come from the form and carConfigID. Engine and VIN are read from
        // the EditTexts even when flag hid them, in which case they still hold the values initView
        // loaded.
        EditCarParms editCarParms = new EditCarParms();
        editCarParms.setPlateNumber(plantNumberTv.getText().toString());
        editCarParms.setConfigId(carConfigID);
        editCarParms.setEngine(engineNumberEd.getText().toString());
        editCarParms.setVin(vinNumberEd.getText().toString());
        RetrofitHelper.getVehiclesApi().editCar(carID, editCarParms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_tips24"));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressHUD.dismiss();
                    }
                })
                .subscribe(new Observer<ResultBeans>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultBeans editCarDB) {
                        // Success posts both a list refresh and a PlantNumberEvent carrying the
                        // plate as currently shown, so listeners can pick up an edited plate
                        // before this screen closes.
                        if (editCarDB.isStatus()) {
                            EventBus.getDefault().post(new FreshListEvent());
                            EventBus.getDefault().post(new PlantNumberEvent(plantNumberTv.getText().toString()));
                            finish();
                        } else {
                            ToastUtils.show(editCarDB.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The HUD is also dismissed here and in onComplete, in addition to
                        // doAfterTerminate.
                        ToastUtils.show(ErrorUitls.getMessage(e));
                        progressHUD.dismiss();

                    }

                    @Override
                    public void onComplete() {
                        progressHUD.dismiss();
                    }
                });
    }



    /**
     * Each call builds a new dialog from dialog_change_hint with a localized explanation and a
     * support line, and replaces mNiceDialog. The close icon dismisses it, and a touch outside
     * also cancels it.
     */
    private void showDialog() {
        mNiceDialog = NiceDialog.init();
        mNiceDialog.setLayoutId(R.layout.dialog_change_hint)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.tv1, NowLanguage.getLanguageString("a_my_change_car_tips15"));
                        holder.setText(R.id.tv2, NowLanguage.getLanguageString("a_base_request_call")+"  4000-123-456");
                        holder.setOnClickListener(R.id.delete_icon, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setShowBottom(false)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Runs on the main thread and puts the received plate into the field that submit checks and
     * the requests send.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCarNumber(CarNumberEvent event) {
        plantNumberTv.setText(event.getNumber());
    }

    /**
     * The id is what addCar and editCar send. The name only fills the display field, which submit
     * requires to be non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCarConfig(CarConfigEvent event) {
        carBrand = event.getName();
        carConfigID = event.getConfigID();
        vehicleInformationTv.setText(carBrand);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a dialog that showDialog has created needs releasing; without one the field stays
        // null.
        if (mNiceDialog != null) {
            mNiceDialog.onDestroyView();
        }
    }
}
