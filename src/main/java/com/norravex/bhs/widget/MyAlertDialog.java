/*
 * Wraps an AppCompat alert dialog around a caller-supplied layout, sizes it to 60% of the screen
 * width and sends clicks on a caller-chosen set of view ids to one listener. The layout id and the
 * clickable ids are fixed at construction and wired up in onCreate. showDialog shows the dialog
 * only if it is not already visible.
 */
package com.norravex.bhs.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.norravex.bhs.R;

/**
 * 自定义的警告对话框
 */
public class MyAlertDialog extends androidx.appcompat.app.AlertDialog implements View.OnClickListener {

    private int layoutResID; // 布局文件id
    private int[] listenedItems; // 监听的控件id
    private OnCenterItemClickListener listener; // 监听接口
    private Context mContext;

    public MyAlertDialog(Context context, int layoutResID, int[] listenedItems) {
        super(context, R.style.AlertDialogStyle);
        mContext = context;
        this.layoutResID = layoutResID;
        this.listenedItems = listenedItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置窗口的内容页面
        getWindow().setGravity(Gravity.CENTER);
        setContentView(layoutResID);

        // 设定宽度为屏幕宽度的   60%
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay(); // 取得屏幕宽度
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (d.getWidth() * 3) / 5;
        getWindow().setAttributes(params);

        // 设定点击对话框以外区域不取消对话框
        setCanceledOnTouchOutside(false);

        // 设置监听的控件
        for (int ii : listenedItems)
            findViewById(ii).setOnClickListener(this);
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the callback runs, so the listener sees an already-closed
        // dialog; the listener must be set before any click arrives.
        dismiss();
        listener.OnCenterItemClick(this, v);
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(MyAlertDialog dialog, View view);
    }

    /**
     * 显示窗口
     */
    public void showDialog() {

        // If the dialog is already showing, nothing happens; any exception thrown by show is
        // printed and the dialog is dismissed.
        if (!this.isShowing()){
            try {
                show();
            }catch (Exception ex){
                ex.printStackTrace();
                dismiss();
            }
        }

    }


}
