/*
 * Clickable text span that draws its text in color_387CF8 without an underline. On tap it opens
 * one of two fixed agreement web pages, depending on the type passed at construction.
 */
package com.norravex.bhs.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.norravex.bhs.MyApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.base.Reveal;

public class MyClickText extends ClickableSpan {
    private int type;

    public MyClickText(int type) {
        this.type = type;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The super call applies the default link styling first, so the color and underline
        // settings below override it.
        super.updateDrawState(ds);
        ds.setColor(MyApplication.getContext().getResources().getColor(R.color.color_387CF8));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View view) {
        // Type 0 and type 1 each open a different fixed page through Reveal; any other value
        // leaves the tap without effect.
        if (type == 0) {
            Reveal.getReveal().startWebActivityForUserAgreement("http://oss.app-host.example/app/register.html", "");
        } else if (type == 1) {
            Reveal.getReveal().startWebActivityForUserAgreement("http://oss.app-host.example/app/privacy.html", "");
        }
    }
}
