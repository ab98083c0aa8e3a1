/*
 * Shows an emergency-call screen with three lists of name/number pairs and optional shop numbers
 * read from PrefUtils. The first list is common entries: two fixed entries plus entries read
 * through RealmHelper. The second is a fixed road-assistance list and the third a fixed insurance
 * list. Tapping an entry resolves a tel: URI, asks for CALL_PHONE through AndPermission, and then
 * shows a confirm dialog that starts ACTION_CALL. The title-bar button toggles an edit mode in
 * which common entries can be removed and assistance or insurance entries moved into the common
 * list, with each change only staged in pending save and delete lists. Leaving edit mode writes
 * the staged changes through RealmHelper, then rebuilds the lists and adapters via initData and
 * initRecycle in that order.
 */
package com.norravex.bhs.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.norravex.bhs.R;
import com.norravex.bhs.adapter.SOSCallAdapter;
import com.norravex.bhs.beans.CallNumber;
import com.norravex.bhs.listener.OnRecyItemClickListener;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.RealmHelper;
import com.norravex.bhs.widget.RecycleViewDivider;
import com.norravex.bhs.widget.dialog.BaseNiceDialog;
import com.norravex.bhs.widget.dialog.NiceDialog;
import com.norravex.bhs.widget.dialog.ViewConvertListener;
import com.norravex.bhs.widget.dialog.ViewHolder;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SOSCallActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_side_title)
    TextView rightSideTitle;
    @BindView(R.id.common_recyclerView)
    RecyclerView commonRecyclerView;
    @BindView(R.id.road_assistance_recyclerView)
    RecyclerView roadAssistanceRecyclerView;
    @BindView(R.id.insurance_company_recyclerView)
    RecyclerView insuranceCompanyRecyclerView;
    @BindView(R.id.call_icb)
    RelativeLayout callIcb;
    @BindView(R.id.call_shop_service)
    RelativeLayout callShopService;
    @BindView(R.id.call_shop_help)
    RelativeLayout callShopHelp;
    @BindView(R.id.service_call_number)
    TextView serviceCallNumber;
    @BindView(R.id.help_call_number)
    TextView helpCallNumber;

    @BindView(R.id.title_shop_call)
    TextView titleShopCall;
    private SOSCallAdapter commonUseAdapter, helpAdapter, insuranceAdapter; //recycleview对应的adpter
    private List<String> commonUseCallnameList = new ArrayList<>(); //常用电话号码和名字
    private List<String> commonUseCallnumberList = new ArrayList<>();
    private List<String> helpCallnameList = new ArrayList<>();  //路边协救电话号码和名字
    private List<String> helpCallnumberList = new ArrayList<>();
    private List<String> insuranceCallnameList = new ArrayList<>();  //保险公司协救电话号码和名字
    private List<String> insuranceCallnumberList = new ArrayList<>();
    /**
     * Edit-mode sources for the road-assistance and insurance sections. They start as copies of
     * the defaults minus entries already in the common list, shrink as entries are moved into the
     * common list, and grow when a removed common entry's number matches a default.
     */
    private List<String> editHelpCallnameList = new ArrayList<>();
    private List<String> editHelpCallnumberList = new ArrayList<>();
    private List<String> editInsuranceCallnameList = new ArrayList<>();
    private List<String> editInsuranceCallnumberList = new ArrayList<>();
    private List<String> saveCallnameList = new ArrayList<>();  //需要保存的电话号码
    private List<String> saveCallnumberList = new ArrayList<>();
    private List<String> deleteCallnameList = new ArrayList<>(); //需要删除的电话号码
    /**
     * Maps a display name to the tel: URI it dials. Common-list taps look the URI up by name, so
     * any name that can reach the common list needs a key here. The displayed number may carry
     * text the URI leaves out: the second road-assistance entry shows "95195988转7" but dials
     * "tel:95195988".
     */
    private Map<String, String> callMap = new HashMap<>();
    private RealmHelper realmHelper;    //数据库工具
    private RecycleViewDivider divider; //自定义的divider
    /**
     * Result of the latest storage query in initData, read only there to append stored entries to
     * the common list.
     */
    private List<CallNumber> callNumbers;
    /**
     * False in browse mode. It is flipped at the end of the title-button branch, so that branch
     * tests the mode being left. While it is true, taps on the fixed call rows are ignored.
     */
    private boolean isEditStatus = false;
    private String helpPhoneNumber; //商户售后救援电话
    private String servicePhoneNumber;  //商户服务电话
    /**
     * Shop name from PrefUtils, empty when unset, inserted into the shop call dialog titles.
     */
    private String shopName;
    /**
     * Request code given to AndPermission; both permission callbacks act only when they receive
     * this value.
     */
    private static final int PERMISSION_CALL = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soscall);
        ButterKnife.bind(this);
        //百度统计的代码
        StatService.onEventStart(SOSCallActivity.this, "C20", "stay");
        // initData must run before initRecycle because the adapters are built over the lists it
        // fills. initMap only has to finish before the first tap looks up a URI.
        initView();
        initMap();
        initData();
        initRecycle();
    }

    /**
     * Each shop row, and the shared shop header, is made visible only when its number is
     * non-empty. TextUtils.isEmpty is true for both null and "", so a missing preference hides the
     * row either way.
     */
    private void initView() {
        title.setText(getString(R.string.sos_call));
        rightSideTitle.setText(getString(R.string.editor));
        helpPhoneNumber = PrefUtils.getSingleton().getString("help_phone_number");
        servicePhoneNumber = PrefUtils.getSingleton().getString("service_phone_number", "");
        shopName = PrefUtils.getSingleton().getString("shopName", "");
        if (!TextUtils.isEmpty(helpPhoneNumber)) {
            titleShopCall.setVisibility(View.VISIBLE);
            callShopHelp.setVisibility(View.VISIBLE);
            helpCallNumber.setText(insertString(helpPhoneNumber));
        }
        if (!TextUtils.isEmpty(servicePhoneNumber)) {
            titleShopCall.setVisibility(View.VISIBLE);
            callShopService.setVisibility(View.VISIBLE);
            serviceCallNumber.setText(insertString(servicePhoneNumber));
        }
    }

    /**
     * Builds browse-mode adapters (fourth argument false) for the three sections and wires taps to
     * the call flow. It runs again each time edit mode ends, so it must cope with views that are
     * already configured.
     */
    private void initRecycle() {
        divider = new RecycleViewDivider(SOSCallActivity.this, 0, R.drawable.item_div);
        commonRecyclerView.setLayoutManager(new LinearLayoutManager(SOSCallActivity.this));
        // Decorations stack when added repeatedly, so the divider is added only to a view that has
        // none. On later runs the newly built divider is simply not attached, and the first one
        // stays.
        if (commonRecyclerView.getItemDecorationCount() == 0) commonRecyclerView.addItemDecoration(divider);
        commonUseAdapter = new SOSCallAdapter(SOSCallActivity.this, commonUseCallnameList, commonUseCallnumberList, false, true);
        commonRecyclerView.setAdapter(commonUseAdapter);
        commonUseAdapter.setListener(new OnRecyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The dialog title is built from the tapped name and the subtitle shows the listed
                // number text. The dialed URI comes from callMap under the same name.
                requestPermissionsCall("是否拨打" + commonUseCallnameList.get(position) + "电话？", commonUseCallnumberList.get(position), callMap.get(commonUseCallnameList.get(position)));
            }
        });

        roadAssistanceRecyclerView.setNestedScrollingEnabled(false);
        roadAssistanceRecyclerView.setLayoutManager(new LinearLayoutManager(SOSCallActivity.this));
        if (roadAssistanceRecyclerView.getItemDecorationCount() == 0) roadAssistanceRecyclerView.addItemDecoration(divider);
        helpAdapter = new SOSCallAdapter(SOSCallActivity.this, helpCallnameList, helpCallnumberList, false, false);
        roadAssistanceRecyclerView.setAdapter(helpAdapter);
        helpAdapter.setListener(new OnRecyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                requestPermissionsCall("是否拨打" + helpCallnameList.get(position) + "电话？", helpCallnumberList.get(position), callMap.get(helpCallnameList.get(position)));

            }
        });
        insuranceCompanyRecyclerView.setNestedScrollingEnabled(false);
        insuranceCompanyRecyclerView.setLayoutManager(new LinearLayoutManager(SOSCallActivity.this));
        if (insuranceCompanyRecyclerView.getItemDecorationCount() == 0) insuranceCompanyRecyclerView.addItemDecoration(divider);
        insuranceAdapter = new SOSCallAdapter(SOSCallActivity.this, insuranceCallnameList, insuranceCallnumberList, false, false);
        insuranceCompanyRecyclerView.setAdapter(insuranceAdapter);
        insuranceAdapter.setListener(new OnRecyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                requestPermissionsCall("是否拨打" + insuranceCallnameList.get(position) + "电话？", insuranceCallnumberList.get(position), callMap.get(insuranceCallnameList.get(position)));

            }
        });
    }

    /**
     * In edit mode, the title button swaps in edit adapters. Leaving edit mode saves staged
     * changes, reloads the lists and rebuilds the adapters. The flag flips after either branch.
     */
    @Override
    @OnClick({R.id.back, R.id.right_side_title, R.id.call_icb, R.id.call_shop_service, R.id.call_shop_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_side_title:
                if (!isEditStatus) {
                    rightSideTitle.setText(getString(R.string.finish));
                    editCall();
                } else {
                    rightSideTitle.setText(getString(R.string.editor));
                    // Saving first lets initData's fresh query return the entries just added and
                    // omit those just deleted. Otherwise the rebuilt common list would show the
                    // pre-edit state.
                    saveData();
                    initData();
                    initRecycle();
                }
                isEditStatus = !isEditStatus;
                break;
            case R.id.call_icb:  //客服电话
                if (!isEditStatus) {
                    // The subtitle text comes from a string resource, while the dialed URI is
                    // built from the literal here.
                    requestPermissionsCall(getString(R.string.call_icb_title), getString(R.string.icar_customer_service_number), "tel:" + "4000000000");
                }
                break;
            case R.id.call_shop_service:   //商家的电话
                // The row is visible only for a non-empty number, but the check is repeated before
                // the number is used to build the URI.
                if (!isEditStatus && !TextUtils.isEmpty(servicePhoneNumber)) {
                    requestPermissionsCall("是否拨打" + shopName + "服务咨询电话?", insertString(servicePhoneNumber), "tel:" + servicePhoneNumber);
                }
                break;
            case R.id.call_shop_help:   //商家的电话
                if (!isEditStatus && !TextUtils.isEmpty(helpPhoneNumber)) {
                    requestPermissionsCall("是否拨打" + shopName + "售后救援电话?", insertString(helpPhoneNumber), "tel:" + helpPhoneNumber);
                }
                break;
            default:
                break;
        }
    }

    // 编辑 SOS 电话列表界面
    private void editCall() {
        // Replaces all three adapters with edit-mode ones (fourth argument true). The common
        // adapter stays on the browse-mode lists, while the other two are bound to the filtered
        // edit lists. Nothing reaches storage until saveData runs; changes are only staged in
        // saveCallnameList, saveCallnumberList and deleteCallnameList.
        commonUseAdapter = new SOSCallAdapter(SOSCallActivity.this, commonUseCallnameList, commonUseCallnumberList, true, true);
        commonRecyclerView.setAdapter(commonUseAdapter);
        commonUseAdapter.setListener(new OnRecyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position > 1) { //前两项为固定号码，不可删除
                    // By the time any tap arrives, helpAdapter already refers to the edit adapter
                    // assigned below, so the returned entry shows up in the edit section. Matching
                    // is by number, so a common entry is offered back only if its number equals a
                    // default.
                    if (helpCallnumberList.contains(commonUseCallnumberList.get(position))) {// 路边服务救援
                        editHelpCallnumberList.add(commonUseCallnumberList.get(position));
                        editHelpCallnameList.add(commonUseCallnameList.get(position));
                        helpAdapter.notifyDataSetChanged();
                    }
                    if (insuranceCallnumberList.contains(commonUseCallnumberList.get(position))) {// 保险公司救援
                        editInsuranceCallnumberList.add(commonUseCallnumberList.get(position));
                        editInsuranceCallnameList.add(commonUseCallnameList.get(position));
                        insuranceAdapter.notifyDataSetChanged();
                    }

                    if (saveCallnameList.contains(commonUseCallnameList.get(position))) {//新添加的电话被删除，保存时不需要再存起来，直接删掉
                        int index = saveCallnameList.indexOf(commonUseCallnameList.get(position));
                        saveCallnameList.remove(index);
                        saveCallnumberList.remove(index);
                    }
                    // A name added in this same session is also queued here. saveData later keeps
                    // only names found in storage, so such a name never reaches deleteCallNumber.
                    if (!deleteCallnameList.contains(commonUseCallnameList.get(position))) {//是原有的需要被删除的加入待删除列表
                        deleteCallnameList.add(commonUseCallnameList.get(position));
                    }
                    // position is an int, so List.remove(int) removes by index. Trimming both
                    // lists at the same index keeps names and numbers aligned.
                    commonUseCallnumberList.remove(position);
                    commonUseCallnameList.remove(position);

                    commonUseAdapter.notifyItemRemoved(position);
                    // Rebinds the rows after the gap so their click positions shift down. For
                    // example, removing position 3 from six entries leaves five, so the two rows
                    // now at positions 3 and 4 (5 - 3 = 2) are rebound.
                    commonUseAdapter.notifyItemRangeChanged(position, (commonUseCallnameList.size() - position));
                }
            }
        });

        // The road-assistance edit adapter shows only defaults not already in the common list.
        // Tapping one moves it into the common list.
        helpAdapter = new SOSCallAdapter(SOSCallActivity.this, editHelpCallnameList, editHelpCallnumberList, true, false);
        roadAssistanceRecyclerView.setAdapter(helpAdapter);
        helpAdapter.setListener(new OnRecyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped entry is appended to the end of the common list. The common adapter
                // is fully refreshed below because its row count grows.
                commonUseCallnameList.add(editHelpCallnameList.get(position));
                commonUseCallnumberList.add(editHelpCallnumberList.get(position));
                //若加入的电话是已经删除的，从删除表中去掉。防止重复操作出的bug。
                if (deleteCallnameList.contains(editHelpCallnameList.get(position))) {
                    deleteCallnameList.remove(editHelpCallnameList.get(position));
                }
                //如果保存列表中没有，先加入保存列表中，否则加入到列表中不需要保存
                if (!saveCallnumberList.contains(editHelpCallnumberList.get(position))) {
                    // The duplicate test here is by number, while saveData later also skips names
                    // already in storage, so moving the same entry twice stores it once.
                    saveCallnameList.add(editHelpCallnameList.get(position));
                    saveCallnumberList.add(editHelpCallnumberList.get(position));
                }
                // The entry is removed only after all reads at position, since the index refers to
                // a different item afterwards.
                editHelpCallnameList.remove(position);
                editHelpCallnumberList.remove(position);
                //这里不能用notifyDataSetChanged();而是如下两个方法
            /*
            notifyItemRemoved(int position)：用于通知item TextView第position个数据已经移除的时候
            notifyItemRangeChanged(int positionStart, int itemCount)：用于通知位置范围内的item发生了变化，重新绑定position
            notifyDataSetChanged()：表示所有的数据都已经改变,array，cursor所有的值都有可能发生变化。这时，列表就会重绘全部子项
             */
                helpAdapter.notifyItemRemoved(position);
                helpAdapter.notifyItemRangeChanged(position, (editHelpCallnameList.size() - position));
                commonUseAdapter.notifyDataSetChanged();
            }
        });
        // Insurance edit section follows the same staging rules as the road-assistance section
        // above.
        insuranceAdapter = new SOSCallAdapter(SOSCallActivity.this, editInsuranceCallnameList, editInsuranceCallnumberList, true, false);
        insuranceCompanyRecyclerView.setAdapter(insuranceAdapter);
        insuranceAdapter.setListener(new OnRecyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                commonUseCallnameList.add(editInsuranceCallnameList.get(position));
                commonUseCallnumberList.add(editInsuranceCallnumberList.get(position));
                //若加入的电话是已经删除的，从删除表中去掉。防止重复操作出的bug。
                if (deleteCallnameList.contains(editInsuranceCallnameList.get(position))) {
                    deleteCallnameList.remove(editInsuranceCallnameList.get(position));
                }

                //如果保存列表中没有，先加入保存列表中，否则加入到列表中不需要保存
                if (!saveCallnumberList.contains(editInsuranceCallnumberList.get(position))) {
                    saveCallnameList.add(editInsuranceCallnameList.get(position));
                    saveCallnumberList.add(editInsuranceCallnumberList.get(position));
                }
                editInsuranceCallnameList.remove(position);
                editInsuranceCallnumberList.remove(position);

                insuranceAdapter.notifyItemRemoved(position);
                insuranceAdapter.notifyItemRangeChanged(position, (editInsuranceCallnameList.size() - position));
                commonUseAdapter.notifyDataSetChanged();
            }
        });

    }

    //保存编辑状态的修改 保存增加的常用电话列表
    private void saveData() {
        // Staged additions are reconciled with storage before inserting. Any name already stored
        // is dropped from both staging lists at the same index.
        if (saveCallnameList.size() > 0) {
            List<CallNumber> callNumbers = realmHelper.queryAllCallNumber();
            List<String> commonNameList = new ArrayList<>();
            for (CallNumber callNumber : callNumbers) {
                commonNameList.add(callNumber.getCallName());
            }
            // 去掉数据库中已有的名字，号码同步去掉以保持一一对应
            for (int j = saveCallnameList.size() - 1; j >= 0; j--) {
                if (commonNameList.contains(saveCallnameList.get(j))) {
                    saveCallnameList.remove(j);
                    saveCallnumberList.remove(j);
                }
            }
            List<CallNumber> callNumberList = new ArrayList<>();
            for (int i = 0; i < saveCallnameList.size(); i++) {
                CallNumber callNumber = new CallNumber();
                callNumber.setCallName(saveCallnameList.get(i));
                callNumber.setCallNumber(saveCallnumberList.get(i));
                callNumberList.add(callNumber);
            }
            // Each CallNumber pairs the name and number found at the same staging index.
            realmHelper.addCallNumber(callNumberList);
        }
        // 保存删除的表
        if (deleteCallnameList.size() > 0) {
            // Storage is queried again after the inserts above, so the delete step sees the
            // current stored names.
            List<CallNumber> callNumbers = realmHelper.queryAllCallNumber();
            List<String> commonNameList = new ArrayList<>();
            for (CallNumber callNumber : callNumbers) {
                commonNameList.add(callNumber.getCallName());
            }
            // Drops names that were never stored, such as one added and removed within the same
            // session, leaving only deletions storage can act on.
            deleteCallnameList.retainAll(commonNameList);
            // deleteCallNumber receives its own list of the names, separate from
            // deleteCallnameList, which is cleared below.
            List<String> saveCallname = new ArrayList<>();
            for (int i = 0; i < deleteCallnameList.size(); i++) {
                saveCallname.add(deleteCallnameList.get(i));
            }
            realmHelper.deleteCallNumber(saveCallname);
        }
        //保存完毕后，将保存列表清空，防止下次操作出现逻辑错误
        saveCallnameList.clear();
        saveCallnumberList.clear();
        deleteCallnameList.clear();
    }

    /*
    初始化数据
     */
    private void initData() {
        // Clears every list except the staging lists before refilling, so the call in onCreate and
        // each call after an edit session rebuild the data rather than appending to it. The
        // staging lists are cleared by saveData instead.
        commonUseCallnumberList.clear();
        commonUseCallnameList.clear();
        helpCallnameList.clear();
        helpCallnumberList.clear();
        insuranceCallnumberList.clear();
        insuranceCallnameList.clear();
        editHelpCallnameList.clear();
        editHelpCallnumberList.clear();
        editInsuranceCallnameList.clear();
        editInsuranceCallnumberList.clear();

        // Names and numbers are added in matching order, so index i of the name list belongs to
        // index i of the number list. callMap needs a key for each name.
        helpCallnameList.add("中联车盟道路救援");
        helpCallnameList.add("中石化免费救援");
        helpCallnameList.add("太平洋车险免费救援");
        helpCallnameList.add("人保车险免费救援");
        helpCallnameList.add("大陆汽车救援");
        helpCallnameList.add("平安车险免费救援");
        helpCallnumberList.add("4008108208");
        helpCallnumberList.add("95195988转7");
        helpCallnumberList.add("95500转3转3");
        helpCallnumberList.add("95518转9");
        helpCallnumberList.add("4008181010");
        helpCallnumberList.add("95511转5转2");

        insuranceCallnameList.add("平安汽车保险");
        insuranceCallnameList.add("天安汽车保险");
        insuranceCallnameList.add("中国人保汽车保险");
        insuranceCallnameList.add("太平洋汽车保险");
        insuranceCallnameList.add("中华联合汽车保险");
        insuranceCallnameList.add("大地汽车保险");
        insuranceCallnameList.add("永安汽车保险");
        insuranceCallnameList.add("阳光汽车保险");
        insuranceCallnameList.add("都邦汽车保险");
        insuranceCallnameList.add("永诚汽车保险");
        insuranceCallnameList.add("华泰汽车保险");
        insuranceCallnameList.add("渤海汽车保险");
        insuranceCallnameList.add("大众汽车保险");
        insuranceCallnameList.add("天平汽车保险");
        insuranceCallnameList.add("民安汽车保险");
        insuranceCallnameList.add("华安汽车保险");
        insuranceCallnameList.add("安诚汽车保险");
        insuranceCallnameList.add("中国人寿财险");

        insuranceCallnumberList.add("95512");
        insuranceCallnumberList.add("95505");
        insuranceCallnumberList.add("95518");
        insuranceCallnumberList.add("95500");
        insuranceCallnumberList.add("95585");
        insuranceCallnumberList.add("95590");
        insuranceCallnumberList.add("95502");
        insuranceCallnumberList.add("95510");
        insuranceCallnumberList.add("95586");
        insuranceCallnumberList.add("95552");
        insuranceCallnumberList.add("4006095509");
        insuranceCallnumberList.add("4006116666");
        insuranceCallnumberList.add("95507");
        insuranceCallnumberList.add("95550");
        insuranceCallnumberList.add("95506");
        insuranceCallnumberList.add("95556");
        insuranceCallnumberList.add("4000500000");
        insuranceCallnumberList.add("95519");


        // These two fixed entries always occupy positions 0 and 1, which is why edit mode refuses
        // to remove those positions. Stored entries follow in query order.
        commonUseCallnameList.add("交通事故救援");
        commonUseCallnameList.add("急救热线");
        commonUseCallnumberList.add("122");
        commonUseCallnumberList.add("120");

        // A new RealmHelper is created on each call and kept in the field that saveData uses, so
        // saveData relies on initData having run at least once.
        realmHelper = new RealmHelper(getApplication());
        callNumbers = realmHelper.queryAllCallNumber();
        for (CallNumber callNumber : callNumbers) {
            commonUseCallnumberList.add(callNumber.getCallNumber());
            commonUseCallnameList.add(callNumber.getCallName());
        }
        //用于编辑状态初始化数据
        editHelpCallnumberList.addAll(helpCallnumberList);
        editHelpCallnameList.addAll(helpCallnameList);
        editInsuranceCallnumberList.addAll(insuranceCallnumberList);
        editInsuranceCallnameList.addAll(insuranceCallnameList);
        //从默认路边协救中去掉常用列表中已有的项
        editHelpCallnameList.removeAll(commonUseCallnameList);
        // Names and numbers are filtered independently. The two lists stay aligned only while, for
        // each default, the name and number are either both in the common list or both absent.
        editHelpCallnumberList.removeAll(commonUseCallnumberList);
        //从默认保险中去掉常用列表中已有的项
        editInsuranceCallnameList.removeAll(commonUseCallnameList);
        editInsuranceCallnumberList.removeAll(commonUseCallnumberList);
        // Logs the sizes of the insurance edit lists. Equal sizes show the two lists stayed
        // aligned after filtering.
        Log.d("SOSCallActivity", editInsuranceCallnameList.size() + "名称");
        Log.d("SOSCallActivity", editInsuranceCallnumberList.size() + "");
    }

    /**
     * Keys must match the names written in initData exactly. Several names share one URI, for
     * example both "tel:95518" entries.
     */
    private void initMap() {
        callMap.put("交通事故救援", "tel:" + "122");
        callMap.put("急救热线", "tel:" + "120");
        callMap.put("中联车盟道路救援", "tel:" + "4008108208");
        callMap.put("中石化免费救援", "tel:" + "95195988");
        callMap.put("太平洋车险免费救援", "tel:" + "95500");
        callMap.put("人保车险免费救援", "tel:" + "95518");
        callMap.put("大陆汽车救援", "tel:" + "4008181010");
        callMap.put("平安车险免费救援", "tel:" + "95511");
        callMap.put("平安汽车保险", "tel:" + "95512");
        callMap.put("天安汽车保险", "tel:" + "95505");
        callMap.put("中国人保汽车保险", "tel:" + "95518");
        callMap.put("太平洋汽车保险", "tel:" + "95500");
        callMap.put("中华联合汽车保险", "tel:" + "95585");
        callMap.put("大地汽车保险", "tel:" + "95590");
        callMap.put("永安汽车保险", "tel:" + "95502");
        callMap.put("阳光汽车保险", "tel:" + "95510");
        callMap.put("都邦汽车保险", "tel:" + "95586");
        callMap.put("永诚汽车保险", "tel:" + "95552");
        callMap.put("华泰汽车保险", "tel:" + "4006095509");
        callMap.put("渤海汽车保险", "tel:" + "4006116666");
        callMap.put("大众汽车保险", "tel:" + "95507");
        callMap.put("天平汽车保险", "tel:" + "95550");
        callMap.put("民安汽车保险", "tel:" + "95506");
        callMap.put("华安汽车保险", "tel:" + "95556");
        callMap.put("安诚汽车保险", "tel:" + "4000500000");
        callMap.put("中国人寿财险", "tel:" + "95519");
    }

    /**
     * Requests CALL_PHONE and shows the call dialog only when the permission is held. Both
     * callbacks re-check hasPermission rather than trusting which callback fired, so a grant
     * reported as failure still reaches the dialog. Without the permission, either callback opens
     * the settings prompt instead.
     */
    private void requestPermissionsCall(final String title, final String secondTitle, final String callUri) {
        //前提检查权限，没有权限就不显示弹框
        AndPermission.with(this)
                .requestCode(PERMISSION_CALL)
                .permission(Manifest.permission.CALL_PHONE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        if (requestCode == PERMISSION_CALL) {
                            //申请成功，检查权限
                            if (AndPermission.hasPermission(SOSCallActivity.this, Manifest.permission.CALL_PHONE)) {
                                call(title, secondTitle, callUri);
                            } else {
                                //显示对话框告知用户必须打开权限
                                AndPermission.defaultSettingDialog(SOSCallActivity.this, PERMISSION_CALL)
                                        .setTitle("权限申请失败")
                                        .setMessage("我们需要的电话权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                                        .setPositiveButton("好，去设置")
                                        .show();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        if (requestCode == PERMISSION_CALL){
                            //申请失败，检查权限
                            if (AndPermission.hasPermission(SOSCallActivity.this,Manifest.permission.CALL_PHONE)){
                                call(title, secondTitle, callUri);
                            } else {
                                //显示对话框告知用户必须打开权限
                                AndPermission.defaultSettingDialog(SOSCallActivity.this, PERMISSION_CALL)
                                        .setTitle("权限申请失败")
                                        .setMessage("我们需要的电话权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                                        .setPositiveButton("好，去设置")
                                        .show();
                            }
                        }
                    }
                })
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        //用户之前拒绝过此权限，这里给予一定的提示
                        //如果允许获取电话权限，就不触发dialog
                        if (!AndPermission.hasPermission(SOSCallActivity.this,Manifest.permission.CALL_PHONE)){
                            AndPermission.rationaleDialog(SOSCallActivity.this, rationale).show();
                        }
                    }
                })
                .start();
    }

    /**
     * Returns its argument unchanged. All four displayed shop numbers pass through it.
     */
    private String insertString(String ss) {
        return ss;
    }

    /**
     * 调用系统电话
     *
     * @param title       对话框标题
     * @param secondTitle 对话框副标题
     * @param callUri     拨打的电话 Uri
     */
    private void call(final String title, final String secondTitle, final String callUri) {
        // The confirm button dismisses the dialog, then starts ACTION_CALL with callUri, which
        // places the call directly and needs CALL_PHONE; that is why the permission step comes
        // first. Cancel only dismisses. The final parameters are captured by the click listeners.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_call)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView first = holder.getView(R.id.dialog_title);
                        TextView second = holder.getView(R.id.dialog_second_title);
                        first.setText(title);
                        second.setText(secondTitle);
                        holder.setOnClickListener(R.id.dialog_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                intent.setData(Uri.parse(callUri));
                                startActivity(intent);
                            }
                        });
                        holder.setOnClickListener(R.id.dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setShowBottom(false)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }


    /**
     * Ends the "C20" event started in onCreate. The id and label must match the start call for the
     * two to pair.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        StatService.onEventEnd(SOSCallActivity.this, "C20", "stay");
    }

    /**
     * Starts page timing for the screen. The page name must match the one passed to onPageEnd in
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(SOSCallActivity.this, "页面_应急电话");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(SOSCallActivity.this, "页面_应急电话");
    }
}
