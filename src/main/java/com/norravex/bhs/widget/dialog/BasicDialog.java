/*
 * One dialog class whose layout and behaviour depend on a "type" string in its argument Bundle:
 * open membership, already-opened membership, home advertisement, or trial membership. newInstance
 * attaches the Bundle. intLayoutId reads the type, plus the link and picture for the advert, and
 * returns the matching layout. convertView wires click handlers according to that same type field,
 * so it depends on intLayoutId having run first. onClick routes the close, image and confirm taps.
 */
package com.norravex.bhs.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norravex.bhs.R;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.constant.ConstantUrl;

public class BasicDialog extends BaseNiceDialog implements View.OnClickListener {

    private String type;
    private String pictureUrl,link;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * The Bundle must contain "type"; the advert type also reads "link" and "pictureUrl".
     */
    public static BasicDialog newInstance(Bundle args) {
        BasicDialog f = new BasicDialog();
        f.setArguments(args);
        return f;
    }

    @Override
    public int intLayoutId() {
        Bundle arguments = getArguments();
        // A switch on a null string throws NullPointerException, so a Bundle without a type fails
        // here.
        type = arguments.getString("type");
        switch (type) {
            //开通会员
            case "OpenVipMemberTag":
                return R.layout.open_membership_dialog;
            case "OpendVipMemberTag":
                return R.layout.opened_membership_dialog;
            case "AdvertPopupTag":
                link = arguments.getString("link");
                pictureUrl = arguments.getString("pictureUrl");
                return R.layout.dialog_home_ad;
            case "TrialMemberTag":
                //领取会员
                return R.layout.members_of_the_trial_dialog;
        }
        // Any other type returns 0, which is not a layout resource.
        return 0;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        //首页广告
        if ("AdvertPopupTag".equals(type)) {
            holder.setOnClickListener(R.id.closeIv, this);
            ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);
            iv_icon.setOnClickListener(this);
            // Glide loads the picture asynchronously; tapping the image opens the link.
            Glide.with(getContext()).load(pictureUrl).into(iv_icon);
        } else if ("OpendVipMemberTag".equals(type) || "OpenVipMemberTag".equals(type)) {
            holder.setOnClickListener(R.id.closeIv, this);
            holder.setOnClickListener(R.id.confirmTv, this);
        } else if ("TrialMemberTag".equals(type)) {
            //领取会员入口
            holder.setOnClickListener(R.id.confirmTv, this);
            holder.setOnClickListener(R.id.closeIv, this);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps on any other id are ignored and leave the dialog open.
        switch (v.getId()) {
            case R.id.closeIv:
                dismiss();
                break;
            case R.id.iv_icon:
                onclick();
                break;
            case R.id.confirmTv:
                confirm();
                break;
        }
    }

    private void onclick() {
        // With an empty or missing link, the tap only closes the dialog.
        if ("AdvertPopupTag".equals(type) && !TextUtils.isEmpty(link)) {
            Reveal.getReveal().startWebActivity(link, "");
        }
        dismiss();
    }

    /**
     * Both membership types open the member-rights page, and the trial type opens the trial URL
     * with a title. For any other type, the dialog only closes.
     */
    private void confirm() {
        if ("OpendVipMemberTag".equals(type) || "OpenVipMemberTag".equals(type)) {
            Reveal.getReveal().startWebActivity("https://app.example/extends/#/Member/memberRights","");
        } else if ("TrialMemberTag".equals(type)) {
            Reveal.getReveal().startWebActivity(ConstantUrl.trialMembersUrl,"会员领取");
        }
        dismiss();
    }
}
