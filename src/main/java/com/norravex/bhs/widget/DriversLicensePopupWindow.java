/*
 * Shows a full-screen popup with a title, message and image supplied at construction. The
 * constructor stores them, then inflates the layout and binds the views once. Changing the fields
 * afterwards has no effect on the shown popup. Tapping the content or the close icon dismisses it.
 */
package com.norravex.bhs.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norravex.bhs.R;

public class DriversLicensePopupWindow extends PopupWindow {
    private Context mContext ;
    private ImageView imClose ;
    private TextView tv_title ;
    private TextView tv_message ;
    private String title ;
    private String message ;
    private int resId ;
    private ImageView pic ;


    public DriversLicensePopupWindow(Context context, String title , String message , int resId){
        super(context);
        this.mContext = context ;
        this.title = title ;
        this.message = message ;
        this.resId = resId ;
        // The fields must be assigned before this call, because binding the views reads title,
        // message and resId.
        init() ;
    }



    private void init() {
        View conentView = LayoutInflater.from(mContext).inflate(
                R.layout.pop_drivers_license_layout, null);
        setContentView(conentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        initByid(conentView) ;

        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        // Together with setOutsideTouchable, a background drawable lets touches outside the
        // content dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.popwin_anim_style);

        // The content fills the screen, so any tap that a child view does not consume closes the
        // popup.
        conentView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void initByid(View contentView) {
        imClose = (ImageView) contentView.findViewById(R.id.im_close) ;
        tv_title = (TextView) contentView.findViewById(R.id.tv_title) ;
        tv_message = (TextView) contentView.findViewById(R.id.tv_message) ;
        pic = (ImageView) contentView.findViewById(R.id.img_bg) ;
        tv_title.setText(title);
        tv_message.setText(message);
        pic.setImageResource(resId);
        imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
    }

    /**
     * 显示popupWindow
     * @param view
     */
    public void show(View view) {
        // CENTER with zero offsets places the popup in the middle of the window that holds the
        // view.
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
