/*
 * Lets the user write an event post with text, either up to nine images or one video, and an
 * optional picked place, then publishes it to the server. Images go from the picker into
 * imageList, which the grid adapter shows; each one is compressed by ImageUtils.initZip and
 * uploaded, and the server reply is saved in localImages under the image's local path. A video
 * first gets an StsToken from NetworkController.videoCreate, is uploaded by OssUtils on a worker
 * thread, and setVideo then builds videoLocalImage and shows a preview card in place of the grid.
 * Publishing checks the inputs and asks for confirmation, uploads the video thumbnail when needed,
 * and doPublish then builds an Events object from imageList matched against localImages (or from
 * videoLocalImage) and posts it as JSON. imageList, localImages, videoLocalImage and userLocation
 * are the state these steps share.
 */
package com.norravex.bhs.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.adapter.EventsPublishImageAdapter1;
import com.norravex.bhs.base.IFileView;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.controller.NetworkController;
import com.norravex.bhs.imagepickerstyle.WeChatPresenter;
import com.norravex.bhs.listener.PermissionListener;
import com.norravex.bhs.listener.QuestionAboutListener;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.model.EventsMedia;
import com.norravex.bhs.model.FileUpload;
import com.norravex.bhs.model.LocalImage;
import com.norravex.bhs.model.StsToken;
import com.norravex.bhs.model.UserLocation;
import com.norravex.bhs.util.ImageUtils;
import com.norravex.bhs.util.KeyBoardUtils;
import com.norravex.bhs.util.PermissionCheck;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.CommonUtils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.OssUtils;
import com.norravex.bhs.utils.StringUtils;
import com.norravex.bhs.widget.dialog.PermissionExplainDialog;
import com.evvino.imui.utils.BitmapCache;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.MessageDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * The BindView fields refer to views in the layout returned by getLayoutResId.
 */
public class EventsPublishActivity extends NewBaseActivity {

