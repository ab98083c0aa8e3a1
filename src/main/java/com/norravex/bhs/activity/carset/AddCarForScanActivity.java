/*
 * Lets the user add a vehicle either by typing its details or by picking a photo of a vehicle
 * licence whose recognised fields then fill the form. Tapping the image asks for camera and
 * storage access; once granted, one image is picked, compressed by ImageUtils.initZip, previewed
 * and sent through UploadPicturesModel, and succesdOcr splits the returned plate into the province
 * label and the number field. The confirm button runs submit, which validates the fields and hands
 * an AddCarParms to AddOrEditModel; the outcome comes back through the AddOrEditListener
 * callbacks. EventBus subscribers fill the vehicle type and close the screen on bind or refresh
 * events.
 */
package com.norravex.bhs.activity.carset;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.base.IFileView;
import com.norravex.bhs.beans.AddCarParms;
import com.norravex.bhs.beans.VehicleLicenseBeans;
import com.norravex.bhs.event.BindShopEvent;
import com.norravex.bhs.event.CarConfigEvent;
import com.norravex.bhs.event.FreshListEvent;
import com.norravex.bhs.imagepickerstyle.WeChatPresenter;
import com.norravex.bhs.listener.AddOrEditListener;
import com.norravex.bhs.listener.OcrListener;
import com.norravex.bhs.network.model.AddOrEditModel;
import com.norravex.bhs.network.model.UploadPicturesModel;
import com.norravex.bhs.util.ActivityCollector;
import com.norravex.bhs.util.ImageUtils;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.UpperCaseTransform;
import com.norravex.bhs.widget.ProvincePopupWindow;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own AddOrEditListener and OcrListener, so model results are delivered straight into
 * this activity's callbacks.
 */
