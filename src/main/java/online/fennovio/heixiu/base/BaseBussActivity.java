/*
 * Gives every business activity a shared title bar, keyboard dismissal, a loading dialog and empty
 * or failed placeholder views. initData drives the setup in order: it finds the placeholder views,
 * lets initView pick between a Toolbar and a custom title bar according to isShow, colors the
 * title, sets it from the "title" intent extra, then binds back navigation. The header and paging
 * helpers build fresh maps on each call for presenters to send.
 */
package online.fennovio.heixiu.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.andy.fast.presenter.base.BasePresenter;
import com.andy.fast.ui.activity.base.BaseActivity;
import com.andy.fast.util.BuildUtil;
import com.andy.fast.view.IView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.model.StringConstant;

import java.util.HashMap;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.common.AppConfig;
import online.fennovio.heixiu.common.Constants;
import online.fennovio.heixiu.hxchat.utils.IMUtils;
import online.fennovio.heixiu.util.ChannelUtil;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.util.RingtoneUtils;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.util.dialog.LoadingDialog;
import online.fennovio.heixiu.util.umeng.UMengUtils;

/**
 * 统一管理BaseActivity
 */
public abstract class BaseBussActivity<V extends IView, P extends BasePresenter> extends BaseActivity<V, P> implements View.OnClickListener {
    protected LayoutInflater inflater;
    protected View view;
    protected Toolbar mToolbar;
    private View mBaseview;
    private View mLlLoadingNoView;
    private View mLlNoDataView;

    /**
     * Chooses the title bar mode. When true, only mToolbar is looked up. When false, the custom
     * title bar views are looked up instead. It must be set before initData runs, because initView
     * reads it.
     */
    protected boolean isShow = false;
    protected TextView tv_right;
    protected ImageView ib_right;
    protected ImageView ib_back;
    protected LinearLayout ll_left;
    protected TextView tv_title;


    private LoadingDialog mLoadingDialog;

    @Override
    protected boolean isStatusBarTextColorDark() {
        return AppConfig.isDark();
    }


    /**
     * Matches the custom title bar to the status bar text color: black title and black back arrow
     * on a dark-text status bar, white title and white back arrow otherwise. It needs tv_title and
     * ib_back, so it runs only in the non-toolbar mode.
     */
    private void TitleIsDark() {
        if (isStatusBarTextColorDark()) {
            tv_title.setTextColor(Color.BLACK);
            ib_back.setImageDrawable(_context.getResources().getDrawable(R.drawable.back_black));
        } else {
            tv_title.setTextColor(Color.WHITE);
            ib_back.setImageDrawable(_context.getResources().getDrawable(R.drawable.back_white));

        }
    }

    public enum Action {
        TOGGLE,
        BACK
    }

    protected void isShowToolBar(boolean isShow) {
        this.isShow = isShow;

    }

    /**
     * ib_back is looked up only when isShow is false, so this call applies only to the custom
     * title bar.
     */
    protected void isShowBack(boolean show) {
        if (show) {
            ib_back.setVisibility(View.VISIBLE);
        } else {
            ib_back.setVisibility(View.GONE);
        }
    }

    /**
     * Writes to tv_title, which exists only in the custom title bar mode. initData calls it with
     * the "title" intent extra, which can be null when the extra was not supplied.
     */
    protected void setTitle(String sb) {
        tv_title.setText(sb);
    }

    @Override
    protected boolean isNotCanCutAndRecordScreen() {

        return true;
    }

    @Override
    protected boolean isStatusBarBackgroundTran() {
        return true;
    }


    /**
     * Looks up either the Toolbar or the five custom title bar views, never both. The fields for
     * the mode that was not chosen stay null.
     */
    protected void initView() {
        if (isShow) {
            mToolbar = findViewById(R.id.toolbar);
        } else {
            ll_left = (LinearLayout) findViewById(R.id.ll_left);
            ib_back = (ImageView) findViewById(R.id.ib_back);
            tv_title = (TextView) findViewById(R.id.tv_title);
            ib_right = findViewById(R.id.ib_right);
            tv_right = findViewById(R.id.tv_right);

        }

    }


    @Override
    protected void initData() {
        inflater = LayoutInflater.from(_context);
        mBaseview = findViewById(R.id.ll_layout_base_view);
        mLlLoadingNoView = findViewById(R.id.ll_no_loading);
        mLlNoDataView = findViewById(R.id.ll_no_data);

        if (mLlLoadingNoView != null) {
            mLlLoadingNoView.setOnClickListener(this);
        }
        if (mLlNoDataView != null) {
            mLlNoDataView.setOnClickListener(this);
        }
        initView();
        // The title color and intent title apply only to the custom bar. The Toolbar gets its
        // title through initToolbar instead.
        if (!isShow) {
            TitleIsDark();
        }
        Intent intent = getIntent();

        if (!isShow) {
            setTitle(intent.getStringExtra("title"));
        }
        bindEvent();
    }

