/*
 * Screen that shows a title and two text blocks, all read from NowLanguage by key, with the pair
 * of texts chosen by an integer extra named type. Views are bound through ButterKnife after the
 * layout is set, and tapping the back view closes the screen.
 */
package com.norravex.bhs.language.onlineservice;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.language.NowLanguage;

public class ServiceOnlineHelpActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text_1)
    TextView text_1;
    @BindView(R.id.text_2)
    TextView text_2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_help);
        // Binding must follow setContentView, since the views are looked up in the layout it
        // inflates; the setText calls below would otherwise hit null fields.
        ButterKnife.bind(this);
        title.setText(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips55"));
        // A missing extra yields 0, which falls to the final else; for example, type 3 selects
        // a_service_tips7 and a_service_tips8.
        int type=getIntent().getIntExtra("type",0);
        if (type==1){
            text_1.setText(NowLanguage.getLanguageString("a_service_tips3"));
            text_2.setText(NowLanguage.getLanguageString("a_service_tips4"));
        }else if (type==2){
            text_1.setText(NowLanguage.getLanguageString("a_service_tips5"));
            text_2.setText(NowLanguage.getLanguageString("a_service_tips6"));
        }else if (type==3){
            text_1.setText(NowLanguage.getLanguageString("a_service_tips7"));
            text_2.setText(NowLanguage.getLanguageString("a_service_tips8"));
        }else if (type==4){
            text_1.setText(NowLanguage.getLanguageString("a_service_tips9"));
            text_2.setText(NowLanguage.getLanguageString("a_service_tips10"));
        }else if (type==5){
            text_1.setText(NowLanguage.getLanguageString("a_service_tips11"));
            text_2.setText(NowLanguage.getLanguageString("a_service_tips12"));
        }else {
            // Default branch for 0 and for any value outside 1 to 5, such as 6 or a negative
            // number.
            text_1.setText(NowLanguage.getLanguageString("a_service_tips1"));
            text_2.setText(NowLanguage.getLanguageString("a_service_tips2"));

        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
