/*
 * Row holder that inflates or wraps an item view, binds data through one lazily created view
 * injector and caches child view lookups by id.
 */
package online.fennovio.heixiu.util.slimadapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import online.fennovio.heixiu.util.slimadapter.viewinjector.DefaultViewInjector;
import online.fennovio.heixiu.util.slimadapter.viewinjector.IViewInjector;

public abstract class SlimViewHolder<D> extends RecyclerView.ViewHolder {

    private IViewInjector injector;

    public SlimViewHolder(ViewGroup parent,int layoutRes) {
        // attachToRoot is false, so the RecyclerView adds the row to parent, not the inflater.
        this(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public SlimViewHolder(View itemView) {
        super(itemView);
    }

    final void bind(D data) {
        // Created on the first bind and reused for every later bind of this holder.
        if (injector == null) {
            injector = new DefaultViewInjector(this);
        }
        onBind(data, injector);
    }

    /**
     * 缓存已查找过的View
     */
    private SparseArray<View> viewMap = new SparseArray<>();

    /**
     * Caches each findViewById result by id; a missing id stores null, so it is searched again on
     * the next call. The cast is unchecked, so a wrong T fails at the caller's assignment.
     */
    public final <T extends View> T id(int id) {
        View view = viewMap.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            viewMap.put(id, view);
        }
        return (T) view;
    }
    public View getParentView(){
        return itemView;
    }

    protected abstract void onBind(D data, IViewInjector injector);
}
