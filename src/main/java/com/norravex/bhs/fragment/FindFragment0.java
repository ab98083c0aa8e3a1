/*
 * Shows a paged list of events in a RecyclerView with a header row. Rows are loaded through
 * Retrofit, and both SmartRefreshLayout callbacks, pull-to-refresh and load-more, go through
 * dynamicStateNet. The adapter's row callbacks open detail screens or start like, delete, report
 * and video requests, and the like, video and delete responses patch the matching adapter row in
 * place. Detail screens started with REQUEST_CODE report back in onActivityResult, which finds the
 * row by event id and removes it or copies its like and comment counts. EventBus login and logout
 * events reload or clear the list, and getData loads only when a token is present.
 */
package com.norravex.bhs.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.events.ShareDetailActivity;
import com.norravex.bhs.base.IBaseView;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.beans.EventsExtensionType1Beans;
import com.norravex.bhs.beans.ResultBean;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.controller.NetworkController;
import com.norravex.bhs.event.BaseEvent;
import com.norravex.bhs.event.LoginOutEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.StackViewTouchListener;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.EventsApi;
import com.norravex.bhs.network.model.HomeModel;
import com.norravex.bhs.ui.EventsDetailActivity;
import com.norravex.bhs.ui.FriendsDetailActivity;
import com.norravex.bhs.ui.FriendsFindActivity;
import com.norravex.bhs.ui.FriendsNearbyActivity;
import com.norravex.bhs.ui.UserDetailActivity;
import com.norravex.bhs.ui.UserPortalActivity;
import com.norravex.bhs.ui.adapter.EventsListsAdapter;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.PageNumUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Feed list fragment with a header row, pull-to-refresh and paging. Row actions record their row
 * in the shared position field, which some async callbacks read when they arrive.
 */
public class FindFragment0 extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, IBaseView, View.OnClickListener {
    /**
     * Request code for the event and share detail screens, so that onActivityResult can sync the
     * edited row back into the list.
     */
    public static final int REQUEST_CODE = 102;
    /**
     * On RESULT_OK with this code, onActivityResult reloads the first page through getData.
     */
    public static final int PUBLISH_REQUEST_CODE = 101;
    @BindView(R.id.recyclerview)
    protected RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;

