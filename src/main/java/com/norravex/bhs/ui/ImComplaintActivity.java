/*
 * Lets the user file a complaint about the item named by the type and object_id intent extras. On
 * start, and on each pull-to-refresh, it fetches the complaint configuration, whose reasons list
 * feeds the reason picker; until that fetch succeeds, the picker does nothing. A picked picture
 * first goes through ImageUtils.initZip, then the resulting file is uploaded, its returned file
 * name is stored in images and its thumbnail is shown. Submitting checks that a reason and some
 * text are present, then posts type, id, reason, text and stored file name, and closes the screen
 * when the server answers code 200.
 */
package com.norravex.bhs.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.base.IFileView;
import com.norravex.bhs.imagepickerstyle.WeChatPresenter;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.ComplaintConfig;
import com.norravex.bhs.model.FileUpload;
import com.norravex.bhs.util.ImageUtils;
import com.norravex.bhs.util.KeyBoardUtils;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.StringUtils;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Screen state lives in fields that async callbacks fill in: complaintConfig from the config
 * request, images from the upload, and the chosen reason as the text of the reasons view.
 */
public class ImComplaintActivity extends NewBaseActivity {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Null until the first config response with code 200, and btn_reasons ignores taps until then;
     * a later successful refresh replaces it.
     */
    private ComplaintConfig complaintConfig;
    private String type;
    /**
     * Falls back to 0 when the object_id extra is absent, and is sent as its decimal string, so 42
     * is posted as "42".
     */
    private Long object_id;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.reasons)
    TextView reasons;
    @BindView(R.id.content)
    EditText content;
    /**
     * Server file name of the uploaded picture, posted as the images field. Starts empty, so a
     * complaint without a picture sends an empty value; each upload overwrites it, matching the
     * picker's limit of one image.
     */
    private String images = "";

    @Override
    public void initData() {
        // Every visible label and hint comes from language keys looked up at runtime rather than
        // from layout text.
        setTitle(getLanguageString("a_moto_chat_set_tousu"));
        setMyIcbText(R.id.btn_image, "a_moto_chat_set_img_up");
        setMyIcbText(R.id.reasons_label, "a_moto_chat_set_tousu_type");
        reasons.setHint(getLanguageString("a_moto_chat_set_tousu_btn"));
        content.setHint(getLanguageString("a_moto_chat_set_tousu_content"));
        setMyIcbText(R.id.btn_submit, "a_moto_chat_set_tousu_submit");

        type = getIntent().getStringExtra("type");
        object_id = getIntent().getLongExtra("object_id",0);

        // Only pull-to-refresh is used, and it reruns the config request; both callbacks of that
        // request end the refresh animation.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getConfig();
            }
        });

        MProgressDialog.showProgress(this, getLanguageString("a_base_loading1"));
        getConfig();
    }

    @SuppressLint("CheckResult")
    private void getConfig() {
        MProgressDialog.showProgress(this, getLanguageString("a_base_loading1"));
        OkHttpUtils.get()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .url("https://api.example/prod-app/api/message/complaint_config")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        refreshLayout.finishRefresh();
                        MProgressDialog.dismissProgress();
                        ToastUtils.show(getLanguageString("a_message_net_error"));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        refreshLayout.finishRefresh();
                        MProgressDialog.dismissProgress();
                        // The TypeToken carries the generic argument, so Gson builds the data
                        // field as a ComplaintConfig, which is what makes the cast below valid.
                        BaseResponse baseResponse = (BaseResponse) JsonUtils.fromJson(response, new TypeToken<BaseResponse<ComplaintConfig>>() {
                        }.getType());
                        // Only code 200 counts as success; any other code shows the server message
                        // and keeps whatever configuration was loaded before.
                        if (baseResponse.getCode() == 200) {
                            complaintConfig = (ComplaintConfig) baseResponse.getData();
                        } else {
                            showToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    @OnClick(R.id.btn_image)
    public void btn_image(){
        KeyBoardUtils.HideKeyboard(content);
        // The video limits work out to 20 × 60 × 1000 = 1,200,000 ms (20 minutes) at most and 1 ×
        // 60 × 1000 = 60,000 ms (1 minute) at least.
        ImagePicker.withMulti(new WeChatPresenter())
                .setMaxCount(1)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())
                .showCamera(true)
                .setPreview(true)
                .setPreviewVideo(true)
                .setVideoSinglePick(true)
                .setSinglePickImageOrVideoType(true)
                .setSinglePickWithAutoComplete(false)
                // 原图配置
                .setOriginal(false)
                .setDefaultOriginal(false)
                .setSelectMode(0)
                // 最大可选视频时长
                .setMaxVideoDuration(20  * 60 * 1000)
                // 最小可选视频时长
                .setMinVideoDuration(1  * 60 * 1000)
                // 强行选中并预览显示一些图片
                .setLastImageList(null)
                // 添加屏蔽集合（不显示某些图片）
                .setShieldList(null)
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        if(items !=null && items.size()>0){
                            // The picked path goes through UploadFile first rather than straight
                            // to the upload request.
                            UploadFile(items.get(0).getPath());
                        }
                    }
                });
    }

    @OnClick(R.id.btn_reasons)
    public void btn_reasons(){
        KeyBoardUtils.HideKeyboard(content);
        if(complaintConfig!=null){
            String[] items = new String[complaintConfig.getReasons().size()];
            for (int i = 0;i < complaintConfig.getReasons().size();i++){
                items[i] = complaintConfig.getReasons().get(i);
            }
            BottomMenu.show(ImComplaintActivity.this,getLanguageString("a_moto_chat_set_tousu_type"),items, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    reasons.setText(text);
                }
            });
        }
    }

    @OnClick(R.id.btn_submit)
    public void btn_submit(){
        KeyBoardUtils.HideKeyboard(content);
        if(StringUtils.isEmpty(reasons.getText().toString())){
            showToast(getLanguageString("a_moto_chat_set_tousu_why"));
            return;
        }

        if(StringUtils.isEmpty(content.getText().toString())){
            showToast(getLanguageString("a_moto_chat_set_tousu_content"));
            return;
        }

        // LinkedHashMap keeps the form fields in insertion order: type, object_id, class_name,
        // content, images.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("object_id", String.valueOf(object_id));
        params.put("class_name", reasons.getText().toString());
        params.put("content", content.getText().toString());
        params.put("images", images);

        MProgressDialog.showProgress(this, getLanguageString("a_base_submit"));
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()));
        postFormBuilder.params(params)
                .url("https://api.example/prod-app/api/message/complaint")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        MProgressDialog.dismissProgress();
                        ToastUtils.show(getLanguageString("a_message_net_error"));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MProgressDialog.dismissProgress();
                        BaseResponse baseResponse = (BaseResponse) JsonUtils.fromJson(response, new TypeToken<BaseResponse<ArrayList<String>>>() {
                        }.getType());
                        // On code 200 the server message is shown and the screen closes; otherwise
                        // the message is shown and the filled form stays for another attempt.
                        if (baseResponse.getCode() == 200) {
                            showToast(baseResponse.getMsg());
                            finish();
                        } else {
                            showToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Hands the picked path to ImageUtils.initZip; on success the File it returns is uploaded by
     * absolute path, on failure a toast shows the localized prefix followed by the error text.
     */
    private void UploadFile(String video_path) {
        ImageUtils.initZip(video_path, new IFileView() {
            @Override
            public void success(Object o) {
                File file = (File) o;
                UploadImage(file.getAbsolutePath());
            }

            @Override
            public void fail(String error) {
                ToastUtils.show(getLanguageString("a_moto_chat_luban_error") + error);
            }
        });
    }

    /**
     * Posts the file as the multipart field "file", named after its own file name, and shows an
     * upload progress dialog that either callback dismisses.
     */
    private void UploadImage(String filepath) {
        MProgressDialog.showProgress(this, getLanguageString("a_moto_chat_send_up"));
        OkHttpUtils.post()
                .addFile("file", new File(filepath).getName(), new File(filepath))
                .url("https://api.example/prod-app/api/common/upload")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // On a network error the previous images value and preview stay as they
                        // were.
                        MProgressDialog.dismissProgress();
                    }

                    @SuppressLint("CheckResult")
                    @Override
                    public void onResponse(String response, int id) {
                        MProgressDialog.dismissProgress();
                        Utils.log("upload response==============" + response, 101);
                        BaseResponse baseResponse = (BaseResponse) JsonUtils.fromJson(response, new TypeToken<BaseResponse<FileUpload>>() {
                        }.getType());
                        if (baseResponse.getCode() == 200) {
                            FileUpload fileUpload = (FileUpload) baseResponse.getData();
                            // Overwrites any earlier upload, so only the latest picture is
                            // submitted; the preview uses the default image both while loading and
                            // on load failure.
                            images = fileUpload.getFileName();
                            Glide.with(ImComplaintActivity.this)
                                    .load(fileUpload.getThumb())
                                    .error(R.mipmap.default_image)
                                    .placeholder(R.mipmap.default_image)
                                    .into(image);
                        } else {
                            showToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_im_complaint;
    }
}
