/*
 * Collects the supplementary materials for one record received as the "data" intent extra, then
 * submits them for confirmation. initData asks AddInfoModel for the material rules and any saved
 * values, and the model answers through the AddInfoListener callbacks: setData stores the rules in
 * beans and shows or hides each field, and setInfo prefills the fields and image slots. Four image
 * slots are tracked in the parallel lists urlFours and isPics, which the delete buttons, the
 * picker callback, the prefill and the submit path all read and write. Tapping next validates the
 * form against beans and then either confirms directly or passes the new images to getReplyInfo,
 * and setConfirmInfo opens OrderConfirmActivity.
 */
package com.norravex.bhs.activity.carset;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.beans.ConfirmBeans;
import com.norravex.bhs.beans.ConfirmInfoResponse;
import com.norravex.bhs.beans.IllegalNewInfo;
import com.norravex.bhs.beans.MaterialBeans;
import com.norravex.bhs.beans.MaterialInfoBeans;
import com.norravex.bhs.beans.VehicleBeans;
import com.norravex.bhs.event.PaySuccessEvent;
import com.norravex.bhs.event.WebviewEvent;
import com.norravex.bhs.imagepickerstyle.WeChatPresenter;
import com.norravex.bhs.listener.AddInfoListener;
import com.norravex.bhs.network.model.AddInfoModel;
import com.norravex.bhs.util.CountTimerUtil;
import com.norravex.bhs.util.ImageUtils;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.widget.PicPopupWindow;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc:添加资料
 */
public class AddInfoActivity extends NewBaseActivity implements AddInfoListener {
    /**
     * View references injected by ButterKnife from activity_add_info; each layout_* container is
     * shown or hidden by initShowData, and the edit texts inside them are read by nextConfrim.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.img_nodata)
    ImageView imgNodata;
    @BindView(R.id.tv_nodata)
    TextView mTvError;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.btn_right)
    TextView mBtnRight;
    @BindView(R.id.tv_right_text)
    TextView mTvRightText;
    @BindView(R.id.tv_plate)
    TextView mTvPlate;
    @BindView(R.id.layout_name)
    RelativeLayout layoutName;//姓名
    @BindView(R.id.edittext_name)
    EditText mEdittextName;
    @BindView(R.id.layout_mobile)
    RelativeLayout layoutMobile;//手机号
    @BindView(R.id.edittext_mobile)
    EditText mEdittextMobile;
    @BindView(R.id.layout_driver_code)
    RelativeLayout layoutDriverCode;//驾驶证编号
    @BindView(R.id.edittext_driver_code)
    EditText mEdittextDriverCode;
    @BindView(R.id.img_driver_code)
    ImageView mImgDriverCode;
    @BindView(R.id.tv_driver_code)
    TextView mTvDriverCode;
    @BindView(R.id.rl_driver_code)
    RelativeLayout rlDriverCode;
    @BindView(R.id.layout_code_da)
    LinearLayout layoutCodeDa;//驾驶证档案编号
    @BindView(R.id.edittext_code_da)
    EditText mEdittextCodeDa;
    @BindView(R.id.img_code_da)
    ImageView mImgCodeDa;
    @BindView(R.id.tv_code_da_pic)
    TextView mTvCodeDaPic;
    @BindView(R.id.rl_code_da)
    RelativeLayout rlCodeDa;
    @BindView(R.id.layout_num_code)
    LinearLayout layoutNumCode;//行驶证档案编号
    @BindView(R.id.edittext_num_code)
    EditText mEdittextNumCode;
    @BindView(R.id.img_num_code)
    ImageView mImgNumCode;
    @BindView(R.id.rl_num_code)
    RelativeLayout rlNumCode;


    @BindView(R.id.layout_vehicle_register_num)
    RelativeLayout layoutVehicleRegister;//车辆注册手机号
    @BindView(R.id.edittext_vehicle_register_num)
    EditText mEditVehicleRigsterNum;
    @BindView(R.id.layout_img_positive_code)
    RelativeLayout layoutImgPositiveCode;//行驶证正面
    @BindView(R.id.img_positive_code)
    ImageView mImgPositiveCode;
    @BindView(R.id.img_delete_one)
    ImageView mDeleteOne;
    @BindView(R.id.layout_img_send_code)
    RelativeLayout layoutImgSendCode;//行驶证副证
    @BindView(R.id.img_send_code)
    ImageView mImgSendCode;
    @BindView(R.id.img_delete_two)
    ImageView mDeleteTwo;
    @BindView(R.id.layout_driving)
    LinearLayout layoutDriving;//行驶证图片
    @BindView(R.id.layout_img_positive_driver)
    RelativeLayout layoutImgPositiveDriver;//驾驶证正面
    @BindView(R.id.img_positive_driver)
    ImageView mImgPositiveDriver;
    @BindView(R.id.img_delete_three)
    ImageView mDeleteThree;
    @BindView(R.id.layout_img_send_driver)
    RelativeLayout layoutImgSendDriver;//驾驶证副证
    @BindView(R.id.img_send_driver)
    ImageView mImgSendDriver;
    @BindView(R.id.img_delete_four)
    ImageView mDeleteFour;
    @BindView(R.id.layout_driver)
    LinearLayout layoutDriver;//驾驶证图片
    @BindView(R.id.tv_next)
    TextView mTvNext;
    /**
     * Verification-code row; it is hidden when getVerifyCode() is 0, and its input is required on
     * submit only when that flag is 99.
     */
    @BindView(R.id.ll_code)
    LinearLayout mLlCode;
    @BindView(R.id.edditext_code)
    EditText mEdditextCode;
    /**
     * Send-code button; a tap requests a code for the record's plate, and the countdown timer is
     * bound to this view.
     */
    @BindView(R.id.tv_code)
    TextView mTvCode;

