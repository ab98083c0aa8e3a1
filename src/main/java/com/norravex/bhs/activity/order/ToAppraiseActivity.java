/*
 * Lets the user rate an order with stars, write a text, attach up to three photos and submit the
 * appraisal. Shop and sword ids come from the launch intent, and the photo grid's add, delete and
 * preview callbacks all work on imageList, which the adapter shares. On submit, commit checks the
 * text and rating and then either uploads the photos as one multipart request, whose returned URLs
 * feed toCommitAppraise, or calls toCommitAppraise directly. A successful submit closes the screen
 * and posts RefreshOrderInfoEvent on EventBus. Both requests show the progress HUD while running
 * and are bound to the activity's lifecycle.
 */
package com.norravex.bhs.activity.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.ShowImAdapter1;
import com.norravex.bhs.beans.ImUrlDB;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.beans.ToAppraiseParms;
import com.norravex.bhs.event.RefreshOrderInfoEvent;
import com.norravex.bhs.imagepickerstyle.WeChatPresenter;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.QuestionAboutListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.ErrorUitls;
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 去评价
 */
public class ToAppraiseActivity extends BaseActivity {

    @BindView(R.id.ratingbar)
    MaterialRatingBar ratingbar;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;

    /**
     * Read from the "shopID" and "SwordId" intent extras; null if the caller left them out, and
     * sent unchanged in the appraisal payload.
     */
    private String shopId;
    private String swordId;
    private ShowImAdapter1 adapter;
    /**
     * Local picked images; the adapter holds this same list instance, so every change must be
     * followed by notifyDataSetChanged.
     */
    private ArrayList<ImageItem> imageList = new ArrayList<>();
    /**
     * Server URLs returned by the upload, sent as the appraisal's pictures.
     */
    private ArrayList<String> imgUrlsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_appraise);
        ButterKnife.bind(this);

        // Both calls come after ButterKnife.bind, because they use the bound views.
        initToolBar();
        initData();
        setRecyclerView();
    }

    private void initToolBar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.icon_back));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Toolbar, button, hint and tip texts all come from NowLanguage keys.
        tvToolbarTitle.setText(NowLanguage.getLanguageString("a_my_setting_orderpraise_tips"));
        btnRight.setText(NowLanguage.getLanguageString("a_moto_publish_car_publish"));
        edit.setHint(NowLanguage.getLanguageString("a_my_setting_orderpraise_tips1"));
        setMyIcbText(R.id.appraise_tips,"a_my_setting_orderpraise_tips2");
        setMyIcbText(R.id.appraise_tips1,"a_my_setting_orderpraise_tips3");
        setMyIcbText(R.id.appraise_tips2,"a_my_setting_orderpraise_tips4");
        btnRight.setTextColor(ContextCompat.getColor(this,R.color.color_387CF8));
    }

    private void initData() {
        Intent intent = getIntent();
        shopId = intent.getStringExtra("shopID");
        swordId = intent.getStringExtra("SwordId");
    }

    @OnClick(R.id.btn_right)
    public void onClick() {
        commit();
    }

    private void setRecyclerView() {
        // Three-column grid for the picked photos.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ShowImAdapter1(this, imageList);
        recyclerView.setAdapter(adapter);

        adapter.setListener(new QuestionAboutListener() {
            @Override
            public void onItemDelete(int position) {
                // position indexes imageList directly, and the whole grid is re-rendered
                // afterwards.
                imageList.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemImage(int position) {
                // Turns each picked image's local path into an ImageInfo origin URL and opens the
                // preview at the tapped index; AlwaysOrigin loads those paths as they are, with
                // the download button hidden.
                ArrayList<ImageInfo> images= new ArrayList<>();
                for (ImageItem bean : imageList) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setOriginUrl(bean.getPath());
                    images.add(imageInfo);
                }

                ImagePreview
                        .getInstance()
                        .setContext(ToAppraiseActivity.this)
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(position)
                        // 图片集合;
                        .setImageInfoList(images)
                        // 是否显示下载按钮
                        .setShowDownButton(false)
                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                        .start();
            }

            @Override
            public void onItemAdd(int position) {
                // The position is not used; the add tile always opens the camera-or-album sheet.
                chooseIm();
            }
        });
    }

