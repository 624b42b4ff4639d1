/*
 * Connects an InformationFragment to its inflated layout. The constructor looks up each view by
 * id, casts it to the field's type, stores it on the fragment, and sends clicks on the impression
 * row to onViewClicked. unbind undoes this by clearing every view field and the click listener. It
 * can run only once per binding, because it sets target to null first.
 */
package online.fennovio.heixiu.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class InformationFragment_ViewBinding implements Unbinder {
    private InformationFragment target;

    /**
     * Holds the impression row so that unbind can detach the click listener set in the
     * constructor.
     */
    private View view7f09028b;

    public InformationFragment_ViewBinding(final InformationFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not in source or the view is of another type,
        // so the layout must contain every bound id with a matching view class.
        target.mTvPersonalizedSignature = Utils.findRequiredViewAsType(source, R.id.tv_personalized_signature, "field 'mTvPersonalizedSignature'", TextView.class);
        target.mTvStature = Utils.findRequiredViewAsType(source, R.id.tv_stature, "field 'mTvStature'", TextView.class);
        target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
        target.mTvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'mTvProfession'", TextView.class);
        target.mRvReceiveGift = Utils.findRequiredViewAsType(source, R.id.rv_receive_gift, "field 'mRvReceiveGift'", RecyclerView.class);
        target.mTvCommentOne = Utils.findRequiredViewAsType(source, R.id.tv_comment_one, "field 'mTvCommentOne'", TextView.class);
        target.mTvCommentTwo = Utils.findRequiredViewAsType(source, R.id.tv_comment_two, "field 'mTvCommentTwo'", TextView.class);
        target.mTvCommentThree = Utils.findRequiredViewAsType(source, R.id.tv_comment_three, "field 'mTvCommentThree'", TextView.class);
        target.mTvImpressionOne = Utils.findRequiredViewAsType(source, R.id.tv_impression_one, "field 'mTvImpressionOne'", TextView.class);
        target.mTvImpressionTwo = Utils.findRequiredViewAsType(source, R.id.tv_impression_two, "field 'mTvImpressionTwo'", TextView.class);
        target.mTvImpressionThree = Utils.findRequiredViewAsType(source, R.id.tv_impression_three, "field 'mTvImpressionThree'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_impression, "method 'onViewClicked'");
        view7f09028b = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, then passes the clicked view to the fragment's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InformationFragment target = this.target;
        // A second unbind fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPersonalizedSignature = null;
        target.mTvStature = null;
        target.mTvWeight = null;
        target.mTvProfession = null;
        target.mRvReceiveGift = null;
        target.mTvCommentOne = null;
        target.mTvCommentTwo = null;
        target.mTvCommentThree = null;
        target.mTvImpressionOne = null;
        target.mTvImpressionTwo = null;
        target.mTvImpressionThree = null;

        // Removing the listener stops the row from holding the anonymous listener, which keeps a
        // reference to the fragment.
        view7f09028b.setOnClickListener(null);
        view7f09028b = null;
    }
}
