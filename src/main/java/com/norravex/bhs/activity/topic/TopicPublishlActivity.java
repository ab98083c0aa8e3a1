/*
 * Builds and submits a topic post made of text content, one chosen topic type and 1 to 9 images.
 * The topic type is set either from the flexbox chip list that getTitleList fills, or from
 * TopicHotlActivity opened for a result; both paths write topicId and topicTitle. Picked images go
 * into imageList and the 3-column grid. Each one is compressed and uploaded right away: a
 * successful upload adds a LocalImage record keyed by the image's original local path, and a
 * failure removes the image from imageList. publish checks the form and asks for confirmation,
 * then doPublish matches each image in imageList to its upload record and sends nothing while any
 * record is missing.
 */
package com.norravex.bhs.activity.topic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.FlexBoxAdapter;
import com.norravex.bhs.adapter.TopicPublishImageAdapter1;
import com.norravex.bhs.base.IFileView;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.beans.Find1DataHeadBean;
import com.norravex.bhs.imagepickerstyle.WeChatPresenter;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.PermissionListener;
import com.norravex.bhs.listener.QuestionAboutListener;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.FileUpload;
import com.norravex.bhs.model.LocalImage;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.TopicApi;
import com.norravex.bhs.util.ImageUtils;
import com.norravex.bhs.util.KeyBoardUtils;
import com.norravex.bhs.util.PermissionCheck;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.RetrofitUtil;
import com.norravex.bhs.utils.StringUtils;
import com.norravex.bhs.widget.dialog.PermissionExplainDialog;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TopicPublishlActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the hot-topic picker; onActivityResult only reads results that carry it.
     */
    public static final int PUBLISH_TOPIC = 103;
    private RecyclerView topic_tips_lists;
    private RecyclerView image_lists;
    private LinearLayout topic_publish_btn;
    private TextView topic_publish_title;
    private RelativeLayout topic_hot_btn;
    /**
     * Images shown in the grid. Each item's getPath() is the key used to find its upload record in
     * localImages.
     */
    private ArrayList<ImageItem> imageList = new ArrayList<>();
    private TopicPublishImageAdapter1 topicPublishImageAdapter;
    private PermissionExplainDialog explainDialog;
    private EditText editText;
    private TextView content_count;
    /**
     * One record per successfully uploaded image, matched to imageList through getFilePath() equal
     * to ImageItem.getPath(). Nothing in this class removes entries, so a record stays after its
     * image is deleted from the grid; doPublish only reads records for images still in imageList.
     */
    private ArrayList<LocalImage> localImages = new ArrayList<>();
    private TextView noticeTv;
    private ImageView topic_back;

    private List<Find1DataHeadBean> list_data = new ArrayList<>();
    private FlexBoxAdapter fAdapter;

    /**
     * 0 means no topic type is chosen yet, and publish refuses to submit in that state.
     */
    private int topicId = 0;
    private String topicTitle;


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_publish);
        ButterKnife.bind(this);
        setMyIcbText(R.id.topic_title, "a_topic_list_title");
        setMyIcbText(R.id.topic_publish_right, "a_moto_publish_car_publish");
        imageList.clear();
        localImages.clear();
        topic_publish_btn = findViewById(R.id.topic_publish_btn);
        topic_publish_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
        topic_publish_title = findViewById(R.id.topic_publish_title);
        topic_publish_title.setText(NowLanguage.getLanguageString("a_cy_index_topic"));
        topic_hot_btn = findViewById(R.id.topic_hot_btn);
        topic_hot_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TopicPublishlActivity.this, TopicHotlActivity.class);
                startActivityForResult(intent, PUBLISH_TOPIC);
            }
        });
        editText = findViewById(R.id.content);
        editText.setHint(NowLanguage.getLanguageString("a_topic_list_event_content"));
        if (explainDialog == null) {
            explainDialog = new PermissionExplainDialog(this);
        }
        content_count = findViewById(R.id.content_count);
        // Only afterTextChanged does any work. It shows the current length against 1000, e.g. 25
        // characters gives "25/1000"; the watcher itself does not limit the input.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                content_count.setText("" + editable.length() + "/1000");
            }
        });
        noticeTv = findViewById(R.id.noticeTv);
        noticeTv.setOnClickListener(this);
        noticeTv.setText(NowLanguage.getLanguageString("a_share_publish_title5"));
        topic_back = findViewById(R.id.topic_back);
        topic_back.setOnClickListener(this);
        image_lists = findViewById(R.id.image_lists);
        topic_tips_lists = findViewById(R.id.topic_tipsList);
        topicPublishImageAdapter = new TopicPublishImageAdapter1(this, imageList);
        // Three images per row in the selected-image grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        image_lists.setLayoutManager(layoutManager);
        image_lists.setAdapter(topicPublishImageAdapter);
        topicPublishImageAdapter.setListener(new QuestionAboutListener() {
            // 添加照片
            @Override
            public void onItemAdd(int position) {
                selectImage();
            }

            // 删除某个图片
            @Override
            public void onItemDelete(int position) {
                // The adapter position is used directly as the index into imageList, so the two
                // must stay in the same order.
                imageList.remove(position);
                topicPublishImageAdapter.notifyDataSetChanged();
            }

            // 查看某个图片
            @Override
            public void onItemImage(int position) {
                // The preview list is built in imageList order, so the tapped position passed to
                // setIndex opens the matching image.
                ArrayList<ImageInfo> infoList = new ArrayList<>();
                for (ImageItem item : imageList) {
                    ImageInfo info = new ImageInfo();
                    info.setOriginUrl(item.getPath());
                    infoList.add(info);
                }
                ImagePreview.getInstance()
                        .setContext(TopicPublishlActivity.this)
                        .setIndex(position)
                        .setImageInfoList(infoList)
                        .setShowDownButton(false)
                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                        .start();
            }
        });

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        topic_tips_lists.setLayoutManager(flexboxLayoutManager);
        fAdapter = new FlexBoxAdapter(this, list_data);
        fAdapter.setOnItemClickLitener(new FlexBoxAdapter.OnItemClickLitener() {
            @Override
            public void OnItemClick(View view, int position, int topicTypeId, String title) {
                // Choosing a chip overwrites any topic returned by the hot-topic screen, and the
                // reverse is also true; the last choice wins.
                topicId = topicTypeId;
                topicTitle = title;
                topic_publish_title.setText("" + topicTitle);
            }
        });
        topic_tips_lists.setAdapter(fAdapter);
        // Fills the chip list asynchronously. Until it returns, the user can only choose a topic
        // through the hot-topic screen.
        getTitleList();
    }

    //获取话题类型列表
    public void getTitleList() {
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("isRecommend", "0");
        RequestBody requestBody = RetrofitUtil.createJsonRequest(jsonMap);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://topics.example/prod-app/api/")
                .client(RetrofitHelper.getOkHttpClientHaveBearerheader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        TopicApi find1Api = retrofit.create(TopicApi.class);
        find1Api.getTopicType(requestBody).enqueue(new Callback<BaseResponse<List<Find1DataHeadBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<Find1DataHeadBean>>> call, Response<BaseResponse<List<Find1DataHeadBean>>> response) {
                if (response.isSuccessful()) {
                    List<Find1DataHeadBean> list = response.body().getData();
                    // A null or empty result keeps whatever chips are already shown.
                    if (list == null || list.size() <= 0) {
                        return;
                    }
                    // The chips are replaced rather than appended, so calling this again does not
                    // duplicate them.
                    list_data.clear();
                    list_data.addAll(list);
                    fAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<Find1DataHeadBean>>> call, Throwable t) {
                ToastUtils.show(t.getMessage());
            }
        });
    }


    private void selectImage() {
        // Nine images is the cap. At 9 or more the user gets a toast instead of the picker.
        if (imageList.size() >= 9) {
            showToast(NowLanguage.getLanguageString("a_moto_publish_car_tips11"));
        } else {
            selectImageStart();
        }
    }

    private void selectImageStart() {
        // Without storage permission, the explanation dialog is shown first and its content and
        // callback are set on every attempt. Its yes callback opens the picker.
        if (PermissionCheck.permissionCheckStore(this)) {
            selectImage0();
        } else {
            if (!explainDialog.isShowing()) {
                explainDialog.show();
            }
            explainDialog.setContent(0, NowLanguage.getLanguageString("a_permission_tips5"), new PermissionListener() {
                @Override
                public void yes(int type) {
                    selectImage0();
                }
            });
        }
    }

    private void selectImage0() {
        // setLastImageList preselects the current images and the cap is 9. The list returned is
        // therefore the whole new selection, not only the images added this time.
        ImagePicker.withMulti(new WeChatPresenter())
                .setMaxCount(9)                                     // 最大选择数量
                .setColumnCount(4)                                  // 列表的列数
                .mimeTypes(MimeType.ofImage())        // 需要选取的资源类型
                .showCamera(true)                                   // 是否显示拍照
                .setPreview(true)                                   // 是否显示预览
                .setPreviewVideo(true)                              // 预览时是否预览视频
                .setVideoSinglePick(true)                           // 视频是否单选
                .setSinglePickImageOrVideoType(true)                // 在单选模式下，是选择图片还是视频

                .setSinglePickWithAutoComplete(false)               // 在单张图模式下，点击图片是否直接返回结果，而不是设置选中
                .setOriginal(false)                                 // 是否显示原图的按钮
                .setDefaultOriginal(false)                          // 原图的初始状态
                .setSelectMode(1)                      // 选择模式
                .setMaxVideoDuration(1200000)                       // 视频最大时长， 单位毫秒
                .setMinVideoDuration(60000)                         // 视频最小时长， 单位毫秒

                .setLastImageList(imageList)                    // 传入已选图片，下次进来默认选中这些图片
                .setShieldList(null)                                // 需要屏蔽的图片列表

                .pick(this, new OnImagePickCompleteListener() {


                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> list) {

                        // A null or empty result, such as a cancelled picker, leaves the selection
                        // as it was. Otherwise imageList is replaced and every returned item is
                        // sent to UploadFile; images that already have an upload record are
                        // skipped later, in UploadImage.
                        if (list != null && list.size() > 0) {

                            // 显示所选图片，并逐个压缩上传
                            imageList.clear();
                            imageList.addAll(list);
                            topicPublishImageAdapter.notifyDataSetChanged();
                            for (ImageItem item : list) {
                                UploadFile(item);
                            }
                        }

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the hot-topic picker is handled. The "id" and "title" keys match
        // the extras TopicHotlActivity puts.
        if (resultCode == RESULT_OK) {
            if (requestCode == PUBLISH_TOPIC) {
                if (data != null) {
                    // Bundle.getInt returns 0 when the key is missing, and publish treats 0 as no
                    // topic chosen.
                    topicId = data.getExtras().getInt("id");
                    topicTitle = data.getExtras().getString("title");
                    topic_publish_title.setText("" + topicTitle);
                }
            }
        }
    }


    // 删除某个图片
    private void deleteImage(ImageItem imageItem) {
        // The match is on the original path, not on object identity, and every matching entry is
        // removed. The iterator allows removing entries during the loop without a
        // ConcurrentModificationException.
        Iterator<ImageItem> iterator = imageList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getPath().equals(imageItem.getPath())) {
                iterator.remove();
            }
        }
        topicPublishImageAdapter.notifyDataSetChanged();
    }

    // 上传图片
    private void UploadFile(ImageItem imageItem) {
        // Compresses the image first. On success the callback gets the compressed File to upload;
        // on failure the image is removed from the grid so it never reaches doPublish unmatched.
        ImageUtils.initZip(imageItem.getPath(), new IFileView() {
            @Override
            public void success(Object object) {
                File file = (File) object;
                // The compressed file's path is what gets uploaded, but the original item is
                // passed along so the record is keyed by the path that imageList holds.
                UploadImage(file.getAbsolutePath(), imageItem);
            }

            @Override
            public void fail(String error) {
                ToastUtils.show(NowLanguage.getLanguageString("a_moto_chat_luban_error") + error);
                deleteImage(imageItem);
            }
        });
    }


    private void UploadImage(String filepath, ImageItem imageItem) {
        // Skips the upload when a record of type "image" with the same original path already
        // exists, so picking again keeps earlier uploads. This check runs after compression, so
        // compression still happens for those images.
        boolean isLoad = false;
        if (localImages != null) {
            for (LocalImage localImage : localImages) {
                if (localImage.getType().equals("image")) {
                    if (localImage.getFilePath().equals(imageItem.getPath())) {
                        isLoad = true;
                        break;
                    }
                }
            }
        }
        if (!isLoad) {
            MProgressDialog.showProgress(this, NowLanguage.getLanguageString("a_moto_chat_send_up"));
            OkHttpUtils.post()
                    .addFile("file", filepath, new File(filepath))
                    .url("https://topics.example/prod-app/api/common/upload")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(okhttp3.Call call, Exception e, int id) {
                            Utils.log("upload errorr==============" + e.getMessage(), 101);
                            MProgressDialog.dismissProgress();
                            deleteImage(imageItem);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // This callback fires for any HTTP completion; success is decided by
                            // the code field in the parsed body.
                            Utils.log("upload response==============" + response, 101);
                            MProgressDialog.dismissProgress();
                            // 解析JSON数据
                            Type type = new TypeToken<BaseResponse<FileUpload>>() {
                            }.getType();
                            BaseResponse<FileUpload> fileUpload = (BaseResponse<FileUpload>) JsonUtils.fromJson(response, type);
                            // Only code 200 creates a record. The server's thumb, fileName and url
                            // values are stored on it, and doPublish later reads originalPath and
                            // compressPath from it.
                            if (fileUpload.getCode() == 200) {
                                // 记录上传后的图片信息
                                FileUpload zipFilePath = fileUpload.getData();
                                LocalImage localImage = new LocalImage();
                                localImage.setType("image");
                                localImage.setFilePath(imageItem.getPath());
                                localImage.setThumbPath(zipFilePath.getThumb());
                                localImage.setOriginalPath(zipFilePath.getFileName());
                                localImage.setCompressPath(zipFilePath.getUrl());
                                localImage.setCompressed(false);
                                localImage.setCropped(false);
                                localImages.add(localImage);
                            } else {
                                ToastUtils.show("" + fileUpload.getMsg());
                                // A rejected upload removes its image, so the grid only holds
                                // images that are uploaded or still uploading.
                                deleteImage(imageItem);
                            }

                        }
                    });
        }
    }

    private void publish() {
        // The keyboard is hidden first so it does not cover the toasts or the confirmation dialog.
        KeyBoardUtils.HideKeyboard(editText);
        // 内容不能为空
        if (StringUtils.isEmpty(editText.getText().toString().trim())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_topic_publish_tips"));
            return;
        }
        if (imageList.size() == 0) {
            ToastUtils.show(NowLanguage.getLanguageString("a_topic_publish_tips1"));
            return;
        }
        if (imageList.size() > 9) {
            ToastUtils.show(NowLanguage.getLanguageString("a_moto_publish_car_tips13"));
            return;
        }
        if (topicId == 0) {
            ToastUtils.show(NowLanguage.getLanguageString("a_topic_publish_tips2"));
            return;
        }
        // Nothing is sent until the user confirms in this dialog, whose OK button runs doPublish.
        MessageDialog.show(this, NowLanguage.getLanguageString("a_moto_publish_car_publish"), NowLanguage.getLanguageString("a_topic_publish_tips3"), NowLanguage.getLanguageString("a_base_call_confirm1"), NowLanguage.getLanguageString("a_base_call_cancel")).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                doPublish();
                return false;
            }
        });
    }

    // 提交话题
    private void doPublish() {
        // The body has topicTypeId, the trimmed content and, when any images match, a topicsMedia
        // array with one object per image.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("topicTypeId", topicId);
            jsonObject.put("content", editText.getText().toString().trim());
            JSONArray medias = new JSONArray();
            if (imageList != null && imageList.size() > 0) {
                for (int i = 0; i < imageList.size(); i++) {
                    ImageItem imageItem = imageList.get(i);
                    String imgPath = imageItem.getPath();
                    // An image with no upload record, because its upload is still running or it
                    // was never recorded, aborts the whole publish with the uploading toast before
                    // the progress dialog appears. For example, with 3 images and 2 uploads
                    // finished, the loop stops at the third image and nothing is sent.
                    LocalImage localImage = getLocalImageItem(imgPath);
                    if (localImage != null) {
                        JSONObject jsonmedia = new JSONObject();
                        jsonmedia.put("name", localImage.getCompressPath());
                        jsonmedia.put("topicId", topicId);
                        jsonmedia.put("type", "image");
                        jsonmedia.put("url", localImage.getOriginalPath());
                        medias.put(jsonmedia);
                    } else {
                        ToastUtils.show(NowLanguage.getLanguageString("a_moto_chat_send_up"));
                        return;
                    }
                }
                // Because every image in imageList must have a record to get past the loop, medias
                // here holds exactly one entry per image.
                if (medias.length() > 0) {
                    jsonObject.put("topicsMedia", medias);
                }
            }
            MProgressDialog.showProgress(this, NowLanguage.getLanguageString("a_base_submit"));
            // The body is the hand-built JSON string, not a map passed through RetrofitUtil.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://topics.example/prod-app/api/")
                    .client(RetrofitHelper.getOkHttpClientHaveBearerheader())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            TopicApi user1Api = retrofit.create(TopicApi.class);
            user1Api.publishTopic(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    MProgressDialog.dismissProgress();
                    if (response.isSuccessful()) {
                        BaseResponse baseResponse = response.body();
                        // A post counts as published only when the HTTP call succeeds and the body
                        // code is 200. The caller then gets RESULT_OK with no data.
                        if (baseResponse.getCode() == 200) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtils.show(baseResponse.getMsg());
                        }
                    } else {
                        ToastUtils.show(response.message());
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    MProgressDialog.dismissProgress();
                    ToastUtils.show(t.getMessage());
                }
            });
        } catch (JSONException e) {
            // A JSON building error is only logged. The progress dialog is dismissed and the
            // screen stays open for another try.
            e.printStackTrace();
            MProgressDialog.dismissProgress();
        }


    }

    /**
     * Linear search that returns the first record whose original path equals path, or null when
     * there is none.
     */
    private LocalImage getLocalImageItem(String path) {
        LocalImage localImage = null;
        for (int i = 0; i < localImages.size(); i++) {
            if (localImages.get(i).getFilePath().equals(path)) {
                localImage = localImages.get(i);
                break;
            }
        }
        return localImage;
    }


    @Override
    public void onClick(View view) {
        // One click handler shared by the notice text and the back button, which are told apart by
        // view id.
        int id = view.getId();
        if (id == R.id.noticeTv) {
            Reveal.getReveal().startNocieActivity();
        } else if (id == R.id.topic_back) {
            finish();
        }
    }

}
