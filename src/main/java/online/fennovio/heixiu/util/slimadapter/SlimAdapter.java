package online.fennovio.heixiu.util.slimadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the item list and the optional load-more footer; subclasses decide types and holders.
 */
public abstract class SlimAdapter extends AbstractSlimAdapter {

    protected List<?> data = new ArrayList<>();
    //加载更多的footer，为null时不显示
    protected MoreLoader moreLoader;

    public static SlimDataAdapter create() {
        return new SlimDataAdapter();
    }

    public abstract <T> SlimAdapter register(int layoutRes, SlimInjector<T> slimInjector);

    public abstract SlimAdapter attachTo(RecyclerView recyclerView);

    /**
     * Keeps the list itself, not a copy. The caller notifies the change.
     */
    @Override
    public SlimAdapter updateData(List<?> data) {
        this.data = data;
        return this;
    }

    /**
     * Null for the footer position.
     */
    @Override
    public Object getItem(int position) {
        return position < data.size() ? data.get(position) : null;
    }

    @Override
    public List<?> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size() + (moreLoader == null ? 0 : 1);
    }

    public interface MoreLoader {
        View getLoadMoreView();
    }
}
