/*
 * Runs a group-topic chat screen. It loads the group and topic named in the launch intent from the
 * server, fills a message list from locally stored group messages, and sends text, voice, image
 * and video content back into the topic. Every outgoing upload ends by calling sendMessage with
 * the resulting URL: voice goes through an STS-token upload, images through a multipart POST, and
 * video through the VOD upload client. sendMessage asks the server whether this account may post
 * before handing the bytes to UserManager. Incoming messages arrive through onHandleMessage,
 * reached via the static instance that initData sets and onDestroy clears. A proximity sensor
 * listener, a wake lock and a headset broadcast receiver together switch voice playback between
 * speaker and earpiece while audio plays.
 */
package com.norravex.bhs.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.os.EnvironmentCompat;

import cc.shinichi.library.ImagePreview;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.base.IFileView;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.controller.NetworkController;
import com.norravex.bhs.imagepickerstyle.WeChatPresenter;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.ChatGroupMsg;
import com.norravex.bhs.model.DefaultUser;
import com.norravex.bhs.model.FileUpload;
import com.norravex.bhs.model.Group;
import com.norravex.bhs.model.ImMessage;
import com.norravex.bhs.model.LocalImGroupMsg;
import com.norravex.bhs.model.Msg;
import com.norravex.bhs.model.StsToken;
import com.norravex.bhs.util.ImageUtils;
import com.norravex.bhs.util.KeyBoardUtils;
import com.norravex.bhs.utils.ImMessageUtils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.MsgHelper;
import com.norravex.bhs.utils.OssUtils;
import com.norravex.bhs.utils.StringUtils;
import com.norravex.bhs.utils.UserManager;
import com.norravex.bhs.view.ChatView;
import com.evvino.imui.chatinput.ChatInputView;
import com.evvino.imui.chatinput.listener.CustomMenuEventListener;
import com.evvino.imui.chatinput.listener.OnCameraCallbackListener;
import com.evvino.imui.chatinput.listener.OnMenuClickListener;
import com.evvino.imui.chatinput.listener.RecordVoiceListener;
import com.evvino.imui.chatinput.menu.view.MenuFeature;
import com.evvino.imui.chatinput.menu.view.MenuItem;
import com.evvino.imui.chatinput.model.FileItem;
import com.evvino.imui.commons.ImageLoader;
import com.evvino.imui.commons.models.IMessage;
import com.evvino.imui.messages.MsgListAdapter;
import com.evvino.imui.messages.ViewHolderController;
import com.kongzue.dialog.v3.MessageDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.TakePhotoListener;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.utils.PPermissionUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;

public class ImGroupChatActivity extends NewBaseActivity implements View.OnTouchListener, SensorEventListener {

    private static final int REQUEST_SELECT_VIDEO_CODE = 2;
    private static final String TAG = "ImGroupChatActivity";

    private Uri mCameraUri;
    private String mCameraImagePath;
    private final boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    /**
     * Static handle to the live screen. initData sets it, and onDestroy clears it only while it
     * still points at the same object, so an older instance being destroyed does not wipe a newer
     * one.
     */
    private static com.norravex.bhs.ui.ImGroupChatActivity instance;

    private ChatView mChatView;
    /**
     * Both ids come from intent extras, with 0 when an extra is missing, and getGroupInfo sends
     * them to the server as they are.
     */
    private Long groupId;
    private Long topicId;
    /**
     * Stays null until getGroupInfo gets a 200 response. setData, sendMessage, onHandleMessage,
     * onResume and the settings menu item all check it before use.
     */
    private Group group;
    /**
     * Reset to 0 by the pull-to-refresh listener before the list is reloaded.
     */
    public Long lastTimeStamp = 0L;

    /*********监听扬声器变化录音************/
    private PowerManager mPowerManager;
    private Sensor mSensor;
    private SensorManager mSensorManager;
    /**
     * Proximity wake lock that turns the screen off while the phone is near the face. setScreenOn
     * releases it and sets it to null, and setScreenOff builds a new one when needed, so any use
     * must null-check it.
     */
    private PowerManager.WakeLock mWakeLock;
    private InputMethodManager mImm;
    /**
     * Used by onTouch to set the soft input mode when a tap on the chat area hides the keyboard.
     */
    private Window mWindow;

    /**
     * Adapter that owns the displayed messages and the MediaPlayer used for voice playback. The
     * sensor handler, the headset receiver and onDestroy all read its player state.
     */
    private MsgListAdapter<ImMessage> imMessageMsgListAdapter;
    /**
     * Replaced by a fresh list on every LoadLocalMessages call, so earlier references to it go
     * stale.
     */
    private List<ImMessage> imMessageList;
    private HeadsetDetectReceiver mReceiver;

