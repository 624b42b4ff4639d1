/*
 * Binds FeedbackActivity's counter TextView and input EditText by id and routes clicks on the
 * title-bar right view to onViewClicked(). unbind() clears these references and the listener, and
 * may be called only once.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View tvRight;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mEtInformReason = Utils.findRequiredViewAsType(source, R.id.et_inform_reason, "field 'mEtInformReason'", EditText.class);
        // The view is kept only so unbind() can remove its listener. The debouncing listener drops
        // a repeat click that arrives before the first has been handled, so a fast double tap does
        // not reach onViewClicked twice.
        tvRight = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        tvRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvNumber = null;
        target.mEtInformReason = null;

        tvRight.setOnClickListener(null);
        tvRight = null;
    }
}
