/*
 * Compound row made of a title and a value text, inflated from include_personal_info into this
 * LinearLayout. All constructors chain to initView. initView reads the title string and both
 * colors from the personal_info attributes and applies them through the public setters. Callers
 * fill in the value later with setText, and null or empty strings are shown as blank.
 */
package com.norravex.bhs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norravex.bhs.R;

public class PersonalInfoView extends LinearLayout {
    private TextView tvTitle;
    private TextView tvText;
    private Context mContext;
    private String text;
    private int  titleColor,textColor;
    private float padding;
    private View view;
    public PersonalInfoView(Context context) {
        this(context,null);
    }

    public PersonalInfoView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public PersonalInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    public void initView(Context mContext, AttributeSet attrs) {
        this.mContext = mContext;
        // Attributes are read by index into the personal_info styleable: index 3 is the title
        // text, 2 the title color and 0 the value color. Each color falls back to a resource color
        // when unset.
        TypedArray typedArray=mContext.obtainStyledAttributes(attrs,R.styleable.personal_info);
        text=typedArray.getString(3);
        titleColor=typedArray.getColor(2, ContextCompat.getColor(mContext,R.color.colorBlack8));
        textColor=typedArray.getColor(0, ContextCompat.getColor(mContext,R.color.colorBlack3));
        typedArray.recycle();
        // Passing this as root attaches the layout to this view, and inflate then returns this
        // view itself, so view refers to the whole row.
        view=LayoutInflater.from(mContext).inflate(R.layout.include_personal_info,this);
        tvTitle=view.findViewById(R.id.tv_title);
        tvText=view.findViewById(R.id.tv_text);
        setTitleText(text);
        setTitleColor(titleColor);
        setTextColor(textColor);
    }

    public void setTitleColor(int titleColor){
        tvTitle.setTextColor(titleColor);
    }

    public void setTextColor(int textColor){
        tvText.setTextColor(textColor);
    }

    public void setTitleText(String title){
        // Null and empty titles are both turned into an empty string.
        if (TextUtils.isEmpty(title)){
            tvTitle.setText("");
        }else {
            tvTitle.setText(title);
        }
    }

    /**
     * Only the left padding of the value text is set; the other three sides are forced to zero.
     */
    public void setPadding(int padding){
        tvText.setPadding(padding,0,0,0);
    }

    public void setText(String text){
        if (TextUtils.isEmpty(text)){
            tvText.setText("");
        }else {
            tvText.setText(text);
        }
    }

    /**
     * Because view is this row, this hides or shows the whole row, and GONE also removes the space
     * it takes up.
     */
    public void setVisibility(boolean visibility){
        view.setVisibility(visibility?View.VISIBLE:View.GONE);
    }
}
