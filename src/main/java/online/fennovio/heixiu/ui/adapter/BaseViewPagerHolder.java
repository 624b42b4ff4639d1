/*
 * Base for pages of a view pager that inflate their own layout and report taps on items of type T.
 * CreateView inflates the subclass layout, binds its annotated views, registers the holder on the
 * event bus and then calls initView, in that order, so initView already sees the bound fields.
 */
package online.fennovio.heixiu.ui.adapter;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.andy.fast.ui.adapter.base.OnItemClickListener;
import com.andy.fast.util.bus.Bus;

public abstract class BaseViewPagerHolder<T> {

    protected OnItemClickListener<T> mOnItemClickListener;

    public BaseViewPagerHolder(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public View CreateView(Context context) {
        View view = View.inflate(context, getLayout(), null);
        ButterKnife.bind(this, view);
        Bus.obtain().register(this);
        initView(view);
        return view;
    }


    protected void initView(View view) {

    }

    protected abstract int getLayout();

    protected abstract void initData(Context context, T data, int position);

    /**
     * 注册监听
     */
    public void RegisterClickListener(View view, T data, int position) {
        // The listener is read when the tap happens, so a null listener makes the tap do nothing.
        view.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, data, position);
            }
        });
    }

}
