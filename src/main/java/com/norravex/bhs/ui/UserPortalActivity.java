/*
 * Shows the signed-in user's own posts as a paged list under a header with their profile and their
 * fan, follow and like counts. initData wires up the views, the adapter callbacks and the header
 * buttons, then starts the first page load through getEvents and the header load through
 * getUserSummary. setData fills the header only after a summary has arrived and been stored in
 * userSummary. Pull-to-refresh reloads page one and the summary, while load-more appends the next
 * page. Likes, deletes and detail screens opened for a result all feed their changes back into the
 * shared adapter, and likes and detail results also re-fetch the summary so the header counts
 * follow.
 */
package com.norravex.bhs.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.activity.events.ShareDetailActivity;
import com.norravex.bhs.activity.secondbike.SecondBikeDetailActivity;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.beans.EventsExtensionType1Beans;
import com.norravex.bhs.controller.NetworkController;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.model.EventsMedia;
import com.norravex.bhs.model.UserSummary;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.EventsApi;
import com.norravex.bhs.ui.adapter.UserEventsListsAdapter;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.PageNumUtils;
import com.norravex.bhs.utils.StringUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 发帖动态。
 */
public class UserPortalActivity extends NewBaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Holds the loaded Events. Every network callback in this class reads or changes its data, and
     * getEvents uses its contents to work out the next page number.
     */
    private UserEventsListsAdapter adapter;
    /**
     * Page size sent to the server, also used to detect the last page: a reply with fewer items
     * than this ends load-more.
     */
    private final int pageSize = 10;

    /**
     * Filled by the generated UserPortalActivity_ViewBinding, unlike the header views below, which
     * initData looks up with findViewById.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayout action_fans, action_follow, action_like;
    private CircleImageView avatar;
    private TextView fans_count, follow_count, like_count,
            nickName, age, vehicle_model, signature;
    private ImageView member_grade, sex;
    /**
     * Latest summary from the server. It stays null until the first reply with code 200, and
     * setData reads its counts without a null check, so setData must only run after it is set.
     */
    private UserSummary userSummary;


    /**
     * Request code for every detail screen opened from a list item; onActivityResult ignores
     * results that carry any other code.
     */
    public static final int REQUEST_CODE = 102;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_portal;
    }

    @Override
    public void initData() {
        AichebaoApplication.getUserLocation().getLat().doubleValue();

        setTitle(getLanguageString("a_my_events"));

        setMyIcbText(R.id.user_protal_fans, "a_event_fans");
        setMyIcbText(R.id.user_protal_follow, "a_event_follow");
        setMyIcbText(R.id.user_protal_like, "a_event_like");
        // The adapter must exist before the RecyclerView setup and the callbacks below, which all
        // attach to it.
        adapter = new UserEventsListsAdapter();

        avatar = findViewById(R.id.avatar);
        nickName = findViewById(R.id.nickName);
        vehicle_model = findViewById(R.id.vehicle_model);
        sex = findViewById(R.id.sex);
        age = findViewById(R.id.age);
        member_grade = findViewById(R.id.member_grade);
        signature = findViewById(R.id.signature);
        fans_count = findViewById(R.id.fans_count);
        follow_count = findViewById(R.id.follow_count);
        like_count = findViewById(R.id.like_count);

        action_fans = findViewById(R.id.action_fans);
        action_follow = findViewById(R.id.action_follow);
        action_like = findViewById(R.id.action_like);

        // The list is vertical with a divider drawable between rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.recycler_deliver_10));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);

        // mNodataView comes from the base class; the adapter shows it in place of rows whenever it
        // holds no items.
        adapter.setEmptyView(mNodataView);


        // 条目点击事件
        adapter.setCallBack(new UserEventsListsAdapter.CallBack() {
            // Paths that begin with http are played straight away. Any other path is first
            // resolved to a playable address by getVideo, which also stores that address in the
            // row.
            @Override
            public void playVideo(String path, int index) {
                System.out.println("当前视频播放1：" + index + "   path:" + path);
                if (path.startsWith("http") || path.startsWith("https")) {//视频
                    Reveal.getReveal().playVideo(path);
                } else {
                    getVideo(path, index);
                }
            }

            // These callbacks have empty bodies, so the matching row actions do nothing on this
            // screen.
            @Override
            public void userInfo(Long userId) {

            }

            @Override
            public void check(long messId, int position) {

            }

            @Override
            public void dianzan(Events events, int position) {
                // Liking is handled by doLike, which updates this same Events object and its row
                // in place.
                doLike(events, position);
            }

            // Opens the detail screen that matches the post type: 0, 1 or 2, while any other type
            // opens nothing. Each screen is started with REQUEST_CODE so that its result can
            // update or remove this row.
            @Override
            public void comment(Events events, int position) {
                if (events.getType() == 0) {//社区
                    Intent intent = new Intent(UserPortalActivity.this, EventsDetailActivity.class);
                    intent.putExtra("event_id", events.getId());
                    startActivityForResult(intent, REQUEST_CODE);
                } else if (events.getType() == 1) {//车圈
                    // Type 1 posts carry a JSON extension string; it is parsed to read share_type,
                    // which goes to ShareDetailActivity along with the event id.
                    Type singleType = new TypeToken<EventsExtensionType1Beans>() {
                    }.getType();
                    EventsExtensionType1Beans beans = JsonUtils.fromJson(events.getExtension(), singleType);

                    Intent intent = new Intent(UserPortalActivity.this, ShareDetailActivity.class);
                    intent.putExtra("event_id", events.getId());
                    intent.putExtra("share_type", beans.getShare_type());
                    startActivityForResult(intent, REQUEST_CODE);
                } else if (events.getType() == 2) {//二手车
                    Intent intent = new Intent(UserPortalActivity.this, SecondBikeDetailActivity.class);
                    intent.putExtra("event_id", events.getId());
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }

            @Override
            public void chat(long messId) {

            }

            @Override
            public void delete(long id, int postion) {
                // Deletion first asks the user to confirm; see deDelete.
                deDelete(id, postion);
            }

            @Override
            public void commentChild(Events events, int position) {

            }
        });

        // Tapping anywhere on a row does the same type-based routing as the comment callback
        // above.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds only Events, so the cast of the item at the tapped position
                // holds.
                Events events = (Events) adapter.getData().get(position);
                if (events.getType() == 0) {//社区
                    Intent intent = new Intent(UserPortalActivity.this, EventsDetailActivity.class);
                    intent.putExtra("event_id", events.getId());
                    startActivityForResult(intent, REQUEST_CODE);
                } else if (events.getType() == 1) {//车圈
                    Type singleType = new TypeToken<EventsExtensionType1Beans>() {
                    }.getType();
                    EventsExtensionType1Beans beans = JsonUtils.fromJson(events.getExtension(), singleType);

                    Intent intent = new Intent(UserPortalActivity.this, ShareDetailActivity.class);
                    intent.putExtra("event_id", events.getId());
                    intent.putExtra("share_type", beans.getShare_type());
                    startActivityForResult(intent, REQUEST_CODE);
                } else if (events.getType() == 2) {//二手车
                    Intent intent = new Intent(UserPortalActivity.this, SecondBikeDetailActivity.class);
                    intent.putExtra("event_id", events.getId());
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }
        });

        // The fans, follow and like buttons each open a list screen for the logged-in user's id
        // with a fade transition.
        action_fans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserPortalActivity.this, FriendsFansActivity.class);
                intent.putExtra("user_id", AichebaoApplication.getLoginUser().getUserId());
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        action_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserPortalActivity.this, FriendsFollowActivity.class);
                intent.putExtra("user_id", AichebaoApplication.getLoginUser().getUserId());
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        action_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserPortalActivity.this, FriendsLikeActivity.class);
                intent.putExtra("user_id", AichebaoApplication.getLoginUser().getUserId());
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                // The like button also shows a dialog with the total like count formatted into the
                // a_event_like_all text. The dialog is skipped until a summary has loaded.
                if (userSummary != null)
                    MessageDialog.show(UserPortalActivity.this, UserPortalActivity.this.getLanguageString("a_event_like"),
                            String.format(UserPortalActivity.this.getLanguageString("a_event_like_all"),
                                    userSummary.getLikesCount()), UserPortalActivity.this.getLanguageString("a_base_call_confirm1"));
            }
        });

        // The first load runs as a refresh, so the adapter receives page 1 through setNewData.
        getEvents(true);

        // Both listeners lead back into getEvents, with load-more appending and refresh replacing
        // the list.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        MProgressDialog.showProgress(this, getLanguageString("a_base_loading1"));
        getUserSummary();
    }

    /**
     * Posts an empty form with the bearer token. On code 200 it stores the summary and redraws the
     * header; any other code shows the server message. Both outcomes close the progress dialog and
     * end the pull-to-refresh spinner, because onRefresh calls this alongside getEvents.
     */
    private void getUserSummary() {
        MProgressDialog.showProgress(this, getLanguageString("a_base_loading1"));
        Map<String, String> params = new LinkedHashMap<>();
        OkHttpUtils.post()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .params(params)
                .url("https://api.example/prod-app/api/user/summary")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MProgressDialog.dismissProgress();
                        UserPortalActivity.this.refreshLayout.finishRefresh();

                        ToastUtils.show(UserPortalActivity.this.getLanguageString("a_message_net_error"));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MProgressDialog.dismissProgress();
                        UserPortalActivity.this.refreshLayout.finishRefresh();

                        Type singleType = new TypeToken<BaseResponse<UserSummary>>() {
                        }.getType();
                        // The reply is parsed as BaseResponse<UserSummary>, so data holds the
                        // counts used by setData.
                        BaseResponse<UserSummary> mBaseResponse = JsonUtils.fromJson(response, singleType);

                        if (mBaseResponse.getCode() == 200) {
                            userSummary = mBaseResponse.getData();
                            setData();
                        } else {
                            UserPortalActivity.this.showToast(mBaseResponse.getMsg());
                        }

                    }
                });
    }

    /**
     * set user info datas
     */
    private void setData() {
        // Profile fields come from the cached login user, while the three counters come from
        // userSummary. Nothing is drawn when no user is logged in.
        if (AichebaoApplication.getLoginUser() != null) {
            // The avatar gets a tap-to-preview handler only when an avatar URL exists; Glide shows
            // the default avatar while loading and when loading fails.
            if (StringUtils.isNotEmpty(AichebaoApplication.getLoginUser().getAvatar())) {
                Glide.with(this).load(AichebaoApplication.getLoginUser().getAvatar()).
                        error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar).into(avatar);
                avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImagePreview.getInstance()
                                .setContext(UserPortalActivity.this)
                                .setIndex(0)
                                .setImage(AichebaoApplication.getLoginUser().getAvatar())
                                .setShowDownButton(false)
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                                .start();
                    }
                });
            }

            // Nickname, signature and vehicle model go through Html.fromHtml, so markup in these
            // fields is rendered as styled text.
            nickName.setText(Html.fromHtml(AichebaoApplication.getLoginUser().getNickName()));
            if (StringUtils.isNotEmpty(AichebaoApplication.getLoginUser().getMemberGrade())) {
                member_grade.setVisibility(View.VISIBLE);
                member_grade.setImageResource(R.mipmap.vip_car_owner_icon);
            } else {
                member_grade.setVisibility(View.GONE);
            }
            // A sex of "0" selects the sex_0 icon; any other value selects sex_1.
            if (AichebaoApplication.getLoginUser().getSex().equals("0")) {
                sex.setImageResource(R.mipmap.social_user_sex_0);
            } else {
                sex.setImageResource(R.mipmap.social_user_sex_1);
            }
            // An empty age shows the a_cy_motosell_age_null text instead.
            if (StringUtils.isNotEmpty(AichebaoApplication.getLoginUser().getAge())) {
                age.setText(AichebaoApplication.getLoginUser().getAge());
            } else {
                age.setText(getLanguageString("a_cy_motosell_age_null"));
            }

            // Signature and vehicle model rows are hidden entirely when empty rather than shown
            // blank.
            if (StringUtils.isNotEmpty(AichebaoApplication.getLoginUser().getSignature())) {
                signature.setText(Html.fromHtml(AichebaoApplication.getLoginUser().getSignature()));
                signature.setVisibility(View.VISIBLE);
            } else {
                signature.setVisibility(View.GONE);
            }
            if (StringUtils.isNotEmpty(AichebaoApplication.getLoginUser().getVehicleModel())) {
                vehicle_model.setText(Html.fromHtml(AichebaoApplication.getLoginUser().getVehicleModel()));
                vehicle_model.setVisibility(View.VISIBLE);
            } else {
                vehicle_model.setVisibility(View.GONE);
            }

            // %s turns each count into plain text, for example 12 becomes "12".
            fans_count.setText(String.format("%s", this.userSummary.getFansCount()));
            follow_count.setText(String.format("%s", this.userSummary.getFollowsCount()));
            like_count.setText(String.format("%s", this.userSummary.getLikesCount()));
        }
    }

    /**
     * 获取社区活动列表
     *
     * @param isRefresh 是否刷新
     */
    private void getEvents(final boolean isRefresh) {
        if (AichebaoApplication.getLoginUser() != null) {
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("userId", String.valueOf(AichebaoApplication.getLoginUser().getUserId()));
            params.put("lat", String.valueOf(AichebaoApplication.getUserLocation().getLat()));
            params.put("lng", String.valueOf(AichebaoApplication.getUserLocation().getLng()));
            // Page 1 is used for a refresh. Otherwise PageNumUtils derives the page from the items
            // already loaded and pageSize.
            params.put("pageNum", isRefresh ? 1 : PageNumUtils.getNowPageNum(adapter.getData(), pageSize));
            params.put("pageSize", String.valueOf(pageSize));

            // A new Retrofit instance is built on each call, using the OkHttp client from
            // RetrofitHelper and Gson to parse the reply.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.example/prod-app/api/")
                    .client(RetrofitHelper.getOkHttpClientHaveBearerheader())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            EventsApi eventsApi = retrofit.create(EventsApi.class);
            retrofit2.Call<BaseResponse<List<Events>>> call = eventsApi.eventsListUser(params);
            call.enqueue(new Callback<BaseResponse<List<Events>>>() {
                @Override
                public void onResponse(retrofit2.Call<BaseResponse<List<Events>>> call, Response<BaseResponse<List<Events>>> response) {
                    // The spinner is stopped before the reply is inspected, so it ends whatever
                    // the reply holds.
                    finishLoading(isRefresh);
                    if (response.isSuccessful()) {
                        List<Events> datas = response.body().getData();
                        // An empty or null page changes nothing, so a refresh that returns no
                        // posts leaves the old list on screen.
                        if (datas != null && datas.size() > 0) {
                            // Fewer rows than pageSize marks the last page. For example, 7 rows of
                            // 10 turns off further load-more, while a full page of 10 leaves it
                            // on.
                            if (datas.size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            if (isRefresh) {
                                adapter.setNewData(datas);
                            } else {
                                adapter.addData(datas);
                            }

                            // Redraws the whole list after the replace or append.
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Non-2xx HTTP replies show the HTTP status message.
                        ToastUtils.show(response.message());
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<BaseResponse<List<Events>>> call, Throwable t) {
                    // Network or parsing failures show the exception message, then end whichever
                    // spinner this load started.
                    ToastUtils.show(t.getMessage());
                    finishLoading(isRefresh);
                }
            });
        }
    }

    /**
     * post like
     *
     * @param events
     * @param position
     */
    private void doLike(final Events events, final int position) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("eventId", String.valueOf(events.getId()));
        params.put("commentId", "0");

        OkHttpUtils.post()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .params(params)
                .url("https://api.example/prod-app/api/events/like")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MProgressDialog.dismissProgress();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MProgressDialog.dismissProgress();

                        Type singleType = new TypeToken<BaseResponse<String>>() {
                        }.getType();

                        BaseResponse<String> mBaseResponse = JsonUtils.fromJson(response, singleType);

                        if (mBaseResponse.getCode() == 200) {
                            // The liked flag is true only when the reply message contains 成功. The
                            // data field holds the new like count as a decimal string; for
                            // example, "15" gives 15 likes.
                            events.setLike(mBaseResponse.getMsg().contains("成功"));
                            events.setLikes(Long.parseLong(mBaseResponse.getData()));
                            adapter.setData(position, events);

                            getUserSummary();//重新获取个人账户信息
                        } else {
                            UserPortalActivity.this.showToast(mBaseResponse.getMsg());
                        }

                    }
                });
    }

    /**
     * 获取视频地址并播放
     *
     * @param url
     * @param index
     */
    private void getVideo(final String url, final int index) {
        NetworkController.getVideo(url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MProgressDialog.dismissProgress();
                Utils.log("getVideo error===========" + e.getMessage(), 101);
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Utils.log("getVideo response===========" + response, 119);
                // The raw BaseResponse type is used here, and its data is then read back as a
                // String.
                Type singleType = new TypeToken<BaseResponse>() {
                }.getType();
                BaseResponse<String> mBaseResponse = JsonUtils.fromJson(response, singleType);

                if (mBaseResponse.getCode() == 200) {
                    String data = mBaseResponse.getData();
                    Reveal.getReveal().playVideo(data);
                    Events events = adapter.getItem(index);
                    // The row is updated only if it still exists and has media; otherwise playback
                    // still starts, but nothing is stored.
                    if (events != null && events.getEventsMedia() != null && events.getEventsMedia().size() > 0) {
                        EventsMedia media = events.getEventsMedia().get(0);
                        media.setUrl(data);
                        adapter.notifyItemChanged(index);
                    }
                } else {
                    ToastUtils.show(mBaseResponse.getMsg());
                }
            }
        });
    }

    /**
     * 删除活动
     *
     * @param id
     * @param postion
     */
    public void deDelete(final long id, final int postion) {
        MessageDialog.show(this, getLanguageString("a_sy_index_zhuxiu_title"),
                getLanguageString("a_sy_index_event_delete"), getLanguageString("a_base_call_confirm1")
                , getLanguageString("a_base_call_cancel")).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                MProgressDialog.showProgress(UserPortalActivity.this, getLanguageString("a_base_submit"));
                OkHttpUtils
                        .delete()
                        .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                        .url("https://api.example/prod-app/api/events/" + id)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                MProgressDialog.dismissProgress();
                                ToastUtils.show(getLanguageString("a_message_net_error"));
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                MProgressDialog.dismissProgress();
                                Type singleType = new TypeToken<BaseResponse<String>>() {
                                }.getType();
                                BaseResponse<String> mBaseResponse = JsonUtils.fromJson(response, singleType);
                                if (mBaseResponse.getCode() == 200) {
                                    // Removes by the position captured when delete was tapped, not
                                    // by searching for the id.
                                    adapter.remove(postion);
                                } else {
                                    showToast(mBaseResponse.getMsg());
                                }
                            }
                        });
                // The handler returns false straight away; the delete result arrives later in the
                // callbacks above.
                return false;
            }
        });
    }

    /**
     * 加载时操作
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Appends the next page, with the page number derived from the items already loaded.
        getEvents(false);
    }

    /**
     * 刷新时操作
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads both the first page and the summary; either reply ends the refresh spinner.
        getEvents(true);
        getUserSummary();
    }

    /**
     * Closes the progress dialog and ends whichever spinner matches the load kind, refresh or
     * load-more.
     */
    private void finishLoading(boolean isRefresh) {
        MProgressDialog.dismissProgress();
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Applies the changes a detail screen reported back. Only REQUEST_CODE with RESULT_OK is
     * handled, and in that case the summary is always re-fetched first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            int position = -1;
            if (resultCode == Activity.RESULT_OK) {
                getUserSummary();//更新数据
                if (data != null) {
                    // Missing extras default to type 0 and id 0, so a result with no type is
                    // handled as a delete.
                    int type = data.getIntExtra("type", 0);
                    long messageid = data.getLongExtra("messageid", 0);
                    // Removes the first row whose id equals messageid. For example, id 42 found at
                    // index 3 removes row 3, and no match removes nothing.
                    if (type == 0) {//删除单条
                        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                if (adapter.getData().get(i).getId() == messageid) {
                                    position = i;
                                    break;
                                }
                            }

                            if (position >= 0) {
                                adapter.remove(position);
                            }
                        }
                    } else if (type == 1) {//修改单条动态的关注数据
                        boolean like = data.getBooleanExtra("like", false);
                        long likes = data.getLongExtra("likes", 0);
                        long commnts = data.getLongExtra("comments", 0);
                        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                if (adapter.getData().get(i).getId() == messageid) {
                                    adapter.getData().get(i).setLike(like);
                                    adapter.getData().get(i).setLikes(likes);
                                    adapter.getData().get(i).setComments(commnts);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }
}
