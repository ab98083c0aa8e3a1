/*
 * Shows a paged, pull-to-refresh feed of events and lets the user like, delete, report, open or
 * play media from each row. initData wires up the refresh layout and the list adapter, whose
 * callback routes each row action to a helper here, then shows a progress dialog and loads page
 * one through getData. Like, delete and video lookups go through OkHttp callbacks that update the
 * adapter rows in place. Detail and publish screens are opened for a result, which
 * onActivityResult folds back into the list. The adapter's data list and the position field are
 * the state these paths share.
 */
package com.norravex.bhs.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.activity.events.ShareDetailActivity;
import com.norravex.bhs.base.IBaseView;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.beans.EventsExtensionType1Beans;
import com.norravex.bhs.beans.ResultBean;
import com.norravex.bhs.controller.NetworkController;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.model.EventsMedia;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.EventsApi;
import com.norravex.bhs.network.model.HomeModel;
import com.norravex.bhs.ui.adapter.EventsListsAdapter;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.PageNumUtils;
import com.norravex.bhs.view.RecyclerViewEmptySupport;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EventsActivity extends NewBaseActivity  implements OnRefreshListener,
        OnLoadMoreListener, IBaseView {
    /**
     * Row index recorded when a detail screen is opened from the comment action, or when a report
     * is sent.
     */
    private int position;
    /**
     * Request codes: PUBLISH_EVENT marks the publish screen and REQUEST_CODE the event and share
     * detail screens; onActivityResult tells the two apart by them.
     */
    public static final int PUBLISH_EVENT = 101;
    public static final int REQUEST_CODE = 102;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerViewEmptySupport recyclerView;
    /**
     * Holds the loaded rows. Every network callback reads or edits its data list, so the delete
     * and detail-result paths match rows by event id rather than trusting an old index.
     */
    private EventsListsAdapter adapter;
    //每页条数
    private int pageSize = 10;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_events;
    }

    @Override
    public void hideLodaing() {

    }

    @Override
    public void setLoading() {

    }

    @Override
    public void initData() {
        AichebaoApplication.getUserLocation().getLat().doubleValue();

        // Uses the title passed in the intent extra, and falls back to the localized default when
        // it is null or empty.
        String title = getIntent().getStringExtra("title");
        if(!TextUtils.isEmpty(title)){
            setTitle(title);
        }else{
            setTitle(getLanguageString("a_cy_cyq_title"));
        }

        // The activity handles both pull-to-refresh and load-more itself; each calls getData with
        // the matching flag.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        adapter = new EventsListsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Each row action reported by the adapter is routed to a method of this activity; pos is
        // the adapter position of that row.
        adapter.setCallBack(new EventsListsAdapter.CallBack() {
            @Override
            public void playVideo(String url,int pos) {
                // A value starting with http is played at once; anything else is treated as a
                // media id and resolved to a playable address by getVideo first.
                if (url.startsWith("http")|| url.startsWith("https")){
                    Reveal.getReveal().playVideo(url);
                }else{
                    getVideo(url,pos);
                }
            }

            @Override
            public void check(long id,int pos) {
                showDialog(id,pos);
            }

            @Override
            public void delete(long id,int pos) {
                doDelete(id,pos);
            }

            @Override
            public void userInfo(Long userId) {
                // Tapping one's own avatar opens the user portal; any other user opens the friend
                // detail screen with that user's id.
                if (!userId.equals(AichebaoApplication.getLoginUser().getUserId())){
                    Intent intent = new Intent(EventsActivity.this, FriendsDetailActivity.class);
                    intent.putExtra("user_id",userId);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(EventsActivity.this,UserPortalActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void dianzan(Events events, int position) {
                EventsActivity.this.doLike(events, position);
            }

            @Override
            public void comment(Events events,int pos) {
                // Type 0 events open the detail screen. Type 1 events carry a JSON extension whose
                // share_type is passed to the share detail screen. Other types open nothing. Both
                // screens are started for REQUEST_CODE, so their changes come back through
                // onActivityResult.
                position=pos;
                if (events.getType() == 0){
                    Intent intent = new Intent(EventsActivity.this, EventsDetailActivity.class);
                    intent.putExtra("event_id", events.getId());
                    startActivityForResult(intent,REQUEST_CODE);
                }else if(events.getType() == 1){
                    Type type = new TypeToken<EventsExtensionType1Beans>() {
                    }.getType();
                    EventsExtensionType1Beans beans = JsonUtils.fromJson(events.getExtension(),type);
                    Intent intent = new Intent(EventsActivity.this,ShareDetailActivity.class);
                    intent.putExtra("event_id", events.getId());
                    intent.putExtra("share_type",beans.getShare_type());
                    startActivityForResult(intent,REQUEST_CODE);
                }
            }

            @Override
            public void commentChild(Events it,int pos) {

            }

            @Override
            public void chat(long userId) {
                Intent intent = new Intent(EventsActivity.this, UserDetailActivity.class);
                intent.putExtra("user_id", userId);
                startActivity(intent);
            }
        });

        // A plain row tap follows the same type 0 and type 1 routing as the comment action, but
        // does not record position.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Events events = (Events) adapter.getData().get(position);
                if (events.getType() == 0){
                    Intent intent = new Intent(EventsActivity.this, EventsDetailActivity.class);
                    intent.putExtra("event_id", events.getId());
                    startActivityForResult(intent,REQUEST_CODE);
                }else if(events.getType() == 1){
                    Type type = new TypeToken<EventsExtensionType1Beans>() {
                    }.getType();
                    EventsExtensionType1Beans beans = JsonUtils.fromJson(events.getExtension(),type);
                    Intent intent = new Intent(EventsActivity.this,ShareDetailActivity.class);
                    intent.putExtra("event_id", events.getId());
                    intent.putExtra("share_type",beans.getShare_type());
                    startActivityForResult(intent,REQUEST_CODE);

                }
            }
        });

        // The progress dialog shown here is dismissed in both getData callbacks.
        MProgressDialog.showProgress(this, getLanguageString( "a_base_loading1"));
        getData(true);
    }

    /**
     * Loads one page of events and either replaces the adapter rows (refresh) or appends to them
     * (load more). Location is sent only when it is known. Refresh always asks for page 1; load
     * more takes the page number from PageNumUtils, using the rows already loaded and pageSize.
     */
    private void getData(boolean isRefresh) {
        Map<String, Object> params = new LinkedHashMap<>();
        if (AichebaoApplication.getUserLocation() != null){
            params.put("lat",AichebaoApplication.getUserLocation().getLat());
            params.put("lng",AichebaoApplication.getUserLocation().getLng());
        }
        params.put("pageNum",isRefresh?1:PageNumUtils.getNowPageNum(adapter.getData(),pageSize));
        params.put("pageSize",pageSize);

        // A Retrofit client is built for each request. It uses the OkHttp client that adds the
        // bearer header and a Gson converter for the BaseResponse wrapper.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example/prod-app/api/")
                .client(RetrofitHelper.getOkHttpClientHaveBearerheader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        EventsApi eventsApi = retrofit.create(EventsApi.class);
        Call<BaseResponse<List<Events>>> call = eventsApi.eventsList1(params,"0","1");
        call.enqueue(new Callback<BaseResponse<List<Events>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<Events>>> call, Response<BaseResponse<List<Events>>> response) {
                Utils.log("eventsList response==========="+response,119);
                // The progress dialog and both spinners are stopped before the result is checked,
                // so the refresh layout is released whatever the outcome.
                MProgressDialog.dismissProgress();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (response.isSuccessful()){
                    List<Events> eventsLists = response.body().getData();
                    if (eventsLists != null && eventsLists.size() > 0) {
                        // A short page marks the end of the feed. With pageSize 10, a page of 7
                        // rows disables further load-more, while a page of 10 leaves it on. An
                        // empty or null list changes nothing, so a refresh that returns no rows
                        // keeps the old rows shown.
                        if (eventsLists.size() < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        if (isRefresh) {
                            adapter.setNewData(eventsLists);
                        } else {
                            adapter.addData(eventsLists);
                        }

                    }
                }else{
                    // For an HTTP error status the response message is shown; failures with no
                    // response at all land in onFailure.
                    ToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<Events>>> call, Throwable t) {
                Utils.log("eventsList onError==========="+t.getMessage(),119);
                MProgressDialog.dismissProgress();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.show(t.getMessage());
            }
        });
    }

    /**
     * Records the row, then passes the event id as text to HomeModel.doCheck, with this activity
     * as the view and flag 1.
     */
    private void doCheck(long id,int pos) {
        HomeModel model = new HomeModel();
        position=pos;
        model.doCheck(this, id+"", 1);
    }

    /**
     * Asks the server for a playable address for a media id and plays it. It also writes the
     * address into the first media item of the row at position and redraws that row. The row is
     * touched only if it still exists and has media.
     */
    private void getVideo(String id,int position){
        NetworkController.getVideo(id, new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                MProgressDialog.dismissProgress();
                Utils.log("getVideo error==========="+e.getMessage(),101);
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Utils.log("getVideo response==========="+response,119);
                // The reply is parsed as a raw BaseResponse and its data is read as the address
                // string. Code 200 means success; any other code shows the server message.
                BaseResponse<String> baseResponse = JsonUtils.fromJson(response,new TypeToken<BaseResponse>(){}.getType());
                if (baseResponse.getCode() == 200){
                    String url = baseResponse.getData();
                    Reveal.getReveal().playVideo(url);
                    Events events = adapter.getItem(position);
                    if (events != null && events.getEventsMedia() != null && events.getEventsMedia().size() > 0){
                        EventsMedia media = events.getEventsMedia().get(0);
                        media.setUrl(url);
                        adapter.notifyItemChanged(position);
                    }
                }else{
                    ToastUtils.show(baseResponse.getMsg());
                }
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Inflates the events menu and gives the publish item its localized title; returning true
        // lets the menu show.
        getMenuInflater().inflate(R.menu.events, menu);
        menu.findItem(R.id.action_publish).setTitle(getLanguageString( "a_moto_publish_car_publish"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        int id = item.getItemId();
        // Up navigation closes the screen, and the publish item opens the publish screen for
        // PUBLISH_EVENT; every item is reported as handled.
        if (id == android.R.id.home) {

            finish();
        }

        if (id == R.id.action_publish) {
            Intent intent = new Intent(this, EventsPublishActivity.class);
            startActivityForResult(intent, PUBLISH_EVENT);
        }

        return true;
    }



    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (menu != null) {
            // On a MenuBuilder, the hidden setOptionalIconsVisible method is called by reflection
            // so that overflow items show their icons. If that call fails, the error is printed
            // and the menu opens without icons.
            if (menu.getClass().getSimpleName().equalsIgnoreCase("MenuBuilder")) {
                try {
                    Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful publish reruns initData, which rebuilds the adapter and reloads page one so
        // the new event appears.
        if (requestCode == PUBLISH_EVENT && resultCode == RESULT_OK) {
            initData();
        }else if(requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null){
            // The detail screen reports what changed: type 0 means the event with messageid was
            // deleted, and type 1 carries its new like state and counts. Missing extras default to
            // type 0 and id 0.
            int type = data.getIntExtra("type",0);
            long mesageid = data.getLongExtra("messageid",0);
            if (type == 0){
                if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0){
                    // Only the first row with that id is removed; for example, messageid 42 found
                    // at index 3 removes row 3 and leaves the rest.
                    int index = -1;
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).getId() == mesageid){
                            index = i;
                            break;
                        }
                    }
                    if (index>=0){
                        adapter.remove(index);
                    }
                }
            }else if(type == 1){
                boolean islike = data.getBooleanExtra("like",false);
                long likes = data.getLongExtra("likes",0);
                long commnets = data.getLongExtra("comments",0);
                if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0){
                    // Every matching row gets the new like state and counts, then the whole list
                    // is redrawn once.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).getId() == mesageid){
                            adapter.getData().get(i).setLike(islike);
                            adapter.getData().get(i).setLikes(likes);
                            adapter.getData().get(i).setComments(commnets);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Toggles a like on the event on the server, with commentId 0 meaning the event itself. It
     * then copies the server's liked state and count into the row and rebinds the row at position.
     */
    private void doLike(Events events, int position) {
        Map<String,String> params = new LinkedHashMap<>();
        params.put("eventId",String.valueOf(events.getId()));
        params.put("commentId","0");

        OkHttpUtils.post().addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .params(params)
                .url("https://app.example/prod-app/api/events/like")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        Utils.log("events like error========="+e.getMessage(),101);
                        MProgressDialog.dismissProgress();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.log("events like response========="+response,101);
                        MProgressDialog.dismissProgress();
                        BaseResponse<String> baseResponse = JsonUtils.fromJson(response,new TypeToken<BaseResponse<String>>(){}.getType());
                        if (baseResponse.getCode() == 200){
                            // The liked flag comes from whether the reply message contains the
                            // fixed text checked here. The data is the new like count as a decimal
                            // string, so "12" becomes 12.
                            events.setLike(baseResponse.getMsg().contains("成功"));
                            events.setLikes(Long.parseLong(baseResponse.getData()));
                            adapter.setData(position,events);
                        }else{
                            showToast(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Asks for confirmation, then deletes the event on the server. The row with that event id is
     * removed only when the reply code is 200.
     */
    public void doDelete(long eventId, int position){
        MessageDialog.show(this, getLanguageString("a_sy_index_zhuxiu_title"),
                getLanguageString("a_sy_index_event_delete"),getLanguageString("a_base_call_confirm1"), getLanguageString("a_base_call_cancel")).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                MProgressDialog.showProgress(EventsActivity.this,getLanguageString("a_base_submit"));
                // Sends an HTTP DELETE for the event id, with the bearer token header.
                OkHttpUtils.delete()
                        .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                        .url("https://app.example/prod-app/api/events/"+ eventId)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        MProgressDialog.dismissProgress();
                        // Network failures show a generic localized message rather than the
                        // exception text.
                        ToastUtils.show(getLanguageString("a_message_net_error"));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MProgressDialog.dismissProgress();
                        BaseResponse<String> baseResponse = JsonUtils.fromJson(response,new TypeToken<BaseResponse<String>>(){}.getType());
                        if (baseResponse.getCode() == 200){
                            // The row is looked up again by event id, since rows may have moved
                            // while the request ran.
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                if (adapter.getData().get(i).getId() == eventId){
                                    adapter.remove(i);
                                    break;
                                }
                            }
                        }else{
                            ToastUtils.show(baseResponse.getMsg());
                        }
                    }
                });

                return false;
            }
        });

    }

    /**
     * Load-more appends the next page, while refresh reloads page one and replaces the rows.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(true);
    }

    /**
     * Only request code 1 is handled: the data is cast to ResultBean and its result text is shown.
     * Other codes are ignored.
     */
    @Override
    public void loadData(Object data, int requestCode) {
        if(requestCode == 1){
            ResultBean result = (ResultBean) data;
            ToastUtils.show(result.getResult());
        }
    }

    @Override
    public void errorData(String message) {
        ToastUtils.show(message);
    }

    /**
     * Shows a bottom sheet asking the user to confirm the report. Confirm closes it and calls
     * doCheck with the row's event id and position; cancel or a tap outside only closes it.
     */
    private void showDialog(long id,int position) {
        View views = getLayoutInflater().inflate(R.layout.jubao_item_layout,null);
        TextView contentTv = views.findViewById(R.id.contentTv);
        TextView tvCancle = views.findViewById(R.id.cancle_layout);
        TextView tvJubao = views.findViewById(R.id.jubaoTv);
        contentTv.setText(getLanguageString("a_events_tips1"));
        tvCancle.setText(getLanguageString("a_base_call_cancel"));
        tvJubao.setText(getLanguageString("a_base_call_confirm1"));
        final BottomSheetDialog navigationDialog = new BottomSheetDialog(this);
        navigationDialog.setContentView(views);
        /*设置是否可以点击外部取消*/
        navigationDialog.setCanceledOnTouchOutside(true);
        navigationDialog.show();
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationDialog.cancel();
            }
        });
        tvJubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigationDialog.cancel();
                doCheck(id,position);
            }
        });
    }
}