    @BindView(R.id.topics)
    TextView topics;
    @BindView(R.id.users)
    TextView users;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.image_lists)
    RecyclerView image_lists;
    @BindView(R.id.video_container)
    FrameLayout video_container;
    @BindView(R.id.video_image)
    ImageView video_image;
    @BindView(R.id.video_delete)
    ImageView video_delete;
    @BindView(R.id.video_play)
    ImageView video_play;
    @BindView(R.id.video_duration)
    TextView video_duration;
    private PermissionExplainDialog explainDialog;
    /**
     * Request code that onActivityResult matches to recognise the result of the address picker.
     */
    public static final int CHOOSE_REQUEST_ADDRESS = 199;
    /**
     * Items shown by the grid adapter. Each image pick replaces the whole list, and it shrinks
     * when the user deletes an item or its compression or upload fails.
     */
    private ArrayList<ImageItem> imageList = new ArrayList<>();
    /**
     * Upload results keyed by the local file path. Entries are only ever added, so doPublish uses
     * just those whose path is still in imageList.
     */
    private ArrayList<LocalImage> localImages = new ArrayList<>();
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.rewards)
    TextView rewards;
    private EventsPublishImageAdapter1 eventsPublishImageAdapter;
    /**
     * Set by setVideo once the video upload succeeds and cleared by deleteVideo. Its FilePath
     * stays null until publish uploads the thumbnail and stores the server file name there.
     */
    private LocalImage videoLocalImage;
    /**
     * Place chosen in the address picker; while it is null, doPublish falls back to the
     * application's current location.
     */
    private UserLocation userLocation;

    @OnClick(R.id.address)
    public void selectAddress() {
        Intent intent = new Intent(this, EventsSelectAddressActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing picker instance that sits on top
        // of the stack instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, CHOOSE_REQUEST_ADDRESS);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_events_publish;
    }

    @Override
    public void initData() {
        // A latitude of 0 is taken to mean no known location. It only shows a toast and does not
        // stop the screen from loading.
        if (AichebaoApplication.getUserLocation().getLat() == 0)
            ToastUtils.show(getLanguageString("a_share_publish_title1"));

        setTitle(getLanguageString("a_share_publish_title"));
        content.setHint(getLanguageString("a_share_publish_title2"));
        setMyIcbText(R.id.noticeTv, "a_share_publish_title5");
        setMyIcbText(R.id.topic_address, "a_share_publish_title3");
        address.setText(getLanguageString("a_share_publish_title4"));
        if (explainDialog == null)
            explainDialog = new PermissionExplainDialog(this);

        // Clears all selection state so every initData run starts with no images, no upload
        // results and no video.
        imageList.clear();
        localImages.clear();
        videoLocalImage = null;
        eventsPublishImageAdapter = new EventsPublishImageAdapter1(this, imageList);
        // Three-column vertical grid for the picked images.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        image_lists.setLayoutManager(layoutManager);
        image_lists.setAdapter(eventsPublishImageAdapter);
        eventsPublishImageAdapter.setListener(new QuestionAboutListener() {
            @Override
            public void onItemDelete(int dp) {
                // Removes by adapter position. The matching localImages entry stays, but doPublish
                // skips it because the path is no longer in imageList.
                imageList.remove(dp);
                eventsPublishImageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemImage(int page) {
                // Builds the preview list from local paths in the same order as imageList, so the
                // tapped page index points at the same image.
                ArrayList<ImageInfo> images = new ArrayList<>();
                for (ImageItem item : imageList) {
                    ImageInfo info = new ImageInfo();
                    info.setOriginUrl(item.getPath());
                    images.add(info);
                }
                // AlwaysOrigin loads the local originals, and the download button is hidden
                // because the files are already on the device.
                ImagePreview.getInstance().setContext(EventsPublishActivity.this).setIndex(page).setImageInfoList(images).setShowDownButton(false)
                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin).start();
            }

            @Override
            public void onItemAdd(int dp) {
                // The position is ignored; any add tile opens the same source menu.
                selectImage();
            }
        });
    }

    @OnClick(R.id.noticeTv)
    public void openNotice() {
        Reveal.getReveal().startNocieActivity();
    }

    private void selectImage() {
        KeyBoardUtils.HideKeyboard(content);
        // Menu index 0 picks images and index 1 picks a video; selectImageStart routes on that
        // index.
        BottomMenu.show(EventsPublishActivity.this, getLanguageString("a_moto_publish_car_tips9"), new String[]{getLanguageString("a_moto_publish_car_tips10"), getLanguageString("a_event_publish_type")}, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                selectImageStart(index);
            }
        });
    }

    private void selectImageStart(int index) {

        // With storage permission the picker opens at once. Otherwise the explain dialog is given
        // the index, which its listener hands back as statue so the same picker can open after the
        // user agrees.
        if (PermissionCheck.permissionCheckStore(EventsPublishActivity.this)) {
            if (index == 0)
                selectImage0();
            else if (index == 1)
                selectImage1();
        } else {
            // Shows the dialog only when it is not already up, so repeated taps do not stack it.
            if (!explainDialog.isShowing())
                explainDialog.show();
            explainDialog.setContent(index, getLanguageString("a_permission_tips5"), new PermissionListener() {
                @Override
                public void yes(int statue) {
                    if (statue == 0)
                        selectImage0();
                    else if (statue == 1)
                        selectImage1();
                }
            });
        }
    }

    private void selectImage0() {
        boolean isVideo = false;
        // Image picking is refused when any item in imageList is a video.
        for (int index = 0; index < imageList.size(); index++) {
            if (imageList.get(index).isVideo())
                isVideo = true;
        }
        if (isVideo) {
            showToast(getLanguageString("a_event_publish_tips"));
            return;
        }
        // Cap of nine images: with nine already picked the picker does not open.
        if (imageList.size() >= 9) {
            showToast(getLanguageString("a_moto_publish_car_tips11"));
            return;
        }
        // setLastImageList passes the current selection in, so the picker comes back with the full
        // selection. The callback therefore replaces imageList instead of appending. The duration
        // limits are 20*60*1000 = 1,200,000 ms and 60*1000 = 60,000 ms.
        ImagePicker.withMulti(new WeChatPresenter()).setMaxCount(9).setColumnCount(4).mimeTypes(MimeType.ofImage()).setSelectMode(1).setDefaultOriginal(false)
                .setPreviewVideo(true).showCamera(true).setPreview(true)
                .setSinglePickImageOrVideoType(true).setVideoSinglePick(true).setSinglePickWithAutoComplete(false).setOriginal(false).setMaxVideoDuration(20 * 60 * 1000).setMinVideoDuration(60 * 1000)
                .setLastImageList(imageList).setShieldList(null).pick(EventsPublishActivity.this, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                // Every returned item is sent to UploadFile, including ones picked before;
                // UploadImage skips paths that already have an image entry in localImages.
                if (items != null && items.size() > 0) {
                    imageList.clear();
                    imageList.addAll(items);
                    eventsPublishImageAdapter.notifyDataSetChanged();
                    for (ImageItem image : items) {
                        UploadFile(image);
                    }
                }
            }
        });
    }

    private void selectImage1() {
        boolean isVideo = false;
        // Video picking is refused when any item in imageList is not a video, so images and a
        // video never mix.
        for (int index = 0; index < imageList.size(); index++) {
            if (!imageList.get(index).isVideo())
                isVideo = true;
        }
        if (isVideo) {
            showToast(getLanguageString("a_event_publish_tips1"));
            return;
        }
        if (imageList.size() > 1) {
            showToast(getLanguageString("a_event_publish_tips2"));
            return;
        }
        // A single video between 1*1000 = 1,000 ms and 10*60*1000 = 600,000 ms long.
        ImagePicker.withMulti(new WeChatPresenter()).setMaxCount(1).setColumnCount(4).mimeTypes(MimeType.ofVideo()).showCamera(true).setPreview(true)
                .setPreviewVideo(true).setVideoSinglePick(true).setSinglePickImageOrVideoType(true).setSinglePickWithAutoComplete(false).setOriginal(false).setDefaultOriginal(false)
                .setSelectMode(0).setMaxVideoDuration(10 * 60 * 1000).setMinVideoDuration(1 * 1000)
                .setLastImageList(imageList).setShieldList(null).pick(EventsPublishActivity.this, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                if (items != null && items.size() > 0) {
                    // Only the first item is used, and it is kept out of imageList; videoCreate
                    // uploads it and setVideo shows it.
                    videoCreate(items.get(0));
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.events_publish, menu);
        MenuItem item = menu.findItem(R.id.action_do_publish);
        // The publish action's title comes from the localized string table, not from the menu
        // resource.
        item.setTitle(getLanguageString("a_moto_publish_car_publish"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        int id = item.getItemId();
        // Hides the keyboard before finishing so it does not stay open over the previous screen.
        if (id == android.R.id.home) {
            KeyBoardUtils.HideKeyboard(content);
            finish();
        }
        if (id == R.id.action_do_publish) {
            publish();
        }
        // Returns true for every item, including ids this method does not handle.
        return true;
    }

    /**
     * Only resets local state and the preview card and shows the grid again; once videoLocalImage
     * is null, publish and doPublish no longer see a video.
     */
    private void deleteVideo() {
        videoLocalImage = null;
        video_duration.setText("");
        video_image.setImageResource(R.mipmap.default_image);
        video_container.setVisibility(View.GONE);
        image_lists.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen loses focus.
        KeyBoardUtils.HideKeyboard(content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match. The UserLocation extra supplies
        // the name shown here and the lat/lng that doPublish sends.
        if (resultCode == Activity.RESULT_OK && requestCode == CHOOSE_REQUEST_ADDRESS) {
            userLocation = (UserLocation) data.getSerializableExtra("location");
            if (userLocation != null) {
                address.setText(userLocation.getName());
            }
        }
    }

    private void deleteImage(ImageItem imageItem) {
        // An iterator is used so items can be removed during the loop. Every item with the same
        // path is removed, not just the first.
        Iterator<ImageItem> iterator = imageList.iterator();
        while (iterator.hasNext()) {
            ImageItem current = iterator.next();
            if (current.getPath().equals(imageItem.getPath())) {
                iterator.remove();
            }
        }
        eventsPublishImageAdapter.notifyDataSetChanged();
    }


    //单图压缩
    private void UploadFile(final ImageItem item) {
        // Compresses the picked file first. On success the compressed copy is uploaded but
        // recorded under the original item path. On failure a toast shows the error and the item
        // is dropped from the grid.
        ImageUtils.initZip(item.getPath(), new IFileView() {
            @Override
            public void success(final Object object) {
                File file = (File) object;
                UploadImage(file.getAbsolutePath(), item);
            }

            @Override
            public void fail(String error) {
                ToastUtils.show(getLanguageString("a_moto_chat_luban_error") + error);
                deleteImage(item);
            }
        });
    }

    private void UploadImage(final String path, final ImageItem item) {
        boolean isExists = false;
        // An image counts as already uploaded when an "image" entry has the same original path;
        // the labelled break ends the search at the first match.
        if (localImages != null) {
            exiting:
            for (LocalImage localImage : localImages) {
                if (localImage.getType().equals("image") && localImage.getFilePath().equals(item.getPath())) {
                    isExists = true;
                    break exiting;
                }
            }
        }
        if (!isExists) {
            MProgressDialog.showProgress(EventsPublishActivity.this, getLanguageString("a_moto_chat_send_up"));
            // Multipart upload of the compressed file under the form field "file".
            OkHttpUtils.post().addFile("file", path, new File(path))
                    .url("https://api.example/prod-app/api/common/upload").build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(okhttp3.Call call, Exception e, int id) {
                            Utils.log("upload errorr==============" + e.getMessage(), 101);
                            MProgressDialog.dismissProgress();
                            // On a network error the item is taken out of the grid, so the post
                            // will not reference it.
                            deleteImage(item);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Utils.log("upload response==============" + response, 101);
                            MProgressDialog.dismissProgress();
                            // Parses the reply into BaseResponse<FileUpload> through a TypeToken;
                            // only code 200 counts as success.
                            BaseResponse<FileUpload> res = (BaseResponse<FileUpload>) JsonUtils.fromJson(response, new TypeToken<BaseResponse<FileUpload>>() {
                            }.getType());
                            if (res.getCode() == 200) {
                                FileUpload upload = res.getData();
                                // The entry is keyed by the local original path so
                                // getLocalImageItem can find it. OriginalPath holds the server
                                // file name, which doPublish sends as both name and url.
                                LocalImage localImage = new LocalImage();
                                localImage.setType("image");
                                localImage.setFilePath(item.getPath());
                                localImage.setThumbPath(upload.getThumb());
                                localImage.setOriginalPath(upload.getFileName());
                                localImage.setCompressPath(upload.getUrl());
                                localImage.setCompressed(false);
                                localImage.setCropped(false);
                                localImages.add(localImage);
                            } else {
                                showToast(res.getMsg());
                                // A non-200 reply shows the server message and removes the image
                                // from the grid.
                                deleteImage(item);
                            }
                        }
                    });
        }
    }

    private void videoCreate(final ImageItem item) {
        // The progress dialog stays up until the worker thread finishes the upload.
        MProgressDialog.showProgress(EventsPublishActivity.this, getLanguageString("a_moto_chat_send_up"));
        // Sends the file name taken from the path, plus the path, to get an upload token for this
        // video.
        NetworkController.videoCreate(CommonUtils.getFileName(item.getPath()), item.getPath(), new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                MProgressDialog.dismissProgress();
                Utils.log("videocreate error===========" + e.getMessage(), 101);
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(final String response, int id) {
                Utils.log("videocreate response===========上传拿到阿里云的token", 119);
                BaseResponse<StsToken> res = (BaseResponse<StsToken>) JsonUtils.fromJson(response, new TypeToken<BaseResponse<StsToken>>() {
                }.getType());
                if (res.getCode() == 200) {
                    final StsToken data = res.getData();
                    // OssUtils.UploadVideo returns its PutObjectResult directly, so it runs on a
                    // new thread to keep the upload off the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PutObjectResult result = OssUtils.UploadVideo(EventsPublishActivity.this, item.getPath(), data);
                            Utils.log("videocreate response===========上传到阿里云完成，查看结果", 119);
                            MProgressDialog.dismissProgress();
                            // A non-null result means the upload finished, and setVideo moves the
                            // preview work onto the UI thread.
                            if (result != null) {
                                setVideo(item, data);
                            } else {
                                showToast(getLanguageString("a_moto_publish_car_tips12"));
                            }
                        }
                    }).start();
                } else {
                    showToast(res.getMsg());
                }
            }
        });
    }

    private void setVideo(final ImageItem item, final StsToken data) {
        final String path = item.getPath();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Takes a full-screen frame of the local video, caches it by path and saves it to
                // a file. That saved path stays in ThumbPath until publish uploads it and replaces
                // it with the server thumbnail.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                BitmapCache.getInstance().setBitmapCache(path, bitmap);
                String thumbPath = CommonUtils.SavaImage(EventsPublishActivity.this, bitmap);
                videoLocalImage = new LocalImage();
                // The videoId from the token becomes OriginalPath, which doPublish sends as the
                // media url.
                videoLocalImage.setOriginalPath(data.getVideoId());
                videoLocalImage.setType("video");
                videoLocalImage.setThumbPath(thumbPath);

                RequestOptions options = new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(CommonUtils.dip2px(EventsPublishActivity.this, 10)));
                Glide.with(EventsPublishActivity.this).load(path)
                        .error(R.mipmap.default_image).placeholder(R.mipmap.default_image)
                        .apply(options)
                        .into(video_image);
                // The listeners are set again on each setVideo call and replace the earlier ones.
                video_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteVideo();
                    }
                });
                video_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The play URL is the token's domain and file name joined with no
                        // separator; for example "d/" and "v.mp4" give "d/v.mp4".
                        String videoUrl = String.format("%s%s", data.getVideoDomain(), data.getVideoFileName());
                        Reveal.getReveal().playVideo(videoUrl);
                    }
                });
                video_duration.setText(item.durationFormat);
                // Swaps the grid for the video card; deleteVideo reverses this.
                video_container.setVisibility(View.VISIBLE);
                image_lists.setVisibility(View.GONE);
            }
        });

    }


    private void publish() {
        KeyBoardUtils.HideKeyboard(content);
        // The text is trimmed, so text made only of spaces counts as empty.
        boolean isContent = !StringUtils.isEmpty(content.getText().toString().trim());
        boolean isImage = false;
        // Images and a video together are rejected. Both checks show the same message whichever
        // one is found first.
        if (imageList.size() > 0) {
            isImage = true;
            if (videoLocalImage != null) {
                showToast(getLanguageString("a_event_publish_tips3"));
                return;
            }
        }
        boolean isVideo = false;
        if (videoLocalImage != null) {
            isVideo = true;
            if (isImage) {
                showToast(getLanguageString("a_event_publish_tips3"));
                return;
            }
        }
        // Second guard on the nine-image cap, matching the limit selectImage0 applies.
        if (imageList.size() > 9) {
            showToast(getLanguageString("a_moto_publish_car_tips13"));
            return;
        }
        // The post needs at least one of text, images or a video.
        if (!isContent && !isImage && !isVideo) {
            showToast(getLanguageString("a_event_publish_tips4"));
            return;
        }

        MessageDialog.show(EventsPublishActivity.this, getLanguageString("a_moto_publish_car_publish"), getLanguageString("a_moto_publish_enter"), getLanguageString("a_base_call_confirm1"), getLanguageString("a_base_call_cancel")).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                // With a video, the local thumbnail is uploaded first, once. Its server thumb and
                // fileName are stored before doPublish runs, so a retry after a failed publish
                // goes straight to doPublish; a failed thumbnail upload stops publishing.
                if (videoLocalImage != null && videoLocalImage.getFilePath() == null) {
                    Utils.log("上传视频文件============", 101);
                    MProgressDialog.showProgress(EventsPublishActivity.this, getLanguageString("a_moto_chat_send_up"));
                    // Uploads the thumbnail file that setVideo saved on the device.
                    OkHttpUtils.post().addFile("file", videoLocalImage.getThumbPath(), new File(videoLocalImage.getThumbPath()))
                            .url("https://api.example/prod-app/api/common/upload").build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(okhttp3.Call call, Exception e, int id) {
                                    Utils.log("upload error==========" + e.getMessage(), 101);
                                    MProgressDialog.dismissProgress();
                                    showToast(e.getMessage());
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Utils.log("upload response==========" + response, 119);
                                    MProgressDialog.dismissProgress();
                                    BaseResponse<FileUpload> res = (BaseResponse<FileUpload>) JsonUtils.fromJson(response, new TypeToken<BaseResponse<FileUpload>>() {
                                    }.getType());
                                    if (res.getCode() == 200) {
                                        videoLocalImage.setThumbPath(res.getData().getThumb());
                                        videoLocalImage.setFilePath(res.getData().getFileName());
                                        doPublish();
                                    } else {
                                        showToast(res.getMsg());
                                    }
                                }

                            });
                } else {
                    doPublish();
                }
                return false;
            }
        });

    }

    /**
     * Linear search by local path that returns the first match. It returns null when the image has
     * no upload entry yet, for example while its upload is still running.
     */
    private LocalImage getLocalImageItem(String path) {
        int index = 0;
        for (index = 0; index < localImages.size(); index++) {
            if (localImages.get(index).getFilePath().equals(path)) {
                return localImages.get(index);
            }
        }
        return null;
    }

    private void doPublish() {
        Events events = new Events();
        events.setContent(content.getText().toString().trim());
        // A place picked in the address screen wins. Otherwise the application's current lat/lng
        // is used with an empty address.
        if (userLocation != null) {
            events.setLat(userLocation.getLat());
            events.setLng(userLocation.getLng());
            events.setAddress(userLocation.getName());
        } else {
            events.setLat(AichebaoApplication.getUserLocation().getLat());
            events.setLng(AichebaoApplication.getUserLocation().getLng());
            events.setAddress("");
        }

        ArrayList<EventsMedia> images = new ArrayList<>();
        if (imageList != null && imageList.size() > 0) {
            for (int index = 0; index < imageList.size(); index++) {
                // Images with no upload entry are left out without any message, so only finished
                // uploads are posted.
                LocalImage item = getLocalImageItem(imageList.get(index).getPath());
                if (item != null) {
                    EventsMedia media = new EventsMedia();
                    // Both name and url get the server file name returned by the upload.
                    media.setName(item.getOriginalPath());
                    media.setUrl(item.getOriginalPath());
                    images.add(media);
                }
            }
            events.setEventsMedia(images);
        }
        if (videoLocalImage != null) {
            // Only an entry typed "video" is added; setVideo always sets that type.
            if (videoLocalImage.getType().equals("video")) {
                EventsMedia media = new EventsMedia();
                // Name is the server file name of the uploaded thumbnail, url is the videoId, and
                // thumb is the server thumbnail.
                media.setName(videoLocalImage.getFilePath());
                media.setUrl(videoLocalImage.getOriginalPath());
                media.setThumb(videoLocalImage.getThumbPath());
                media.setType("video");
                images.add(media);
            }

            // Reuses the images list, so the request carries whichever media type was chosen.
            events.setEventsMedia(images);
        }

        Gson gson = new Gson();
        // Gson serializes the whole Events object as the request body.
        String json = gson.toJson(events);
        Utils.log("upload json==============" + json, 101);
        MProgressDialog.showProgress(EventsPublishActivity.this, getLanguageString("a_event_publish_tips5"));
        // Sends the application's token as a Bearer Authorization header with a UTF-8 JSON body.
        OkHttpUtils.postString().content(json).addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url("https://api.example/prod-app/api/events/add").build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                Utils.log("events add error============" + e.getMessage(), 101);
                MProgressDialog.dismissProgress();
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Utils.log("events add response============" + response, 119);
                MProgressDialog.dismissProgress();
                BaseResponse<String> res = (BaseResponse<String>) JsonUtils.fromJson(response, new TypeToken<BaseResponse<String>>() {
                }.getType());
                // On 200 the activity finishes with RESULT_OK so the caller can react. Any other
                // code only shows the message and keeps the draft on screen for another try.
                if (res.getCode() == 200) {
                    ToastUtils.show(res.getMsg());
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    ToastUtils.show(res.getMsg());
                }
            }

        });

    }


}
