package com.norravex.bhs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;

/**
 * Stands in for a screen's content while it loads or when there is nothing to show. setErrorType
 * picks the state: 1 loading, 2 no data, 3 error. It uses the same include_loading, include_nodata
 * and include_error layouts as BaseActivity, each with a default text and picture. A tap in the
 * no-data or error state goes to the listener from setOnLayoutClickListener (a retry); taps while
 * loading are ignored.
 */
public class EmptyView extends FrameLayout {
    public static final int LOADING = 1;
    public static final int NODATA = 2;
    public static final int ERROR = 3;

    private View loadingView, nodataView, errorView;
    private TextView tvNodata, tvError;
    private ImageView imgError;
    private OnClickListener layoutClickListener;
    private int errorType;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        loadingView = inflater.inflate(R.layout.include_loading, this, false);
        nodataView = inflater.inflate(R.layout.include_nodata, this, false);
        errorView = inflater.inflate(R.layout.include_error, this, false);
        addView(loadingView);
        addView(nodataView);
        addView(errorView);
        tvNodata = nodataView.findViewById(R.id.tv_nodata);
        tvError = errorView.findViewById(R.id.tv_error);
        // The error layout's image also uses the id img_nodata.
        imgError = errorView.findViewById(R.id.img_nodata);
        ((TextView) loadingView.findViewById(R.id.tv_loading)).setText(R.string.loading);
        ((ImageView) nodataView.findViewById(R.id.img_nodata)).setImageResource(R.mipmap.icon_nodata);
        tvNodata.setText(NowLanguage.getLanguageString("a_my_setting_carlist_nodata"));
        imgError.setImageResource(R.mipmap.icon_nodata);
        tvError.setText(NowLanguage.getLanguageString("a_sy_error_data1"));
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorType != LOADING && layoutClickListener != null) {
                    layoutClickListener.onClick(v);
                }
            }
        });
        setErrorType(LOADING);
    }

    public void setErrorType(int type) {
        errorType = type;
        loadingView.setVisibility(type == LOADING ? VISIBLE : GONE);
        nodataView.setVisibility(type == NODATA ? VISIBLE : GONE);
        errorView.setVisibility(type == ERROR ? VISIBLE : GONE);
    }

    public void setNoDataContent(String content) {
        tvNodata.setText(content);
    }

    public void setErrorContent(String content) {
        tvError.setText(content);
    }

    public void setErrorImag(int resId) {
        imgError.setImageResource(resId);
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        layoutClickListener = listener;
    }
}
