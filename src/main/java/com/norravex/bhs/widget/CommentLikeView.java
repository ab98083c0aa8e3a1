/*
 * Lays out an article's bottom bar in code: a grey rounded comment box that takes the free width,
 * then the comment count, the like icon with its count, and a share label. Tapping the box opens a
 * new EditDialogFragment with this view as its listener. When that dialog reports text through
 * getTextInfo, the text and images are passed to OnCommentListener.onCommentListener. The like
 * icon and like count share one click handler, and share has its own. The hint and share texts are
 * set once at construction, while setCommentNum reads its label again on each call.
 */
package com.norravex.bhs.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.norravex.bhs.R;
import com.norravex.bhs.fragment.EditDialogFragment;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.DisplayUtils;

import java.util.List;

/**
 * Bottom bar of an article: a "say something" box that opens EditDialogFragment, the comment
 * count, the like button with its count, and share. Taps go to the OnCommentListener; the like
 * shown changes only through setGood and setGoodNum.
 */
public class CommentLikeView extends LinearLayout implements EditDialogFragment.DialogPopupListener {
    private final TextView tvComment, tvGood;
    private final ImageView imgGood;
    /**
     * Null until setFragmentManager runs; until then a tap on the comment box does nothing.
     */
    private FragmentManager fragmentManager;
    private OnCommentListener mListener;

    public CommentLikeView(Context context) {
        this(context, null);
    }

    public CommentLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        int pad = dp(10);
        setPadding(pad, dp(6), pad, dp(6));

        TextView edit = text(14, 0xFF8A898C);
        edit.setText(NowLanguage.getLanguageString("a_moto_detail_comment_hint"));
        edit.setPadding(pad, dp(7), pad, dp(7));
        GradientDrawable box = new GradientDrawable();
        box.setColor(0xFFF2F2F2);
        box.setCornerRadius(dp(16));
        edit.setBackground(box);
        // Zero width with weight 1 lets the box take whatever the count, icon and share labels
        // leave over.
        addView(edit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tvComment = text(13, 0xFF8A898C);
        tvComment.setPadding(pad, 0, pad, 0);
        addView(tvComment);
        imgGood = new ImageView(context);
        addView(imgGood, new LayoutParams(dp(20), dp(20)));
        tvGood = text(13, 0xFF8A898C);
        tvGood.setPadding(dp(4), 0, pad, 0);
        addView(tvGood);
        TextView share = text(13, 0xFF8A898C);
        share.setText("分享");
        addView(share);

        edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragmentManager != null) {
                    // A new dialog is created on each tap and no reference to it is kept.
                    EditDialogFragment dialog = new EditDialogFragment();
                    dialog.setLinstener(CommentLikeView.this);
                    dialog.show(fragmentManager);
                }
            }
        });
        // One handler serves both the icon and the count, so a tap on either reports the same like
        // event.
        OnClickListener good = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onGoodListener();
                }
            }
        };
        imgGood.setOnClickListener(good);
        tvGood.setOnClickListener(good);
        share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onShareListener();
                }
            }
        });
        // Starts with a comment count of 0, a like count of 0 and the not-liked state, so the bar
        // looks complete before any data arrives.
        setCommentNum(0);
        setGoodNum(0);
        setGood(false);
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

    public void layoutShow(boolean show) {
        // GONE rather than INVISIBLE, so the bar also gives up its space in the layout.
        setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Needed before the comment box can open its dialog.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setLinstener(OnCommentListener listener) {
        this.mListener = listener;
    }

    public void setCommentNum(int num) {
        // Builds the label from the language key, then a space, then the number, for example
        // "<label> 12".
        tvComment.setText(NowLanguage.getLanguageString("a_moto_detail_comment") + " " + num);
    }

    public void setGood(boolean good) {
        // Only the icon and the count colour change; the number itself is set separately through
        // setGoodNum.
        imgGood.setImageResource(good ? R.mipmap.social_events_liked : R.mipmap.social_events_like);
        tvGood.setTextColor(good ? 0xFF387CF8 : 0xFF8A898C);
    }

    public void setGoodNum(int num) {
        tvGood.setText(String.valueOf(num));
    }

    @Override
    public void getTextInfo(String text, int position, List<String> images) {
        if (mListener != null) {
            mListener.onCommentListener(text, images);
        }
    }

    public interface OnCommentListener {
        void onCommentListener(String str, List<String> strList);

        void onGoodListener();

        void onShareListener();
    }
}
