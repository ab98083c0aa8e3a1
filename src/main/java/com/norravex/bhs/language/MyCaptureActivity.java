package com.norravex.bhs.language;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravex.bhs.R;
import com.yzq.zxinglibrary.android.CaptureActivity;

/**
 * The scanner with the app's title bar and language: "扫一扫" and a back button over the
 * scanner's own content. The result goes back as "codedContent".
 */
public class MyCaptureActivity extends CaptureActivity {

    @Override
    protected LinearLayout createContentView() {
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_my_capture, null);
        ((TextView) root.findViewById(R.id.title)).setText(NowLanguage.getLanguageString("a_sy_index_scan_title"));
        root.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((LinearLayout) root.findViewById(R.id.capture_container)).addView(super.createContentView(),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return root;
    }
}
