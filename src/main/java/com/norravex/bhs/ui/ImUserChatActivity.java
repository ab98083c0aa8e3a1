/*
 * Runs a one-to-one chat screen. It looks up the peer's profile over the network, fills a message
 * list adapter from locally stored history, and sends text, voice, image and video messages
 * through a server-side permission check before passing them to UserManager. Incoming messages
 * arrive through the static instance and onHandleMessage, which switches to the UI thread and
 * inserts them at the start of the list. Media is uploaded first: images are compressed and posted
 * as multipart, voice goes through an STS token and OssUtils, and video goes through an STS token
 * and the VOD upload client; the resulting URL becomes the message text. Most paths depend on the
 * shared userDetail field: sending, history loading, read marking and the settings menu do
 * nothing, or only show a toast, until a profile request has filled it. A proximity sensor, a wake
 * lock and a headset broadcast receiver together switch voice playback between speaker and
 * earpiece, and onDestroy releases them.
 */
package com.norravex.bhs.ui;

import android.Manifest;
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
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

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
import com.norravex.bhs.model.ChatMsg;
import com.norravex.bhs.model.DefaultUser;
import com.norravex.bhs.model.FileUpload;
import com.norravex.bhs.model.ImMessage;
import com.norravex.bhs.model.LocalImMsg;
import com.norravex.bhs.model.Msg;
import com.norravex.bhs.model.StsToken;
import com.norravex.bhs.model.UserDetail;
import com.norravex.bhs.util.ImageUtils;
import com.norravex.bhs.util.KeyBoardUtils;
import com.norravex.bhs.util.Utils;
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
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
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

/**
 * Implements OnTouchListener for touches on the chat view and SensorEventListener for the
 * proximity sensor; both listeners are registered on this activity in initData.
 */
public class ImUserChatActivity extends NewBaseActivity implements View.OnTouchListener, SensorEventListener {

    /**
     * Adapter
     */
    private MsgListAdapter<ImMessage> imMessageMsgListAdapter;

    private ChatView mChatView;
    /**
     * Public, and reset to 0 each time pull-to-refresh reloads the history.
     */
    public Long lastTimeStamp = 0L;

    /**
     * Peer's IM account from the launching Intent; when it is non-empty it takes precedence over
     * user_id for the profile lookup.
     */
    private String toAccount;
    /**
     * Replaced by a new list on every history load, so it holds only messages rebuilt from local
     * storage, not those later inserted with addToStart.
     */
    private List<ImMessage> imMessageList;

    /**
     * Null until a profile request returns code 200; sendMessage, LoadLocalMessages,
     * onHandleMessage, onResume and the settings menu all check it before doing their work.
     */
    private UserDetail userDetail;

    private final boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    private static final int REQUEST_SELECT_VIDEO_CODE = 0x0002;
    private String mCameraImagePath;
    private Uri mCameraUri;
    /**
     * getLongExtra falls back to 0 when the extra is missing, and that 0 is what
     * getUserInfoByUserId sends if toAccount is also empty.
     */
    private Long user_id;
    private static final String TAG = "ImUserChatActivity";

    // 单例
    private static ImUserChatActivity instance;

    /**
     * Returns the most recently initialised chat screen, or null once that screen is destroyed;
     * code outside the activity can reach onHandleMessage and deleteMessage this way, which is why
     * onHandleMessage posts its work to the UI thread itself.
     */
    public static ImUserChatActivity getInstance() {
        return instance;
    }

    private InputMethodManager mImm;
    private Window mWindow;

