/*
 * Shows another user's profile and lets the viewer set a private remark for that user. Start-up
 * reads the user id from the intent and calls the model with request type 41, which
 * requestListener turns into a profile fetch that passes this activity as listener, so
 * setPersonInfo fills the header and rows. The remark button toggles between display and edit mode
 * through the shared flag: the first press opens the editor, the second issues type 42, and
 * requestListener sends the text as an alias, with isAliasSuccess switching back. A
 * RefreshLoginEvent repeats the fetch.
 */
package com.norravex.bhs.activity.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.PersonInfoBean;
import com.norravex.bhs.event.RefreshLoginEvent;
import com.norravex.bhs.listener.LoginListener;
import com.norravex.bhs.listener.PersonalAnswerListener;
import com.norravex.bhs.network.model.PersonalAnswerModel;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.widget.PersonalInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInfoActivity extends BaseActivity implements PersonalAnswerListener, LoginListener {

    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_side_title)
    TextView mRightSideTitle;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_one)
    PersonalInfoView mTvOne;
    @BindView(R.id.tv_two)
    PersonalInfoView mTvTwo;
    @BindView(R.id.tv_three)
    PersonalInfoView mTvThree;
    @BindView(R.id.line_one)
    View mLineOne;
    @BindView(R.id.tv_four)
    PersonalInfoView mTvFour;
    @BindView(R.id.line_two)
    View mLineTwo;
    @BindView(R.id.tv_profile)
    PersonalInfoView mTvProfile;
    @BindView(R.id.tv_attention)
    RelativeLayout mTvAttention;
    @BindView(R.id.rl_private)
    RelativeLayout mRlPrivate;

    private PersonalAnswerModel mPersonalAnswerModel;
    @BindView(R.id.cr_img_head)
    CircleImageView mCrImgHead;
    @BindView(R.id.tv_head_text)
    TextView mTvHeadText;
    @BindView(R.id.img_sex)
    ImageView mImgSex;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.img_btn)
    ImageView mImgBtn;

    /**
     * Last profile received; its id is the key for setAlias, so no alias is sent before a profile
     * has loaded.
     */
    private PersonInfoBean bean;
    private String userId;
    /**
     * True while the remark is shown read-only, false while the editor is open; only
     * isAliasSuccess sets it back to true.
     */
    private boolean flag = true;
    private String useName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        // initTitle uses mTitle and mBack, which stay null until this bind.
        ButterKnife.bind(this);
        initTitle();
        initData();
    }

    public void initData() {
        // May be null if the caller sent no user_id extra; it goes into the request map as ownerId
        // unchanged.
        userId = getIntent().getStringExtra("user_id");

        mPersonalAnswerModel = new PersonalAnswerModel();
        mPersonalAnswerModel.login(this, this, 41);
    }

    public void initTitle() {
        mTitle.setText(getString(R.string.person_detail));
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @OnClick({R.id.rl_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_btn://备注

                useName = PrefUtils.getSingleton().getString("demo", "");

                // A stored value of "demo" blocks remark editing and shows a notice instead.
                if (useName.equals("demo")) {
                    ToastUtils.show(getResources().getString(R.string.yanshiche_info));
                } else {
                    // First press opens the editor; second press goes through login with type 42,
                    // which requestListener treats as saving. If saving is refused the flag stays
                    // false, so the next press retries the save.
                    if (flag) {
                        setRemark();
                        flag = false;
                    } else {
                        mPersonalAnswerModel.login(this, this, 42);
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Switches to edit mode with the save icon and the EditText in place of the label. If the
     * label holds the placeholder text set by showRemark, both start empty so the placeholder is
     * never saved as a remark; otherwise a non-empty remark is copied into the editor.
     */
    public void setRemark() {
        mImgBtn.setImageResource(R.mipmap.baocun);
        mTvRemark.setVisibility(View.GONE);
        mEtRemark.setVisibility(View.VISIBLE);

        if (mTvRemark.getText().toString().equals(getResources().getString(R.string.personal_setting_remark))) {
            mEtRemark.setText("");
            mTvRemark.setText("");
        } else {
            if (!TextUtils.isEmpty(mTvRemark.getText().toString())){
                mEtRemark.setText(mTvRemark.getText().toString());
            }
        }
    }

    /**
     * Returns to display mode; a null or empty name shows the placeholder string, which setRemark
     * later recognises and clears.
     */
    public void showRemark(String name) {
        mImgBtn.setImageResource(R.mipmap.bianji);
        mTvRemark.setVisibility(View.VISIBLE);
        mEtRemark.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(name)) {
            mTvRemark.setText(name);
        } else {
            mTvRemark.setText(getResources().getString(R.string.personal_setting_remark));
        }

    }


    @Override
    public void setPersonInfo(PersonInfoBean bean) {
        this.bean = bean;
        setUserInfo(bean);
    }

    @Override
    public void isAliasSuccess(String alias) {
        // Re-arms the toggle so the next press opens the editor again.
        flag = true;
        showRemark(alias);
    }

    public void setUserInfo(PersonInfoBean bean) {
        this.bean = bean;

        // The default avatar shows while loading and if the load fails.
        Glide.with(this).load(bean.getHeadPic())
                .placeholder(R.mipmap.ic_touxiang)
                .error(R.mipmap.ic_touxiang)
                .into(mCrImgHead);

        mTvHeadText.setText(bean.getNickName() != null ? bean.getNickName() : "未知");
        // Only the value 2 picks ic_nv; every other value, 0 included, picks ic_nan.
        if (bean.getSex() == 2) {
            mImgSex.setImageResource(R.mipmap.ic_nv);
        } else {
            mImgSex.setImageResource(R.mipmap.ic_nan);
        }

        // mImgHead is visible only when vip equals exactly 3.
        if (bean.getVip() == 3)
            mImgHead.setVisibility(View.VISIBLE);
        else
            mImgHead.setVisibility(View.GONE);

        showRemark(bean.getMyRemark());

        mTvOne.setTitleText(getResources().getString(R.string.personal_address));
        mTvTwo.setTitleText(getResources().getString(R.string.personal_car));

        mTvOne.setText(bean.getLocation() != null ? bean.getLocation() : "未知");
        mTvTwo.setText(bean.getVehicleName() != null ? bean.getVehicleName() : "未知");
        mTvProfile.setText(bean.getIntroduction() != null ? bean.getIntroduction() : getResources().getString(R.string.introduction_default));

        // Rows three and four are hidden on every load; only the address and vehicle rows get
        // values.
        mTvThree.setVisibility(View.GONE);
        mTvFour.setVisibility(View.GONE);
    }


    @Override
    public void isAttention(boolean isAtention) {
    }

    @Override
    public void isOnClick(boolean isOnClick) {

    }


    @Override
    public void requestListener(int requestType) {

        // 41 is the profile fetch; every other type, such as the 42 sent by onClick, saves the
        // remark.
        if (requestType == 41) {
            Map<String, String> map = new HashMap<>();
            map.put("ownerId", userId);
            mPersonalAnswerModel.getPersonalInfo(this, map, this);
        } else {
            //设置备注
            if ((TextUtils.isEmpty(mEtRemark.getText().toString()))) {
                // An empty remark is refused here, leaving the editor open with flag still false.
                ToastUtils.show("备注不能为空");
            } else {
                // Without a loaded profile nothing is sent and the editor stays open.
                if (bean != null)
                    mPersonalAnswerModel.setAlias(this, bean.getId(), mEtRemark.getText().toString(), this);
            }
        }

    }

    /**
     * Delivered on the main thread so the reload can touch views; it reuses the ownerId read from
     * the intent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefresh(RefreshLoginEvent event) {
        Map<String, String> map = new HashMap<>();
        map.put("ownerId", userId);
        mPersonalAnswerModel.getPersonalInfo(this, map, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
