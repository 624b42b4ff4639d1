// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Inflates getLayout for each page and binds the page's views onto the adapter before initData.
 * The creator is not used: pages come from getLayout.
 */
public abstract class ViewPagerAdapter<T> extends PagerAdapter {
    private final Context _context;
    private final List<T> _list;

    public ViewPagerAdapter(Context context, List<T> list, ViewHolderCreator creator) {
        _context = context;
        _list = list;
    }

    protected abstract void initData(Context context, T item, int position);

    protected abstract int getLayout();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(_context).inflate(getLayout(), container, false);
        ButterKnife.bind(this, page);
        initData(_context, _list.get(position), position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return _list == null ? 0 : _list.size();
    }
}
