/*
 * Shows one event at the top of a comment list, loads its comments page by page, and lets the user
 * post comments and like them. The event record is always fetched first. On success it becomes the
 * adapter's head, and only then is a comment page requested, so refresh, load-more and the first
 * load all go from getHeadData to getComments. mCommentsList is shared with the adapter and merged
 * in place. Each request callback hides the loading overlay and ends the refresh or load-more
 * indicator through finishLoading. On exit, finish hands the head event's like state, like count
 * and comment count back to the caller.
 */
package com.norravex.bhs.activity.events;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.ShareDetailAdapter;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.beans.EventsExtensionType1Beans;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.model.EventsComment;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.EventsApi;
import com.norravex.bhs.ui.FriendsDetailActivity;
import com.norravex.bhs.ui.UserPortalActivity;
import com.norravex.bhs.util.KeyBoardUtils;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.PageNumUtils;
import com.norravex.bhs.utils.StringUtils;
import com.norravex.bhs.widget.dialog.BaseNiceDialog;
import com.norravex.bhs.widget.dialog.NiceDialog;
import com.norravex.bhs.widget.dialog.ViewConvertListener;
import com.norravex.bhs.widget.dialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 活动详情评论
 *
 */
public class ShareDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, ShareDetailAdapter.onRecyclerViewListener{

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.event_commnt)
    EditText event_commnt;
    @BindView(R.id.sendTv)
    TextView sendTv;
    @BindView(R.id.forword)
    TextView forword;

    @BindView(R.id.detail_loading)
    FrameLayout detail_loading;

    /**
     * Page size sent with each comment request and used to detect the last page. With 10, a page
     * of fewer than 10 comments ends load-more.
     */
    private int pageSize=10;

    private ShareDetailAdapter shareDetailAdapter;
    /**
     * The adapter gets this list by reference in initView. getComments clears or merges it and
     * onLookLike edits it, and each then calls notifyDataSetChanged.
     */
    private List<EventsComment> mCommentsList = new ArrayList<>();
    /**
     * Taken from the launching intent, or 0 when the extra is absent. It is sent with every head,
     * comment and post request and returned in finish.
     */
    private long event_id;
    private int share_type=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_detail);
        ButterKnife.bind(this);
        setMyIcbText(R.id.share_detail_title, "a_event_share_title");
        event_commnt.setHint(NowLanguage.getLanguageString("a_moto_detail_comment_hint"));
        sendTv.setText(NowLanguage.getLanguageString("a_moto_detail_comment_send"));

        // The extras are read before initData, because the first request already sends event_id.
        event_id=getIntent().getLongExtra("event_id",0);
        share_type=getIntent().getIntExtra("share_type",1);

        // The client must be built before initData, which sends a request through service at once.
        // RetrofitHelper supplies the OkHttp client with the Bearer header, and Gson parses the
        // responses.
        service = new Retrofit.Builder()
                .baseUrl("https://api.example/prod-app/api/")
                .client(RetrofitHelper.getOkHttpClientHaveBearerheader())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(EventsApi.class);

        initView();
        initData();
        AichebaoApplication.getUserLocation().getLat().doubleValue();
    }
    /**
     * Assigned in onCreate and null before that, so no request can run earlier.
     */
    private EventsApi service;

    public void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Passing this activity as the listener sends row actions back to onToUser, onLookLike,
        // onLookAddComments and onToDetailById.
        shareDetailAdapter = new ShareDetailAdapter(ShareDetailActivity.this, mCommentsList,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(shareDetailAdapter);

        // Touching the list hides the keyboard, clears any typed comment and restores the hint.
        // Returning false lets the RecyclerView still receive the touch and scroll.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event_commnt!=null){
                    KeyBoardUtils.HideKeyboard(event_commnt);
                    event_commnt.setHint(NowLanguage.getLanguageString("a_moto_detail_comment_hint"));
                    event_commnt.setText("");
                }
                return false;
            }
        });
        forword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forwordDetail();
            }
        });

        /**评论输入框改变的时候的监听**/
        event_commnt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            // This only switches the send button between its enabled and disabled backgrounds. A
            // tap still reaches addComment, which rejects empty input itself.
            @Override
            public void afterTextChanged(Editable txt) {
                if (TextUtils.isEmpty(txt.toString())) {
                    sendTv.setBackgroundResource(R.drawable.bg_btn_send_message_disable);
                } else {
                    sendTv.setBackgroundResource(R.drawable.bg_btn_send_message);
                }
            }
        });

        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addComment();
            }
        });



    }

    public void initData() {
        // The overlay is shown only for this first load. finishLoading hides it when the head or
        // comment request ends.
        detail_loading.setVisibility(View.VISIBLE);
        // true requests page 1 and replaces the list.
        getHeadData(true);
    }

    @OnClick({R.id.back})
    public void OnClick(View view) {
        int resId = view.getId();
        if (resId == R.id.back) {
            finish();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getHeadData(true);
    }

    /**
     * Comments load only after the head event has loaded. If the head is still missing, load-more
     * retries the head request and then the comments, ending the load-more indicator.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if(shareDetailAdapter.getHeadData()==null){
            getHeadData(false);
        }else {
            getComments(false);
        }
    }


    /**
     * Hides the overlay and ends the indicator matching the request. isRefresh true ends
     * pull-to-refresh and false ends load-more.
     */
    private void finishLoading(boolean isRefresh){
        detail_loading.setVisibility(View.GONE);
        if(isRefresh){
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 分享
     *
     */
    private void forwordDetail(){
        // Bottom-anchored dialog whose two buttons both just dismiss it. Tapping outside also
        // closes it.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_forword_detail)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.forword_wechat, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.forword_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(0)
                .setShowBottom(true)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Sends the event id with the user's current latitude and longitude as strings. On code 200
     * with data, the head is replaced and getComments is chained with the same isRefresh flag, so
     * loading ends there. Every other outcome ends loading here and toasts the server or HTTP
     * message.
     */
    private void getHeadData(boolean isRefresh){
        service.eventsById(String.valueOf(event_id), AichebaoApplication.getUserLocation().getLat().toString(), AichebaoApplication.getUserLocation().getLng().toString()).enqueue(new Callback<BaseResponse<Events>>() {
            @Override
            public void onResponse(Call<BaseResponse<Events>> call, Response<BaseResponse<Events>> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200 && response.body().getData()!=null) {
                        shareDetailAdapter.upHeadData(response.body().getData());
                        getComments(isRefresh);
                    } else {
                        finishLoading(isRefresh);
                        ToastUtils.show(response.body().getMsg());
                    }
                } else {
                    finishLoading(isRefresh);
                    ToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Events>> call, Throwable t) {
                finishLoading(isRefresh);
                ToastUtils.show( t.getMessage());
            }

        });
    }



    //获取评论
    private void getComments(boolean isRefresh){
        // LinkedHashMap keeps the parameters in insertion order.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("lat",String.valueOf(AichebaoApplication.getUserLocation().getLat()));
        map.put("lng",String.valueOf(AichebaoApplication.getUserLocation().getLng()));
        // A refresh always asks for page 1. Otherwise PageNumUtils picks the page from the current
        // list and pageSize.
        map.put("pageNum",isRefresh?1:PageNumUtils.getNowPageNum(mCommentsList,pageSize));
        map.put("pageSize",String.valueOf(pageSize));
        map.put("eventId",String.valueOf(event_id));

        service.eventsComments(map).enqueue(new Callback<BaseResponse<List<EventsComment>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<EventsComment>>> call, Response<BaseResponse<List<EventsComment>>> response) {
                // Loading ends before the body is inspected, so every response path stops the
                // indicator.
                finishLoading(isRefresh);

                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        List<EventsComment> data = response.body().getData();
                        if (data != null && data.size() > 0) {
                            // A short page ends load-more. For example, 7 comments with pageSize
                            // 10 marks the last page, while a full page of 10 leaves load-more
                            // enabled.
                            if (data.size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // The list is cleared only once a non-empty page arrives. A refresh
                            // that returns nothing therefore leaves the old comments in place,
                            // though load-more is marked finished.
                            if (isRefresh) {
                                mCommentsList.clear();
                            }

                            // Comments that contains finds in the list overwrite every entry with
                            // the same id, and the rest are appended in server order. This way, a
                            // page fetched again, such as after posting, updates rows instead of
                            // adding them twice.
                            for (int i = 0; i < data.size(); i++) {
                                if (mCommentsList.contains(data.get(i))) {
                                    for (int j = 0; j < mCommentsList.size(); j++) {
                                        if (mCommentsList.get(j).getId().longValue() == data.get(i).getId().longValue()){
                                            mCommentsList.set(j, data.get(i));
                                        }
                                    }
                                } else {
                                    mCommentsList.add(data.get(i));
                                }
                            }
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else if ((response.body().getMsg() == null || !response.body().getMsg().equals("暂无数据"))
                            && response.body().getCode() != 500) {
                        ToastUtils.show(response.body().getMsg());
                    }
                } else {
                    ToastUtils.show(response.message());
                }
                // The adapter is notified on every HTTP response, even when the list did not
                // change.
                shareDetailAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<BaseResponse<List<EventsComment>>> call, Throwable t) {
                finishLoading(isRefresh);
                ToastUtils.show(t.getMessage());
            }

        });
    }

    // 添加评论
    private void addComment() {
        // The text is read, the keyboard hidden and the field cleared before validation, so empty
        // input clears the field too.
        String inputStr = event_commnt.getText().toString();
        KeyBoardUtils.HideKeyboard(event_commnt);
        Utils.log("inputStr=============" + inputStr, 101);
        event_commnt.setText("");
        // Empty input shows a hint toast and sends nothing.
        if (StringUtils.isEmpty(inputStr)) {
            showToast(NowLanguage.getLanguageString("a_moto_detail_comment_send_tips"));
            return;
        }

        EventsComment eventsComment = new EventsComment();
        // A top-level comment: parent id 0, content trimmed, and position and address taken from
        // the application's current user location.
        eventsComment.setEventId(Long.parseLong(String.valueOf(event_id)));
        eventsComment.setParentId(0L);
        eventsComment.setContent(inputStr.trim());
        eventsComment.setLat(AichebaoApplication.getUserLocation().getLat().doubleValue());
        eventsComment.setLng(AichebaoApplication.getUserLocation().getLng().doubleValue()); 
        eventsComment.setAddress(AichebaoApplication.getUserLocation().getAddress());
        // On success the overlay stays up until getComments finishes; the error paths below hide
        // it themselves.
        detail_loading.setVisibility(View.VISIBLE);

        service.putComent(eventsComment).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        // After a successful post, the current page is fetched with isRefresh
                        // false. The new comment is merged into the list and finishLoading ends
                        // the load-more indicator.
                        getComments(false);
                    } else {
                        detail_loading.setVisibility(View.GONE);
                        ToastUtils.show(response.body().getMsg());
                    }
                } else {
                    detail_loading.setVisibility(View.GONE);
                    ToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                detail_loading.setVisibility(View.GONE);
                ToastUtils.show(t.getMessage());
            }

        });
    }

    @Override
    public void onToUser(Long id) {
        // The signed-in user's own id opens UserPortalActivity without extras, and any other id
        // opens FriendsDetailActivity with user_id. CLEAR_TOP with SINGLE_TOP reuses an existing
        // instance of the target in the task instead of stacking a new one.
        if (id.equals(AichebaoApplication.getLoginUser().getUserId())) {
            Intent intent = new Intent(ShareDetailActivity.this, UserPortalActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            Intent intent = new Intent(ShareDetailActivity.this, FriendsDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("user_id", id);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void onLookLike(Long activityId, Long commentsId) {
        // Sends a like request for one comment of this event. The overlay is hidden as soon as any
        // callback arrives.
        detail_loading.setVisibility(View.VISIBLE);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("eventId", activityId);
        map.put("commentId", commentsId);
        service.putAddlike(map).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                detail_loading.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        // If the message contains the text checked here, the comment is marked
                        // liked and its count set from data, which parseLong needs as a decimal
                        // string. Otherwise it is marked not liked and its count set to 0.
                        String likes = "0";
                        boolean isAdd = false;
                        if (response.body().getMsg().contains("成功")) {
                            likes = response.body().getData();
                            isAdd = true;
                        }

                        // Every entry with the matching id is updated, and Objects.equals also
                        // copes with a null id.
                        for (int i = 0; i < mCommentsList.size(); i++) {
                            if (Objects.equals(mCommentsList.get(i).getId(), commentsId)) {
                                mCommentsList.get(i).setLike(isAdd);
                                mCommentsList.get(i).setLikes(Long.parseLong(likes));
                            }
                        }
                        shareDetailAdapter.notifyDataSetChanged();
                    } else {
                            ToastUtils.show(response.body().getMsg());
                    }
                } else {
                    ToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                detail_loading.setVisibility(View.GONE);
                ToastUtils.show(t.getMessage());
            }

        });
    }

    @Override
    public void onLookAddComments(Long activityId) {
        // Focusing before opening the keyboard puts the reply into the shared comment field.
        event_commnt.requestFocus();
        KeyBoardUtils.openKeybord(event_commnt, this);
    }

    @Override
    public void onToDetailById(Events events) {

        // The TypeToken gives JsonUtils the target type for parsing the event's extension JSON
        // into share fields. A null result does nothing.
        Type classType = new TypeToken<EventsExtensionType1Beans>() {
        }.getType();
        EventsExtensionType1Beans beans = (EventsExtensionType1Beans) JsonUtils.fromJson(events.getExtension(), classType);
        if (beans != null) {
            // Types 1 and 2 open the same web view with the share link, picture, title, type, id
            // and external link. Type 3 opens a detail screen by share id, and any other value
            // does nothing.
            if (beans.getShare_type() == 1) {
                Reveal.getReveal().startReadEssayWebView(beans.getShare_link(), beans.getShare_pic(), beans.getShare_title(), beans.getShare_type(), beans.getShare_id(), true, beans.getExternalLink());
            } else if (beans.getShare_type() == 2) {
                Reveal.getReveal().startReadEssayWebView(beans.getShare_link(), beans.getShare_pic(), beans.getShare_title(), beans.getShare_type(), beans.getShare_id(), true, beans.getExternalLink());
            } else if (beans.getShare_type() == 3) {
                Reveal.getReveal().startSecondBikeDetailActivity(beans.getShare_id());
            }
        }

    }

    @Override
    public void finish() {
        // The result carries type 1, the event id as messageid, and the head's like flag, likes
        // and comments. These fall back to false and 0 when the head never loaded, for example
        // when back is pressed before the head request returns. setResult runs before super.finish
        // so the caller receives it.
        Intent intent = new Intent();
        intent.putExtra("type", 1);
        intent.putExtra("messageid", event_id);
        intent.putExtra("like",shareDetailAdapter != null && shareDetailAdapter.getHeadData() != null ? shareDetailAdapter.getHeadData().getLike() : false);
        intent.putExtra("likes", shareDetailAdapter != null && shareDetailAdapter.getHeadData() != null ? shareDetailAdapter.getHeadData().getLikes() : 0L);
        intent.putExtra("comments",shareDetailAdapter != null && shareDetailAdapter.getHeadData() != null ? shareDetailAdapter.getHeadData().getComments() : 0L);
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
