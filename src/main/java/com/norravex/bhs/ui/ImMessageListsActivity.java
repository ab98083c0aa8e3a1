/*
 * Shows the locally stored chat messages for one IM account, given as the "toAccount" intent
 * extra, as a list where tapping a row opens its content and swiping a row reveals a delete
 * action. initData wires the pull-to-refresh layout, the swipe menu and the row clicks, then calls
 * getData. getData reads the messages synchronously through MsgHelper, sets each message's extra
 * by its bizType and hands the list to the adapter. The adapter's data list is the shared state:
 * the click and delete handlers index into it by adapter position. A delete removes the message
 * from local storage, then from the open chat screen if there is one, then from the list.
 */
package com.norravex.bhs.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.model.LocalImMsg;
import com.norravex.bhs.ui.adapter.ImMessageListsAdapter;
import com.norravex.bhs.utils.MsgHelper;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

/**
 * Im消息记录
 */
public class ImMessageListsActivity extends NewBaseActivity {


    /**
     * Filled by ImMessageListsActivity_ViewBinding; only pull-down refresh is used here.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    /**
     * Read once in initData and passed to MsgHelper on every reload; stays null when the extra is
     * absent.
     */
    private String toAccount;
    /**
     * Created in initData before the first getData call; getData replaces its whole data set and
     * both click listeners read rows from it by position.
     */
    private ImMessageListsAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_im_message_lists;
    }

    @Override
    public void initData() {

        setTitle(getLanguageString("a_moto_chat_set_his_mana"));

        toAccount = getIntent().getStringExtra("toAccount");

        // getData loads the list in a single call, so there is no further page to load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                getData();
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);//指定RecyclerView的布局方式;默认垂直线性布局
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);//设置创建器
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);//调用Item中Menu点击监听
        // The action depends on the row's bizType: PIC_FILE opens a full-screen preview of the
        // payload, AUDIO_FILE and VIDEO_FILE pass the payload to Reveal's player, TEXT shows the
        // payload in a dialog, and any other type does nothing.
        recyclerView.setSwipeItemClickListener((itemView, position) -> {
            LocalImMsg localImMsg = adapter.getData().get(position);
            if(localImMsg.getBizType().equals("PIC_FILE")){
                // The payload is the single image source, so index 0 is its only position;
                // downloading is hidden and the original is always loaded.
                ImagePreview.getInstance()
                        .setContext(this)
                        .setIndex(0)
                        .setImage(localImMsg.getPayload())
                        .setShowDownButton(false)
                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                        .start();
            }

            if(localImMsg.getBizType().equals("AUDIO_FILE") || localImMsg.getBizType().equals("VIDEO_FILE")){
                String payload = localImMsg.getPayload();
                Reveal.getReveal().playVideo(payload);
            }

            if(localImMsg.getBizType().equals("TEXT")){
                MessageDialog.show(this,
                        getLanguageString("a_sy_tab_xx"),
                        localImMsg.getPayload(),
                        getLanguageString("a_base_call_confirm1")
                );
            }

        });//设置Item点击


        adapter = new ImMessageListsAdapter();
        recyclerView.setAdapter(adapter);

        // Shown here and dismissed at the start of getData, so it only covers the span until that
        // synchronous call returns.
        MProgressDialog.showProgress(this, getLanguageString("a_base_loading1"));
        getData();
    }

    /**
     * Reloads the whole list from local storage and replaces the adapter data. The refresh
     * indicator and progress dialog are closed first because the read itself is synchronous. Each
     * message's extra is set to a localized label for PIC_FILE, AUDIO_FILE and VIDEO_FILE, and to
     * the payload itself for TEXT; other types keep their existing extra. A null or empty result
     * skips the labeling and is passed to setNewData as it is.
     */
    private void getData() {

        refreshLayout.finishRefresh();
        MProgressDialog.dismissProgress();

        List<LocalImMsg> imMessageLists = MsgHelper.getImMessageLists(ImMessageListsActivity.this, toAccount, false);

        if(imMessageLists != null && !imMessageLists.isEmpty()){
            for (LocalImMsg imMessageList : imMessageLists) {

                if(imMessageList.getBizType().equals("PIC_FILE")){
                    imMessageList.setExtra(getLanguageString("a_moto_chat_set_his_img"));
                }

                if(imMessageList.getBizType().equals("AUDIO_FILE")){
                    imMessageList.setExtra(getLanguageString("a_moto_chat_set_his_voice"));
                }

                if(imMessageList.getBizType().equals("VIDEO_FILE")){
                    imMessageList.setExtra(getLanguageString("a_moto_chat_set_his_video"));
                }

                if(imMessageList.getBizType().equals("TEXT")){
                    imMessageList.setExtra(imMessageList.getPayload());
                }
            }
        }

        adapter.setNewData(imMessageLists);
    }


    /**
     * Adds one delete item to the right-hand menu of every row, whatever its view type; as the
     * only item it has menu position 0, which the click listener checks.
     */
    SwipeMenuCreator mSwipeMenuCreator = (this_, rightMenu, viewType) -> {
        rightMenu.addMenuItem(
                new SwipeMenuItem(this)
                        .setBackground(R.color.actionSwipeMenu1)
                        .setText(getLanguageString("a_message_index_delete"))
                        .setTextColor(Color.WHITE)
                        .setWidth(250)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));// 添加菜单到侧滑菜单。

    };

    /**
     * Acts only on a right-side menu tap at position 0: it asks for confirmation and, on OK,
     * deletes the message at that adapter position.
     */
    SwipeMenuItemClickListener mMenuItemClickListener = menuBridge -> {
        // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
        menuBridge.closeMenu();
        // 左侧还是右侧菜单。
        int direction = menuBridge.getDirection();
        // RecyclerView的Item中的位置。
        int adapterPosition = menuBridge.getAdapterPosition();
        // 菜单在RecyclerView的Item中的Position。
        int menuPosition = menuBridge.getPosition();
        if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {

            // The message is captured before the dialog opens, so the OK handler deletes the row
            // that was swiped.
            LocalImMsg localImMsg = adapter.getData().get(adapterPosition);

            if (menuPosition == 0) {
                MessageDialog.show(this,
                        getLanguageString("a_sy_index_zhuxiu_title"),
                        getLanguageString("a_moto_chat_set_his_delete_title"),
                        getLanguageString("a_base_call_confirm1"),
                        getLanguageString("a_base_call_cancel")
                ).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        try {
                            // Order: delete from local storage first, then from the open chat
                            // screen if one exists, then remove the row here. On an exception the
                            // list is reloaded from storage and the error is shown.
                            MsgHelper.DeleteMessageByMsgId(ImMessageListsActivity.this, localImMsg.getMsgId());

                            if (ImUserChatActivity.getInstance() != null) {
                                ImUserChatActivity.getInstance().deleteMessageByMsgId(localImMsg.getMsgId());
                            }
                            adapter.remove(adapterPosition);
                        } catch (Exception e) {
                            // Reloading from storage makes the list match whatever part of the
                            // delete finished before the exception.
                            getData();
                            MessageDialog.show(ImMessageListsActivity.this, getLanguageString("a_sy_index_zhuxiu_title"), String.valueOf(e.getMessage()), getLanguageString("a_base_call_confirm1"));
                        }
                        return false;
                    }
                });
            }
        }
    };
}
