package online.fennovio.heixiu.util.slimadapter.ex.loadmore;

import android.view.View;

import online.fennovio.heixiu.util.slimadapter.SlimViewHolder;
import online.fennovio.heixiu.util.slimadapter.viewinjector.IViewInjector;

/**
 * Holds the load-more footer view as it is; it has no item to bind.
 */
public class SlimExLoadMoreViewHolder extends SlimViewHolder<Object> {

    public SlimExLoadMoreViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onBind(Object data, IViewInjector injector) {
    }
}
