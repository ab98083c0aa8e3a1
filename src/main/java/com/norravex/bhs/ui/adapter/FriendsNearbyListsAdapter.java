/*
 * Fills one row of the nearby-users list from a NearbyUser: circular avatar, nickname, a sex icon
 * with a matching background, age, member grade, distance, signature and update time. The base
 * adapter calls convert for each row it shows and reuses row views. Because of that, every
 * optional field is either filled and made visible or hidden, and none is left as the previous row
 * set it. The empty setOnItemClickListener override drops whatever listener is passed, so row taps
 * are not delivered through that method.
 */
package com.norravex.bhs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.model.NearbyUser;
import com.norravex.bhs.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendsNearbyListsAdapter extends BaseQuickAdapter<NearbyUser, BaseViewHolder> {
    public FriendsNearbyListsAdapter() {
        super(R.layout.view_friends_nearby_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyUser item) {

        // The target is a CircleImageView, so no rounded-corner transform is applied here; the
        // default avatar covers both loading and failure.
        Glide.with(mContext)
                .load(item.getAvatar())
                .error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)
                .into((CircleImageView) helper.getView(R.id.avatar));

        helper.setText(R.id.nickName, item.getNickName());

        ImageView sex = helper.getView(R.id.sex);
        LinearLayout sexBg = helper.getView(R.id.sex_bg);
        // A sex value of exactly "0" selects the first icon and background. Any other value, such
        // as "1" or "", falls through to the second pair.
        if(item.getSex().equals("0")) {
            sex.setImageResource(R.mipmap.social_user_sex_0);
            sexBg.setBackgroundResource(R.drawable.bg_event_sex_bg);
        } else {
            sex.setImageResource(R.mipmap.social_user_sex_1);
            sexBg.setBackgroundResource(R.drawable.bg_event_sex_bg_1);
        }

        // Age is the one text field that is never hidden: an empty value shows the fixed text 未知
        // instead.
        if (StringUtils.isNotEmpty(item.getAge())) {
            helper.setText(R.id.age, item.getAge());
        } else {
            helper.setText(R.id.age, "未知");
        }

        // The next four fields follow the same rule: non-empty text is shown, and empty text sets
        // the view to GONE so the layout closes the gap.
        if (StringUtils.isNotEmpty(item.getMemberGrade())) {
            helper.setText(R.id.member_grade, item.getMemberGrade());
            helper.getView(R.id.member_grade).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.member_grade).setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(item.getDistance())) {
            helper.setText(R.id.distance, item.getDistance());
            helper.getView(R.id.distance).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.distance).setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(item.getSignature())) {
            helper.setText(R.id.signature, item.getSignature());
            helper.getView(R.id.signature).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.signature).setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(item.getUpdateTimeFormat())) {
            helper.setText(R.id.update_time, item.getUpdateTimeFormat());
            helper.getView(R.id.update_time).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.update_time).setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
        //禁用默认事件响应，使用自定义事件响应
    }
}
