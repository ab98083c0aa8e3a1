/*
 * Shows another user's profile: a header with avatar, nickname, sex, age, grade, signature, fan
 * count, photo grid and follow and message buttons, above a list of that user's posts. initData
 * wires the header and list callbacks and starts loading. getInfo fetches the profile, and setData
 * fills the header and then calls getEvents, so posts load only after a profile response with code
 * 200. Likes, follows, deletions and reports each use their own HTTP call and then patch adapter
 * rows or reload the profile. Detail screens opened with REQUEST_CODE send deletions and like
 * counts back through onActivityResult, which finds the affected rows by event id.
 */
package com.norravex.bhs.ui;

import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.activity.events.ShareDetailActivity;
import com.norravex.bhs.activity.secondbike.SecondBikeDetailActivity;
import com.norravex.bhs.base.IBaseView;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.beans.EventsExtensionType1Beans;
import com.norravex.bhs.beans.ResultBean;
import com.norravex.bhs.controller.NetworkController;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.model.UserDetail;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.EventsApi;
import com.norravex.bhs.network.api.UserApi1;
import com.norravex.bhs.network.model.HomeModel;
import com.norravex.bhs.ui.adapter.EventsListsAdapter;
import com.norravex.bhs.ui.adapter.UserImagesAdapter;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.CommonUtils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.StringUtils;
import com.norravex.bhs.widget.MImageView;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FriendsDetailActivity extends NewBaseActivity implements IBaseView {

    /**
     * Page number sent as pageNum; getEvents replaces the list when it is 1 and appends otherwise.
     * The shown code only ever sets it to 1.
     */
    private int page = 1;
    /**
     * Page size sent to the server and also used as the threshold for ending load-more: a page
     * shorter than this means no further pages.
     */
    private int pageSize = 10;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Last profile returned by getInfo; setData and the avatar preview read from it.
     */
    private UserDetail userDetail;
    private MImageView avatar;
    private RecyclerView headerRecyclerView;
    private TextView nickName;
    private ImageView sex;
    private TextView age;
    private ImageView member_grade;
    private TextView fans_count;
    private TextView signature;
    private TextView action_send_message;
    private TextView action_follow;
    private EventsListsAdapter adapter;
    /**
     * Row position saved by the comment callback and by doCheck.
     */
    private int position;
    /**
     * Id of the profile being shown, taken from the "user_id" extra, or 0 when the extra is
     * missing. It is sent with the profile, events, follow, fans and chat requests.
     */
    private Long user_id;
    private UserImagesAdapter userImagesAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_friends_detail;
    }

    @Override
    public void initData() {
        // The value read here is discarded; the location is read again when getEvents builds its
        // request.
        AichebaoApplication.getUserLocation().getLat().doubleValue();
        user_id = getIntent().getLongExtra("user_id", 0L);
        setTitle(getLanguageString("a_moto_chat_friend"));//设置标题文本
        adapter = new EventsListsAdapter();
        // The header is inflated with no parent and added to the adapter as a header view, so it
        // scrolls with the post list. Its child views must therefore be found on this header view,
        // not on the activity layout.
        View header = LayoutInflater.from(this).inflate(R.layout.view_friends_detail_header, null);
        adapter.addHeaderView(header);
        avatar = header.findViewById(R.id.avatar);
        headerRecyclerView = header.findViewById(R.id.recyclerView);
        nickName = header.findViewById(R.id.nickName);
        sex = header.findViewById(R.id.sex);
        age = header.findViewById(R.id.age);
        member_grade = header.findViewById(R.id.member_grade);
        fans_count = header.findViewById(R.id.fans_count);
        signature = header.findViewById(R.id.signature);
        action_send_message = header.findViewById(R.id.action_send_message);
        action_follow = header.findViewById(R.id.action_follow);
        userImagesAdapter = new UserImagesAdapter();
        // The user's photos appear in a four-column vertical grid inside the header.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        headerRecyclerView.setLayoutManager(gridLayoutManager);
        headerRecyclerView.setAdapter(userImagesAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setCallBack(new EventsListsAdapter.CallBack() {
            @Override
            public void playVideo(String path, int position) {
                String playUrl = path;
                if (playUrl.startsWith("http") || playUrl.startsWith("https")) {
                    Reveal.getReveal().playVideo(playUrl);
                } else {
                    getVideo(playUrl, position);
                }
            }

            @Override
            public void commentChild(Events item, int position) {
            }

            @Override
            public void userInfo(Long userId) {
                // Long.equals compares values, so tapping the logged-in user's own avatar opens
                // UserPortalActivity. Any other user opens a new instance of this screen for that
                // id.
                if (!userId.equals(AichebaoApplication.getLoginUser().getUserId())) {
                    Intent intent = new Intent(FriendsDetailActivity.this, FriendsDetailActivity.class);
                    intent.putExtra("user_id", userId);
                    startActivity(intent);
                } else {
                    Intent userPortalActivity = new Intent(FriendsDetailActivity.this, UserPortalActivity.class);
                    startActivity(userPortalActivity);
                }
            }

            @Override
            public void dianzan(Events events, int position) {
                doLike(events, position);
            }

            @Override
            public void comment(Events item, int position) {
                // Remembers the tapped row, then opens the same detail screen as a normal item
                // click, chosen by post type.
                FriendsDetailActivity.this.position = position;
                if (item.getType() == 0) {//type: 0帖子 1分享 2二手车
                    Intent eventsDetailActivity = new Intent(FriendsDetailActivity.this, EventsDetailActivity.class);
                    eventsDetailActivity.putExtra("event_id", item.getId());
                    startActivityForResult(eventsDetailActivity, REQUEST_CODE);
                } else if (item.getType() == 1) {
                    // Share posts keep their share_type inside the JSON extension string, so it is
                    // parsed into EventsExtensionType1Beans before the share detail screen can be
                    // opened.
                    Type type5 = new TypeToken<EventsExtensionType1Beans>() {
                    }.getType();
                    EventsExtensionType1Beans eventsExtensionType1Beans = JsonUtils.fromJson(item.getExtension(), type5);
                    Intent shareDetailActivity = new Intent(FriendsDetailActivity.this, ShareDetailActivity.class);
                    shareDetailActivity.putExtra("event_id", item.getId());
                    shareDetailActivity.putExtra("share_type", eventsExtensionType1Beans.getShare_type());
                    startActivityForResult(shareDetailActivity, REQUEST_CODE);
                } else if (item.getType() == 2) {
                    Intent secondBikeDetailActivity = new Intent(FriendsDetailActivity.this, SecondBikeDetailActivity.class);
                    secondBikeDetailActivity.putExtra("event_id", item.getId());
                    startActivityForResult(secondBikeDetailActivity, REQUEST_CODE);
                }
            }

            // Opens UserDetailActivity for the given id. This is separate from the send-message
            // button, which opens ImUserChatActivity.
            @Override
            public void chat(long userId) {
                Intent userDetailActivity = new Intent(FriendsDetailActivity.this, UserDetailActivity.class);
                userDetailActivity.putExtra("user_id", userId);
                startActivity(userDetailActivity);
            }

            @Override
            public void check(long userId, int position) {
                // The row position is passed on as the second argument of showDialog and then
                // reaches doCheck as its position.
                showDialog(userId, position);
            }

            @Override
            public void delete(long id, int position) {
                // Looks up the event's current index by id, because earlier removals may have
                // shifted rows since the callback's position was computed. The passed position is
                // used only when no id matches; for example, deleting id 42 found at index 3
                // removes index 3.
                int index = position;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).getId() == id) {
                        index = i;
                        break;
                    }
                }
                doDelete(id, index);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly as an index into getData(), so it is treated as a
                // data index and the header row is not counted.
                Events item = (Events) adapter.getData().get(position);
                if (item.getType() == 0) {//type: 0帖子 1分享 2二手车
                    Intent eventsDetailActivity = new Intent(FriendsDetailActivity.this, EventsDetailActivity.class);
                    eventsDetailActivity.putExtra("event_id", item.getId());
                    // All three detail screens share REQUEST_CODE, so onActivityResult can apply
                    // their results the same way. An item whose type is not 0, 1 or 2 opens
                    // nothing.
                    startActivityForResult(eventsDetailActivity, REQUEST_CODE);
                } else if (item.getType() == 1) {
                    Type type5 = new TypeToken<EventsExtensionType1Beans>() {
                    }.getType();
                    EventsExtensionType1Beans eventsExtensionType1Beans = JsonUtils.fromJson(item.getExtension(), type5);
                    Intent shareDetailActivity = new Intent(FriendsDetailActivity.this, ShareDetailActivity.class);
                    shareDetailActivity.putExtra("event_id", item.getId());
                    shareDetailActivity.putExtra("share_type", eventsExtensionType1Beans.getShare_type());
                    startActivityForResult(shareDetailActivity, REQUEST_CODE);
                } else if (item.getType() == 2) {
                    Intent secondBikeDetailActivity = new Intent(FriendsDetailActivity.this, SecondBikeDetailActivity.class);
                    secondBikeDetailActivity.putExtra("event_id", item.getId());
                    startActivityForResult(secondBikeDetailActivity, REQUEST_CODE);
                }
            }
        });
        action_send_message.setText(getLanguageString("a_cy_message_send"));
        action_send_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent imUserChatActivity = new Intent(FriendsDetailActivity.this, ImUserChatActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an ImUserChatActivity already on the back stack
                // and removes any activities above it, rather than stacking a new chat screen.
                imUserChatActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                imUserChatActivity.putExtra("user_id", user_id);
                startActivity(imUserChatActivity);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        action_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends only the target userId. The explicit Bearer header carries the current
                // login token.
                Map<String, String> params = new LinkedHashMap<>();
                params.put("userId", String.valueOf(user_id));
                PostFormBuilder postFormBuilder = OkHttpUtils.post().addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()));
                RequestCall call = postFormBuilder.params(params).url("https://api.app.example/prod-app/api/user/follow").build();
                call.execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show(getLanguageString("a_message_net_error"));
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        Type type = new TypeToken<BaseResponse<String>>() {
                        }.getType();
                        BaseResponse<String> baseResponse = JsonUtils.fromJson(json, type);
                        if (baseResponse.getCode() == 200) {
                            // On success the whole profile is fetched again, which redraws the
                            // follow button from the server's follow flag and reloads posts from
                            // page 1.
                            page = 1;
                            getInfo();
                        } else {
                            showToast(baseResponse.getMsg());
                        }
                    }
                });
            }
        });
        fans_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent friendsFansActivity = new Intent(FriendsDetailActivity.this, FriendsFansActivity.class);
                friendsFansActivity.putExtra("user_id", user_id);
                startActivity(friendsFansActivity);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        // The loading dialog is shown here and again inside getInfo. It is dismissed when a
        // response or failure arrives.
        MProgressDialog.showProgress(this, getLanguageString("a_base_loading1"));
        page = 1;
        getInfo();
    }


    /**
     * No-op hook required by IBaseView; loading here is shown with MProgressDialog instead.
     */
    @Override
    public void hideLodaing() {

    }

    /**
     * Also an empty IBaseView hook.
     */
    @Override
    public void setLoading() {

    }


    /**
     * 点赞或者取消点赞
     */
    private void doLike(Events events, int position) {
        MProgressDialog.showProgress(this);
        Map<String, String> params = new LinkedHashMap<>();
        // commentId "0" marks a like on the post itself rather than on a comment. The same
        // endpoint handles both liking and unliking.
        params.put("eventId", String.valueOf(events.getId()));
        params.put("commentId", "0");
        PostFormBuilder postFormBuilder = OkHttpUtils.post().addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()));
        RequestCall call = postFormBuilder.params(params).url("https://api.app.example/prod-app/api/events/like").build();
        call.execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.log("events like error===========" + e.getMessage(), 101);
                MProgressDialog.dismissProgress();
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onResponse(String json, int id) {
                Utils.log("events like response===========" + json, 101);
                MProgressDialog.dismissProgress();
                Type type = new TypeToken<BaseResponse<String>>() {
                }.getType();
                BaseResponse<String> baseResponse = JsonUtils.fromJson(json, type);
                if (baseResponse.getCode() == 200) {
                    // The server does not return the new like state as a flag. The state is
                    // derived from whether the reply message contains the marker text, and data
                    // holds the new like count as a decimal string. A non-numeric data value would
                    // make Long.parseLong throw.
                    events.setLike(baseResponse.getMsg().contains("成功"));
                    events.setLikes(Long.parseLong(baseResponse.getData()));
                    // Only the tapped row is redrawn, using the position the adapter passed to the
                    // dianzan callback.
                    adapter.notifyItemChanged(position);
                } else {
                    showToast(baseResponse.getMsg());
                }
            }
        });
    }

    private void getInfo() {
        MProgressDialog.showProgress(this, getLanguageString("a_base_loading1"));
        // A new Retrofit instance is built on each call, using the shared client from
        // RetrofitHelper and Gson to convert the JSON body.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.app.example/prod-app/api/")
                .client(RetrofitHelper.getOkHttpClientHaveBearerheader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        UserApi1 userApi = retrofit.create(UserApi1.class);
        retrofit2.Call<BaseResponse<UserDetail>> call = userApi.getUserInfoById(user_id + "");
        call.enqueue(new Callback<BaseResponse<UserDetail>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseResponse<UserDetail>> call, Response<BaseResponse<UserDetail>> response) {
                // Both the dialog and the refresh spinner are stopped on every path, so neither
                // stays visible after a failure.
                MProgressDialog.dismissProgress();
                refreshLayout.finishRefresh();
                if (response.isSuccessful()) {
                    BaseResponse<UserDetail> baseResponse = response.body();
                    // An HTTP success can still carry an error code in the body. Only code 200
                    // stores the profile and moves on to setData.
                    if (baseResponse.getCode() == 200) {
                        userDetail = baseResponse.getData();
                        setData();
                    } else {
                        showToast(baseResponse.getMsg());
                    }
                } else {
                    ToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseResponse<UserDetail>> call, Throwable t) {
                ToastUtils.show(t.getMessage());
                MProgressDialog.dismissProgress();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void setData() {
        // A null profile leaves the header unchanged and skips loading events.
        if (userDetail != null) {
            if (StringUtils.isNotEmpty(userDetail.getAvatar())) {
                // Glide shows the default avatar while loading and if loading fails.
                Glide.with(this).load(userDetail.getAvatar()).error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar).into(avatar);
                ViewGroup.LayoutParams layoutParams = avatar.getLayoutParams();
                layoutParams.width = CommonUtils.getScreenWidth(FriendsDetailActivity.this);
                // The avatar is resized to a 4:3 box as wide as the screen; for example, a width
                // of 1080 gives a height of 1080 × 0.75 = 810.
                layoutParams.height = (int) Math.round(layoutParams.width * 0.75);
                avatar.setLayoutParams(layoutParams);
                avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping opens a full-screen preview of the single avatar URL, always
                        // loading the original image and with no download button.
                        ImagePreview
                                .getInstance()
                                .setContext(FriendsDetailActivity.this)
                                .setIndex(0)
                                .setImage(userDetail.getAvatar())
                                .setShowDownButton(false)
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                                .start();
                    }
                });
                avatar.setVisibility(View.VISIBLE);
            }
            // Nickname and signature go through Html.fromHtml, so HTML markup in them is rendered
            // rather than shown as text.
            nickName.setText(Html.fromHtml(userDetail.getNickName()));
            // Any non-empty grade shows the same VIP icon; the grade value itself is not
            // displayed.
            if (StringUtils.isNotEmpty(userDetail.getMemberGrade())) {
                member_grade.setImageResource(R.mipmap.vip_car_owner_icon);
                member_grade.setVisibility(View.VISIBLE);
            } else {
                member_grade.setVisibility(View.GONE);
            }
            // Sex "0" selects one icon, and every other value falls back to the second icon.
            if (userDetail.getSex().equals("0")) {
                sex.setImageResource(R.mipmap.social_user_sex_0);
            } else {
                sex.setImageResource(R.mipmap.social_user_sex_1);
            }
            if (StringUtils.isNotEmpty(userDetail.getAge())) {
                age.setText(String.format(getLanguageString("a_cy_motosell_age"), userDetail.getAge()));
            } else {
                age.setText(getLanguageString("a_cy_motosell_age_null"));
            }
            if (StringUtils.isNotEmpty(userDetail.getSignature())) {
                signature.setText(Html.fromHtml(userDetail.getSignature()));
                signature.setVisibility(View.VISIBLE);
            } else {
                signature.setVisibility(View.GONE);
            }
            fans_count.setText(String.format(getLanguageString("a_cy_motosell_fans"), Integer.valueOf(userDetail.getFansCount())));
            // The follow flag picks the button's text and background. Tapping the button posts a
            // follow request in either state.
            if (userDetail.getFollow()) {
                action_follow.setText(getLanguageString("a_cy_follow"));
                action_follow.setBackgroundResource(R.drawable.btn_friends_detail_btn_2_ed);
            } else {
                action_follow.setText(getLanguageString("a_cy_follow_add"));
                action_follow.setBackgroundResource(R.drawable.btn_friends_detail_btn_2);
            }
            // The photo grid is hidden when the list is null or empty, so no empty row of space is
            // left in the header.
            if (userDetail.getUserImages() != null && userDetail.getUserImages().size() > 0) {
                userImagesAdapter.setNewData(userDetail.getUserImages());
                headerRecyclerView.setVisibility(View.VISIBLE);
            } else {
                headerRecyclerView.setVisibility(View.GONE);
            }
            // Posts are fetched only after the header is filled, which makes getInfo → setData →
            // getEvents the load order.
            getEvents();
        }
    }

    private void getEvents() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("userId", String.valueOf(user_id));
        // The viewer's own latitude and longitude are sent with the request. All values are passed
        // as strings.
        params.put("lat", String.valueOf(AichebaoApplication.getUserLocation().getLat()));
        params.put("lng", String.valueOf(AichebaoApplication.getUserLocation().getLng()));
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.app.example/prod-app/api/")
                .client(RetrofitHelper.getOkHttpClientHaveBearerheader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        EventsApi eventsApi = retrofit.create(EventsApi.class);
        retrofit2.Call<BaseResponse<List<Events>>> call = eventsApi.eventsListUser(params);
        call.enqueue(new Callback<BaseResponse<List<Events>>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseResponse<List<Events>>> call, Response<BaseResponse<List<Events>>> response) {
                MProgressDialog.dismissProgress();
                refreshLayout.finishRefresh();
                if (response.isSuccessful()) {
                    BaseResponse<List<Events>> baseResponse = response.body();
                    List<Events> appointmentList = baseResponse.getData();
                    // An empty or null page leaves the list untouched, so an earlier page stays
                    // visible.
                    if (appointmentList != null && appointmentList.size() > 0) {
                        // With pageSize 10, a page of 7 items tells the refresh layout there is
                        // nothing more to load; a full page of 10 keeps load-more enabled.
                        if (appointmentList.size() < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // Page 1 replaces the list, for example after a follow or on first load.
                        // Later pages are appended after the rows already shown.
                        if (page == 1) {
                            adapter.setNewData(appointmentList);
                        } else {
                            adapter.addData(appointmentList);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseResponse<List<Events>>> call, Throwable t) {
                ToastUtils.show(t.getMessage());
                MProgressDialog.dismissProgress();
                refreshLayout.finishRefresh();
            }
        });
    }


    /**
     * @param id   视频id
     * @param item 哪条视频
     */
    private void getVideo(String id, int item) {
        NetworkController.getVideo(id, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MProgressDialog.dismissProgress();
                Utils.log("getVideo error===========" + e.getMessage(), 101);
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onResponse(String json, int id) {
                Utils.log("getVideo response===========" + json, 119);

                // The raw BaseResponse type is used, so data comes back untyped and is cast to the
                // playable URL string.
                Type type = new TypeToken<BaseResponse>() {
                }.getType();
                BaseResponse baseResponse = JsonUtils.fromJson(json, type);
                if (baseResponse.getCode() == 200) {
                    String play_url = (String) baseResponse.getData();
                    // The resolved URL starts playing right away.
                    Reveal.getReveal().playVideo(play_url);
                    // The media entry is read at item - 1, while the row redrawn is item. The two
                    // indexes differ by one, matching the single header row added in initData.
                    Events events = adapter.getItem(item - 1);
                    if (events != null && events.getEventsMedia() != null && events.getEventsMedia().size() > 0) {
                        // The resolved URL is written into the first media entry so that the row
                        // holds the playable address rather than the id.
                        events.getEventsMedia().get(0).setUrl(play_url);
                        adapter.notifyItemChanged(item);
                    }
                } else {
                    ToastUtils.show(baseResponse.getMsg());
                }
            }
        });
    }

    private void doCheck(long userId, int position) {
        HomeModel homeModel = new HomeModel();
        // Type 1 is the fixed report type sent with every check from this screen.
        int type = 1;
        this.position = position;
        // The request takes this activity as its view. loadData and errorData below are the
        // IBaseView callbacks used to show results.
        homeModel.doCheck(this, userId + "", type);
    }

    /**
     * The event is deleted only after the user confirms in a dialog. position must be the data
     * index, since adapter.remove takes an index into the data list.
     */
    public void doDelete(long id, int position) {//id 为事件id
        MessageDialog.show(this, getLanguageString("a_sy_index_zhuxiu_title"), getLanguageString("a_sy_index_event_delete"), getLanguageString("a_base_call_confirm1"), getLanguageString("a_base_call_cancel"))
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        MProgressDialog.showProgress(FriendsDetailActivity.this, getLanguageString("a_base_submit"));
                        // Sends an HTTP DELETE to the event's URL with the login token as a Bearer
                        // header.
                        OkHttpUtils.delete().addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                                .url("https://api.app.example/prod-app/api/events/" + id).build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                MProgressDialog.dismissProgress();
                                ToastUtils.show(getLanguageString("a_message_net_error"));
                            }

                            @Override
                            public void onResponse(String json, int id) {
                                MProgressDialog.dismissProgress();
                                Type type = new com.google.gson.reflect.TypeToken<BaseResponse<String>>() {
                                }.getType();
                                BaseResponse<String> baseResponse = JsonUtils.fromJson(json, type);
                                if (baseResponse.getCode() == 200) {
                                    // On success only that row is removed locally; the list is not
                                    // fetched again.
                                    adapter.remove(position);
                                } else {
                                    ToastUtils.show(baseResponse.getMsg());
                                }
                            }
                        });
                        return false;
                    }
                });
    }

    @Override
    public void loadData(Object object, int requestId) {
        // Only requestId 1 is handled, and it shows the ResultBean result as a toast. Any other id
        // is ignored.
        switch (requestId) {
            case 1:
                ResultBean resultBean = (ResultBean) object;
                ToastUtils.show(resultBean.getResult());
                break;
        }
    }

    @Override
    public void errorData(String errorMessage) {
        ToastUtils.show(errorMessage);
    }


    /**
     * Bottom sheet with a report action and a cancel action. Both close the sheet, and only the
     * report action sends a request.
     */
    private void showDialog(long userId, int type) {
        final View newsView = getLayoutInflater().inflate(R.layout.jubao_item_layout, null);
        TextView mCancleTv = newsView.findViewById(R.id.cancle_layout);
        TextView mJubaoTv = newsView.findViewById(R.id.jubaoTv);
        final BottomSheetDialog navigationDialog = new BottomSheetDialog(this);
        navigationDialog.setContentView(newsView);
        navigationDialog.setCanceledOnTouchOutside(true);
        navigationDialog.show();
        mCancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationDialog.cancel();
            }
        });
        mJubaoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationDialog.cancel();
                doCheck(userId, type);
            }
        });
    }

    /**
     * Request code shared by the post, share and second-hand detail screens opened from this list.
     */
    public final static int REQUEST_CODE = 102;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                // A result with no "type" extra falls back to 0 and is handled as a deletion. A
                // missing "messageid" falls back to 0.
                int type = data.getIntExtra("type", 0);
                long messageId = data.getLongExtra("messageid", 0L);
                if (type == 0) {//删除
                    // Only the first row whose id matches is removed. If no row matches, the list
                    // stays as it is.
                    int position = -1;
                    if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            Events item = adapter.getData().get(i);
                            if (item.getId() == messageId) {
                                position = i;
                                break;
                            }
                        }
                        if (position >= 0) {
                            adapter.remove(position);
                        }
                    }
                } else if (type == 1) {//刷新点赞内容
                    // Every row whose id matches gets the returned like state and the like and
                    // comment counts. The whole list is then redrawn, because the loop does not
                    // track which rows changed.
                    boolean like = data.getBooleanExtra("like", false);
                    long likes = data.getLongExtra("likes", 0L);
                    long comments = data.getLongExtra("comments", 0L);
                    if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            Events item = adapter.getData().get(i);
                            if (item.getId() == messageId) {
                                adapter.getData().get(i).setLike(like);
                                adapter.getData().get(i).setLikes(likes);
                                adapter.getData().get(i).setComments(comments);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
