/*
 * Sends the user to the login screen, either at once or through a two-button dialog whose texts
 * come from NowLanguage keys; only the positive button goes on to NewLoginActivity.
 */
package com.norravex.bhs.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norravex.bhs.activity.account.NewLoginActivity;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.widget.AlertDialog;

public class LoginUtils {

    /**
     * Starts NewLoginActivity on top of the caller, so the calling screen stays on the back stack
     * and backing out of login returns to it.
     */
    public static void startLoginActivity(Context context) {
        context.startActivity(new Intent(context, NewLoginActivity.class));
    }

    /**
     * For the demo account: explains that the feature needs a real login and offers to log in.
     */
    public static void setPlateNumberDialog(final Activity activity) {
        // The whole dialog is built and shown in one chain, so nothing keeps a reference to it;
        // activity is final because the button listener captures it.
        new AlertDialog(activity).builder().setTitle(NowLanguage.getLanguageString("a_sy_index_zhuxiu_title"))
                .setMsg(NowLanguage.getLanguageString("a_my_setting_order_service_tips9"))
                .setPositiveButton(NowLanguage.getLanguageString("a_my_login_tips5"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startLoginActivity(activity);
                    }
                }).setNegativeButton(NowLanguage.getLanguageString("a_base_call_cancel"), new View.OnClickListener() {
                    // The cancel listener does nothing itself.
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }
}
