// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.util;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/** Countdown label: grey and unclickable showing "seconds + msg", then content, clickable and black. */
public class TimerUtil extends CountDownTimer {
    private final TextView textView;
    private final String msg;
    private final String content;

    public TimerUtil(Context context, TextView textView, long millisInFuture, long countDownInterval, String msg, String content) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.msg = msg;
        this.content = content;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setText(millisUntilFinished / 1000 + msg);
        textView.setTextColor(Color.GRAY);
    }

    @Override
    public void onFinish() {
        textView.setText(content);
        textView.setClickable(true);
        textView.setTextColor(Color.BLACK);
    }
}