    /**
     * Sets up the screen in a fixed order: static instance and Intent extras, proximity sensor,
     * adapter, headset receiver, input listeners, and last the profile request that all message
     * work waits on.
     */
    @Override
    public void initData() {
        instance = this;
        user_id = getIntent().getLongExtra("user_id",0);
        toAccount = getIntent().getStringExtra("toAccount");

        // 当前输入法管理器
        mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 打开软键盘时候整个窗口会被压缩起来
        mWindow = this.getWindow();

        // 注册听筒监听
        registerProximitySensorListener();

        mChatView = findViewById(R.id.chat_view);
        imMessageList = new ArrayList<>();
        // Must run before the headset receiver is registered: ACTION_HEADSET_PLUG is a sticky
        // broadcast, so onReceive can fire right after registerReceiver, and it dereferences the
        // adapter.
        initMsgAdapter();

        // 注册耳机广播
        mReceiver = new HeadsetDetectReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(mReceiver, intentFilter);

        // 对聊天的事件处理
        mChatView.setOnTouchListener(this);

        mChatView.setMenuClickListener(new OnMenuClickListener() {

            @Override
            public boolean onSendTextMessage(CharSequence input) {

                // Empty input is dropped without sending, but the method still returns true in
                // both cases.
                if(StringUtils.isNotEmpty(input.toString())){
                    Utils.log("onSendTextMessage===========" + input.toString(),101);
                    sendMessage(input.toString(),"TEXT","");
                }
                return true;
            }

            public void onSendFiles(List<FileItem> list) {}
            public boolean switchToMicrophoneMode() {
                Utils.log("switchToMicrophoneMode===========",101);
                // Passes the menu's visibility to setMsgListHeight (true while the menu layout is
                // showing), then scrolls so the newest message stays in view.
                if(mChatView.getChatInputView().getMenuState() == View.VISIBLE){
                    mChatView.setMsgListHeight(true);
                }else{
                    mChatView.setMsgListHeight(false);
                }
                scrollToBottom();
                return true;
            }
            public boolean switchToGalleryMode() {return true;}
            public boolean switchToCameraMode() {return true;}
            public boolean switchToEmojiMode() {

                Utils.log("switchToEmojiMode==========",101);
                // Same height adjustment as microphone mode, applied when the emoji panel is
                // toggled.
                if(mChatView.getChatInputView().getMenuState() == View.VISIBLE){
                    mChatView.setMsgListHeight(true);
                }else{
                    mChatView.setMsgListHeight(false);
                }

                scrollToBottom();
                return true;
            }
        });

        mChatView.getChatInputView().getInputView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Utils.log("onTouch===========",101);
                // Touching the text field switches the list height to the false state before the
                // soft keyboard opens.
                mChatView.setMsgListHeight(false);
                // The scroll waits 200 ms so it runs after the layout has changed for the keyboard
                // rather than before.
                mChatView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollToBottom();
                    }
                },200);

                // Returning false lets the EditText still handle the touch, so it gains focus and
                // shows the keyboard.
                return false;
            }
        });

        mChatView.setRecordVoiceListener(new RecordVoiceListener() {
            @Override
            public void onStartRecord() {

                // Voice notes go into the app-specific "voice" directory, which is created on
                // first use if missing.
                String source = getExternalFilesDir("voice").getPath();
                File destDir = new File(source);
                if (!destDir.exists()){
                    destDir.mkdirs();
                }
                // Each recording gets a random UUID as its name, so two recordings never overwrite
                // each other in that directory.
                mChatView.setRecordVoiceFile(destDir.getPath(), UUID.randomUUID().toString());
            }

            @Override
            public void onFinishRecord(File voiceFile, int duration) {
                // The duration travels as the message extra, for example duration 7 becomes the
                // string "7" sent with the AUDIO_FILE message.
                UploadFile(voiceFile.getPath(),"voice",String.valueOf(duration));
            }

            @Override
            public void onCancelRecord() {

            }

            @Override
            public void onPreviewCancel() {

            }

            @Override
            public void onPreviewSend() {

            }
        });

        mChatView.setOnCameraCallbackListener(new OnCameraCallbackListener() {
            @Override
            public void onStartVideoRecord() {

            }

            @Override
            public void onFinishVideoRecord(String videoPath) {
            }

            @Override
            public void onCancelVideoRecord() {

            }

            @Override
            public void onTakePictureCompleted(String photoPath) {

                // Photos taken from the input view's camera follow the same compress-and-upload
                // path as gallery picks.
                UploadImage(photoPath);


            }
        });

        mChatView.getChatInputView().setCustomMenuClickListener(new CustomMenuEventListener() {
            @Override
            public boolean onMenuItemClick(String itemVID, MenuItem menuItem) {

                Utils.log("onMenuItemClick===============",101);
                // "IMAGE" opens a single-image gallery picker; "PHOTO" below opens the system
                // camera through ImagePicker.
                if (itemVID.equals("IMAGE")) {

                    // Max count is 1, which is why the completion handler only ever reads
                    // items.get(0).
                    ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                            .setMaxCount(1)//设置选择的最大数
                            .setColumnCount(4)//设置列数
                            .mimeTypes(MimeType.ofImage())//设置要加载的文件类型，可指定单一类型
                            .showCamera(false)//显示拍照按钮
                            .setPreview(true)     //是否开启预览功能
                            .setPreviewVideo(true) //是否开启预览视频模式，默认不开启
                            .setVideoSinglePick(true) //视频模式下，是否允许单选视频
                            .setSinglePickImageOrVideoType(true) //单选图片或视频
                            .setSinglePickWithAutoComplete(false) //点击图片时是否立即完成
                            .setOriginal(false) //默认原图
                            .setDefaultOriginal(false)
                            .setSelectMode(0) //图片视频是否可同时选择
                            .setMaxVideoDuration(20 * 60 * 1000)  //选择视频最大时长,预览模式下有效
                            .setMinVideoDuration(60 * 1000)       //选择视频的最小时长，预览模式下有效
                            .setLastImageList(null) //传入已选图片列表
                            .setShieldList(null) //传入需要屏蔽的图片列表
                            .pick(ImUserChatActivity.this, new OnImagePickCompleteListener() {
                                @Override
                                public void onImagePickComplete(ArrayList<ImageItem> items) {
                                         // A cancelled or empty pick delivers no items, and
                                         // nothing is uploaded.
                                         if(items != null && items.size() > 0){
                                             UploadImage(items.get(0).getPath());
                                         }

                                }
                            });
                }

                if(itemVID.equals("PHOTO")){

                    openCamera();
                }
                // Returning false for every item, including ones it handled.
                return false;
            }

            @Override
            public void onMenuFeatureVisibilityChanged(int menuState, String tabTag, MenuFeature menuFeature) {

                Log.v("",tabTag);
            }
        });

        // 对键盘事件的处理
        mChatView.getChatInputView().getInputView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                Utils.log("onKey==================",101);

                // Only the release of BACK restores the list height; the press half of the same
                // key is ignored so the change is not applied twice.
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    mChatView.setMsgListHeight(true);
                }

                // Scrolls on every key event so the newest message stays visible while typing;
                // returning false leaves the key to normal handling.
                scrollToBottom();
                return false;
            }
        });

        // Called last so all listeners are in place before setData starts loading history into the
        // adapter.
        getUserInfo();
    }

    /**
     * Chooses the lookup key: the IM account when the Intent supplied a non-empty toAccount,
     * otherwise the numeric user_id.
     */
    private void getUserInfo(){

        // 先判断是否 ImAccount 进来
        if(StringUtils.isNotNull(toAccount) && StringUtils.isNotEmpty(toAccount)){

            getUserInfoByImAccount();
        }else{

            getUserInfoByUserId();
        }
    }

    private void getUserInfoByUserId(){

        // The progress dialog is dismissed in both onError and onResponse, so it closes whether or
        // not the request succeeds.
        MProgressDialog.showProgress(this, getLanguageString("a_base_loading1"));
        NetworkController.getUserInfo(user_id, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                Utils.log("getUserInfoByUserId===========" + e.getMessage(),101);
                MProgressDialog.dismissProgress();
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Utils.log("getUserInfoByUserId onResponse===========" + response,119);
                MProgressDialog.dismissProgress();
                BaseResponse<UserDetail> baseResponse = JsonUtils.fromJson(response, new TypeToken<BaseResponse<UserDetail>>() {
                }.getType());

                if(baseResponse != null){
                    // Only code 200 stores the profile and triggers setData; every other path
                    // leaves userDetail null.
                    if(baseResponse.getCode() == 200){
                        userDetail = baseResponse.getData();
                        setData();
                    }else{
                        // A non-200 code shows the server's message in a dialog whose OK button
                        // closes the chat screen.
                        MessageDialog.show(ImUserChatActivity.this, getLanguageString("a_sy_index_zhuxiu_title"), baseResponse.getMsg(), getLanguageString("a_base_call_confirm1")).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                finish();
                                return false;
                            }
                        });
                    }
                }else{
                    // An unparseable body only shows a toast; the screen stays open with
                    // userDetail still null, so sending falls back to the send-error toast.
                    showToast(getLanguageString("a_message_net_error"));
                }
            }
        });

    }

    /**
     * Same handling as getUserInfoByUserId, but the profile is looked up by IM account.
     */
    private void getUserInfoByImAccount(){

        MProgressDialog.showProgress(this, getLanguageString("a_base_loading1"));

        NetworkController.getUserInfoByImAccount(toAccount, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.log("getUserInfoByImAccount =======" + e.getMessage(),101);
                MProgressDialog.dismissProgress();
                showToast(e.getMessage());

            }

            @Override
            public void onResponse(String response, int id) {

                Utils.log("getUserInfoByImAccount response =======" + response,119);
                MProgressDialog.dismissProgress();
                BaseResponse<UserDetail> baseResponse = JsonUtils.fromJson(response, new TypeToken<BaseResponse<UserDetail>>() {
                }.getType());

                if(baseResponse != null){
                    if(baseResponse.getCode() == 200){
                        userDetail = baseResponse.getData();
                        setData();
                    }else{

                        MessageDialog.show(ImUserChatActivity.this, getLanguageString("a_sy_index_zhuxiu_title"), baseResponse.getMsg(), getLanguageString("a_base_call_confirm1")).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                finish();
                                return false;
                            }
                        });
                    }
                }else{
                    showToast(getLanguageString("a_message_net_error"));
                }
            }
        });
    }

    private void setData(){

        // The title is the nickname passed through Html.fromHtml, so markup in it is rendered
        // rather than shown raw; the input view is disabled whenever getBlack() is true.
        if(userDetail != null){

            // 标题 ---> 昵称
            setTitle(String.format("%s", Html.fromHtml(userDetail.getNickName())));

            // 禁用输入框
            mChatView.getChatInputView().setEnabled(!userDetail.getBlack());
            // 显示历史消息
            LoadLocalMessages();

            // 设置会话已读
            MsgHelper.setReadMessage(this,userDetail.getUserImAccount());

            // 保证This之后，可以滚动到底部
            mChatView.setMsgListHeight(true);
            // The first scroll runs before the newly added history has been laid out, so it may
            // not reach the end.
            scrollToBottom();

            // Repeats the height change and scroll 100 ms later on the main thread, after the list
            // has laid out the loaded history.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mChatView.setMsgListHeight(true);
                    scrollToBottom();
                }
            },100);

        }
    }

    /**
     * Rebuilds the whole visible history from local storage for the current peer. finishRefresh
     * runs even when userDetail is null, so a pull-to-refresh spinner always stops.
     */
    public void LoadLocalMessages(){


        if(userDetail != null) {
            // Clearing first keeps a reload from duplicating messages already shown, for example
            // when pull-to-refresh calls this again.
            imMessageMsgListAdapter.clear();

            imMessageList = new ArrayList<>();

            List<LocalImMsg> localImMsgList = MsgHelper.getImMessageLists(this, userDetail.getUserImAccount(), true);

            if (localImMsgList != null && localImMsgList.size() > 0) {
                for (LocalImMsg localImMsg : localImMsgList) {

                    // Each stored row is rebuilt into the same ChatMsg and Msg shape that live
                    // messages use, so ImMessageUtils.imConvert can treat history and incoming
                    // traffic alike.
                    ChatMsg chatMsg = new ChatMsg();
                    chatMsg.setToAccount(localImMsg.getToAccount());
                    chatMsg.setBizType(localImMsg.getBizType());
                    chatMsg.setFromAccount(localImMsg.getFromAccount());
                    // Stored as an int flag; only the value 1 becomes a single chat.
                    chatMsg.setSingle(localImMsg.getIsSingle() == 1);
                    Msg msg = new Msg();
                    msg.setFromAvatar(localImMsg.getFromAvatar());
                    msg.setFromNickname(localImMsg.getFromNickname());
                    msg.setMsgId(localImMsg.getMsgId());
                    // The stored payload string is turned back into bytes with the platform
                    // default charset.
                    msg.setPayload(localImMsg.getPayload().getBytes());
                    msg.setTimestamp(localImMsg.getTimestamp());
                    msg.setVersion(localImMsg.getVersion());
                    msg.setExtra(localImMsg.getExtra());
                    chatMsg.setMsg(msg);

                    ImMessage imMessage = ImMessageUtils.imConvert(chatMsg, userDetail);

                    // Rows that imConvert cannot turn into an ImMessage come back as null and are
                    // skipped rather than shown.
                    if (imMessage != null) {
                        imMessageList.add(imMessage);
                    }

                }

                if (imMessageList != null) {
                    // The whole converted batch is handed over at once, in the order the helper
                    // returned it.
                    imMessageMsgListAdapter.addToEndChronologically(imMessageList);
                }
            }
        }
        // 结束滚动条
        mChatView.getRefreshLayout().finishRefresh();

        // For a non-friend who still has sends left, a tip carrying that remaining count is pushed
        // to the start, the same end that new messages use.
        if (userDetail != null && !userDetail.getFriend() && userDetail.getCanSendTotalCount() > 0) {
            ImMessage message = ImMessageUtils.getAddFriendTipsMessage(userDetail.getCanSendTotalCount(), userDetail.getUserId(), userDetail.getNickName(), userDetail.getAvatar());
            imMessageMsgListAdapter.addToStart(message, true);
        }
    }

    private SensorManager mSensorManager;
    private Sensor mSensor;
    /**
     * Created in registerProximitySensorListener, released and nulled by setScreenOn or by
     * onSensorChanged when nothing is playing, and recreated on demand by setScreenOff.
     */
    private PowerManager.WakeLock mWakeLock;
    private PowerManager mPowerManager;
    private HeadsetDetectReceiver mReceiver;

    /**
     * Registers this activity for proximity readings; any exception is printed and swallowed, so
     * the chat still opens on devices without the sensor or the service.
     */
    private void registerProximitySensorListener() {

        try {
            mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // A proximity wake lock turns the screen off while something is near the sensor; here
            // it is only created, and acquiring it is left to setScreenOff.
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "ImUserChatActivity");
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches voice playback by distance, but only while the adapter's player is playing and no
     * Bluetooth A2DP or wired headset is active.
     */
    public void onSensorChanged(SensorEvent sensorEvent) {

        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        try {
            // With headphones in use the earpiece/speaker switch is skipped entirely and the wake
            // lock is left as it is.
            if (audioManager.isBluetoothA2dpOn() || audioManager.isWiredHeadsetOn()) {
                return;
            }

            // 播放语音时根据距离切换听筒/扬声器
            if(imMessageMsgListAdapter.getMediaPlayer().isPlaying()){
                // A reading at or above the sensor's maximum range counts as far: playback goes
                // back to the 0 route and the screen is kept on.
                if (sensorEvent.values[0] >= mSensor.getMaximumRange()) {

                    imMessageMsgListAdapter.setAudioPlayByEarPhone(0);
                    setScreenOn();
                }else {
                    // Any closer reading passes 2 to the adapter, replays the current voice clip
                    // and turns the screen off through the wake lock.
                    imMessageMsgListAdapter.setAudioPlayByEarPhone(2);

                    // 听筒播放
                    ViewHolderController.getInstance().replayVoice();
                    setScreenOff();
                }
            }else {
                // When nothing is playing, a held lock is released and dropped so the screen
                // cannot stay blanked after playback ends.
                if(mWakeLock != null){
                    if (mWakeLock.isHeld()) {
                        mWakeLock.release();
                        mWakeLock = null;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forces the lock fully off no matter how many times it was acquired, then nulls it so
     * setScreenOff builds a fresh one.
     */
    private void setScreenOn() {
        if (mWakeLock != null) {

            // Every near reading calls acquire again, so with reference counting on, a single
            // release would not free the lock; turning counting off first makes this one release
            // final.
            mWakeLock.setReferenceCounted(false);
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    /**
     * Lazily recreates the lock when setScreenOn or the not-playing branch has nulled it, then
     * acquires it.
     */
    private void setScreenOff() {
        if (mWakeLock == null) {
            mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "ImUserChatActivity");
        }
        // The 10-minute timeout makes the system release the lock even if no far reading or
        // setScreenOn call ever comes.
        mWakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Forwards the plug state from ACTION_HEADSET_PLUG to the adapter.
     */
    private class HeadsetDetectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                if (intent.hasExtra("state")) {
                    // The platform sends 0 for unplugged and 1 for plugged; 0 is also the fallback
                    // if the value cannot be read.
                    int state = intent.getIntExtra("state", 0);
                    imMessageMsgListAdapter.setAudioPlayByEarPhone(state);
                }
            }
        }
    }

    /**
     * Builds the image loader and adapter, attaches click, long-click, avatar and refresh
     * handlers, and binds the adapter to the chat view.
     */
    private void initMsgAdapter() {

        // Bubble image bounds are 60 to 200 dp turned into pixels; at density 2 that gives 120 px
        // minimum and 400 px maximum on each side.
        final float density = getResources().getDisplayMetrics().density;
        final float MIN_WIDTH = 60 * density;
        final float MAX_WIDTH = 200 * density;
        final float MIN_HEIGHT = 60 * density;
        final float MAX_HEIGHT = 200 * density;

        ImageLoader imageLoader = new ImageLoader() {

            @Override
            public void loadAvatarImage(ImageView avatarImageView, String string) {
                try {
                    // Avatars show the default avatar while loading; loading exceptions are
                    // swallowed so one bad URL cannot break list binding.
                    Glide.with(ImUserChatActivity.this)
                            .load(string)
                            .apply(new RequestOptions().placeholder(R.mipmap.default_avatar))
                            .into(avatarImageView);
                }catch (Exception e){

                }
            }

            @Override
            public void loadImage(final ImageView imageView, String imgPath) {

                try {

                    // Uses the application context with a custom target, so the loaded bitmap is
                    // resized here before it reaches the view.
                    Glide.with(ImUserChatActivity.this.getApplicationContext())
                            .asBitmap()
                            .load(imgPath)
                            .apply(new RequestOptions().fitCenter().placeholder(R.mipmap.default_image))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap decodedBitmap, Transition<? super Bitmap> transition) {

                                    // 获得原始的大小
                                    int storedWidth = decodedBitmap.getWidth();
                                    int storedHeight = decodedBitmap.getHeight();
                                    float targetWidth;
                                    float targetHeight;

                                    // 分别讨论横纵屏的大小和设定的最大最小的大小比较，再以storedWidth为基准比例画图
                                    if (storedWidth > storedHeight) {
                                        // 横向图片
                                        targetWidth = storedWidth;
                                        // Landscape example at density 2: an 800x400 bitmap is
                                        // wider than 400, so height becomes max(400/800*400, 120)
                                        // = 200 and width 400.
                                        if (targetWidth > MAX_WIDTH) {
                                            // 想要图片横向缩到200dp
                                            targetHeight = Math.max(MAX_WIDTH / targetWidth * storedHeight, MIN_HEIGHT);
                                            targetWidth = MAX_WIDTH;
                                        } else if (targetWidth < MIN_WIDTH) {
                                            // 想要横向放大到60dp,纵向高度太小就放大到60dp
                                            targetHeight = Math.min(MIN_WIDTH / targetWidth * storedHeight, MAX_HEIGHT);
                                            targetWidth = MIN_WIDTH;
                                        } else {
                                            // Inside the bounds the aspect ratio is capped at 3,
                                            // for example 300x90 gives ratio 3.33, capped to 3, so
                                            // the height becomes 100 instead of 90.
                                            float ratio = targetWidth / storedHeight;
                                            if (ratio > 3) {
                                                ratio = 3;
                                            }
                                            targetHeight = targetWidth / ratio;
                                        }
                                    } else {
                                        //竖向图片
                                        targetHeight = storedHeight;
                                        // Portrait and square images use the height as the guide:
                                        // at density 2 a 300x600 bitmap becomes 400 high and
                                        // max(400/600*300, 120) = 200 wide.
                                        if (targetHeight > MAX_HEIGHT) {
                                            // 纵向缩到200dp
                                            targetWidth = Math.max(MAX_HEIGHT / targetHeight * storedWidth, MIN_WIDTH);
                                            targetHeight = MAX_HEIGHT;
                                        } else if (targetHeight < MIN_HEIGHT) {
                                            // 纵向放大到60dp
                                            targetWidth = Math.min(MIN_HEIGHT / targetHeight * storedWidth, MAX_WIDTH);
                                            // A short portrait image, for example 50x100 at
                                            // density 2, grows to height 120 and width
                                            // min(120/100*50, 400) = 60.
                                            targetHeight = MIN_HEIGHT;
                                        } else {
                                            // The same cap of 3 applies to tall images, so very
                                            // thin strips are widened rather than drawn at their
                                            // true proportions.
                                            float ratio = targetHeight / storedWidth;
                                            if (ratio > 3) {
                                                ratio = 3;
                                            }
                                            targetWidth = targetHeight / ratio;
                                        }
                                    }

                                    ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
                                    // Sizes are cut to whole pixels, so 200.7 becomes 200.
                                    imageParams.width = (int) targetWidth;
                                    imageParams.height = (int) targetHeight;

                                    imageView.setLayoutParams(imageParams);

                                    Matrix matrix = new Matrix();
                                    // Width and height scale separately, so a capped ratio
                                    // stretches the bitmap instead of cropping it.
                                    matrix.postScale(targetWidth / storedWidth, targetHeight / storedHeight);

                                    // Filtering is on, which smooths the scaled pixels; the
                                    // original decoded bitmap is left as it is and a new one is
                                    // shown.
                                    Bitmap newBmp = Bitmap.createBitmap(decodedBitmap, 0, 0, storedWidth, storedHeight, matrix, true);
                                    imageView.setImageBitmap(newBmp);

                                }
                            });

                } catch (Exception e) {

                }
            }

            @Override
            public void loadVideo(ImageView imageCover, String uri) {
                try {
                    // Video thumbnails take the frame at 5,000,000 microseconds (5 seconds in) and
                    // are decoded at 200x400 pixels.
                    Glide.with(ImUserChatActivity.this)
                            .asBitmap()
                            .load(uri)
                            .apply(new RequestOptions().frame(5000000).override(200, 400))
                            .into(imageCover);
                }catch (Exception e){

                }
            }
        };

        /**
         * hold 配置类
         */
        MsgListAdapter.HoldersConfig holdersConfig = new MsgListAdapter.HoldersConfig();

        // Every message listener below is attached to this adapter before setAdapter binds it to
        // the view.
        imMessageMsgListAdapter = new MsgListAdapter<>("0", holdersConfig, imageLoader);

        // 对消息的事件
        imMessageMsgListAdapter.setOnMsgClickListener(new MsgListAdapter.OnMsgClickListener<ImMessage>() {
            @Override
            public void onMessageClick(ImMessage message) {

                // Video bubbles, sent or received, play their media path, and only when that path
                // is non-empty.
                if(message.getType() == IMessage.MessageType.RECEIVE_VIDEO.ordinal() || message.getType() == IMessage.MessageType.SEND_VIDEO.ordinal()){
                    String videoPath = message.getMediaFilePath();
                    if (!TextUtils.isEmpty(videoPath)) {
                        Reveal.getReveal().playVideo(videoPath);
                    }
                }else if(message.getType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal() || message.getType() == IMessage.MessageType.SEND_IMAGE.ordinal()){

                    // Image bubbles open a single-image preview that always loads the original
                    // file and hides the download button.
                    ImagePreview.getInstance()
                            .setContext(ImUserChatActivity.this)
                            .setIndex(0)
                            .setImage(message.getMediaFilePath())
                            .setShowDownButton(false)
                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                            .start();
                }else if(message.getType() == IMessage.MessageType.EVENT.ordinal()){

                    // Event tips are matched on their text; this marker opens the peer's detail
                    // screen, while the one below sends a follow request. A text containing both
                    // markers triggers both actions.
                    if(message.getText().contains("加TA好友")){

                        Intent intent=new Intent(ImUserChatActivity.this,UserDetailActivity.class);
                        // CLEAR_TOP with SINGLE_TOP reuses an existing detail screen on the back
                        // stack instead of stacking another copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("user_id", userDetail.getUserId());
                        startActivity(intent);
                        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                    }

                    // The follow request posts the peer's id with the app's bearer token; on code
                    // 200 the local profile is marked as followed and the server's message is
                    // shown as a new event tip.
                    if(message.getText().contains("关注对方")){

                        Map<String, String> params = new LinkedHashMap<>();
                        params.put("userId",String.valueOf(userDetail.getUserId()));


                        OkHttpUtils.post()
                                .addHeader("Authorization",String.format("Bearer %s",AichebaoApplication.getInstance().getToken()))
                                .params(params)
                                .url("https://app.example/prod-app/api/user/follow")
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {

                                        Utils.log("follow==========" + e.getMessage(),101);
                                        ToastUtils.show(e.getMessage());
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {

                                        Utils.log("follow response==========" + response,119);

                                        BaseResponse<String> baseResponse = JsonUtils.fromJson(response, new TypeToken<BaseResponse<String>>() {
                                        }.getType());

                                        if(baseResponse != null){
                                            if(baseResponse.getCode() == 200){

                                                // Updating the local flag stops sendMessage from
                                                // inserting further follow prompts for this session.
                                                userDetail.setFollow(true);
                                                ImMessage message = ImMessageUtils.getEventMessage(baseResponse.getMsg(), userDetail.getUserId(), userDetail.getNickName(), userDetail.getAvatar());
                                                imMessageMsgListAdapter.addToStart(message, true);
                                            }else{

                                                showToast(baseResponse.getMsg());
                                            }
                                        }

                                    }
                                });
                    }
                }
            }
        });

        // 长按事件处理
        imMessageMsgListAdapter.setMsgLongClickListener(new MsgListAdapter.OnMsgLongClickListener<ImMessage>() {
            @Override
            public void onMessageLongClick(View view, ImMessage message) {

                // Long-press handling is delegated to ImMessageUtils, which receives this activity
                // along with the message.
                ImMessageUtils.ImChatMsgLongClickListener(ImUserChatActivity.this, message);
            }
        });

        // 头像点击事件
        imMessageMsgListAdapter.setOnAvatarClickListener(new MsgListAdapter.OnAvatarClickListener<ImMessage>() {
            @Override
            public void onAvatarClick(ImMessage message) {



                // The sender is cast to DefaultUser, so every message in this adapter must carry
                // that user type.
                DefaultUser user = (DefaultUser)message.getFromUser();

                ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(ImUserChatActivity.this, R.anim.in, R.anim.out);

                Intent intent;

                // The user's own avatar opens their portal; any other avatar opens that user's
                // detail screen with the id passed as "user_id".
                if(user.getId().equals(AichebaoApplication.getLoginUser().getUserId())){
                    intent = new Intent(ImUserChatActivity.this,UserPortalActivity.class);
                }else{
                    intent = new Intent(ImUserChatActivity.this,FriendsDetailActivity.class);
                    intent.putExtra("user_id",user.getId());
                }

                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | intent.FLAG_ACTIVITY_SINGLE_TOP);
                ActivityCompat.startActivity(ImUserChatActivity.this, intent, options.toBundle());
            }
        });

        imMessageMsgListAdapter.setMsgStatusViewClickListener(new MsgListAdapter.OnMsgStatusViewClickListener<ImMessage>() {
            @Override
            public void onStatusViewClick(ImMessage message) {


            }
        });

        // Pull-to-refresh reloads the entire local history rather than fetching an older page.
        mChatView.getRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                lastTimeStamp = 0L;
                imMessageMsgListAdapter.clear();
                LoadLocalMessages();
            }
        });

        imMessageMsgListAdapter.setOnLoadMoreListener(new MsgListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page, int totalCount) {

            }
        });

        // Binding happens only after every listener is set, so the first clicks already have
        // handlers.
        mChatView.setAdapter(imMessageMsgListAdapter);

        // Starts the list at position 0, the end that scrollToBottom also targets.
        imMessageMsgListAdapter.getLayoutManager().scrollToPosition(0);
    }

    /**
     * Position 0 is treated as the newest end, the same end that addToStart fills, so this shows
     * the latest message.
     */
    private void scrollToBottom() {
        mChatView.getMessageListView().scrollToPosition(0);
    }

    /**
     * A touch on the chat area closes the emoji/more panel and the keyboard and gives the list its
     * full height back.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        Utils.log("onTouch11==============",101);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ChatInputView mInputView = mChatView.getChatInputView();
                // 当弹出了表情/更多布局
                if (mInputView.getMenuState() == View.VISIBLE) {
                    mInputView.dismissMenuLayout();
                }

                // Always restores the list height, even when neither the panel nor the keyboard
                // was open.
                mChatView.setMsgListHeight(true);

                try {
                    View v1 = ImUserChatActivity.this.getCurrentFocus();
                    // The keyboard is hidden only when some view has focus; the window is then set
                    // to resize with the keyboard, and focus is cleared from the touched view.
                    if (mImm != null && v1 != null){
                        // 虚拟键盘隐藏
                        mImm.hideSoftInputFromWindow(v1.getWindowToken(), 0);
                        // 窗口随软键盘调整大小
                        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        // 清空焦点
                        v.clearFocus();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case MotionEvent.ACTION_UP:
                // Calling performClick on release keeps accessibility click events working for a
                // view that uses a touch listener.
                v.performClick();
                break;
            default:
                break;
        }
        // Returning false leaves the touch to normal handling, so scrolling the list still works.
        return false;
    }

    // 删除消息，真实的删除
    public void deleteMessage(ImMessage msg) {

        // Removes the message from the adapter only.
        imMessageMsgListAdapter.delete(msg);
    }


    // 按消息ID删除消息
    public void deleteMessageByMsgId(String msgId) {

        // Removes every adapter entry whose IM id equals msgId, so duplicates are removed too.
        List<ImMessage> list = imMessageMsgListAdapter.getMessageList();

        if(list != null && !list.isEmpty()){

            for (ImMessage model : list){

                // getImMsgId() must be non-null on every message, because equals is called on it.
                if(model.getImMsgId().equals(msgId)){

                    imMessageMsgListAdapter.delete(model);
                }
            }
        }
    }

    /**
     * Collapses all input UI before leaving the screen or starting an image upload: keyboard, then
     * menu panel, then list height.
     */
    private void HideInputView(){

        if(mChatView.getChatInputView().getInputView() != null){

            KeyBoardUtils.HideKeyboard(mChatView.getChatInputView().getInputView());
        }

        ChatInputView mInputView = mChatView.getChatInputView();
        // 当弹出了表情/更多布局
        if (mInputView.getMenuState() == View.VISIBLE) {
            mInputView.dismissMenuLayout();
        }

        mChatView.setMsgListHeight(true);
    }

    /**
     * Every outgoing message, whether text or an uploaded media URL, is first cleared with the
     * server for this peer, and only then handed to UserManager.
     */
    public void sendMessage(String text, String bizType, String extra) {

        if (userDetail != null && StringUtils.isNotEmpty(userDetail.getUserImAccount())) {
            // With no profile or an empty peer IM account, the server check is skipped and only
            // the send-error toast is shown.
            NetworkController.checkChatToImAccount(userDetail.getUserImAccount(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Utils.log("sendMessage error =======" + e.getMessage(),101);
                    showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {

                    Utils.log("sendMessage response =======" + response,119);
                    BaseResponse<String> baseResponse = JsonUtils.fromJson(response, new TypeToken<BaseResponse<String>>() {
                    }.getType());

                    if(baseResponse != null){
                        if(baseResponse.getCode() == 200){

                            // 关注弹窗
                            if (!userDetail.getFollow() && Integer.parseInt(baseResponse.getData()) <= 1 ) {
                                // Data must be a numeric string; while the user is not yet
                                // following, a value of 1 or less adds a follow prompt above the
                                // message being sent.
                                ImMessage message = ImMessageUtils.getFollowMessage(userDetail.getUserId(), userDetail.getNickName(), userDetail.getAvatar());
                                imMessageMsgListAdapter.addToStart(message, true);
                            }

                            // 正常发送消息
                            UserManager.getInstance().sendMsg(userDetail.getUserImAccount(), text.getBytes(), bizType, true, extra);
                            // Records the conversation in the recent-chats store with this text,
                            // biz type and the peer's name and avatar.
                            MsgHelper.setImUserLists(ImUserChatActivity.this, bizType, text, userDetail.getUserImAccount(), userDetail.getNickName(), userDetail.getAvatar(),AichebaoApplication.getLoginUser().getUserImAccount());
                        }else{

                            // The add-friend refusal still calls sendMsg, but with the flag set to
                            // false, after showing a tip built from the remaining send count.
                            if (baseResponse.getMsg().contains("加TA好友")) {
                                ImMessage message = ImMessageUtils.getSendFailMessage(userDetail.getCanSendTotalCount(), userDetail.getUserId(), userDetail.getNickName(), userDetail.getAvatar());
                                imMessageMsgListAdapter.addToStart(message, true);

                                UserManager.getInstance().sendMsg(userDetail.getUserImAccount(), text.getBytes(), bizType, false, extra);

                            }else if(baseResponse.getMsg().contains("抱歉")){

                                // Replies containing "抱歉" are shown only as a toast, and nothing
                                // is sent.
                                showToast(baseResponse.getMsg());
                            } else {

                                // Any other refusal text is shown in the chat as an event tip, and
                                // nothing is sent.
                                ImMessage message = ImMessageUtils.getEventMessage(baseResponse.getMsg(), userDetail.getUserId(), userDetail.getNickName(), userDetail.getAvatar());
                                imMessageMsgListAdapter.addToStart(message, true);
                            }
                        }
                    }else{
                        showToast(getLanguageString("a_message_net_error"));
                    }
                }
            });
        }else{
            showToast(getLanguageString("a_moto_chat_send_error"));
        }
    }

    /**
     * Fetches an STS token, uploads the local file through OssUtils, and sends the returned URL as
     * an AUDIO_FILE message with the extra passed through.
     */
    private void UploadFile(String imgPath,String filePath,String extra){

        NetworkController.aliyunSts(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                Utils.log("UploadFile error =======" + e.getMessage(),101);
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {

                Utils.log("UploadFile response =======",119);
                BaseResponse<StsToken> tokenInfo = JsonUtils.fromJson(response, new TypeToken<BaseResponse<StsToken>>() {
                }.getType());
                if (tokenInfo == null) {
                    showToast(getLanguageString("a_message_net_error"));
                } else if (tokenInfo.getCode() == 200) {

                    File file = new File(imgPath);
                    String fileName = file.getName();
                    // The object key is "upload/voice" joined directly to the file name, for
                    // example "abc.m4a" becomes "upload/voiceabc.m4a" with no separator.
                    String fileId = String.format("upload/voice%s", fileName);
                    String url = OssUtils.UploadFile(ImUserChatActivity.this, imgPath, fileId, tokenInfo.getData());

                    // The URL is sent through the same permission check as text, so a refused send
                    // leaves the uploaded file without a message.
                    sendMessage(url,"AUDIO_FILE",extra);
                }else{

                    showToast(tokenInfo.getMsg());
                }
            }
        });
    }

    // 先压缩，在上传服务器
    private void UploadImage(String path){


        // Compresses the picked or captured image, then posts it; input UI is collapsed first so
        // the progress dialog is not hidden behind the keyboard.
        HideInputView();

        ImageUtils.initZip(path, new IFileView() {

            public void success(Object object) {

                // The compression success callback delivers a File, and its absolute path is what
                // gets uploaded.
                File file = (File) object;
                PostImage(file.getAbsolutePath());
            }
            public void fail(String string) {
                ToastUtils.show(getLanguageString("a_moto_chat_luban_error") + string);
            }
        });

    }

    /**
     * Uploads the file as multipart field "file" under a progress dialog that is dismissed on both
     * outcomes.
     */
    private void PostImage(String path){

        MProgressDialog.showProgress(this, getLanguageString("a_moto_chat_send_up"));

        File file =  new File(path);
        OkHttpUtils.post()
                .addFile("file", path, file)
                .url("https://app.example/prod-app/api/common/upload")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.log("PostImage error============" + e.getMessage(),101);
                        MProgressDialog.dismissProgress();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Utils.log("PostImage response============" + response,119);
                        MProgressDialog.dismissProgress();
                        BaseResponse<FileUpload> baseResponse = JsonUtils.fromJson(response, new TypeToken<BaseResponse<FileUpload>>() {
                        }.getType());

                        if(baseResponse != null){
                            if(baseResponse.getCode() == 200){

                                FileUpload fileUploadData = baseResponse.getData();
                                // On code 200 the returned URL becomes the text of a PIC_FILE
                                // message with an empty extra.
                                sendMessage(fileUploadData.getUrl(),"PIC_FILE","");

                            }else{
                                showToast(baseResponse.getMsg());
                            }

                        }else{
                            showToast(getLanguageString("a_message_net_error"));
                        }
                    }
                });
    }

    /**
     * Same STS token step as voice upload, but the token goes to the VOD client instead of
     * OssUtils.
     */
    private void UploadVideo(String path){

        NetworkController.aliyunSts(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                Utils.log("UploadVideo error============" + e.getMessage(),101);
                showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {

                Utils.log("UploadVideo response============",119);
                BaseResponse<StsToken> tokenInfo = JsonUtils.fromJson(response, new TypeToken<BaseResponse<StsToken>>() {
                }.getType());
                if (tokenInfo == null) {
                    showToast(getLanguageString("a_message_net_error"));
                } else if (tokenInfo.getCode() == 200) {

                    // 上传点播
                    VODSVideoUpload(path, tokenInfo.getData());

                }else{
                    showToast(tokenInfo.getMsg());
                }
            }
        });
    }

    /**
     * Uploads one video file with the STS credentials and sends the resulting URL as a VIDEO_FILE
     * message when the upload succeeds.
     */
    private void VODSVideoUpload(String videoPath, StsToken tokenInfo) {

        // 上传视频
        VODUploadClient vodUploadClient = new VODUploadClientImpl(this.getApplicationContext());

        // Every failure or retry callback only dismisses the progress dialog, and no message is
        // sent for them.
        VODUploadCallback vodUploadCallback = new VODUploadCallback() {

            @Override
            public void onUploadSucceed(UploadFileInfo info) {

                MProgressDialog.dismissProgress();

                // The playable URL is the token's video domain followed directly by the uploaded
                // object key; the VodInfo user data becomes the message extra.
                String fileUrl = String.format("%s%s", tokenInfo.getVideoDomain(), info.getObject());
                sendMessage(fileUrl,"VIDEO_FILE",info.getVodInfo().getUserData());
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                MProgressDialog.dismissProgress();
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {

            }

            @Override
            public void onUploadTokenExpired() {
                // The dialog is closed before resuming, and the resume reuses the credentials of
                // this same token rather than fetching new ones.
                MProgressDialog.dismissProgress();
                // 用当前凭证恢复上传
                vodUploadClient.resumeWithToken(tokenInfo.getAccessKeyId(), tokenInfo.getAccessKeySecret(),
                        tokenInfo.getSecurityToken(), "3600");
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
            public void onUploadStarted(UploadFileInfo info) {

                MProgressDialog.showProgress(ImUserChatActivity.this, getLanguageString("a_moto_chat_send_up"));
            }
        };

        // The credentials and the "3600" expiry string must be set here before addFile and start.
        vodUploadClient.init(tokenInfo.getAccessKeyId(), tokenInfo.getAccessKeySecret(), tokenInfo.getSecurityToken(), "3600", vodUploadCallback);

        // Title, description and category are fixed for every upload; addFile queues the local
        // path and start begins the transfer.
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("标题信息");
        vodInfo.setDesc("描述信息");
        vodInfo.setCateId(1000220645);
        vodUploadClient.addFile(videoPath, vodInfo);
        vodUploadClient.start();

        // Shown right after start; onUploadStarted shows it again for the same upload.
        MProgressDialog.showProgress(this, getLanguageString("a_moto_chat_send_up"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1431 matches the request code used in openCamera; a grant reopens the camera, and a
        // denial points the user to the settings dialog.
        if (requestCode == 1431) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                PPermissionUtils.create(this)
                        .showSetPermissionDialog(getString(R.string.picker_str_camera_permission));
            }
        }
        // Other request codes are forwarded to the base activity unchanged.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Takes a photo and sends it through the same compress-and-upload path as gallery picks.
     */
    private void openCamera() {

        // The photo's name is the current time in milliseconds, so captures taken at different
        // times get different names.
        ImagePicker.takePhoto(this, "" + System.currentTimeMillis(), true, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> list) {

                if(list != null && list.size() > 0){
                    UploadImage(list.get(0).getPath());
                }

            }
        }, new TakePhotoListener() {
            @Override
            public void requestCamera() {
                // Runtime permission requests exist only from Android M; on older versions the
                // callback does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1431);
                }
            }
        });
    }

    /**
     * Inserts an empty image row into MediaStore, on external storage when it is mounted and on
     * internal storage otherwise, and returns the new row's URI.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * Builds a PNG file name of "icb_" plus a yyyyMMdd_HHmmss timestamp in the app's Pictures
     * directory, creating the directory if needed.
     */
    private File createImageFile() throws IOException {
        String imageName = "icb_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".png";

        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if(!storageDir.exists()){
            storageDir.mkdirs();
        }

        File file = new File(storageDir, imageName);

        String state = EnvironmentCompat.getStorageState(file);
        // Returns null unless that storage is mounted, so callers must check for null before
        // writing.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return file;
        }
        return null;
    }


    /**
     * May be called from any thread; the work runs on the UI thread and does nothing until the
     * profile has loaded.
     */
    public void onHandleMessage(ChatMsg chatMsg) {

        Log.v("onHandleMessage",chatMsg.getBizType());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if(userDetail != null) {

                    // Messages whose sender and receiver are the same account are ignored.
                    if (!chatMsg.getFromAccount().equals(chatMsg.getToAccount())) { // 不自己给自己发消息

                        // Only traffic from the current peer or from the logged-in user is added;
                        // messages from other conversations are left out of this list.
                        if (chatMsg.getFromAccount().equals(userDetail.getUserImAccount()) ||
                                chatMsg.getFromAccount().equals(AichebaoApplication.getLoginUser().getUserImAccount())) {
                            ImMessage message = ImMessageUtils.imConvert(chatMsg, userDetail);
                            if (message != null)
                                imMessageMsgListAdapter.addToStart(message, true);
                        }
                    }
                    // The conversation is marked read only while the window's decor view is
                    // visible.
                    if (getWindow().getDecorView().getVisibility() == View.VISIBLE) {
                        MsgHelper.setReadMessage(ImUserChatActivity.this,userDetail.getUserImAccount());
                    }

                    // Scrolls even when the message was filtered out.
                    scrollToBottom();
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.im_group, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The base handler runs first, and its result is ignored.
        super.onOptionsItemSelected(item);

        int id = item.getItemId();
        // Up/home collapses the input UI before closing the screen.
        if (android.R.id.home == id) {
            HideInputView();
            finish();
        }
        // The settings screen opens only after the profile has loaded, because it needs the peer's
        // user id.
        if(id == R.id.action_more) {

            if(userDetail != null) {
                Intent intent = new Intent(this, ImSettingActivity.class);
                intent.putExtra("user_id", userDetail.getUserId());
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
            }
        }

        // Returns true for every item, handled or not.
        return true;
    }

    /**
     * Marks the conversation read on every return to the screen; on the first resume, before the
     * profile response arrives, this step is skipped and setData marks it read instead.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // 设置读取
        if(userDetail != null){
            MsgHelper.setReadMessage(this,userDetail.getUserImAccount());
        }


    }

    /**
     * Clears the static instance and releases the player, wake lock, headset receiver and sensor
     * listener; failures are swallowed so teardown cannot crash.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only when it still points at this screen, so a newer chat
        // screen that replaced it stays reachable.
        if (instance == this) {
            instance = null;
        }

        try {

            if(imMessageMsgListAdapter != null){
                // A voice clip still playing is stopped so it does not keep sounding after the
                // screen is gone.
                if(imMessageMsgListAdapter.getMediaPlayer().isPlaying()){
                    imMessageMsgListAdapter.getMediaPlayer().stop();
                }
            }

            // Releases any wake lock still held, so the screen cannot stay blanked after leaving
            // the chat.
            setScreenOn();
            // Undoes the headset receiver and sensor registrations made in initData.
            unregisterReceiver(mReceiver);
            mSensorManager.unregisterListener(this);
        }catch (Exception e){

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Supplies the layout that holds the chat_view used in initData.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_im_user_chat;
    }
}
