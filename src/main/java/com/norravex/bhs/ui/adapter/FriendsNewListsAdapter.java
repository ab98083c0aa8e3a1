/*
 * Fills one row of the new-friends list from a UserNew record. The row shows a circular avatar,
 * nickname, sex icon and background, age, member grade, the content text, the apply time and the
 * apply status. Rows are reused by the base adapter, so on every bind each optional field is set
 * either to visible with text or to GONE. The empty setOnItemClickListener override discards any
 * listener passed to it.
 */
package com.norravex.bhs.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norravex.bhs.R;
import com.norravex.bhs.model.UserNew;
import com.norravex.bhs.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendsNewListsAdapter extends BaseQuickAdapter<UserNew, BaseViewHolder> {
    public FriendsNewListsAdapter() {
        super(R.layout.view_friends_new_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserNew item) {

        // The avatar is a CircleImageView, so rounding comes from the view rather than from a
        // Glide transform.
        Glide.with(mContext)
                .load(item.getAvatar())
                .error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)
                .into((CircleImageView) helper.getView(R.id.avatar));

        helper.setText(R.id.nickName, item.getNickName());

        LinearLayout sexBg = helper.getView(R.id.sex_bg);
        ImageView sex = helper.getView(R.id.sex);
        // Only the exact string "0" picks the first sex icon and background; every other value
        // uses the second pair.
        if(item.getSex().equals("0")) {
            sex.setImageResource(R.mipmap.social_user_sex_0);
            sexBg.setBackgroundResource(R.drawable.bg_event_sex_bg);
        } else {
            sex.setImageResource(R.mipmap.social_user_sex_1);
            sexBg.setBackgroundResource(R.drawable.bg_event_sex_bg_1);
        }

        // An empty age is never hidden; the fixed text 未知 is shown in its place.
        if (StringUtils.isNotEmpty(item.getAge())) {
            helper.setText(R.id.age, item.getAge());
        } else {
            helper.setText(R.id.age, "未知");
        }

        if (StringUtils.isNotEmpty(item.getMemberGrade())) {
            helper.setText(R.id.member_grade, item.getMemberGrade());
            helper.getView(R.id.member_grade).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.member_grade).setVisibility(View.GONE);
        }

        // Content, apply time and status each hide their view when empty, so a reused row never
        // keeps another record's text.
        if (StringUtils.isNotEmpty(item.getContent())) {
            helper.setText(R.id.content, item.getContent());
            helper.getView(R.id.content).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.content).setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(item.getApplyTimeFormat())) {
            helper.setText(R.id.apply_time, item.getApplyTimeFormat());
            helper.getView(R.id.apply_time).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.apply_time).setVisibility(View.GONE);
        }

        // The status text is displayed exactly as the model returns it; no code-to-label mapping
        // happens in this adapter.
        if (StringUtils.isNotEmpty(item.getApplyStatus())) {
            helper.setText(R.id.status, item.getApplyStatus());
            helper.getView(R.id.status).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.status).setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
        //禁用默认事件响应，使用自定义事件响应
    }
}
