/*
 * Builds a SlimViewHolder inside the given parent view group.
 */
package online.fennovio.heixiu.util.slimadapter;

import android.view.ViewGroup;

public interface IViewHolderCreator {
    SlimViewHolder create(ViewGroup parent);
}
