/*
 * Carries out the item binding calls by finding each view through its holder's id lookup and
 * setting it, then returns itself so calls chain. Text goes through setText, images through
 * ImageUtil.load with the view's context and true, and the click listener goes on the holder's
 * parent view.
 */
package online.fennovio.heixiu.util.slimadapter.viewinjector;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import online.fennovio.heixiu.util.ImageUtil;
import online.fennovio.heixiu.util.slimadapter.SlimViewHolder;

/**
 * Looks views up through the holder's cache. Images load through ImageUtil.
 */
public class DefaultViewInjector implements IViewInjector {

    /**
     * The item's holder; every view lookup and the click target come from it.
     */
    private final SlimViewHolder<?> viewHolder;

    public DefaultViewInjector(SlimViewHolder<?> viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public <T extends View> T getView(int id) {
        return viewHolder.id(id);
    }

    @Override
    public IViewInjector text(int id, String text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    @Override
    public IViewInjector loadImage(int id, String url) {
        ImageView view = getView(id);
        ImageUtil.load(view.getContext(), url, view, true);
        return this;
    }

    @Override
    public IViewInjector loadImage(int id, int res) {
        ImageView view = getView(id);
        ImageUtil.load(view.getContext(), res, view, true);
        return this;
    }

    @Override
    public IViewInjector visibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    /**
     * The listener is for the whole item view.
     */
    @Override
    public IViewInjector onItemClick(View.OnClickListener listener) {
        // Set on the parent view, so a later call replaces an earlier listener.
        viewHolder.getParentView().setOnClickListener(listener);
        return this;
    }
}
