/*
 * Shows one listing fetched by event id as a header, with its comment thread paged below it. It
 * lets the user post comments, like comments, chat with the poster, open user pages and share the
 * listing. Loading runs as a chain: getHeadData fetches the header and, on success, calls
 * getComments. mCommentsList lives in this activity and is handed to the adapter. Every network
 * call goes through the one EventsApi service built in onCreate, so no request may run before
 * onCreate reaches its logged-in branch. finish() reports the header's like and comment counts
 * back to the caller as a result.
 */
package com.norravex.bhs.activity.secondbike;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.SecondBikeDetailAdapter;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.model.EventsComment;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.EventsApi;
import com.norravex.bhs.ui.FriendsDetailActivity;
import com.norravex.bhs.ui.ImUserChatActivity;
import com.norravex.bhs.ui.UserPortalActivity;
import com.norravex.bhs.util.KeyBoardUtils;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.util.WXPayUtills;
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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as listener for the refresh layout (pull-to-refresh and load-more) and for the adapter,
 * which calls back onToUser, onLookLike and onLookAddComments when rows are tapped.
 */
public class SecondBikeDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, SecondBikeDetailAdapter.onRecyclerViewListener {
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bottom_bar0)
    RelativeLayout bottom_bar0;
    @BindView(R.id.bottom_bar1)
    RelativeLayout bottom_bar1;
    @BindView(R.id.comments_btn)
    TextView comments_btn;
    @BindView(R.id.chat_btn)
    TextView chat_btn;
    @BindView(R.id.event_commnt)
    EditText event_commnt;
    @BindView(R.id.sendTv)
    TextView sendTv;
    @BindView(R.id.forword)
    ImageView forword;
    /**
     * Built in onCreate with an OkHttp client that adds a bearer header; it stays null when
     * onCreate takes the login branch.
     */
    private EventsApi service;
    /**
     * Comes from the "event_id" extra (default 0) or from the deep link's query. It is set to 0
     * when the query value is missing or not a number, and it stays null if the activity finishes
     * for lack of a token.
     */
    private Long event_id;
    /**
     * Page size sent with every comment request and used to detect the last page: a page with
     * fewer items than this ends load-more.
     */
    private int pageSize = 10;
    /**
     * Handed to the adapter in initView; the callbacks below change this list in place and then
     * call notifyDataSetChanged, so the adapter must keep reading this same list.
     */
    private List<EventsComment> mCommentsList = new ArrayList<>();
    private SecondBikeDetailAdapter secondBikeDetailAdapter;
    private WXPayUtills mWXPayUtills;
    /**
     * Full-screen loading overlay shown during the first load, comment posting and likes, and
     * hidden by finishLoading or by each request's callback.
     */
    @BindView(R.id.detail_loading)
    FrameLayout detail_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_bike_detail);
        ButterKnife.bind(this);
        setMyIcbText(R.id.second_bike_title,"a_moto_list_title");
        setMyIcbText(R.id.comments_btn,"a_moto_detail_comment");
        setMyIcbText(R.id.chat_btn,"a_moto_detail_chat");
        event_commnt.setHint(NowLanguage.getLanguageString("a_moto_detail_comment_hint"));
        setMyIcbText(R.id.sendTv,"a_moto_detail_comment_send");
        // Without a token, the login screen is opened and this activity closes at once. initView
        // and initData never run, which is why finish() has to tolerate a null adapter.
        if (TextUtils.isEmpty(ConstantUrl.Token)) {
            Reveal.getReveal().startLogin();
            this.finish();
        } else {
                    //深度链接
            if(getIntent().getScheme()==null){
                // A launch without a scheme is an in-app launch, so the id arrives as a long
                // extra.
                event_id = getIntent().getLongExtra("event_id",0);
            }else{
                // A launch with a scheme is a deep link, so the id is read from the query string
                // of the launching URI.
                String event = getIntent().getData().toString();
                Utils.log("完整路径bikedetail==========" + event,101);
                try {
                    // readValueFromUrlStrByParamName returns null when the parameter is absent,
                    // and Long.parseLong(null) throws NumberFormatException, so a link without
                    // event_id lands in the catch and gets id 0.
                    event_id = Long.parseLong(readValueFromUrlStrByParamName(event, "event_id"));
                } catch (NumberFormatException e) {
                    event_id = 0L;
                }
            }
            mWXPayUtills = new WXPayUtills(SecondBikeDetailActivity.this);
            // Must be built before initData, because getHeadData uses it right away.
            service = new Retrofit.Builder()
                    .baseUrl("https://api.example/prod-app/api/")
                    .client(RetrofitHelper.getOkHttpClientHaveBearerheader())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(EventsApi.class);
            // initView must run before initData, since the network callbacks use the adapter and
            // refresh listeners it sets up.
            this.initView();
            this.initData();
        }
    }

    /**
     * Wires the refresh and load-more listeners, the adapter, the share icon and the send-button
     * styling; it assumes ButterKnife has already bound the views.
     */
    public void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The adapter gets the same list that getComments and onLookLike change in place.
        secondBikeDetailAdapter = new SecondBikeDetailAdapter(this, mCommentsList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(secondBikeDetailAdapter);
        // Any touch on the list puts the bottom bar back into its idle state: bar0 is shown, the
        // input bar is hidden, the keyboard closes, and the draft text is cleared with its hint
        // restored.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                bottom_bar0.setVisibility(View.VISIBLE);
                bottom_bar1.setVisibility(View.GONE);
                if(event_commnt!=null) {
                    KeyBoardUtils.HideKeyboard(event_commnt);
                    event_commnt.setHint(NowLanguage.getLanguageString("a_moto_detail_comment_hint"));
                    event_commnt.setText("");
                }
                // Returning false leaves the touch unconsumed, so the RecyclerView still scrolls
                // and rows still get their clicks.
                return false;
            }
        });
        forword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forwordDetail();
            }
        });
        // Changes only the send button's background to reflect whether there is text; sendTv stays
        // clickable, and addComment checks for empty input on its own.
        event_commnt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString())){
                    sendTv.setBackgroundResource(R.drawable.bg_btn_send_message_disable);

                }else{
                    sendTv.setBackgroundResource(R.drawable.bg_btn_send_message);
                }
            }
        });
    }

    public void initData() {
        // The overlay stays up until the header-then-comments chain ends in finishLoading.
        detail_loading.setVisibility(View.VISIBLE);
        getHeadData(true);
    }

    @OnClick({R.id.back, R.id.comments_btn, R.id.chat_btn, R.id.sendTv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.comments_btn:
                // Swaps the idle bar for the input bar and opens the keyboard on the comment
                // field.
                bottom_bar0.setVisibility(View.GONE);
                bottom_bar1.setVisibility(View.VISIBLE);
                KeyBoardUtils.openKeybord(event_commnt, this);
                break;
            case R.id.chat_btn:
                // Chat works only after the header has loaded, because the poster's user id comes
                // from the header; before that the tap does nothing.
                if (secondBikeDetailAdapter != null && secondBikeDetailAdapter.getHeadData() != null) {
                    Long toUser = secondBikeDetailAdapter.getHeadData().getUser().getUserId();
                    // If the poster is the logged-in user, a toast is shown instead of opening a
                    // chat with oneself. This assumes getLoginUser returns a user.
                    if (toUser.longValue() == AichebaoApplication.getLoginUser().getUserId().longValue()) {
                        ToastUtils.show(NowLanguage.getLanguageString("a_moto_detail_comment_send_error"));
                        return;
                    }
                    Intent it = new Intent(this, ImUserChatActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing chat activity on the stack
                    // instead of stacking a new copy.
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    it.putExtra("user_id", toUser.longValue());
                    this.startActivity(it);
                    //实现淡入淡出的效果
                    this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                break;
            case R.id.sendTv:
                addComment();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always reloads the header and then page 1 of the comments, which
        // replaces the list.
        getHeadData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // If the header never loaded, for example because the first request failed, load-more
        // retries the header; that call then fetches a comment page in load-more mode.
        if (secondBikeDetailAdapter.getHeadData() == null) {
            getHeadData(false);
        } else {
            getComments(false);
        }
    }

    /**
     * isRefresh decides which refresh-layout indicator stops. Every request path must pass the
     * same flag it started with, or the spinner for the other gesture stays visible.
     */
    private void finishLoading(boolean isRefresh) {
        detail_loading.setVisibility(View.GONE);
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    //分享

    private void forwordDetail() {
        // Opens a bottom sheet with four actions. The first two fetch a share key and differ only
        // in the scene number they pass on; the third shares inside the app; the last only closes
        // the sheet.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_forword_detail)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView title = holder.getView(R.id.forword_title);
                        TextView pengyouquan = holder.getView(R.id.forword_wechat_pyq);
                        TextView haoyou = holder.getView(R.id.forword_wechat_hy);
                        TextView xiaoxi = holder.getView(R.id.forword_wechat_icb);
                        TextView cancel = holder.getView(R.id.forword_cancel);
                        title.setText(NowLanguage.getLanguageString("a_dialog_forword_title"));
                        pengyouquan.setText(NowLanguage.getLanguageString("a_dialog_forword_pengyouquan"));
                        haoyou.setText(NowLanguage.getLanguageString("a_dialog_forword_haoyou"));
                        xiaoxi.setText(NowLanguage.getLanguageString("a_dialog_forword_icb"));
                        cancel.setText(NowLanguage.getLanguageString("a_base_call_cancel"));
                        holder.setOnClickListener(R.id.forword_wechat_session, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                showLoading();
                                // Scene 0 from this button and scene 1 from the next are passed
                                // unchanged through getSecretKey to shareWechat and shareWxUrl.
                                // The loading shown here is dismissed in getSecretKey's callbacks.
                                getSecretKey(0);
                            }
                        });
                        holder.setOnClickListener(R.id.forword_wechat, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                showLoading();
                                getSecretKey(1);
                            }
                        });
                        // Shares inside the app without fetching a key. It builds a title and
                        // thumbnail from the loaded header and hands them to Reveal.
                        holder.setOnClickListener(R.id.forword_im, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                String moto = "二手车";
                                // The title uses a fixed default label unless the header's
                                // extension JSON supplies moto_brand.
                                if (secondBikeDetailAdapter.getHeadData() != null) {
                                    try {
                                        JSONObject extObj = new JSONObject(
                                                secondBikeDetailAdapter.getHeadData().getExtension());
                                        // optString returns an empty string when the key is
                                        // missing, so parsed JSON without moto_brand gives an
                                        // empty label, not the default.
                                        moto = extObj.optString("moto_brand");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The title is the user's nickname, then fixed text, then the
                                // label; the nickname is dropped when no user is logged in.
                                String share_title = ((AichebaoApplication.getLoginUser() != null) ? (AichebaoApplication.getLoginUser().getNickName() + "分享了一台" + moto) : "分享了一台" + moto);
                                // The thumbnail is the name of the header's first media item, or
                                // an empty string when there is no header or no media.
                                String img = (secondBikeDetailAdapter.getHeadData() != null && secondBikeDetailAdapter.getHeadData().getEventsMedia() != null && secondBikeDetailAdapter.getHeadData().getEventsMedia().size() > 0) ? secondBikeDetailAdapter.getHeadData().getEventsMedia().get(0).getName() : "";
                                Reveal.getReveal().startSharePublishActivity("", img, share_title, 3, event_id, "");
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
     * 加载头部
     */
    private void getHeadData(boolean isRefresh) {
        // Fetches the listing by id together with the user's current latitude and longitude, which
        // assumes getUserLocation and its coordinates are non-null. The isRefresh flag is carried
        // through to getComments and finishLoading.
        service.eventsById(
                String.valueOf(event_id), AichebaoApplication.getUserLocation().getLat().toString(), AichebaoApplication.getUserLocation().getLng().toString()).enqueue(new Callback<BaseResponse<Events>>() {
            @Override
            public void onResponse(Call<BaseResponse<Events>> call, Response<BaseResponse<Events>> response) {
                if (response.isSuccessful()) {
                    // Success needs an HTTP 2xx response, body code 200 and non-null data; any
                    // other outcome stops the indicator and shows the server's message.
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        secondBikeDetailAdapter.upHeadData(response.body().getData());
                        // finishLoading is not called here, so the overlay and indicator stay up
                        // until the comment request finishes.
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
                // A transport failure stops the indicator and shows the exception message; the
                // header stays as it was.
                finishLoading(isRefresh);
                ToastUtils.show(t.getMessage());
            }
        });
    }

    /**
     * 加载评论
     */
    private void getComments(boolean isRefresh) {
        // Sends coordinates, a page number, the page size and the event id. A LinkedHashMap keeps
        // the parameters in insertion order.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("lat", String.valueOf(AichebaoApplication.getUserLocation().getLat()));
        params.put("lng", String.valueOf(AichebaoApplication.getUserLocation().getLng()));
        // A refresh always asks for page 1. Load-more lets PageNumUtils derive the page from the
        // current list size and pageSize.
        params.put("pageNum", (isRefresh) ? 1 : PageNumUtils.getNowPageNum(mCommentsList, pageSize));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("eventId", String.valueOf(event_id));
        service.eventsComments(params).enqueue(new Callback<BaseResponse<List<EventsComment>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<EventsComment>>> call, Response<BaseResponse<List<EventsComment>>> response) {
                // The indicator stops first, so it ends even if the body below cannot be used.
                finishLoading(isRefresh);
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        List<EventsComment> data = response.body().getData();
                        if (data != null && data.size() > 0) {
                            // A short page ends paging. For example, with pageSize 10, a page of 7
                            // marks no more data, while a full page of 10 keeps load-more on.
                            if (data.size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // On refresh the old list is cleared only when the new page has items;
                            // an empty refresh keeps the comments already shown.
                            if (isRefresh) {
                                mCommentsList.clear();
                            }
                            // Merges the page into the list. An item that contains() finds (by
                            // EventsComment's equals) replaces every entry with the same id in
                            // place; any other item is appended at the end.
                            for (int i = 0; i < data.size(); i++) {
                                if (mCommentsList.contains(data.get(i))) {
                                    for (int j = 0; j < mCommentsList.size(); j++) {
                                        if (mCommentsList.get(j).getId().longValue() == data.get(i).getId().longValue()) {
                                            mCommentsList.set(j, data.get(i));
                                        }
                                    }
                                } else {
                                    mCommentsList.add(data.get(i));
                                }
                            }
                        }
                    } else if ((response.body().getMsg() == null || !response.body().getMsg().equals("暂无数据")) && response.body().getCode() != 500) {
                        // An error message is not shown when it equals a specific no-data text or
                        // when the body code is 500; every other non-200 message is toasted.
                        ToastUtils.show(response.body().getMsg());
                    }
                } else {
                    ToastUtils.show(response.message());
                }
                // Runs after every response, including errors, so the header set by upHeadData is
                // shown even when the comment page fails.
                secondBikeDetailAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<BaseResponse<List<EventsComment>>> call, Throwable t) {
                finishLoading(isRefresh);
                ToastUtils.show(t.getMessage());
            }
        });
    }

    //添加评论
    private void addComment() {
        // The text is read before the field is cleared two lines below; this local copy is the
        // only one the request uses.
        String inputStr = event_commnt.getText().toString();//所需input string输入值  
        KeyBoardUtils.HideKeyboard(event_commnt);
        Utils.log("inputStr=============" + inputStr,101);
        // The field is cleared even when the send is rejected, so an empty or rejected draft is
        // discarded.
        event_commnt.setText("");
        // Empty input shows a tip and sends nothing.
        if (StringUtils.isEmpty(inputStr)) {
            showToast(NowLanguage.getLanguageString("a_moto_detail_comment_send_tips"));
            return;
        }

        // Builds a top-level comment (parent id 0) for this event, with trimmed text and the
        // user's current coordinates and address.
        EventsComment eventsComment = new EventsComment();
        eventsComment.setEventId(Long.parseLong(String.valueOf(event_id)));
        eventsComment.setParentId(0L);
        eventsComment.setContent(inputStr.trim());
        eventsComment.setLat(AichebaoApplication.getUserLocation().getLat().doubleValue());
        eventsComment.setLng(AichebaoApplication.getUserLocation().getLng().doubleValue());
        eventsComment.setAddress(AichebaoApplication.getUserLocation().getAddress());
        // The overlay is hidden either by the error paths below or, after success, by
        // finishLoading inside getComments.
        detail_loading.setVisibility(View.VISIBLE);
        service.putComent(eventsComment).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        // After a successful post, the comments are fetched in load-more mode. The
                        // fetched page is merged into the list by id, so the new comment appears
                        // only if it falls in that page.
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

    //跳转用户
    @Override
    public void onToUser(Long userId) {
        // Opens the user's own portal for their own id, and another user's detail page (with
        // user_id) for anyone else. Long.equals compares values, so boxed ids from different
        // sources still match.
        if (userId.equals(AichebaoApplication.getLoginUser().getUserId())) {//个人
            Intent it = new Intent(this, UserPortalActivity.class);
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this.startActivity(it);
            //实现淡入淡出的效果
            this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {//他人
            Intent it = new Intent(this, FriendsDetailActivity.class);
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            it.putExtra("user_id", userId);
            this.startActivity(it);
            //实现淡入淡出的效果
            this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    //点赞
    @Override
    public void onLookLike(Long eventId, Long commentId) {
        // Sends a like request for one comment and updates the matching row from the reply. The
        // overlay stays visible until the callback.
        detail_loading.setVisibility(View.VISIBLE);
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("eventId", eventId);
        params.put("commentId", commentId);
        service.putAddlike(params).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                detail_loading.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        // By default the result is "not liked" with a count of 0; these values
                        // hold whenever the message lacks the success marker.
                        boolean isUp = false;
                        String likesStr = "0";
                        // The like state comes from the message text: a message containing the
                        // marker means liked, and the data string is then the new count. For
                        // example, data "5" sets likes to 5.
                        if (response.body().getMsg().contains("成功")) {
                            isUp = true;
                            likesStr = response.body().getData();
                        }
                        // Every row whose id equals commentId is updated. Objects.equals also
                        // copes with null ids.
                        for (int i = 0; i < mCommentsList.size(); i++) {
                            if (Objects.equals(mCommentsList.get(i).getId(), commentId)) {
                                mCommentsList.get(i).setLike(isUp);
                                mCommentsList.get(i).setLikes(Long.parseLong(likesStr));
                            }
                        }
                        secondBikeDetailAdapter.notifyDataSetChanged();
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

    //添加评论
    @Override
    public void onLookAddComments(Long commentId) {
        // Opens the input bar, focuses the comment field and shows the keyboard, as the comments
        // button does. Sending still goes through addComment.
        bottom_bar0.setVisibility(View.GONE);
        bottom_bar1.setVisibility(View.VISIBLE);
        event_commnt.requestFocus();
        KeyBoardUtils.openKeybord(event_commnt, this);
    }

    //获取secretKey
    public void getSecretKey(int wxScene) {
        // Asks the server for a key tied to this event id; shareWechat puts it into the share
        // link.
        service.noAuthenticationById(String.valueOf(event_id)).enqueue(new Callback<BaseResponse<String>>() {
            @Override
            public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                // This closes the loading that the share dialog opened, before the share step
                // opens its own.
                dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        shareWechat(response.body().getData(),wxScene);
                    } else {
                        ToastUtils.show(response.body().getMsg());
                    }
                } else {
                    ToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                dismiss();
                ToastUtils.show(t.getMessage());
            }
        });
    }

    public void shareWechat(String secretKey,int wxScene){
        // When mWXPayUtills reports the app is not installed, a tip is shown and nothing is
        // shared.
        if (!mWXPayUtills.isInstallWx()) {//未安装
            ToastUtils.show(NowLanguage.getLanguageString("a_webview_tips"));
            return;
        } else {
            showLoading();
            // The share link carries the event id and the fetched secret key as query parameters.
            String share_link = "http://share.example/extends/#/Motor/secondHandShare?id=" + event_id+"&secretKey="+secretKey;
            String moto = "二手车";
            if (secondBikeDetailAdapter.getHeadData() != null) {
                try {
                    JSONObject extObj = new JSONObject(
                            secondBikeDetailAdapter.getHeadData().getExtension());
                    // Same label rule as the in-app share: the default label is kept when there is
                    // no header or the JSON fails to parse, and it becomes empty when the key is
                    // missing.
                    moto = extObj.optString("moto_brand");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String share_title = ((AichebaoApplication.getLoginUser() != null) ? (AichebaoApplication.getLoginUser().getNickName() + "分享了一台" + moto) : "分享了一台" + moto);
            String img = (secondBikeDetailAdapter.getHeadData() != null && secondBikeDetailAdapter.getHeadData().getEventsMedia() != null && secondBikeDetailAdapter.getHeadData().getEventsMedia().size() > 0) ? secondBikeDetailAdapter.getHeadData().getEventsMedia().get(0).getName() : "";

            // Loads the bundled logo as a bitmap for the share thumbnail. Both callbacks dismiss
            // the loading and share, so sharing proceeds even if the image fails.
            Glide.with(SecondBikeDetailActivity.this).asBitmap()
                    .load(R.mipmap.wechat_share_icb_logo)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            dismiss();
                            mWXPayUtills.shareWxUrl(share_link, share_title, resource, wxScene);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            dismiss();
                            // On load failure the share still goes out, with a null thumbnail.
                            mWXPayUtills.shareWxUrl(share_link, share_title, null, wxScene);
                        }
                    });
        }
    }

    /**
     * Returns the value of the first query item whose text starts exactly with paramName plus "=".
     * For example, "a?event_id=42&b=1" becomes "event_id=42&b=1", is split on "&", and
     * "event_id=42" gives "42". It returns null for null or empty input or when no item matches.
     */
    public static String readValueFromUrlStrByParamName(String urlString, String paramName){
        String strRet = null;
        if (urlString != null && urlString.length() > 0){
            // Without a "?", the whole string is treated as the query.
            int indexSearch = urlString.indexOf("?");
            if (indexSearch >= 0){
                urlString = urlString.substring(indexSearch+1);
            }
            String []arr = urlString.split("&");  // 以&来分割参数项
            String toSearch = paramName + "=";    // 只例举http常用的等于号等号写法
            for(String p : arr){
                // The match must start at position 0, so an item such as "xevent_id=5" does not
                // match "event_id".
                if(p.indexOf(toSearch) == 0){    // 当首次在字符串出现的位置为0，就把值截取出来
                    strRet = p.substring(toSearch.length());
                    break;
                }
            }
        }
        // The value is returned as raw text, with no URL decoding.
        return strRet;
    }

    @Override
    public void finish() {
        // Returns the listing's state so the opening screen can update its row. It runs on every
        // close, including the early close when there is no token, so each value falls back to a
        // default.
        Intent retIntent = new Intent();
        retIntent.putExtra("type", 1);
        retIntent.putExtra("messageid", event_id);
        // When the adapter or header is missing (no token, or the header never loaded), like is
        // false and likes and comments are 0.
        retIntent.putExtra("like", secondBikeDetailAdapter!=null&&secondBikeDetailAdapter.getHeadData() != null?secondBikeDetailAdapter.getHeadData().getLike():false);
        retIntent.putExtra("likes", secondBikeDetailAdapter!=null&&secondBikeDetailAdapter.getHeadData() != null?secondBikeDetailAdapter.getHeadData().getLikes():0L);
        retIntent.putExtra("comments", secondBikeDetailAdapter!=null&&secondBikeDetailAdapter.getHeadData() != null?secondBikeDetailAdapter.getHeadData().getComments():0L);
        this.setResult(RESULT_OK, retIntent);
        super.finish();
    }
}
