/*
 * Shows one topic and its comments, and lets the user reply, like or delete it. onCreate builds
 * the Retrofit service and starts getHeadList, which stores the topic in the adapter and then
 * chains to getList for the first comment page. Comments live in mList, which is shared with the
 * adapter, and every response is merged into it before notifyDataSetChanged. Adapter callbacks set
 * addCommentType and parentId. The send button then reads both through addComment and
 * getJSONObject, so the last tapped row decides where the next comment goes. A successful post
 * reloads either the newest page or the single parent comment.
 */
package com.norravex.bhs.activity.topic;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.TopicDetailAdapter;
import com.norravex.bhs.beans.TopicItemBeans;
import com.norravex.bhs.beans.TopicItemCommentsBeans;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.StackViewTouchListener;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.TopicApi;
import com.norravex.bhs.util.KeyBoardUtils;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.RetrofitUtil;
import com.norravex.bhs.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TopicDetailActivity extends BaseActivity implements TopicDetailAdapter.onRecyclerViewListener, OnRefreshListener, OnLoadMoreListener {

    private TopicApi service;
    private TextView topic_child_title;
    private int topic_id;
    /**
     * Owned by this activity but shared with the adapter, so it is mutated in place and never
     * replaced; every change must be followed by notifyDataSetChanged.
     */
    private List<TopicItemCommentsBeans> mList = new ArrayList<>();
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    /**
     * Sent as the request page size and used by getNowPageNum to derive the next page number from
     * mList.size().
     */
    private int pageSize = 10;
    private FrameLayout topic_child_loading;
    private RelativeLayout bottom_bar;
    private TopicDetailAdapter adapter;
    private EditText event_commnt;
    private TextView sendTv;
    /**
     * Read by getJSONObject when a comment is sent, not when the row is tapped; touching the list
     * resets it to 0.
     */
    private int addCommentType = 0; //0：帖主，1：跟帖
    /**
     * Only written by onLookAddChildComments and only sent when addCommentType is 1, so it may
     * hold a stale id while in topic-comment mode.
     */
    private int parentId = 0;
    private ImageView publishIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_child_detail);
        // Falls back to 0 when the caller passes no "topic_id" extra, and every request is then
        // made for topic 0.
        topic_id = getIntent().getIntExtra("topic_id", 0);
        ImageView topic_back = findViewById(R.id.topic_back);
        topic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bottom_bar = findViewById(R.id.bottom_bar);
        topic_child_title = findViewById(R.id.topic_child_title);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        publishIv = findViewById(R.id.publishIv);
        publishIv.setOnTouchListener(new StackViewTouchListener(this, publishIv));
        topic_child_loading = findViewById(R.id.topic_child_loading);
        event_commnt = (EditText) findViewById(R.id.event_commnt);
        event_commnt.setHint(NowLanguage.getLanguageString("a_moto_detail_comment_hint"));
        sendTv = (TextView) findViewById(R.id.sendTv);
        sendTv.setText(NowLanguage.getLanguageString("a_moto_detail_comment_send"));
        event_commnt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the background changes; the button stays clickable, so addComment repeats
                // the empty check itself.
                if (TextUtils.isEmpty(s.toString()))
                    sendTv.setBackgroundResource(R.drawable.bg_btn_send_message_disable);
                else
                    sendTv.setBackgroundResource(R.drawable.bg_btn_send_message);
            }
        });
        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current field value, so the mode chosen by the last adapter callback
                // or list touch applies.
                addComment(addCommentType);
            }
        });
        //初始化RecyclerView和Adapter
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new TopicDetailAdapter(this, mList, this);
        recyclerView.setAdapter(adapter);
        //recyclerView触摸时收起键盘并重置评论输入
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the list drops reply mode and clears the draft, so a reply must be
                // typed without scrolling the list.
                if (event_commnt != null) {
                    KeyBoardUtils.HideKeyboard(event_commnt);
                    addCommentType = 0;
                    event_commnt.setHint(NowLanguage.getLanguageString("a_moto_detail_comment_hint"));
                    event_commnt.setText("");
                }
                // Returning false leaves the event unconsumed, so the list still scrolls and rows
                // still receive taps.
                return false;
            }
        });
        publishIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent publich = new Intent(TopicDetailActivity.this, TopicPublishlActivity.class);
                startActivity(publich);
            }
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // Created before the first request below, and every network method relies on service being
        // set here.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/prod-app/api/")
                .client(RetrofitHelper.getOkHttpClientHaveBearerheader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = retrofit.create(TopicApi.class);
        topic_child_loading.setVisibility(View.VISIBLE);
        // flag true closes the pull-to-refresh indicator when done, and true for comments chains
        // into the page-1 comment load.
        getHeadList(true, true);
    }

    /**
     * Intentionally empty, so forwarding from this screen does nothing.
     */
    @Override
    public void onLookForword(int topicId) {
    }

    @Override
    public void onLookDeleteTopic(int topicId) {
        // topicDelete ignores this id and deletes using the activity's topic_id field.
        topicDelete(topicId);
    }

    @Override
    public void onLookLike(int topicId) {
        addLike(topicId);
    }

    /**
     * The position argument is unused; only the author name reaches the hint.
     */
    @Override
    public void onLookAddComments(View layout, int positiong, String author) {
        addCommentType = 0;
        showPinglunPopupWindow1(layout, String.format(NowLanguage.getLanguageString("a_topic_event_comment_louzhu"), author));
    }

    @Override
    public void onLookAddChildComments(View layout, int parentId, String author) {
        addCommentType = 1;
        this.parentId = parentId;
        showPinglunPopupWindow1(layout, String.format(NowLanguage.getLanguageString("a_topic_event_comment_cengzu"), author));
    }

    /**
     * Returns the view's top edge in screen coordinates, so two views in different parents can be
     * compared.
     */
    private int getCoordinateY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    private void showPinglunPopupWindow1(View layout, String hint) {
        // Captured before the keyboard opens, while the tapped row is still in its original place.
        final int mBottomY = getCoordinateY(layout) + layout.getHeight();
        event_commnt.requestFocus();
        event_commnt.setHint(hint);
        KeyBoardUtils.openKeybord(event_commnt, TopicDetailActivity.this);
        // Clears any draft, so a reply never carries text typed for another target.
        event_commnt.setText("");
        // The 300 ms wait is meant to let the keyboard finish resizing the window before the
        // bottom bar is measured.
        layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                int mBottomBarY = getCoordinateY(bottom_bar);
                // Scrolls the list so the tapped row ends just above the input bar. For example,
                // row bottom at 1500 and bar top at 900 gives dy 600, which moves the content up
                // 600 pixels.
                recyclerView.smoothScrollBy(0, mBottomY - mBottomBarY);
            }
        }, 300);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getHeadList(true, true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // If the topic header never loaded, load-more retries the whole first load instead of
        // asking for a further comment page.
        if (adapter.getHeadData() != null)
            getList(false, false);
        else
            getHeadList(true, true);
    }

    /**
     * flag true closes the refresh indicator and false closes the load-more indicator; the
     * full-screen spinner is hidden in both cases.
     */
    private void finishLoading(boolean flag) {
        //刷新UI的操作，必须在主线程中更新
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                topic_child_loading.setVisibility(View.GONE);
                if (flag)
                    refreshLayout.finishRefresh();
                else
                    refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 返回上一页面，并带回topicId结果
     */
    private void finishThisActivity() {
        //刷新UI的操作，必须在主线程中更新
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent topicDetailIntent = new Intent();
                topicDetailIntent.putExtra("topicId", topic_id);
                setResult(RESULT_OK, topicDetailIntent);
                finish();
            }
        });
    }

    //getTopicById
    public void getHeadList(boolean flag, boolean isContainsComments) {
        service.getTopicById(topic_id + "").enqueue(new Callback<BaseResponse<TopicItemBeans>>() {
            @Override
            public void onResponse(Call<BaseResponse<TopicItemBeans>> call, Response<BaseResponse<TopicItemBeans>> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        TopicItemBeans topicItemBeans = response.body().getData();
                        if (topicItemBeans != null) {
                            // The header is stored in the adapter, not in mList, so onLoadMore can
                            // test for it through adapter.getHeadData().
                            adapter.updateHeadData(topicItemBeans);
                            if (isContainsComments)
                                getList(flag, false);
                            else {
                                adapter.notifyDataSetChanged();
                                finishLoading(flag);
                            }
                        } else
                            finishLoading(flag);
                    } else {
                        ToastUtils.show(response.body().getMsg() + "");
                        finishLoading(flag);
                    }
                } else {
                    finishLoading(flag);
                    ToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<TopicItemBeans>> call, Throwable t) {
                ToastUtils.show(t.getMessage());
                finishLoading(flag);
            }
        });
    }

    /**
     * isRefresh true asks for page 1 and, in the paging branch, clears mList first. isComments
     * true merges the newest page into the top of the list without clearing it, which is used
     * after posting a topic comment.
     */
    public void getList(boolean isRefresh, boolean isComments) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (isRefresh) {
            hashMap.put("pageNum", 1);
        } else {
            // Re-requests the last partly filled page, because getNowPageNum never rounds down;
            // duplicates are absorbed by the merge below.
            hashMap.put("pageNum", getNowPageNum());
        }
        hashMap.put("pageSize", pageSize);
        hashMap.put("topicId", topic_id);
        RequestBody mRequestBody = RetrofitUtil.createJsonRequest(hashMap);
        service.getTopicCommentsById(mRequestBody).enqueue(new Callback<BaseResponse<List<TopicItemCommentsBeans>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<TopicItemCommentsBeans>>> call, Response<BaseResponse<List<TopicItemCommentsBeans>>> response) {
                // Closes the indicator first, so it is closed whatever the response holds.
                finishLoading(isRefresh);
                if (response.isSuccessful()) {
                    // Unlike the other calls, no code == 200 check is made; a null data list
                    // simply leaves mList unchanged.
                    List<TopicItemCommentsBeans> commentsBeans = response.body().getData();
                    if (commentsBeans != null && commentsBeans.size() > 0) {
                        if (isComments) {
                            //最近评论在list的前面
                            for (int j = commentsBeans.size() - 1; j >= 0; j--) {
                                // contains relies on the bean's equals method, and the inner loop
                                // then replaces the match by comparing getId.
                                if (mList.contains(commentsBeans.get(j))) {
                                    for (int i = 0; i < mList.size(); i++) {
                                        if (mList.get(i).getId() == commentsBeans.get(j).getId()) {
                                            mList.set(i, commentsBeans.get(j));
                                        }
                                    }
                                } else
                                    mList.add(0, commentsBeans.get(j));
                            }
                        } else {
                            if (isRefresh) {
                                mList.clear();
                            }
                            for (int i = 0; i < commentsBeans.size(); i++) {
                                // Same merge as above, but new items go to the end, so refreshed
                                // entries keep their position and each id appears once.
                                if (mList.contains(commentsBeans.get(i))) {
                                    for (int j = 0; j < mList.size(); j++) {
                                        if (mList.get(j).getId() == commentsBeans.get(i).getId()) {
                                            mList.set(j, commentsBeans.get(i));
                                        }
                                    }
                                } else
                                    mList.add(commentsBeans.get(i));
                            }
                            // A page shorter than 10 is taken as the last one and disables further
                            // load-more; the isComments branch never does this.
                            if (commentsBeans.size() < 10)
                                refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else
                    ToastUtils.show(response.message());
                // Runs on success and on HTTP failure alike; the onFailure path does not redraw.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<BaseResponse<List<TopicItemCommentsBeans>>> call, Throwable t) {
                ToastUtils.show(t.getMessage());
                finishLoading(isRefresh);
            }
        });
    }

    /**
     * Reloads one comment, used after a reply to refresh the parent with its new child list.
     */
    public void getCommentDetail(int id) {
        topic_child_loading.setVisibility(View.VISIBLE);
        service.getCommentDetailByCommentsId(id + "").enqueue(new Callback<BaseResponse<TopicItemCommentsBeans>>() {
            @Override
            public void onResponse(Call<BaseResponse<TopicItemCommentsBeans>> call, Response<BaseResponse<TopicItemCommentsBeans>> response) {
                topic_child_loading.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        if (response.body().getData() != null) {
                            //mList中的topic子评论更新
                            if (mList.contains(response.body().getData())) {
                                for (int i = 0; i < mList.size(); i++) {
                                    if (mList.get(i).getId() == response.body().getData().getId()) {
                                        mList.set(i, response.body().getData());
                                    }
                                }
                            } else
                                return;
                            adapter.notifyDataSetChanged();
                        } else
                            return;
                    } else
                        return;
                } else
                    ToastUtils.show(response.message());
            }

            @Override
            public void onFailure(Call<BaseResponse<TopicItemCommentsBeans>> call, Throwable t) {
                topic_child_loading.setVisibility(View.GONE);
                ToastUtils.show(t.getMessage());
            }
        });
    }

    /**
     * postCommentType picks the follow-up refresh, while getJSONObject reads the addCommentType
     * field; both hold the same value because sendTv passes the field.
     */
    private void addComment(int postCommentType) {
        String str = event_commnt.getText().toString().trim();
        // Hides the keyboard and clears the input before validating, so even an empty or all-space
        // send clears the field.
        KeyBoardUtils.HideKeyboard(event_commnt);
        Utils.log("inputStr=============" + str, 101);
        event_commnt.setText("");
        if (StringUtils.isEmpty(str)) {
            ToastUtils.show(NowLanguage.getLanguageString("a_moto_detail_comment_send_tips"));
            return;
        }
        try {
            topic_child_loading.setVisibility(View.VISIBLE);
            final JSONObject jsonObject = getJSONObject(str);
            if (postCommentType == 0) {
            } else if (postCommentType == 1) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(getJSONObject(str));
                jsonObject.put("topicComments", jsonArray);
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            service.getAddComments(body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getCode() == 200) {
                            // A topic comment reloads page 1 and merges it at the top. A reply
                            // reloads only the parent comment, whose id is read back from the body
                            // just sent.
                            if (postCommentType == 0)
                                getList(true, true);
                            else
                                getCommentDetail(jsonObject.optInt("parentId"));
                        } else {
                            topic_child_loading.setVisibility(View.GONE);
                            ToastUtils.show(response.body().getMsg());
                        }
                    } else {
                        topic_child_loading.setVisibility(View.GONE);
                        ToastUtils.show(response.message());
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    ToastUtils.show(t.getMessage());
                    topic_child_loading.setVisibility(View.GONE);
                }
            });
        } catch (JSONException e) {
            // A JSON error is only logged, and no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * The result depends on the addCommentType and parentId fields. In mode 0 it holds only
     * topicId and content; in mode 1 it also holds parentId.
     */
    public JSONObject getJSONObject(String str) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("topicId", topic_id);
        jsonObject.put("content", str);
        if (addCommentType == 0) {
        } else if (addCommentType == 1) {
            jsonObject.put("parentId", parentId);
            //评论回复id
        }
        return jsonObject;
    }

    /**
     * The parameter hides the topic_id field, so the id passed by the adapter is the one liked.
     */
    private void addLike(int topic_id) {
        topic_child_loading.setVisibility(View.VISIBLE);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("topicId", topic_id);
        // A commentId of 0 marks the like as aimed at the topic rather than a comment.
        hashMap.put("commentId", 0);
        RequestBody mRequestBody = RetrofitUtil.createJsonRequest(hashMap);
        service.getTopicLike(mRequestBody).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200)
                        getHeadList(false, false);
                    else {
                        topic_child_loading.setVisibility(View.GONE);
                        ToastUtils.show(response.body().getMsg());
                    }
                } else {
                    topic_child_loading.setVisibility(View.GONE);
                    ToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                ToastUtils.show(t.getMessage());
                topic_child_loading.setVisibility(View.GONE);
            }
        });
    }

    private void topicDelete(int topicId) {
        topic_child_loading.setVisibility(View.VISIBLE);
        // Uses the topic_id field, not the topicId argument.
        service.deleteTopicById(topic_id + "").enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                topic_child_loading.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    //删除成功后返回上一页面
                    if (response.body().getCode() == 200)
                        finishThisActivity();
                    else
                        ToastUtils.show(response.body().getMsg());
                } else
                    ToastUtils.show(response.message());
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                ToastUtils.show(t.getMessage());
                topic_child_loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Rounds up to the page after the last full one. For example, 0 to 9 items give 1, 10 gives 2,
     * 15 gives 2 again, and 25 gives 3.
     */
    public int getNowPageNum() {
        int firstPage = 1;
        int m = 0;
        if (mList.size() == 0) {
            return firstPage;
        } else {
            // This loop only counts the entries, so m always equals mList.size().
            for (int i = 0; i < mList.size(); i++) {
                m++;
            }
            int total = m / pageSize;
            if (total == 0) {
                return firstPage;
            } else if (m % pageSize > 0) {
                return total + 1;
            } else {
                return total + 1;
            }
        }
    }

    @Override
    public void finish() {
        // Hides the keyboard on every exit path, including the back arrow and a successful delete.
        super.finish();
        if (event_commnt != null)
            KeyBoardUtils.HideKeyboard(event_commnt);
    }
}
