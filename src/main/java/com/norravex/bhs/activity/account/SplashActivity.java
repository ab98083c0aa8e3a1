/*
 * Launch screen that restores cached settings, loads the stored language pack into memory and then
 * decides which screen opens next. Start-up config is cached in the "init_data" preference. When
 * that cache is empty, navigation waits for the network request to succeed or fail. When it
 * exists, navigation is scheduled at once and the request only refreshes the cache. Navigation
 * goes through initData, which delays setData by 500 ms on the handler.
 */
package com.norravex.bhs.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.beans.InitBean;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.language.FileLanguage;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.language.bean.LanguageBeans;
import com.norravex.bhs.language.bean.LanguageItemBean;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.sputils.JsonUtils;
import com.norravex.bhs.sputils.SpCarset;
import com.norravex.bhs.sputils.SpLanguage;
import com.norravex.bhs.util.InitUtils;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 启动页
 *
 */
public class SplashActivity extends BaseActivity {

    /**
     * Read once in onCreate from SpCarset; setData uses it to choose between the guide/advert path
     * and the main screen.
     */
    private boolean showCarFans = false;
    /**
     * The callback handles no messages; the handler is used only to post the delayed navigation
     * Runnable.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏显示布局
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        setMyIcbText(R.id.st_tag,"a_st_content");
        // Restores the saved token and distance into the shared ConstantUrl fields. DISTANCE keeps
        // its current value when nothing is stored.
        ConstantUrl.Token = PrefUtils.getSingleton().getString("Token1", "");
        ConstantUrl.DISTANCE = PrefUtils.getSingleton().getInt("DISTANCE", ConstantUrl.DISTANCE);
        String data = PrefUtils.getSingleton().getString("init_data", "");
        showCarFans = SpCarset.getShowCheyou(this);
        Utils.log("当前语言包本地个数："+ NowLanguage.icbLanguageMap.size(),101);
        // Runs before any navigation is scheduled, so the next screen already sees the loaded
        // strings.
        initLanguage();
        if (TextUtils.isEmpty(data)) {
            getData(true);

        } else {
            initData();
            getData(false);
        }
        // A non-null scheme means the activity was started with a data URI, which is only logged.
        if(getIntent().getScheme()!=null){
            Utils.log("完整路径splash=========="+getIntent().getData().toString(),101);
        }
    }

    /**
     * 加载本地语言包到内存中
     */
    private void initLanguage() {
        String saveLanguage = SpLanguage.getShouldLanguage(this);
        try {
            String jsonStr = FileLanguage.fileJsonGet(this);
            if (null != jsonStr && !jsonStr.equals("")) {
                Type type = new TypeToken<LanguageBeans>() {
                }.getType();
                LanguageBeans languageBeans = (LanguageBeans) JsonUtils.fromJson(jsonStr, type);
                if (languageBeans != null) {
                    List<LanguageItemBean> standardLBs = languageBeans.getLanguages();
                    for (int i = 0; i < standardLBs.size(); i++) {
                        LanguageItemBean lib = standardLBs.get(i);
                        if (lib.getAbbr().equals(saveLanguage)) {//匹配当前选择的语言
                            Utils.log("当前语言包包含，语言："+lib.getName(),101);
                            NowLanguage.languageName = lib.getName();
                            NowLanguage.languageISO = lib.getAbbr();
                            Map<String, String> map = lib.getDic();
                            System.out.println("当前的语言包是：a_index_tips3："+map.get("a_index_tips3"));
                            // Only keys already present in NowLanguage.icbLanguageMap are
                            // overwritten, so the iterated key set does not grow. Example: if the
                            // map holds a_x and a_y and the dictionary has only a_x, a_x gets the
                            // new text, while a_y keeps its old value and is logged.
                            Set<String> keySet = NowLanguage.icbLanguageMap.keySet();
                            for (Object keyO : keySet) {
                                String key = (String) keyO;
                                String value = map.get(key);
                                if (null != value) {
                                    NowLanguage.icbLanguageMap.put(key, value);
                                } else {
                                    Utils.log("当前语言包不包含key:" + key,101);
                                }
                            }
                            Utils.log("当前语言包包含，语言更新完成",101);
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any failure while reading or parsing, including a null abbreviation, is printed and
            // ignored, and updates already made stay in place.
            e.printStackTrace();
        }
    }

    /**
     * isFirst is true only when no cached config existed. In that case this request's outcome,
     * success or error, is what triggers navigation.
     */
    public void getData(final boolean isFirst) {
        RetrofitHelper
                .InitApi()
                .getAnswerResolvedInfo(getString(R.string.url), System.currentTimeMillis() + "")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InitBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InitBean bean) {

                        // Caching the bean as JSON makes the next launch take the cached branch.
                        InitUtils.setmInitBean(bean);
                        PrefUtils.getSingleton().set("init_data", new Gson().toJson(bean));
                        if (isFirst) {
                            initData();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Nothing is cached on error, but a first launch still navigates, so the
                        // splash screen does not stay up.
                        if (isFirst) {
                            initData();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });

    }

    /**
     * When InitUtils.getData() is non-null and showCarFans is set, the guide opens while the
     * "show" preference is still true (its default), and the advert screen opens otherwise.
     * Without showCarFans the main screen opens, and with no data InitActivity opens. The splash
     * finishes in every case.
     */
    public void setData() {
        if (InitUtils.getData() != null) {
            if (showCarFans) {
                if (PrefUtils.getSingleton().getBoolean("show", true)) {
                    startActivity(new Intent(this, WelcomGuideActivity.class));
                } else {
                    Reveal.getReveal().startAdvertActivity();
                }
            } else {
                Reveal.getReveal().startMainActivity();
                finish();
            }
        } else {
            startActivity(new Intent(this, InitActivity.class));
        }
        finish();
    }

    /**
     * 延时500毫秒，然后跳转到下一个页面
     */
    private void initData() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setData();
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending 500 ms Runnable so setData cannot start another screen after this
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
