package online.fennovio.heixiu.util.slimadapter;

import android.view.ViewGroup;

/**
 * A holder inflated from the layout its type was registered with.
 */
public abstract class SlimTypeViewHolder<T> extends SlimViewHolder<T> {

    public SlimTypeViewHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
    }
}