public class AddCarForScanActivity extends NewBaseActivity implements AddOrEditListener, OcrListener {
    @BindView(R.id.img_add)
    ImageView              imgAdd;
    @BindView(R.id.tv_province)
    TextView               tvProvince;
    @BindView(R.id.ed_car_number)
    EditText                edCarNumber;
    @BindView(R.id.tv_vehicle_type)
    TextView               tvVehicleType;
    @BindView(R.id.layout_vehicle_type)
    LinearLayout           layoutVehicleType;
    @BindView(R.id.ed_vin_number)
    EditText                edVinNumber;
    @BindView(R.id.ed_engine_number)
    EditText                edEngineNumber;
    @BindView(R.id.cb_car_plant)
    CheckBox                cbCarPlant;
    @BindView(R.id.btn_confirm)
    Button                 btnConfirm;
    @BindView(R.id.layout_ad_im)
    LinearLayout           layoutAdIm;
    @BindView(R.id.layout_papers_number)
    LinearLayout layoutPapersNumber;
    @BindView(R.id.rb_yes)
    RadioButton                    mRadioButtonYes;
    @BindView(R.id.rb_no)
    RadioButton                    mRadioButtonNo;
    @BindView(R.id.ed_papers_number)
    EditText                edPapersNumber;
    @BindView(R.id.add_car_tips7)
    TextView                add_car_tips7;
    private ProvincePopupWindow mProvincePopupWindow;
    private UploadPicturesModel mUploadPicturesModel;
    private AddOrEditModel mAddOrEditModel;
    /**
     * Set only by changeCarConfig and copied into the parameters by submit; it stays null if no
     * CarConfigEvent has been received.
     */
    private       String carConfigID;
    private final int    BUSINESS_CODE = 1001;
    /**
     * Path of the last picked image, written by the picker callback before compression starts.
     */
    private String pic;
    /**
     * One request code shared by the permission request and both listener callbacks; its value
     * also matches the literal 100 passed to the settings dialog.
     */
    private static final int PERMISSION_CAMERA_STORAGE = 100;
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == PERMISSION_CAMERA_STORAGE) {
                // All three permissions are checked again here, and the settings dialog is shown
                // instead of the picker unless every one is held.
                if (AndPermission.hasPermission(AddCarForScanActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)) {
                    setPic();
                } else {
                    showLocDialog();
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // On a failed request the settings dialog appears only if some permission is still
            // missing.
            if (requestCode == PERMISSION_CAMERA_STORAGE && !AndPermission.hasPermission(AddCarForScanActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)) {
                showLocDialog();
            }
        }
    };
    /**
     * Matches exactly one ASCII letter; submit applies it to the first character of the plate
     * number.
     */
    Pattern pattern = Pattern.compile("[a-zA-Z]");
    /**
     * Read from the launching intent; 1 makes a successful add restart at MainActivity, any other
     * value returns to the previous screen.
     */
    private int status = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_car_for_scan;
    }

    @Override
    public void initData() {
        setTitle(getLanguageString("a_my_mycar_add_tips"));
        setMyIcbText(R.id.add_car_tips,"a_my_mycar_add_tips1");
        setMyIcbText(R.id.add_car_tips1,"a_my_mycar_add_tips2");
        edCarNumber.setHint(getLanguageString("a_my_mycar_add_tips3"));
        cbCarPlant.setText(getLanguageString("a_my_mycar_add_tips4"));
        setMyIcbText(R.id.add_car_tips2,"a_my_mycar_add_tips5");
        tvVehicleType.setHint(getLanguageString("a_moto_chat_set_tousu_btn"));
        setMyIcbText(R.id.add_car_tips3,"a_my_mycar_add_tips6");
        edVinNumber.setHint(getLanguageString("a_my_mycar_add_tips7"));
        setMyIcbText(R.id.add_car_tips4,"a_my_mycar_add_tips8");
        setMyIcbText(R.id.add_car_tips5,"a_my_mycar_add_tips9");

        mRadioButtonYes.setText(getLanguageString("a_my_mycar_add_tips10"));
        mRadioButtonNo.setText(getLanguageString("a_my_mycar_add_tips11"));
        setMyIcbText(R.id.add_car_tips6,"a_my_mycar_add_tips12");
        edPapersNumber.setHint(getLanguageString("a_my_mycar_add_tips13"));
        btnConfirm.setText(getLanguageString("a_base_call_confirm"));
        add_car_tips7.setText(getLanguageString("a_car_tips1"));
        edEngineNumber.setHint(getLanguageString("a_my_mycar_info_tips16"));

        // The remaining setup must run here, because the click handlers use the popup and the
        // models it creates.
        status = getIntent().getIntExtra("status",0);
        setEditext();
        initModel();
        initPop();
    }


    private void initModel() {
        mUploadPicturesModel = new UploadPicturesModel();
        mAddOrEditModel = new AddOrEditModel();
    }

    private void initPop() {
        mProvincePopupWindow = new ProvincePopupWindow(this);
        mProvincePopupWindow.setListener(new ProvincePopupWindow.PopupWindowListener() {
            @Override
            public void onPopItemClickListener(String s) {
                tvProvince.setText(s);
            }
        });
    }

    private void setEditext()
    {
        // These transformations change only what is displayed, which is why submit still calls
        // toUpperCase on the raw text.
        edCarNumber.setTransformationMethod(new UpperCaseTransform());
        edEngineNumber.setTransformationMethod(new UpperCaseTransform());
        edVinNumber.setTransformationMethod(new UpperCaseTransform());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    @OnClick({R.id.img_add, R.id.tv_province, R.id.layout_vehicle_type, R.id.btn_confirm, R.id.rb_no, R.id.rb_yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                requestPermissionsLocation();
                break;
            case R.id.tv_province:
                // The chosen entry replaces the province label through the listener set in
                // initPop.
                mProvincePopupWindow.show(btnConfirm);
                break;
            case R.id.layout_vehicle_type:
                // The type field and carConfigID are filled only by changeCarConfig when a
                // CarConfigEvent arrives.
                startActivity(new Intent(this, ChooseCarBrandActivity.class));
                break;
            case R.id.btn_confirm:
                StatService.onEvent(this, "D36", "onclick", 1);
                submit();
                break;
            case R.id.rb_no:
                // Only visibility changes here; submit decides whether to require and send the
                // papers number from mRadioButtonYes, not from this layout.
                layoutPapersNumber.setVisibility(View.GONE);
                break;
            case R.id.rb_yes:
                layoutPapersNumber.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns, so at most
     * one message appears per tap.
     */
    private void submit() {

        if (TextUtils.isEmpty(tvVehicleType.getText().toString())) {
            ToastUtils.show(getLanguageString("a_my_mycar_add_tips14"));
            return;
        }

        // When the checkbox is ticked, every plate check is skipped and a fixed placeholder plate
        // is sent instead.
        if (!cbCarPlant.isChecked()) {
            if (TextUtils.isEmpty(edCarNumber.getText().toString())) {
                ToastUtils.show(getLanguageString("a_my_mycar_add_tips15"));
                return;
            }

            // Counts only the typed number, not the province label; for example, "12345" is
            // rejected while "AB1234" passes.
            if (edCarNumber.getText().length() < 6) {
                ToastUtils.show(getLanguageString("a_my_mycar_add_tips16"));
                return;
            }
            // Taking the first character is safe here because the length is already known to be at
            // least 6.
            boolean ismatches = pattern.matcher(edCarNumber.getText().subSequence(0, 1)).matches();
            if (!ismatches) {
                ToastUtils.show(getLanguageString("a_my_mycar_add_tips17"));
                return;
            }

        }
        // Engine and VIN checks apply whether or not a plate was entered; the VIN must be exactly
        // 17 characters.
        if (edEngineNumber.getText().length() < 6) {
            ToastUtils.show(getLanguageString("a_my_mycar_add_tips18"));
            return;
        }
        if (edVinNumber.getText().length() != 17) {
            ToastUtils.show(getLanguageString("a_my_mycar_add_tips19"));
            return;
        }

        if (mRadioButtonYes.isChecked()&&TextUtils.isEmpty(edPapersNumber.getText().toString())) {
            ToastUtils.show(getLanguageString("a_my_mycar_add_tips20"));
            return;
        }
        AddCarParms parms = new AddCarParms();
        parms.setConfigId(carConfigID);
        if (!cbCarPlant.isChecked()) {
            // The province label and the uppercased number are joined, so a label "X" with typed
            // "ab1234" gives the plate "XAB1234".
            parms.setPlate(tvProvince.getText().toString()+edCarNumber.getText().toString().toUpperCase());
        } else {
            parms.setPlate("*-*");
        }
        // The papers number is attached only when the yes option is selected; otherwise the field
        // is left unset even if it holds text.
        if (mRadioButtonYes.isChecked()){
            parms.setIdentifyNumber(edPapersNumber.getText().toString());
        }


        parms.setVin(edVinNumber.getText().toString().toUpperCase());
        parms.setEngine(edEngineNumber.getText().toString().toUpperCase());


        // The outcome arrives through succesWithAdd, filedMsg and the progress callbacks.
        mAddOrEditModel.addCar(parms, this, this);
    }


    /**
     * Converts the compressed file at path to a string through ImageUtils and passes it to the
     * upload model, with this activity as both the first argument and the listener.
     */
    private void upLoadPictures(String path) {
        mUploadPicturesModel.updateVehicleLicensePicture(this, TextEmptyUtils.isEmpty(ImageUtils.bitmapToString(path)), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCarConfig(CarConfigEvent event) {
        // Keeps the config id for submit and shows the matching name, which also satisfies the
        // empty-type check.
        this.carConfigID = event.getConfigID();
        tvVehicleType.setText(event.getName());
    }

    @Override
    public void showProgressLoading(String msg) {
        // The msg argument is ignored; a fixed localised text is shown instead.
        progressHUD.showWithStatus(getLanguageString("a_my_mycar_add_tips21"));
    }

    @Override
    public void dismissProgressLoading() {
        progressHUD.dismiss();
    }

    @Override
    public void succesWithAdd(String msg) {
        // With status 1, every collected activity is finished before MainActivity starts;
        // otherwise a toast is shown, a refresh is broadcast and only this screen closes.
        if(status==1){
            ActivityCollector.finishAll();
            startActivity(new Intent(this, MainActivity.class));
        }else {
            ToastUtils.show(getLanguageString("a_my_mycar_add_tips22"));
            EventBus.getDefault().post(new FreshListEvent());
            finish();
        }
    }

    @Override
    public void succesWithEdit() {

    }

    @Override
    public void filedMsg(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void succesWithDelete() {

    }

    /**
     * Both overloads close this screen, on a bind event or on a list refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindShop(BindShopEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindShop(FreshListEvent event) {
        finish();
    }


    @Override
    public void succesdOcr(VehicleLicenseBeans beans) {
        // The first character of the recognised plate goes to the province label and the rest to
        // the number field, so "X123456" gives "X" and "123456".
        tvProvince.setText(beans.getPlateNumber().substring(0,1));
        edEngineNumber.setText(beans.getEngineNumber());
        edVinNumber.setText(beans.getVinNumber());
        edCarNumber.setText(beans.getPlateNumber().substring(1,beans.getPlateNumber().length()));
    }

    /**
     * Also reached when compression fails; the image area is shown again with the default scan
     * picture so the user can retry.
     */
    @Override
    public void failedOcr() {
        ToastUtils.show(getLanguageString("a_my_mycar_add_tips23"));
        layoutAdIm.setVisibility(View.VISIBLE);
        imgAdd.setImageResource(R.mipmap.icon_scan_bg);
    }

    @Override
    public void showLoadingView() {
        progressHUD.showWithStatus(getLanguageString("a_my_mycar_add_tips24"));
    }

    @Override
    public void disLoadingView() {
        progressHUD.dismiss();
    }


    /**
     * Compresses the picked image, then on success uploads the compressed file and previews it in
     * imgAdd; upload and preview both use that file, not the original path.
     */
    public void initZip(String path) {
        ImageUtils.initZip(path, new IFileView() {
            @Override
            public void success(Object obj) {
                File file = (File) obj;
                upLoadPictures(file.getAbsolutePath());
                Glide.with(AddCarForScanActivity.this)
                        .load(Uri.fromFile(file))
                        .error(R.mipmap.icon_scan_bg)
                        .placeholder(R.mipmap.icon_scan_bg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imgAdd);

            }

            @Override
            public void fail(String s) {
                failedOcr();
            }
        });
    }

    public void setPic() {
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(1)//设置最大选择图片数目
                .setColumnCount(4)//设置列数
                .mimeTypes(MimeType.ofImage())//过滤output类型，即是否同时选择视频文件
                .filterMimeTypes(MimeType.GIF)//再过滤一次GIF图片
                .showCamera(true)//是否显示相机选项
                .setPreview(true)//是否开启预览
                .setPreviewVideo(true)//是否支持在预览界面播放视频
                .setVideoSinglePick(true)//视频是否为单独选择
                .setSinglePickImageOrVideoType(true)//选择单个资源时候裁剪和单类型选择功能是否生效
                .setSinglePickWithAutoComplete(false)//是否只按系统原生方式执行单选照片
                .setOriginal(false)//是否显示原图勾选项
                .setDefaultOriginal(false)//原图按钮默认选中状态
                .setSelectMode(0)//设置图片选择模式
                .setMaxVideoDuration(1200000L)//单选选择视频时候的最大时长
                .setMinVideoDuration(60000L)//单选选择视频时候的最小时长
                .setLastImageList(null)//需要过滤的图片列表(上一次已选择的数据）
                .setShieldList(null)//需要过滤的图片列表(全部屏蔽的数据）
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // A null or empty result, such as a cancelled pick, leaves the form
                        // unchanged.
                        if (items != null && items.size() > 0) {
                            pic = items.get(0).getPath();
                            // The image area is hidden while compression and upload run, and
                            // failedOcr shows it again.
                            layoutAdIm.setVisibility(View.GONE);

                            initZip(pic);
                        }
                    }
                });
    }
    /**
     * Requests write storage, read storage and camera together, and the outcome goes to
     * permissionListener under PERMISSION_CAMERA_STORAGE.
     */
    private void requestPermissionsLocation()
    {
        // 申请权限。
        AndPermission.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .requestCode(PERMISSION_CAMERA_STORAGE)
                // 设置权限监听器。
                .callback(permissionListener)
                // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权系统对话框。
                .rationale(new RationaleListener()
                {
                    // Shows the rationale dialog only while some permission is still missing.
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale)
                    {
                        // 这里使用一个Dialog询问用户是否继续授权。
                        if (!AndPermission.hasPermission(AddCarForScanActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA))
                        {
                            AndPermission.rationaleDialog(AddCarForScanActivity.this, rationale).show();
                        }
                    }
                })
                .start();
    }
    /**
     * Builds the message by inserting one localised text into a format string, and the dialog
     * offers a button to request again.
     */
    private void showLocDialog()
    {
        String locationStr = getLanguageString("a_base_request_camera_store");

        AndPermission.defaultSettingDialog(this, 100)
                .setTitle(getLanguageString("a_base_request_fail"))
                .setMessage(String.format(getLanguageString("a_base_request_common"), locationStr))
                .setPositiveButton(getLanguageString("a_base_request_again"))
                .show();
    }
}
