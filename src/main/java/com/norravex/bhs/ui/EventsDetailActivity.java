/*
 * Shows one shared event post with its author, text, media, like and comment counts, and a paged
 * list of comments under it, and lets the user like, comment, reply, message the author, report
 * the post or delete their own post. getData loads the event, setDate fills the header, and
 * setDate then calls RefreshComments, which loads comment page 1 through getComments.
 * Pull-to-refresh repeats this whole chain, while load-more only moves page forward and calls
 * getComments. The fields events, page, parentId and isOk are shared by the click handlers and
 * network callbacks, and finish reads events and isOk to tell the caller whether the post was
 * deleted or what its like and comment counts became.
 */
package com.norravex.bhs.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.base.IBaseView;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.beans.ResultBean;
import com.norravex.bhs.controller.NetworkController;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.model.EventsComment;
import com.norravex.bhs.model.EventsMedia;
import com.norravex.bhs.model.User;
import com.norravex.bhs.network.model.HomeModel;
import com.norravex.bhs.ui.adapter.EventsCommentListsAdapter;
import com.norravex.bhs.ui.adapter.EventsListsImageAdapter;
import com.norravex.bhs.util.KeyBoardUtils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.StringUtils;
import com.norravex.bhs.view.NoScrollGridView;
import com.norravex.bhs.view.RecyclerViewEmptySupport;
import com.evvino.imui.view.RoundImageView;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Header views are not bound by ButterKnife; they live in a separately inflated header layout and
 * are looked up in initData, so they stay null until initData has run.
 */
public class EventsDetailActivity extends NewBaseActivity implements IBaseView {

    /**
     * Id of the shown event, read from the launching Intent and used in the detail, comments,
     * comment, report and delete requests and in the result that finish returns.
     */
    private long event_id;

    private EventsCommentListsAdapter eventsCommentListsAdapter;

    private NoScrollGridView image_lists;

    private FrameLayout video_container;

    private RoundImageView video_image;

    private TextView nickName, age, content, remark, btn_like, btn_comment, btn_im, event_comment_all_title;

    private ImageView sex, member_grade, docheckIv;

    private CircleImageView avatar;

    /**
     * Event returned by the last successful detail request; null until getData succeeds, so the
     * like and chat buttons and finish depend on it having loaded.
     */
    private Events events;

    /**
     * 1-based comment page to request next; reset to 1 by refresh and RefreshComments, raised by
     * load-more, and lowered again when a later page fails.
     */
    private int page = 1;

    private int pageSize = 10;

    /**
     * Id of the comment being replied to, or 0 for a comment on the event itself; set by the
     * comment buttons and reset to 0 once addComment has used it.
     */
    private long parentId = 0;

    /**
     * Stays true unless a delete succeeds; finish reads it to choose which kind of result to
     * return.
     */
    private boolean isOk = true;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerViewEmptySupport recyclerView;

    @BindView(R.id.sendTv)
    TextView sendTv;

    @BindView(R.id.event_commnt)
    EditText event_commnt;

    //删除
    TextView deleteTv;

