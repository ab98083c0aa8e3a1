/*
 * A reply dialog, pinned to the bottom of the screen, that collects text and up to MAXPIC images
 * and passes them to a DialogPopupListener. onViewCreated calls initByid first and then
 * initRecyView: the first looks up views, restores the draft text from PrefUtils and wires the
 * buttons, and the second restores the draft image list into the thumbnail strip. The images field
 * is the list behind that strip. The gallery, camera and delete handlers replace it or shrink it,
 * and each shows or hides the strip to match. onDestroyView saves the trimmed text and the images,
 * so the next dialog opens with the same draft.
 */
package com.norravex.bhs.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.adapter.EditPicAdapter1;
import com.norravex.bhs.imagepickerstyle.WeChatPresenter;
import com.norravex.bhs.util.ImageUtils;
import com.norravex.bhs.util.ListToStringUtils1;
import com.norravex.bhs.util.PrefUtils;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.TakePhotoListener;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.utils.PPermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class EditDialogFragment extends DialogFragment {
    /**
     * Receives the result of send. While it is null, taps on send do nothing at all, not even the
     * length warning.
     */
    private DialogPopupListener linstener;
    private EditText mEditText;
    private ImageView imgPic;
    private ImageView imgCamana;
    /**
     * Currently attached images. After a gallery pick or a photo it is pointed at the adapter's
     * data, and it is saved in onDestroyView.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();
    private RecyclerView rwPic;
    private RelativeLayout rlRw;
    private RelativeLayout rl_img_pic;
    private RelativeLayout rl_img_camana;
    private RelativeLayout background;
    private LinearLayout ll_all;
    private EditPicAdapter1 mEditPicAdapter;
    private LinearLayoutManager mLayoutManager;
    private View mRootView;
    /**
     * Limit checked before the picker or the camera opens, and also passed to the picker as its
     * maximum selection count.
     */
    public static final int MAXPIC = 3;
    /**
     * Value supplied by the caller and returned unchanged in getTextInfo. It stays -1 when the
     * one-argument setLinstener is used.
     */
    private int position = -1;

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so gravity BOTTOM with MATCH_PARENT width stretches
        // the panel across the bottom edge.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);

        // Transparent background, so only the inflated layout is visible. The decor-view listener
        // dismisses on any ACTION_DOWN it receives and returns true, so it consumes every event
        // that reaches it.
        window.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dismiss();
                        break;
                }
                return true;
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set. Doing it here,
        // before the view is returned, removes the default title bar in time.
        final Dialog dialog = getDialog();
        //去掉默认dialog的标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRootView = inflater.inflate(R.layout.popupwindow_comment, container, false);
        return mRootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initRecyView uses rlRw and rwPic, which stay null until initByid looks
        // them up.
        initByid(view);
        initRecyView();
    }

    public void initRecyView() {
        mEditPicAdapter = new EditPicAdapter1(R.layout.item_edit_pic, getActivity());
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rwPic.setLayoutManager(mLayoutManager);
        rwPic.setAdapter(mEditPicAdapter);
        // Restores the image list saved by onDestroyView. A null result is replaced with an empty
        // list, so the size checks and handlers below never see null.
        images = ListToStringUtils1.getPathList(getContext());
        if (images == null) {
            images = new ArrayList<>();
        }
        // The strip is shown only when at least one restored image exists. Otherwise it stays
        // GONE, as initByid left it.
        if (images.size() > 0) {
            mEditPicAdapter.setNewData(images);
            rlRw.setVisibility(View.VISIBLE);
        } else {
            rlRw.setVisibility(View.GONE);
        }
        mEditPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon removes an image, chosen by adapter position. For example,
                // deleting position 0 of a one-image list leaves size 0, which hides the strip.
                if (view.getId() == R.id.img_delete) {
                    images.remove(position);
                    if (images.size() == 0) {
                        rlRw.setVisibility(View.GONE);
                    } else {
                        rlRw.setVisibility(View.VISIBLE);
                    }
                    mEditPicAdapter.setNewData(images);
                }
            }
        });
        mEditPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a thumbnail opens the image viewer at that index, over the paths
                // produced by getPics.
                ImageUtils.showViewPagerForImgs(getContext(), position, getPics(images), false);
            }
        });
    }


    /**
     * Maps each ImageItem to its path, keeping the same order. A null argument gives an empty list
     * rather than null.
     */
    public ArrayList<String> getPics(ArrayList<ImageItem> ss) {
        ArrayList<String> list = new ArrayList<>();
        if (ss != null) {
            for (int i = 0; i < ss.size(); i++) {
                list.add(ss.get(i).path);
            }
        }
        return list;
    }

    public void initByid(View view) {
        background = view.findViewById(R.id.background);
        mEditText = view.findViewById(R.id.edit_text);
        imgPic = view.findViewById(R.id.img_pic);
        imgCamana = view.findViewById(R.id.img_camana);
        rlRw = view.findViewById(R.id.rl_pic);
        rwPic = view.findViewById(R.id.rw_pic);
        rl_img_pic = view.findViewById(R.id.rl_img_pic);
        rl_img_camana = view.findViewById(R.id.rl_img_camana);
        ll_all = view.findViewById(R.id.ll_all);

        // Hidden until initRecyView decides from the restored images.
        rlRw.setVisibility(View.GONE);
        // Draft text stored under key "text" by onDestroyView; defaults to empty.
        String text = PrefUtils.getSingleton().getString("text", "");
        mEditText.setText(text);
        send = view.findViewById(R.id.send);
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (linstener != null) {
                    // At least 3 characters are required after trimming, but the untrimmed text is
                    // what gets sent. For example, "  ab " trims to "ab" (length 2), so a toast is
                    // shown and the dialog stays open.
                    if (mEditText.getText().toString().trim().length() >= 3) {
                        linstener.getTextInfo(mEditText.getText().toString(), position, getPics(images));
                        dismiss();
                    } else {
                        ToastUtils.show("回复字数不能小于3个字");
                    }
                }
            }
        });
        rl_img_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the current count, so with 3 images attached neither the picker nor the
                // camera opens.
                if (images.size() >= MAXPIC) {
                    ToastUtils.show("最大只能添加3张图片。");
                } else {
                    // The current images are passed in through setLastImageList. The result
                    // replaces the adapter data with setNewData, unlike the camera path, which
                    // appends.
                    ImagePicker
                            .withMulti(new WeChatPresenter())//指定模板
                            .setMaxCount(MAXPIC)//设置最大选择数
                            .setColumnCount(4)//设置列数
                            .mimeTypes(MimeType.ofImage())//设置要加载的文件类型
                            .filterMimeTypes(MimeType.GIF)//设置要过滤文件类型
                            .showCamera(false)//显示拍照按钮
                            .setPreview(true)   //可以预览
                            .setPreviewVideo(true)      //是否预览视频
                            .setVideoSinglePick(true)           //视频是否单独选择
                            .setSinglePickImageOrVideoType(true) //是否是图片或者单个视频模式
                            .setSinglePickWithAutoComplete(false)//单选类型下，图片或者视频单选是否自动跳转到选择完成
                            .setOriginal(false)                     //true为原图，false不为原图
                            .setDefaultOriginal(false)              //是否默认选中"原图"
                            .setSelectMode(0)  //选择模式
                            .setMaxVideoDuration(20 * 60 * 1000) //视频最大长度: 毫秒
                            .setMinVideoDuration(60 * 1000)//视频最小长度: 毫秒
                            .setLastImageList(images)
                            .setShieldList(null)
                            .pick(getActivity(), new OnImagePickCompleteListener() {
                                @Override
                                public void onImagePickComplete(ArrayList<ImageItem> items) {
                                    // A null or empty result leaves the existing images and the
                                    // strip unchanged.
                                    if (items != null && items.size() > 0) {
                                        mEditPicAdapter.setNewData(items);
                                        // images is pointed at the adapter's list, so later
                                        // deletes, the MAXPIC check and send all use what is
                                        // displayed.
                                        images = (ArrayList<ImageItem>) mEditPicAdapter.getData();
                                        rlRw.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                }
            }
        });
        rl_img_camana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (images.size() >= MAXPIC) {
                    ToastUtils.show("最大只能添加3张图片。");
                } else {
                    startCamera1();
                }
            }
        });
        // Giving ll_all a click listener makes it clickable, so taps on it stop there and are not
        // passed up to a clickable parent.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


    }

    public static final int REQUEST_CODE_SELECT = 100;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1431 matches the request code sent by requestCamera in startCamera1. On grant the camera
        // is started again; otherwise the picker library's settings dialog for camera permission
        // is shown.
        if (requestCode == 1431) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera1();
            } else {
                PPermissionUtils.create(getContext()).showSetPermissionDialog(getString(R.string.picker_str_camera_permission));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void startCamera1() {
        // The current time in milliseconds gives each photo its own temporary name.
        final String tempImageName = System.currentTimeMillis() + "";
        ImagePicker.takePhoto(getActivity(), tempImageName, true, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                if (items != null && items.size() > 0) {
                    // A photo is appended with addData, and then images is pointed at the
                    // adapter's data again.
                    mEditPicAdapter.addData(items);
                    images = (ArrayList<ImageItem>) mEditPicAdapter.getData();
                    rlRw.setVisibility(View.VISIBLE);
                }
            }
        }, new TakePhotoListener() {
            @Override
            public void requestCamera() {
                // Runtime permission requests exist only from API 23 (M). On older versions
                // nothing is requested here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1431);
                }
            }
        });
    }

    private TextView send;

    public void setLinstener(DialogPopupListener linstener) {
        this.linstener = linstener;
    }

    /**
     * Also sets the position that getTextInfo will return.
     */
    public void setLinstener(DialogPopupListener linstener, int position) {
        this.linstener = linstener;
        this.position = position;
    }

    /**
     * Always shows the dialog under the fixed tag "test".
     */
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, "test");
    }

    /**
     * mEditText is set only in initByid, so this call needs the view to have been created already.
     */
    public void setEditTextEmpty() {
        mEditText.setText("");
    }

    /**
     * Stores the trimmed text and the image list that initByid and initRecyView read back the next
     * time a dialog is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PrefUtils.getSingleton().set("text", mEditText.getText().toString().trim());
        if (images != null)
            ListToStringUtils1.setPathList(getContext(), images);
    }


    /**
     * Receives the raw text, the position given to setLinstener, and the image paths from getPics.
     */
    public interface DialogPopupListener {
        void getTextInfo(String text, int position, List<String> images);
    }

}
