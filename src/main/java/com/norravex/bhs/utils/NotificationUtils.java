/*
 * Builds and posts system notifications for incoming one-to-one and group chat messages, and turns
 * a tapped push message into the matching screen launch. Each chat entry point first drops
 * messages from the logged-in user's own IM account, maps the message type to display text and a
 * target activity, and wraps that activity in a PendingIntent. It then creates a short-lived
 * instance whose constructor registers a channel on Android 8.0+ and prepares a builder.
 * sendSingleLineNotification fills that builder through SettingBuilder and posts it under the
 * instance's id, so a later post with the same id replaces the earlier one. Sound and vibration
 * for the "CHAT" and "GROUP" channels follow the user switches in PreferencesManager.
 */
package com.norravex.bhs.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.model.ChatGroupMsg;
import com.norravex.bhs.model.ChatMsg;
import com.norravex.bhs.model.PushMessage;
import com.norravex.bhs.ui.CompanyDetailActivity;
import com.norravex.bhs.ui.CompanyEventsActivity;
import com.norravex.bhs.ui.EventsDetailActivity;
import com.norravex.bhs.ui.FriendsNewActivity;
import com.norravex.bhs.ui.ImGroupChatActivity;
import com.norravex.bhs.ui.ImUserChatActivity;
import com.norravex.bhs.activity.webview.AndroidWebInfoActivity;

import java.nio.charset.StandardCharsets;

public class NotificationUtils {

    /**
     * Used by SettingBuilder to load the large icon bitmap from resources.
     */
    private Context context;

    private NotificationManager manager;

    /**
     * Id handed to NotificationManager.notify; posting again with the same id replaces the
     * notification already showing.
     */
    private int notificationId;

    /**
     * Created in the constructor for the channel id given there, so every notification from this
     * instance goes to that channel.
     */
    private NotificationCompat.Builder builder;

