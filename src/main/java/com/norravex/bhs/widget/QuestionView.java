/*
 * Question-or-answer row: a small badge reading 问 or 答 on a colored background, next to a text
 * view. initView reads a text size and a question flag from the QuestionView attributes, inflates
 * include_question into this layout and applies both. setText shows plain bold dark text, while
 * setAnserText builds "question:text" with the question part clickable and reported to the
 * listener. setVisibility(boolean) hides or shows the whole row.
 */
package com.norravex.bhs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.norravex.bhs.R;

public class QuestionView extends LinearLayout {
    private Context mContext;
    private TextView tv_request, tv_text;
    private View view;
    private float size;
    private boolean is_question;//是否问题
    private OnTextClickListener mListener;

    public QuestionView(Context context) {
        this(context, null);
    }

    public QuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void initView(Context mContext, AttributeSet attrs) {
        this.mContext = mContext;
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.QuestionView);
        // Index 1 is the text size as a pixel dimension, defaulting to 0; index 0 is the question
        // flag, defaulting to true, so an unset flag gives the question badge.
        size = typedArray.getDimension(1, 0);
        is_question = typedArray.getBoolean(0, true);
        typedArray.recycle();
        // With this as root, inflate attaches the layout and returns this layout, so view is the
        // row itself.
        view = LayoutInflater.from(mContext).inflate(R.layout.include_question, this);
        tv_request = view.findViewById(R.id.tv_request);
        tv_text = view.findViewById(R.id.tv_text);
        // The size is applied in raw pixels because getDimension has already converted it; with
        // the default of 0 the text is given size zero until setTextSize is called again.
        setTextSize(size);
        setRequestText(is_question);
    }

    public void setVisibility(boolean visibility) {
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setRequestText(boolean bool) {
        // true gives the 问 badge on colorYellowF, and false gives the 答 badge on colorRedLight.
        if (bool) {
            tv_request.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorYellowF));
            tv_request.setText("问");
        } else {
            tv_request.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorRedLight));
            tv_request.setText("答");
        }
    }

    public void setTextSize(float size) {
        tv_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setText(String text) {
        tv_text.setText(text);
        tv_text.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack3));
        // Fake bold is set on the TextView's own paint, so later text in tv_text, including the
        // output of setAnserText, is also drawn bold.
        TextPaint textPaint = tv_text.getPaint();
        textPaint.setFakeBoldText(true);
    }

    public void setAnserText(String question, String text) {
        // Returns without touching the view if either part is null or empty, so the previous
        // content stays on screen.
        if (TextUtils.isEmpty(question) || TextUtils.isEmpty(text)) {
            return;
        }
        // For example, question "Q" and text "A" give "Q:A", and the click span set below covers
        // indices 0 to question.length(), that is, only "Q".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(question);
        stringBuilder.append(":");
        stringBuilder.append(text);
        SpannableString spannableString = new SpannableString(stringBuilder);
        ForegroundColorSpan textSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorGrayDark));
        // LinkMovementMethod is what lets the TextView deliver taps to the ClickableSpan set
        // below.
        tv_text.setMovementMethod(LinkMovementMethod.getInstance());
        spannableString.setSpan(textSpan, question.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextClick textClick = new TextClick(question);
        spannableString.setSpan(textClick, 0, question.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_text.setText(spannableString);
    }

    public void setListener(OnTextClickListener listener) {
        this.mListener = listener;
    }

    public interface OnTextClickListener {
        void onClickText(String text);
    }

    /**
     * An inner class so it can reach mListener and mContext; the listener is read at tap time, so
     * one set after setAnserText still receives clicks.
     */
    private class TextClick extends ClickableSpan {
        private String text;

        public TextClick(String text) {
            this.text = text;
        }

        @Override
        public void onClick(@NonNull View view) {
            if (mListener != null) {
                mListener.onClickText(text);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // There is no super call, so the default link styling, including its underline, is not
            // applied; only the color changes.
            ds.setColor(ContextCompat.getColor(mContext, R.color.colorBule));
        }
    }
}
