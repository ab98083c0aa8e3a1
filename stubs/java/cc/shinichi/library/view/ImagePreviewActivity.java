// Small working replacement for the unserved BigImageViewPager library: the full-screen pager of preview images.
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

public class ImagePreviewActivity extends Activity {
    public static final String EXTRA_IMAGES = "images", EXTRA_INDEX = "index", EXTRA_SHOW_DOWN = "showDown",
            EXTRA_SHOW_ORIGIN = "showOrigin", EXTRA_DRAG_CLOSE = "dragClose", EXTRA_UP_DRAG_CLOSE = "upDragClose",
            EXTRA_STRATEGY = "strategy";

    private ArrayList<ImageInfo> images;
    private final SparseArray<ImageView> pages = new SparseArray<>();
    private boolean[] origin;
    private boolean thumbFirst, dragClose, upDragClose;
    private ViewPager pager;
    private TextView indicator, originButton;
    private float downY;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        images = (ArrayList<ImageInfo>) getIntent().getSerializableExtra(EXTRA_IMAGES);
        if (images == null) images = new ArrayList<>();
        origin = new boolean[images.size()];
        boolean showOrigin = getIntent().getBooleanExtra(EXTRA_SHOW_ORIGIN, false);
        thumbFirst = showOrigin && ImagePreview.LoadStrategy.Default.name().equals(getIntent().getStringExtra(EXTRA_STRATEGY));
        boolean defaultStrategy = ImagePreview.LoadStrategy.Default.name().equals(getIntent().getStringExtra(EXTRA_STRATEGY));
        dragClose = getIntent().getBooleanExtra(EXTRA_DRAG_CLOSE, false);
        upDragClose = getIntent().getBooleanExtra(EXTRA_UP_DRAG_CLOSE, false);
        for (int i = 0; i < images.size(); i++) {
            ImageInfo info = images.get(i);
            origin[i] = !defaultStrategy || TextUtils.isEmpty(info.getThumbnailUrl())
                    || TextUtils.equals(info.getThumbnailUrl(), info.getOriginUrl());
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setPadding(pad, pad, pad, pad);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        originButton = new TextView(this);
        originButton.setText("1:1");
        originButton.setTextColor(Color.WHITE);
        originButton.setPadding(pad, pad, pad, pad);
        originButton.setOnClickListener(v -> {
            int i = pager.getCurrentItem();
            origin[i] = true;
            if (pages.get(i) != null) load(pages.get(i), i);
            updateBars(i);
        });
        root.addView(originButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        if (getIntent().getBooleanExtra(EXTRA_SHOW_DOWN, false)) {
            ImageView down = new ImageView(this);
            down.setImageResource(android.R.drawable.ic_menu_save);
            down.setPadding(pad, pad, pad, pad);
            down.setOnClickListener(v -> download(pager.getCurrentItem()));
            root.addView(down, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A plain ImageView fitted to the screen, so pages cannot be zoomed, unlike the
                // library's viewer, which lets big images be zoomed and panned.
                ImageView image = new ImageView(ImagePreviewActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> finish());
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                pages.put(position, image);
                load(image, position);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
                pages.remove(position);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateBars(position);
            }
        });
        int index = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_INDEX, 0), images.size() - 1));
        pager.setCurrentItem(index, false);
        updateBars(index);
    }

    private void updateBars(int position) {
        indicator.setText(images.size() > 1 ? (position + 1) + "/" + images.size() : "");
        originButton.setVisibility(thumbFirst && position < origin.length && !origin[position] ? View.VISIBLE : View.GONE);
    }

    /** Originals come with the thumbnail as a stand-in while loading; otherwise the thumbnail alone is shown. */
    private void load(ImageView image, int position) {
        ImageInfo info = images.get(position);
        if (origin[position] || !thumbFirst) {
            RequestBuilder<Drawable> request = Glide.with(this).load(info.getOriginUrl());
            if (!TextUtils.isEmpty(info.getThumbnailUrl()) && !origin[position]) {
                request = request.thumbnail(Glide.with(this).load(info.getThumbnailUrl()));
            }
            request.into(image);
        } else {
            Glide.with(this).load(info.getThumbnailUrl()).into(image);
        }
    }

    /** Saves the original image of the page into the device's picture gallery. */
    private void download(int position) {
        if (position >= images.size()) return;
        Glide.with(this).asFile().load(images.get(position).getOriginUrl()).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                String uri = null;
                try {
                    uri = MediaStore.Images.Media.insertImage(getContentResolver(), resource.getAbsolutePath(),
                            "IMG_" + System.currentTimeMillis(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(ImagePreviewActivity.this, uri != null ? "Saved" : "Save failed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Toast.makeText(ImagePreviewActivity.this, "Save failed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** A long vertical swipe closes the viewer: downwards when drag-close is on, upwards when up-drag-close is on. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // Only the distance between finger down and finger up counts, against a quarter of the
            // screen height; the page does not follow the finger while dragging as it does in the
            // library.
            float dy = ev.getRawY() - downY;
            float limit = getResources().getDisplayMetrics().heightPixels / 4f;
            if ((dragClose && dy > limit) || (upDragClose && dy < -limit)) {
                finish();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
