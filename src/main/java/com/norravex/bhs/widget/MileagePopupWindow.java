/*
 * Shows a full-screen popup where the user types a new mileage value. The value goes to a
 * registered listener, together with the list position and car id that were stored when the popup
 * was shown. The caller sets the listener and then calls show with an anchor view, a position and
 * a car id. Tapping the confirm view trims the input: a non-empty value is reported and the popup
 * closes, while an empty one shows a toast instead. Tapping the close area only dismisses, and
 * typed text stays between shows until clearText is called.
 */
package com.norravex.bhs.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;

/**
 * 公里里程
 */
public class MileagePopupWindow extends PopupWindow {
    private EditText mEditText;
    private ImageView mShut;
    private RelativeLayout rl_shut;
    private TextView tv_modify;
    private Context context;
    private MileageListener linstener;
    /**
     * Position and car id are only carried through: show stores them and the confirm tap passes
     * them back unchanged.
     */
    private int position;
    private String carId;

    public MileagePopupWindow(Context context) {
        this.context = context;
        init();
    }
    private void init() {
        // Inflated with a null parent, so the popup's size comes from the width and height calls
        // below rather than from the layout's root params.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_mileage, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        initByid(contentView);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.popwin_anim_style);
    }

    public void initByid(View view) {
        mEditText = view.findViewById(R.id.edit_info);
        tv_modify = view.findViewById(R.id.tv_modify);
        mShut = view.findViewById(R.id.img_shut);
        rl_shut = view.findViewById(R.id.rl_shut);

        tv_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, a tap here does nothing at all, not even the
                // empty-input toast.
                if (linstener != null) {
                    // Whitespace-only input counts as empty: for example "  " trims to "" and
                    // triggers the toast instead of the callback.
                    if (!TextUtils.isEmpty(mEditText.getText().toString().trim())) {
                        linstener.setNewMileage(mEditText.getText().toString().trim(),position,carId);
                        dismiss();
                    }else{
                        ToastUtils.show("公里不能为空");
                    }
                }
            }
        });
        rl_shut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void show(View view, int position,String carId) {
        this.position = position;
        this.carId = carId;
        // Gravity.CENTER with zero offsets centers the popup in the window that owns the anchor
        // view.
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void setLinstener(MileageListener linstener) {
        this.linstener = linstener;
    }

    public interface MileageListener {
        void setNewMileage(String mileage,int position,String carId);
    }

    /**
     * show does not reset the field, so a reused instance keeps the last entry unless the caller
     * clears it with this.
     */
    public void clearText(){
        mEditText.setText("");
    }
}
