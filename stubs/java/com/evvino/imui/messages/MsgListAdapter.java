// Small working replacement for the unserved chat UI library, written from the app's callers.
package com.evvino.imui.messages;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvino.imui.commons.ImageLoader;
import com.evvino.imui.commons.models.IMessage;
import com.evvino.imui.commons.models.IUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat rows, newest first: position 0 is the newest message, drawn at the bottom of a bottom-up
 * list. Sent messages (SEND_* types) sit on the right, received ones on the left, EVENT notices
 * (HTML) in the middle. Voice messages play on tap.
 */
public class MsgListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<MsgListAdapter.Row> {

    /** Rows are built in code, so there is nothing to configure. */
    public static class HoldersConfig {
    }

    public interface OnMsgClickListener<MESSAGE extends IMessage> {
        void onMessageClick(MESSAGE message);
    }

    public interface OnMsgLongClickListener<MESSAGE extends IMessage> {
        void onMessageLongClick(View view, MESSAGE message);
    }

    public interface OnAvatarClickListener<MESSAGE extends IMessage> {
        void onAvatarClick(MESSAGE message);
    }

    public interface OnMsgStatusViewClickListener<MESSAGE extends IMessage> {
        void onStatusViewClick(MESSAGE message);
    }

    /** Called when the oldest loaded message scrolls into view. */
    public interface OnLoadMoreListener {
        void onLoadMore(int page, int totalCount);
    }

    private static final int TYPE_EVENT = 0;
    private static final int TYPE_RECEIVE = 1;
    private static final int TYPE_SEND = 2;

    private final ImageLoader imageLoader;
    private final List<MESSAGE> items = new ArrayList<>();
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private RecyclerView.LayoutManager layoutManager;
    private Context context;
    private boolean earPhone;
    private int page;
    private int loadedCount = -1;
    private OnMsgClickListener<MESSAGE> msgClickListener;
    private OnMsgLongClickListener<MESSAGE> msgLongClickListener;
    private OnAvatarClickListener<MESSAGE> avatarClickListener;
    private OnMsgStatusViewClickListener<MESSAGE> statusViewClickListener;
    private OnLoadMoreListener loadMoreListener;

    public MsgListAdapter(String senderId, HoldersConfig holdersConfig, ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
    }

