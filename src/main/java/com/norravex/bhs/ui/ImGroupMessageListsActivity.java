/*
 * Shows the group messages stored on the device for one topic and lets the user view, delete or,
 * as an admin, recall them. initData reads topic id, name, avatar and admin flag from the intent,
 * wires the list and loads it; pull-to-refresh reloads from the same local store. Tapping a row
 * opens a viewer chosen by the message's business type. Swiping reveals delete and, for admins,
 * recall; both remove the message from local storage, from the open group chat screen if there is
 * one, and from the list.
 */
package com.norravex.bhs.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.model.LocalImGroupMsg;
import com.norravex.bhs.ui.adapter.ImGroupMessageListsAdapter;
import com.norravex.bhs.utils.MsgHelper;
import com.norravex.bhs.utils.UserManager;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class ImGroupMessageListsActivity extends NewBaseActivity {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    private ImGroupMessageListsAdapter adapter;

    private Long topicId;
    private String topicName;
    private String topicAvatar;
    /**
     * Set in initData before the list is wired; the swipe menu creator and click listener both
     * read it when they run, so menu position 1 exists only for admins.
     */
    private boolean isAdmin = false;

    @Override
    public void initData() {
        setTitle(getLanguageString("a_moto_chat_set_his_mana"));

        // topicId defaults to 0 when the extra is missing.
        topicId = getIntent().getLongExtra("topicId", 0);
        topicName = getIntent().getStringExtra("topicName");
        topicAvatar = getIntent().getStringExtra("topicAvatar");
        isAdmin = getIntent().getBooleanExtra("isAdmin", false);

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getData();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // The three type checks are separate ifs, but the strings differ, so at most one runs; any
        // other business type does nothing on tap.
        recyclerView.setSwipeItemClickListener((itemView, position) -> {
            LocalImGroupMsg message = adapter.getData().get(position);

            if (message.getBizType().equals("PIC_FILE")) {
                // Previews only this message's image, at index 0, always loading the original and
                // hiding the download button.
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(message.getPayload())
                        .setShowDownButton(false)
                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                        .start();
            }

            if (message.getBizType().equals("AUDIO_FILE") || message.getBizType().equals("VIDEO_FILE")) {
                String url = message.getPayload();
                // Audio and video both go through the same player call, with the payload used as
                // the address to play.
                Reveal.getReveal().playVideo(url);
            }

            if (message.getBizType().equals("TEXT")) {
                // Text messages show their full payload in a dialog with a single confirm button.
                MessageDialog.show(this, getLanguageString("a_sy_tab_xx"), message.getPayload(), getLanguageString("a_base_call_confirm1"));
            }
        });

        adapter = new ImGroupMessageListsAdapter();
        recyclerView.setAdapter(adapter);

        // getData reads synchronously and dismisses this dialog at its start, so the spinner
        // closes as soon as the read begins.
        MProgressDialog.showProgress(this, getLanguageString("a_base_loading1"));
        getData();
    }

    /**
     * Reads the topic's messages through MsgHelper and sets each one's extra to the label the
     * adapter shows: a localized placeholder for picture, audio and video messages, and the
     * payload itself for text. The result is passed to setNewData whether or not it is empty, so a
     * reload always mirrors local storage.
     */
    private void getData() {
        refreshLayout.finishRefresh();
        MProgressDialog.dismissProgress();

        List<LocalImGroupMsg> messageDataList = MsgHelper.getImGroupMessageLists(this, topicId, false);
        if (messageDataList!=null && !messageDataList.isEmpty()) {
            for (LocalImGroupMsg item : messageDataList) {
                if (item.getBizType().equals("PIC_FILE")) {
                    item.setExtra(getLanguageString("a_moto_chat_set_his_img"));
                }
                if (item.getBizType().equals("AUDIO_FILE")) {
                    item.setExtra(getLanguageString("a_moto_chat_set_his_voice"));
                }
                if (item.getBizType().equals("VIDEO_FILE")) {
                    item.setExtra(getLanguageString("a_moto_chat_set_his_video"));
                }
                if (item.getBizType().equals("TEXT")) {
                    item.setExtra(item.getPayload());
                }
            }
        }
        adapter.setNewData(messageDataList);
    }

    /**
     * Builds the same right-hand menu for every row: delete always at position 0, recall appended
     * at position 1 only when isAdmin is true, each with width 250 and full row height.
     */
    SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        SwipeMenuItem deleteItem = new SwipeMenuItem(ImGroupMessageListsActivity.this).setBackground(R.color.actionSwipeMenu1).setText(getLanguageString("a_message_index_delete")).setTextColor(Color.WHITE).setWidth(250).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);

        if (this.isAdmin) {
            SwipeMenuItem rechallItem = new SwipeMenuItem(ImGroupMessageListsActivity.this).setBackground(R.color.actionSwipeMenu2).setText(getLanguageString("a_message_index_recall")).setTextColor(Color.WHITE).setWidth(250).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(rechallItem);
        }
    };

    /**
     * Closes the menu first, then acts only on the right-side menu, whose direction value is -1;
     * menuPosition follows the order items were added in mSwipeMenuCreator, so 0 is delete and 1
     * is recall.
     */
    SwipeMenuItemClickListener mMenuItemClickListener = bridge -> {
        bridge.closeMenu();
        int direction = bridge.getDirection(); // 左侧还是右侧菜单。
        int adapterPosition = bridge.getAdapterPosition(); // RecyclerView的Item的position。
        int menuPosition = bridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
        // -1: right-side menu
        if (direction == -1) {
            // The message and adapterPosition are captured here and used later, when the user
            // confirms in the dialog.
            LocalImGroupMsg imGroupMsg = adapter.getData().get(adapterPosition);
            if (menuPosition == 0) {
                MessageDialog.show(this, getLanguageString("a_sy_index_zhuxiu_title"), getLanguageString("a_moto_chat_set_his_delete_title"), getLanguageString("a_base_call_confirm1"), getLanguageString("a_base_call_cancel")).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        try {
                            // Deletes from the local store, then from the open chat screen, then
                            // the list row. If any step throws, the list is reloaded from storage
                            // so it matches what was actually removed, and the exception message
                            // is shown.
                            MsgHelper.DeleteGroupMessageByMsgId(ImGroupMessageListsActivity.this, imGroupMsg.getMsgId());
                            if (ImGroupChatActivity.getInstance() != null) {
                                ImGroupChatActivity.getInstance().deleteMessageByMsgId(imGroupMsg.getMsgId());
                            }
                            adapter.remove(adapterPosition);
                        } catch (Exception e) {
                            getData();
                            MessageDialog.show(ImGroupMessageListsActivity.this, getLanguageString("a_sy_index_zhuxiu_title"), String.valueOf(e.getMessage()), getLanguageString("a_base_call_confirm1"));

                        }
                        return false;
                    }
                });
            }
            if (this.isAdmin) {
                if (menuPosition == 1) {
                    MessageDialog.show(this, getLanguageString("a_sy_index_zhuxiu_title"), getLanguageString("a_moto_chat_set_his_recall_title"), getLanguageString("a_base_call_confirm1"), getLanguageString("a_base_call_cancel")).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            try {
                                // The recall notice is sent only when a user manager exists and
                                // its MIMC user is online; the local delete below runs either way.
                                if (UserManager.getInstance() != null && UserManager.getInstance().getMIMCUser().isOnline()) {
                                    // The recalled message's id goes out as the payload bytes with
                                    // business type RECALL, together with the topic id, name,
                                    // avatar and the sender's nickname.
                                    UserManager.getInstance().sendGroupMsg(topicId, topicName, topicAvatar, AichebaoApplication.getLoginUser().getNickName(), imGroupMsg.getMsgId().getBytes(), "RECALL", false, "");
                                }
                                MsgHelper.DeleteGroupMessageByMsgId(ImGroupMessageListsActivity.this, imGroupMsg.getMsgId());
                                if (ImGroupChatActivity.getInstance() != null) {
                                    ImGroupChatActivity.getInstance().deleteMessageByMsgId(imGroupMsg.getMsgId());
                                }
                                adapter.remove(adapterPosition);
                            } catch (Exception e) {
                                getData();
                                MessageDialog.show(ImGroupMessageListsActivity.this, getLanguageString("a_sy_index_zhuxiu_title"), String.valueOf(e.getMessage()), getLanguageString("a_base_call_confirm1"));

                            }
                            return false;
                        }
                    });
                }
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_im_message_lists;
    }
}
