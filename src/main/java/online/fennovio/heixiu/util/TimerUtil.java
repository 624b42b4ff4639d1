/*
 * Runs a countdown on a TextView such as a resend button. Each tick disables the view and shows
 * the remaining seconds followed by msg in grey. On finish it restores content, re-enables clicks
 * and turns the text black. Counting begins when the caller invokes CountDownTimer's start().
 */
package online.fennovio.heixiu.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import online.fennovio.heixiu.R;

public class TimerUtil extends CountDownTimer {

    private TextView mTextView;
    private Context context;
    private String msg, content;

    public TimerUtil(Context context, TextView textView, long millisInFuture, long countDownInterval, String msg, String content) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        mTextView = textView;
        this.msg = msg;
        this.content = content;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division drops the fraction, so 59800 ms shows 59 followed by msg.
        mTextView.setText(millisUntilFinished / 1000 + msg);
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.gray));
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray));
        // The span covers characters 0 to 2, so the text must be at least two characters long; a
        // single-digit second with an empty msg would be too short.
        spannableString.setSpan(colorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        cancel();
        mTextView.setText(content);
        mTextView.setClickable(true);
        mTextView.setTextColor(ContextCompat.getColor(context, R.color.black));
    }
}
