// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;
import com.andy.fast.util.bus.Bus;
import com.andy.fast.view.IView;

import butterknife.ButterKnife;

/**
 * Inflates getLayout, binds the views, attaches the presenter, registers on the Bus, then runs
 * initView and initData.
 */
public abstract class BaseFragment<V extends IView, P extends BasePresenter> extends Fragment implements IView {
    protected Context _context;
    protected P presenter;
    protected int page = 1;

    /** Implemented by hosts that take results from their fragments. */
    public interface FragmentCallBack {
        void setResult(Object... result);
    }

    protected abstract int getLayout(Bundle savedInstanceState);

    protected abstract P CreatePresenter();

    protected void initData() {
    }

    protected void initView(View root) {
    }

    /** Called from onActivityResult for RESULT_OK only. */
    protected void doActivityResult(int requestCode, Intent data) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayout(savedInstanceState), container, false);
        ButterKnife.bind(this, root);
        presenter = CreatePresenter();
        if (presenter != null) {
            presenter.onAttach(this);
        }
        Bus.obtain().register(this);
        initView(root);
        initData();
        return root;
    }

    @Override
    public void onDestroyView() {
        Bus.obtain().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            doActivityResult(requestCode, data);
        }
    }

    @Override
    public void showToast(ToastMode mode, String message) {
        Toast.makeText(_context, message, mode == ToastMode.LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
