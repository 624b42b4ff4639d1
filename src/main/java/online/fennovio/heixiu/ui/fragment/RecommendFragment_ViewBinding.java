/*
 * Connects RecommendFragment to its layout. It assigns the refresh layout, the list, the two
 * header images and the title text by id, and routes taps on ll_left and ll_right to
 * onViewClicked. A missing view raises an error that names the field or method. unbind undoes all
 * of this and can run only once.
 */
package online.fennovio.heixiu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import online.fennovio.heixiu.R;

public class RecommendFragment_ViewBinding implements Unbinder {
    private RecommendFragment target;

    /**
     * Kept so unbind can detach the ll_left click listener; view7f0901dd below does the same for
     * ll_right.
     */
    private View view7f0901ce;

    private View view7f0901dd;

    @UiThread
    public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
        this.target = target;

        View view;
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mIbBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'mIbBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIbRight = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'mIbRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
        view7f0901ce = view;
        // DebouncingOnClickListener ignores further taps until the main thread has finished with
        // the first one. A quick double tap therefore opens the dialog or screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
        view7f0901dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RecommendFragment target = this.target;
        // Calling unbind twice throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh = null;
        target.recyclerView = null;
        target.mIbBack = null;
        target.mTvTitle = null;
        target.mIbRight = null;

        // The listeners are removed as well as the fields cleared. The anonymous listeners hold
        // the fragment, so the views would otherwise keep it reachable.
        view7f0901ce.setOnClickListener(null);
        view7f0901ce = null;
        view7f0901dd.setOnClickListener(null);
        view7f0901dd = null;
    }
}