    /**
     * Forwards the wired-headset plug state to the adapter. The platform sends the state extra as
     * 0 for unplugged and 1 for plugged, and the receiver passes it through unchanged. Because the
     * headset-plug broadcast is sticky, registering the receiver delivers the current state
     * straight away.
     */
    private class HeadsetDetectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                if (intent.hasExtra("state")) {
                    int state = intent.getIntExtra("state", 0);
                    imMessageMsgListAdapter.setAudioPlayByEarPhone(state);
                }
            }
        }
    }

    /**
     * Returns the screen last set up by initData, or null once that screen has been destroyed, so
     * callers must check for null.
     */
    public static com.norravex.bhs.ui.ImGroupChatActivity getInstance(){
        return instance;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_im_user_chat;
    }



    /**
     * Order matters here. The message list must exist before initMsgAdapter hands it to the
     * adapter, and getGroupInfo runs last, after every listener is attached, because its success
     * path loads messages into the adapter.
     */
    @Override
    public void initData() {
        instance = this;
        Intent intent = getIntent();
        // getLongExtra returns a primitive long that is boxed into the Long fields. A missing
        // extra gives 0, which still goes into the request path.
        groupId = intent.getLongExtra("groupId", 0);
        topicId = intent.getLongExtra("topicId", 0);
        mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mWindow = this.getWindow();

        registerProximitySensorListener();

        mChatView = (ChatView) findViewById(R.id.chat_view);
        imMessageList = new ArrayList<>();
        initMsgAdapter();

        // 注册广播
        mReceiver = new HeadsetDetectReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        this.registerReceiver(mReceiver, intentFilter);


        // 点击空白区域隐藏键盘
        mChatView.setOnTouchListener(this);


        //底部点击事件
        mChatView.setMenuClickListener(new OnMenuClickListener() {
            @Override
            public boolean onSendTextMessage(CharSequence input) {
                // Only non-empty text is sent, as a TEXT message with an empty extra. The method
                // returns true whether or not anything was sent.
                if (StringUtils.isNotEmpty(input.toString())) {
                    sendMessage(input.toString(), "TEXT", "");
                }
                return true;
            }

            @Override
            public void onSendFiles(List<FileItem> list) {

            }

            @Override
            public boolean switchToMicrophoneMode() {
                // The list height follows the menu panel: a visible panel passes true and a hidden
                // one passes false. The view then scrolls to the newest message. Emoji mode below
                // uses the same logic.
                if (mChatView.getChatInputView().getMenuState() == View.VISIBLE) {
                    mChatView.setMsgListHeight(true);
                } else {
                    mChatView.setMsgListHeight(false);
                }
                scrollToBottom();
                return true;
            }

            @Override
            public boolean switchToGalleryMode() {
                return true;
            }

            @Override
            public boolean switchToCameraMode() {
                return true;
            }

            @Override
            public boolean switchToEmojiMode() {
                if (mChatView.getChatInputView().getMenuState() == View.VISIBLE) {
                    mChatView.setMsgListHeight(true);
                } else {
                    mChatView.setMsgListHeight(false);
                }
                scrollToBottom();
                return true;
            }
        });

        //录音事件
        mChatView.setRecordVoiceListener(new RecordVoiceListener() {
            @Override
            public void onStartRecord() {
                // Voice files go in a voice folder under the app-specific external files
                // directory, created on first use. Each recording gets a random UUID name, so
                // names do not collide.
                String rootPath = getExternalFilesDir("voice").getPath();
                File dir = new File(rootPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                mChatView.setRecordVoiceFile(dir.getPath(), UUID.randomUUID().toString());

            }

            @Override
            public void onFinishRecord(File voiceFile, int duration) {
                // The recording's duration in seconds-or-units as given becomes the extra string
                // of the AUDIO_FILE message sent after the upload finishes.
                UploadFile(voiceFile.getPath(), "voice", String.valueOf(duration));
            }

            @Override
            public void onCancelRecord() {
            }

            @Override
            public void onPreviewSend() {

            }

            @Override
            public void onPreviewCancel() {

            }
        });

        // 拍照回调
        mChatView.setOnCameraCallbackListener(
                new OnCameraCallbackListener() {
                    public void onTakePictureCompleted(String photoPath) {
                        // A photo taken from the input view's camera goes through the same
                        // compress-and-upload path as a picked image.
                        UploadImage(photoPath);
                    }

                    public void onStartVideoRecord() {

                    }

                    public void onFinishVideoRecord(String videoPath) {

                    }

                    public void onCancelVideoRecord() {

                    }

                });

        // 点击空白区域隐藏键盘
        mChatView.getChatInputView()
                .getInputView()
                .setOnTouchListener(
                        new View.OnTouchListener() {
                            @SuppressLint("ClickableViewAccessibility")
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // Tapping the text field sets the list height flag to false and
                                // scrolls to the newest message. Returning false leaves the touch
                                // unconsumed, so the field still takes focus normally.
                                mChatView.setMsgListHeight(false);
                                scrollToBottom();
                                return false;
                            }
                        });

        mChatView
                .getChatInputView()
                .setCustomMenuClickListener(
                        new CustomMenuEventListener() {
                            @Override
                            public boolean onMenuItemClick(String dataId, MenuItem menuItem) {
                                // Menu item ids are matched as plain strings. IMAGE opens a
                                // single-image picker, PHOTO opens the camera, and any other id
                                // does nothing.
                                if (dataId.equals("IMAGE")) {
                                    // The picker is limited to one image, with images only, no
                                    // built-in camera and no original-size option. Only the first
                                    // returned item is uploaded, which matches the maximum count
                                    // of one.
                                    ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                                            .setMaxCount(1) //最多选择
                                            .setColumnCount(4)    //指定列数
                                            .mimeTypes(MimeType.ofImage())//只显示图片(视频mimeTypes(MimeType.ofVideo()))
                                            .showCamera(false)    //不显示内置相机
                                            .setPreview(true)   //可预览图片 默认其实为true所以可以不必指定
                                            .setPreviewVideo(true)   //可预览视频 默认其实为true所以可以不必指定
                                            .setVideoSinglePick(true) //视频单选模式 (默认false)
                                            .setSinglePickImageOrVideoType(true) //是否支持视频图片一起选择 为true则不走setVideoSinglePick 相关逻辑，默认也是true
                                            .setSinglePickWithAutoComplete(false) //单选是否自动返回 默认true
                                            .setOriginal(false)  //开启原图功能  setDefaultOriginal 设置原图功能默认是否选中 默认false
                                            .setDefaultOriginal(false)
                                            .setSelectMode(0)
                                            .setMaxVideoDuration(20 * 60 * 1000)                 //视频相关设置 最大时长 ms
                                            .setMinVideoDuration(60 * 1000)                      //设置视频选取最小时长 视频时长互斥 设置此值selectMode 必须为single
                                            .setLastImageList(null)                                 //底部预览按钮进入时，可以传入之前选中的列表，同时配合setMaxCount下次相同的状态继续用大图选择
                                            .setShieldList(null)   //设置一个禁选list
                                            .pick(ImGroupChatActivity.this, new OnImagePickCompleteListener() {           //监听选中回调，回调执行会自动finish
                                                @Override
                                                public void onImagePickComplete(ArrayList<ImageItem> items) {   //选中的结果集合
                                                    if (items != null && items.size() > 0) {
                                                        UploadImage(items.get(0).getPath());
                                                    }
                                                }
                                            });


                                }  else if (dataId.equals("PHOTO")) {
                                    openCamera();
                                }

                                // Returns false both for the handled items and for unknown ids.
                                return false;
                            }

                            @Override
                            public void onMenuFeatureVisibilityChanged(int visibility, String item, MenuFeature menuFeature) {
                            }
                        });

        mChatView
                .getChatInputView()
                .getInputView()
                .setOnKeyListener(
                        new View.OnKeyListener() {
                            @Override
                            public boolean onKey(View v, int keyCode, KeyEvent event) {
                                // Releasing back while typing sets the list height flag to true.
                                // Returning false lets the back key go on to its normal handling.
                                if (keyCode == KeyEvent.KEYCODE_BACK
                                        && event.getAction() == KeyEvent.ACTION_UP) {
                                    mChatView.setMsgListHeight(true);
                                }
                                return false;
                            }
                        });

        getGroupInfo();

    }

    /**
     * Fetches group and topic details using the stored bearer token, with both ids in the path and
     * again as query parameters. A 200 code stores the group and calls setData. Any other code
     * shows the server message in a dialog whose confirm button closes the screen. An unparseable
     * body or a network error only shows a toast.
     */
    public void getGroupInfo() {
        // Both callbacks dismiss this loading dialog before doing anything else, so every outcome
        // clears it.
        MProgressDialog.showProgress(this, getLanguageString("a_base_loading1"));

        Map<String, String> params = new LinkedHashMap<>();
        params.put("groupId", String.valueOf(groupId));
        params.put("topicId", String.valueOf(topicId));
        OkHttpUtils.get()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken())) // 这里的key固定入Authorization
                .params(params)
                .url("https://app.example/prod-app/api/group/" + String.format("%s/%s", groupId, topicId))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        MProgressDialog.dismissProgress();
                        ToastUtils.show(getLanguageString("a_message_net_error"));
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        MProgressDialog.dismissProgress();
                        // Parsed as a generic BaseResponse of Group; a null result means the body
                        // could not be turned into one.
                        BaseResponse baseResponse = JsonUtils.fromJson(s, new TypeToken<BaseResponse<Group>>() {
                        }.getType());
                        if (baseResponse != null) {
                            if (baseResponse.getCode() == 200) {
                                group = (Group) baseResponse.getData();
                                setData();
                            } else {
                                MessageDialog.show(com.norravex.bhs.ui.ImGroupChatActivity.this, getLanguageString("a_sy_index_zhuxiu_title"), baseResponse.getMsg(),
                                        getLanguageString("a_base_call_confirm1"))
                                        .setOnOkButtonClickListener((baseDialog, v) -> {
                                            finish();
                                            return false;
                                        });
                            }
                        } else {
                            ToastUtils.show(getLanguageString("a_message_net_error"));
                        }
                    }
                });
    }

    /**
     * Applies the loaded group: the title becomes the topic name, local history is loaded, and the
     * topic is marked read. The list is then sized and scrolled.
     */
    private void setData() {
        if (group != null) {
            setTitle(group.getTopicName());
            LoadLocalMessages();
            MsgHelper.setReadGroupMessage(com.norravex.bhs.ui.ImGroupChatActivity.this, group.getTopicId());

            mChatView.setMsgListHeight(true);
            scrollToBottom();

            // The same height setting and scroll run again 100 ms later. The Handler is bound to
            // the calling thread's looper.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    mChatView.setMsgListHeight(true);
                    scrollToBottom();
                }
            }, 100L);
        }
    }

    /**
     * Rebuilds the list from locally stored messages for the current topic. It clears the adapter,
     * reads the stored rows and rebuilds each one into the ChatGroupMsg and Msg shape that live
     * messages arrive in. It then converts them with the same imConvert call that onHandleMessage
     * uses, so stored and live messages go through one conversion. Any exception ends the load and
     * is dropped.
     */
    public void LoadLocalMessages() {

        try {
            if (group != null) {

                imMessageMsgListAdapter.clear();
                imMessageList = new ArrayList<>();

                // When the store returns null or no rows, nothing is added, but the refresh
                // animation is still finished below.
                List<LocalImGroupMsg> imGroupMessageList = MsgHelper.getImGroupMessageLists(com.norravex.bhs.ui.ImGroupChatActivity.this, group.getTopicId(), true);
                if (imGroupMessageList != null && !imGroupMessageList.isEmpty()) {
                    for (LocalImGroupMsg m : imGroupMessageList) {


                        ChatGroupMsg cmsg = new ChatGroupMsg();
                        cmsg.setTopicId(m.getTopicId());
                        cmsg.setBizType(m.getBizType());
                        cmsg.setFromAccount(m.getFromAccount());
                        // The stored integer flag maps to a boolean: 1 means single, and any other
                        // value means not single.
                        cmsg.setSingle(m.getIsSingle() == 1);

                        Msg msg = new Msg();
                        msg.setFromUserId(m.getFromUserId());
                        msg.setFromAvatar(m.getFromAvatar());
                        msg.setFromNickname(m.getFromNickname());
                        msg.setMsgId(m.getMsgId());
                        // The stored payload string is turned back into bytes using the platform
                        // default charset, because Msg holds its payload as a byte array.
                        msg.setPayload(m.getPayload().getBytes());
                        msg.setTimestamp(m.getTimestamp());
                        msg.setVersion(m.getVersion());
                        msg.setExtra(m.getExtra());
                        cmsg.setMsg(msg);

                        // Rows that imConvert cannot turn into a display message come back as null
                        // and are skipped.
                        ImMessage imMessage = ImMessageUtils.imConvert(cmsg, group);
                        if (imMessage != null) {
                            imMessageList.add(imMessage);
                        }
                    }
                    if (imMessageList != null) {
                        // Appended in one batch in stored order. This follows the clear above, so
                        // a reload does not duplicate rows.
                        imMessageMsgListAdapter.addToEndChronologically(imMessageList);
                    }
                }

                // Ends any pull-to-refresh animation started by the refresh listener.
                mChatView.getRefreshLayout().finishRefresh();
            }
        } catch (Exception e) {

        }
    }


    // 实例化相关对象用于监听Sensor
    private void registerProximitySensorListener() {
        // Creates a proximity-screen-off wake lock without acquiring it, then registers this
        // activity for proximity readings at the normal rate. onDestroy unregisters the listener.
        // Any failure is only printed.
        try {
            mPowerManager = (PowerManager) getSystemService(POWER_SERVICE);
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "ImGroupChatActivity");
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Switches voice playback based on proximity, and does nothing while Bluetooth A2DP or a wired
     * headset is on. While audio plays, a reading at or above the sensor's maximum range counts as
     * far: mode 0 is set and the lock is released. A closer reading sets mode 2, replays the
     * current voice and turns the screen off. For example, with a maximum range of 5, a reading of
     * 5 counts as far and 0 as near. When nothing is playing, a held lock is released.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onSensorChanged(SensorEvent event) {

        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        try {
            // 检测蓝牙耳机是否打开
            if (audioManager.isBluetoothA2dpOn() || audioManager.isWiredHeadsetOn()) {
                return;
            }

            if (imMessageMsgListAdapter.getMediaPlayer().isPlaying()) {
                if (event.values[0] >= mSensor.getMaximumRange()) {
                    imMessageMsgListAdapter.setAudioPlayByEarPhone(0);
                    setScreenOn();
                } else {
                    imMessageMsgListAdapter.setAudioPlayByEarPhone(2);
                    ViewHolderController.getInstance().replayVoice();
                    setScreenOff();
                }
            } else {
                if (mWakeLock != null && mWakeLock.isHeld()) {
                    mWakeLock.release();
                    mWakeLock = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    //变成未接听模式
    private void setScreenOn() {
        if (mWakeLock != null) {
            mWakeLock.setReferenceCounted(false);
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    //变成接听模式
    private void setScreenOff() {
        // Each near reading during playback acquires the lock again. The 10-minute timeout
        // releases it on its own if no far reading or destroy arrives first.
        if (mWakeLock == null) {
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "ImGroupChatActivity");
        }
        mWakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
    }


    /**
     * Builds the adapter. It sets up an image loader for avatars, pictures and video covers, click
     * handlers for messages, avatars and status icons, and a pull-to-refresh that reloads local
     * history. It then attaches the adapter to the chat view.
     */
    private void initMsgAdapter() {
        // Bubble bounds run from 60 to 200 dp, converted to pixels. At density 2 that is 120 to
        // 400 px for both width and height.
        final float density = getResources().getDisplayMetrics().density;
        final float MIN_WIDTH = 60 * density;
        final float MAX_WIDTH = 200 * density;

        final float MIN_HEIGHT = 60 * density;
        final float MAX_HEIGHT = 200 * density;

        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void loadAvatarImage(ImageView avatarImageView, String string) {
                try {
                    // Avatars show the default avatar placeholder until they load. Exceptions
                    // thrown while starting the load are caught and ignored.
                    Glide.with(com.norravex.bhs.ui.ImGroupChatActivity.this)
                            .load(string)
                            .apply(new RequestOptions().placeholder(R.mipmap.default_avatar))
                            .into(avatarImageView);
                } catch (Exception e) {

                }
            }

            @SuppressLint("CheckResult")
            @Override
            public void loadImage(ImageView imageView, String string) {
                try {
                    // Loads the full bitmap into a custom target so the image view can be resized
                    // to the clamped bubble size before the bitmap is set. Using the application
                    // context ties the request to the application lifecycle rather than this
                    // screen.
                    Glide.with(getApplicationContext()).asBitmap().load(string).apply(new RequestOptions().fitCenter().placeholder(R.mipmap.default_image)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Sizing works on the longer side. In landscape, a width above the
                            // maximum is cut to the maximum and the height is scaled by the same
                            // factor, but not below the minimum. A width below the minimum is
                            // raised to it and the height is scaled, but not above the maximum. In
                            // between, the height is the width divided by the aspect ratio, with
                            // the ratio capped at 3. Portrait mirrors this on the height.
                            float bitmapWidth;
                            float bitmapHeight;
                            int maxMinRatio = 3;
                            // Examples at density 2 (min 120, max 400): 800x400 gives 400x200 and
                            // 300x100 stays 300x100. For 360x90 the ratio of 4 is capped to 3,
                            // giving 360x120. Square images take the portrait branch.
                            if (resource.getWidth() > resource.getHeight()) {
                                bitmapWidth = resource.getWidth();
                                if (bitmapWidth > MAX_WIDTH) {
                                    bitmapWidth = MAX_WIDTH;
                                    bitmapHeight = Math.max(resource.getHeight() * (MAX_WIDTH / resource.getWidth()), MIN_HEIGHT);
                                } else if (bitmapWidth < MIN_HEIGHT) {
                                    bitmapWidth = MIN_HEIGHT;
                                    bitmapHeight = Math.min(resource.getHeight() * (MIN_HEIGHT / resource.getWidth()), MAX_HEIGHT);
                                } else {
                                    float maxMinValue = bitmapWidth / resource.getHeight();
                                    if (maxMinValue > maxMinRatio) {
                                        maxMinValue = maxMinRatio;
                                    }
                                    bitmapHeight = bitmapWidth / maxMinValue;
                                }
                            } else {
                                bitmapHeight = resource.getHeight();
                                if (bitmapHeight > MAX_HEIGHT) {
                                    bitmapHeight = MAX_HEIGHT;
                                    bitmapWidth = Math.max(resource.getWidth() * (MAX_HEIGHT / resource.getHeight()), MIN_WIDTH);
                                } else if (bitmapHeight < MIN_HEIGHT) {
                                    bitmapHeight = MIN_HEIGHT;
                                    // Example at density 2: for 50x100, the height is below the
                                    // 120 minimum, so it becomes 120 and the width becomes 50 *
                                    // 120 / 100 = 60.
                                    bitmapWidth = Math.min(resource.getWidth() * (MIN_WIDTH / resource.getHeight()), MAX_WIDTH);
                                } else {
                                    float maxMinValue = bitmapHeight / resource.getWidth();
                                    if (maxMinValue > maxMinRatio) {
                                        maxMinValue = maxMinRatio;
                                    }
                                    bitmapWidth = bitmapHeight / maxMinValue;
                                }
                            }

                            // The view's layout params are overwritten with the computed size, so
                            // the bubble follows the clamped size rather than the bitmap's own
                            // size.
                            ViewGroup.LayoutParams cardLayoutParam = imageView.getLayoutParams();
                            cardLayoutParam.width = (int) bitmapWidth;
                            cardLayoutParam.height = (int) bitmapHeight;
                            imageView.setLayoutParams(cardLayoutParam);

                            // The bitmap is rescaled to the same size with filtering, so the drawn
                            // pixels match the view. For 800x400 at density 2, both factors are
                            // 0.5.
                            Matrix matrix = new Matrix();
                            //宽度缩放比例
                            float scaleWidth = bitmapWidth / resource.getWidth();
                            //高度缩放比例
                            float scaleHeight = bitmapHeight / resource.getHeight();
                            //按照固定大小对图片进行缩放
                            matrix.postScale(scaleWidth, scaleHeight);
                            resource = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
                            imageView.setImageBitmap(resource);
                        }
                    });
                } catch (Exception ignored) {
                }
            }

            @Override
            public void loadVideo(ImageView imageCover, String uri) {
                try {
                    Glide.with(com.norravex.bhs.ui.ImGroupChatActivity.this)
                            .asBitmap()
                            .load(uri)
                            .apply(new RequestOptions().frame(5000000).override(200, 400))
                            .into(imageCover);
                } catch (Exception e) {

                }
            }
        };

        MsgListAdapter.HoldersConfig holdersConfig = new MsgListAdapter.HoldersConfig();
        imMessageMsgListAdapter = new MsgListAdapter<ImMessage>("0", holdersConfig, imageLoader);
        imMessageMsgListAdapter.setOnMsgClickListener(new MsgListAdapter.OnMsgClickListener<ImMessage>() {
            @Override
            public void onMessageClick(ImMessage message) {
                // Message types are compared against enum ordinals, so ImMessage types must hold
                // the ordinal of IMessage.MessageType. A video with a non-empty path plays. An
                // image opens a one-item preview at original size without a download button. Other
                // types ignore the click.
                if (message.getType() == IMessage.MessageType.RECEIVE_VIDEO.ordinal()
                        || message.getType() == IMessage.MessageType.SEND_VIDEO.ordinal()) {
                    String videoPath = message.getMediaFilePath();
                    if (!TextUtils.isEmpty(videoPath)) {
                        Reveal.getReveal().playVideo(videoPath);
                    }
                } else if (message.getType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal()
                        || message.getType() == IMessage.MessageType.SEND_IMAGE.ordinal()) {
                    ImagePreview.getInstance()
                            .setContext(com.norravex.bhs.ui.ImGroupChatActivity.this)
                            .setIndex(0)
                            .setImage(message.getMediaFilePath())
                            .setShowDownButton(false)
                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                            .start();
                }
            }
        });
        imMessageMsgListAdapter.setMsgLongClickListener(new MsgListAdapter.OnMsgLongClickListener<ImMessage>() {
            @Override
            public void onMessageLongClick(View view, ImMessage message) {
                // Long-press actions are handled in ImMessageUtils, which receives this activity
                // and the message.
                ImMessageUtils.ImGroupChatMsgLongClickListener(com.norravex.bhs.ui.ImGroupChatActivity.this, message);
            }
        });
        imMessageMsgListAdapter.setOnAvatarClickListener(new MsgListAdapter.OnAvatarClickListener<ImMessage>() {
            @Override
            public void onAvatarClick(ImMessage message) {
                // The sender is cast to DefaultUser, so every message given to the adapter must
                // carry that type as its sender. Tapping your own avatar opens the user portal;
                // anyone else's opens friend details with user_id. Single-top plus clear-top
                // reuses an existing instance of the target screen.
                DefaultUser userInfo = (DefaultUser) message.getFromUser();
                Intent intent;
                ActivityOptionsCompat bundle = ActivityOptionsCompat.makeCustomAnimation(com.norravex.bhs.ui.ImGroupChatActivity.this,
                        R.anim.in, R.anim.out);
                if (userInfo.getId().equals(AichebaoApplication.getLoginUser().getUserId())) {
                    intent = new Intent(com.norravex.bhs.ui.ImGroupChatActivity.this, UserPortalActivity.class);
                } else {
                    intent = new Intent(com.norravex.bhs.ui.ImGroupChatActivity.this, FriendsDetailActivity.class);
                    intent.putExtra("user_id", userInfo.getId());
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityCompat.startActivity(com.norravex.bhs.ui.ImGroupChatActivity.this, intent, bundle.toBundle());
            }
        });
        imMessageMsgListAdapter.setMsgStatusViewClickListener(new MsgListAdapter.OnMsgStatusViewClickListener<ImMessage>() {
            @Override
            public void onStatusViewClick(ImMessage message) {
                //红色感叹号按下事件
            }
        });
        imMessageMsgListAdapter.addToEndChronologically(imMessageList);
        // Pull-to-refresh does not page in older history. It clears the list and reloads
        // everything from local storage, and LoadLocalMessages then finishes the refresh.
        mChatView.getRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                lastTimeStamp = 0L;
                imMessageMsgListAdapter.clear();
                LoadLocalMessages();
            }
        });
        imMessageMsgListAdapter.setOnLoadMoreListener(new MsgListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int i, int i1) {
            }
        });

        mChatView.setAdapter(imMessageMsgListAdapter);
        // New messages are added with addToStart, so position 0 holds the newest one.
        // scrollToBottom scrolls to the same position.
        imMessageMsgListAdapter.getLayoutManager().scrollToPosition(0);
    }

    /**
     * Scrolls to position 0, which holds the newest message because incoming and event messages
     * are added at the start of the list.
     */
    private void scrollToBottom() {
        mChatView.getMessageListView().scrollToPosition(0);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ChatInputView mChatInputView = mChatView.getChatInputView();
                if (mChatInputView.getMenuState() == View.VISIBLE) {
                    mChatInputView.dismissMenuLayout();
                }
                mChatView.setMsgListHeight(true);
                try {
                    View v2 = getCurrentFocus();
                    if (mImm != null && v2 != null) {
                        mImm.hideSoftInputFromWindow(v2.getWindowToken(), 0);
                        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        v.clearFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case MotionEvent.ACTION_UP:
                v.performClick();
                break;
            default:
                break;
        }
        return false;
    }

    public void deleteMessage(ImMessage message) {
        // Removes only the given object from the adapter; local storage is not touched here.
        imMessageMsgListAdapter.delete(message);
    }

    /**
     * Removes every displayed message whose ImMsgId equals the given id. equals is called on each
     * message's id, so those ids must not be null.
     */
    public void deleteMessageByMsgId(String msgId) {
        List<ImMessage> list = imMessageMsgListAdapter.getMessageList();
        if (list != null && !list.isEmpty()) {
            for (ImMessage m : list) {
                if (m.getImMsgId().equals(msgId)) {
                    imMessageMsgListAdapter.delete(m);
                }
            }
        }
    }


    /**
     * Central send path for typed text and for URLs from the upload methods. It needs a loaded
     * group with a positive topic id and a non-empty message. The server first checks that this
     * account may post to the group. On 200, the message goes out through UserManager under the
     * group nickname if one is set, otherwise the login nickname. On any other code, the server
     * text becomes an event row in the list, unless it contains the fixed text checked below, in
     * which case it is only toasted.
     */
    public void sendMessage(String message, String bizType, String extra) {
        try {

            if (group != null && group.getTopicId() > 0) {
                if (StringUtils.isNotEmpty(message)) {
                    NetworkController.checkChatToGroupAccount(group.getId(), new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ToastUtils.show(getLanguageString("a_message_net_error"));

                        }

                        @Override
                        public void onResponse(String response, int i) {
                            BaseResponse<String> baseResponse = JsonUtils.fromJson(response, new TypeToken<BaseResponse<String>>() {
                            }.getType());
                            if (baseResponse != null) {
                                if (baseResponse.getCode() == 200) {

                                    String nickName = AichebaoApplication.getLoginUser().getNickName();
                                    if (StringUtils.isNotEmpty(group.getMyNickname())) {
                                        nickName = group.getMyNickname();
                                    }
                                    // The content is sent as bytes in the platform default
                                    // charset, along with the topic name and avatar of the loaded
                                    // group.
                                    UserManager.getInstance().sendGroupMsg(group.getTopicId(), group.getTopicName(), group.getAvatar(), nickName, message.getBytes(), bizType, false, extra);


                                } else {

                                    if (!baseResponse.getMsg().contains("抱歉")) {
                                        ImMessage eventMessage = ImMessageUtils.getEventMessage(baseResponse.getMsg(), group.getTopicId(), group.getTopicName(),
                                                group.getAvatar());
                                        // Event rows are added at the start with a scroll, in the
                                        // same place new messages go.
                                        imMessageMsgListAdapter.addToStart(eventMessage, true);
                                    } else {
                                        showToast(baseResponse.getMsg());
                                    }

                                }
                            } else {
                                ToastUtils.show(getLanguageString("a_message_net_error"));
                            }

                        }
                    });
                }

            } else {
                // A missing group, or a topic id of 0 or less, gives a send-error toast. An empty
                // message is dropped with no feedback, and any exception is dropped too.
                showToast(getLanguageString("a_moto_chat_send_error"));
            }
        } catch (Exception e) {
        }
    }


    /**
     * Closes the keyboard and the input menu and sets the list height flag to true. It is called
     * before image uploads and when leaving through the home button.
     */
    private void HideInputView() {
        if (mChatView.getChatInputView().getInputView() != null) {
            KeyBoardUtils.HideKeyboard(mChatView.getChatInputView().getInputView());
        }
        ChatInputView mChatInputView = mChatView.getChatInputView();
        if (mChatInputView.getMenuState() == View.VISIBLE) {
            mChatInputView.dismissMenuLayout();
        }
        mChatView.setMsgListHeight(true);
    }


    /**
     * Voice upload: fetches an STS token, uploads the file with it and sends the returned URI as
     * an AUDIO_FILE message whose extra is the duration. The object key is upload/voice followed
     * directly by the file name, so a file named x1.amr gives upload/voicex1.amr.
     */
    private void UploadFile(String imgPath, String bizType, String extra) {
        NetworkController.aliyunSts(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.show(getLanguageString("a_message_net_error"));
            }

            @Override
            public void onResponse(String response, int i) {
                BaseResponse<StsToken> baseResponse = JsonUtils.fromJson(response, new TypeToken<BaseResponse<StsToken>>() {
                }.getType());
                if (baseResponse == null) {
                    ToastUtils.show(getLanguageString("a_message_net_error"));
                } else if (baseResponse.getCode() == 200) {

                    File file1 = new File(imgPath);
                    String fileName = file1.getName();
                    // OssUtils.UploadFile returns the URI directly, and the message is sent as
                    // soon as it returns, still inside this callback.
                    String uri = OssUtils.UploadFile(com.norravex.bhs.ui.ImGroupChatActivity.this, imgPath, String.format("upload/voice%s", fileName), baseResponse.getData());
                    sendMessage(uri, "AUDIO_FILE", extra);

                } else {
                    showToast(baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Hides the input, then compresses the image through ImageUtils.initZip. On success, the
     * resulting file's absolute path goes to PostImage. On failure, the error text is appended to
     * a toast.
     */
    private void UploadImage(String imgPath) {
        HideInputView();
        ImageUtils.initZip(imgPath, new IFileView() {
            @Override
            public void success(Object obj) {
                File file = (File) obj;
                String path = file.getAbsolutePath();
                PostImage(path);
            }

            @Override
            public void fail(String msg) {

                ToastUtils.show(getLanguageString("a_moto_chat_luban_error") + msg);
            }
        });
    }


    /**
     * Posts the file as multipart field file while showing a progress dialog, which both callbacks
     * dismiss. On 200, the returned URL is sent as a PIC_FILE message with an empty extra. No
     * Authorization header is added to this request.
     */
    private void PostImage(String path) {

        MProgressDialog.showProgress(com.norravex.bhs.ui.ImGroupChatActivity.this, getLanguageString("a_moto_chat_send_up"));
        OkHttpUtils.post()
                .addFile("file", path, new File(path)).url("https://app.example/prod-app/api/common/upload")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        MProgressDialog.dismissProgress();
                        ToastUtils.show(getLanguageString("a_message_net_error"));

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        MProgressDialog.dismissProgress();
                        BaseResponse<FileUpload> baseResponse = JsonUtils.fromJson(response, new TypeToken<BaseResponse<FileUpload>>() {
                        }.getType());
                        if (baseResponse != null) {
                            if (baseResponse.getCode() == 200) {
                                FileUpload data = baseResponse.getData();
                                sendMessage(data.getUrl(), "PIC_FILE", "");
                            } else {
                                showToast(baseResponse.getMsg());
                            }
                        } else {
                            ToastUtils.show(getLanguageString("a_message_net_error"));
                        }
                    }
                });

    }

    /**
     * Video path: fetches an STS token and hands it to VODSVideoUpload. An unparseable response or
     * a non-200 code only shows a toast.
     */
    private void UploadVideo(String path) {

        NetworkController.aliyunSts(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.show(getLanguageString("a_message_net_error"));
            }

            @Override
            public void onResponse(String response, int i) {
                BaseResponse<StsToken> baseResponse = JsonUtils.fromJson(response, new TypeToken<BaseResponse<StsToken>>() {
                }.getType());
                if (baseResponse == null) {
                    ToastUtils.show(getLanguageString("a_message_net_error"));
                } else if (baseResponse.getCode() == 200) {
                    VODSVideoUpload(path, baseResponse.getData());
                } else {
                    showToast(baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Uses a new upload client for each call, since one client carries the STS data for a single
     * upload. The progress dialog is shown after start and again in the started callback. It is
     * dismissed on success, failure, retry, retry-resume and token expiry. Success sends the video
     * domain joined to the uploaded object name as a VIDEO_FILE message, with the VOD user data as
     * its extra.
     */
    private void VODSVideoUpload(String path, StsToken stsToken) {
        VODUploadClient vodUploadCLient = new VODUploadClientImpl(com.norravex.bhs.ui.ImGroupChatActivity.this.getApplicationContext());
        VODUploadCallback callback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo uploadFileInfo) {
                MProgressDialog.dismissProgress();
                // String.format joins the domain and the object name with nothing in between.
                sendMessage(String.format("%s%s", stsToken.getVideoDomain(), uploadFileInfo.getObject()), "VIDEO_FILE", uploadFileInfo.getVodInfo().getUserData());

            }

            @Override
            public void onUploadFailed(UploadFileInfo uploadFileInfo, String code, String message) {
                MProgressDialog.dismissProgress();
            }

            @Override
            public void onUploadProgress(UploadFileInfo uploadFileInfo, long uploadedSize, long totalSize) {

            }

            @Override
            public void onUploadTokenExpired() {
                MProgressDialog.dismissProgress();
                // Resumes with the same token values it started with. The string 3600 is passed
                // here exactly as in init.
                vodUploadCLient.resumeWithToken(stsToken.getAccessKeyId(), stsToken.getAccessKeySecret(), stsToken.getSecurityToken(), "3600");
            }

            @Override
            public void onUploadRetry(String code, String message) {
                MProgressDialog.dismissProgress();
            }

            @Override
            public void onUploadRetryResume() {
                MProgressDialog.dismissProgress();
            }

            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                MProgressDialog.showProgress(com.norravex.bhs.ui.ImGroupChatActivity.this, getLanguageString("a_moto_chat_send_up"));

            }
        };
        vodUploadCLient.init(stsToken.getAccessKeyId(), stsToken.getAccessKeySecret(), stsToken.getSecurityToken(), "3600", callback);
        VodInfo vodInfo = new VodInfo();
        //设置点播的标题
        vodInfo.setTitle("标题信息");
        //设置点播的描述
        vodInfo.setDesc("描述信息");
        //设置点播的分类ID，需提前在工单中申请或控制台中添加添加完成后可在“分类详情”页面查看和使用分类ID
        vodInfo.setCateId(1000220645);
        //添加本次上传的本地文件以及对应的视频信息
        vodUploadCLient.addFile(path, vodInfo);
        //开始上传，发起上传之前，需按照流程初始化上传。如果想再次上传新文件，需要重新发起。 VoDUploadClientImpl类的实例只提供了对应一次上传的临时STS信息，初始化之前务必要保证AccessKeyId，AccessKeySecret 和Security Token至少三十分钟内不过期。
        vodUploadCLient.start();

        // Shown right after start returns; onUploadStarted may show it again.
        MProgressDialog.showProgress(com.norravex.bhs.ui.ImGroupChatActivity.this, getLanguageString("a_moto_chat_send_up"));
    }

    /**
     * Code 1431 matches the camera request made in openCamera. Only the first grant result is
     * checked, since only the camera permission is requested. If it is granted, the camera opens
     * again; otherwise a dialog directs the user to the permission settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1431) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                PPermissionUtils.create(com.norravex.bhs.ui.ImGroupChatActivity.this)
                        .showSetPermissionDialog(getString(R.string.picker_str_camera_permission));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Takes a photo through the picker library, named by the current time in milliseconds, and
     * sends the first result to UploadImage. When the library asks for camera permission, the
     * request goes out with code 1431 on API 23 and above; below that, no request is made.
     */
    private void openCamera() {
        ImagePicker.takePhoto(com.norravex.bhs.ui.ImGroupChatActivity.this, System.currentTimeMillis() + "", true,
                new OnImagePickCompleteListener() {    //设置拍照返回的监听
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> result) {
                        if (result != null && result.size() > 0) {
                            UploadImage(result.get(0).getPath());
                        }
                    }
                }, new TakePhotoListener() {   //设置权限请求回调的监听
                    @Override
                    public void requestCamera() {   //如果使用拍照功能必须重写这个请求回调，向外请求并传递权限结果
                        // 这里可以不调用权限，部分高版本需要权限否则拍照不能返回
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(
                                    new String[]{Manifest.permission.CAMERA},
                                    1431
                            );
                        }
                    }
                });
    }


    /**
     * 创建调用系统相机待存入的图片uri
     */
    private Uri createImageUri() {
        // Inserts an empty image row into MediaStore and returns its URI. It uses external storage
        // when that is mounted and internal storage otherwise. The insert can return null if it
        // fails.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {// 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }


    /**
     * 创建保存图片的文件
     */
    private File createImageFile() throws IOException {
        // The file name is the local date and time to the second, with no extension, so two calls
        // within the same second give the same name. Returns null when the file's storage is not
        // mounted.
        String imageName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, imageName);
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }


    /**
     * Entry point for incoming group messages. The work moves to the UI thread because the adapter
     * and views must be changed there. A message for this topic is converted, added at the start,
     * and marked read if the window's decor view is visible. Messages for other topics are not
     * added, but the list still scrolls while a group is loaded.
     */
    public void onHandleMessage(ChatGroupMsg chatGroupMsg) {
        Log.v("onHandleMessage", chatGroupMsg.getBizType());

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (group != null) {
                    // equals is called on the incoming message's topic id, so that id must not be
                    // null.
                    if (chatGroupMsg.getTopicId().equals(group.getTopicId())) {
                        ImMessage imMessage = ImMessageUtils.imConvert(chatGroupMsg, group);
                        if (imMessage != null) {
                            imMessageMsgListAdapter.addToStart(imMessage, true);
                        }
                        //判断当前activity是否在前台
                        View decorView = getWindow().getDecorView();
                        int visibility = decorView.getVisibility();
                        if (visibility == View.VISIBLE) {
                            MsgHelper.setReadGroupMessage(com.norravex.bhs.ui.ImGroupChatActivity.this, chatGroupMsg.getTopicId());
                        }
                    }
                    scrollToBottom();
                }


            }
        });

    }

    /**
     * Adds the group menu items on top of the base class's menu and returns true so the menu is
     * shown.
     */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.im_group, menu);
        return true;
    }

    /**
     * Home hides the input and closes the screen. The more item opens group settings with both
     * ids, but only once the group has loaded. Returns true for every item.
     */
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        super.onOptionsItemSelected(item);
        int id = item.getItemId();
        if (id == android.R.id.home) {
            HideInputView();
            finish();
        }

        if (id == R.id.action_more) {
            if (group != null) {
                Intent intent = new Intent(com.norravex.bhs.ui.ImGroupChatActivity.this, com.norravex.bhs.ui.GroupSettingActivity.class);
                intent.putExtra("groupId", group.getId());
                intent.putExtra("topicId", group.getTopicId());
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }
        return true;
    }


    /**
     * Marks the topic read each time the screen comes back to the foreground, once the group has
     * loaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (group != null) {
            MsgHelper.setReadGroupMessage(com.norravex.bhs.ui.ImGroupChatActivity.this, group.getTopicId());
        }
    }

    /**
     * Teardown runs in this order: stop audio that is playing, release the wake lock, unregister
     * the headset receiver, then the sensor listener. All four share one try block, so an
     * exception in an earlier step skips the later ones.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }

        try {
            if (imMessageMsgListAdapter != null && imMessageMsgListAdapter.getMediaPlayer().isPlaying()) {
                imMessageMsgListAdapter.getMediaPlayer().stop();
            }
            setScreenOn();
            unregisterReceiver(mReceiver);
            mSensorManager.unregisterListener(this);
        } catch (Exception ignored) {
        }

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
