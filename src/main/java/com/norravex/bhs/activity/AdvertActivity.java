/*
 * Fetches the advert list once, tied to this activity's lifecycle, and uses only the first
 * advert's first picture, link and title. One countdown drives both the skip label and the
 * automatic move on. The timer ending, a skip tap, an image tap with a link, and an empty or
 * failed reply all go through startMain(), which makes sure MainActivity is launched once.
 */
package com.norravex.bhs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norravex.bhs.R;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.beans.AdverBean;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 开屏广告: shows the start-up advert (Story/Advers?types=2) for three seconds, then MainActivity.
 * The skip button goes on at once; tapping the picture opens its link over MainActivity. With no
 * advert the main screen opens straight away.
 */
public class AdvertActivity extends BaseActivity {

    @BindView(R.id.advert_image)
    ImageView advertImage;
    @BindView(R.id.advert_skip)
    TextView skipTv;

    /**
     * Set only when an advert is shown, so it stays null on the no-advert path and the null checks
     * below are needed.
     */
    private CountDownTimer timer;
    /**
     * Both stay null when the advert has no links or titles, and a null link makes the picture
     * ignore taps.
     */
    private String link;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏显示布局
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(R.layout.activity_advert);
        ButterKnife.bind(this);
        // Hidden until an advert with a picture arrives, so the no-advert path never shows a skip
        // control.
        skipTv.setVisibility(View.GONE);
        getAdvert();
    }

    private void getAdvert() {
        RetrofitHelper.getJkApi().getAdvers()
                .compose(this.<BaseNewData<List<AdverBean>>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorSubscribe<BaseNewData<List<AdverBean>>>() {
                    @Override
                    public void onNext(BaseNewData<List<AdverBean>> advertsData) {
                        List<AdverBean> adverBeans = advertsData.getData();
                        // An advert counts only if the reply succeeded, the list is non-empty and
                        // the first entry has at least one picture; anything else, including a
                        // null list, moves straight on.
                        if (advertsData.isStatus() && adverBeans != null && adverBeans.size() > 0
                                && adverBeans.get(0).getPictures() != null && adverBeans.get(0).getPictures().size() > 0) {
                            showAdvert(adverBeans.get(0));
                        } else {
                            startMain();
                        }
                    }

                    @Override
                    public void getErrorMessge(String errorMessge) {
                        startMain();
                    }
                });
    }

    private void showAdvert(AdverBean advers) {
        Utils.getInstance().loadImage(advers.getPictures().get(0), advertImage, R.mipmap.default_image);
        if (advers.getLinks() != null && advers.getLinks().size() > 0) {
            link = advers.getLinks().get(0);
        }
        if (advers.getTitles() != null && advers.getTitles().size() > 0) {
            title = advers.getTitles().get(0);
        }
        skipTv.setVisibility(View.VISIBLE);
        // The timer runs 3000 ms with a tick each second. The first tick comes at once with about
        // 2998 ms left, and 2998 / 1000 + 1 shows 3, then 2 and 1.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                skipTv.setText(NowLanguage.getLanguageString("a_st_jump") + " " + (millisUntilFinished / 1000 + 1));
            }

            @Override
            public void onFinish() {
                startMain();
            }
        };
        timer.start();
    }

    @OnClick({R.id.advert_skip, R.id.advert_image})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.advert_skip:
                startMain();
                break;
            case R.id.advert_image:
                // Without a link the tap is ignored and the countdown keeps running.
                if (!TextUtils.isEmpty(link)) {
                    // MainActivity is started first so the web page, started second, opens on top
                    // of it.
                    startMain();
                    Reveal.getReveal().startWebActivity(link, title);
                }
                break;
        }
    }

    /**
     * Finishing keeps back from MainActivity from returning here; the timer is stopped so it
     * cannot open MainActivity a second time.
     */
    private void startMain() {
        // Stops a second call, such as a skip tap and an image tap arriving close together, from
        // launching MainActivity twice.
        if (isFinishing()) {
            return;
        }
        if (timer != null) {
            timer.cancel();
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks from writing to the label after the activity is gone, for example when
        // the user leaves with back.
        if (timer != null) {
            timer.cancel();
        }
    }
}
