/*
 * Base PagerAdapter whose pages are plain Views, built by holders from a ViewHolderCreator and
 * recycled through a private pool. instantiateItem takes a pooled view or creates one, binds it to
 * the item at its position, and returns the view itself as the page key. destroyItem detaches the
 * view, calls the subclass hook destroy, and returns the view to the pool. The item list is the
 * caller's own list object, so the mutators below change it in place.
 */
package online.fennovio.heixiu.ui.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.andy.fast.ui.adapter.base.ViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewPagerAdapter<T> extends PagerAdapter {
    protected Context _context;
    protected List<T> _list;

    public List<T> getList() {
        return _list;
    }

    public T getItem(int position) {
        return _list.get(position);
    }

    public ViewPagerAdapter(final Context context,
                            final List<T> list,
                            final ViewHolderCreator ViewHolderCreator) {
        _context = context;
        _list = list;
        mViewHolderCreator = ViewHolderCreator;
    }

    @Override
    public int getCount() {
        return _list.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // This holds because instantiateItem returns the page view itself as the key object.
        return arg0.equals(arg1);
    }

    @Override
    public Parcelable saveState() {
        return super.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        super.restoreState(state, loader);
    }

    private View mCurrentItemView;

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Keeps the view the pager reports as current, so getCurrentItemView returns null until
        // the first call.
        mCurrentItemView = (View)object;
    }

    public View getCurrentItemView() {
        return mCurrentItemView;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }

    public abstract void destroy(int positon);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        destroy(position);
        // The view keeps its holder tag, which instantiateItem reads to rebind it.
        mViewPool.add(view);
    }

    private List<View> mViewPool = new ArrayList<View>();
    protected ViewHolderCreator mViewHolderCreator;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        if (mViewPool.size() > 0) {
            view = mViewPool.get(0);
            mViewPool.remove(0);
        }

        // The holder returned by createHolder must be a BaseViewPagerHolder, or the cast throws.
        BaseViewPagerHolder holder;
        if (view == null) {
            holder = (BaseViewPagerHolder) mViewHolderCreator.createHolder(container);
            view = holder.CreateView(_context);
            view.setTag(holder);
        } else {
            holder = (BaseViewPagerHolder) view.getTag();
        }
        // Pooled views are rebound with the new position's item every time, so holders must
        // overwrite all the state they set.
        holder.initData(_context, getItem(position), position);
        container.addView(view);
        return view;
    }

    public void replaceBean(int position, T model) {
        _list.set(position, model);
        notifyDataSetChanged();
    }

    public void deleteItem(int position) {
        _list.remove(position);
        notifyDataSetChanged();
    }

    public void clearAll() {
        _list.clear();
        notifyDataSetChanged();
    }

    public void add(List<T> list) {
        _list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference, unlike add and clearAll, which change the current list in
     * place.
     */
    public void refresh(List<T> list) {
        _list = list;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
