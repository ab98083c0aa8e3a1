package com.norravex.bhs.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.adapter.MerchantsAdapter;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.beans.MerchantsBean;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.controller.NetworkController;
import com.norravex.bhs.event.BaseEvent;
import com.norravex.bhs.event.LoginOutEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.LocalImGroupMsg;
import com.norravex.bhs.model.LocalImMsg;
import com.norravex.bhs.model.LocalImUser;
import com.norravex.bhs.model.MessageIndex;
import com.norravex.bhs.sputils.SpCarset;
import com.norravex.bhs.ui.CompanyDetailActivity;
import com.norravex.bhs.ui.EventsActivity;
import com.norravex.bhs.ui.FriendsAddActivity;
import com.norravex.bhs.ui.GroupCreateActivity;
import com.norravex.bhs.ui.ImGroupChatActivity;
import com.norravex.bhs.ui.ImUserChatActivity;
import com.norravex.bhs.ui.SocialSearchIndexActivity;
import com.norravex.bhs.ui.SystemMessageActivity0;
import com.norravex.bhs.ui.UserContactsActivity;
import com.norravex.bhs.ui.adapter.SocialMessageListsAdapter;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.MsgHelper;
import com.norravex.bhs.utils.StringUtils;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment implements OnRefreshListener {
    public static MessageFragment getInstance() {
        return instance;
    }

    private static MessageFragment instance;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_toolbar_title)
    TextView titleBar;

    @BindView(R.id.system_news)
    protected TextView system_news;//消息提示

    @BindView(R.id.friends_news)
    protected TextView friends_news;//消息提示

    @BindView(R.id.events_news)
    protected TextView events_news;//消息提示

    @BindView(R.id.icon_systemMessage_count)
    protected RoundMessageView icon_systemMessage_count;//消息数量

    @BindView(R.id.refreshLayout)
    protected RefreshLayout refreshLayout;

    @BindView(R.id.merchantsRecyclerView)
    RecyclerView merchantsRecyclerView;

    @BindView(R.id.search_bar)
    protected TextView search_bar;//搜索框

    @BindView(R.id.social_systemMessage)
    protected RelativeLayout social_systemMessage;//系统通知

    @BindView(R.id.social_friends)
    protected RelativeLayout social_friends;//车夫圈

    @BindView(R.id.social_events)
    protected RelativeLayout social_events;//动态

    @BindView(R.id.recyclerView)
    protected SwipeMenuRecyclerView recyclerView;

    protected SocialMessageListsAdapter adapter;

    private MessageIndex messageIndex;

    private MerchantsAdapter merchantsAdapter;

    public static final String KEY_TITLE = "key_title";

    public static final int REQUEST_CODE_SCAN = 0x01;
    private final String keyword = "";
    public MessageFragment() {
        // Required empty public constructor
    }
    public static List<String> MessageFragmentIndexList = new ArrayList<>();
    private boolean showCarFans = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void loadData() {


    }

    private void initAdapter() {
        showCarFans = SpCarset.getShowCheyou(getContext());
        if (showCarFans) {
            social_friends.setVisibility(View.VISIBLE);
        }else {
            social_friends.setVisibility(View.GONE);
        }
        adapter = new SocialMessageListsAdapter();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        merchantsAdapter = new MerchantsAdapter(R.layout.merchants_item_layout);
        merchantsRecyclerView.setLayoutManager(new LinearLayoutManager( getContext() ));
        merchantsRecyclerView.setAdapter(merchantsAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // 1. Enable the swipe menu item, this line of code is required.
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);

        // 2. Set the item click listener, if you did not execute this line of code, can not respond to the click of the menu.
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);

        // 3. Set the item click listener, if you did not execute this line of code, can not respond to the click of the item.

        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (position>=0){
                    LocalImUser imUser = adapter.getData().get(position);
                    switch (imUser.getType()){
                        case "chat_user":
                            ActivityOptionsCompat oo = ActivityOptionsCompat.makeCustomAnimation(requireActivity(),
                                    R.anim.in,
                                    R.anim.out);
                            Intent mIntent = new Intent(getActivity(), ImUserChatActivity.class);
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mIntent.putExtra("toAccount", imUser.getFromAccount());
                            ActivityCompat.startActivity(getActivity(), mIntent, oo.toBundle());
                            break;
                        case "chat_group":
                            ActivityOptionsCompat o = ActivityOptionsCompat.makeCustomAnimation(requireActivity(),
                                    R.anim.in,
                                    R.anim.out);
                            Intent intent = new Intent(getActivity(), ImGroupChatActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("topicId", Long.parseLong(String.valueOf(imUser.getFromAccount())));
                            ActivityCompat.startActivity(getActivity(), intent, o.toBundle());
                            break;
                        case "company":
                            ActivityOptionsCompat a = ActivityOptionsCompat.makeCustomAnimation(requireActivity(),
                                    R.anim.in,
                                    R.anim.out);
                            Intent mImIntent = new Intent(getActivity(), CompanyDetailActivity.class);
                            mImIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mImIntent.putExtra("company_id", Long.parseLong(String.valueOf(imUser.getFromAccount())));
                            ActivityCompat.startActivity(getActivity(), mImIntent, a.toBundle());
                            break;
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);

        search_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityOptionsCompat oo = ActivityOptionsCompat.makeCustomAnimation(requireActivity(),
                        R.anim.in,
                        R.anim.out);
                Intent mIntent = new Intent(getActivity(), SocialSearchIndexActivity.class);
                mIntent.putExtra("searchType", "contacts");
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ActivityCompat.startActivity(getActivity(), mIntent, oo.toBundle());
            }
        });


        social_systemMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(ConstantUrl.Token)) {
                    Reveal.getReveal().startLogin();
                    return;
                }

                if (icon_systemMessage_count != null) {
                    icon_systemMessage_count.setMessageNumber(0);
                    ((MainActivity) getActivity()).setTabNumber(false);
                }


                ActivityOptionsCompat oo = ActivityOptionsCompat.makeCustomAnimation(requireActivity(),
                        R.anim.in,
                        R.anim.out);
                Intent mIntent = new Intent(getActivity(), SystemMessageActivity0.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                ActivityCompat.startActivity(getActivity(), mIntent, oo.toBundle());


            }
        });

        social_events.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(ConstantUrl.Token)) {
                    Reveal.getReveal().startLogin();
                    return;
                }
                ActivityOptionsCompat oo = ActivityOptionsCompat.makeCustomAnimation(requireActivity(),
                        R.anim.in,
                        R.anim.out);
                Intent mIntent = new Intent(getActivity(), EventsActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ActivityCompat.startActivity(getActivity(), mIntent, oo.toBundle());
            }
        });

        merchantsAdapter.setCallBack(new MerchantsAdapter.CallBack() {
            @Override
            public void merchentDetail(MerchantsBean.CompanyEventsBean bean, String isCheck, int position) {
                Reveal.getReveal().startReadEssayWebView(bean.getLinkUrl(), bean.getThumb(),bean.getTitle(),1,0L,true,bean.getExternalLink());
                if ("0".equals(isCheck)) {
                    cancleRedBuble(bean.getId(), position);
                }
            }

            @Override
            public void merchentLista(long companyId) {
                Reveal.getReveal().startCompanyDetail(companyId);
            }
        });

    }


    // Loads the message index summary (system, friends and events news)
    public void getMessageIndex() {
        OkHttpUtils.get()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .url("https://api.example/prod-app/api/message/index")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.log("message index error===========" + e.getMessage(), 101);
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.log("message index response===========" + response, 101);
                        if (getActivity() == null) {
                            return;
                        }
                        BaseResponse<MessageIndex> result = JsonUtils.fromJson(response, new TypeToken<BaseResponse<MessageIndex>>() {
                        }.getType());
                        if (result != null) {
                            if (result.getCode() == 200) {
                                messageIndex = result.getData();

                                if(messageIndex.getIds()!=null) {
                                    MessageFragmentIndexList.clear();
                                    String[] ids = new String[messageIndex.getIds().size()];
                                    for (int i = 0; i < messageIndex.getIds().size(); i++) {
                                        ids[i] = "" + messageIndex.getIds().get(i);
                                        MessageFragmentIndexList.add("" + messageIndex.getIds().get(i));
                                    }
                                }


                                if(StringUtils.isNotEmpty(messageIndex.getSystemNews())){
                                    system_news.setText(Html.fromHtml(messageIndex.getSystemNews()));
                                    system_news.setVisibility(View.VISIBLE);
                                }else{
                                    system_news.setVisibility(View.GONE);
                                }

                                if(messageIndex.getSystemNew()>0){
                                    icon_systemMessage_count.setMessageNumber(messageIndex.getSystemNew());
                                    ((MainActivity) getActivity()).setTabNumber(true);
                                }else{
                                    icon_systemMessage_count.setMessageNumber(0);
                                    ((MainActivity) getActivity()).setTabNumber(false);
                                }


                                if(StringUtils.isNotEmpty(messageIndex.getFriendsNews())){
                                    friends_news.setText(Html.fromHtml(messageIndex.getFriendsNews()));
                                    friends_news.setVisibility(View.VISIBLE);
                                }else{
                                    friends_news.setVisibility(View.GONE);
                                }

                                if(StringUtils.isNotEmpty(messageIndex.getEventsNews())){
                                    events_news.setText(Html.fromHtml(messageIndex.getEventsNews()));
                                    events_news.setVisibility(View.VISIBLE);
                                }else{
                                    events_news.setVisibility(View.GONE);
                                }

                            } else {
                                icon_systemMessage_count.setMessageNumber(0);
                                ((MainActivity) getActivity()).setTabNumber(false);
                            }
                        } else {
                            ToastUtils.show(NowLanguage.getLanguageString("a_message_net_error"));
                        }
                    }
                });
    }


    public void getMerchants() {
        OkHttpUtils.post()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .url("https://api.example/prod-app/api/company/eventShow")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.log("message eventShow error===========" + e.getMessage(), 101);
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.log("message eventShow response===========" + response, 101);
                        BaseResponse<List<MerchantsBean>> result = JsonUtils.fromJson(response, new TypeToken<BaseResponse<List<MerchantsBean>>>() {
                        }.getType());
                        if (result != null && result.getData() != null) {
                            List<MerchantsBean> list = new ArrayList<>();
                            // leave out events of companies 29, 30 and 31
                            for (int i = 0; i < result.getData().size(); i++) {
                                if (result.getData().get(i).getCompanyEvents().getCompanyId() != 29
                                        && result.getData().get(i).getCompanyEvents().getCompanyId() != 30
                                        && result.getData().get(i).getCompanyEvents().getCompanyId() != 31) {
                                    list.add(result.getData().get(i));
                                }
                            }
                            merchantsAdapter.setNewData(list);
                        } else {
                            ToastUtils.show(result != null ? result.getMsg() : NowLanguage.getLanguageString("a_message_net_error"));
                        }
                    }
                });
    }


    public void cancleRedBuble(int id, int position) {
        Map<String, String> map = new LinkedHashMap();
        map.put("eventId", "" + id);

        OkHttpUtils.post()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .url("https://api.example/prod-app/api/company/cancelRedPoint").params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.log("cancelRedPoint error===========" + e.getMessage(), 101);
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.log("cancelRedPoint response===========" + response, 101);
                        BaseResponse result = JsonUtils.fromJson(response, new TypeToken<BaseResponse>() {
                        }.getType());
                        if (result.getCode() == 200) {
                            merchantsAdapter.setChecked(position);
                        }
                    }
                });
    }

    SwipeMenuCreator mSwipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
        if (viewType == 0) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity()).
                    setBackground(R.color.actionSwipeMenu1)
                    .setText(NowLanguage.getLanguageString("a_message_index_delete"))
                    .setTextColor(Color.WHITE)
                    .setWidth(250)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
        }
    };

    /**
     * Menu click event.
     */
    SwipeMenuItemClickListener mMenuItemClickListener = menuBridge -> {
        // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
        menuBridge.closeMenu();

        // 左侧还是右侧菜单：
        int direction = menuBridge.getDirection();
        // 菜单在RecyclerView的Item中的Position：
        int adapterPosition = menuBridge.getAdapterPosition();

        Utils.log("adapterPosition=============" + adapterPosition + ",direction=======" + direction, 101);

        if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
            deleteChat(adapterPosition);
        }
    };

    /*
     * 删除对话
     */
    private void deleteChat(int position) {
        LocalImUser imUser = adapter.getData().get(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(NowLanguage.getLanguageString("a_message_index_delete_des"));
        builder.setNegativeButton(NowLanguage.getLanguageString("a_base_call_cancel"), null);
        builder.setPositiveButton(NowLanguage.getLanguageString("a_base_call_confirm"), (DialogInterface.OnClickListener) (dialogInterface, i) -> {
            MProgressDialog.showProgress(getActivity(), NowLanguage.getLanguageString("a_base_submit"));
            NetworkController.deleteImUserByAccount(imUser.getType(), imUser.getFromAccount(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    MProgressDialog.dismissProgress();
                    ToastUtils.show(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    MProgressDialog.dismissProgress();
                    MsgHelper.deleteImUserByAccount(getActivity(), imUser.getType(), imUser.getFromAccount());
                    adapter.remove(position);
                }
            });
        });
        builder.show();
    }


    public void ReFreshImUserLists() {

        if (!showCarFans) {
            refreshLayout.finishRefresh();
            return;
        }
        List<LocalImUser> imUserList = MsgHelper.ImUserLists(getActivity());
        if (TextUtils.isEmpty(AichebaoApplication.getInstance().getToken())) {
            refreshLayout.finishRefresh();
            return;
        } else {
            if (imUserList == null) {
                getImUserFromServer();
            } else {
                refreshLayout.finishRefresh();
                adapter.setNewData(imUserList);
            }
        }
        ReFreshMessageCount();
        getMessageIndex();
        getMerchants();
    }

    private void getImUserFromServer() {
        Map<String, String> map = new LinkedHashMap();
        map.put("keyword", keyword);
        OkHttpUtils
                .post()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .params(map)
                .url("https://api.example/prod-app/api/message/chats")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MProgressDialog.dismissProgress();
                        refreshLayout.finishRefresh();
                        Utils.log("message chats error===========" + e.getMessage(), 101);
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.log("message chats response===========" + response, 101);
                        refreshLayout.finishRefresh(true);
                        MProgressDialog.dismissProgress();
                        BaseResponse<ArrayList<LocalImUser>> result = JsonUtils.fromJson(response, new TypeToken<BaseResponse<ArrayList<LocalImUser>>>() {
                        }.getType());
                        if (result != null) {
                            if (result.getCode() == 200) {
                                ArrayList<LocalImUser> list = result.getData();
                                adapter.setNewData(list);
                                MsgHelper.deleteImUserLists(getActivity());
                                MsgHelper.UpdateImUserLists(getActivity(), list);
                                ReFreshMessageCount();

                            } else {
                                adapter.setNewData(null);
                            }
                        } else {
                            ToastUtils.show(NowLanguage.getLanguageString("a_message_net_error"));
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    public void ReFreshMessageCount() {
        List<LocalImUser> imUserList = adapter.getData();
        if (!imUserList.isEmpty()) {
            for (LocalImUser imUser : imUserList) {
                if (imUser.getType().equals("chat_user")) {
                    int count = MsgHelper.getUnReadMessageCount(getActivity(), imUser.getFromAccount());
                    imUser.setNewCount(count);
                    LocalImMsg msg = MsgHelper.getLastMessage(getActivity(), imUser.getFromAccount());
                    if (msg != null) {
                        switch (msg.getBizType()) {
                            case "PIC_FILE":
                                imUser.setPayload("[" + NowLanguage.getLanguageString("a_message_type_img") + "]");
                                break;
                            case "AUDIO_FILE":
                                imUser.setPayload("[" + NowLanguage.getLanguageString("a_message_type_voice") + "]");
                                break;
                            case "VIDEO_FILE":
                                imUser.setPayload("[" + NowLanguage.getLanguageString("a_message_type_video") + "]");
                                break;
                            default:
                                imUser.setPayload(msg.getPayload());
                                break;
                        }
                    }


                } else if (imUser.getType().equals("chat_group")) {
                    int count = MsgHelper.getUnReadGroupMessageCount(getActivity(), Long.parseLong(imUser.getFromAccount()));
                    imUser.setNewCount(count);
                    LocalImGroupMsg msg = MsgHelper.getLastGroupMessage(getActivity(), Long.parseLong(imUser.getFromAccount()));
                    if (msg != null) {
                        switch (msg.getBizType()) {
                            case "PIC_FILE":
                                imUser.setPayload("[" + NowLanguage.getLanguageString("a_message_type_img") + "]");
                                break;
                            case "AUDIO_FILE":
                                imUser.setPayload("[" + NowLanguage.getLanguageString("a_message_type_voice") + "]");
                                break;
                            case "VIDEO_FILE":
                                imUser.setPayload("[" + NowLanguage.getLanguageString("a_message_type_video") + "]");
                                break;
                            default:
                                imUser.setPayload(msg.getPayload());
                                break;
                        }
                    }
                }
            }

            adapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        if (showCarFans) {
            inflater.inflate(R.menu.messages, menu);
            menu.findItem(R.id.action_user_contact).setTitle(NowLanguage.getLanguageString("a_message_tab_address_book"));
            menu.findItem(R.id.action_group_create).setTitle(NowLanguage.getLanguageString("a_moto_chat_set_creat_group_initiate"));
            menu.findItem(R.id.action_friends_add).setTitle(NowLanguage.getLanguageString("a_message_tab_friend_add"));
        }
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_user_contact) {
            ActivityOptionsCompat o = ActivityOptionsCompat.makeCustomAnimation(requireActivity(),
                    R.anim.in,
                    R.anim.out);
            Intent intent = new Intent(getActivity(), UserContactsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ActivityCompat.startActivity(getActivity(), intent, o.toBundle());
            return true;
        } else if (id == R.id.action_group_create) {
            ActivityOptionsCompat o = ActivityOptionsCompat.makeCustomAnimation(requireActivity(),
                    R.anim.in,
                    R.anim.out);
            Intent intent = new Intent(getActivity(), GroupCreateActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ActivityCompat.startActivity(getActivity(), intent, o.toBundle());
            return true;
        } else if (id == R.id.action_friends_add) {
            ActivityOptionsCompat o = ActivityOptionsCompat.makeCustomAnimation(requireActivity(),
                    R.anim.in,
                    R.anim.out);
            Intent intent = new Intent(getActivity(), FriendsAddActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ActivityCompat.startActivity(getActivity(), intent, o.toBundle());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        instance = this;
        titleBar.setText(NowLanguage.getLanguageString("a_sy_tab_xx"));
        search_bar.setHint(NowLanguage.getLanguageString("a_message_index_search"));
        setMyIcbText(R.id.icb_system_title, "a_message_index_system_title");
        setMyIcbText(R.id.car_friends_title, "a_sy_tab_cy");
        setHasOptionsMenu(true);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

        initAdapter();
        ReFreshImUserLists();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(BaseEvent event) {
        if ("ImLoginedTag".equals(event.getTag())) {
            ReFreshImUserLists();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(LoginOutEvent event) {
        Utils.log("MessageFragment loginout ===========", 119);
        List<LocalImUser> imUserList  = MsgHelper.ImUserLists(getActivity());
        adapter.setNewData(imUserList);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ReFreshImUserLists();
    }

}