    /** Adds the newest message at the bottom. */
    public void addToStart(MESSAGE message, boolean scroll) {
        items.add(0, message);
        notifyItemInserted(0);
        if (scroll && layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
    }

    /** Adds older messages above the loaded ones; the list is in time order, oldest first. */
    public void addToEndChronologically(List<MESSAGE> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        int start = items.size();
        for (int i = messages.size() - 1; i >= 0; i--) {
            items.add(messages.get(i));
        }
        notifyItemRangeInserted(start, messages.size());
    }

    public void clear() {
        items.clear();
        loadedCount = -1;
        notifyDataSetChanged();
    }

    public void delete(MESSAGE message) {
        int index = items.indexOf(message);
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    /** A copy, newest first, so callers may delete while walking it. */
    public List<MESSAGE> getMessageList() {
        return new ArrayList<>(items);
    }

    /** Set when the adapter is attached to its list. */
    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /** 0 plays voice on the speaker; any other state (earpiece, headset plugged in) does not. */
    public void setAudioPlayByEarPhone(int state) {
        earPhone = state != 0;
        if (context != null) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(earPhone ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(!earPhone);
        }
    }

    public void setOnMsgClickListener(OnMsgClickListener<MESSAGE> listener) {
        msgClickListener = listener;
    }

    public void setMsgLongClickListener(OnMsgLongClickListener<MESSAGE> listener) {
        msgLongClickListener = listener;
    }

    public void setOnAvatarClickListener(OnAvatarClickListener<MESSAGE> listener) {
        avatarClickListener = listener;
    }

    public void setMsgStatusViewClickListener(OnMsgStatusViewClickListener<MESSAGE> listener) {
        statusViewClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    void playVoice(String path) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(earPhone ? AudioAttributes.USAGE_VOICE_COMMUNICATION : AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
            ViewHolderController.getInstance().setPlaying(this, path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toggleVoice(String path) {
        if (path == null) {
            return;
        }
        if (mediaPlayer.isPlaying() && path.equals(ViewHolderController.getInstance().getPlayingPath())) {
            mediaPlayer.stop();
            ViewHolderController.getInstance().setPlaying(null, null);
        } else {
            playVoice(path);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true));
        }
        layoutManager = recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy == 0 || loadMoreListener == null || !(layoutManager instanceof LinearLayoutManager)
                        || items.isEmpty() || loadedCount == items.size()) {
                    return;
                }
                if (((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == items.size() - 1) {
                    loadedCount = items.size();
                    loadMoreListener.onLoadMore(++page, items.size());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        IMessage.MessageType type = typeOf(items.get(position));
        if (type == IMessage.MessageType.EVENT) {
            return TYPE_EVENT;
        }
        return type != null && type.name().startsWith("SEND") ? TYPE_SEND : TYPE_RECEIVE;
    }

    private static IMessage.MessageType typeOf(IMessage message) {
        int type = message.getType();
        IMessage.MessageType[] values = IMessage.MessageType.values();
        return type >= 0 && type < values.length ? values[type] : null;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(parent.getContext(), viewType);
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        final MESSAGE message = items.get(position);
        String time = message.getTimeString();
        row.time.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        row.time.setText(time);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMessage.MessageType type = typeOf(message);
                if (type == IMessage.MessageType.SEND_VOICE || type == IMessage.MessageType.RECEIVE_VOICE) {
                    toggleVoice(message.getMediaFilePath());
                }
                if (msgClickListener != null) {
                    msgClickListener.onMessageClick(message);
                }
            }
        };
        View.OnLongClickListener longClick = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (msgLongClickListener != null) {
                    msgLongClickListener.onMessageLongClick(v, message);
                }
                return true;
            }
        };
        if (row.event != null) {
            row.event.setText(Html.fromHtml(message.getText() == null ? "" : message.getText()));
            row.event.setOnClickListener(click);
            return;
        }
        IUser user = message.getFromUser();
        imageLoader.loadAvatarImage(row.avatar, user == null ? null : user.getAvatarFilePath());
        row.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (avatarClickListener != null) {
                    avatarClickListener.onAvatarClick(message);
                }
            }
        });
        row.bubble.setOnClickListener(click);
        row.bubble.setOnLongClickListener(longClick);
        row.status.setVisibility(message.getMessageStatus() == IMessage.MessageStatus.SEND_FAILED ? View.VISIBLE : View.GONE);
        row.status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statusViewClickListener != null) {
                    statusViewClickListener.onStatusViewClick(message);
                }
            }
        });
        IMessage.MessageType type = typeOf(message);
        boolean image = type == IMessage.MessageType.SEND_IMAGE || type == IMessage.MessageType.RECEIVE_IMAGE;
        boolean video = type == IMessage.MessageType.SEND_VIDEO || type == IMessage.MessageType.RECEIVE_VIDEO;
        boolean voice = type == IMessage.MessageType.SEND_VOICE || type == IMessage.MessageType.RECEIVE_VOICE;
        row.text.setVisibility(image || video ? View.GONE : View.VISIBLE);
        row.image.setVisibility(image || video ? View.VISIBLE : View.GONE);
        row.play.setVisibility(video ? View.VISIBLE : View.GONE);
        row.text.setMinWidth(0);
        if (image) {
            imageLoader.loadImage(row.image, message.getMediaFilePath());
        } else if (video) {
            imageLoader.loadVideo(row.image, message.getMediaFilePath());
        } else if (voice) {
            long seconds = message.getDuration();
            row.text.setText(row.sent ? seconds + "\" 🔊" : "🔊 " + seconds + "\"");
            row.text.setMinWidth(row.dp(60 + 2 * (int) Math.min(seconds, 60)));
        } else {
            row.text.setText(message.getText());
        }
    }

    static class Row extends RecyclerView.ViewHolder {
        final boolean sent;
        final TextView time;
        TextView event;
        ImageView avatar;
        FrameLayout bubble;
        TextView text;
        ImageView image;
        TextView play;
        TextView status;

        Row(Context context, int viewType) {
            super(new LinearLayout(context));
            sent = viewType == TYPE_SEND;
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setPadding(dp(10), dp(6), dp(10), dp(6));
            time = new TextView(context);
            time.setTextColor(0xFF999999);
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            root.addView(time, wrap(Gravity.CENTER_HORIZONTAL));
            if (viewType == TYPE_EVENT) {
                event = new TextView(context);
                event.setTextColor(0xFF666666);
                event.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                event.setPadding(dp(10), dp(4), dp(10), dp(4));
                event.setBackground(round(0xFFE8E8E8));
                root.addView(event, wrap(Gravity.CENTER_HORIZONTAL));
                return;
            }
            LinearLayout line = new LinearLayout(context);
            line.setGravity(sent ? Gravity.END : Gravity.START);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            avatar = new ImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bubble = new FrameLayout(context);
            bubble.setBackground(round(sent ? 0xFF387CF7 : Color.WHITE));
            bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
            text = new TextView(context);
            text.setTextColor(sent ? Color.WHITE : 0xFF333333);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setMaxWidth(dp(240));
            bubble.addView(text);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bubble.addView(image, new FrameLayout.LayoutParams(dp(120), dp(120)));
            play = new TextView(context);
            play.setText("▶");
            play.setTextColor(Color.WHITE);
            play.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            bubble.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            status = new TextView(context);
            status.setText("!");
            status.setGravity(Gravity.CENTER);
            status.setTextColor(Color.WHITE);
            status.setBackground(round(Color.RED));
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(40), dp(40));
            LinearLayout.LayoutParams bubbleParams = wrap(Gravity.TOP);
            bubbleParams.setMargins(dp(8), 0, dp(8), 0);
            LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(dp(20), dp(20));
            statusParams.gravity = Gravity.CENTER_VERTICAL;
            if (sent) {
                line.addView(status, statusParams);
                line.addView(bubble, bubbleParams);
                line.addView(avatar, avatarParams);
            } else {
                line.addView(avatar, avatarParams);
                line.addView(bubble, bubbleParams);
                line.addView(status, statusParams);
            }
        }

        private LinearLayout.LayoutParams wrap(int gravity) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = gravity;
            return params;
        }

        private GradientDrawable round(int color) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            drawable.setCornerRadius(dp(6));
            return drawable;
        }

        int dp(float value) {
            return (int) (value * itemView.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
