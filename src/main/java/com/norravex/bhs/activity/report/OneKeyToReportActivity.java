/*
 * Collects a vehicle, a location, an optional remark and up to three photos, then submits them as
 * one report. The car and address values are not read from activity results: EventBus subscriber
 * methods receive CarInfoEvent and AddressEvent and store them in fields. imageList is shared by
 * the grid adapter, the camera and album pickers and the upload step. On commit, the code
 * validates the input, uploads any photos as multipart parts, and sends the report with the URLs
 * the server returns. A successful report opens ReportSuccessActivity and closes this screen.
 */
package com.norravex.bhs.activity.report;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.baidu.mobstat.StatService;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.carset.CarListActivity;
import com.norravex.bhs.activity.map.MapForAddressActivity;
import com.norravex.bhs.adapter.ShowImAdapter1;
import com.norravex.bhs.beans.ImUrlDB;
import com.norravex.bhs.beans.ReportBeans;
import com.norravex.bhs.beans.ReportParms;
import com.norravex.bhs.event.AddressEvent;
import com.norravex.bhs.event.CarInfoEvent;
import com.norravex.bhs.imagepickerstyle.WeChatPresenter;
import com.norravex.bhs.listener.QuestionAboutListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.widget.MyActionSheetDialog;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.TakePhotoListener;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.utils.PPermissionUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneKeyToReportActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_right)
    TextView mTvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_replenish)
    EditText tvReplenish;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Holds the same imageList instance, so any change to the list must be followed by
     * notifyDataSetChanged before the grid shows it.
     */
    private ShowImAdapter1 adapter;
    /**
     * Local photo items picked for the report; the camera and album paths check the size before
     * opening, which keeps the list at three or fewer items.
     */
    private ArrayList<ImageItem> imageList = new ArrayList<>();
    /**
     * Server URLs from the last successful upload; it is cleared before each refill so URLs from
     * an earlier attempt are not sent again.
     */
    private ArrayList<String> imgUrlsList = new ArrayList<>();

    /**
     * Coordinates from the last AddressEvent; they stay 0.0 until one arrives.
     */
    private double addrLat;
    private double addrLon;
    /**
     * Set together with carID and carNumber from CarInfoEvent and forwarded unchanged in the
     * report.
     */
    private String shopId;
    private String address;
    /**
     * commit() refuses to submit while this is null or empty, so it doubles as the "car chosen"
     * flag.
     */
    private String carID;
    private String carNumber;

    /**
     * ButterKnife.bind must run before initToolBar and setRecyclerView because both use the bound
     * views; the "C17" timing started here is ended in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_key_to_report);
        ButterKnife.bind(this);
        StatService.onEventStart(OneKeyToReportActivity.this, "C17", "stay");
        initToolBar();
        setRecyclerView();
    }

    /**
     * The action bar title is turned off because the layout's own TextView shows the title; the
     * back icon simply finishes the activity.
     */
    private void initToolBar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.icon_back));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText(getString(R.string.one_key_to_report));
        mTvRight.setText(getString(R.string.contact_customer_service));
        mTvRight.setTextColor(ContextCompat.getColor(this , R.color.color_387CF8));
    }

    /**
     * Lays out the photos in a three-column grid and connects the adapter's delete, preview and
     * add callbacks to imageList.
     */
    private void setRecyclerView() {
        // 设置布局管理器
        GridLayoutManager manager = new GridLayoutManager(this, 3);

        recyclerView.setLayoutManager(manager);
        // 设置adapter
        adapter = new ShowImAdapter1(this, imageList);
        recyclerView.setAdapter(adapter);

        adapter.setListener(new QuestionAboutListener() {
            @Override
            public void onItemDelete(int type) {
                // The int received here is an adapter position, so remove(int) drops by index,
                // e.g. 1 removes the second photo.
                imageList.remove(type);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemImage(int type) {
                // Converts each local path to an ImageInfo so the preview opens at the tapped
                // index and loads the original file, with downloads hidden.
                ArrayList<ImageInfo> imageInfos = new ArrayList<>();
                for (ImageItem imageItem : imageList) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setOriginUrl(imageItem.getPath());
                    imageInfos.add(imageInfo);
                }

                ImagePreview
                        .getInstance()
                        .setContext(OneKeyToReportActivity.this)
                        .setIndex(type)
                        .setImageInfoList(imageInfos)
                        .setShowDownButton(false)
                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                        .start();
            }

            @Override
            public void onItemAdd(int position) {
                // The position is not used; any add tap opens the camera/album sheet.
                chooseIm();
            }
        });
    }

    /**
     * ButterKnife's generated binder sends clicks on these four ids here through debouncing
     * listeners.
     */
    @Override
    @OnClick({R.id.btn_right, R.id.layout_choose_car, R.id.layout_choose_address, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                requestPermissionsCall();
                break;
            case R.id.layout_choose_car:
                Intent intent = new Intent(OneKeyToReportActivity.this, CarListActivity.class);
                intent.putExtra("status", 8);
                startActivity(intent);
                break;
            case R.id.layout_choose_address:
                startActivity(new Intent(this, MapForAddressActivity.class));
                break;
            case R.id.btn_commit:
                // Records the commit tap as a statistics event before validation, so it counts
                // taps that go on to fail the checks.
                StatService.onEvent(this, "D27", "onclick", 1);
                commit();
                break;
        }
    }

    /**
     * When the "demo" preference equals "demo", only a toast appears and nothing is sent.
     * Otherwise the car is checked before the address, and the address check reads the label text
     * rather than the address field.
     */
    private void commit() {
        if (!PrefUtils.getSingleton().getString("demo", "").equals("demo")) {
            if (TextUtils.isEmpty(carID)) {
                ToastUtils.show("请选择车辆");
                return;
            }

            if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                ToastUtils.show("请选择地址");
                return;
            }

            // With photos, commitReport runs only from the upload callback, once URLs come back.
            // Without photos, imgUrlsList is cleared and passed empty.
            if (imageList.size() > 0) {
                uploadImage();
            } else {
                imgUrlsList.clear();
                commitReport(imgUrlsList);
            }
        } else {
            ToastUtils.show(getResources().getString(R.string.demo_car_info));
        }
    }

    /**
     * A cancelable two-item sheet; both choices apply the three-photo limit again on their own.
     */
    private void chooseIm() {
        new MyActionSheetDialog(OneKeyToReportActivity.this).builder()
                .setCancelable(true) //点击其他位置和返回键是否消失
                .addSheetItem(getString(R.string.camera), MyActionSheetDialog.SheetItemColor.Blue,
                        new MyActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                startCamera1();
                            }
                        })
                .addSheetItem(getString(R.string.album), MyActionSheetDialog.SheetItemColor.Blue,
                        new MyActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                startAlbum();
                            }
                        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 1431 matches the request code used in startCamera1's permission callback. A grant
        // retries the camera, and a denial shows a dialog pointing to the settings.
        if (requestCode == 1431) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera1();
            } else {
                PPermissionUtils.create(OneKeyToReportActivity.this).showSetPermissionDialog(this.getString(R.string.picker_str_camera_permission));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * A photo taken here is appended rather than replacing the list, so the size check runs first.
     * With two photos the camera still opens and the third is added, and the next attempt shows
     * the limit toast.
     */
    private void startCamera1() {
        if (imageList.size() >= 3) {
            ToastUtils.show("最大只能添加3张图片。");
        } else {
            ImagePicker.takePhoto(OneKeyToReportActivity.this,
                    System.currentTimeMillis() + "",
                    true,
                    new OnImagePickCompleteListener() {
                        //完成选择回调，imageItems为选择的结果集合
                        @Override
                        public void onImagePickComplete(ArrayList<ImageItem> imageItems) {
                            if (imageItems != null && imageItems.size() > 0) {
                                imageList.addAll(imageItems);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    },
                    new TakePhotoListener() {
                        //权限申请回调
                        @RequiresApi(api = Build.VERSION_CODES.M)
                        @Override
                        public void requestCamera() {
                            // requestPermissions exists only from API 23, so the runtime check
                            // matches the annotation; the result comes back in
                            // onRequestPermissionsResult.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1431);
                            }
                        }
                    });
        }
    }

    /**
     * The current imageList is passed as the last selection, and the result replaces the list
     * (clear then addAll) instead of appending, so the total is bounded by setMaxCount(3). An
     * empty or null result leaves the list as it was.
     */
    private void startAlbum() {
        if (imageList.size() >= 3) {
            ToastUtils.show("最大只能添加3张图片。");
        } else {
            ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                    .setMaxCount(3)//配置选择器的各项参数
                    .setColumnCount(4)
                    .mimeTypes(MimeType.ofImage())
                    .showCamera(false)
                    .setPreview(true)
                    .setPreviewVideo(true)
                    .setVideoSinglePick(true)
                    .setSinglePickImageOrVideoType(true)
                    .setSinglePickWithAutoComplete(false)
                    .setOriginal(false)
                    .setDefaultOriginal(false)
                    .setSelectMode(0)
                    .setMaxVideoDuration(1000 * 60 * 20)
                    .setMinVideoDuration(1000 * 60)
                    .setLastImageList(imageList)
                    .setShieldList(null)
                    .pick(OneKeyToReportActivity.this, new OnImagePickCompleteListener() {
                        //完成选择回调，imageItems为选择的结果集合
                        @Override
                        public void onImagePickComplete(ArrayList<ImageItem> imageItems) {
                            if (imageItems != null && imageItems.size() > 0) {
                                imageList.clear();
                                imageList.addAll(imageItems);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage() {
        // Adds one form part per photo, named by index (three photos give imgfile0, imgfile1,
        // imgfile2). The body is built only to extract its parts for the upload call.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (int i = 0; i < imageList.size(); i++) {
            File file = new File(imageList.get(i).getPath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // 没有判断file的类型
            multipartBodyBuilder.addFormDataPart("imgfile" + i, file.getName(), requestBody);
        }
        List<MultipartBody.Part> parts = multipartBodyBuilder.build().parts();

        // The request runs on the IO scheduler and results arrive on the main thread. The second
        // subscribeOn(mainThread) makes the doOnSubscribe progress dialog run on the UI thread,
        // and doAfterTerminate dismisses it after success or error.
        RetrofitHelper.getFileApi()
                .uploadImage("file", parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ImUrlDB>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressHUD.showWithStatus("提交中...");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressHUD.dismiss();
                    }
                })
                .subscribe(new Observer<ImUrlDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ImUrlDB imUrlDB) {
                        // Only a true status with a non-empty URL list continues to commitReport;
                        // a true status with no URLs ends here without a message.
                        if (imUrlDB.isStatus()) {
                            if (imUrlDB.getData().size() > 0) {
                                imgUrlsList.clear();
                                imgUrlsList.addAll(imUrlDB.getData());
                                commitReport(imgUrlsList);
                            }
                        } else {
                            // A server-side failure shows the server's own message, and the report
                            // is not sent.
                            ToastUtils.show(imUrlDB.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ErrorUitls turns transport or parse errors into a toast text; the report
                        // is not sent.
                        ToastUtils.show(ErrorUitls.getMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 提交上报数据
     *
     * @param imgUrls 图片链接
     */
    private void commitReport(List<String> imgUrls) {
        // Combines the event-supplied car and address fields with the remark text; coordinates are
        // 0.0 and the other event values are null if their event never arrived.
        ReportParms parms = new ReportParms();
        parms.setVehiclePlate(carNumber);
        parms.setVehicleId(carID);
        parms.setRemark(tvReplenish.getText().toString());
        parms.setPictures(imgUrls);
        parms.setAddrDesc(address);
        parms.setShopId(shopId);
        parms.setAddrLat(addrLat);
        parms.setAddrLon(addrLon);

        // This chain has no doAfterTerminate, so the progress dialog is dismissed in onError and
        // onComplete instead.
        RetrofitHelper.getReportApi()
                .toReportApi(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ReportBeans>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressHUD.showWithStatus("提交中...");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReportBeans>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReportBeans reportBeans) {
                        // On success the response data is passed to ReportSuccessActivity and this
                        // screen is finished, so the back button does not return to the filled
                        // form.
                        if (reportBeans.isStatus()) {
                            Intent intent = new Intent(OneKeyToReportActivity.this, ReportSuccessActivity.class);
                            intent.putExtra("data", reportBeans.getData());
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.show(reportBeans.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressHUD.dismiss();
                        ToastUtils.show(ErrorUitls.getMessage(e));
                    }

                    @Override
                    public void onComplete() {
                        progressHUD.dismiss();
                    }
                });
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the main thread because it updates a TextView. A later event overwrites all three
     * values that commit and commitReport read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCar(CarInfoEvent event) {
        tvCarNumber.setText(event.getCarNumber());
        carID = event.getCarId();
        carNumber = event.getCarNumber();
        shopId = event.getShopId();
    }

    /**
     * Sets the label that commit() checks as the "address chosen" condition, plus the coordinates
     * sent with the report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mapAddress(AddressEvent event) {
        address = event.getAddress();
        tvAddress.setText(address);

        addrLat = event.getLat();
        addrLon = event.getLon();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the "C17" timing begun in onCreate; the event id must match for the statistics
        // library to pair them.
        StatService.onEventEnd(this, "C17", "stay");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing pairs with onPageEnd in onPause using the same page label.
        StatService.onPageStart(this, "页面_事故上报");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "页面_事故上报");
    }
}
