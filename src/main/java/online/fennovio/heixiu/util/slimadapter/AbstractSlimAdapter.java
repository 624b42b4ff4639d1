/*
 * Base RecyclerView adapter with fixed binding: each position's item comes from getItem and is
 * handed to the holder's bind, so subclasses only supply data access.
 */
package online.fennovio.heixiu.util.slimadapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class AbstractSlimAdapter extends RecyclerView.Adapter<SlimViewHolder> {

    @Override
    public final void onBindViewHolder(SlimViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    public abstract AbstractSlimAdapter updateData(List<?> data);

    public abstract Object getItem(int position);

    public abstract List<?> getData();
}