    @BindView(R.id.edittext_id_card)
    EditText mEdittextIdCard;
    /**
     * Error or empty panel, shown from the start until setInfo swaps it for the form; setError
     * only replaces its text.
     */
    @BindView(R.id.rl_nodata)
    RelativeLayout mRlError;
    @BindView(R.id.rl_text)
    RelativeLayout mRlText;

    /**
     * Created in initModel, which initData runs before the first request; every request method
     * goes through it with this activity as the listener.
     */
    private AddInfoModel mAddInfoModel;
    /**
     * Built once in initData, started by setCodeSuccess and cancelled in onDestroy.
     */
    private CountTimerUtil mCountTimerUtil;
    /**
     * Material rules from setData; it stays null until that response arrives, which is why the
     * next button checks it before nextConfrim reads its flags.
     */
    private MaterialBeans beans;
    private PicPopupWindow mPicPopupWindow;
    /**
     * Slot tags for singleImagePic; REQUEST_n fills urlFours slot n-1, e.g. REQUEST_THREE stores
     * into index 2.
     */
    public static final int REQUEST_ONE = 1;
    public static final int REQUEST_TWO = 2;
    public static final int REQUEST_THREE = 3;
    public static final int REQUEST_FOUR = 4;
    /**
     * id starts as an empty string so the first request still has a value when no record was
     * passed; carId stays null in that case.
     */
    private String id = "", carId;
    /**
     * One entry per image slot, in the order DrivingLicense, DrivingLicenseSub, DriverLicense,
     * DriverLicenseSub; an empty string means no image. Arrays.asList gives a fixed-size list, so
     * only set is used, never add or remove.
     */
    private List<String> urlFours = Arrays.asList("", "", "", "");
    /**
     * Parallel to urlFours: true marks a slot whose value came from setInfo or whose image is not
     * required, and false marks a local pick or an empty slot; getImgs returns only the false
     * slots.
     */
    private List<Boolean> isPics = Arrays.asList(false, false, false, false);
    /**
     * Record from the "data" extra; it is forwarded unchanged to OrderConfirmActivity and supplies
     * the plate when a code is requested.
     */
    private IllegalNewInfo.ListBean mListBean;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_info;
    }


    /**
     * Shows the empty panel, reads the record, builds the helpers and then fires the first
     * request; initModel must run before initReqest, because the request uses mAddInfoModel.
     */
    @Override
    public void initData() {
        setTitle(getLanguageString("a_my_setting_weizhangchaxun_tips24"));
        mRlError.setVisibility(View.VISIBLE);
        mRlText.setVisibility(View.GONE);
        mTvError.setText(getLanguageString("a_sy_no_data"));
        // The caller puts an IllegalNewInfo.ListBean under "data"; a missing extra gives null,
        // which the next block handles.
        mListBean = (IllegalNewInfo.ListBean) getIntent().getSerializableExtra("data");

        // Without a record the plate text is left unset and the request goes out with id "" and
        // carId null.
        if (mListBean != null) {
            if (!TextUtils.isEmpty(mListBean.getPlateNumber()))
                mTvPlate.setText(String.format(getLanguageString("a_my_setting_weizhangchaxun_tips25"), mListBean.getPlateNumber()));
            id = TextEmptyUtils.isEmpty(mListBean.getId());
            carId = TextEmptyUtils.isEmpty(mListBean.getVehicleId());
        }

        mPicPopupWindow = new PicPopupWindow(this);
        // The timer is tied to mTvCode here but only starts once setCodeSuccess is called.
        mCountTimerUtil = new CountTimerUtil(60000, 1000, mTvCode, R.color.color_F04848);
        initModel();
        initReqest(id);
    }

    public void initModel() {
        mAddInfoModel = new AddInfoModel();
    }

    /**
     * Asks the model for the material rules and saved values; the answers arrive through setData,
     * setInfo or setError.
     */
    public void initReqest(String id) {
        mAddInfoModel.getAddInfo(this, id, carId, this);
    }

    /**
     * Passes a VehicleBeans carrying only the plate to the model; setCodeSuccess starts the
     * countdown when the listener is told the code was sent.
     */
    public void initRequestCode(VehicleBeans bean) {
        mAddInfoModel.getCode(this, bean, this);
    }

    /**
     * Submit route used by nextConfrim when getImgs returns no local images.
     */
    public void initBtnRequest(ConfirmBeans bean) {
        mAddInfoModel.confirmInfo(this, bean, this);
    }

    /**
     * Submit route used when at least one slot holds a local pick; it receives the paths from
     * getImgs together with the full isPics list and the ConfirmBeans already built.
     */
    public void initUpImages(List<String> urlFour, List<Boolean> isPics, ConfirmBeans bean) {
        mAddInfoModel.getReplyInfo(this, urlFour, isPics, bean, this);
    }

    /**
     * Dispatches every bound click: the help pictures, next, the delete and preview-or-pick
     * actions for each slot, and the send-code button.
     */
    @Override
    @OnClick({R.id.tv_next, R.id.img_positive_code, R.id.img_send_code, R.id.img_positive_driver, R.id.img_delete_two,
            R.id.img_delete_one, R.id.img_delete_three, R.id.img_send_driver, R.id.img_delete_four, R.id.tv_code,
            R.id.rl_driver_code, R.id.tv_driver_code, R.id.rl_code_da, R.id.tv_code_da_pic, R.id.rl_num_code})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each help case shows a sample picture in PicPopupWindow, anchored to the next
            // button.
            case R.id.rl_driver_code://驾驶证编号
                mPicPopupWindow.show(mTvNext, R.mipmap.icon_jszsm);
                break;
            case R.id.tv_driver_code://驾驶证编号
                mPicPopupWindow.show(mTvNext, R.mipmap.icon_jszzfy);
                break;
            case R.id.rl_code_da://驾驶证档案编号
                mPicPopupWindow.show(mTvNext, R.mipmap.icon_jszbh);
                break;
            case R.id.tv_code_da_pic://驾驶证档案
                mPicPopupWindow.show(mTvNext, R.mipmap.icon_jsz_z);
                break;
            case R.id.rl_num_code://行驶证编号
                mPicPopupWindow.show(mTvNext, R.mipmap.icon_xszbh);
                break;
            // beans is null until setData runs, so a tap before then only shows a toast.
            case R.id.tv_next://下一步
                if (beans != null) nextConfrim();
                else ToastUtils.show(getLanguageString("a_my_setting_weizhangchaxun_tips26"));
                break;
            // Delete resets the slot to empty and false so that getImgs skips it and a later tap
            // opens the picker again; every delete case restores icon_add_pic.
            case R.id.img_delete_one://行驶证正面
                urlFours.set(0, "");
                isPics.set(0, false);
                mImgPositiveCode.setImageResource(R.mipmap.icon_add_pic);
                mDeleteOne.setVisibility(View.GONE);
                break;
            case R.id.img_delete_two://行驶证副证
                urlFours.set(1, "");
                isPics.set(1, false);
                mImgSendCode.setImageResource(R.mipmap.icon_add_pic);
                mDeleteTwo.setVisibility(View.GONE);
                break;
            case R.id.img_delete_three://驾驶证正面
                urlFours.set(2, "");
                isPics.set(2, false);
                mImgPositiveDriver.setImageResource(R.mipmap.icon_add_pic);
                mDeleteThree.setVisibility(View.GONE);
                break;
            case R.id.img_delete_four://驾驶证副证
                urlFours.set(3, "");
                isPics.set(3, false);
                mImgSendDriver.setImageResource(R.mipmap.icon_add_pic);
                mDeleteFour.setVisibility(View.GONE);
                break;
            // An empty slot opens the picker for it. A filled slot opens a one-item preview of its
            // path, which may be a local file or a value from setInfo.
            case R.id.img_positive_code://行驶证正面
                if (TextUtils.isEmpty(urlFours.get(0)))
                    singleImagePic(REQUEST_ONE);
                else {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(urlFours.get(0));
                    ImageUtils.showViewPagerForImgs(this, 0, list, false);
                }
                break;
            case R.id.img_send_code://行驶证副证
                if (TextUtils.isEmpty(urlFours.get(1)))
                    singleImagePic(REQUEST_TWO);
                else {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(urlFours.get(1));
                    ImageUtils.showViewPagerForImgs(this, 0, list, false);
                }
                break;
            case R.id.img_positive_driver://驾驶证正面
                if (TextUtils.isEmpty(urlFours.get(2)))
                    singleImagePic(REQUEST_THREE);
                else {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(urlFours.get(2));
                    ImageUtils.showViewPagerForImgs(this, 0, list, false);
                }
                break;
            case R.id.img_send_driver://驾驶证副证
                if (TextUtils.isEmpty(urlFours.get(3)))
                    singleImagePic(REQUEST_FOUR);
                else {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(urlFours.get(3));
                    ImageUtils.showViewPagerForImgs(this, 0, list, false);
                }
                break;
            // Builds a code request that carries only the plate number of the record.
            case R.id.tv_code://发送
                VehicleBeans bean = new VehicleBeans();
                bean.setPlateNumber(TextEmptyUtils.isEmpty(mListBean.getPlateNumber()));
                initRequestCode(bean);
                break;
        }
    }

    /**
     * Opens a single-selection image picker with the camera shown and GIFs filtered out. The
     * callback copies the first chosen path into the slot named by type and marks it false so
     * getImgs includes it. It then shows the preview through setPic and reveals the slot's delete
     * button.
     */
    private void singleImagePic(int type) {
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(1)//设置选择的数量  (总数量)
                .setColumnCount(4)//设置列数
                .mimeTypes(MimeType.ofImage())//设置要加载的文件类型
                .filterMimeTypes(MimeType.GIF)//需要过滤的文件类型
                .showCamera(true)//显示拍照
                .setPreview(true)//是否开启预览
                .setPreviewVideo(true)//是否开启视频预览
                .setVideoSinglePick(true)//是否开启视频单独选择
                .setSinglePickImageOrVideoType(true)//单独选择时是否只能选择视频或者图片的参数，即选择图片后不能再选视频
                .setSinglePickWithAutoComplete(false)//单独选择并选择完成后是否自动“完成”并返回
                .setOriginal(false)//是否包含原图按钮
                .setDefaultOriginal(false)//默认是否支持原图
                .setSelectMode(0)//单选
                .setMaxVideoDuration(1200000)//单位是ms
                .setMinVideoDuration(60000)//单位是ms
                .setLastImageList(null)//上次选择的图片集合
                .setShieldList(null)//默认屏蔽的图片id集合
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // A null or empty result changes nothing, so the slot keeps its earlier
                        // value.
                        if (items != null && items.size() > 0) {
                            if (type == REQUEST_ONE) {//单张
                                setPic(new File(items.get(0).path), mImgPositiveCode);
                                urlFours.set(0, items.get(0).path);
                                isPics.set(0, false);
                                mDeleteOne.setVisibility(View.VISIBLE);
                            } else if (type == REQUEST_TWO) {//单张
                                setPic(new File(items.get(0).path), mImgSendCode);
                                urlFours.set(1, items.get(0).path);
                                isPics.set(1, false);
                                mDeleteTwo.setVisibility(View.VISIBLE);
                            } else if (type == REQUEST_THREE) {//单张
                                setPic(new File(items.get(0).path), mImgPositiveDriver);
                                urlFours.set(2, items.get(0).path);
                                isPics.set(2, false);
                                mDeleteThree.setVisibility(View.VISIBLE);
                            } else if (type == REQUEST_FOUR) {//单张
                                setPic(new File(items.get(0).path), mImgSendDriver);
                                urlFours.set(3, items.get(0).path);
                                isPics.set(3, false);
                                mDeleteFour.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Loads a local file into the view, centre-cropped, with icon_defulat_one as both placeholder
     * and error image.
     */
    public void setPic(File file, ImageView img) {
        Glide.with(this).load(Uri.fromFile(file))
                .error(R.mipmap.icon_defulat_one)
                .placeholder(R.mipmap.icon_defulat_one)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img);
    }

    @Override
    public void showLoadingView() {
        showLoading();
    }

    @Override
    public void disLoadingView() {
        dismiss();
    }

    /**
     * Keeps the rules for nextConfrim and applies them to field visibility.
     */
    @Override
    public void setData(MaterialBeans bean) {
        this.beans = bean;
        initShowData(bean);
    }

    /**
     * Fills the form first, then swaps the empty panel for the form, which stays hidden until this
     * call.
     */
    @Override
    public void setInfo(MaterialInfoBeans info) {
        setDataInfo(info);
        mRlText.setVisibility(View.VISIBLE);
        mRlError.setVisibility(View.GONE);
    }

    @Override
    public void setCodeSuccess() {
        mCountTimerUtil.start();
    }

    /**
     * Opens OrderConfirmActivity with the original record, the response's pay URL as "url" and its
     * order number as "id"; this screen stays open until one of the EventBus events below closes
     * it.
     */
    @Override
    public void setConfirmInfo(ConfirmInfoResponse bean) {
        Intent intent = new Intent(this, OrderConfirmActivity.class);
        intent.putExtra("data", mListBean);
        intent.putExtra("url", TextEmptyUtils.isEmpty(bean.getPayUrl()));
        intent.putExtra("id", TextEmptyUtils.isEmpty(bean.getOrderNo()));
        startActivity(intent);
    }

    /**
     * Shows the message in the empty panel; the form's visibility is left unchanged.
     */
    @Override
    public void setError(String error) {
        mTvError.setText(error);
    }

    /**
     * Verify code and car phone show for any non-zero flag. Name, mobile and the four image slots
     * show only at 99. Driver number and the two file numbers also show for any non-zero value,
     * because the 99 branch and the else branch both make them visible. For example, getDriverNo()
     * of 1 shows its row, but nextConfrim will not require it, since that method only checks for
     * 99. Each image-group container shows when either of its two slots does.
     */
    public void initShowData(MaterialBeans bean) {
        if (bean.getVerifyCode() == 0) mLlCode.setVisibility(View.GONE);
        else mLlCode.setVisibility(View.VISIBLE);
        if (bean.getOwner() == 99) layoutName.setVisibility(View.VISIBLE);
        else layoutName.setVisibility(View.GONE);
        if (bean.getMobile() == 99) layoutMobile.setVisibility(View.VISIBLE);
        else layoutMobile.setVisibility(View.GONE);
        if (bean.getDriverNo() == 99) layoutDriverCode.setVisibility(View.VISIBLE);
        else if (bean.getDriverNo() == 0) layoutDriverCode.setVisibility(View.GONE);
        else layoutDriverCode.setVisibility(View.VISIBLE);
        if (bean.getCarPhone() == 0) layoutVehicleRegister.setVisibility(View.GONE);
        else layoutVehicleRegister.setVisibility(View.VISIBLE);
        if (bean.getDriverFileNo() == 99) layoutCodeDa.setVisibility(View.VISIBLE);
        else if (bean.getDriverFileNo() == 0) layoutCodeDa.setVisibility(View.GONE);
        else layoutCodeDa.setVisibility(View.VISIBLE);
        if (bean.getDrivingFileNo() == 99) layoutNumCode.setVisibility(View.VISIBLE);
        else if (bean.getDrivingFileNo() == 0) layoutNumCode.setVisibility(View.GONE);
        else layoutNumCode.setVisibility(View.VISIBLE);
        if (bean.getDrivingLicense() == 99) layoutImgPositiveCode.setVisibility(View.VISIBLE);//行驶证正面
        else layoutImgPositiveCode.setVisibility(View.GONE);
        if (bean.getDrivingLicenseSub() == 99) layoutImgSendCode.setVisibility(View.VISIBLE);
        else layoutImgSendCode.setVisibility(View.GONE);
        if (bean.getDrivingLicense() == 99 || bean.getDrivingLicenseSub() == 99)
            layoutDriving.setVisibility(View.VISIBLE);
        else layoutDriving.setVisibility(View.GONE);
        if (bean.getDriverLicense() == 99) layoutImgPositiveDriver.setVisibility(View.VISIBLE);
        else layoutImgPositiveDriver.setVisibility(View.GONE);
        if (bean.getDriverLicenseSub() == 99) layoutImgSendDriver.setVisibility(View.VISIBLE);
        else layoutImgSendDriver.setVisibility(View.GONE);
        if (bean.getDriverLicense() == 99 || bean.getDriverLicenseSub() == 99)
            layoutDriver.setVisibility(View.VISIBLE);
        else layoutDriver.setVisibility(View.GONE);
    }

    /**
     * Prefills the text fields, then handles each image slot. A saved value is loaded through
     * Glide and the slot is marked true so getImgs never returns it; otherwise the add placeholder
     * is shown. Slots 0 and 2 use icon_add_z_pic, slots 1 and 3 use icon_add_pic. An empty saved
     * value leaves urlFours and isPics as they were.
     */
    public void setDataInfo(MaterialInfoBeans bean) {
        mEdittextName.setText(TextEmptyUtils.isEmpty(bean.getOwner()));
        mEdittextMobile.setText(TextEmptyUtils.isEmpty(bean.getMobile()));
        mEdittextDriverCode.setText(TextEmptyUtils.isEmpty(bean.getDriverNo()));//驾驶证编号
        mEdittextCodeDa.setText(TextEmptyUtils.isEmpty(bean.getDriverFileNo()));//驾驶证档案编号
        mEdittextNumCode.setText(TextEmptyUtils.isEmpty(bean.getDrivingFileNo()));
        mEditVehicleRigsterNum.setText(TextEmptyUtils.isEmpty(bean.getCarPhone()));
        if (!TextUtils.isEmpty(bean.getDrivingLicense())) {
            Glide.with(this).load(TextEmptyUtils.isEmpty(bean.getDrivingLicense()))
                    .placeholder(R.mipmap.icon_defulat_one)
                    .error(R.mipmap.icon_defulat_one)
                    .centerCrop()
                    .into(mImgPositiveCode);
            urlFours.set(0, bean.getDrivingLicense());
            isPics.set(0, true);
            mDeleteOne.setVisibility(View.VISIBLE);
        } else {
            mImgPositiveCode.setImageResource(R.mipmap.icon_add_z_pic);
            mDeleteOne.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getDrivingLicenseSub())) {
            Glide.with(this).load(TextEmptyUtils.isEmpty(bean.getDrivingLicenseSub()))
                    .placeholder(R.mipmap.icon_defulat_one)
                    .error(R.mipmap.icon_defulat_one)
                    .centerCrop()
                    .into(mImgSendCode);
            urlFours.set(1, bean.getDrivingLicenseSub());
            isPics.set(1, true);
            mDeleteTwo.setVisibility(View.VISIBLE);
        } else {
            mImgSendCode.setImageResource(R.mipmap.icon_add_pic);
            mDeleteTwo.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getDriverLicense())) {
            Glide.with(this).load(TextEmptyUtils.isEmpty(bean.getDriverLicense()))
                    .placeholder(R.mipmap.icon_defulat_one)
                    .error(R.mipmap.icon_defulat_one)
                    .centerCrop()
                    .into(mImgPositiveDriver);
            urlFours.set(2, bean.getDriverLicense());
            isPics.set(2, true);
            mDeleteThree.setVisibility(View.VISIBLE);
        } else {
            mImgPositiveDriver.setImageResource(R.mipmap.icon_add_z_pic);
            mDeleteThree.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getDriverLicenseSub())) {
            Glide.with(this).load(TextEmptyUtils.isEmpty(bean.getDriverLicenseSub()))
                    .placeholder(R.mipmap.icon_defulat_one)
                    .error(R.mipmap.icon_defulat_one)
                    .centerCrop()
                    .into(mImgSendDriver);
            urlFours.set(3, bean.getDriverLicenseSub());
            isPics.set(3, true);
            mDeleteFour.setVisibility(View.VISIBLE);
        } else {
            mImgSendDriver.setImageResource(R.mipmap.icon_add_pic);
            mDeleteFour.setVisibility(View.GONE);
        }
    }

    /**
     * Checks each field whose flag is 99 in a fixed order, stopping at the first failure with a
     * toast and sending nothing; values that pass are copied into MaterialBean. The mobile number
     * must be exactly 11 characters after trimming, so a 10-digit entry stops at that check.
     */
    public void nextConfrim() {
        ConfirmBeans confrim = new ConfirmBeans();
        ConfirmBeans.MaterialBean info = new ConfirmBeans.MaterialBean();
        if (beans.getOwner() == 99) {
            if (TextUtils.isEmpty(mEdittextName.getText().toString().trim())) {
                ToastUtils.show(getLanguageString("a_my_setting_weizhangchaxun_tips27"));
                return;
            }
            info.setOwner(mEdittextName.getText().toString().trim());
        }
        if (beans.getMobile() == 99) {
            if (TextUtils.isEmpty(mEdittextMobile.getText().toString().trim())) {
                ToastUtils.show(getLanguageString("a_my_setting_weizhangchaxun_tips28"));
                return;
            }
            if (mEdittextMobile.getText().toString().trim().length() != 11) {
                ToastUtils.show(getLanguageString("a_my_setting_weizhangchaxun_tips29"));
                return;
            }
            info.setMobile(mEdittextMobile.getText().toString().trim());
        }
        if (beans.getCarPhone() == 99) {
            if (TextUtils.isEmpty(mEditVehicleRigsterNum.getText().toString().trim())) {
                ToastUtils.show(getLanguageString("a_my_setting_weizhangchaxun_tips30"));
                return;
            }
            info.setCarPhone(mEditVehicleRigsterNum.getText().toString().trim());
        }
        if (beans.getVerifyCode() == 99) {
            if (TextUtils.isEmpty(mEdditextCode.getText().toString().trim())) {
                ToastUtils.show(getLanguageString("a_my_setting_weizhangchaxun_tips31"));
                return;
            }
            info.setVerifyCode(mEdditextCode.getText().toString().trim());
        }
        if (beans.getDriverNo() == 99) {
            if (TextUtils.isEmpty(mEdittextDriverCode.getText().toString().trim())) {
                ToastUtils.show(getLanguageString("a_my_setting_weizhangchaxun_tips32"));
                return;
            }
            info.setDriverNo(mEdittextDriverCode.getText().toString().trim());
        }
        if (beans.getDriverFileNo() == 99) {
            if (TextUtils.isEmpty(mEdittextCodeDa.getText().toString().trim())) {
                ToastUtils.show(getLanguageString("a_my_setting_weizhangchaxun_tips33"));
                return;
            }
            info.setDriverFileNo(mEdittextCodeDa.getText().toString().trim());
        }
        if (beans.getDrivingFileNo() == 99) {
            if (TextUtils.isEmpty(mEdittextNumCode.getText().toString().trim())) {
                ToastUtils.show(getLanguageString("a_my_setting_weizhangchaxun_tips34"));
                return;
            }
            info.setDrivingFileNo(mEdittextNumCode.getText().toString().trim());
        }
        // An image slot not flagged 99 is marked true so getImgs skips it. These marks are written
        // while the checks run, so they remain even if a later check returns early. A required
        // slot passes when its path is non-empty, whether it is local or saved.
        if (beans.getDrivingLicense() == 99) {
            if (TextUtils.isEmpty(urlFours.get(0))) {
                ToastUtils.show(getLanguageString("a_my_setting_weizhangchaxun_tips35"));
                return;
            }
            info.setDrivingLicense(urlFours.get(0));
        } else isPics.set(0, true);

        if (beans.getDrivingLicenseSub() == 99) {
            if (TextUtils.isEmpty(urlFours.get(1))) {
                ToastUtils.show(getLanguageString("a_my_setting_weizhangchaxun_tips36"));
                return;
            }
            info.setDrivingLicenseSub(urlFours.get(1));
        } else isPics.set(1, true);
        if (beans.getDriverLicense() == 99) {
            if (TextUtils.isEmpty(urlFours.get(2))) {
                ToastUtils.show(getLanguageString("a_my_setting_weizhangchaxun_tips37"));
                return;
            }
            info.setDriverLicense(urlFours.get(2));
        } else isPics.set(2, true);
        if (beans.getDriverLicenseSub() == 99) {
            if (TextUtils.isEmpty(urlFours.get(3))) {
                ToastUtils.show(getLanguageString("a_my_setting_weizhangchaxun_tips38"));
                return;
            }
            info.setDriverLicenseSub(urlFours.get(3));
        } else isPics.set(3, true);
        // By this point every slot still marked false holds a non-empty local path, because empty
        // required slots returned early and non-required slots were marked true. Example: flags
        // are 99 for slots 0 to 2 and 0 for slot 3, slots 0 and 1 were picked locally and slot 2
        // is saved. isPics ends as [false,false,true,true], getImgs returns two paths and
        // initUpImages is called. If all three were saved, the list is empty and initBtnRequest
        // runs.
        confrim.setMaterial(info);
        confrim.setId(TextEmptyUtils.isEmpty(id));
        confrim.setCallbackUrl("ichebao://pay");
        if (getImgs().size() == 0) {
            initBtnRequest(confrim);
        } else initUpImages(getImgs(), isPics, confrim);
    }

    /**
     * Returns the urlFours entries whose isPics flag is false, in slot order; the size of the
     * result decides the submit route in nextConfrim.
     */
    public List<String> getImgs() {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < urlFours.size(); i++) {
            if (!isPics.get(i)) strings.add(urlFours.get(i));
        }
        return strings;
    }


    /**
     * Closes this screen when a PaySuccessEvent is posted, with delivery on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(PaySuccessEvent event) {
        finish();
    }

    /**
     * Closes this screen on a WebviewEvent as well, also delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishNewActivity(WebviewEvent event) {
        finish();
    }

    /**
     * Cancels the countdown before the base teardown so it stops driving mTvCode once the screen
     * is gone; the null check covers the case where initData never created it.
     */
    @Override
    protected void onDestroy() {
        if (mCountTimerUtil != null) mCountTimerUtil.cancel();
        super.onDestroy();
    }
}
