/*
 * Lets the user search contacts, companies or groups by keyword and opens the chosen result. The
 * launching intent sets the kind, and three buttons can change it. Each change goes through
 * setSearchType, which sets the hint, bumps searchSeq and shows the type picker again. Each
 * non-blank edit or search-key press calls one of three request methods. Each method posts the
 * keyword with a bearer token and tags the request with a fresh searchSeq value. A reply that is
 * still current swaps in a new adapter or the empty view. Tapping a row casts it by the current
 * searchType and opens the matching chat or detail screen.
 */
package com.norravex.bhs.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.Company;
import com.norravex.bhs.model.Group;
import com.norravex.bhs.model.UserContact;
import com.norravex.bhs.ui.adapter.CompanyListsAdapter;
import com.norravex.bhs.ui.adapter.GroupListsAdapter;
import com.norravex.bhs.ui.adapter.UserContactListsAdapter;
import com.norravex.bhs.util.KeyBoardUtils;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Searches one of three result kinds, picked by searchType ("contacts", "company" or "group").
 * Each non-blank edit sends a request, and only the response to the latest one replaces the whole
 * list.
 */
public class SocialSearchIndexActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.keywordInput)
    EditText keywordInput;

    @BindView(R.id.emptyView)
    LinearLayout emptyView;

    @BindView(R.id.searchTypes)
    LinearLayout searchTypes;

    @BindView(R.id.search_close_btn)
    ImageView search_close_btn;

    private String searchType = "";
    private String keyword = "";
    /**
     * page and pageSize are never changed here, so every request sends pageNum=1 and pageSize=10;
     * nothing loads further pages.
     */
    private int page = 1;
    private int pageSize = 10;
    // Number of the latest search request; replies to earlier requests are dropped.
    private int searchSeq = 0;


    /**
     * On every accepted reply these adapters are replaced with new instances rather than updated
     * in place.
     */
    private UserContactListsAdapter userContactListsAdapter;
    private GroupListsAdapter groupListsAdapter;
    private CompanyListsAdapter companyListsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_search_index);
        ButterKnife.bind(this);

        setMyIcbText(R.id.search_title,"a_moto_chat_set_group_search_hint3");
        setMyIcbText(R.id.search_type_1,"a_sy_tab_cy");
        setMyIcbText(R.id.search_type_2,"a_moto_chat_set_shanghuhao");
        setMyIcbText(R.id.search_type_3,"a_moto_chat_set_qunzu");
        setMyIcbText(R.id.search_no_data,"a_moto_chat_set_search_empty");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        Intent intent = getIntent();
        // The intent must carry searchType: setSearchType switches on this String, and a switch on
        // a null String throws NullPointerException.
        searchType = intent.getStringExtra("searchType");
        // Shows the hint for the starting kind and the type picker before anything is typed.
        setSearchType();


        keywordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is blank after trimming (including only spaces) sends no request. It
                // calls setSearchType, whose searchSeq bump makes a reply still in flight for the
                // deleted text stale, so it cannot reopen the results.
                if(s.toString().trim().equals("")){
                    search_close_btn.setVisibility(View.GONE);
                    setSearchType();
                }else{
                    search_close_btn.setVisibility(View.VISIBLE);
                    keyword = s.toString().trim();
                    // Runs on every edit, so typing "abc" sends three requests (a, ab, abc). Only
                    // the response to the latest request rebuilds the list.
                    switch (searchType) {
                        case "group":
                            GroupSearch();
                            break;
                        case "company":
                            CompanySearch();
                            break;
                        case "contacts":
                            ContactsSearch();
                            break;
                    }
                }
            }
        });


        // On the keyboard's search key, the trimmed text is searched again. This takes a new
        // sequence number even if the same keyword was just sent by the text watcher.
        keywordInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyBoardUtils.HideKeyboard(keywordInput);
                if(!keywordInput.getText().toString().trim().equals("")){
                    keyword = keywordInput.getText().toString().trim();
                    switch (searchType) {
                        case "group":
                            GroupSearch();
                            break;
                        case "company":
                            CompanySearch();
                            break;
                        case "contacts":
                            ContactsSearch();
                            break;
                    }
                }
            }
            // Returning false leaves the action to the default editor handling as well.
            return false;
        });

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast below relies on the attached adapter matching searchType. setSearchType
                // bumps searchSeq, so a pending reply for the old kind is dropped and cannot
                // attach an adapter of the wrong class.
                switch (searchType) {
                    case "group": {
                        //点击进入群聊页--topicId
                        Group group = (Group) adapter.getData().get(position);
                        Intent intent1 = new Intent(SocialSearchIndexActivity.this, ImGroupChatActivity.class);
                        intent1.putExtra("topicId", group.getTopicId());
                        SocialSearchIndexActivity.this.startActivity(intent1);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        break;
                    }
                    case "company": {
                        Company company = (Company) adapter.getData().get(position);
                        Intent intent1 = new Intent(SocialSearchIndexActivity.this, CompanyDetailActivity.class);
                        intent1.putExtra("company_id", company.getId());
                        SocialSearchIndexActivity.this.startActivity(intent1);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        break;
                    }
                    case "contacts": {
                        //进入用户聊天页
                        UserContact userContact = (UserContact) adapter.getData().get(position);
                        Intent intent1 = new Intent(SocialSearchIndexActivity.this, ImUserChatActivity.class);
                        // If ImUserChatActivity is already in the task, the activities above it
                        // are closed and that instance gets the intent through onNewIntent instead
                        // of a new copy starting.
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent1.putExtra("user_id", userContact.getObjectId());
                        SocialSearchIndexActivity.this.startActivity(intent1);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        break;
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }


        });


    }

    /**
     * Posts the keyword to the contacts endpoint and shows the UserContact rows. GroupSearch and
     * CompanySearch follow the same steps against their own endpoints and row types.
     */
    private void ContactsSearch() {
        if (StringUtils.isNotEmpty(keyword)) {
            // Example: typing "a" then "ab" gives seq 1 and seq 2. If the reply for "a" arrives
            // last, 1 != 2 and it is ignored, so the list still shows "ab".
            final int seq = ++searchSeq;
            Map<String, String> params = new LinkedHashMap<>();
            params.put("pageNum", String.valueOf(page));
            params.put("pageSize", String.valueOf(pageSize));
            params.put("keyword", keyword);
            OkHttpUtils.post()
                    .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                    .params(params)
                    .url("https://api.example/prod-app/api/message/contacts")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                            // Errors are not checked against searchSeq, so a failure of any
                            // earlier request still shows its message as a toast.
                            Utils.log("contacts error============" + e.getMessage(), 101);
                            ToastUtils.show(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The reply is logged before the staleness check, so dropped replies
                            // still appear in the log.
                            Utils.log("contacts resp============" + response, 101);
                            if (seq != searchSeq) return;
                            BaseResponse<ArrayList<UserContact>> baseResponse = JsonUtils.fromJson(response
                                    , new TypeToken<BaseResponse<ArrayList<UserContact>>>() {
                                    }.getType());
                            if (baseResponse != null) {
                                // Only code 200 shows the list. A 200 reply whose data is an empty
                                // list shows an empty list rather than emptyView, which appears
                                // only for other codes.
                                if (baseResponse.getCode() == 200) {
                                    //有数据
                                    ArrayList<UserContact> data = baseResponse.getData();
                                    userContactListsAdapter = new UserContactListsAdapter();
                                    userContactListsAdapter.setNewData(data);
                                    recyclerView.setAdapter(userContactListsAdapter);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                } else {
                                    //数据空
                                    recyclerView.setAdapter(null);
                                    recyclerView.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                                // Any parsed reply, with rows or not, hides the type picker so it
                                // cannot sit on top of the results.
                                searchTypes.setVisibility(View.GONE);
                            } else {
                                //没加载到
                                ToastUtils.show(NowLanguage.getLanguageString("a_message_net_error"));
                            }
                        }
                    });
        }
    }

    /**
     * Searches the group list; each Group row carries the topicId that an item tap passes to the
     * group chat screen.
     */
    private void GroupSearch() {
        if (StringUtils.isNotEmpty(keyword)) {
            // Takes a number from the same searchSeq counter as the other two searches, so a newer
            // search of any kind makes this reply stale.
            final int seq = ++searchSeq;
            Map<String, String> params = new LinkedHashMap<>();
            params.put("pageNum", String.valueOf(page));
            params.put("pageSize", String.valueOf(pageSize));
            params.put("keyword", keyword);
            OkHttpUtils.post()
                    .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                    .params(params)
                    .url("https://api.example/prod-app/api/group/list")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                            Utils.log("group list error============" + e.getMessage(), 101);
                            ToastUtils.show(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Utils.log("group list resp============" + response, 101);
                            if (seq != searchSeq) return;
                            BaseResponse<ArrayList<Group>> baseResponse = JsonUtils.fromJson(response
                                    , new TypeToken<BaseResponse<ArrayList<Group>>>() {
                                    }.getType());
                            if (baseResponse != null) {
                                if (baseResponse.getCode() == 200) {
                                    //有数据
                                    ArrayList<Group> data = baseResponse.getData();
                                    groupListsAdapter = new GroupListsAdapter();
                                    groupListsAdapter.setNewData(data);
                                    recyclerView.setAdapter(groupListsAdapter);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                } else {
                                    //数据空
                                    recyclerView.setAdapter(null);
                                    recyclerView.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                                searchTypes.setVisibility(View.GONE);
                            } else {
                                //没加载到
                                ToastUtils.show(NowLanguage.getLanguageString("a_message_net_error"));
                            }
                        }
                    });
        }
    }


    /**
     * Searches the company list; each Company row carries the id that an item tap passes to the
     * company detail screen as company_id.
     */
    private void CompanySearch() {
        if (StringUtils.isNotEmpty(keyword)) {
            // Takes a number from the shared searchSeq counter, so a later edit or type switch
            // makes this reply stale.
            final int seq = ++searchSeq;
            Map<String, String> params = new LinkedHashMap<>();
            params.put("pageNum", String.valueOf(page));
            params.put("pageSize", String.valueOf(pageSize));
            params.put("keyword", keyword);
            OkHttpUtils.post()
                    .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                    .params(params)
                    .url("https://api.example/prod-app/api/company/list")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                            Utils.log("company list error============" + e.getMessage(), 101);
                            ToastUtils.show(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Utils.log("company list resp============" + response, 101);
                            // A stale reply returns before parsing and leaves the current list,
                            // empty view and picker untouched.
                            if (seq != searchSeq) return;
                            BaseResponse<ArrayList<Company>> baseResponse = JsonUtils.fromJson(response
                                    , new TypeToken<BaseResponse<ArrayList<Company>>>() {
                                    }.getType());
                            if (baseResponse != null) {
                                if (baseResponse.getCode() == 200) {
                                    //有数据
                                    ArrayList<Company> data = baseResponse.getData();
                                    companyListsAdapter = new CompanyListsAdapter();
                                    companyListsAdapter.setNewData(data);
                                    recyclerView.setAdapter(companyListsAdapter);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                } else {
                                    //数据空
                                    recyclerView.setAdapter(null);
                                    recyclerView.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                                searchTypes.setVisibility(View.GONE);
                            } else {
                                //没加载到
                                ToastUtils.show(NowLanguage.getLanguageString("a_message_net_error"));
                            }
                        }
                    });
        }
    }


    /**
     * Clears the search and returns to the type picker.
     */
    @OnClick(R.id.search_close_btn)
    public void search_close_btn_click() {
        KeyBoardUtils.HideKeyboard(keywordInput);
        // Setting empty text fires afterTextChanged, which calls setSearchType and bumps
        // searchSeq. So a reply still in flight is dropped before the lines below clear the list.
        keywordInput.setText("");
        // Detaching the adapter drops the old rows, so they do not flash back the next time the
        // list is shown.
        recyclerView.setAdapter(null);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        searchTypes.setVisibility(View.VISIBLE);
    }

    /**
     * Each type button only switches the kind and resets the screen. The text already in the box
     * is not searched again until it is edited or the search key is pressed.
     */
    @OnClick(R.id.search_type_1)
    public void search_type_1() {
        KeyBoardUtils.HideKeyboard(keywordInput);
        searchType = "contacts";
        setSearchType();
    }

    @OnClick(R.id.search_type_2)
    public void search_type_2() {
        KeyBoardUtils.HideKeyboard(keywordInput);
        searchType = "company";
        setSearchType();
    }

    @OnClick(R.id.search_type_3)
    public void search_type_3() {
        KeyBoardUtils.HideKeyboard(keywordInput);
        searchType = "group";
        setSearchType();
    }

    /**
     * Sets the hint for searchType and resets the screen to the type picker. An unrecognised value
     * keeps the previous hint but still resets the panels.
     */
    private void setSearchType(){
        switch (searchType){
            case "contacts":
                keywordInput.setHint(NowLanguage.getLanguageString("a_moto_chat_set_group_search_hint1"));
                break;
            case "group":
                keywordInput.setHint(NowLanguage.getLanguageString("a_moto_chat_set_group_search_hint2"));
                break;
            case "company":
                keywordInput.setHint(NowLanguage.getLanguageString("a_moto_chat_set_group_search_hint"));
                break;
        }
        // Makes every request sent so far stale, so no earlier reply can show results over the
        // picker.
        searchSeq++;
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        searchTypes.setVisibility(View.VISIBLE);
    }

}