    @BindView(R.id.publishIv)
    ImageView publishIv;
    @BindView(R.id.btn_to_top)
    ImageView btn_to_top;
    @BindView(R.id.findFragment1_loading)
    protected FrameLayout findFragment1_loading;
    private EventsListsAdapter adapter;
    /**
     * Used as the page size sent to the server and as the threshold for ending load-more: a page
     * shorter than this means there is no more data.
     */
    private int pageSize = 10;
    /**
     * Shared by every row action and overwritten by the latest one. doLike and getVideo copy it
     * when their requests start; delete reads it only when its response arrives.
     */
    private int position;
    /**
     * Read from the "type" argument and handed to the adapter; any non-zero value hides the
     * publish button and the header row.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_finds0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initAdapter must run first because it sets type and creates the adapter that getData's
        // response fills.
        initAdapter();
        getData();
        publishIv.setOnTouchListener(new StackViewTouchListener(getContext(),publishIv));

        if (AichebaoApplication.getUserLocation() != null) {
            double lat = AichebaoApplication.getUserLocation().getLat();
        }
    }

    private void initAdapter() {
        //设置 header
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.find_head_layout, null);
        Bundle arguments = getArguments();
        // With no arguments, type stays 0 and the publish button also keeps its layout visibility.
        if (arguments != null) {
            type = arguments.getInt("type", 0);
            if (type != 0) {
                publishIv.setVisibility(View.GONE);
                headView.setVisibility(View.GONE);
            } else {
                publishIv.setVisibility(View.VISIBLE);
                headView.setVisibility(View.VISIBLE);
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new EventsListsAdapter(type);
        recyclerView.setAdapter(adapter);
        // The header takes adapter position 0, so row positions from the callbacks are one more
        // than their data index. getVideo and delete subtract one for that reason.
        adapter.addHeaderView(headView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = layoutManager.findFirstVisibleItemPosition();
                // The first visible position counts the header, so the button appears once
                // position 3, the third event, is the first row in view.
                if (first < 3) {
                    btn_to_top.setVisibility(View.GONE);
                } else {
                    btn_to_top.setVisibility(View.VISIBLE);
                }
            }
        });
        btn_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        RelativeLayout nearbyLayout = headView.findViewById(R.id.nearby_layout);
        RelativeLayout matchingLayout = headView.findViewById(R.id.matching_layout);
        // Clicks go to onClick, which requires a login token before opening anything.
        matchingLayout.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter.setCallBack(new EventsListsAdapter.CallBack() {
            @Override
            public void playVideo(String url, int pos) {
                position = pos;
                // A check for "http" also matches "https". Any other value is treated as an id and
                // resolved through getVideo, which reads the position set just above.
                if (url.startsWith("http") || url.startsWith("https")) {
                    Reveal.getReveal().playVideo(url);
                } else
                    getVideo(url);
            }

            @Override
            public void userInfo(Long userid) {
                // Compares the boxed id with equals. The logged-in user's own entry opens
                // UserPortalActivity instead of the friend detail screen.
                if (!userid.equals(AichebaoApplication.getLoginUser().getUserId())) {
                    Intent intent = new Intent(getContext(), FriendsDetailActivity.class);
                    intent.putExtra("user_id", userid);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), UserPortalActivity.class);
                    startActivity(intent);
                }

            }

            @Override
            public void dianzan(Events events, int pos) {
                // The loading overlay stays up until doLike's request succeeds or fails.
                findFragment1_loading.setVisibility(View.VISIBLE);
                position = pos;
                doLike(events);
            }

            @Override
            public void comment(Events events, int pos) {
                position = pos;
                // Type 0 opens the event detail screen. Type 1 parses the extension JSON for
                // share_type and opens the share screen. Other types do nothing. Both screens use
                // REQUEST_CODE so onActivityResult can update the row.
                if (events.getType() == 0) {
                    Intent intent = new Intent(getContext(), EventsDetailActivity.class);
                    intent.putExtra("event_id", events.getId());
                    startActivityForResult(intent, REQUEST_CODE);
                } else if (events.getType() == 1) {
                    Type type = new TypeToken<EventsExtensionType1Beans>() {
                    }.getType();
                    EventsExtensionType1Beans extensionBeans = JsonUtils.fromJson(events.getExtension(), type);
                    Intent intent = new Intent(getContext(), ShareDetailActivity.class);
                    intent.putExtra("event_id", events.getId());
                    intent.putExtra("share_type", extensionBeans.getShare_type());
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }

            @Override
            public void commentChild(Events events, int pos) {

            }

            @Override
            public void chat(long id) {
                Intent intent = new Intent(getContext(), UserDetailActivity.class);
                intent.putExtra("user_id", id);
                startActivity(intent);
            }

            @Override
            public void check(long id, int pos) {
                position = pos;
                // Opens the confirmation sheet; confirming it calls doCheck with this id.
                showDialog(id);
            }

            @Override
            public void delete(long id, int pos) {
                position = pos;
                Utils.log("delete postion===========" + position, 101);
                // doDelete only asks for confirmation; the shared position is read later, when the
                // delete response arrives.
                doDelete(id);
            }


        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // Here pos is used directly as an index into the adapter's data list. It follows
                // the same branching as comment() but does not touch the shared position.
                Events events = (Events) adapter.getData().get(pos);
                if (events.getType() == 0) {
                    Intent intent = new Intent(getContext(), EventsDetailActivity.class);
                    intent.putExtra("event_id", events.getId());
                    startActivityForResult(intent, REQUEST_CODE);
                } else if (events.getType() == 1) {
                    Type type = new TypeToken<EventsExtensionType1Beans>() {
                    }.getType();
                    EventsExtensionType1Beans extensionBeans = JsonUtils.fromJson(events.getExtension(), type);
                    Utils.log("当前weburl ============1:" + extensionBeans.getShare_link(), 101);
                    Intent intent = new Intent(getContext(), ShareDetailActivity.class);
                    intent.putExtra("event_id", events.getId());
                    intent.putExtra("share_type", extensionBeans.getShare_type());
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }
        });

    }


    /**
     * 获取动态列表
     */
    private void dynamicStateNet(boolean refresh) {
        // LinkedHashMap keeps the parameters in insertion order. Location is sent only when the
        // app has a user location; otherwise the request carries only paging.
        Map<String, Object> params = new LinkedHashMap<>();
        if (AichebaoApplication.getUserLocation() != null) {
            params.put("lat", AichebaoApplication.getUserLocation().getLat());
            params.put("lng", AichebaoApplication.getUserLocation().getLng());
        }

        // A refresh always asks for page 1. Load-more derives the page number from the rows
        // already loaded and the page size.
        params.put("pageNum", refresh ? 1 : PageNumUtils.getNowPageNum(adapter.getData(), pageSize));
        params.put("pageSize", pageSize);

        // A new Retrofit instance is built on every call, using the client that adds the bearer
        // header.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example/prod-app/api/")
                .client(RetrofitHelper.getOkHttpClientHaveBearerheader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        EventsApi eventsApi = retrofit.create(EventsApi.class);
        Call<BaseResponse<List<Events>>> baseResponseCall = eventsApi.eventsList1(params, "0", "1");
        baseResponseCall.enqueue(new Callback<BaseResponse<List<Events>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<Events>>> call, Response<BaseResponse<List<Events>>> response) {
                // FindFragment0_ViewBinding.unbind nulls the bound views, so a response that
                // arrives after the view is gone is dropped here.
                if (findFragment1_loading == null || refreshLayout == null) {
                    return;
                }
                Utils.log("eventsList response===========" + response, 119);
                findFragment1_loading.setVisibility(View.GONE);

                // Both finish calls run whichever request this was, so the active indicator always
                // stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (response.isSuccessful()) {
                    List<Events> data = response.body().getData();
                    // A null or empty page changes nothing, so on refresh the previous rows stay
                    // shown.
                    if (data != null && data.size() > 0) {
                        // For example, 7 rows with pageSize 10 ends load-more, while exactly 10
                        // rows leaves it open for another request.
                        if (data.size() < pageSize)
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        // A refresh replaces the rows; load-more appends them after the existing
                        // ones.
                        if (refresh) {
                            adapter.setNewData(data);
                        } else {
                            adapter.addData(data);
                        }

                    }

                } else
                    ToastUtils.show(response.message());
            }

            @Override
            public void onFailure(Call<BaseResponse<List<Events>>> call, Throwable t) {
                // Same guard as in onResponse, because the views may already be unbound.
                if (findFragment1_loading == null || refreshLayout == null) {
                    return;
                }
                Utils.log("eventsList onError===========" + t.getMessage(), 119);

                findFragment1_loading.setVisibility(View.GONE);

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.show(t.getMessage());
            }
        });
    }

    private void doCheck(long id) {
        // HomeModel gets this fragment as its IBaseView. loadData(Object,int) handles a reply
        // tagged 1 by showing the ResultBean's result text.
        new HomeModel().doCheck(this, "" + id, 1);
    }

    @Override
    protected void loadData() {
    }

    private void getData() {
        // Without a token no request is made: the overlay is hidden and both refresh indicators
        // stop at once.
        findFragment1_loading.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(AichebaoApplication.getInstance().getToken())) {
            findFragment1_loading.setVisibility(View.GONE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            dynamicStateNet(true);
        }
    }

    /**
     * 给动态点赞
     */
    private void doLike(Events events) {
        // Copies the shared position now, so a later tap on another row cannot change which row
        // this response redraws.
        final int likePos = position;
        Map<String, String> params = new LinkedHashMap<>();
        String eventId = String.valueOf(events.getId());
        params.put("eventId", eventId);
        params.put("commentId", "0");
        PostFormBuilder formBuilder = OkHttpUtils.post()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()));
        formBuilder.params(params).
                url("https://api.example/prod-app/api/events/like")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        Utils.log("doLike onError=========" + e.getMessage(), 119);
                        // On failure the overlay is hidden and the event is left unchanged.
                        findFragment1_loading.setVisibility(View.GONE);
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.log("doLike response=========" + response, 119);
                        findFragment1_loading.setVisibility(View.GONE);
                        Type type = new TypeToken<BaseResponse<String>>() {
                        }.getType();
                        BaseResponse response1 = JsonUtils.fromJson(response, type);
                        // Only code 200 updates the event. The like flag comes from whether the
                        // message contains the success text, and the data string is parsed as the
                        // new like count, so non-numeric data throws NumberFormatException.
                        if (response1.getCode() == 200) {
                            Utils.log("msg===========" + response1.getMsg(), 101);
                            events.setLike(response1.getMsg().contains("成功") ? true : false);
                            events.setLikes(Long.parseLong((String) response1.getData()));
                            // likePos is header-inclusive here, so it addresses the row that was
                            // tapped.
                            adapter.notifyItemChanged(likePos);
                        } else {
                            ToastUtils.show(response1.getMsg());
                        }
                    }
                });

    }

    private void getVideo(String id) {
        // Same snapshot as in doLike, taken before the request starts.
        final int videoPos = position;
        NetworkController.getVideo(id, new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                MProgressDialog.dismissProgress();
                Utils.log("getVideo error===========" + e.getMessage(), 101);
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Utils.log("getVideo response===========" + response, 119);
                Type type = new TypeToken<BaseResponse>() {
                }.getType();
                BaseResponse response1 = JsonUtils.fromJson(response, type);
                if (response1.getCode() == 200) {
                    String url = (String) response1.getData();
                    // The resolved URL plays before the row is touched, so playback happens even
                    // when no row is updated.
                    Reveal.getReveal().playVideo(url);
                    // videoPos counts the header row. For example, a tap at adapter position 3
                    // updates data item 2 and redraws position 3. Position 0, the header itself,
                    // is skipped.
                    if (videoPos > 0) {
                        Events events = adapter.getItem(videoPos - 1);
                        if (events != null && events.getEventsMedia() != null && events.getEventsMedia().size() > 0) {
                            // Stores the resolved URL in the row's first media entry and then
                            // redraws that row.
                            events.getEventsMedia().get(0).setUrl(url);
                            adapter.notifyItemChanged(videoPos);
                        }
                    }

                } else {
                    ToastUtils.show(response1.getMsg());
                }
            }
        });
    }

    public void doDelete(final long id) {
        // The texts come from NowLanguage keys. The cast requires the hosting activity to be a
        // BaseActivity; otherwise it throws ClassCastException.
        MessageDialog.show((BaseActivity) getActivity(), NowLanguage.getLanguageString("a_sy_index_zhuxiu_title"), NowLanguage.getLanguageString("a_sy_index_event_delete"), NowLanguage.getLanguageString("a_base_call_confirm1"), NowLanguage.getLanguageString("a_base_call_cancel"))
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        Utils.log("doDelete===========" + position, 101);
                        delete(id);
                        return false;
                    }
                });
    }

    private void delete(long id) {
        Utils.log("delete===========" + position, 101);

        // The progress dialog is dismissed in both the error and the response callback.
        MProgressDialog.showProgress(getContext(), NowLanguage.getLanguageString("a_base_submit"));

        // Sends an HTTP DELETE to events/{id} with the same bearer header as doLike.
        OkHttpUtils
                .delete()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .url("https://api.example/prod-app/api/events/" + id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        MProgressDialog.dismissProgress();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MProgressDialog.dismissProgress();
                        Type type = new TypeToken<BaseResponse<String>>() {
                        }.getType();
                        BaseResponse respons = JsonUtils.fromJson(response, type);
                        if (respons.getCode() == 200) {
                            Utils.log("delete11===========" + position, 101);
                            // position counts the header row, so subtracting one gives the data
                            // index that remove expects. For example, position 4 removes data item
                            // 3, while 0 stays 0.
                            if (position > 0) {
                                position = position - 1;
                            }
                            adapter.remove(position);

                        } else {
                            ToastUtils.show(respons.getMsg());
                        }
                    }
                });

    }

    /**
     * Both IBaseView loading hooks are empty; this fragment shows its own overlay instead.
     */
    @Override
    public void hideLodaing() {

    }

    @Override
    public void setLoading() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a publish screen returns RESULT_OK, the list reloads from page one.
        if (requestCode == PUBLISH_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                getData();
            }
        } else if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    int type = data.getIntExtra("type", 0);
                    long messageid = data.getLongExtra("messageid", 0);
                    // Result type 0 means the event is gone: only the first row with messageid is
                    // removed, and nothing changes if no row matches.
                    if (type == 0) {
                        int pos = -1;
                        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                if (adapter.getData().get(i).getId() == messageid) {
                                    pos = i;
                                    break;
                                }
                            }

                            // pos is a data index from the scan above, so it goes to remove
                            // without any header adjustment.
                            if (pos >= 0) adapter.remove(pos);
                        }

                    } else if (type == 1) {

                        // Type 1 copies the like state and counts to every row with messageid,
                        // then redraws the whole list. Missing extras default to false and 0.
                        boolean like = data.getBooleanExtra("like", false);
                        long likes = data.getLongExtra("likes", 0l);
                        long comments = data.getLongExtra("comments", 0l);
                        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                if (adapter.getData().get(i).getId() == messageid) {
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

    @Override
    public void onClick(View v) {
        // Checks ConstantUrl.Token rather than the application token that getData uses; an empty
        // value starts login instead of either screen.
        if (TextUtils.isEmpty(ConstantUrl.Token)) {
            Reveal.getReveal().startLogin();
        } else {
            switch (v.getId()) {
                case R.id.nearby_layout:
                    nearby();
                    break;
                case R.id.matching_layout:
                    matching();
                    break;

            }
        }
    }

    private void matching() {
        startActivity(new Intent(getContext(), FriendsFindActivity.class));
    }

    private void nearby() {
        Intent intent = new Intent(getContext(), FriendsNearbyActivity.class);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(BaseEvent baseEvent) {
        // When the tagged login event arrives, page one is requested directly, even if getData
        // skipped loading for lack of a token.
        if ("ImLoginedTag".equals(baseEvent.getTag())) {
            dynamicStateNet(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(LoginOutEvent baseEvent) {
        // On logout all rows are cleared by replacing the adapter data.
        adapter.setNewData(null);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more requests the page derived from the rows already loaded.
        dynamicStateNet(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always requests page 1 and replaces the rows.
        dynamicStateNet(true);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void loadData(Object t, int watch) {
        // Only replies tagged 1, the one doCheck requests, are handled; all others are ignored.
        if (watch == 1) {
            ResultBean bean = (ResultBean) t;
            ToastUtils.show(bean.getResult());
        }
    }


    @Override
    public void errorData(String msg) {
        // Errors reported through IBaseView are shown only as a toast.
        ToastUtils.show(msg);
    }


    private void showDialog(long userId) {
        // The sheet's view is inflated without a parent and its three texts come from NowLanguage
        // keys.
        View llView = getLayoutInflater().inflate(R.layout.jubao_item_layout, null);
        TextView contentTv = (TextView) llView.findViewById(R.id.contentTv);
        TextView cancle_layout = (TextView) llView.findViewById(R.id.cancle_layout);
        TextView jubaoTv = (TextView) llView.findViewById(R.id.jubaoTv);

        contentTv.setText(NowLanguage.getLanguageString("a_events_tips1"));
        cancle_layout.setText(NowLanguage.getLanguageString("a_base_call_cancel"));
        jubaoTv.setText(NowLanguage.getLanguageString("a_base_call_confirm1"));

        BottomSheetDialog navigationDialog = new BottomSheetDialog(getContext());
        navigationDialog.setContentView(llView);
        // Tapping outside or the cancel text closes the sheet without sending anything.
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
                // The sheet closes before the request, and the id sent is the one given to the
                // check callback.
                navigationDialog.cancel();
                doCheck(userId);
            }
        });
    }
}
