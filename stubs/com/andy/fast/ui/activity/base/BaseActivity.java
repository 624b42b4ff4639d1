// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.ui.activity.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;
import com.andy.fast.util.bus.Bus;
import com.andy.fast.view.IView;

import butterknife.ButterKnife;

/**
 * Sets the window up from the status-bar hooks, inflates getLayout, binds the views, attaches the
 * presenter, registers on the Bus, then runs initData.
 */
public abstract class BaseActivity<V extends IView, P extends BasePresenter> extends AppCompatActivity implements IView {
    protected Context _context;
    protected P presenter;
    protected int page = 1;

    protected abstract int getLayout(Bundle savedInstanceState);

    protected abstract P CreatePresenter();

    protected void initData() {
    }

    protected boolean isStatusBarTextColorDark() {
        return false;
    }

    protected boolean isStatusBarBackgroundTran() {
        return false;
    }

    protected boolean isNotCanCutAndRecordScreen() {
        return false;
    }

    /** Sees every touch before the views do. */
    protected void insideTouch(MotionEvent ev) {
    }

    /** Called from onActivityResult for RESULT_OK only. */
    protected void doActivityResult(int requestCode, Intent data) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _context = getContext();
        initWindow();
        setContentView(getLayout(savedInstanceState));
        ButterKnife.bind(this);
        presenter = CreatePresenter();
        if (presenter != null) {
            presenter.onAttach(this);
        }
        Bus.obtain().register(this);
        initData();
    }

    private void initWindow() {
        Window window = getWindow();
        if (isNotCanCutAndRecordScreen()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        int flags = window.getDecorView().getSystemUiVisibility();
        if (isStatusBarBackgroundTran()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (isStatusBarTextColorDark()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        insideTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            doActivityResult(requestCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        Bus.obtain().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showToast(ToastMode mode, String message) {
        Toast.makeText(this, message, mode == ToastMode.LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