    /**
     * Must complete before any send, because it creates the builder. On API 26+ the channel has to
     * exist before a notification posted to it can show.
     */
    private NotificationUtils(Context context, int notificationId, String channelId) {
        this.context = context;
        this.notificationId = notificationId;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // IMPORTANCE_HIGH lets messages appear as heads-up banners. The channel id is also the
            // first name, which the branches below replace with a readable one.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
            //如果使用中的设备支持通知灯,则说明此通知通道是需要显示灯光
            notificationChannel.setShowBadge(true);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            // VISIBILITY_PRIVATE hides the message text on a secure lock screen and shows only
            // that a notification arrived.
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            // "CHAT" and "GROUP" read the user's sound and vibration switches. Any other id always
            // gets a fixed sound and vibration.
            if((channelId.equals("CHAT"))) {//对话消息
                notificationChannel.setName("对话消息");
                //开启声音
                if (PreferencesManager.getInstance(context).getSocialMessageVoice()) {
                    notificationChannel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.im_message),
                            Notification.AUDIO_ATTRIBUTES_DEFAULT);
                } else {
                    // A null sound makes the channel silent.
                    notificationChannel.setSound(null, null);
                }
                //开启震动
                if (PreferencesManager.getInstance(context).getSocialMessageVibrate()) {
                    notificationChannel.enableVibration(true);
                    // Pattern {0, 200} means no delay, then 200 ms of vibration.
                    notificationChannel.setVibrationPattern(new long[]{0, 200});
                } else {
                    notificationChannel.enableVibration(false);
                }
            } else if(channelId.equals("GROUP")){//群组消息
                notificationChannel.setName("群组消息");
                //开启声音
                if (PreferencesManager.getInstance(context).getSocialMessageVoice()) {
                    notificationChannel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.im_message),
                            Notification.AUDIO_ATTRIBUTES_DEFAULT);
                } else {
                    notificationChannel.setSound(null, null);
                }
                //开启震动
                if (PreferencesManager.getInstance(context).getSocialMessageVibrate()) {
                    notificationChannel.enableVibration(true);
                    notificationChannel.setVibrationPattern(new long[]{0, 200});
                } else {
                    notificationChannel.enableVibration(false);
                }
            } else { //通知消息
                // Unlike the chat channels, this branch ignores the user's sound and vibration
                // preferences.
                notificationChannel.setName("通知消息");
                //开启声音
                notificationChannel.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.xiaoqi_message),
                        Notification.AUDIO_ATTRIBUTES_DEFAULT);
                //开启震动
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{0,200});
            }
            // Runs only on API 26+. On older versions channels do not exist, and the builder's
            // channel id has no effect.
            manager.createNotificationChannel(notificationChannel);
        }

        builder = new NotificationCompat.Builder(context, channelId);
    }

    /**
     * 监听notification设置属性
     */
    private void SettingBuilder(String tickerText, String title, String message, PendingIntent intent) {
        builder.setTicker(tickerText); //设置在通知栏显示的文字信息
        builder.setContentTitle(title); //设置在下拉通知栏内显示的通知标题
        builder.setContentText(message);//设置在通知栏内显示的通知内容
        builder.setContentIntent(intent);//监听notification
        builder.setColor(Color.BLUE);//设置通知小ICON背景色
        builder.setNumber(0);//显示数量
        builder.setSmallIcon(R.mipmap.logo); //小ICON
        // Decodes the logo bitmap again on every call; nothing is cached between notifications.
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo)); //大ICON
        builder.setWhen(System.currentTimeMillis());//设置发送的时间
        builder.setAutoCancel(true);//设置自动删除
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);//设置优先级为高
    }



    /**
     * 发送单行内容的通知
     *
     * @param tickerText  状态显示文字
     * @param title       通知栏标题
     * @param content     通知栏内容
     */
    private void sendSingleLineNotification(String tickerText, String title, String content, PendingIntent intent, String channelId) {
        SettingBuilder(tickerText, title, content, intent);
        Notification notify = builder.build();
        // Reusing notificationId means a newer message from the same sender or group replaces the
        // one already shown instead of adding another.
        manager.notify(notificationId, notify);
    }

    /**
     * 弹出对话通知
     */
    public static void show_notification(Context context, ChatMsg chatMsg){
        Intent  intent          = null;
        String  content         = "";
        int     id              = 0;

        //如果不是本人发的消息
        if(AichebaoApplication.getLoginUser() != null && !chatMsg.getFromAccount().equals(AichebaoApplication.getLoginUser().getUserImAccount())){
            switch (chatMsg.getBizType()) {
                case "TEXT"://文本
                    // Text messages carry their body as UTF-8 bytes, which are decoded here for
                    // display.
                    content = new String(chatMsg.getMsg().getPayload(), StandardCharsets.UTF_8);
                    intent = new Intent(context, ImUserChatActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses a chat screen already on top of the stack
                    // instead of stacking a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // The sender's account tells the chat screen which conversation to open.
                    intent.putExtra("toAccount", chatMsg.getFromAccount());
                    break;
                case "AUDIO_FILE"://语音文件
                    content = "[语音消息]";
                    intent = new Intent(context, ImUserChatActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("toAccount", chatMsg.getFromAccount());
                    break;
                case "VIDEO_FILE"://视频文件
                    content = "[视频消息]";
                    intent = new Intent(context, ImUserChatActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("toAccount", chatMsg.getFromAccount());
                    break;
                case "PIC_FILE"://图片文件
                    content = "[图片消息]";
                    intent = new Intent(context, ImUserChatActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("toAccount", chatMsg.getFromAccount());
                    break;
                // Friend requests open the request list and need no extras.
                case "FRIEND_REQUEST"://好友申请
                    content = "[新的好友申请]";
                    intent = new Intent(context, FriendsNewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    break;
                // Leaving the intent null skips posting entirely for unknown types.
                default:
                    content = "无消息内容";
                    intent = null;
                    break;
            }

            //如果有下拉提示的话
            if(intent != null){
                PendingIntent pendingIntent;
                // Uses uptime as the request code so each PendingIntent is distinct. With a shared
                // code, FLAG_UPDATE_CURRENT would overwrite the extras of an earlier notification
                // that points at another conversation.
                int requestId = (int) SystemClock.uptimeMillis();

                // FLAG_IMMUTABLE exists from API 23. From API 31 a mutability flag is required, so
                // newer devices always take this branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent = PendingIntent.getActivity(context, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                }else{
                    pendingIntent = PendingIntent.getActivity(context, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                // Keys the notification on the sender's user id, so all messages from one sender
                // collapse into one entry. For example, two messages from user 42 both use id 42.
                // A missing id falls back to 0, which all such senders share.
                if(chatMsg.getMsg().getFromUserId() != null){
                    id = chatMsg.getMsg().getFromUserId().intValue();
                }else{
                    id = 0;
                }
                NotificationUtils notify = new NotificationUtils(context, id, "CHAT");
                // Ticker is "nickname:content", the title is the nickname, and the body is the
                // content.
                notify.sendSingleLineNotification(String.format("%s:%s", chatMsg.getMsg().getFromNickname(), content), chatMsg.getMsg().getFromNickname()
                , content ,pendingIntent, "CHAT");
            }
        }
    }

    /**
     * 弹出群组通知
     */
    public static void show_notification_group(Context context, ChatGroupMsg chatMsg){
        Intent  intent          = null;
        String  content         = "";

        //如果不是本人发的消息
        if(AichebaoApplication.getLoginUser() != null && !chatMsg.getFromAccount().equals(AichebaoApplication.getLoginUser().getUserImAccount())){
            switch (chatMsg.getBizType()) {
                case "TEXT"://文本
                    content = new String(chatMsg.getMsg().getPayload(), StandardCharsets.UTF_8);
                    intent = new Intent(context, ImGroupChatActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // The topic id tells the group screen which group to open.
                    intent.putExtra("topicId", chatMsg.getTopicId());
                    break;
                case "AUDIO_FILE"://语音文件
                    content = "[语音消息]";
                    intent = new Intent(context, ImGroupChatActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("topicId", chatMsg.getTopicId());
                    break;
                case "VIDEO_FILE"://视频文件
                    content = "[视频消息]";
                    intent = new Intent(context, ImGroupChatActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("topicId", chatMsg.getTopicId());
                    break;
                case "PIC_FILE"://图片文件
                    content = "[图片消息]";
                    intent = new Intent(context, ImGroupChatActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("topicId", chatMsg.getTopicId());
                    break;
                default:
                    content = "无消息内容";
                    intent = null;
                    break;
            }

            //如果有下拉提示的话
            if(intent != null){
                PendingIntent pendingIntent;
                int requestId = (int) SystemClock.uptimeMillis();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent = PendingIntent.getActivity(context, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                }else{
                    pendingIntent = PendingIntent.getActivity(context, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                // Uses the topic id as the notification id, giving one entry per group, on the
                // "GROUP" channel.
                NotificationUtils notify = new NotificationUtils(context, chatMsg.getTopicId().intValue(), "GROUP");
                // The title is the group name and the body keeps the sender prefix, for example
                // "nickname:[图片消息]", so readers can tell who wrote.
                notify.sendSingleLineNotification(String.format("%s:%s", chatMsg.getMsg().getFromNickname(), content), chatMsg.getMsg().getFromTopicName()
                        , String.format("%s:%s", chatMsg.getMsg().getFromNickname(), content) ,pendingIntent, "CHAT");
            }
        }
    }

    /**
     * 点击Push消息跳转
     */
    public static void openPushActivity(Context context, PushMessage pushMessage){
        //如果消息为空则不跳转
        if(pushMessage == null){
            return;
        }

        try {
            if (MainActivity.getInstance() != null) {
                // Clears MainActivity's static pushMessage whenever MainActivity has an instance,
                // before the push is acted on.
                MainActivity.pushMessage = null;
            }
            // A null biz type throws here and ends in the catch below, so no screen opens.
            switch (pushMessage.getBizType()){
                case "EVENT":
                    Intent intentEvent = new Intent(context, EventsDetailActivity.class);
                    // Event ids are parsed as int; non-numeric data throws NumberFormatException,
                    // which is caught below and opens nothing.
                    intentEvent.putExtra("event_id", Integer.parseInt(pushMessage.getData()));
                    // NEW_TASK is needed because the context may not be an Activity, and starting
                    // an activity from a non-activity context requires it.
                    intentEvent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentEvent);
                    break;
                case "COMPANY":
                    Intent intentCompany = new Intent(context, CompanyDetailActivity.class);
                    // Company ids are parsed as long.
                    intentCompany.putExtra("company_id", Long.parseLong(pushMessage.getData()));
                    intentCompany.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentCompany);
                    break;
                case "COMPANY_EVENTS":
                    Intent intentCompanyEvents = new Intent(context, CompanyEventsActivity.class);
                    intentCompanyEvents.putExtra("company_id", Long.parseLong(pushMessage.getData()));
                    intentCompanyEvents.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentCompanyEvents);
                    break;
                case "NEW_FRIENDS":
                    Intent intentNewFriends = new Intent(context, FriendsNewActivity.class);
                    intentNewFriends.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentNewFriends);
                    break;
                case "URL":
                    Intent intentURL = new Intent(context, AndroidWebInfoActivity.class);
                    // The data string is passed through unparsed as the page address, with a fixed
                    // title.
                    intentURL.putExtra("url", pushMessage.getData());
                    intentURL.putExtra("title", "详情");
                    intentURL.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentURL);
                    break;
                case "CHAT":
                    Intent intentChat = new Intent(context, ImUserChatActivity.class);
                    // This path passes the numeric "user_id" extra, whereas the notification path
                    // passes "toAccount".
                    intentChat.putExtra("user_id", Long.parseLong(pushMessage.getData()));
                    intentChat.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentChat);
                    break;
                case "GROUP":
                    Intent intentGroup = new Intent(context, ImGroupChatActivity.class);
                    // Group pushes pass the id under "groupId", whereas the group notification
                    // passes "topicId".
                    intentGroup.putExtra("groupId", Long.parseLong(pushMessage.getData()));
                    intentGroup.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentGroup);
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            Log.v("openPushActivity", e.getMessage());
        }
    }
}
