/*
 * Builds a horizontal author row entirely in code: a round avatar, a middle column with the nick,
 * an optional badge and a second line, and an optional reward text on the right. Callers fill it
 * through the setters, which only change text, images, colours and visibility, and register one
 * OnHeadClickLinster that receives every tap. isVip and setShowHead both write the avatar, and
 * setShowIcon and showRight both write the reward's visibility, so within each pair the later call
 * decides what shows.
 */
package com.norravex.bhs.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norravex.bhs.R;
import com.norravex.bhs.util.DisplayUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Author row of a question or answer: round avatar, nick with VIP badge, a second line (date and
 * car), and on the right the reward. Tapping the avatar or nick calls onClickView, tapping the
 * reward calls onAdopt.
 */
public class HeadView extends LinearLayout {
    private CircleImageView imgHead;
    private TextView tvName, tvCarName, tvMoney;
    private ImageView imgVip;
    /**
     * Null until setLinster is called; both click handlers check it, so taps before then do
     * nothing.
     */
    private OnHeadClickLinster mLinster;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        imgHead = new CircleImageView(context);
        imgHead.setImageResource(R.mipmap.icon_default);
        // The avatar is a fixed 36 dp square that shows the default icon until setShowHead or
        // isVip(-1) replaces it.
        addView(imgHead, new LayoutParams(dp(36), dp(36)));

        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(VERTICAL);
        middle.setPadding(dp(8), 0, dp(8), 0);
        // nameRow keeps LinearLayout's default horizontal orientation, so the badge sits right
        // after the nick, 4 dp away.
        LinearLayout nameRow = new LinearLayout(context);
        nameRow.setGravity(Gravity.CENTER_VERTICAL);
        tvName = text(14, 0xFF333333);
        tvName.setSingleLine();
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        nameRow.addView(tvName);
        imgVip = new ImageView(context);
        imgVip.setVisibility(GONE);
        LayoutParams vipParams = new LayoutParams(dp(16), dp(16));
        vipParams.leftMargin = dp(4);
        nameRow.addView(imgVip, vipParams);
        middle.addView(nameRow);
        tvCarName = text(12, 0xFF8A898C);
        tvCarName.setSingleLine();
        tvCarName.setEllipsize(TextUtils.TruncateAt.END);
        middle.addView(tvCarName);
        // Width 0 with weight 1 gives the middle column all the width the avatar and the reward
        // leave, so long nicks and car names end in an ellipsis instead of pushing the reward off
        // the row.
        addView(middle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tvMoney = text(14, 0xFFF46200);
        tvMoney.setVisibility(GONE);
        addView(tvMoney);

        // One listener serves both the avatar and the nick, so either tap reaches onClickView; the
        // reward tap goes to onAdopt instead.
        OnClickListener headClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLinster != null) {
                    mLinster.onClickView();
                }
            }
        };
        imgHead.setOnClickListener(headClick);
        tvName.setOnClickListener(headClick);
        tvMoney.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLinster != null) {
                    mLinster.onAdopt();
                }
            }
        });
    }

    private TextView text(int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    private int dp(float dp) {
        return DisplayUtils.dp2px(getContext(), dp);
    }

    /**
     * An empty url shows the default head.
     */
    public void setShowHead(Context context, String url) {
        // Glide loads asynchronously into imgHead, showing the default icon meanwhile and keeping
        // it if the load fails.
        if (TextUtils.isEmpty(url)) {
            imgHead.setImageResource(R.mipmap.icon_default);
        } else {
            Glide.with(context).load(url).placeholder(R.mipmap.icon_default).error(R.mipmap.icon_default).into(imgHead);
        }
    }

    public void setHeadText(String name) {
        tvName.setText(name);
    }

    public void setCarName(String carName) {
        tvCarName.setText(carName);
    }

    /**
     * -1 is the official account (authority badge and head), above 0 a VIP (badge, blue second
     * line), anything else no badge.
     */
    public void isVip(int vip) {
        // The official branch also swaps the avatar and turns the second line orange; the last
        // branch restores the grey the constructor set, so a reused row loses an earlier badge and
        // colour.
        if (vip == -1) {
            imgVip.setVisibility(VISIBLE);
            imgVip.setImageResource(R.mipmap.icon_authority);
            imgHead.setImageResource(R.mipmap.ic_new_head);
            tvCarName.setTextColor(0xFFF46200);
        } else if (vip > 0) {
            imgVip.setVisibility(VISIBLE);
            imgVip.setImageResource(R.mipmap.icon_new_vip);
            tvCarName.setTextColor(0xFF387CF8);
        } else {
            imgVip.setVisibility(GONE);
            tvCarName.setTextColor(0xFF8A898C);
        }
    }

    public void setMoney(String money) {
        tvMoney.setText(money);
    }

    /**
     * 1 shows the reward on the right, any other value hides it.
     */
    public void setShowIcon(int type) {
        tvMoney.setVisibility(type == 1 ? VISIBLE : GONE);
    }

    public void showRight(boolean show) {
        tvMoney.setVisibility(show ? VISIBLE : GONE);
    }

    public void setLinster(OnHeadClickLinster linster) {
        this.mLinster = linster;
    }

    public interface OnHeadClickLinster {
        void onClickView();

        void onAdopt();
    }
}