    /**
     * Wires the views and listeners and starts the first load; getData is called before the text
     * watcher is added, and its response arrives later on a callback.
     */
    @Override
    public void initData() {
        //获取位置信息
        AichebaoApplication.getUserLocation().getLat().doubleValue();
        String title = getLanguageString("a_event_share_title");
        setTitle(title);

        event_commnt.setHint(getLanguageString("a_moto_detail_comment_hint"));
        sendTv.setText(getLanguageString("a_moto_detail_comment_send"));

        // A caller may store the id as either a long or an int extra; getLongExtra returns the
        // default 0 when the stored value is an Integer, so the int read serves as a fallback.
        event_id = getIntent().getLongExtra("event_id", 0);

        if (event_id == 0) {
            event_id = getIntent().getIntExtra("event_id", 0);
        }

        // Inflated with no parent because the adapter takes it as a header, which makes the post
        // scroll together with its comments in one RecyclerView.
        View view = LayoutInflater.from(this).inflate(R.layout.view_events_detail_header, null);

        eventsCommentListsAdapter = new EventsCommentListsAdapter();

        //添加头部并添加header
        eventsCommentListsAdapter.addHeaderView(view);
        //使用recyView并设置适配器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(eventsCommentListsAdapter);

        avatar = view.findViewById(R.id.avatar);
        nickName = view.findViewById(R.id.nickName);
        sex = view.findViewById(R.id.sex);
        age = view.findViewById(R.id.age);
        member_grade = view.findViewById(R.id.member_grade);
        content = view.findViewById(R.id.content);
        image_lists = view.findViewById(R.id.image_lists);

        remark = view.findViewById(R.id.remark);
        btn_like = view.findViewById(R.id.btn_like);
        btn_comment = view.findViewById(R.id.btn_comment);
        btn_im = view.findViewById(R.id.btn_im);
        docheckIv = view.findViewById(R.id.docheckIv);
        deleteTv = view.findViewById(R.id.deleteTv);

        event_comment_all_title = view.findViewById(R.id.event_comment_all_title);

        btn_im.setText(getLanguageString("a_cy_friend_send"));
        deleteTv.setText(getLanguageString("a_message_index_delete"));

        event_comment_all_title.setText(getLanguageString("a_event_comment_all"));
        video_container = view.findViewById(R.id.video_container);
        video_image = view.findViewById(R.id.video_image);

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // A refresh reloads the event itself, not just the comments, so the counts and media
            // in the header are updated as well; the comment list is reloaded from setDate.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //开始执行刷新事件
                page = 1;
                //请求数据
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            // Advances page before requesting; if the request fails, the error callback in
            // getComments lowers page again so the next load-more asks for the same page.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getComments();
            }
        });

        docheckIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

        /**
         * 点赞
         */
        btn_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commentId 0 marks a like on the event itself, while the comment list sends the
                // id of the comment; both use the same endpoint.
                Map<String, String> params = new LinkedHashMap<>();
                params.put("eventId", String.valueOf(events.getId()));
                params.put("commentId", String.valueOf(0));

                OkHttpUtils.post()
                        .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                        .params(params)
                        .url("https://app.example/prod-app/api/events/like")
                        .build()
                        .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int i) {
                                MProgressDialog.dismissProgress();
                                ToastUtils.show(getLanguageString("a_message_net_error"));
                            }

                            @Override
                            public void onResponse(String response, int i) {
                                MProgressDialog.dismissProgress();
                                BaseResponse rechargeResponse = JsonUtils.fromJson(response, new TypeToken<BaseResponse<String>>() {
                                }.getType());
                                // On success the like flag is taken from whether the message
                                // contains the literal text, and data must be a numeric string
                                // holding the new like count, since it is passed to
                                // Long.parseLong.
                                if (rechargeResponse.getCode() == 200) {
                                    events.setLike(rechargeResponse.getMsg().contains("成功"));
                                    events.setLikes(Long.parseLong(((String) rechargeResponse.getData())));
                                    btn_like.setText(String.valueOf(events.getLikes()));

                                    // setCompoundDrawables draws nothing unless the drawable has
                                    // bounds, so each icon is sized to its own minimum width and
                                    // height first.
                                    Drawable drawable = getResources().getDrawable(R.mipmap.social_events_like);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                                    Drawable drawable2 = getResources().getDrawable(R.mipmap.social_events_liked);
                                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());

                                    if (events.getLike()) {
                                        btn_like.setCompoundDrawables(drawable2, null, null, null);
                                    } else {
                                        btn_like.setCompoundDrawables(drawable, null, null, null);
                                    }
                                } else {
                                    showToast(rechargeResponse.getMsg());
                                }
                            }
                        });
            }
        });

        /**
         * 评论
         */

        btn_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 means the next comment sent is posted on the event itself rather than as a
                // reply.
                parentId = 0;
                comment();
            }
        });

        btn_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EventsDetailActivity.this, ImUserChatActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses an existing chat activity in the task
                // instead of stacking another one, removing the activities that were above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("user_id", events.getUser().getUserId());
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        // Only child-view clicks inside a comment row are handled; a click on the row itself does
        // nothing.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // position indexes the adapter's data list and is reused below to replace that row
                // after a like.
                EventsComment eventsComment = (EventsComment) adapter.getData().get(position);
                if (view.getId() == R.id.btn_like) {
                    Map<String, String> params = new LinkedHashMap<>();
                    params.put("eventId", String.valueOf(eventsComment.getEventId()));
                    params.put("commentId", String.valueOf(eventsComment.getId()));

                    OkHttpUtils.post()
                            .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                            .params(params)
                            .url("https://app.example/prod-app/api/events/like")
                            .build()
                            .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int i) {
                                    MProgressDialog.dismissProgress();
                                    ToastUtils.show(getLanguageString("a_message_net_error"));
                                }

                                @Override
                                public void onResponse(String response, int i) {
                                    MProgressDialog.dismissProgress();
                                    BaseResponse rechargeResponse = JsonUtils.fromJson(response, new TypeToken<BaseResponse<String>>() {
                                    }.getType());
                                    if (rechargeResponse.getCode() == 200) {
                                        eventsComment.setLike(rechargeResponse.getMsg().contains("成功"));
                                        eventsComment.setLikes(Long.parseLong(((String) rechargeResponse.getData())));
                                        // Rebinds only this row, so the list keeps its scroll
                                        // position and loaded pages.
                                        eventsCommentListsAdapter.setData(position, eventsComment);
                                    } else {
                                        showToast(rechargeResponse.getMsg());
                                    }
                                }
                            });
                }
                if (view.getId() == R.id.btn_comment) {
                    // The chosen comment becomes the parent of the next comment sent, and
                    // addComment resets it afterwards.
                    parentId = eventsComment.getId();
                    comment();
                }
                if (view.getId() == R.id.avatar || view.getId() == R.id.nickName) {
                    // A tap on the user's own name or avatar opens their own portal; any other
                    // commenter opens a friend detail screen for that user id.
                    if (eventsComment.getUser().getUserId().equals(AichebaoApplication.getLoginUser().getUserId())) {
                        Intent intent = new Intent(EventsDetailActivity.this, UserPortalActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } else {
                        Intent intent = new Intent(EventsDetailActivity.this, FriendsDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("user_id", eventsComment.getUser().getUserId());
                        startActivity(intent);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDelete(event_id);
            }
        });
        //首次请求 作为第一次查询
        getData();
        event_commnt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the look of the send button changes; addComment still checks for empty
                // input itself.
                if (TextUtils.isEmpty(s.toString())) {
                    sendTv.setBackgroundResource(R.drawable.bg_btn_send_message_disable);
                } else {
                    sendTv.setBackgroundResource(R.drawable.bg_btn_send_message);
                }
            }
        });
    }

    /**
     * Loads the event detail with the user's position in the path, as in event 42 at 31.2, 121.5
     * giving events/42/31.2/121.5, where the distance shown in remark is presumably computed.
     */
    private void getData() {
        MProgressDialog.showProgress(this, getLanguageString("a_base_loading1"));
        //参数
        Map<String, String> params = new LinkedHashMap<>();
        //请求开始
        com.zhy.http.okhttp.OkHttpUtils.get()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .params(params)
                .url("https://app.example/prod-app/api/events/" + String.format("%s/%s/%s", event_id,
                        AichebaoApplication.getUserLocation().getLat(), AichebaoApplication.getUserLocation().getLng()))
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        com.norravex.bhs.util.Utils.log("events detial error============" + e.getMessage(), 101);
                        MProgressDialog.dismissProgress();
                        ToastUtils.show(e.getMessage());
                        // An error ends the refresh in the failed state, so the spinner stops and
                        // a later pull can try again.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        com.norravex.bhs.util.Utils.log("events detial response============" + response, 101);
                        MProgressDialog.dismissProgress();
                        BaseResponse baseResponse = JsonUtils.fromJson(response, new TypeToken<BaseResponse<Events>>() {
                        }.getType());
                        // On success the refresh is not finished here; setDate goes on to load the
                        // comments, and getComments ends it.
                        if (baseResponse.getCode() == 200) {
                            events = (Events) baseResponse.getData();
                            setDate();
                        } else {
                            //刷新失败
                            refreshLayout.finishRefresh(false);
                            showToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests one page of comments for event_id with the current page and pageSize; it is also
     * called when only the comments need reloading, as after a new comment is posted.
     */
    private void getComments() {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("lat", String.valueOf(AichebaoApplication.getUserLocation().getLat()));
        params.put("lng", String.valueOf(AichebaoApplication.getUserLocation().getLng()));
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("eventId", String.valueOf(event_id));

        OkHttpUtils.get()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .params(params)
                .url("https://app.example/prod-app/api/events/comments")
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        com.norravex.bhs.util.Utils.log("comments error============" + e.getMessage(), 101);
                        // Undoes the step made by load-more. For example, when page 3 fails, page
                        // goes back to 2 and the next load-more asks for 3 again. Page 1 is never
                        // lowered.
                        if (page > 1) {
                            page--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                        ToastUtils.show(getLanguageString("a_message_net_error"));
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        com.norravex.bhs.util.Utils.log("comments response============" + response, 101);

                        BaseResponse baseResponse = JsonUtils.fromJson(response, new TypeToken<BaseResponse<ArrayList<EventsComment>>>() {
                        }.getType());
                        if (baseResponse.getCode() == 200) {
                            refreshLayout.finishRefresh(true);
                            // This local list shadows the events field and holds only the comments
                            // of the requested page.
                            ArrayList<EventsComment> events = (ArrayList<EventsComment>) baseResponse.getData();
                            // Page 1 replaces the whole list, which also drops any stale rows
                            // after a refresh; later pages are appended.
                            if (page == 1) {
                                eventsCommentListsAdapter.setNewData(events);
                            } else {
                                eventsCommentListsAdapter.addData(events);
                            }
                            // A short page is taken as the last one. With pageSize 10, 7 comments
                            // stop load-more at once, while a final page of exactly 10 needs one
                            // more request that returns fewer than 10.
                            if (events.size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore(true);
                            }
                        } else {
                            // A non-200 answer also stops load-more, so the user must pull to
                            // refresh to retry.
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                    }
                });
    }

    /**
     * Copies the loaded event into the header views and then reloads the comments; when no event
     * came back it only ends the refresh.
     */
    private void setDate() {
        if (events != null) {
            User user = events.getUser();
            if (user != null && !TextUtils.isEmpty(user.getNickName())) {
                // Nicknames are rendered as HTML, so markup in them is interpreted rather than
                // shown as text.
                nickName.setText(Html.fromHtml(user.getNickName()));
            }
            Glide.with(this).load(user.getAvatar()).error(R.mipmap.head_icon).placeholder(R.mipmap.head_icon).into(avatar);
            // Only sex "0" picks the first icon; any other value, or no user, shows the second.
            if (user != null && "0".equals(user.getSex())) {
                sex.setImageResource(R.mipmap.social_user_sex_0);
            } else {
                sex.setImageResource(R.mipmap.social_user_sex_1);
            }
            if (user != null && StringUtils.isNotEmpty(user.getAge())) {
                age.setText(String.format(getLanguageString("a_cy_motosell_age"), user.getAge()));
                age.setVisibility(View.VISIBLE);
            } else {
                age.setText(getLanguageString("a_cy_motosell_age_null"));
                age.setVisibility(View.GONE);
            }
            // Any non-empty member grade shows the same badge; the grade value itself does not
            // choose the icon.
            if (user != null && StringUtils.isNotEmpty(user.getMemberGrade())) {
                member_grade.setImageResource(R.mipmap.vip_car_owner_icon);
                member_grade.setVisibility(View.VISIBLE);
            } else {
                member_grade.setVisibility(View.GONE);
            }
            Long user_id = user.getUserId();
            // The delete action is offered only when the author's id equals the logged-in user's
            // id.
            if (user != null && user_id.equals(AichebaoApplication.getLoginUser().getUserId())) {
                deleteTv.setVisibility(View.VISIBLE);
            } else {
                deleteTv.setVisibility(View.GONE);
            }
            if (StringUtils.isNotEmpty(events.getContent())) {
                content.setText(Html.fromHtml(events.getContent()));
                content.setVisibility(View.VISIBLE);
            } else {
                content.setVisibility(View.GONE);
            }

            // Joins the post time, distance and address with single spaces into one line.
            remark.setText(String.format("%s %s %s", events.getCreateTimeFormat(), events.getDistance(), events.getAddress()));
            btn_like.setText("" + events.getLikes());
            btn_comment.setText("" + events.getComments());

            Drawable drawable = getResources().getDrawable(R.mipmap.social_events_like);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            Drawable drawable2 = getResources().getDrawable(R.mipmap.social_events_liked);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());

            if (events.getLike()) {
                btn_like.setCompoundDrawables(drawable2, null, null, null);
            } else {
                btn_like.setCompoundDrawables(drawable, null, null, null);
            }
            // When any media item is a video, the first item drives the video preview: its name is
            // loaded as the cover image and its url is played. Otherwise every item is shown in
            // the image grid.
            if (events.getEventsMedia() != null && events.getEventsMedia().size() > 0) {
                boolean iscontainVideo = false;
                for (EventsMedia e : events.getEventsMedia()) {
                    if (e.getType().equals("video")) {
                        iscontainVideo = true;
                        break;
                    }
                }
                if (iscontainVideo) {
                    Glide.with(this).load(events.getEventsMedia().get(0).getName()).error(R.mipmap.default_image).placeholder(R.mipmap.default_image).into(video_image);
                    video_container.setVisibility(View.VISIBLE);
                    image_lists.setVisibility(View.GONE);
                    video_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = events.getEventsMedia().get(0).getUrl();
                            // A value starting with http is played directly; anything else is
                            // passed to getVideo, which asks the server for the playable address
                            // first.
                            if (url.startsWith("http") || url.startsWith("https")) {
                                Reveal.getReveal().playVideo(url);
                            } else {
                                getVideo(url);
                            }
                        }
                    });
                } else {
                    //多张图片
                    EventsListsImageAdapter eventsListsImageAdapter = new EventsListsImageAdapter(this, events.getEventsMedia());
                    image_lists.setAdapter(eventsListsImageAdapter);
                    eventsListsImageAdapter.setCallBack(new EventsListsImageAdapter.CallBack() {
                        @Override
                        public void imageClick(int position) {
                            List<ImageInfo> imageInfos = new ArrayList<>();
                            for (EventsMedia ms : events.getEventsMedia()) {
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.setOriginUrl(ms.getImage());
                                imageInfo.setThumbnailUrl(ms.getThumb());
                                imageInfos.add(imageInfo);
                            }
                            ImagePreview.getInstance()
                                    // 上下文
                                    .setContext(EventsDetailActivity.this)
                                    // 设置从第几张开始看（索引从0开始）
                                    .setIndex(position)
                                    // 图片资源list
                                    .setImageInfoList(imageInfos)
                                    .setShowDownButton(false)
                                    .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                                    // 开启预览
                                    .start();
                        }
                    });
                    image_lists.setOnTouchInvalidPositionListener(new NoScrollGridView.OnTouchInvalidPositionListener() {
                        @Override
                        public boolean onTouchInvalidPosition(int motionEvent) {
                            return false;
                        }
                    });
                    // Only one of the two media areas is visible at a time; when there is no media
                    // at all, neither visibility is changed here.
                    video_container.setVisibility(View.GONE);
                    image_lists.setVisibility(View.VISIBLE);
                }
            }
            // Reached only after a detail load that returned an event, so the comments are always
            // reloaded against the event that was just shown.
            RefreshComments();
        } else {
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * 刷新评论列表
     */

    private void RefreshComments() {
        // Starting again from page 1 makes getComments replace the list instead of appending to
        // it.
        page = 1;
        getComments();
    }

    /**
     * 评论
     */

    @OnClick(R.id.sendTv)
    public void eventCommnt(View view) {
        // Bound by ButterKnife to the send button, whose id is also the field sendTv.
        addComment();
    }

    /**
     * Only focuses the input and opens the keyboard; the comment is sent later from the send
     * button, using whatever parentId is set at that time.
     */
    private void comment() {
        event_commnt.requestFocus();
        KeyBoardUtils.openKeybord(event_commnt, this);
    }

    /**
     * Builds a comment from the input and posts it as JSON. The input is cleared and the keyboard
     * hidden before the empty check, so an empty attempt just shows a hint and sends nothing.
     */
    private void addComment() {
        String inputStr = event_commnt.getText().toString();
        KeyBoardUtils.HideKeyboard(event_commnt);
        com.norravex.bhs.util.Utils.log("inputStr=============" + inputStr, 101);
        event_commnt.setText("");
        if (StringUtils.isEmpty(inputStr)) {
            showToast(getLanguageString("a_moto_detail_comment_send_tips"));
            return;
        }
        EventsComment eventsComment = new EventsComment();
        eventsComment.setEventId(Long.parseLong(String.valueOf(event_id)));
        // parentId is read and then reset to 0 right away, so only this one comment is a reply and
        // the next one goes to the event unless a reply button is tapped again.
        eventsComment.setParentId(parentId);
        parentId = 0;
        eventsComment.setContent(inputStr.trim());
        // The comment carries the user's current position and address, taken from the same
        // application location used for the detail request.
        eventsComment.setLat(AichebaoApplication.getUserLocation().getLat());
        eventsComment.setLng(AichebaoApplication.getUserLocation().getLng());
        eventsComment.setAddress(AichebaoApplication.getUserLocation().getAddress());
        Gson gson = new Gson();
        String messageJson = gson.toJson(eventsComment);
        MProgressDialog.showProgress(this, getLanguageString("a_base_submit"));
        OkHttpUtils.postString()
                .content(messageJson)
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url("https://app.example/prod-app/api/events/comment")
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        MProgressDialog.dismissProgress();
                        ToastUtils.show(getLanguageString("a_message_net_error"));
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        MProgressDialog.dismissProgress();
                        BaseResponse rechargeResponse = JsonUtils.fromJson(response, new TypeToken<BaseResponse<String>>() {
                        }.getType());
                        // After a successful post, comments are reloaded from page 1 so the new
                        // comment appears in the order the server returns.
                        if (rechargeResponse.getCode() == 200) {
                            ToastUtils.show(rechargeResponse.getMsg());
                            RefreshComments();
                        } else {
                            ToastUtils.show(rechargeResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Turns a stored video id into a playable URL through the network controller and plays it; a
     * non-200 answer only shows the server message.
     */
    private void getVideo(String videoId) {
        NetworkController.getVideo(videoId, new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                MProgressDialog.dismissProgress();
                com.norravex.bhs.util.Utils.log("getVideo error===========" + e.getMessage(), 101);
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onResponse(String response, int i) {
                com.norravex.bhs.util.Utils.log("getVideo response===========" + response, 119);
                BaseResponse baseResponse = JsonUtils.fromJson(response, new TypeToken<BaseResponse>() {
                }.getType());
                if (baseResponse.getCode() == 200) {
                    String url = (String) baseResponse.getData();
                    Reveal.getReveal().playVideo(url);
                } else {
                    ToastUtils.show(baseResponse.getMsg());
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_events_detail;
    }

    @Override
    public void setLoading() {

    }

    @Override
    public void hideLodaing() {

    }

    /**
     * Opens a bottom sheet asking the user to confirm a report; confirming closes the sheet and
     * reports this event through doCheck.
     */
    private void showDialog() {
        final View view = getLayoutInflater().inflate(R.layout.jubao_item_layout, null);
        TextView tipsTv = view.findViewById(R.id.contentTv);
        TextView cancle_layout = view.findViewById(R.id.cancle_layout);
        TextView jubaoTv = view.findViewById(R.id.jubaoTv);

        tipsTv.setText(getLanguageString("a_events_tips1"));
        cancle_layout.setText(getLanguageString("a_base_call_cancel"));
        jubaoTv.setText(getLanguageString("a_base_call_confirm1"));

        // 定义Bottom Sheet布局
        final BottomSheetDialog navigationDialog = new BottomSheetDialog(this);
        navigationDialog.setContentView(view);
        // A touch outside the sheet dismisses it without reporting.
        navigationDialog.setCanceledOnTouchOutside(true);
        navigationDialog.show();

        cancle_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationDialog.cancel();
            }
        });
        jubaoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationDialog.cancel();
                doCheck(event_id);
            }
        });
    }

    /**
     * 举报
     */
    private void doCheck(long id) {
        // Passes this activity as the view and type 1, and loadData below treats type 1 as a
        // finished report.
        HomeModel model = new HomeModel();
        model.doCheck(this, "" + id, 1);
    }

    @Override
    public void loadData(Object o, int type) {
        // A type 1 result is shown as a toast and the screen closes; any other type is ignored.
        if (type == 1) {
            ResultBean result = (ResultBean) o;
            ToastUtils.show(result.getResult());
            finish();
        }
    }

    @Override
    public void errorData(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * 删除帖子
     */
    public void doDelete(long id) {
        // Asks for confirmation first; only the OK button sends the delete request for the given
        // id.
        MessageDialog.show(this, getLanguageString("a_sy_index_zhuxiu_title"), getLanguageString("a_sy_index_event_delete"), getLanguageString("a_base_call_confirm1"), getLanguageString("a_base_call_cancel"))
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        MProgressDialog.showProgress(EventsDetailActivity.this, getLanguageString("a_base_submit"));
                        OkHttpUtils.delete()
                                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                                .url("https://app.example/prod-app/api/events/" + id)
                                .build()
                                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int i) {
                                        MProgressDialog.dismissProgress();
                                        ToastUtils.show(e.getMessage());
                                    }

                                    @Override
                                    public void onResponse(String response, int i) {
                                        MProgressDialog.dismissProgress();
                                        BaseResponse rechargeResponse = JsonUtils.fromJson(response, new TypeToken<BaseResponse<String>>() {
                                        }.getType());
                                        if (rechargeResponse.getCode() == 200) {
                                            // Clearing isOk before finish makes finish return the
                                            // deleted result (type 0) instead of the updated
                                            // counts.
                                            isOk = false;
                                            finish();
                                        } else {
                                            ToastUtils.show(rechargeResponse.getMsg());
                                        }
                                    }
                                });
                        return false;
                    }
                });
    }

    @Override
    public void finish() {
        // type 0 tells the caller the event with this id was deleted, and isOk is set back to
        // true; type 1 returns the latest like flag and like and comment counts, or false and 0
        // when the event never loaded.
        if (isOk == false) {
            isOk = true;
            Intent intent = new Intent();
            intent.putExtra("type", 0);
            intent.putExtra("messageid", event_id);
            setResult(RESULT_OK, intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("type", 1);
            intent.putExtra("messageid", event_id);
            intent.putExtra("like", events != null ? events.getLike() : false);
            intent.putExtra("likes", events != null ? events.getLikes() : 0L);
            intent.putExtra("comments", events != null ? events.getComments() : 0L);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }
}
