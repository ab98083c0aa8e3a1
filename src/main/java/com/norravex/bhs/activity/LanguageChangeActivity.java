/*
 * Lists the languages the user can choose from and saves the choice. The list comes from the
 * language package text returned by FileLanguage, parsed as JSON into LanguageBeans. When that
 * text is empty or does not parse, the list instead holds one entry for the current language.
 * myList is shared with HomeAdapter, which reports taps through setSelect, and each change to it
 * is followed by notifyDataSetChanged. Saving stores the first selected tag, finishes every
 * activity ActivityCollector tracks and starts SplashActivity with a "status" extra of true.
 */
package com.norravex.bhs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.account.SplashActivity;
import com.norravex.bhs.adapter.HomeAdapter;
import com.norravex.bhs.language.FileLanguage;
import com.norravex.bhs.language.HomeAdapterListener;
import com.norravex.bhs.language.LanguageBean;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.language.bean.LanguageBeans;
import com.norravex.bhs.language.bean.LanguageItemBean;
import com.norravex.bhs.sputils.JsonUtils;
import com.norravex.bhs.sputils.SpLanguage;
import com.norravex.bhs.util.ActivityCollector;
import com.norravex.bhs.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class LanguageChangeActivity extends BaseActivity implements HomeAdapterListener {
    @BindView(R.id.recyclerView)
    RecyclerView rc;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.icb_save)
    TextView icb_save;
    /**
     * Created in initView; getList, setdata and setSelect all call notifyDataSetChanged on it, so
     * initView must run before any of them.
     */
    private HomeAdapter homeAdapter;
    /**
     * The same list instance is handed to the adapter and is only changed in place, never
     * replaced, so the adapter always reads the current entries.
     */
    private List<LanguageBean> myList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language_icb);
        ButterKnife.bind(this);
        icb_save.setText(NowLanguage.getLanguageString("a_my_setting_language_save"));
        setMyIcbText(R.id.language_title, "a_my_setting_tips14");
        initView();
        // Must follow initView: every path through getList ends in
        // homeAdapter.notifyDataSetChanged, which needs the adapter to exist.
        getList(true);
    }

    public void initView() {
        homeAdapter = new HomeAdapter(this, myList, this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rc.setLayoutManager(linearLayoutManager1);
        rc.setAdapter(homeAdapter);
    }

    @OnClick({R.id.back, R.id.icb_save})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.icb_save:
                //点击保存保存当前的语言，然后重启APP
                String tag = "";
                // Only the first selected entry counts; tag stays empty when nothing is selected
                // or the list is empty.
                for (int i = 0; i < myList.size(); i++) {
                    if (myList.get(i).isSelect()) {
                        tag = myList.get(i).getTag();
                        break;
                    }
                }
                // A selected entry whose tag is null or empty is handled like no selection, so
                // nothing is stored and only the toast appears.
                if (tag == null || tag.equals("")) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_language_tips"));
                } else {
                    Utils.log("当前语言选中为：" + tag + ",准备重启", 101);
                    // Order matters: the tag is stored first, then all tracked activities are
                    // finished, then SplashActivity is started.
                    SpLanguage.setLanguage(this, tag);
                    ActivityCollector.finishAll();
                    startActivity(new Intent(this, SplashActivity.class).putExtra("status", true));
                }
                break;
        }
    }

    public void getList(boolean status) {

        //获取语言包
        String language = FileLanguage.fileJsonGet(this);
        // Null or empty package text falls back to the single current-language entry.
        if (language == null || language.equals("")) {
            getLocalSpList();
        } else {
            LanguageBeans notice = (LanguageBeans) JsonUtils.fromJson(language, new TypeToken<LanguageBeans>() {
            }.getType());
            // A null result from JsonUtils also falls back to the single current-language entry.
            if (notice != null) {
                List<LanguageItemBean> myLanguageList = notice.getLanguages();
                setdata(myLanguageList);
            } else {
                getLocalSpList();
            }
        }

    }

    //默认没有数据拉取本地数据
    private void getLocalSpList() {
        // Appends one pre-selected entry for the current language without clearing myList; from
        // onCreate the list starts empty, so it ends with exactly that entry.
        List<LanguageBean> languageBeans = new ArrayList<>();
        LanguageBean languageBean = new LanguageBean();
        languageBean.setLanguage(NowLanguage.languageName);
        languageBean.setSelect(true);
        languageBean.setTag(NowLanguage.languageISO);
        languageBeans.add(languageBean);
        myList.addAll(languageBeans);
        homeAdapter.notifyDataSetChanged();
    }

    private void setdata(List<LanguageItemBean> languageBeans_) {
        // The stored language code decides which entry starts selected by comparison with each
        // item's abbr.
        String languageISO = SpLanguage.getShouldLanguage(this);
        myList.clear();
        if (languageBeans_ != null && languageBeans_.size() > 0) {
            for (int i = 0; i < languageBeans_.size(); i++) {
                LanguageItemBean itemBean = languageBeans_.get(i);
                LanguageBean languageBean = new LanguageBean();
                languageBean.setLanguage(itemBean.getName());
                languageBean.setTag(itemBean.getAbbr());
                // The comparison is an exact, case-sensitive match: a stored "en" selects an item
                // whose abbr is "en" but not one whose abbr is "EN".
                if (languageISO.equals(itemBean.getAbbr())) {
                    languageBean.setSelect(true);
                } else {
                    languageBean.setSelect(false);
                }
                myList.add(languageBean);
            }
        } else {
            // A null or empty language array leads to the single current-language entry, and the
            // adapter is then notified again below.
            getLocalSpList();
        }
        Utils.log("当前语言包下载完成,更新本地列表", 101);
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSelect(LanguageBean languageBean) {
        for (int i = 0; i < myList.size(); i++) {
            LanguageBean languageBeanCompare = myList.get(i);
            if (languageBeanCompare != null && languageBeanCompare.getLanguage() != null
                    && languageBean != null && languageBean.getLanguage() != null
                    && languageBeanCompare.getLanguage().equals(languageBean.getLanguage())) {
                languageBeanCompare.setSelect(true);
            } else {
                languageBeanCompare.setSelect(false);
            }
        }
        homeAdapter.notifyDataSetChanged();
    }

}
