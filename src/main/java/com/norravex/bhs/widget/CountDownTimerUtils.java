/*
 * Turns a TextView into a resend button that counts down: while the timer runs, each tick disables
 * clicks and shows the remaining whole seconds in grey. When it finishes, the blue rounded
 * background, blue text and send label return and clicks are enabled again. The caller must call
 * start() to begin the countdown.
 */
package com.norravex.bhs.widget;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.widget.TextView;

import com.norravex.bhs.R;

public class CountDownTimerUtils extends CountDownTimer {

	private TextView textView;

	/**
	 *
	 * @param textView
	 * @param millisInFuture
	 *            表示以毫秒为单位 倒计时的总数
	 *
	 *            例如 millisInFuture=1000 表示1秒
	 *
	 * @param countDownInterval
	 *            表示 间隔 多少毫秒 调用一次 onTick 方法
	 *
	 *            例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
	 *
	 */
	public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.textView = textView;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		textView.setClickable(false);
		// Integer division truncates, so 59,500 ms left shows 59, and the last ticks under one
		// second show 0.
		textView.setText(millisUntilFinished / 1000 + "S后重发");

		textView.setTextColor(Color.parseColor("#8A898C"));

		SpannableString spannableString = new SpannableString(textView.getText().toString());

		textView.setText(spannableString);
	}

	@Override
	public void onFinish() {
		textView.setBackgroundResource(R.drawable.shape_round_blue);

		textView.setTextColor(Color.parseColor("#3385ff"));
		textView.setText("发送验证码");
		textView.setClickable(true);
	}
}
