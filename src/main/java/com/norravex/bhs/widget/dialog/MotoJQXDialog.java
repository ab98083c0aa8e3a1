/*
 * Non-cancellable image dialog for a promotion bean. setContent loads either a supplied bitmap or
 * the bean's online image into a centre-cropped, round-cornered image sized from the screen width.
 * Tapping the image closes the dialog and passes the bean to the listener's onEnter; the close
 * icon only closes the dialog. dismiss is overridden so that every close, including the one before
 * onEnter, calls onClosed. The image view is only found in onCreate, so setContent must be called
 * after the dialog is shown.
 */
package com.norravex.bhs.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norravex.bhs.R;
import com.norravex.bhs.beans.MotoJQXConfigBean;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.CommonUtils;

import java.io.ByteArrayOutputStream;

public class MotoJQXDialog extends Dialog {


    /**
     * Optional; every use is null-checked.
     */
    private onDialogListener listener;
    private ImageView moto_jiaoqiangxian_content;
    private MotoJQXConfigBean.DataBean dataBean;
    private ImageView closeIv;

    public MotoJQXDialog(Context context) {
        super(context, R.style.UIAlertViewStyle);
    }

    public interface onDialogListener {
        void onEnter(MotoJQXConfigBean.DataBean dataBean);

        void onClosed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_moto_jiaoqiangxian);

        // Back and outside touches are ignored, so only the image or the close icon can close the
        // dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        moto_jiaoqiangxian_content = (ImageView) this.findViewById(R.id.moto_jiaoqiangxian_content);

        moto_jiaoqiangxian_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs first, so the listener's onClosed fires before onEnter.
                MotoJQXDialog.this.dismiss();
                // Without a bean from setContent, tapping the image only closes the dialog.
                if (listener != null && dataBean != null) {
                    listener.onEnter(dataBean);
                }
            }
        });

        closeIv = (ImageView) this.findViewById(R.id.closeIv);

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MotoJQXDialog.this.dismiss();
            }
        });
    }

    public void setListener(onDialogListener listener) {
        this.listener = listener;
    }

    //isLoad 是否加载传入的图片bitmap，否则加载在线图片
    //imgBitmap 图片bitmap
    public void setContent(MotoJQXConfigBean.DataBean dataBean, boolean isLoad, Bitmap imgBitmap) {
        // The bean is stored even if the view does not exist yet, so a later tap can still pass it
        // on, but no image is loaded in that case.
        this.dataBean = dataBean;
        if (moto_jiaoqiangxian_content != null) {

            // The 10 dp corner radius is converted to pixels for the current screen.
            RequestOptions requestOptions = new RequestOptions()
                    .transform(new CenterCrop(),
                            new RoundedCorners(CommonUtils.dip2px(getContext(), 10)));

            if (isLoad) {
                Utils.log("当前加载dialog图片:" + "dialog显示bitmap", 101);
                // The bitmap is re-encoded as PNG bytes so Glide can apply the same transforms and
                // caching. PNG is lossless and ignores the quality value. imgBitmap must not be
                // null when isLoad is true.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                imgBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();

                Glide.with(getContext()).load(byteArray).error(R.mipmap.default_image).
                        skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(requestOptions).into(moto_jiaoqiangxian_content);

            } else {
                //在线图片
                Glide.with(getContext()).load(dataBean.getRecommendLink()).error(R.mipmap.default_image).apply(requestOptions).into(moto_jiaoqiangxian_content);
            }

            ViewGroup.LayoutParams layoutParams = moto_jiaoqiangxian_content.getLayoutParams();
            int screenWidth = CommonUtils.getScreenWidth(getContext());
            // Width is 76% of the screen, and height is that unrounded width times 1.3157. For
            // example, a 1080 px screen gives 820.8, so the width is 820 and the height is (int)
            // 1079.93 = 1079.
            double wi = screenWidth * 0.76;
            layoutParams.width = (int) wi;
            layoutParams.height = (int) (wi * 1.3157);
            moto_jiaoqiangxian_content.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void dismiss() {
        // The dialog closes first and then the listener is told, whatever caused the close.
        super.dismiss();
        if (listener != null) {
            listener.onClosed();
        }
    }
}