    /**
     * In Toolbar mode, back handling goes through the toolbar's navigation icon. Otherwise, the
     * whole left area ll_left triggers onBackPressed, so the tap target is wider than the arrow
     * alone.
     */
    protected void bindEvent() {
        if (isShow) {
            bindNavigationEvent(Action.BACK, null);
        } else {
            ll_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }


    /**
     * Does nothing unless isShow is true. A zero icon or logo id is skipped, and an empty or null
     * title or subtitle is skipped. Any title or subtitle that is set is colored white.
     * setSupportActionBar runs last, after the toolbar is configured.
     */
    protected void initToolbar(int icon, String title, int TitleStringId, String subTitle) {
        if (isShow) {
            if (icon != 0) {
                mToolbar.setNavigationIcon(icon);
            }
            if (TitleStringId != 0) {
                mToolbar.setLogo(TitleStringId);
            }
            if (!TextUtils.isEmpty(title)) {
                mToolbar.setTitle(title);
                mToolbar.setTitleTextColor(Color.WHITE);
            }
            if (!TextUtils.isEmpty(subTitle)) {
                mToolbar.setSubtitle(subTitle);
                mToolbar.setSubtitleTextColor(Color.WHITE);
            }
            setSupportActionBar(mToolbar);
        }
    }


    /**
     * TOGGLE installs the caller's listener as given. BACK ignores clickListener and always calls
     * onBackPressed. Both cases need mToolbar, so they apply only in Toolbar mode.
     */
    protected void bindNavigationEvent(Action action, View.OnClickListener
            clickListener) {
        switch (action) {
            case TOGGLE:
                mToolbar.setNavigationOnClickListener(clickListener);
                break;
            case BACK:
                mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
                break;
        }
    }

    @Override
    protected void insideTouch(MotionEvent ev) {
        // Acts only on the first finger down, so a drag or lift that ends outside the field does
        // not close the keyboard again.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isHideInput(view, ev)) {
                HideInputMethod();
            }

        }
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window rectangle. The comparisons are strict, so a touch exactly on an edge counts as
     * outside. Example: a field at (100, 200) sized 300×80 covers 100<x<400 and 200<y<280. A touch
     * at (50, 250) returns true and the keyboard is hidden, while a touch at (150, 250) returns
     * false.
     */
    protected boolean isHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                return false;
            }
            return true;
        }
        return false;
    }

    protected void HideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so this works whichever view holds focus.
        // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    protected void ShowInputMethod(EditText editText) {
        // The field is made focusable and given focus first, because the input method shows the
        // keyboard only for a view that has focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, not only the first time. The statistics hook runs
        // before super.onResume, and the chat login and the local video and ringtone data refresh
        // run after it.
        UMengUtils.onResumeActivity(this, getPackageName());
        super.onResume();
        IMUtils.loginHx();//登录环信
        String currentUser = EMClient.getInstance().getCurrentUser();

        SPUtils.getVideoRecordData(this, 99);
        RingtoneUtils.videoData(getContext());
        LogUtils.d(currentUser + "-------------当前登录的账户名------并且更新错误数据");

    }

    @Override
    protected void onPause() {
        UMengUtils.onPauseActivity(this, getPackageName());
        super.onPause();
    }

    @Override
    public Context getContext() {
        return this;
    }

    public void loadView() {

        // One dialog is created lazily and reused for the activity's lifetime. It is not shown
        // while the start ringtone is playing, so a call that arrives then has no visible effect.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(_context);
        }
        if (!RingtoneUtils.getStartRingTone().isPlaying())
            mLoadingDialog.show();
    }


    /**
     * Safe to call before loadView: with no dialog created yet, it does nothing.
     */
    public void hideView() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps on either placeholder view only log a message. Subclasses that want a retry must
        // override this method.
        switch (v.getId()) {
            case R.id.ll_no_loading:
                LogUtils.d("加载数据");
                break;
            case R.id.ll_no_data:
                LogUtils.d("加载数据");

                break;
        }
    }

    public void onViewClicked(View view) {
    }

    /**
     * Makes the no-data view the only visible placeholder, hiding the load-failed view and showing
     * the container. If the layout has no no-data view, the thrown exception is caught here and
     * only printed, so the caller sees no error and nothing changes.
     */
    public void showNoData() {
        try {
            if (mLlNoDataView == null) {
                throw new Exception("当前界面没有添加无数据布局");
            }
            if (mBaseview != null) {
                mBaseview.setVisibility(View.VISIBLE);
            }
            if (mLlLoadingNoView != null) {
                mLlLoadingNoView.setVisibility(View.GONE);
            }
            mLlNoDataView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The mirror of showNoData: it shows the load-failed view, hides the no-data view and reports
     * a missing view only through a printed stack trace.
     */
    public void showNoLoading() {
        try {
            if (mLlLoadingNoView == null) {
                throw new Exception("当前界面没有添加加载失败");
            }
            if (mBaseview != null) {
                mBaseview.setVisibility(View.VISIBLE);
            }
            if (mLlNoDataView != null) {
                mLlNoDataView.setVisibility(View.GONE);
            }
            mLlLoadingNoView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置头信息
    protected Map<String, Object> getHeader() {
        // A new map is built on each call, so callers may add to it freely. When the device id
        // lookup returns null, a fixed id string is sent instead.
        Map<String, Object> header = new HashMap<>();
        header.put(StringConstant.TOKEN, SPUtils.getToken());
        header.put(StringConstant.APPID, Constants.APPID);
        header.put(StringConstant.PLAT_FORM, Constants.PLATFORM);
        header.put(StringConstant.KEY_IMEI, BuildUtil.getIMEI(_context) == null ? "0000000001" : BuildUtil.getIMEI(_context));
        header.put(StringConstant.CHANNEL, ChannelUtil.getChannel(_context));
        return header;
    }

    /**
     * Returns an empty mutable map for callers to fill with request parameters.
     */
    public Map<String, Object> getParams_2() {
        return new HashMap<>();
    }

    //分页参数
    protected Map<String, Object> getParams(Integer pageIondex) {
        // Example: getParams(2) yields pageNum=2 and pageSize=Constants.PAGE_SIZE. The page number
        // is stored as given, including null.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageIondex);
        params.put("pageSize", Constants.PAGE_SIZE);
        return params;
    }

    /**
     * Hides only the container and leaves the placeholders' own visibility as it was, unlike the
     * fragment version.
     */
    public void hideBaseView() {

        if (mBaseview != null) {
            mBaseview.setVisibility(View.GONE);
        }
    }

}
