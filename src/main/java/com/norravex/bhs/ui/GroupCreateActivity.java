/*
 * Lets the user pick contacts from a paged contact list and create a chat group from them.
 * initData builds the list, adds a header that links to the group list, and loads page 1 through
 * getData. Each load-more raises page and calls getData again; getData replaces or appends the
 * adapter data and rolls page back on a network error. Tapping a row flips its selected flag. The
 * confirm menu item runs createGroup, which gathers the selected accounts and asks for a group
 * name. submitData then posts both and opens the new group's chat screen.
 */
package com.norravex.bhs.ui;

import android.content.Intent;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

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
import com.norravex.bhs.util.KeyBoardUtils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.StringUtils;
import com.norravex.bhs.view.RecyclerViewEmptySupport;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.InputDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GroupCreateActivity extends NewBaseActivity {
    /**
     * page is the 1-based index sent as pageNum; the load-more listener, getData and its callbacks
     * all share it, so it must be reset to 1 before a fresh load. pageSize is both the requested
     * page length and the threshold used to detect the last page.
     */
    private int page = 1, pageSize = 100;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerViewEmptySupport recyclerView;

    private UserContactWithSelectedListsAdapter adapter;
    /**
     * Held so initData can give the header its localized label and click handler.
     */
    private TextView action_select_group;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_group_create;
    }

    @Override
    public void initData() {
        setTitle(getLanguageString("a_moto_chat_set_creat_group_title"));
        // The header becomes the adapter's first row, above the contacts, and serves as a link to
        // the existing groups.
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_group_create_header, null);
        action_select_group = headerView.findViewById(R.id.action_select_group);
        action_select_group.setText(getLanguageString("a_moto_chat_set_creat_group_choose"));

        adapter = new UserContactWithSelectedListsAdapter();
        adapter.addHeaderView(headerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        action_select_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the group list and finishes this screen, so any selection made here is
                // dropped and Back from the group list does not return here.
                Intent intent = new Intent(GroupCreateActivity.this, GroupListsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }
        });

        // Pull-to-refresh is off; the list loads once in initData and grows only through load
        // more.
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before fetching; getData's error path lowers it again, so the
                // next load-more asks for the same page.
                page++;
                getData();
            }
        });

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // toggle the selection of the tapped contact
                UserContact contact = (UserContact) adapter.getData().get(position);
                contact.setSelected(!contact.isSelected());
                // Writes the toggled contact back through setData so its row rebinds and shows the
                // new state; the listener's own adapter parameter shadows the field, hence the
                // qualified name.
                GroupCreateActivity.this.adapter.setData(position, contact);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }
        });

        // A blocking progress dialog covers the first load; both getData callbacks dismiss it.
        MProgressDialog.showProgress(this, getLanguageString("a_base_loading1"));
        page = 1;
        getData();
    }

    /**
     * Posts the current page and pageSize with the bearer token to the contacts endpoint and
     * merges the returned page into the adapter when the response arrives.
     */
    private void getData() {
        // LinkedHashMap keeps insertion order, so pageNum is added to the request before pageSize.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));

        OkHttpUtils.post()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .params(params)
                .url("https://api.example/prod-app/api/message/contacts")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MProgressDialog.dismissProgress();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore(false);
                        // Undoes the increment from onLoadMore but never goes below 1. Example:
                        // loading page 3 fails, page drops back to 2, and the next load-more
                        // requests 3 again.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtils.show(getLanguageString("a_message_net_error"));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MProgressDialog.dismissProgress();
                        // The TypeToken keeps the generic type, so the data list holds UserContact
                        // objects; a null parse result falls to the last else below.
                        BaseResponse<ArrayList<UserContact>> baseResponse = (BaseResponse<ArrayList<UserContact>>) JsonUtils.fromJson(response, new TypeToken<BaseResponse<ArrayList<UserContact>>>() {
                        }.getType());
                        if (baseResponse != null) {
                            if (baseResponse.getCode() == 200) {
                                refreshLayout.finishRefresh(true);
                                ArrayList<UserContact> data = baseResponse.getData();
                                // Page 1 replaces the whole list, which also drops any earlier
                                // selections; later pages are appended.
                                if (page == 1) {
                                    adapter.setNewData(data);
                                } else {
                                    adapter.addData(data);
                                }
                                // A short page means the server has no more. Example: 100
                                // requested and 37 returned gives the no-more state, which stops
                                // further load-more. Exactly 100 keeps load-more enabled.
                                if (data.size() < pageSize) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore(true);
                                }
                            } else {
                                // A non-200 code stops both spinners and marks no more data,
                                // leaving the current rows in place.
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        super.onCreateOptionsMenu(menu);
        // Adds the confirm action and replaces its title with the localized text.
        getMenuInflater().inflate(R.menu.group_create, menu);
        menu.findItem(R.id.action_do_create).setTitle(getLanguageString("a_base_call_confirm1"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        super.onOptionsItemSelected(item);
        final int id = item.getItemId();
        // Home closes the screen. Both ids are checked independently, and every item returns true.
        if (id == android.R.id.home) {
            finish();
        }
        if (id == R.id.action_do_create) {
            createGroup();
        }
        return true;
    }

    /**
     * Collects the imAccount of every selected contact in list order. With none selected it shows
     * a hint and stops; otherwise it opens the name dialog.
     */
    private void createGroup() {
        ArrayList<String> imAccounts = new ArrayList<>();
        List<UserContact> list = adapter.getData();
        for (UserContact userContact : list) {
            if (userContact.isSelected()) {
                imAccounts.add(userContact.getImAccount());
            }
        }

        if (imAccounts.size() < 1) {
            showToast(getLanguageString("a_moto_chat_set_creat_group_tips"));
            return;
        }


        // The name field accepts up to 50 characters, uses plain text input and allows several
        // lines.
        final com.kongzue.dialog.v3.InputDialog inputDialog = com.kongzue.dialog.v3.InputDialog.show(this, getLanguageString("a_moto_chat_set_creat_group_tips"), getLanguageString("a_moto_chat_set_creat_group_tips1"), getLanguageString("a_base_call_confirm1"), getLanguageString("a_base_call_cancel"))
                .setInputInfo(new InputInfo().setMAX_LENGTH(50).setInputType(InputType.TYPE_CLASS_TEXT).setTextInfo(new TextInfo().setFontColor(getResources().getColor(R.color.textColorPrimary))).setMultipleLines(true));

        inputDialog.setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v, String inputText) {
                // An empty name shows a hint and returns true, which in this dialog library keeps
                // the dialog open for another try. A non-empty name hides the keyboard, submits
                // and returns false so the dialog closes.
                if (StringUtils.isEmpty(inputText)) {
                    showToast(getLanguageString("a_moto_chat_set_creat_group_tips2"));
                    return true;
                }
                KeyBoardUtils.HideKeyboard(v);
                submitData(imAccounts, inputText);
                return false;
            }
        });
    }

    /**
     * Joins the accounts with commas, so ["a","b","c"] becomes "a,b,c". get(0) needs at least one
     * entry, and createGroup's early return ensures that.
     */
    private void submitData(ArrayList<String> imAccounts, String groupName) {
        StringBuilder accounts = new StringBuilder(imAccounts.get(0));
        for (int i = 1; i < imAccounts.size(); i++) {
            accounts.append(",").append(imAccounts.get(i));
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("accounts", accounts.toString());
        params.put("topicName", groupName);

        // The progress dialog is dismissed in both the error and the response callback.
        MProgressDialog.showProgress(this, getLanguageString("a_moto_chat_set_creat_group_tips3"));
        OkHttpUtils.post()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .params(params)
                .url("https://api.example/prod-app/api/group/create")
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
                        BaseResponse<Group> baseResponse = (BaseResponse<Group>) JsonUtils.fromJson(response, new TypeToken<BaseResponse<Group>>() {
                        }.getType());
                        if (baseResponse != null) {
                            if (baseResponse.getCode() == 200) {
                                // On success it shows the server's message, opens the chat for the
                                // returned group id and finishes this screen, so Back does not
                                // return to the selection list.
                                Group group = baseResponse.getData();
                                ToastUtils.show(baseResponse.getMsg());
                                Intent intent = new Intent(GroupCreateActivity.this, ImGroupChatActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("groupId", group.getId());
                                startActivity(intent);
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                finish();
                            } else {
                                // Any other code shows the server's message and keeps the screen
                                // open so the user can try again.
                                ToastUtils.show(baseResponse.getMsg());
                            }
                        } else {
                            // A response that cannot be parsed is reported with the same
                            // network-error text.
                            ToastUtils.show(getLanguageString("a_message_net_error"));
                        }
                    }
                });
    }
}