//    提交评价
    private void commit() {
        // The text is checked first, then the rating; each failure shows a toast and returns
        // before any request is sent.
        if (TextUtils.isEmpty(edit.getText())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_orderpraise_tips5"));
            return;
        }
        // Progress 0 means no star was chosen.
        if (ratingbar.getProgress() == 0) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_orderpraise_tips6"));
            return;
        }
        // With photos, the upload goes first and its success handler calls toCommitAppraise.
        // Without photos, old URLs are cleared first, so URLs from an earlier upload whose photos
        // were since deleted are not sent.
        if (imageList.size() > 0){
            uploadImage();
        }else{
            imgUrlsList.clear();
            toCommitAppraise();
        }
    }

    private void chooseIm() {
        // Action sheet offering the camera or the album; the sheet can be cancelled.
        new MyActionSheetDialog(this)
                .builder()
                .setCancelable(true)
                .addSheetItem(NowLanguage.getLanguageString("a_base_request_camera"), MyActionSheetDialog.SheetItemColor.Blue,
                        new MyActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                startCamera1();
                            }
                        })
                .addSheetItem(NowLanguage.getLanguageString("a_sy_index_scan_photo"), MyActionSheetDialog.SheetItemColor.Blue, new MyActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        startAlbum();
                    }
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // 1431 matches the code used in requestCamera below. If the permission is granted, the
        // capture is retried; otherwise the picker library's dialog points the user to the
        // settings.
        if (requestCode == 1431) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera1();
            } else {
                // 未获取到相机权限, 弹出提示, 并展示设置入口
                PPermissionUtils.create(this).showSetPermissionDialog(getString(R.string.picker_str_camera_permission));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    private void startCamera1() {
        // Both pickers refuse to start once three images are attached, and show the same toast.
        if (imageList.size() >= 3){
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_orderpraise_tips7"));
        }else{
            // The current time in milliseconds serves as the photo's save name.
            String saveName = System.currentTimeMillis() + "";
            ImagePicker.takePhoto(this,saveName, true, new OnImagePickCompleteListener() {
                @Override
                public void onImagePickComplete(ArrayList<ImageItem> items) {
                    if (items != null && items.size() > 0){
                        // The camera appends to the existing list, unlike the album, which
                        // replaces it. Example: with 2 photos attached a capture gives 3, and the
                        // next attempt is refused by the size check above.
                        imageList.addAll(items);
                        adapter.notifyDataSetChanged();
                    }
                }
            }, new TakePhotoListener() {
                @Override
                public void requestCamera() {
                    // The runtime camera permission is requested only on API 23 and later; below
                    // that, nothing is requested here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 1431);
                    }
                }
            });
        }
    }

    private void startAlbum() {
            if (imageList.size() >= 3 ){
                ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_orderpraise_tips7"));
            }else{
                // The current imageList is passed as the last selection and the result replaces
                // imageList, so the returned items become the full set, capped by setMaxCount(3).
                ImagePicker.withMulti(new WeChatPresenter())
                        .setMaxCount(3)
                        .setColumnCount(4)
                        .mimeTypes(MimeType.ofImage())
                        .showCamera(false)//是否在列表中显示相机
                        .setPreview(true)
                        .setPreviewVideo(true)//点击视频是否进入播放页预览
                        .setVideoSinglePick(true)
                        .setSinglePickImageOrVideoType(true)
                        .setSinglePickWithAutoComplete(false)//单选状态下，点击是否直接完成选择
                        .setOriginal(false)//是否原图开关
                        .setDefaultOriginal(false)
                        .setSelectMode(0)
                        .setMaxVideoDuration(20 * 60 * 1000)
                        .setMinVideoDuration(60 * 1000)
                        .setLastImageList(imageList)
                        .setShieldList(null)
                        .pick(this, new OnImagePickCompleteListener() {
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                // A null or empty result, as after a cancel, leaves the attached
                                // photos unchanged.
                                if (items != null && items.size() > 0){
                                    imageList.clear();
                                    imageList.addAll(items);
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
        // Each image becomes a form part named by its index with its file name; for example, two
        // images give parts "imgfile0" and "imgfile1". Only the parts are passed to uploadImage,
        // together with "file" as its first argument.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < imageList.size(); i++) {
            File file = new File(imageList.get(i).getPath());
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("imgfile" + i, file.getName(), body);
        }
        List<MultipartBody.Part> files = builder.build().parts();
        // The first subscribeOn(io) decides where the network call runs; the later
        // subscribeOn(mainThread) makes the subscription, and so the doOnSubscribe HUD callback,
        // happen on the main thread, and observeOn delivers results there.
        RetrofitHelper.getFileApi().uploadImage("file", files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ImUrlDB>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_base_submit"));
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
                    public void onNext(ImUrlDB bean) {
                        // Only a true status with at least one URL goes on to the submit; a true
                        // status with empty data stops here with no message, apart from the HUD
                        // being dismissed.
                        if (bean.isStatus()) {
                            if (bean.getData().size() > 0) {
                                imgUrlsList.clear();
                                imgUrlsList.addAll(bean.getData());
                                toCommitAppraise();
                            }
                        } else {
                            ToastUtils.show(bean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parse error the toast shows ErrorUitls' message and no
                        // appraisal is sent.
                        ToastUtils.show(ErrorUitls.getMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    //  输入框和选择照片 提交
    private void toCommitAppraise() {
        ToAppraiseParms parms = new ToAppraiseParms();
        parms.setShopId(shopId);
        parms.setSwordId(swordId);
        // The score is the rating progress halved with integer division: progress 7 gives 3,
        // progress 10 gives 5, progress 1 gives 0.
        parms.setScore(ratingbar.getProgress() / 2);
        parms.setPictures(imgUrlsList);
        parms.setContent(edit.getText().toString());
        // Anonymous posting follows the checkbox.
        parms.setAnonymity(checkbox.isChecked());

        RetrofitHelper.getSwordApi().toAppraiseApi(parms).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ResultBeans>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_base_submit"));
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
                    public void onNext(ResultBeans bean) {
                        if (bean.isStatus()) {
                            // On success the screen finishes and RefreshOrderInfoEvent is posted,
                            // so EventBus subscribers can reload the order; on failure the
                            // server's message is shown and the screen stays open.
                            ToAppraiseActivity.this.finish();
                            EventBus.getDefault().post(new RefreshOrderInfoEvent());
                        } else {
                            ToastUtils.show(bean.getMessage());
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

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only delegates to super; this class's own state, such as imageList and imgUrlsList, is
        // not written to the bundle.
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to super; photo results arrive through the picker callbacks, not here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
