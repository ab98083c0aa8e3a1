/*
 * Non-cancellable tip anchored to the bottom of the screen for orders that need changes or
 * completion. setContent picks the message from the bean's status and counts, and sets the card's
 * bottom margin from its position. The enter button closes the dialog and passes the bean to the
 * listener; the close icon only closes it. setContent uses views found in onCreate, so it must be
 * called after the dialog is shown.
 */
package com.norravex.bhs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norravex.bhs.R;
import com.norravex.bhs.beans.MotoJQXOrderTipsBean;
import com.norravex.bhs.util.Utils;

public class MotoJQXOrderTipsDialog extends Dialog {


    private RelativeLayout motoRoot;
    private ImageView moto_btn_close;
    private Button moto_btn_enter;
    private TextView moto_text_content;
    private MotoJQXOrderTipsBean.DataBean dataBean;
    private onDialogListener listener;

    public MotoJQXOrderTipsDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
    }

    public interface onDialogListener {
        void onEnter(MotoJQXOrderTipsBean.DataBean dataBean);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_moto_order_tips);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Anchors the window to the bottom; the margin set in setContent then lifts the card from
        // there.
        getWindow().setGravity(Gravity.BOTTOM);

        motoRoot = (RelativeLayout) this.findViewById(R.id.moto_root);
        moto_btn_close = (ImageView) this.findViewById(R.id.moto_btn_close);
        moto_btn_enter = (Button) this.findViewById(R.id.moto_btn_enter);
        moto_text_content = (TextView) this.findViewById(R.id.moto_text_content);

        moto_btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MotoJQXOrderTipsDialog.this.dismiss();
                if (listener != null && dataBean != null) {
                    listener.onEnter(dataBean);
                }
            }
        });

        moto_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MotoJQXOrderTipsDialog.this.dismiss();
            }
        });

    }

    public void setListener(onDialogListener listener) {
        this.listener = listener;
    }

    /**
     * moto_text_content is used without a null check, so calling this before the dialog is shown
     * throws. Status 2 and status 0 choose between two messages, and any other status leaves the
     * text unchanged. The shown number counts down from size: with size 3, index 0 shows order 3
     * and index 2 shows order 1.
     */
    public void setContent(MotoJQXOrderTipsBean.DataBean dataBean, int position, int dataSize, int index, int size) {
        this.dataBean = dataBean;
        if (dataBean.getStatus() == 2) {
            moto_text_content.setText("您有" + size + "笔订单待修改，当前第" + (size - index) + "笔");
        } else if (dataBean.getStatus() == 0) {
            moto_text_content.setText("您有" + size + "笔订单待完善，当前第" + (size - index) + "笔");
        }

        // bottom = 70 + (dataSize-1)*5 - position*5 dp. For example, with dataSize 3, positions 0,
        // 1 and 2 give 80, 75 and 70 dp, so each later position sits 5 dp lower.
        int gap = (dataSize - 1) * (5);
        int bottom = (70 + gap) - (position) * (5);

        if (motoRoot != null) {
            // The cast assumes motoRoot's parent is a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) motoRoot.getLayoutParams();
            layoutParams.bottomMargin = Utils.dip2px(getContext(), bottom);
            motoRoot.setLayoutParams(layoutParams);

        }
    }


}
