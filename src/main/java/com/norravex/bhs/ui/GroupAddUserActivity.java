/*
 * Lists contacts, leaving out the ids passed in the intent, and lets the user toggle a selection
 * on each row. The confirm menu item posts the selected contacts' IM accounts to add them to the
 * group named by the groupId extra. Rows arrive in pages of 100 through load-more only, because
 * pull-to-refresh is disabled. The shared page field decides whether a response replaces or
 * appends the rows. A successful add closes the screen.
 */
package com.norravex.bhs.ui;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.Group;
import com.norravex.bhs.model.UserContact;
import com.norravex.bhs.ui.adapter.UserContactWithSelectedListsAdapter;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.view.RecyclerViewEmptySupport;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public class GroupAddUserActivity extends NewBaseActivity {


    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerViewEmptySupport recyclerView;


    private UserContactWithSelectedListsAdapter adapter;
    private int page = 1;
    /**
     * 100 rows per page. A reply shorter than this ends load-more.
     */
    private int pageSize = 100;
    private Long groupId;
    private String excludeIds;

    @Override
    public void initData() {
        // groupId falls back to 0 when the extra is missing.
        groupId = getIntent().getLongExtra("groupId", 0L);
        excludeIds = getIntent().getStringExtra("excludeIds");
        // An absent extra becomes an empty string, so excludeIds is never null when it goes into
        // the request parameters.
        if (excludeIds == null) excludeIds = "";
        // Binds the fields here, before the first use of recyclerView and refreshLayout below.
        ButterKnife.bind(this);
        setTitle(getLanguageString("a_moto_chat_set_friend_add"));


        adapter = new UserContactWithSelectedListsAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);



        //下拉加载
        refreshLayout.setEnableRefresh(false);
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before the request. onError steps it back on failure.
                page++;
                getData();
            }
        });

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the flag on the row's own object and passes it back at the same position
                // so the row redraws. createGroup later reads these flags.
                UserContact userContact = (UserContact) adapter.getData().get(position);
                userContact.setSelected(!userContact.isSelected());
                adapter.setData(position,userContact);

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }
        });

        // The first page is loaded with a progress dialog, which getData's callbacks dismiss.
        MProgressDialog.showProgress(this, getLanguageString("a_base_loading1"));
        page = 1;
        //列表初始化数据
        getData();

    }

    /**
     * Selection is stored on the row objects, so rows appended from later pages leave earlier
     * selections in place.
     */
    private void getData() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("excludeIds", excludeIds);

        OkHttpUtils
                .post()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .params(params)
                .url("https://api.example/prod-app/api/message/contacts")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        MProgressDialog.dismissProgress();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore(false);
                        // The page counter is stepped back on failure so that the next load-more
                        // retries the same page.
                        if (page > 1) page--;
                        ToastUtils.show(getLanguageString("a_base_loading1"));
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        MProgressDialog.dismissProgress();
                        BaseResponse<ArrayList<UserContact>> data = JsonUtils.fromJson(s, new TypeToken<BaseResponse<ArrayList<UserContact>>>() {
                        }.getType());
                        // An unparsable reply and a non-200 code both close load-more and leave
                        // the rows already shown unchanged.
                        if (data != null) {
                            if (data.getCode() == 200) {
                                refreshLayout.finishRefresh(true);
                                ArrayList<UserContact> userContacts = data.getData();
                                //追加数据
                                if (page == 1) {
                                    adapter.setNewData(userContacts);
                                } else {
                                    adapter.addData(userContacts);
                                }
                                //判断是否是最后一页
                                if (userContacts.size() < pageSize) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore(true);
                                }
                            } else {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }else{
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                    }
                });
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_group_add_user;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Reuses the group_create menu and retitles its action_do_create item as the confirm
        // button.
        getMenuInflater().inflate(R.menu.group_create, menu);
        menu.findItem(R.id.action_do_create).setTitle(getLanguageString("a_base_call_confirm1"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item. Home finishes the screen, and action_do_create starts
        // createGroup.
        super.onOptionsItemSelected(item);
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        }
        if (itemId == R.id.action_do_create) createGroup();

        return true;
    }

    /**
     * Collects the IM accounts of the selected rows in adapter order and joins them with commas,
     * so a, b and c give "a,b,c". It posts them with groupId. An empty selection shows a tip and
     * sends nothing.
     */
    private void createGroup() {
        ArrayList<String> userContacts = new ArrayList<>();
        for (UserContact userContact : adapter.getData()) {
            if (userContact.isSelected()) userContacts.add(userContact.getImAccount());
        }
        if (userContacts.size() < 1) {
            showToast(getLanguageString("a_moto_chat_set_creat_group_tips"));
            return;
        }
        // Starting with the first account and putting a comma before each later one gives no
        // leading or trailing comma.
        StringBuilder ids = new StringBuilder(userContacts.get(0));
        for (int index=1;index<userContacts.size();index++){
            ids.append(",");
            ids.append(userContacts.get(index));
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("accounts", ids.toString());
        params.put("groupId", String.valueOf(groupId));
        MProgressDialog.showProgress(GroupAddUserActivity.this, getLanguageString("a_base_submit"));
        OkHttpUtils
                .post()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .params(params)
                .url("https://api.example/prod-app/api/group/add_user")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        MProgressDialog.dismissProgress();
                        ToastUtils.show(getLanguageString("a_base_loading1"));
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        MProgressDialog.dismissProgress();
                        BaseResponse<Group> data = JsonUtils.fromJson(s, new TypeToken<BaseResponse<Group>>() {
                        }.getType());
                        if (data != null) {
                            // On code 200 the server message is shown and the screen finishes. Any
                            // other code shows the message and keeps the screen open with the
                            // selections intact.
                            if (data.getCode() == 200) {
                                ToastUtils.show(data.getMsg());
                                finish();
                            } else {
                                ToastUtils.show(data.getMsg());
                            }
                        } else {
                            ToastUtils.show(getLanguageString("a_base_loading1"));
                        }
                    }
                });


    }
}
